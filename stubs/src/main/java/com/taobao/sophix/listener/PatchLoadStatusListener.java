package com.taobao.sophix.listener;

/**
 * Stand-in for Sophix's patch load listener (Alibaba's hot-fix SDK, not served).
 */
public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
