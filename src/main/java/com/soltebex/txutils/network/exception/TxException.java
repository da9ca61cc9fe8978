package com.soltebex.txutils.network.exception;

/**
 * A failed request: the server's error code and message, or a connection failure.
 */
public class TxException extends Exception {
    public static final int CONNECT_FAIL = -1;
    public static final String CONNECT_FAIL_MESSAGE = "tx_connect_fail";

    private final int resultCode;

    public TxException(String message) {
        this(CONNECT_FAIL, message);
    }

    public TxException(int resultCode, String message) {
        super(message);
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getDetailMessage() {
        return getMessage();
    }
}
