/*
 * Extends RespBase with a long room id, defaulting to 0.
 */
package com.live.shuoqiudi.entity;

public class RespMatchChatRoomId extends RespBase{

    /**
     * roomid : 1857
     * msg : xxx
     * code : 1
     */

    public long roomid;

    @Override
    public String toString() {
        // Leaves out the token and data inherited from RespBase, printing only roomid, msg and
        // code.
        return "{" +
                "roomid=" + roomid +
                ", msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
