package com.live.shuoqiudi.event;

/**
 * 关闭 VideoActivity
 **/

public class EventFinishVideoActivity {
}
