/*
 * Turns server endpoints into Observables of view-ready objects through one static Retrofit
 * service. Each public method builds query parameters, calls the lazily built ApiService, passes
 * the Observable through the inherited observe, and often maps the reply: match entries are
 * normalized by handleMatchEntry, login replies go through handleUserInfo, and basketball tabs are
 * parsed from loose maps and caret-separated strings. HTTP and WebSocket base URLs are cached in
 * static fields backed by SPUtils. updateServerUrl fetches new ones and changeServerUrl persists
 * them, clearing the cached service so the next getApiService call rebuilds it. Both OkHttp
 * clients log through maskCredentials.
 */
package com.live.shuoqiudi.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.live.shuoqiudi.entity.AppChannelResp;
import com.live.shuoqiudi.entity.AppUpdateResp;
import com.live.shuoqiudi.entity.BetBean;
import com.live.shuoqiudi.entity.CatEntry;
import com.live.shuoqiudi.entity.CatListResp;
import com.live.shuoqiudi.entity.CheckAccountBean;
import com.live.shuoqiudi.entity.CommentListBean;
import com.live.shuoqiudi.entity.CosBean;
import com.live.shuoqiudi.entity.EntryCreateNimAccount;
import com.live.shuoqiudi.entity.EntryInformationDetail;
import com.live.shuoqiudi.entity.EntryInformationList;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatBestPlayer;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatPlayer;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatTeam;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveStats;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveTextLive;
import com.live.shuoqiudi.entity.EntryMatchOther;
import com.live.shuoqiudi.entity.EntryOtherSort;
import com.live.shuoqiudi.entity.EntryRoomID;
import com.live.shuoqiudi.entity.InformationCategoryResp;
import com.live.shuoqiudi.entity.HotSearchListBean;
import com.live.shuoqiudi.entity.MatchDetailResp;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.MatchEntry.LiveUrl;
import com.live.shuoqiudi.entity.MatchListHomeResp;
import com.live.shuoqiudi.entity.MatchListResp;
import com.live.shuoqiudi.entity.MatchsNumber;
import com.live.shuoqiudi.entity.RecommendListBean;
import com.live.shuoqiudi.entity.RespAppShare;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.entity.RespMatchChatRoomId;
import com.live.shuoqiudi.entity.RespMatchDetailBasketballStat;
import com.live.shuoqiudi.entity.RespMatchDetailLineUp;
import com.live.shuoqiudi.entity.RespMatchDetailLive;
import com.live.shuoqiudi.entity.RespServerUrl;
import com.live.shuoqiudi.entity.RespUserInfo;
import com.live.shuoqiudi.entity.ResponsNickName;
import com.live.shuoqiudi.entity.SearchResListBean;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.enums.MatchStatus;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.utils.NumberXQ;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.XQ;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocketListener;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import timber.log.Timber;

/**
 * Static-only facade: no instance state is kept, so the service, both base URLs and the WebSocket
 * client are shared across the process, and a change made by one caller is seen by all the others.
 */
public class ApiLoader extends ObjectLoader {

    /**
     * Shared WebSocket client, built on first use by connectWebSocket through initWebSocketClient
     * and reused for every later connection; it is a separate client from the one inside the
     * Retrofit service and gets no timeouts from this class.
     */
    public static OkHttpClient mWebSocketClient;
    /**
     * Used only by getRetorfit for the connect timeout of the HTTP client.
     */
    private static final int DEFAULT_TIME_OUT = 5;  //默认连接超时时间:5s
    /**
     * Also used as the write timeout in getRetorfit, so sending and receiving a body each get ten
     * seconds.
     */
    private static final int DEFAULT_READ_TIME_OUT = 10; //默认读取超时时间：10s

    /**
     * Monitor held while getApiService builds the Retrofit service.
     */
    private static final Object LOCK = new Object();
    /**
     * Cached service; null until first use and reset to null by changeServerUrl when the HTTP base
     * changes, because Retrofit fixes its base URL at build time.
     */
    private static ApiService mApiService;

    /**
     * Null means "read again from SPUtils on next access"; changeServerUrl sets it to null after
     * persisting a new address.
     */
    private static String mWsServerUrl;
    /**
     * Same lazy cache as the WebSocket URL; it also feeds getRetorfit and getAppUpdateServerUrl,
     * so a stale value here means requests still go to the old host.
     */
    private static String mHttpServerUrl;

    /**
     * Matches a query key password, token or code after "?" or "&", keeping "key=" in group 1 and
     * the value up to the next "&" or whitespace; for example "?uid=1&token=abc&mid=2" becomes
     * "?uid=1&token=***&mid=2".
     */
    private static final Pattern CREDENTIAL_QUERY_PATTERN = Pattern.compile("([?&](?:password|token|code)=)[^&\\s]*");
    /**
     * JSON form of the same masking for keys password, token and im_pwd; the closing quote is not
     * consumed, so "\"token\": \"abc\"" becomes "\"token\": \"***\"" and the JSON shape in the log
     * stays intact.
     */
    private static final Pattern CREDENTIAL_JSON_PATTERN = Pattern.compile("(\"(?:password|token|im_pwd)\"\\s*:\\s*\")[^\"]*");

    /**
     * Null passes through unchanged; the query pattern runs first and its output goes to the JSON
     * pattern, so one log line holding both a URL and a JSON body has both masked.
     */
    private static String maskCredentials(String message) {
        if (message == null) {
            return null;
        }
        String masked = CREDENTIAL_QUERY_PATTERN.matcher(message).replaceAll("$1***");
        return CREDENTIAL_JSON_PATTERN.matcher(masked).replaceAll("$1***");
    }

    /**
     * 获取极光推送对应的极光IM账号密码
     * @param regId
     * @return
     */
    public static Observable<UserInfoEntry> getJpushImAccount(String regId) {
        // The reply carries the account in an untyped data field; only a Map is read, and each of
        // account and password is copied only when present, so a missing key leaves the matching
        // UserInfoEntry field at its default.
        return observe(getApiService().getJpushImAccount(regId)).map(new Function<RespBase, UserInfoEntry>() {
            @Override
            public UserInfoEntry apply(RespBase respBase) throws Throwable {
                // A data value that is not a Map yields null from the mapper instead of an entry.
                if (respBase.data instanceof Map) {
                    Map data = (Map) respBase.data;
                    UserInfoEntry userInfoEntry = new UserInfoEntry();
                    if (data.get("account") != null) {
                        userInfoEntry.im_account = data.get("account").toString();
                    }

                    if (data.get("password") != null) {
                        userInfoEntry.im_pwd = data.get("password").toString();
                    }

                    return userInfoEntry;
                } else {
                    return null;
                }

            }
        });
    }

    /**
     * Merges the user object, code and msg of a login or profile reply into one UserInfoEntry;
     * when the reply has no user object a fresh entry carries only code and msg, so callers check
     * code and msg there.
     */
    private static UserInfoEntry handleUserInfo(RespUserInfo respUserInfo) {
        if (respUserInfo.userinfo == null) {
            UserInfoEntry userInfoEntry = new UserInfoEntry();
            userInfoEntry.code = respUserInfo.code;
            userInfoEntry.msg = respUserInfo.msg;
            return userInfoEntry;
        } else {
            // The server's own user object is reused and mutated, so the returned entry and
            // respUserInfo.userinfo are the same instance.
            UserInfoEntry userInfoEntry = respUserInfo.userinfo;
            userInfoEntry.code = respUserInfo.code;
            userInfoEntry.msg = respUserInfo.msg;
            userInfoEntry.token = respUserInfo.token;

            // 如果登录成功，缓存用户信息
            if (!TextUtils.isEmpty(userInfoEntry.token)) {
                // The whole reply, not just the user, is stored as JSON under "h5_login_user"; the
                // third argument makes SPUtils commit synchronously instead of applying in the
                // background.
                SPUtils.getInstance().put("h5_login_user", XQ.toJson(respUserInfo), true);
                // 把原登录用户独有的信息（如IM账号）拷贝过去
                UserInfoEntry preLoginUser = ServiceXQ.get().getLoginUser();
                if (preLoginUser != null) {
                    userInfoEntry.im_account = preLoginUser.im_account;
                    userInfoEntry.im_pwd = preLoginUser.im_pwd;
                }
                // Runs only when the token is non-empty, so failed logins never overwrite the
                // stored login user.
                ServiceXQ.get().updateLoginUser(userInfoEntry);
            }

            return userInfoEntry;
        }
    }

    /**
     * 查找联赛列表
     * @return
     */
    public static Observable<List<CatEntry>> getCatList(int type, int isOften, int isHot) {
        // Platform id "5" and isother 1 are fixed; the result is data.twoCategoryList, so the
        // reply's data must be non-null.
        return observe(getApiService().getCatList(type, isOften, isHot, "5", 1)).map(new Function<CatListResp, List<CatEntry>>() {
            @Override
            public List<CatEntry> apply(CatListResp catListResp) throws Throwable {
                return catListResp.data.twoCategoryList;
            }
        });
    }



    /**
     * 查找某天的全部比赛列表
     * @param type (1是足球 2是篮球)
     * @param cid 联赛ID
     * @param isHot 要搜索的球队
     * @param pn 页码
     * @param ps 页容量
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param token 每次刷新列表后服务器都会返回一个token，刷新时带上此token，后台审核完的数据会置顶返回（当ispre 是1的时候，pn参数无效）(可以不传)
     * @param uid 根据uid判断是否需要审核
     * @return
     */
    public static Observable<MatchListHomeResp> getMatchListForTime(int type, int cid, int isHot, int pn, int ps, String startTime, String endTime, String token, int uid) {
        // Values go through @QueryMap, so each is sent as its string form; keys left out of the
        // map are simply absent from the URL.
        Map<String, Object> mapParams = new HashMap<>();
        //传0是代表查询足球和篮球
        if (type == 3) {
            // type 3 is a client-side value for "both sports" and is sent as type 0 together with
            // status 2, which per the comment makes the server ignore type.
            mapParams.put("type", 0);
            //status为2的时候，type参数无效！
            mapParams.put("status", 2);
        } else {
            // Any other type, including 1 and 2, is forwarded unchanged.
            mapParams.put("type", type);
        }
        mapParams.put("cid", cid);
        mapParams.put("ishot", isHot);
        mapParams.put("pn", pn);
        mapParams.put("ps", ps);
        //1.如果两天前有未完结的比赛，数据一直会查询到今天为止 2.每天中午会将没有更新比分的比赛 置为腰斩
        mapParams.put("isnew", 1);
        //平台编号  5（硬核体育）
        mapParams.put("pid", "5");
        //是否获取其它类型数据   1 获取  2 不获取
        mapParams.put("isother", 1);
        // starttime, endtime and token are sent only when ExampleUtil.isEmpty reports them
        // non-empty, so callers may pass null for "not set".
        if (!ExampleUtil.isEmpty(startTime)) {
            mapParams.put("starttime", startTime);
        }
        if (!ExampleUtil.isEmpty(endTime)) {
            mapParams.put("endtime", endTime);
        }
        if (!ExampleUtil.isEmpty(token)) {
            mapParams.put("token", token);
        }
        // uid 0 is treated as "no user" and left out of the request.
        if (uid != 0) {
            mapParams.put("uid", uid);
        }
        // Here map runs before observe, the reverse of most methods in this class, so the list
        // building below runs wherever the raw service call emits.
        Observable<MatchListHomeResp> observable = getApiService().getMatchList(mapParams).map(new Function<MatchListResp, MatchListHomeResp>() {
            @Override
            public MatchListHomeResp apply(MatchListResp matchListResp) throws Throwable {
                Timber.d("resp=" + matchListResp);
                // Order of the result is fixed: topList entries first, then notopList, then
                // dataList; each of the three lists must be non-null because the loops do not
                // check.
                List<MatchEntry> entryList = new ArrayList<>();
                // Pinned entries get showHot true and no day header.
                for (MatchEntry matchEntry : matchListResp.data.topList) {
                    handleMatchEntry(matchEntry);
                    matchEntry.showHot = true;
                    matchEntry.showMatchDay = false;
                    entryList.add(matchEntry);
                }

                for (MatchEntry matchEntry : matchListResp.data.notopList) {
                    handleMatchEntry(matchEntry);
                    matchEntry.showHot = false;
                    matchEntry.showMatchDay = false;
                    entryList.add(matchEntry);
                }

                // Only dataList entries get showMatchDay true, so the list view shows day headers
                // for this part alone.
                for (MatchEntry matchEntry : matchListResp.data.dataList) {
                    handleMatchEntry(matchEntry);
                    matchEntry.showHot = false;
                    matchEntry.showMatchDay = true;
                    entryList.add(matchEntry);
                }

                // The response class spells its list field dadaList.
                MatchListHomeResp respHome = new MatchListHomeResp();
                respHome.dadaList = entryList;
                // Token handed back for the next refresh call, per the parameter doc, so the
                // server can put newly reviewed items on top.
                respHome.token = matchListResp.data.token;

                return respHome;
            }
        });

        return observe(observable);
    }

    /**
     * 其他赛事列表
     * @param sporttype (1是足球 2是篮球 0是所有)
     * @param matchtype 赛事编号 当sporttype等于0的时候，matchtype也要等于0
     * @param pn 页码
     * @param ps 页容量
     * @return
     */
    public static Observable<EntryMatchOther> getOtherMatchList(int sporttype, int matchtype, int pn, int ps) {
        // Pure pass-through; per the doc, sporttype 0 requires matchtype 0 as well, which is left
        // to the caller.
        return observe(getApiService().getOtherMatchList(sporttype, matchtype, pn, ps));
    }

    /**
     应用场景  比如评论内容 ，发言内容  先调用此接口进行审核
     */
    public static Observable<RespBase> checkWords(String txt, String accid, String deviceid,
    String mobile, String uid) {
        // All five values are sent as strings as given; the reply code tells whether the text
        // passed the check.
        return observe(getApiService().checkWords(txt, accid, deviceid, mobile, uid));
    }

    /**
     * 创建网易聊天室
     * @param type 1表示比赛，2表示新闻
     * @param mid 比赛id
     * @param num 网易聊天室id
     * @return
     */
    public static Observable<EntryRoomID> getRoomId(int type, int mid, String num) {
        // apptype "1" and platform id "5" are fixed; only type, mid and num come from the caller.
        return observe(getApiService().getRoomId("1", type, mid, num, "5"));
    }

    /**
     * function:注册IM账号(网易云信的IM)
     */
    public static Observable<EntryCreateNimAccount> registerIMAccount(String deviceid, String mobile, int type, String uid,String nickname) {
        // The device id is sent under the query key spelled "deivceid" in ApiService, and apptype
        // is fixed to "1".
        return observe(getApiService().registerIMAccount("1", type, deviceid,
         mobile, uid, nickname));
    }



    /**
     * Normalizes one MatchEntry in place for display: status enum, day label, hour, live flags,
     * one map and one sorted list of live sources keyed by name, split scores, and a home/away
     * swap when type is 2. getMatchListForTime, getMatchDetail and search all call it, so any
     * change here affects every match list. matchtime must be "yyyy-MM-dd HH:mm:ss", and
     * live_cartoon_url and live_urls must be non-null since they are iterated unchecked.
     */
    public static void handleMatchEntry(MatchEntry matchEntry) {
        // 保持状态码
        matchEntry.matchStatus = MatchStatus.getByCode(matchEntry.status);

        // 日期（今天 周三）
        //E 表示周几
        Date matchDate = TimeUtils.string2Date(matchEntry.matchtime, "yyyy-MM-dd HH:mm:ss");
        // Day label is the date part followed by the full weekday name in the Chinese locale,
        // separated by one space.
        matchEntry.matchDay = String.format("%s %s", TimeUtils.date2String(matchDate, "yyyy-MM-dd"),
                new SimpleDateFormat("EEEE", Locale.CHINA).format(matchDate));
        // 小时和分钟（14:00）
        matchEntry.matchHour = TimeUtils.date2String(matchDate, "HH:mm");

        // 直播资源
        matchEntry.showLiveAnim = CollectionUtils.isNotEmpty(matchEntry.live_cartoon_url);
        // Flags are set from the raw lists before the loops below add anything to the map.
        matchEntry.showLiveVideo = CollectionUtils.isNotEmpty(matchEntry.live_urls);

        // 处理动画直播
        for (LiveUrl url : matchEntry.live_cartoon_url) {
            // Animation sources are marked live (1) only while the match status is MATCHING,
            // otherwise 0.
            if (MatchStatus.MATCHING == matchEntry.matchStatus) {
                url.status = 1;
            } else {
                url.status = 0;
            }
            // Index 99 places animation sources after any source with a lower index once the list
            // is sorted.
            url.index = 99;
            // Keyed by name, so a later source with the same name replaces an earlier one.
            matchEntry.allLiveUrlMap.put(url.name, url);
        }

        // 处理视频直播
        for (LiveUrl url : matchEntry.live_urls) {
            // Video sources are added after animation ones, so a video source sharing a name with
            // an animation source replaces it.
            matchEntry.allLiveUrlMap.put(url.name, url);
        }

        // 处理国内镜像地址
        if (matchEntry.mirror_live_urls != null) {
            // Mirror addresses only attach to names already in the map; a mirror with no matching
            // name is dropped.
            for (LiveUrl url : matchEntry.mirror_live_urls) {
                LiveUrl existUrl = matchEntry.allLiveUrlMap.get(url.name);
                if (existUrl != null) {
                    existUrl.mirrorUrl = url.url;
                }
            }
        }

        // 处理国际地址
        if (matchEntry.global_live_urls != null) {
            for (LiveUrl url : matchEntry.global_live_urls) {
                LiveUrl existUrl = matchEntry.allLiveUrlMap.get(url.name);
                if (existUrl != null) {
                    existUrl.globalUrl = url.url;
                }
            }
        }

        // Snapshot of the merged map; the sort below orders this list only, not the map.
        List<LiveUrl> liveUrlEntryList = new ArrayList<>(matchEntry.allLiveUrlMap.values());
        // Ascending by index: a positive o2.index - o1.index returns -1, so o1 goes first; indices
        // 3, 99, 1 end up as 1, 3, 99.
        Collections.sort(liveUrlEntryList, new Comparator<LiveUrl>() {
            @Override
            public int compare(LiveUrl o1, LiveUrl o2) {
                int result = o2.index - o1.index;
                if (result > 0) {
                    return -1;
                } else if (result < 0) {
                    return +1;
                }

                return 0;
            }
        });
        matchEntry.allLiveUrlList = liveUrlEntryList;

        // score must look like "home-away"; "2-1" gives homeScore "2" and awayScore "1".
        if (matchEntry.score != null && !ExampleUtil.isEmpty(matchEntry.score)) {
            String[] scoreArr = matchEntry.score.split("-");
            matchEntry.homeScore = scoreArr[0];
            matchEntry.awayScore = scoreArr[1];
        }

        // type=1 主客队正序  type=2 主客队颠倒
        if (matchEntry.type == 2) {
            // For type 2 the server's home and away are reversed, so scores, names and logos are
            // swapped; score "2-1" becomes homeScore "1", awayScore "2" and score "1-2".
            String homeScore = matchEntry.homeScore;
            String awayScore = matchEntry.awayScore;
            String  hteamName = matchEntry.hteam_name;
            String ateamName = matchEntry.ateam_name;
            String  hteamLogo = matchEntry.hteam_logo;
            String ateamLogo = matchEntry.ateam_logo;

            matchEntry.homeScore = awayScore;
            matchEntry.awayScore = homeScore;
            if (matchEntry.score != null && !ExampleUtil.isEmpty(matchEntry.score)) {
                matchEntry.score = awayScore + "-" + homeScore;
            }
            matchEntry.hteam_name = ateamName;
            matchEntry.ateam_name = hteamName;
            matchEntry.hteam_logo = ateamLogo;
            matchEntry.ateam_logo = hteamLogo;
        }
    }

    /**
     * 比赛详情
     * @param type    1是足球 2是篮球 0足球和篮球
     * @param mid     match id
     * @param token   每次请求如果返回token则要带上，如果服务器端没有更新数据则不会返回数据和token   （传入上次获取时返回的%token，如果更新了的话就会返回。）（可以不传）
     * @param uid     根据uid判断是否需要审核（可以不传）
     * @return
     */
    public static Observable<MatchEntry> getMatchDetail(int type, int mid, String token, int uid) {
        // Same fixed isnew and platform id as the match list; type and mid are always sent.
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("type", type);
        mapParams.put("mid", mid);
        //1.如果两天前有未完结的比赛，数据一直会查询到今天为止 2.每天中午会将没有更新比分的比赛 置为腰斩
        mapParams.put("isnew", 1);
        //平台编号  5（硬核体育）
        mapParams.put("pid", "5");
        // Token is the one returned by the previous detail call; per the doc the server sends no
        // new data or token when nothing changed.
        if (!ExampleUtil.isEmpty(token)) {
            mapParams.put("token", token);
        }
        // uid 0 means no user and is left out.
        if (uid != 0) {
            mapParams.put("uid", uid);
        }

        // As in the list call, map runs before observe.
        Observable<MatchEntry> observable = getApiService().getMatchDetail(mapParams).map(new Function<MatchDetailResp, MatchEntry>() {
            @Override
            public MatchEntry apply(MatchDetailResp matchDetailResp) throws Throwable {
                Timber.d("resp=" + matchDetailResp);
                // matchinfo is normalized first, then extra detail fields from data are copied
                // onto it, so the caller gets one object holding both.
                MatchEntry matchEntry = matchDetailResp.data.matchinfo;
                handleMatchEntry(matchEntry);
                matchEntry.live_type_onoff = matchDetailResp.data.live_type_onoff;
                matchEntry.hascount = matchDetailResp.data.hascount;
                matchEntry.haslineup = matchDetailResp.data.haslineup;
                matchEntry.likeMatchList = matchDetailResp.data.likeMatchList;
                // Caller keeps this token and passes it back on the next poll.
                matchEntry.token = matchDetailResp.data.token;
                matchEntry.online_num = matchDetailResp.data.online_num;
                return matchEntry;
            }
        });

        return observe(observable);
    }



    /**
     * Builds a full check URL from the current HTTP base rather than calling ApiService;
     * clienttype and appversion are inserted as given, so a base ending in "/" with 2 and "1.0.0"
     * yields "public/version/check?ptype=5&clienttype=2&appversion=1.0.0" after the base.
     */
    public static String getAppUpdateServerUrl(int clienttype, String appversion) {
        //平台编号  5（硬核体育）
        //客户端类型 1ios 2安卓
        //客户端版本 1.0.0格式
        return String.format("%spublic/version/check?ptype=5&clienttype=%s&appversion=%s", getHttpServerUrl(), clienttype, appversion);
    }

    /**
     * @param deviceid 设备id
     * @param regid 极光注册id（可能获取不到）
     * @param mobile 渠道号
     * @return
     */
    public static Observable<AppUpdateResp> uploadDeviceInfo(String deviceid, String regid, String mobile) {
        // apptype is fixed to 1; arguments are reordered to the service's order (apptype, regid,
        // deviceid, mobile), and regid may be empty because registration may not have finished.
        return observe(getApiService().uploadDeviceInfo(1, regid, deviceid, mobile));
    }

    /**
     * 获取渠道配置
     * @return
     */
    public static Observable<AppChannelResp> getAppChannel() {
        // Channel configuration for platform id "5".
        return observe(getApiService().getAppChannel("5"));
    }



    /**
     * Fire-and-forget: nothing is returned, and success only shows through the updated cached
     * URLs.
     */
    public static void updateServerUrl() {
        // getServerUrl1 and getServerUrl2 carry absolute URLs, so they work even when the current
        // base URL is unreachable.
        Observable<RespServerUrl> observable1 = getApiService().getServerUrl1();
        observe(observable1).subscribe(new Consumer<RespServerUrl>() {
            @Override
            public void accept(RespServerUrl respServerUrl) throws Throwable {
                Timber.d("[请求服务器地址] 接口1=" + respServerUrl);
                changeServerUrl(respServerUrl.api_url, respServerUrl.ws_api_url);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Timber.e(throwable, "[请求服务器地址] 接口1 失败");
                // Second endpoint is tried only after the first one fails; if both fail the error
                // is logged and the current URLs stay as they are.
                Observable<RespServerUrl> observable2 = getApiService().getServerUrl2();
                observe(observable2).subscribe(new Consumer<RespServerUrl>() {
                    @Override
                    public void accept(RespServerUrl respServerUrl) throws Throwable {
                        Timber.d("[请求服务器地址] 接口2=" + respServerUrl);
                        changeServerUrl(respServerUrl.api_url, respServerUrl.ws_api_url);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "[请求服务器地址] 接口2 失败");
                    }
                });

            }
        });
    }


    /**
     * 获取每天比赛场数
     */
    public static Observable<MatchsNumber> getMatchesNumber(int type, int cid) {
        // Built as Map<String, Integer> to match the service's @QueryMap type.
        Map<String, Integer> mapParams = new HashMap<>();
        // type 0 is sent as -1, while other values pass through; the caller uses 0 where the
        // server expects -1.
        if (type == 0) {
            mapParams.put("type", -1);
        } else {
            mapParams.put("type", type);
        }

        mapParams.put("cid", cid);

        // Logged before the request so the exact type and cid sent are visible.
        Timber.d("getMatchesNumber mapParam=" + mapParams.toString());
        return observe(getApiService().getMatchesNumber(mapParams));
    }



    /**
     * 获取硬核体育app分享文案和链接
     * @return
     */
    public static Observable<RespAppShare> getAppShareText() {
        // Share text and link for platform id "5".
        return observe(getApiService().getAppShareText("5"));
    }

    /**
     * 获取篮球排行榜
     * @param ranktype 1为西部 2为东部
     * @return
     */
    public static Observable<RespBase> getBasketBallRoll(int ranktype) {
        // ranktype is forwarded unchanged; the reply's data is left untyped for the caller to
        // read.
        return observe(getApiService().getBasketBallRoll(ranktype));
    }

    /**
     * 其它赛事赛事分类
     * @return
     */
    public static Observable<EntryOtherSort> OtherMatch() {
        // No parameters; returns the category tree of other competitions.
        return observe(getApiService().OtherMatch());
    }

    /**
     * 获取球员数据
     * @param type 1  足球 2篮球
     * @param mid 比赛ID
     * @param playerid 球员ID
     * @param teamtype 球员所属球队类型 1主队 2客队
     * @return
     */
    public static Observable<RespBase> getFootBallLineupPlayer(int type, int mid, int playerid,
        int teamtype) {
        // Arguments keep the same order as the service call.
        return observe(getApiService().getLineupPlayer(type,mid,playerid,teamtype));
    }

    /**
     * 注销账号
     * @param uid 用户编号
     * @param token 登录凭证
     */
    public static Observable<RespBase> logOut(int uid, String token) {
        // Sends uid and token as query parameters of a GET.
        return observe(getApiService().logOut(uid,token));
    }

    /**
     * 意见反馈
     * @param uid 用户编号
     * @param token 登录凭证
     */
    public static Observable<RespBase> feedBack(int uid, String token,String content) {
        // POST with all three values in the query string, not in a body.
        return observe(getApiService().feedBack(uid,token,content));
    }

    /**
     * 发送短信
     * @param type 1注册 2登录，3找回密码
     * @param countrycode 国家编码 86（代表中国）
     * @param mobile 手机号
     * @return
     */
    public static Observable<RespBase> sendSms(int type, int countrycode, String mobile) {
        // The wrapper takes (type, countrycode, mobile) but the service takes (countrycode, type,
        // mobile); the reorder happens here.
        return observe(getApiService().sendSms(countrycode,type,mobile));
    }
    /**
     * Despite the name, edittype chooses which profile field value updates, per the service doc.
     */
    public static Observable<RespBase> setNickName(int uid,String token,int edittype,String value) {
        return observe(getApiService().setNickName(uid,token,edittype,value));
    }

    /**
     * @param  mobile 手机号
     * @param  code 验证码
     * @return
     */
    public static Observable<UserInfoEntry> loginByPhone(int countrycode, String mobile,
                                                              String code) {
        // apptype is fixed to 2 here; the reply goes through handleUserInfo, so a successful login
        // also refreshes the stored user.
        return observe(getApiService().loginByPhone(countrycode,mobile,code,2))
                .map(new Function<RespUserInfo, UserInfoEntry>() {
                    @Override
                    public UserInfoEntry apply(RespUserInfo respUserInfo) throws Throwable {
                        return handleUserInfo(respUserInfo);
                    }
                });
    }

    /**
     * 注册接口
     * account 账号
     * password md5后的密码
     * apptype 1为硬核体育
     */
    public static Observable<RespBase> register(String account,String password ) {
        // password is forwarded as given; per the service doc the server expects an already hashed
        // value, so hashing is the caller's job.
        return observe(getApiService().register(account,password,"1"));
    }

    public static Observable<UserInfoEntry> loginByPwd(String account,String password ) {
        // Same login handling as phone login, with apptype "1" sent as a string.
        return observe(getApiService().loginByPwd(account,password,"1"))
                .map(new Function<RespUserInfo, UserInfoEntry>() {
                    @Override
                    public UserInfoEntry apply(RespUserInfo respUserInfo) throws Throwable {
                        return handleUserInfo(respUserInfo);
                    }
                });
    }

    /**
     * 验证账号是否存在
     */
    public static Observable<CheckAccountBean> checkAccount(String account ) {
        // Pass-through; the reply tells whether the account already exists.
        return observe(getApiService().checkAccount(account));
    }



    /**
     * 获取用户信息
     */
    public static Observable<UserInfoEntry> getUserInfo(int uid, String token) {
        // Also routed through handleUserInfo, so a profile fetch with a token in the reply updates
        // the stored login user and keeps its IM credentials.
        return observe(getApiService().getUserInfo(uid, token))
                .map(new Function<RespUserInfo, UserInfoEntry>() {
                    @Override
                    public UserInfoEntry apply(RespUserInfo respUserInfo) throws Throwable {
                        return handleUserInfo(respUserInfo);
                    }
                });
    }

    /**
     * 获取随机昵称 list
     *
     * @return
     */
    public static Observable<ResponsNickName> getRandomNikeName() {
        // No parameters; returns a list of suggested nicknames.
        return observe(getApiService().getRandomNikeName());
    }
    /**
     * 获取比赛的网易聊天室ID
     *
     * @return
     */
    public static Observable<RespMatchChatRoomId> getMatchChatroomId(int type, int mid) {
        // type and mid are forwarded unchanged.
        return observe(getApiService().getMatchChatroomId(type, mid));
    }

    /**
     * 获取足球直播信息
     *
     * @return
     */
    public static Observable<RespMatchDetailLive> getMatchDetailLiveFootBall(int mid) {
        // type 1 (football) and tabtype 1 select the live tab of getMatchDetailTabs.
        return observe(getApiService().getMatchDetailTabs(mid, 1, 1))
                .map(new Function<RespBase, RespMatchDetailLive>() {
                    @Override
                    public RespMatchDetailLive apply(RespBase respBase) throws Throwable {
                        // data is turned back into a string and parsed into the typed live object.
                        RespMatchDetailLive respMatchDetailLive = XQ.fromJson(String.valueOf(respBase.data), RespMatchDetailLive.class);
                        // id 0 is taken as "no live data" and thrown, so subscribers see it
                        // through onError rather than an empty object.
                        if (respMatchDetailLive.id == 0) {
                            throw new NullPointerException("足球直播数据为空");
                        }

                        // 排序
                        Collections.sort(respMatchDetailLive.tlive, new Comparator<EntryMatchDetailLiveTextLive>() {
                            @Override
                            public int compare(EntryMatchDetailLiveTextLive o1, EntryMatchDetailLiveTextLive o2) {
                                // Descending by index: a larger o1.index returns -1, so indices 3,
                                // 7, 5 end up as 7, 5, 3.
                                int result = o1.index - o2.index;
                                if (result > 0) {
                                    return -1;
                                } else if (result < 0) {
                                    return +1;
                                }

                                return 0;
                            }
                        });

                        // 排序
                        Collections.sort(respMatchDetailLive.stats, new Comparator<EntryMatchDetailLiveStats>() {
                            @Override
                            public int compare(EntryMatchDetailLiveStats o1, EntryMatchDetailLiveStats o2) {
                                // Ascending by type, the reverse direction of the text-live sort
                                // above.
                                int result = o1.type - o2.type;
                                if (result > 0) {
                                    return +1;
                                } else if (result < 0) {
                                    return -1;
                                }

                                return 0;
                            }
                        });

                        // Token of the envelope, for the caller's next poll.
                        respMatchDetailLive.token = respBase.token;
                        return respMatchDetailLive;
                    }
                });
    }





    /**
     * 获取篮球直播信息，接口返回的数据需要处理下
     *
     * @return
     */
    public static Observable<RespMatchDetailLive> getMatchDetailLiveBasketBall(int mid) {
        // type 2 (basketball) and tabtype 1; unlike football, the data is read as a raw map and
        // rebuilt by hand.
        return observe(getApiService().getMatchDetailTabs(mid, 2, 1)).map(new Function<RespBase, RespMatchDetailLive>() {
            @Override
            public RespMatchDetailLive apply(RespBase respBase) throws Throwable {
                // Built empty and filled from the map, so fields the map lacks stay at their
                // defaults.
                RespMatchDetailLive respMatchDetailLive = new RespMatchDetailLive();
                Map map = XQ.fromJson(String.valueOf(respBase.data), Map.class);
                // An empty map is thrown as an error, as the football variant does with id 0.
                if (map.size() == 0) {
                    throw new NullPointerException("篮球直播数据为空");
                }

                // Keyed by stat type, so a repeated type keeps only its last entry.
                Map<Integer, EntryMatchDetailLiveStats> hashMap = new HashMap<>();
                // Each stats item is a list [type, home, away]; items that are not lists are
                // skipped.
                List<Object> statsList = (List)map.get("stats");
                if (statsList != null) {
                    for (Object item : statsList) {
                        if (item instanceof List) {
                            List<Object> jsonObjectList = (List<Object>)item;
                            EntryMatchDetailLiveStats stats = new EntryMatchDetailLiveStats();
                            stats.type = NumberXQ.toInt(jsonObjectList.get(0));
                            // Types 1 and 2 are counts scaled to points: type 1 times 3 and type 2
                            // times 2, so [1, 4, 5] gives home "12" and away "15".
                            if (1 == stats.type) {
                                //val 0=类型 1=主 2=客  分数显示*3
                                stats.home = "" + NumberXQ.toInt(jsonObjectList.get(1)) * 3;
                                stats.away = "" +  NumberXQ.toInt(jsonObjectList.get(2)) * 3;
                            } else if (2 == stats.type){
                                //val 0=类型 1=主 2=客  分数显示*2
                                stats.home = "" +  NumberXQ.toInt(jsonObjectList.get(1)) * 2;
                                stats.away = "" +  NumberXQ.toInt(jsonObjectList.get(2)) * 2;
                            } else {
                                // Other types are shown as received, via string concatenation.
                                stats.home = "" +  jsonObjectList.get(1);
                                stats.away = "" +  jsonObjectList.get(2);
                            }

                            hashMap.put(stats.type, stats);
                        }
                    }
                }

                //  0=类型 1=id 2=分钟 3=主客0 1 4=事件 5=分数 6=球队
                List<List<EntryMatchDetailLiveTextLive>> textLiveEventList = new ArrayList<>();
                // tlive holds one list per period, in period order; a missing key gives an empty
                // result list.
                List<Object> tliveList = (List<Object>)map.get("tlive");
                Timber.e("篮球总节数=" + tliveList);
                if (tliveList != null) {
                    Timber.d("篮球总节数："+tliveList.size());
                    // Each period yields one list in textLiveEventList, even when its item is not
                    // a list, so positions still line up with periods.
                    for (int i = 0; i < tliveList.size(); i++) {
                        List<EntryMatchDetailLiveTextLive> tliveEventDataList = new ArrayList<>();
                        Object object = tliveList.get(i);
                        if (object instanceof List) {
                            List<Object> tliveTempList = (List<Object>) object;
                            for (int j = 0; j < tliveTempList.size(); j++) {
                                Object item = tliveTempList.get(j);
                                // Each event is a "^"-separated line; per the key above, field 0
                                // is the index, 2 the clock, 3 home or away, 5 the score and 6 the
                                // text, so at least seven fields are needed.
                                String[] lineArray = item.toString().split("\\^");
                                EntryMatchDetailLiveTextLive entryMatchDetailLiveTextLive = new EntryMatchDetailLiveTextLive();
                                // Field 1 (the id) and field 4 are not read.
                                entryMatchDetailLiveTextLive.index = NumberXQ.toInt(lineArray[0]);
                                entryMatchDetailLiveTextLive.time = lineArray[2];
                                // Period labels by position: 0 to 3 are the four quarters, 4 and 5
                                // the first and second overtime; any later period keeps the bare
                                // clock.
                                if (i == 0) {
                                    entryMatchDetailLiveTextLive.time = "第一节" + entryMatchDetailLiveTextLive.time;
                                }
                                if (i == 1) {
                                    entryMatchDetailLiveTextLive.time = "第二节" + entryMatchDetailLiveTextLive.time;
                                }
                                if (i == 2) {
                                    entryMatchDetailLiveTextLive.time = "第三节" + entryMatchDetailLiveTextLive.time;
                                }
                                if (i == 3) {
                                    entryMatchDetailLiveTextLive.time = "第四节" + entryMatchDetailLiveTextLive.time;
                                }
                                if (i == 4) {
                                    entryMatchDetailLiveTextLive.time = "加时一" + entryMatchDetailLiveTextLive.time;
                                }
                                if (i == 5) {
                                    entryMatchDetailLiveTextLive.time = "加时二" + entryMatchDetailLiveTextLive.time;
                                }
                                // For example "7^101^10:21^0^3^25-22^text" in period 0 gives index
                                // 7, time "第一节10:21", position 0, score "25-22" and data "text".
                                entryMatchDetailLiveTextLive.score = lineArray[5];
                                entryMatchDetailLiveTextLive.data = lineArray[6];
                                entryMatchDetailLiveTextLive.position = NumberXQ.toInt(lineArray[3]);
                                tliveEventDataList.add(entryMatchDetailLiveTextLive);
                            }
                        }

                        // Events in each period are reversed from the order received.
                        Collections.reverse(tliveEventDataList);
                        textLiveEventList.add(tliveEventDataList);
                    }
                }

                // Score is passed through as an untyped list.
                respMatchDetailLive.score = (List<Object>) map.get("score");
                respMatchDetailLive.statMap = hashMap;
                respMatchDetailLive.textLiveEventList = textLiveEventList;

                // Token of the envelope for the next poll.
                respMatchDetailLive.token = respBase.token;
                return respMatchDetailLive;
            }
        });
    }

    /**
     * 只用于解析客队和主队
     * @param jsonAwayObj
     * @param jsonHomeObj
     * @return
     */
    public static List<EntryMatchBasketballStatBestPlayer> parseStatBestPlayerJson(Object jsonAwayObj, Object jsonHomeObj) {
        // Builds three rows (points, rebounds, assists) from the two rank objects; either argument
        // being null returns null instead of a list.
        if (jsonAwayObj == null || jsonHomeObj == null) {
            return null;
        }

        // Each object is read as a map, then the "defen", "lanban" and "zhugong" entries are
        // re-serialized and parsed into BestPlayerData.
        Map<String, Object> awayMap = XQ.fromJson(jsonAwayObj.toString(), Map.class);
        EntryMatchBasketballStatBestPlayer.BestPlayerData awayDefen = XQ.fromJson(XQ.toJson(awayMap.get("defen")), EntryMatchBasketballStatBestPlayer.BestPlayerData.class);
        EntryMatchBasketballStatBestPlayer.BestPlayerData awayLanban = XQ.fromJson(XQ.toJson(awayMap.get("lanban")), EntryMatchBasketballStatBestPlayer.BestPlayerData.class);
        EntryMatchBasketballStatBestPlayer.BestPlayerData awayZhugong = XQ.fromJson(XQ.toJson(awayMap.get("zhugong")), EntryMatchBasketballStatBestPlayer.BestPlayerData.class);

        Map<String, Object> homeMap = XQ.fromJson(jsonHomeObj.toString(), Map.class);
        EntryMatchBasketballStatBestPlayer.BestPlayerData homeDefen = XQ.fromJson(XQ.toJson(homeMap.get("defen")), EntryMatchBasketballStatBestPlayer.BestPlayerData.class);
        EntryMatchBasketballStatBestPlayer.BestPlayerData homeLanban = XQ.fromJson(XQ.toJson(homeMap.get("lanban")), EntryMatchBasketballStatBestPlayer.BestPlayerData.class);
        EntryMatchBasketballStatBestPlayer.BestPlayerData homeZhugong = XQ.fromJson(XQ.toJson(homeMap.get("zhugong")), EntryMatchBasketballStatBestPlayer.BestPlayerData.class);

        // 获取得分数据
        EntryMatchBasketballStatBestPlayer entryDefen = new EntryMatchBasketballStatBestPlayer();
        entryDefen.key = "得分";
        // Bars are scaled to the larger of the two values, so the leader fills the bar: 30 and 20
        // give 1.0 and about 0.667.
        double total1 = NumberXQ.getMax(awayDefen.defen, homeDefen.defen);
        // If both values are 0 or less, total 1 avoids dividing by zero.
        if (total1 <= 0) {
            total1 = 1;
        }
        awayDefen.progressPercent = awayDefen.defen / total1;
        homeDefen.progressPercent = homeDefen.defen / total1;
        Timber.d("[得分] 计算进度条百分比 total1=" + total1 + "  主队百分百比" + awayDefen.progressPercent + "  客队百分比" + homeDefen.progressPercent);
        // A zero or negative share is raised to 0.05 so a bar stays visible; both 0 gives 0.05
        // each.
        if (awayDefen.progressPercent <= 0) {
            awayDefen.progressPercent = 0.05;
        }
        if (homeDefen.progressPercent <= 0) {
            homeDefen.progressPercent = 0.05;
        }

        awayDefen.value = awayDefen.defen;
        homeDefen.value = homeDefen.defen;
        // In each of the three rows the figures read from the first argument are stored as
        // homeData and those from the second as awayData.
        entryDefen.homeData = awayDefen;
        entryDefen.awayData = homeDefen;


        EntryMatchBasketballStatBestPlayer entryLanban = new EntryMatchBasketballStatBestPlayer();
        entryLanban.key = "篮板";
        double total2 = NumberXQ.getMax(awayLanban.lanban, homeLanban.lanban);
        if (total2 <= 0) {
            total2 = 1;
        }
        awayLanban.progressPercent = awayLanban.lanban / total2;
        homeLanban.progressPercent = homeLanban.lanban / total2;
        Timber.d("[篮板] 总值=" + total2 + "  主队百分百比=" + awayLanban.progressPercent + "  客队百分比=" + homeLanban.progressPercent);
        if (awayLanban.progressPercent <= 0) {
            awayLanban.progressPercent = 0.05;
        }
        if (homeLanban.progressPercent <= 0) {
            homeLanban.progressPercent = 0.05;
        }

        awayLanban.value = awayLanban.lanban;
        homeLanban.value = homeLanban.lanban;
        entryLanban.homeData = awayLanban;
        entryLanban.awayData = homeLanban;


        EntryMatchBasketballStatBestPlayer entryZhugong = new EntryMatchBasketballStatBestPlayer();
        entryZhugong.key = "助攻";
        double total3 = NumberXQ.getMax(awayZhugong.zhugong, homeZhugong.zhugong);
        if (total3 <= 0) {
            total3 = 1;
        }
        awayZhugong.progressPercent = awayZhugong.zhugong / total3;
        homeZhugong.progressPercent = homeZhugong.zhugong / total3;
        if (awayZhugong.progressPercent <= 0) {
            awayZhugong.progressPercent = 0.05;
        }
        if (homeZhugong.progressPercent <= 0) {
            homeZhugong.progressPercent = 0.05;
        }

        awayZhugong.value = awayZhugong.zhugong;
        homeZhugong.value = homeZhugong.zhugong;
        entryZhugong.homeData = awayZhugong;
        entryZhugong.awayData = homeZhugong;

        // Row order is fixed: points, rebounds, assists.
        List<EntryMatchBasketballStatBestPlayer> listData = new ArrayList<>();
        listData.add(entryDefen);
        listData.add(entryLanban);
        listData.add(entryZhugong);

        Timber.d("解析最佳球员排名=" + listData);
        return listData;
    }

    /**
     * Anything other than a list gives an empty list; otherwise each item is a list whose entry 1
     * is the player name and entry 6 a "^"-separated stat line.
     */
    public static List<EntryMatchBasketballStatPlayer> parseStatPlayer(Object object) {
        List<EntryMatchBasketballStatPlayer> list = new ArrayList<>();
        if (object instanceof List) {
            List<List<Object>> objectList = (List<List<Object>>)object;
            for (List<Object> items : objectList) {
                // The stat line needs at least 17 fields, since index 16 is read.
                String[] lines = ("" + items.get(6)).split("\\^");
                EntryMatchBasketballStatPlayer player = new EntryMatchBasketballStatPlayer();
                player.player_name = "" + items.get(1);
                // Field positions follow the key in parseStatTeamData: 0 minutes, 1 to 3 shooting,
                // 4 to 6 rebounds, 7 to 11 assists to fouls, 13 points, 16 the on-court marker.
                player.stat_public = lines[16];
                player.stat_playing_time = lines[0];
                player.stat_point = lines[13];
                player.stat_shot = lines[1];
                player.stat_three_shot = lines[2];
                player.stat_free_throw = lines[3];
                player.stat_off_reb = lines[4];
                player.stat_def_reb = lines[5];
                player.stat_reb = lines[6];
                player.stat_assist = lines[7];
                player.stat_steal = lines[8];
                player.stat_block = lines[9];
                player.stat_tos = lines[10];
                player.stat_fouls = lines[11];
                list.add(player);
            }
        }

        return list;
    }

    // 单个具体数值

    /**
     *
     * @param typeName 类型名称
     * @param nStrClass 主队数值
     * @param nStrStat 客队数值
     * @return
     */
    public static EntryMatchBasketballStatTeam getBasketballStatTeam(String typeName, Object nStrClass, Object nStrStat) {
        // One row of the team comparison; both values are parsed as integers.
        EntryMatchBasketballStatTeam item = new EntryMatchBasketballStatTeam();
        item.typeName = typeName;
        item.homeValue = NumberXQ.toInt(nStrClass);
        item.awayValue = NumberXQ.toInt(nStrStat);
        // Bar total is the sum of both sides, so 50 and 40 give 90 and each bar is its value over
        // 90.
        item.progressTotal = NumberXQ.toInt(item.homeValue) + NumberXQ.toInt(item.awayValue);
        // A zero or negative sum becomes 2, keeping the total positive when both values are 0.
        if (item.progressTotal <= 0) {
            item.progressTotal = 2;
        }

        return item;
    }

    /**
     * Both team lines are "^"-separated with the layout in the key below; at least 14 fields are
     * needed since index 13 is read.
     */
    public static List<EntryMatchBasketballStatTeam> parseStatTeamData(Object home, Object away) {
        String[] nStatClass = ("" + home).split("\\^");
        String[] nStatStat = ("" + away).split("\\^");

        // Key: 0=时间 1=主投篮（投进数/投篮数,例如「5/11」） 2=主三分球 3=主罚球 4=主进攻篮板 5=主防守篮板 6=主篮板总数 7=主助攻 8=主抢断 9=主盖帽 10=主失误 11=犯规 12=打架 13=得分 14=替补得分 15=在场时间（逗号分隔「30:58,12:37,16:42,20:58,20:33,1:28,3:20,30:18,19:57,9:42,3:20,3:38」） 16=在场球员
        List<EntryMatchBasketballStatTeam> listData = new ArrayList<>();
        // Six rows in fixed order: points, rebounds, assists, blocks, steals, turnovers.
        listData.add(getBasketballStatTeam("得分", nStatClass[13], nStatStat[13]));
        listData.add(getBasketballStatTeam("篮板", nStatClass[6], nStatStat[6]));
        listData.add(getBasketballStatTeam("助攻", nStatClass[7], nStatStat[7]));
        listData.add(getBasketballStatTeam("盖帽", nStatClass[9], nStatStat[9]));
        listData.add(getBasketballStatTeam("抢断", nStatClass[8], nStatStat[8]));
        listData.add(getBasketballStatTeam("失误", nStatClass[10], nStatStat[10]));
        return listData;
    }

    /**
     * function:获取篮球数据
     */
    public static Observable<RespMatchDetailBasketballStat> getMatchStatBasketBall(int mid) {
        // type 2 and tabtype 2 select the basketball stats tab.
        return observe(getApiService().getMatchDetailTabs(mid, 2, 2)).map(new Function<RespBase, RespMatchDetailBasketballStat>() {
            @Override
            public RespMatchDetailBasketballStat apply(RespBase respBase) throws Throwable {
                RespMatchDetailBasketballStat logic = new RespMatchDetailBasketballStat();
                // With null data the result holds no lists, and every list field stays at its
                // default.
                if (respBase.data != null) {
                    Map map = XQ.fromJson(String.valueOf(respBase.data), Map.class);

                    // Parse最佳球员排行
                    List<EntryMatchBasketballStatBestPlayer> listData = parseStatBestPlayerJson(map.get("awayrank"), map.get("homerank"));
                    // awayrank is passed as the first argument and homerank as the second of
                    // parseStatBestPlayerJson.
                    logic.bestPlayerList = listData;

                    // parse球员数据
                    List<Object> playerList = (List<Object>)map.get("players");
                    // players must hold at least four entries: 0 and 1 are the two player lists, 2
                    // and 3 the two team lines.
                    List<EntryMatchBasketballStatPlayer> listAway = parseStatPlayer(playerList.get(1));
                    List<EntryMatchBasketballStatPlayer> listHome = parseStatPlayer(playerList.get(0));
                    // Entry 1 fills homePlayerList and entry 0 fills awayPlayerList.
                    logic.homePlayerList = listAway;
                    logic.awayPlayerList = listHome;

                    // parse全队数据
                    List<EntryMatchBasketballStatTeam> listTeam = parseStatTeamData(playerList.get(3), playerList.get(2));
                    // Team rows come from parseStatTeamData with entry 3 as the home argument and
                    // entry 2 as the away argument.
                    logic.teamList = listTeam;
                }

                return logic;
            }
        });
    }

    /**
     * 获取足球比赛阵容
     * @return
     */
    public static Observable<RespMatchDetailLineUp> getMatchDetailFootballLineUp(int mid) {
        // type 1 and tabtype 5 select the football lineup tab.
        return observe(getApiService().getMatchDetailTabs(mid, 1, 5)).map(new Function<RespBase, RespMatchDetailLineUp>() {
            @Override
            public RespMatchDetailLineUp apply(RespBase respBase) throws Throwable {
                // Only a Map in data is converted; any other shape makes the mapper return null.
                if (respBase.data instanceof Map) {
                    // Converted straight from the map by XQ.mapToBean, without a string round
                    // trip.
                    RespMatchDetailLineUp lineUp = XQ.mapToBean((Map) respBase.data, RespMatchDetailLineUp.class);
                    return lineUp;
                }

                return null;
            }
        });
    }

    /**
     * 获取比赛详情websocket服务器
     * @param onlineid
     * @param token
     * @param mid
     * @param webSocketListener
     * @param num
     * @return
     */
    public static Observable<Object> getMatchDetailWebSocket(String onlineid, String token, int mid, WebSocketListener webSocketListener, String num) {
        // 安卓要有apptype=1&num=12341234参数 ,安卓的渠道号，跟服务器商量好的
        String wsUrl = String.format("%slive/detail/online/%s?token=%s&mid=%s&apptype=1&num=%s&pid=%s", getWsServerUrl(), onlineid, token, mid, num, "5");
        // The URL carries the token, so it is logged only after maskCredentials hides the token
        // value.
        Timber.d("连接比赛详情的socket url=" + maskCredentials(wsUrl));
        // The connection and all its messages are reported only through webSocketListener.
        connectWebSocket(wsUrl, webSocketListener);
        // Returns null instead of an Observable; callers must not subscribe to the result.
        return null;
    }











    /**
     * 资讯分类
     */
    public static Observable<List<CatEntry>> getInfomationCategory() {
        // Unwraps the category list from the reply for platform id "5".
        return observe(getApiService().getInfomationCategory("5")).map(new Function<InformationCategoryResp, List<CatEntry>>() {
            @Override
            public List<CatEntry> apply(InformationCategoryResp resp) throws Throwable {
                return resp.data;
            }
        });
    }

    /**
     * 资讯列表，每页20条
     * @param cid 分类id（0是全部）
     * @param pn 页码
     */
    public static Observable<EntryInformationList> getInfomationList(int cid, int pn) {
        // Page size is fixed at 20.
        return observe(getApiService().getInfomationList(cid, pn, 20, "5"));
    }

    /**
     * 比赛的资讯
     * @param type 1足球 2篮球
     * @param mid 比赛id
     */
    public static Observable<EntryInformationList> getTabInfomation(int type, int mid) {
        // type and mid select the match; platform id "5" is fixed.
        return observe(getApiService().getTabInfomation(type, mid, "5"));
    }

    /**
     * 资讯详情（uid和token：未登录时为0和null，是否点赞按此用户）
     */
    public static Observable<EntryInformationDetail> getInfomationDetail(int cid, int apptype, int uid, String token) {
        // Per the doc, uid 0 and a null token stand for a guest, and the like state comes back for
        // the given user.
        return observe(getApiService().getInfomationDetail(cid, apptype, uid, token));
    }

    /**
     * 评论列表，每页10条
     */
    public static Observable<CommentListBean> commentList(int cid, int pn) {
        // Page size is fixed at 10; a guest sends the id and token of a fresh UserInfoEntry, so
        // the request is still made without a login.
        UserInfoEntry user = ServiceXQ.get().isLogin() ? ServiceXQ.get().getLoginUser() : new UserInfoEntry();
        return observe(getApiService().commentList(cid, pn, 10, user.id, user.token));
    }

    /**
     * 评论资讯（需登录）
     */
    public static Observable<EntryInformationDetail> toComment(int cid, String msg) {
        // No login check here: getLoginUser is used directly, so callers must ensure a user is
        // logged in.
        UserInfoEntry user = ServiceXQ.get().getLoginUser();
        return observe(getApiService().toComment(cid, msg, user.id, user.token));
    }

    /**
     * 回复评论（需登录）
     */
    public static Observable<EntryInformationDetail> toReply(int cid, int commentId, String msg) {
        // Same login requirement as toComment.
        UserInfoEntry user = ServiceXQ.get().getLoginUser();
        return observe(getApiService().toReply(cid, commentId, msg, user.id, user.token));
    }

    /**
     * 点赞/取消点赞资讯：code 0 已点赞，-1 已取消，1 未登录
     */
    public static Observable<RespBase> toLike(int cid, int flag) {
        // Guests send a fresh entry's id and token; per the doc the server answers code 1 for not
        // logged in.
        UserInfoEntry user = ServiceXQ.get().isLogin() ? ServiceXQ.get().getLoginUser() : new UserInfoEntry();
        return observe(getApiService().toLike(cid, flag, user.id, user.token));
    }

    /**
     * 点赞/取消点赞评论：code 0 已点赞，-1 已取消，1 未登录
     */
    public static Observable<RespBase> toLikeForReply(int cid, int commentId, int flag) {
        // Same guest handling and codes as toLike, with the comment id added.
        UserInfoEntry user = ServiceXQ.get().isLogin() ? ServiceXQ.get().getLoginUser() : new UserInfoEntry();
        return observe(getApiService().toLikeForReply(cid, commentId, flag, user.id, user.token));
    }

    /**
     * 热门搜索
     * @param tab 搜索页的标签 1全部 2比赛 3联赛 4球队 5球员 6资讯
     */
    public static Observable<HotSearchListBean> getHotSearch(int tab) {
        // tab selects the search page tab listed in the doc; platform id "5" is fixed.
        return observe(getApiService().getHotSearch(tab, "5"));
    }

    /**
     * 搜索
     * @param sportType 0所有 1足球 2篮球
     * @param type 1比赛 2联赛 3球队 4球员 6文章
     * @param name 搜索词
     * @param page 页码
     * @param size 页容量
     */
    public static Observable<SearchResListBean> search(int sportType, int type, String name, int page, int size) {
        // map runs inside observe here, on the raw service call.
        return observe(getApiService().search(sportType, type, name, page, size, "5").map(new Function<SearchResListBean, SearchResListBean>() {
            @Override
            public SearchResListBean apply(SearchResListBean bean) throws Throwable {
                // 比赛结果和比赛列表一样处理（状态、日期、直播资源）
                if (type == 1) {
                    // Only match results (type 1) are normalized, and bean.data.dataList must be
                    // non-null in that case.
                    for (MatchEntry matchEntry : bean.data.dataList) {
                        handleMatchEntry(matchEntry);
                    }
                }
                return bean;
            }
        }));
    }

    /** 比赛的竞猜（盘口、投注人数、大神下单）；登录后带上用户，返回其投注 */
    public static Observable<BetBean> getForecast(int type, int mid) {
        // Guests send a fresh entry's id and token, so the forecast loads without a login and
        // comes back without the user's bets.
        UserInfoEntry user = ServiceXQ.get().isLogin() ? ServiceXQ.get().getLoginUser() : new UserInfoEntry();
        return observe(getApiService().getForecast(type, mid, user.id, user.token));
    }

    /** 竞猜下注：bettype 玩法，betvalue 选项，amount 银两 */
    public static Observable<EntryInformationDetail> getBet(int type, int mid, int bettype, int betvalue, String amount, MatchEntry matchEntry) {
        // amount is sent as a string; the matchEntry argument is not sent.
        UserInfoEntry user = ServiceXQ.get().isLogin() ? ServiceXQ.get().getLoginUser() : new UserInfoEntry();
        return observe(getApiService().getBet(type, mid, bettype, betvalue, amount, user.id, user.token));
    }

    /** 比赛的推荐列表，current 页码（从1开始），size 页容量 */
    public static Observable<RecommendListBean> getRecommendList(String matchId, int type, int current, int size) {
        // Pass-through; current starts at 1 per the doc.
        return observe(getApiService().getRecommendList(matchId, type, current, size));
    }

    /** Base URL of the translated H5 pages: the setting "server_h5_en_url", else the API server's. */
    public static String getH5EnUrl() {
        return SPUtils.getInstance().getString("server_h5_en_url", getHttpServerUrl());
    }

    /**
     * Lazily reads the saved address and caches it; null in the field makes the next call read
     * SPUtils again.
     */
    public static String getWsServerUrl() {
        if (mWsServerUrl == null) {
            mWsServerUrl = SPUtils.getInstance().getString("server_ws_url", "wss://news.example/");
        }

        return mWsServerUrl;
    }

    /**
     * Same lazy cache for the HTTP base; getRetorfit reads it once per service build.
     */
    public static String getHttpServerUrl() {
        if (mHttpServerUrl == null) {
            mHttpServerUrl = SPUtils.getInstance().getString("server_http_url", "https://news.example/");
        }

        return mHttpServerUrl;
    }

    /**
     * Built on first call and again after changeServerUrl resets mApiService.
     */
    public static ApiService getApiService() {
        if (mApiService == null) {
            synchronized (LOCK) {
                // The base URL is read inside this build, so the service keeps that base until it
                // is rebuilt.
                Retrofit retrofit = getRetorfit();
                mApiService = retrofit.create(ApiService.class);
            }
        }

        return mApiService;
    }


    /**
     * 获取Retorfit对象
     *
     * @return
     */
    public static Retrofit getRetorfit() {
        //手动创建一个OkHttpClient
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        // Uses the five-second connect timeout; write and read below share the ten-second value.
        httpClientBuilder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);


        //这块代码主要是写log日志相关的，可以方便调试，定位问题
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Every logged line, URLs and bodies included, goes through maskCredentials first.
                Timber.d(" [OKHttpClient] " + maskCredentials(message));
            }
        });
        // BODY level logs headers and full bodies, which is why the masking above is needed.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //添加log到拦截器中
        httpClientBuilder.addInterceptor(interceptor);


        // A new client is built for each Retrofit build; nothing else in this class holds it.
        OkHttpClient httpClient = httpClientBuilder.build();

        //创建retrofit对象
        Retrofit retrofit = new Retrofit.Builder().client(httpClient)
                //添加RxJava到Retrofit中
                .addCallAdapterFactory(RxJavaCallAdapterFactoryXQ.createWithScheduler())
                //添加返回数据转换器，将原始json转换为定义的对象
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getHttpServerUrl())
                .build();

        // The Rx call adapter comes from RxJavaCallAdapterFactoryXQ and JSON parsing from Gson.
        return retrofit;
    }

    /**
     * Accepts a new pair of addresses; both must be non-empty, or nothing changes at all.
     */
    public static void changeServerUrl(String httpUrl, String wsUrl) {
        // 非空校验
        if (TextUtils.isEmpty(httpUrl)) {
            // An empty HTTP address leaves both cached addresses untouched.
            return;
        }

        // The HTTP address is not applied alone when the WebSocket one is missing.
        if (TextUtils.isEmpty(wsUrl)) {
            return;
        }

        // 确保httpUrl和wsUrl结尾是"/"
        if (!httpUrl.endsWith("/")) {
            // Retrofit requires a base URL ending in "/", so "host/api" becomes "host/api/" before
            // comparing.
            httpUrl = httpUrl + "/";
        }

        if (!wsUrl.endsWith("/")) {
            wsUrl = wsUrl + "/";
        }

        // 更新HTTP地址
        String preHttpUrl = getHttpServerUrl();
        // Compared case-insensitively against the current value, so a change of letter case alone
        // is not treated as new.
        if (!preHttpUrl.equalsIgnoreCase(httpUrl)) {
            Timber.d("[检测http服务器] 有改变 原地址=" + preHttpUrl + "  新地址=" + httpUrl);
            // Persisted first so the lazy getter rereads the new value once the cache is cleared.
            SPUtils.getInstance().put("server_http_url", httpUrl);
            // Clearing both caches makes getHttpServerUrl reread preferences and getApiService
            // rebuild against the new base.
            mHttpServerUrl = null;
            // 下次获取时按新地址重建
            mApiService = null;
        }

        // 更新WebSocket地址
        String preWebSocketUrl = getWsServerUrl();
        // The WebSocket address is checked independently, so one may change while the other stays.
        if (!preWebSocketUrl.equalsIgnoreCase(wsUrl)) {
            Timber.d("[检测websocket服务器] 有改变 原地址=" + preWebSocketUrl + "  新地址=" + wsUrl);
            SPUtils.getInstance().put("server_ws_url", wsUrl);
            // Only the cache is cleared; an open WebSocket keeps its old address until it
            // reconnects.
            mWsServerUrl = null;
        }
    }

    /**
     * Builds the shared WebSocket client; it replaces any earlier client, which is why
     * connectWebSocket calls it only when the field is null.
     */
    public static void initWebSocketClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // 心跳间隔
        httpClientBuilder.pingInterval(15, TimeUnit.SECONDS);
        // Retries on connection failure at the OkHttp level.
        httpClientBuilder.retryOnConnectionFailure(true);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Timber.d(" [OKHttpClient] " + maskCredentials(message));
            }
        });
        // Same masked BODY logging as the HTTP client.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(interceptor);

        // Assigned last, so the field is set only once the client is fully built.
        mWebSocketClient = httpClientBuilder.build();
    }

    /**
     * Each call opens a new socket on the shared client; closing earlier sockets is left to their
     * listeners.
     */
    public static void connectWebSocket(String wsUrl, WebSocketListener webSocketListener) {
        if (mWebSocketClient == null) {
            initWebSocketClient();
        }

        // wsUrl must be a full ws or wss address, since it is not combined with any base URL.
        Request request = new Request.Builder().url(wsUrl).build();
        mWebSocketClient.newWebSocket(request, webSocketListener);
    }

    /**
     * Retrofit interface whose relative paths resolve against the base URL chosen in getRetorfit;
     * the two server-address calls use absolute URLs instead.
     */
    public interface ApiService {

        /**
         * 获取极光推送对应的极光IM账号密码
         *
         * @return
         */
        @GET("user/jpush/account")
        Observable<RespBase> getJpushImAccount(@Query("regid") String regid);

        /**
         * 比赛详情
         *
         * @param mapParams 查询参数
         * @return
         */
        @GET("match/detail")
        Observable<MatchDetailResp> getMatchDetail(@QueryMap Map<String, Object> mapParams);

        /**
         * 查找联赛列表
         *
         * @param type 1足球 2篮球
         * @param isOften 是否常用 1常用 2所有
         * @param isHot 要搜索的球队
         * @param pid 平台编号
         * @param isOther 是否获取其它类型数据 1获取 2不获取
         * @return
         */
        @GET("category/list")
        Observable<CatListResp> getCatList(@Query("type") int type, @Query("isoften") int isOften, @Query("ishot") int isHot,
                                           @Query("pid") String pid, @Query("isother") int isOther);

        /**
         * 查找某天的全部比赛列表
         */
        @GET("match/list/new")
        Observable<MatchListResp> getMatchList(@QueryMap Map<String, Object> mapParams);

        /**
         * 其他赛事列表
         * @param sportType (1是足球 2是篮球 0是所有)
         * @param matchType 赛事编号 当sporttype等于0的时候，matchtype也要等于0
         * @param pn 页码
         * @param ps 页容量
         * @return
         */
        @GET("other/match/list")
        Observable<EntryMatchOther> getOtherMatchList(@Query("sporttype") int sportType, @Query("matchtype") int matchType, @Query("pn") int pn, @Query("ps") int ps);


        /**
         * Room lookup or creation for a match or article; apptype and pid are fixed by the
         * wrapper.
         */
        @GET("words/wangyi/match/chatroom")
        Observable<EntryRoomID> getRoomId(@Query("apptype") String apptype, @Query("type") int type, @Query("mid") int mid, @Query("num") String num,@Query("pid") String pid);

        /**
         * Looks up the chat room id of a match by type and mid.
         */
        @GET("user/match/chatroom")
        Observable<RespMatchChatRoomId> getMatchChatroomId(@Query("type") int type, @Query("mid") int mid);


        /**
         * Text check before posting; all values go as query parameters.
         */
        @GET("words/wangyi/check")
        Observable<RespBase> checkWords(@Query("txt") String txt, @Query("accid") String accid,@Query("deviceid") String deviceid,
                                        @Query("mobile") String mobile, @Query("uid") String uid);


        /**
         * 注册im账号
         * type 1是足球 2是篮球 0足球和篮球
         * */
        @GET("words/wangyi/user/add")
        Observable<EntryCreateNimAccount> registerIMAccount(@Query("apptype") String apptype,
            @Query("type") int type,@Query("deivceid") String deivceid,
            @Query("mobile") String mobile,@Query("uid") String uid,
            @Query("nickname") String nickname);

        /**
         * Daily match counts; type and cid arrive through an Integer-valued query map.
         */
        @GET("match/date/count")
        Observable<MatchsNumber> getMatchesNumber(@QueryMap Map<String, Integer> mapParams);

        /**
         * 上传用户设备信息
         * @param apptype  硬核体育标识为1
         * @param regid  极光注册id（可能获取不到）
         * @param deviceid   设备id
         * @param mobile  渠道号 商店名（自己打包设置的）
         * @return
         */
        @GET("user/add/deivce")
        Observable<AppUpdateResp> uploadDeviceInfo(
            @Query("apptype") int apptype,
            @Query("regid") String regid,
            @Query("deviceid") String deviceid,
            @Query("mobile") String mobile);


        /**
         * 获取渠道配置
         * @return
         */
        @GET("sys/app/getchannel")
        Observable<AppChannelResp> getAppChannel(@Query("pid") String pid);

        /**
         * 服务器地址获取地址
         *
         * @return
         */
        @GET("https://app-api-1.example/get_new")
        Observable<RespServerUrl> getServerUrl1();

        /**
         * 服务器地址获取地址
         *
         * @return
         */
        @GET("https://app-api-2.example/get_new")
        Observable<RespServerUrl> getServerUrl2();

        /**
         * 获取硬核体育app分享文案和链接
         *
         * @return
         */
        @GET("sys/share/txt")
        Observable<RespAppShare> getAppShareText(@Query("pid") String pid);

        /**
         *获取篮球排行榜
         *
         * @return
         */
        @GET("data/lanqiu/ranklist")
        Observable<RespBase> getBasketBallRoll(@Query("ranktype") int ranktype);

        /**
         *获取其它赛事分类
         *
         * @return
         */
        @GET("other/category/list")
        Observable<EntryOtherSort> OtherMatch();

        /**
         *获取球员数据
         *
         * @return
         */
        @GET("match/detail/player")
        Observable<RespBase> getLineupPlayer(@Query("type") int type,@Query("mid") int mid,@Query("playerid") int playerid,@Query("teamtype") int teamtype);


        /**
         *注销
         *
         * @return
         */
        @GET("au/logout")
        Observable<RespBase> logOut(@Query("uid") int uid,@Query("token") String token);

        /**
         *意见反馈
         *
         * @return
         */
        @POST("au/user/comment")
        Observable<RespBase> feedBack(@Query("uid") int uid,@Query("token") String token,@Query("content") String content);

        /**
         *发送短信
         *countrycode 国家编码 86（代表中国）
         * type 1注册 2登录，3找回密码
         * mobile 	手机号
         * @return
         */
        @GET("sendsms")
        Observable<RespBase> sendSms(@Query("countrycode") int countrycode, @Query("type") int type,
        @Query("mobile") String mobile);

        /**
         *修改用户信息
         * 	uid 用户id
         * token 校验码
         * edittype 	1为昵称  2为头像  3为生日  4为性别  5为地址  6为简介
         * value 更改后的值 （例如昵称
         * @return
         */
        @POST("au/user/edit")
        Observable<RespBase> setNickName(@Query("uid") int uid,@Query("token") String token,
        @Query("edittype") int edittype,@Query("value") String value);

        /**
         *手机号登录
         * country_code 	86
         * mobile 手机号码
         * code 	验证码
         * apptype 1为硬核体育平台
         * @return
         */
        @GET("login/mobile")
        Observable<RespUserInfo> loginByPhone(@Query("countrycode") int country_code,@Query("mobile") String mobile,
        @Query("code") String code,@Query("apptype") int apptype);

        /**
         *注册账号
         * account 账号
         * password md5后的密码
         * apptype 1为硬核体育
         * @return
         */
        @GET("register")
        Observable<RespBase> register(@Query("account") String account,@Query("password") String password,
        	@Query("apptype") String apptype);





        /**
         *登录账号
         * account 账号
         * password md5后的密码
         * apptype 1为硬核体育
         * @return
         */
        @GET("login")
        Observable<RespUserInfo> loginByPwd(@Query("account") String account,@Query("password") String password,
        @Query("apptype") String apptype);

        /**
         * 验证账号是否存在
         * account 账号
         * @return
         */
        @GET("check/account")
        Observable<CheckAccountBean> checkAccount(@Query("account") String account);



        /**
         * 根据用户id获取用户信息
         * alias 昵称
         * birth 生日（时间戳）
         * logoUrl 头像 logo地址
         * mobile 手机号码
         * username 用户名
         * */
        @GET("au/getuserinfo")
        Observable<RespUserInfo> getUserInfo(@Query("uid") int uid, @Query("token") String token);

        /**
         * 获取随机昵称 list2
         *
         * @return
         */
        @GET("sys/get/nickname")
        Observable<ResponsNickName> getRandomNikeName();


        /**
         * Hot search terms for one tab of the search page.
         */
        @GET("search/hot")
        Observable<HotSearchListBean> getHotSearch(@Query("tab") int tab, @Query("pid") String pid);

        /**
         * pn and ps carry the page and size of the search wrapper.
         */
        @GET("search")
        Observable<SearchResListBean> search(@Query("sporttype") int sportType, @Query("type") int type, @Query("name") String name,
                                             @Query("pn") int pn, @Query("ps") int ps, @Query("pid") String pid);

        /**
         * 直播信息
         *
         * @param mid 比赛编号
         * @param type 比赛类型1足球2篮球
         * @param tabType 标签类型
         * @return
         */
        @GET("match/detail/tabs")
        Observable<RespBase> getMatchDetailTabs(@Query("mid") int mid, @Query("type") int type, @Query("tabtype") int tabType);

        /** 资讯分类 */
        @GET("info/category/list")
        Observable<InformationCategoryResp> getInfomationCategory(@Query("pid") String pid);

        /** 资讯列表 cid 分类id（0是全部） */
        @GET("info/list")
        Observable<EntryInformationList> getInfomationList(@Query("cid") int cid, @Query("pn") int pn, @Query("ps") int ps, @Query("pid") String pid);

        /** 比赛的资讯 */
        @GET("info/match/list")
        Observable<EntryInformationList> getTabInfomation(@Query("type") int type, @Query("mid") int mid, @Query("pid") String pid);

        /** 资讯详情 */
        @GET("info/detail")
        Observable<EntryInformationDetail> getInfomationDetail(@Query("cid") int cid, @Query("apptype") int apptype, @Query("uid") int uid, @Query("token") String token);

        /** 评论列表 */
        @GET("info/comment/list")
        Observable<CommentListBean> commentList(@Query("cid") int cid, @Query("pn") int pn, @Query("ps") int ps, @Query("uid") int uid, @Query("token") String token);

        /** 评论资讯 */
        @POST("au/info/comment")
        Observable<EntryInformationDetail> toComment(@Query("cid") int cid, @Query("msg") String msg, @Query("uid") int uid, @Query("token") String token);

        /** 回复评论 */
        @POST("au/info/reply")
        Observable<EntryInformationDetail> toReply(@Query("cid") int cid, @Query("commentid") int commentId, @Query("msg") String msg, @Query("uid") int uid, @Query("token") String token);

        /** 点赞资讯 */
        @POST("au/info/like")
        Observable<RespBase> toLike(@Query("cid") int cid, @Query("flag") int flag, @Query("uid") int uid, @Query("token") String token);

        /** 点赞评论 */
        @POST("au/info/comment/like")
        Observable<RespBase> toLikeForReply(@Query("cid") int cid, @Query("commentid") int commentId, @Query("flag") int flag, @Query("uid") int uid, @Query("token") String token);

        /** 比赛竞猜 */
        @GET("match/forecast")
        Observable<BetBean> getForecast(@Query("type") int type, @Query("mid") int mid, @Query("uid") int uid, @Query("token") String token);

        /** 竞猜下注 */
        @POST("au/match/bet")
        Observable<EntryInformationDetail> getBet(@Query("type") int type, @Query("mid") int mid, @Query("bettype") int bettype, @Query("betvalue") int betvalue, @Query("amount") String amount, @Query("uid") int uid, @Query("token") String token);

        /** 比赛推荐列表 */
        @GET("match/recommend/list")
        Observable<RecommendListBean> getRecommendList(@Query("matchId") String matchId, @Query("type") int type, @Query("current") int current, @Query("size") int size);

        /** 腾讯云COS上传用的临时密钥 */
        @GET("sys/cos/tempkey")
        Observable<CosBean> getOosTempKey();
    }
}
