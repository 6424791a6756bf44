/*
 * Immutable event holding whether closing the account succeeded, plus a message, both fixed at
 * construction.
 */
package com.welvevan.aohang193.net.event;

/**
 * 注销账号的结果
 */
public class DeleteUserEvent {
    private final boolean success;
    private final String msg;

    public DeleteUserEvent(boolean success, String msg) {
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
