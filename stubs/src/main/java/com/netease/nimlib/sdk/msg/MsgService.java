// Stand-in for the NetEase NIM SDK (not served): registers the parser that turns a custom attachment's JSON back into
// the app's attachment when the local chat server delivers a message.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimLocalServer;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class MsgService {
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        NimLocalServer.setParser(parser);
    }
}
