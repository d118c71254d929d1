/*
 * Maps a football event code to its icon, through a single shared instance.
 */
package com.live.shuoqiudi.utils;

import com.live.shuoqiudi.R;

/**
 * The icons of the football event types (EnumMatchFootballStat codes) shown beside a lineup player.
 */
public class UserInfoUtil {
    private static final UserInfoUtil INSTANCE = new UserInfoUtil();

    public static UserInfoUtil getInstance() {
        return INSTANCE;
    }

    /** The icon of an event type: goal, corner, yellow, red, penalty, substitution (off) ...; others a neutral mark. */
    public int getFootballRulesType(int type) {
        // Only codes 1 to 4, 8 and 9 have their own icons, with code 9 getting the down variant;
        // codes 5 to 7, 0, negative numbers and any other value fall through to event_flag0.
        switch (type) {
            case 1:
                return R.mipmap.event_flag1;
            case 2:
                return R.mipmap.event_flag2;
            case 3:
                return R.mipmap.event_flag3;
            case 4:
                return R.mipmap.event_flag4;
            case 8:
                return R.mipmap.event_flag8;
            case 9:
                return R.mipmap.event_flag9_down;
            default:
                return R.mipmap.event_flag0;
        }
    }
}
