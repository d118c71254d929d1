/*
 * Holds one match lineup for both sides: formation, manager, starters, substitutes, injuries and
 * substitutions, with each side in its own field.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class RespMatchDetailLineUp extends BaseVo {

    public String away_formation;   //阵型
    public List<RespMatchDetailLineUpPlayer> away_zhengxing;    //客队：主力阵容
    /**
     * A boxed Integer, so it is null when unset rather than 0, and unboxing it then throws.
     */
    public Integer confirmed;
    public String away_manager; //教练
    public String home_formation;
    public String home_manager; //教练
    public Integer id;
    /**
     * The explicit null initialisers match the default. Every list in this class can be null, so
     * each must be checked before iterating.
     */
    public List<RespMatchDetailLineUpInjured> home_injury = null; //主队：伤停名单
    public List<RespMatchDetailLineUpInjured> away_injury = null; //客队：伤停名单
    public List<RespMatchDetailLineUpPlayer> home_zhengxing; //主队：主力阵容
    public List<RespMatchDetailLineUpChange> home_huanren = null;    //主队：换人
    public List<RespMatchDetailLineUpChange> away_huanren = null;    //客队：换人
    public List<RespMatchDetailLineUpBackup> away_tibu; //客队：替补
    public List<RespMatchDetailLineUpBackup> home_tibu; //主队：替补

}
