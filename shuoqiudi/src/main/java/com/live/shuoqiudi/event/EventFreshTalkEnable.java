package com.live.shuoqiudi.event;

/**
 * 通知刷新禁言状态
 **/

public class EventFreshTalkEnable {
}
