// Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): the size above which an upload is sent in parts; this
// stand-in sends every file in one PUT, so it keeps none.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        public Builder setDivisionForUpload(long division) {
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
