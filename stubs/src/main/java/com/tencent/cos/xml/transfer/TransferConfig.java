// Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): the size above which an upload is sent in parts; this
// stand-in sends every file in one PUT, so it is kept only.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public final long divisionForUpload;

    private TransferConfig(long divisionForUpload) {
        this.divisionForUpload = divisionForUpload;
    }

    public static class Builder {
        private long division = 2 * 1024 * 1024;

        public Builder setDivisionForUpload(long division) {
            this.division = division;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(division);
        }
    }
}
