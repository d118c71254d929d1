// Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): a failure on this side (no key, the file or the connection).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    /**
     * This stub carries no error code, unlike the COS SDK's.
     */
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
