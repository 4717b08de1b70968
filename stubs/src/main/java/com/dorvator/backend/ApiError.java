package com.dorvator.backend;

/** A refused request: sent back as {"exception": ..., "message": ...}. */
final class ApiError extends RuntimeException {
    final String exception;

    ApiError(String exception, String message) {
        super(message);
        this.exception = exception;
    }

    static ApiError notLoggedIn() {
        return new ApiError("AuthenticationCredentialsNotFound", "用户未登录");
    }

    static ApiError bad(String message) {
        return new ApiError("IllegalArgument", message);
    }
}
