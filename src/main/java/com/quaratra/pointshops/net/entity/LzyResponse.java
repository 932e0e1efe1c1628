package com.quaratra.pointshops.net.entity;

import java.io.Serializable;

/**
 * The envelope read through public fields; code 200 is success.
 */
public class LzyResponse<T> implements Serializable {

    /**
     * An int, so it is compared with 200 numerically. A non-numeric code in the JSON fails the
     * parse.
     */
    public int code;
    public String msg;
    public T result;
}
