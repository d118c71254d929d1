// Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): the states of an upload.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    /**
     * The COS SDK has more states than this stub, such as WAITING, PAUSED and CANCELED.
     */
    IN_PROGRESS, COMPLETED, FAILED
}
