/*
 * Unchecked exception whose message is sent back to the client as an error response.
 */
package com.platform.common.exception;

/**
 * 业务异常
 */
public class BusinessException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public BusinessException(String msg) {
        super(msg);
    }
}
