/*
 * Generic reply wrapper whose fields have no setters and are filled only by JSON parsing. Callers
 * check isSuccess before they use getData.
 */
package com.wallet.lcb.bean;

/**
 * The envelope of every reply: code 0 is success, data holds the payload and message says what
 * went wrong. RxSubscriber and LoginActivity act on the other codes: 2 the session is over, 3
 * real-name verification is needed, 4 nothing is shown, 5 an invitation code is needed.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // A reply without a code field leaves code at the int default 0, so it counts as a
        // success.
        return code == 0;
    }
}
