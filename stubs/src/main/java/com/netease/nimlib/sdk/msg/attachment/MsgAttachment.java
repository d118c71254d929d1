// Stand-in for the NetEase NIM SDK (not served): a message attachment, sent through the local chat server as its JSON.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
