/*
 * Generic envelope that Gson fills from every backend reply; the no-argument constructor serves
 * Gson and the two-argument one builds local failures with code -1.
 */
package com.welvevan.aohang193.net;

/**
 * 接口统一返回：code 为 200 表示成功
 */
public class DataResponse<T> {
    public static final int CODE_OK = 200;

    private int code;
    private String msg;
    private T data;

    public DataResponse() {
    }

    public DataResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public boolean success() {
        return code == CODE_OK;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
