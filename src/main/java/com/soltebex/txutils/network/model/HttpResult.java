package com.soltebex.txutils.network.model;

/**
 * The envelope every REST answer comes in: errcode 0 means success, data is the payload.
 */
public class HttpResult<T> {
    public static final int TOKEN_EXPIRED = 401;

    private int errcode;
    private String errmsg;
    private T data;
    private int currentPage;
    private int totalPage;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * The token the request carried is no longer valid.
     */
    public boolean isTokenExpired() {
        return errcode == TOKEN_EXPIRED;
    }

    public boolean isTokenExpiredNew() {
        return isTokenExpired();
    }
}
