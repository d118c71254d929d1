// Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): the service's region and scheme. The upload host is
// https://<bucket>.cos.<region>.myqcloud.com/ as COS has it, unless the system property "cos.host" names another
// (the tests point it at the stub server on 127.0.0.1): then <cos.host><bucket>/<path>.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    final String region;
    final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        https = builder.https;
    }

    /** The URL of the object at path in the bucket. */
    public String objectUrl(String bucket, String path) {
        String host = System.getProperty("cos.host");
        if (host != null) {
            return host + bucket + "/" + path;
        }
        return (https ? "https://" : "http://") + bucket + ".cos." + region + ".myqcloud.com/" + path;
    }

    public static class Builder {
        private String region;
        private boolean https = true;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
