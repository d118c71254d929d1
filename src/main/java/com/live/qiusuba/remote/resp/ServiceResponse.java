package com.live.qiusuba.remote.resp;

public interface ServiceResponse {
    int getCode();

    String getMsg();

    /**
     * A code of 0 is the only success value; any other code, negative included, counts as an
     * error.
     */
    default boolean isSuccess() {
        return getCode() == 0;
    }

    default boolean isError() {
        return !isSuccess();
    }
}
