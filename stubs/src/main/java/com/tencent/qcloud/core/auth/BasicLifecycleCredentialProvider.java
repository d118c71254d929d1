// Stand-in for the Tencent Cloud core (com.tencent.qcloud.core, not served): a provider that fetches credentials when it has none that
// hold, and keeps them while they do.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    /** Credentials that hold now (fetched anew when the kept ones don't); a session key is what the uploads sign with. */
    public synchronized SessionQCloudCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || !credentials.isValid()) {
            credentials = fetchNewCredentials();
        }
        // The COS SDK returns any QCloudCredentials, but here anything other than a session key
        // throws.
        if (!(credentials instanceof SessionQCloudCredentials)) {
            throw new QCloudClientException("no temporary key");
        }
        return (SessionQCloudCredentials) credentials;
    }
}
