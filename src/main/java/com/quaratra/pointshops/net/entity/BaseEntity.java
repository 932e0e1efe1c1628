package com.quaratra.pointshops.net.entity;

import java.io.Serializable;

/**
 * The server's envelope: code "200" is success, message is shown on failure, result is the data.
 */
public class BaseEntity<T> implements Serializable {

    /**
     * The code is a string compared with "200" as text. LzyResponse carries the same envelope with
     * an int code.
     */
    private String code;
    private String message;
    /**
     * Null when the server omits result.
     */
    private T result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
