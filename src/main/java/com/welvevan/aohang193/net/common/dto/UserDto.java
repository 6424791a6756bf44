/*
 * Holds a user name and a password, both set only by the constructor and never exposed through
 * getters.
 */
package com.welvevan.aohang193.net.common.dto;

import com.welvevan.aohang193.net.BaseDto;

/**
 * 注册、登录
 */
public class UserDto extends BaseDto {
    private String userName;
    private String password;

    public UserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
