// Stand-in for the NetEase NIM SDK (not served): the kinds of message that the chat adapter tells apart.
package com.netease.nimlib.sdk.msg.constant;

/**
 * The SDK's enum has more kinds, such as video, file and custom.
 */
public enum MsgTypeEnum {
    text,
    image,
    audio,
    location,
    notification
}
