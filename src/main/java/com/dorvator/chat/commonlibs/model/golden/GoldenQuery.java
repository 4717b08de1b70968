package com.dorvator.chat.commonlibs.model.golden;

import java.io.Serializable;

/**
 * Looks up a golden coin activity by code and status.
 */
public class GoldenQuery implements Serializable {

    private String code;
    private int status;

    /**
     * Both filters are set once here, and status is an int code with no setter.
     */
    public GoldenQuery(String code, int status) {
        this.code = code;
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }
}
