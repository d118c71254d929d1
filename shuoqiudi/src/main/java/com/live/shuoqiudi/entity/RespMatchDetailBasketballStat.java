/*
 * Groups one basketball match's stats: a player list per side, best players and team rows, all
 * null until assigned.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class RespMatchDetailBasketballStat extends BaseVo {

    public List<EntryMatchBasketballStatPlayer> awayPlayerList;
    public List<EntryMatchBasketballStatBestPlayer> bestPlayerList;
    public List<EntryMatchBasketballStatPlayer> homePlayerList;
    public List<EntryMatchBasketballStatTeam> teamList;
}
