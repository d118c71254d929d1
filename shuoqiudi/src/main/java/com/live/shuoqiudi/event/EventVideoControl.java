/*
 * Event whose single position value selects an action, as the field comment describes. The
 * constructor stores it without checks.
 */
package com.live.shuoqiudi.event;

public class EventVideoControl extends EventBase {

    /**
     * position为 1 时，表示刷新点播列表
     * position为大于1 时，表示点击播放视频
     */
    public int position;

    public EventVideoControl(int position ){
        this.position = position;
    }
}
