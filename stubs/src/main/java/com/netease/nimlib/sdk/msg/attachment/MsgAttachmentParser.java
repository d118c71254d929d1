// Stand-in for the NetEase NIM SDK (not served): turns an attachment's JSON back into the app's attachment when the
// local chat server delivers a message (registered with MsgService.registerCustomAttachmentParser).
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
