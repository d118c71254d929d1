/*
 * Holds a code, a msg and a DataBean carrying a CredentialsBean of three strings, expiredTime and
 * startTime longs, and expiration and requestId strings.
 */
package com.live.shuoqiudi.entity;

import java.io.Serializable;

public class CosBean extends BaseVo  {

    public String code;
    public DataBean data;
    public String msg;



    public static class DataBean  implements Serializable {

        public CredentialsBean credentials;
        public long expiredTime;
        public String expiration;
        public String requestId;
        public long startTime;


    }

    /**
     * Sibling of DataBean, not nested in it; both implement Serializable.
     */
    public static class CredentialsBean  implements  Serializable{

        public String tmpSecretId;
        public String tmpSecretKey;
        public String sessionToken;

    }
}
