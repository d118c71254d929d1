/*
 * Holds one match and the live stream entries attached to it, and extends BaseVo. Stream entries
 * can sit in four separate lists: live_cartoon_url, live_urls, mirror_live_urls and
 * global_live_urls. They can also be gathered into allLiveUrlList and into allLiveUrlMap keyed by
 * name, where getLiveUrlByName reads them back. The map and list start empty and isInitLiveList
 * starts false; they stay that way until other code fills them and sets the flag. The nested
 * LiveUrl type is Serializable and carries one stream's name, three addresses, room number, index
 * and state.
 */
package com.live.shuoqiudi.entity;

import com.live.shuoqiudi.enums.MatchStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MatchEntry extends BaseVo {

    /**
     * itype : 1
     * hteam_logo : 你_logo
     * ateam_logo : 客_logo
     * ateam_name : 客-名字
     * time : 10-24 05:10
     * hteam_name : 你-名字
     * likeMatch : []
     * score : ["0-0"]
     * status : -1
     * id : 880691
     * name : 德甲
     * mirror_live_urls : []
     * hteam_score : 1080364400000
     * cid : 1755
     * type : 1
     */

    public LinkedHashMap<String, LiveUrl> allLiveUrlMap = new LinkedHashMap<>();
    /**
     * Filled separately from allLiveUrlMap. Nothing in this class keeps the two in step, so an
     * entry added to one is not seen in the other.
     */
    public List<LiveUrl> allLiveUrlList = new ArrayList<>();
    public boolean isInitLiveList = false;     //是否初始化【从列表页跳进来：已经初始化】【从搜索、首页、我的关注跳进来：没有初始化】
    public String matchtime;
    public String score;
    public String banchan;
    public String name;
    public String title;
    public String ateam_name;
    public String ateam_logo;
    public String hteam_name;
    public int cid;
    public int id;
    public int type;
    public int status;  //-1完赛 0未开赛 1-11上半场 2-22下半场
    public String time;
    /**
     * Unlike allLiveUrlList, these four lists have no initialiser and stay null until assigned.
     */
    public List<LiveUrl> live_cartoon_url;
    public List<LiveUrl> live_urls;
    public List<LiveUrl> mirror_live_urls;
    public List<LiveUrl> global_live_urls;
    public String video_url;
    public String token;

    public String matchDay;
    public String matchHour;
    /**
     * Defaults to false, so the match day is hidden unless this is set.
     */
    public boolean showMatchDay = false;

    public String live_type_onoff;
    //主队小节比分
    public List<Integer> home_score_xiaojie;
    //客队小节比分
    public List<Integer> away_score_xiaojie;
    public boolean showLiveVideo;  //显示视频直播
    public String yazhi_jishi;  //亚指即时盘口
    public String daxiao_jishi; //大小即时盘口
    public String ouzhi_jishi;  //欧指即时盘口

    public String hteam_logo;
    public String jiaoqiu;
    public String homeScore;
    public String awayScore;
    public boolean scoreLeftChange;  //主队进球

    public String status_up_name;
    public int status_up;
    public boolean showLiveAnim;
    /**
     * Null until assigned, separate from the int status field, and nothing here derives one from
     * the other.
     */
    public MatchStatus matchStatus;
    public boolean showHot;     // 显示是否热门赛事

    public int online_num;
    public int haslineup;
    public int hascount;
    /**
     * No initialiser, unlike MatchDetaiData.likeMatchList, so this reads as null until assigned.
     */
    public List<LikeMatch> likeMatchList;


    @Override
    public String toString() {
        // Prints a subset of fields: the stream lists and core match fields, but not the map,
        // odds, section scores or related matches.
        return "MatchEntry{" +
                "live_cartoon_url=" + live_cartoon_url +
                ", live_urls=" + live_urls +
                ", matchtime=" + matchtime +
                ", score='" + score + '\'' +
                ", name='" + name + '\'' +
                ", ateam_name='" + ateam_name + '\'' +
                ", ateam_logo='" + ateam_logo + '\'' +
                ", hteam_name='" + hteam_name + '\'' +
                ", cid=" + cid +
                ", id=" + id +
                ", type=" + type +
                ", status=" + status +
                ", time=" + time +
                ", video_url=" + video_url +
                ", token=" + token +
                '}';
    }

    /**
     * Looks up an exact key in allLiveUrlMap. It returns null when no entry was put under that
     * name, including before the map is filled.
     */
    public LiveUrl getLiveUrlByName(String name) {
        return allLiveUrlMap.get(name);
    }

    /**
     * Static, so it can be created and serialized without an outer MatchEntry.
     */
    public static class LiveUrl implements Serializable {

        public String name;
        public String url;
        public String mirrorUrl;
        public String globalUrl;
        public int room_num;
        public int index;
        public int status;  //0：未开始  1：直播中  2：已结束

        @Override
        public String toString() {
            return "LiveUrl{" +
                    "name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    ", mirrorUrl='" + mirrorUrl + '\'' +
                    ", globalUrl='" + globalUrl + '\'' +
                    ", room_num=" + room_num +
                    ", index=" + index +
                    ", status=" + status +
                    '}';
        }
    }
}
