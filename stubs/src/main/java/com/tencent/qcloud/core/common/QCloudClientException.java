// Stand-in for the Tencent Cloud core (com.tencent.qcloud.core, not served): a failure on this side, e.g. no key to be had.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }
}
