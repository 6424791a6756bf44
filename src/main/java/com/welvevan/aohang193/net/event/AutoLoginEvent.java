/*
 * Immutable event with a success flag and a message; LoginDH193Activity shows the message on
 * failure, or a default text when the message is empty.
 */
package com.welvevan.aohang193.net.event;

/**
 * 登录（或未登录时加载配置）的结果
 */
public class AutoLoginEvent {
    private final boolean success;
    private final String msg;

    public AutoLoginEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
