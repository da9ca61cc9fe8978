package com.soltebex.txutils.network.model;

/**
 * The envelope every REST answer comes in: errcode 0 means success, data is the payload.
 */
public class HttpResult<T> {
    private int errcode;
    private String errmsg;
    private T data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }
}
