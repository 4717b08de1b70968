package com.dorvator.chat.commonlibs.plugins;

/**
 * Outcome of a payment, posted with PluginPay.ACTION_PAY_RESULT.
 */
public class PayResultModel {

    /**
     * Set once at construction; a failure built from the one-argument constructor always has
     * success false.
     */
    private final boolean success;
    private final String message;

    public PayResultModel(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    /**
     * A failure with its message.
     */
    public PayResultModel(String errorMessage) {
        this(false, errorMessage);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
