/*
 * Immutable event carrying the registered user name, which LoginDH193Activity copies into its user
 * name field.
 */
package com.welvevan.aohang193.net.event;

/**
 * 注册成功
 */
public class EventRegister {
    private final String userName;
    private final String msg;

    public EventRegister(String userName, String msg) {
        this.userName = userName;
        this.msg = msg;
    }

    public String getUserName() {
        return userName;
    }
}
