// Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): the server refused the request (its HTTP status in the message).
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    /**
     * This stub keeps no status or error code, unlike the COS SDK's.
     */
    public CosXmlServiceException(String message) {
        super(message);
    }
}
