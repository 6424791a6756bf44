/*
 * Request body for closing an account; its one field is set only through the constructor.
 */
package com.welvevan.aohang193.net.common.dto;

import com.welvevan.aohang193.net.BaseDto;

/**
 * 注销账号（content 为注销原因）
 */
public class LogoutAccountDto extends BaseDto {
    private String content;

    public LogoutAccountDto(String content) {
        this.content = content;
    }
}
