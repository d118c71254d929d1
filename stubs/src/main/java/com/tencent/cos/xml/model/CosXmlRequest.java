// Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): a request: the bucket and the object's path.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    public final String bucket;
    public final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }
}
