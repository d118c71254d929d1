/*
 * Carries the home match list and a token; toString prints both, printing each MatchEntry through
 * its own toString.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class MatchListHomeResp extends BaseVo{

    public List<MatchEntry> dadaList;
    public String token;

    @Override
    public String toString() {
        return "MatchListHomeResp{" +
                "dadaList=" + dadaList +
                ", token='" + token + '\'' +
                '}';
    }
}
