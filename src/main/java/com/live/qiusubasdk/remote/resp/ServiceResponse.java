/*
 * Describes a service result by code and message; by default, code 0 means success and any other
 * code means error.
 */
package com.live.qiusubasdk.remote.resp;

public interface ServiceResponse {
    int getCode();

    String getMsg();

    boolean isError();

    boolean isSuccess();

    public static final class DefaultImpls {
        public static boolean isSuccess(ServiceResponse serviceResponse) {
            return serviceResponse.getCode() == 0;
        }

        /**
         * This is the negation of isSuccess, so an override of isSuccess changes both.
         */
        public static boolean isError(ServiceResponse serviceResponse) {
            return !serviceResponse.isSuccess();
        }
    }
}
