/*
 * Gson writes the private fields directly, so there are no setters and the getters are the only
 * way to read them.
 */
package com.jallenia.base.data.net;

/**
 * The envelope of every API answer: {"code": 200, "msg": "", "data": {...}}. Only code 200 means
 * success; msg is the server's message for any other code.
 */
public class BaseResponse<T> {
    /**
     * Stays 0 when code is absent, which is not 200 and so never reads as success.
     */
    private int code;
    /**
     * Gson replaces this default with null for "msg": null, hence the check in getMsg.
     */
    private String msg = "";
    private T data;

    public int getCode() {
        return code;
    }

    /**
     * Never null: a missing or null msg reads as an empty string.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * May be null when the server sends no data, e.g. for calls that only report success.
     */
    public T getData() {
        return data;
    }
}
