package com.live.shuoqiudi.event;

/**
 * 更新账户信息
 **/

public class EventUpdateUserInfo extends EventBase {
}
