// Stand-in for the Tencent Cloud core (com.tencent.qcloud.core, not served): credentials valid for a time.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    /** Whether the credentials hold at this moment (seconds since 1970 between their start and end). */
    boolean isValid();
}
