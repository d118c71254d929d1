// Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): told the bytes sent so far of all.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
