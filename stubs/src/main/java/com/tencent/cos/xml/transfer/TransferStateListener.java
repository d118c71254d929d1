// Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): told each state an upload enters.
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
