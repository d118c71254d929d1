package com.live.shuoqiudi.entity;

/**
 * App channel settings response (sys/app/getchannel).
 */
public class AppChannelResp extends RespBase {
}
