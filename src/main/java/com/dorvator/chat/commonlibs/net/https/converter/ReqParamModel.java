/*
 * Generic holder whose single field, params, takes any type T and stays null until setParams is
 * called.
 */
package com.dorvator.chat.commonlibs.net.https.converter;

import java.io.Serializable;

/**
 * Query body of the form {"params": ...}.
 */
public class ReqParamModel<T> implements Serializable {

    private T params;

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
