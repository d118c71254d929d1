package com.live.shuoqiudi.entity;

/**
 * Answer to the device upload (user/add/deivce).
 */
public class AppUpdateResp extends RespBase {
}
