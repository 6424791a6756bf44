package com.welvevan.aohang193.net.event;

/**
 * 注册成功
 */
public class EventRegister {
    private final String code;
    private final String msg;

    public EventRegister(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
