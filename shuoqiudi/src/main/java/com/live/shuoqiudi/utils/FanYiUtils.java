/*
 * Looks up display strings for the current language in a list of translation entries, and maps the
 * saved language code to the codes that other parts of the app send. setData keeps the list in a
 * static field and also writes it to SharedPreferences as JSON. getValue can then reload it lazily
 * whenever the field is still null, for example after a process restart. getValue walks every
 * entry field by field and returns the translation whose key, with CRLF pairs removed, equals the
 * requested key; otherwise it returns the caller's default. The lookup, the reparse in setData,
 * getPid and getH5Lang are all gated by isNeedFanYi, which as written returns false, so getValue
 * returns its default, getPid returns "5" and getH5Lang returns "1". init must run before setData
 * or before any getValue call that has to read the stored JSON, because both use the saved
 * Application as their context.
 */
package com.live.shuoqiudi.utils;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.live.shuoqiudi.entity.FanYiResListBean;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

import timber.log.Timber;

/**
 * Holds only static state, so the loaded list and the Application are shared by every caller in
 * the process, and nothing here synchronizes access to them.
 */
public class FanYiUtils {
    /**
     * Cached translation entries, null until setData runs or getValue reloads them from the JSON
     * stored under "FanYiDataJson". The field is only ever reassigned as a whole and is not edited
     * element by element here.
     */
    private static List<FanYiResListBean.DataBean> fanyiData;
    /**
     * Context used for the SharedPreferences reads and writes. It stays null until init is called.
     * setData and the reload in getValue pass it on, and getPid and getH5Lang dereference it
     * directly once translation is enabled.
     */
    private static Application mApplication;

    /**
     * Call once with the process Application before any other method here that reads or writes
     * preferences through mApplication.
     */
    public static void init(Application application) {
        mApplication = application;
    }

    /**
     * Replaces the cached list and persists it. When translation is on, it also re-parses the
     * stored copy and refreshes the pull-to-refresh header texts from it.
     */
    public static void setData(List<FanYiResListBean.DataBean> fanyiData1) {
        fanyiData = fanyiData1;

        // Persisting before anything else lets getValue rebuild fanyiData from this JSON later,
        // when the static field is null in a new process.
        SharedPreferencesUtil.putString(mApplication, "FanYiDataJson", GsonUtils.toJson(fanyiData1));

        // While isNeedFanYi returns false this whole block is skipped, so fanyiData keeps the
        // caller's list and the header texts are left untouched.
        if (isNeedFanYi()) {
            // Reads back the JSON that was just written, so fanyiData is replaced by the list
            // parsed from the stored string rather than kept as the list the caller passed in.
            String fanyiDataJson = SharedPreferencesUtil.getString(mApplication, "FanYiDataJson");
            if (!TextUtils.isEmpty(fanyiDataJson)) {
                // fastjson does the parsing, and the Gson TypeToken supplies only the generic
                // List-of-DataBean Type. Without that Type the elements would not come back as
                // DataBean objects.
                fanyiData = JSONObject.parseObject(fanyiDataJson, new TypeToken<List<FanYiResListBean.DataBean>>() {
                }.getType());
            }

            // Each of these four texts goes through getValue with its Chinese fallback, so a key
            // missing from the list leaves the fallback text in the header's static field.
            ClassicsHeader.REFRESH_HEADER_PULLING = getValue("match_pdtr", "下拉可以刷新");
            ClassicsHeader.REFRESH_HEADER_REFRESHING = getValue("match_loding", "正在刷新...");
            ClassicsHeader.REFRESH_HEADER_RELEASE = getValue("match_releaseRefresh", "释放立即刷新");
            ClassicsHeader.REFRESH_HEADER_FINISH = getValue("match_reflushSuccess", "刷新完成");
        }
    }

    /**
     * Master switch for translation. It returns false unconditionally, so every branch guarded by
     * it in this class is skipped and callers receive defaults.
     */
    public static boolean isNeedFanYi() {
        return false;
    }


    /**
     * Returns the code saved under "curLanguage", or "cn" when nothing or an empty string is
     * saved. Unlike getPid and getH5Lang it is not gated by isNeedFanYi and does not use
     * mApplication.
     */
    public static String getLang() {
        String curLang = SharedPreferencesUtil.getString(XQ.getApplication().getApplicationContext(), "curLanguage", "");
        if (!TextUtils.isEmpty(curLang)) {
            return curLang;
        } else {
            // Example: with no language ever saved, the preference read yields an empty value and
            // this returns "cn".
            return "cn";
        }
    }


    /**
     * Translation pid for the current language.
     *
     * @return
     */
    public static String getPid() {

        // When translation is off the pid is always "5"; otherwise it is chosen from the saved
        // language code.
        if (isNeedFanYi()) {
            String curLanguage = SharedPreferencesUtil.getString(mApplication.getApplicationContext(), "curLanguage");

            // A missing language is treated the same as "vi": both give "7".
            if (TextUtils.isEmpty(curLanguage)) {
                return "7";
            }

            // Starts at "7", so any code the switch does not list, such as "fr", also ends up as
            // "7".
            String lang = "7";
            // A switch on a String needs a non-null value, which the isEmpty check above
            // guarantees. Trace: a saved "en" gives "6", and a saved "ms" gives "8".
            switch (curLanguage) {
                case "en":
                    lang = "6";
                    break;
                case "vi":
                    lang = "7";
                    break;
                case "ms":
                    lang = "8";
                    break;
            }
            return lang;


        } else {
            // Taken whenever isNeedFanYi is false, which with the current switch is every call.
            return "5";
        }


    }


    /**
     * Language code passed to H5 pages.
     *
     * @return
     */
    public static String getH5Lang() {
        // Same shape as getPid but with a different code table: "en" maps to "0", "vi" to "1",
        // "ms" to "2", and every other case, including translation being off, to "1".
        if (isNeedFanYi()) {
            String lang = "1";

            // The preference is read on every call, so a newly saved language applies to the next
            // call without re-initialising anything.
            String curLanguage = SharedPreferencesUtil.getString(mApplication.getApplicationContext(), "curLanguage");

            if (TextUtils.isEmpty(curLanguage)) {
                return "1";
            }

            // Trace: a saved "ms" reaches the third case and returns "2". A saved "cn" matches no
            // case and keeps the initial "1".
            switch (curLanguage) {
                case "en":
                    lang = "0";
                    break;
                case "vi":
                    lang = "1";
                    break;
                case "ms":
                    lang = "2";
                    break;
            }

            return lang;


        } else {
            return "1";
        }


    }


    /**
     * Returns the translation for keys, or defaultValue in any of these cases: the key is empty,
     * the default is empty, translation is off, no list is available, or no entry matches. Callers
     * must pass a non-empty default to get a lookup at all.
     */
    public static String getValue(String keys, String defaultValue) {

        String values = defaultValue;

        // An empty or null key cannot match any entry, so the default comes back without touching
        // the list or preferences.
        if (TextUtils.isEmpty(keys)) {
            return values;
        }

        // An empty default also returns early, so getValue("x", "") yields "" even if "x" has a
        // translation, and a null default yields null.
        if (TextUtils.isEmpty(values)) {
            return values;
        }

        // Logs every requested key at debug level. Timber only emits it when a tree has been
        // planted.
        Timber.d("翻译的key[" + keys);


        // Lazy reload for when setData has not run in this process. The stored JSON is read
        // through mApplication, so init must already have been called.
        if (fanyiData == null) {
            // The JSON here is whatever setData last wrote. If nothing was ever written, the
            // isEmpty check leaves fanyiData null and the lookup below is skipped.
            String fanyiDataJson = SharedPreferencesUtil.getString(mApplication, "FanYiDataJson");
            if (!TextUtils.isEmpty(fanyiDataJson)) {
                // Same typed parse as in setData, producing a List of DataBean.
                fanyiData = JSONObject.parseObject(fanyiDataJson, new TypeToken<List<FanYiResListBean.DataBean>>() {
                }.getType());
                // The recursive getValue calls below see fanyiData already assigned. As long as
                // the parse produced a list, they skip this reload block and go straight to the
                // lookup.
                if (isNeedFanYi()) {
                    ClassicsHeader.REFRESH_HEADER_PULLING = getValue("match_pdtr", "下拉可以刷新");
                    ClassicsHeader.REFRESH_HEADER_REFRESHING = getValue("match_loding", "正在刷新...");
                    ClassicsHeader.REFRESH_HEADER_RELEASE = getValue("match_releaseRefresh", "释放立即刷新");
                    ClassicsHeader.REFRESH_HEADER_FINISH = getValue("match_reflushSuccess", "刷新完成");
                }
            }
        }


        // The lookup proper. If it does not run or finds nothing, values still holds defaultValue.
        if ((isNeedFanYi())) {
            // A null or empty list skips the scan. That happens when neither setData nor the
            // stored JSON supplied any entries.
            if (fanyiData != null && fanyiData.size() > 0) {
                // Each bean is tested against every field in the fixed order below before the next
                // bean is tried. A break leaves this for loop, not just the if, so the first
                // matching field of the first matching bean wins and later entries with the same
                // key are ignored. A miss walks every field of every bean on every call.
                for (FanYiResListBean.DataBean dataBean : fanyiData) {
                    // A field the bean does not carry is null and is skipped. A non-null field
                    // whose key is null would make getKey throw, because replace is called on it.
                    if (dataBean.index_highDef != null) {
                        // Keys are compared exactly and case-sensitively after CRLF removal. For
                        // example, a stored key "abc\r\n" matches a request for "abc", but "ABC"
                        // does not.
                        if (getKey(dataBean.index_highDef.key).equals(keys)) {
                            // For this field and the next three (index_match, index_my,
                            // database_database), the translation also goes through getKey, so
                            // CRLF pairs inside it are removed. From index_noSignals onward the
                            // stored translate string is returned unchanged, line breaks included.
                            values = getKey(dataBean.index_highDef.translate);
                            break;
                        }
                    }

                    if (dataBean.index_match != null) {
                        if (getKey(dataBean.index_match.key).equals(keys)) {
                            values = getKey(dataBean.index_match.translate);
                            break;
                        }
                    }

                    if (dataBean.index_my != null) {
                        if (getKey(dataBean.index_my.key).equals(keys)) {
                            values = getKey(dataBean.index_my.translate);
                            break;
                        }
                    }

                    // database_database is the only entry with its prefix and sits among the
                    // index_ fields. Its position only matters if its key string equals that of
                    // another field.
                    if (dataBean.database_database != null) {
                        if (getKey(dataBean.database_database.key).equals(keys)) {
                            values = getKey(dataBean.database_database.translate);
                            break;
                        }
                    }


                    if (dataBean.index_noSignals != null) {
                        if (getKey(dataBean.index_noSignals.key).equals(keys)) {
                            // The translation is returned as stored, so a null translate makes
                            // getValue return null instead of the default. The same holds for
                            // every later field.
                            values = dataBean.index_noSignals.translate;
                            break;
                        }
                    }


                    // If other_hot, checked much later, carries the same key string, this earlier
                    // check is the one that answers for a given bean.
                    if (dataBean.index_hot != null) {
                        if (getKey(dataBean.index_hot.key).equals(keys)) {
                            values = dataBean.index_hot.translate;
                            break;
                        }
                    }


                    if (dataBean.index_half != null) {
                        if (getKey(dataBean.index_half.key).equals(keys)) {
                            values = dataBean.index_half.translate;
                            break;
                        }
                    }

                    if (dataBean.index_football != null) {
                        if (getKey(dataBean.index_football.key).equals(keys)) {
                            values = dataBean.index_football.translate;
                            break;
                        }
                    }

                    if (dataBean.index_basedata != null) {
                        if (getKey(dataBean.index_basedata.key).equals(keys)) {
                            values = dataBean.index_basedata.translate;
                            break;
                        }
                    }


                    if (dataBean.index_other != null) {
                        if (getKey(dataBean.index_other.key).equals(keys)) {
                            values = dataBean.index_other.translate;
                            break;
                        }
                    }


                    if (dataBean.index_hide != null) {
                        if (getKey(dataBean.index_hide.key).equals(keys)) {
                            values = dataBean.index_hide.translate;
                            break;
                        }
                    }


                    if (dataBean.index_hotCompetition != null) {
                        if (getKey(dataBean.index_hotCompetition.key).equals(keys)) {
                            values = dataBean.index_hotCompetition.translate;
                            break;
                        }
                    }

                    if (dataBean.index_giveWay != null) {
                        if (getKey(dataBean.index_giveWay.key).equals(keys)) {
                            values = dataBean.index_giveWay.translate;
                            break;
                        }
                    }


                    if (dataBean.index_oneLevel != null) {
                        if (getKey(dataBean.index_oneLevel.key).equals(keys)) {
                            values = dataBean.index_oneLevel.translate;
                            break;
                        }
                    }


                    if (dataBean.index_all != null) {
                        if (getKey(dataBean.index_all.key).equals(keys)) {
                            values = dataBean.index_all.translate;
                            break;
                        }
                    }


                    // match_notYet further down can only supply a key that this field does not
                    // already match within the same bean.
                    if (dataBean.index_notYet != null) {
                        if (getKey(dataBean.index_notYet.key).equals(keys)) {
                            values = dataBean.index_notYet.translate;
                            break;
                        }
                    }


                    // Checked before match_close, so for a shared key string this field's
                    // translation wins within a bean.
                    if (dataBean.index_close != null) {
                        if (getKey(dataBean.index_close.key).equals(keys)) {
                            values = dataBean.index_close.translate;
                            break;
                        }
                    }

                    // match_info, near the end of the match_ group, is shadowed by this field
                    // whenever both carry the same key.
                    if (dataBean.index_info != null) {
                        if (getKey(dataBean.index_info.key).equals(keys)) {
                            values = dataBean.index_info.translate;
                            break;
                        }
                    }


                    // match_standardDef appears further down. If both carry the same key string,
                    // this earlier check wins because of the break.
                    if (dataBean.index_standardDef != null) {
                        if (getKey(dataBean.index_standardDef.key).equals(keys)) {
                            values = dataBean.index_standardDef.translate;
                            break;
                        }
                    }


                    // Checked ahead of other_today, so a key they share resolves to this field
                    // within a bean.
                    if (dataBean.index_today != null) {
                        if (getKey(dataBean.index_today.key).equals(keys)) {
                            values = dataBean.index_today.translate;
                            break;
                        }
                    }


                    if (dataBean.index_basketball != null) {
                        if (getKey(dataBean.index_basketball.key).equals(keys)) {
                            values = dataBean.index_basketball.translate;
                            break;
                        }
                    }


                    if (dataBean.index_matchResult != null) {
                        if (getKey(dataBean.index_matchResult.key).equals(keys)) {
                            values = dataBean.index_matchResult.translate;
                            break;
                        }
                    }


                    // The first of three total fields, the others being match_total and
                    // other_total. For a key they share, this one answers first.
                    if (dataBean.index_total != null) {
                        if (getKey(dataBean.index_total.key).equals(keys)) {
                            values = dataBean.index_total.translate;
                            break;
                        }
                    }


                    if (dataBean.index_search != null) {
                        if (getKey(dataBean.index_search.key).equals(keys)) {
                            values = dataBean.index_search.translate;
                            break;
                        }
                    }


                    if (dataBean.index_exhibition != null) {
                        if (getKey(dataBean.index_exhibition.key).equals(keys)) {
                            values = dataBean.index_exhibition.translate;
                            break;
                        }
                    }

                    if (dataBean.index_coner != null) {
                        if (getKey(dataBean.index_coner.key).equals(keys)) {
                            values = dataBean.index_coner.translate;
                            break;
                        }
                    }

                    // match_playback, checked earlier at the start of its own section, wins over
                    // this field for a shared key within a bean.
                    if (dataBean.index_playback != null) {
                        if (getKey(dataBean.index_playback.key).equals(keys)) {
                            values = dataBean.index_playback.translate;
                            break;
                        }
                    }


                    // The match_ group starts here and makes up most of the chain. A match_ field
                    // only wins a key that no index_ field above already matched in the same bean.
                    if (dataBean.match_check19 != null) {
                        if (getKey(dataBean.match_check19.key).equals(keys)) {
                            values = dataBean.match_check19.translate;
                            break;
                        }
                    }


                    if (dataBean.match_goLogin != null) {
                        if (getKey(dataBean.match_goLogin.key).equals(keys)) {
                            values = dataBean.match_goLogin.translate;
                            break;
                        }
                    }


                    if (dataBean.match_goalkeeper != null) {
                        if (getKey(dataBean.match_goalkeeper.key).equals(keys)) {
                            values = dataBean.match_goalkeeper.translate;
                            break;
                        }
                    }


                    if (dataBean.match_blockingShot != null) {
                        if (getKey(dataBean.match_blockingShot.key).equals(keys)) {
                            values = dataBean.match_blockingShot.translate;
                            break;
                        }
                    }


                    // other_away and other_awayTeam come much later, so for a key string shared
                    // with them this check answers first.
                    if (dataBean.match_away != null) {
                        if (getKey(dataBean.match_away.key).equals(keys)) {
                            values = dataBean.match_away.translate;
                            break;
                        }
                    }


                    if (dataBean.match_noSpeak != null) {
                        if (getKey(dataBean.match_noSpeak.key).equals(keys)) {
                            values = dataBean.match_noSpeak.translate;
                            break;
                        }
                    }


                    if (dataBean.match_more != null) {
                        if (getKey(dataBean.match_more.key).equals(keys)) {
                            values = dataBean.match_more.translate;
                            break;
                        }
                    }


                    if (dataBean.match_less != null) {
                        if (getKey(dataBean.match_less.key).equals(keys)) {
                            values = dataBean.match_less.translate;
                            break;
                        }
                    }


                    if (dataBean.match_indexMovement != null) {
                        if (getKey(dataBean.match_indexMovement.key).equals(keys)) {
                            values = dataBean.match_indexMovement.translate;
                            break;
                        }
                    }


                    if (dataBean.match_drawDraw != null) {
                        if (getKey(dataBean.match_drawDraw.key).equals(keys)) {
                            values = dataBean.match_drawDraw.translate;
                            break;
                        }
                    }


                    if (dataBean.match_live != null) {
                        if (getKey(dataBean.match_live.key).equals(keys)) {
                            values = dataBean.match_live.translate;
                            break;
                        }
                    }


                    if (dataBean.match_games != null) {
                        if (getKey(dataBean.match_games.key).equals(keys)) {
                            values = dataBean.match_games.translate;
                            break;
                        }
                    }


                    if (dataBean.match_twoPointScore != null) {
                        if (getKey(dataBean.match_twoPointScore.key).equals(keys)) {
                            values = dataBean.match_twoPointScore.translate;
                            break;
                        }
                    }

                    if (dataBean.match_attack != null) {
                        if (getKey(dataBean.match_attack.key).equals(keys)) {
                            values = dataBean.match_attack.translate;
                            break;
                        }
                    }


                    if (dataBean.match_saySomething != null) {
                        if (getKey(dataBean.match_saySomething.key).equals(keys)) {
                            values = dataBean.match_saySomething.translate;
                            break;
                        }
                    }


                    if (dataBean.match_whole != null) {
                        if (getKey(dataBean.match_whole.key).equals(keys)) {
                            values = dataBean.match_whole.translate;
                            break;
                        }
                    }


                    if (dataBean.match_cttsotr != null) {
                        if (getKey(dataBean.match_cttsotr.key).equals(keys)) {
                            values = dataBean.match_cttsotr.translate;
                            break;
                        }
                    }


                    if (dataBean.match_tgibbl != null) {
                        if (getKey(dataBean.match_tgibbl.key).equals(keys)) {
                            values = dataBean.match_tgibbl.translate;
                            break;
                        }
                    }


                    if (dataBean.match_tgibbl != null) {
                        if (getKey(dataBean.match_tgibbl.key).equals(keys)) {
                            values = dataBean.match_tgibbl.translate;
                            break;
                        }
                    }


                    if (dataBean.match_substitute != null) {
                        if (getKey(dataBean.match_substitute.key).equals(keys)) {
                            values = dataBean.match_substitute.translate;
                            break;
                        }
                    }


                    if (dataBean.match_playback != null) {
                        if (getKey(dataBean.match_playback.key).equals(keys)) {
                            values = dataBean.match_playback.translate;
                            break;
                        }
                    }


                    if (dataBean.match_beApart != null) {
                        if (getKey(dataBean.match_beApart.key).equals(keys)) {
                            values = dataBean.match_beApart.translate;
                            break;
                        }
                    }


                    if (dataBean.match_ihabl != null) {
                        if (getKey(dataBean.match_ihabl.key).equals(keys)) {
                            values = dataBean.match_ihabl.translate;
                            break;
                        }
                    }


                    if (dataBean.match_bigRate != null) {
                        if (getKey(dataBean.match_bigRate.key).equals(keys)) {
                            values = dataBean.match_bigRate.translate;
                            break;
                        }
                    }


                    if (dataBean.match_winDraw != null) {
                        if (getKey(dataBean.match_winDraw.key).equals(keys)) {
                            values = dataBean.match_winDraw.translate;
                            break;
                        }
                    }


                    if (dataBean.match_rule != null) {
                        if (getKey(dataBean.match_rule.key).equals(keys)) {
                            values = dataBean.match_rule.translate;
                            break;
                        }
                    }


                    if (dataBean.match_noIndex != null) {
                        if (getKey(dataBean.match_noIndex.key).equals(keys)) {
                            values = dataBean.match_noIndex.translate;
                            break;
                        }
                    }


                    if (dataBean.match_formation != null) {
                        if (getKey(dataBean.match_formation.key).equals(keys)) {
                            values = dataBean.match_formation.translate;
                            break;
                        }
                    }


                    if (dataBean.match_violated != null) {
                        if (getKey(dataBean.match_violated.key).equals(keys)) {
                            values = dataBean.match_violated.translate;
                            break;
                        }
                    }


                    if (dataBean.match_asia != null) {
                        if (getKey(dataBean.match_asia.key).equals(keys)) {
                            values = dataBean.match_asia.translate;
                            break;
                        }
                    }


                    // Precedes other_minute, which only answers a shared key if this field is
                    // absent from the bean.
                    if (dataBean.match_minute != null) {
                        if (getKey(dataBean.match_minute.key).equals(keys)) {
                            values = dataBean.match_minute.translate;
                            break;
                        }
                    }


                    // Takes precedence over other_forecast for any key string the two share.
                    if (dataBean.match_forecast != null) {
                        if (getKey(dataBean.match_forecast.key).equals(keys)) {
                            values = dataBean.match_forecast.translate;
                            break;
                        }
                    }


                    if (dataBean.match_trend != null) {
                        if (getKey(dataBean.match_trend.key).equals(keys)) {
                            values = dataBean.match_trend.translate;
                            break;
                        }
                    }


                    // Earlier than other_three, so this field's translation is used when both
                    // carry the same key.
                    if (dataBean.match_three != null) {
                        if (getKey(dataBean.match_three.key).equals(keys)) {
                            values = dataBean.match_three.translate;
                            break;
                        }
                    }


                    if (dataBean.match_downRefresh != null) {
                        if (getKey(dataBean.match_downRefresh.key).equals(keys)) {
                            values = dataBean.match_downRefresh.translate;
                            break;
                        }
                    }

                    if (dataBean.match_releaseUpdate != null) {
                        if (getKey(dataBean.match_releaseUpdate.key).equals(keys)) {
                            values = dataBean.match_releaseUpdate.translate;
                            break;
                        }
                    }

                    if (dataBean.match_lastUpdate != null) {
                        if (getKey(dataBean.match_lastUpdate.key).equals(keys)) {
                            values = dataBean.match_lastUpdate.translate;
                            break;
                        }
                    }


                    if (dataBean.match_replay != null) {
                        if (getKey(dataBean.match_replay.key).equals(keys)) {
                            values = dataBean.match_replay.translate;
                            break;
                        }
                    }


                    if (dataBean.match_bestOverall != null) {
                        if (getKey(dataBean.match_bestOverall.key).equals(keys)) {
                            values = dataBean.match_bestOverall.translate;
                            break;
                        }
                    }


                    if (dataBean.match_psaad != null) {
                        if (getKey(dataBean.match_psaad.key).equals(keys)) {
                            values = dataBean.match_psaad.translate;
                            break;
                        }
                    }


                    if (dataBean.match_noStatistics != null) {
                        if (getKey(dataBean.match_noStatistics.key).equals(keys)) {
                            values = dataBean.match_noStatistics.translate;
                            break;
                        }
                    }


                    if (dataBean.match_single != null) {
                        if (getKey(dataBean.match_single.key).equals(keys)) {
                            values = dataBean.match_single.translate;
                            break;
                        }
                    }


                    if (dataBean.match_sameCompetition != null) {
                        if (getKey(dataBean.match_sameCompetition.key).equals(keys)) {
                            values = dataBean.match_sameCompetition.translate;
                            break;
                        }
                    }


                    // Answers before other_home for a shared key string.
                    if (dataBean.match_home != null) {
                        if (getKey(dataBean.match_home.key).equals(keys)) {
                            values = dataBean.match_home.translate;
                            break;
                        }
                    }


                    // This key is requested by setData and by the reload in getValue for the
                    // header's refreshing text, with the fallback "正在刷新...".
                    if (dataBean.match_loding != null) {
                        if (getKey(dataBean.match_loding.key).equals(keys)) {
                            values = dataBean.match_loding.translate;
                            break;
                        }
                    }


                    if (dataBean.match_index != null) {
                        if (getKey(dataBean.match_index.key).equals(keys)) {
                            values = dataBean.match_index.translate;
                            break;
                        }
                    }


                    // Shadows other_record for a shared key within a bean.
                    if (dataBean.match_record != null) {
                        if (getKey(dataBean.match_record.key).equals(keys)) {
                            values = dataBean.match_record.translate;
                            break;
                        }
                    }


                    if (dataBean.match_drawLoss != null) {
                        if (getKey(dataBean.match_drawLoss.key).equals(keys)) {
                            values = dataBean.match_drawLoss.translate;
                            break;
                        }
                    }


                    if (dataBean.match_replacement != null) {
                        if (getKey(dataBean.match_replacement.key).equals(keys)) {
                            values = dataBean.match_replacement.translate;
                            break;
                        }
                    }


                    if (dataBean.match_redCard != null) {
                        if (getKey(dataBean.match_redCard.key).equals(keys)) {
                            values = dataBean.match_redCard.translate;
                            break;
                        }
                    }


                    if (dataBean.match_seeMore != null) {
                        if (getKey(dataBean.match_seeMore.key).equals(keys)) {
                            values = dataBean.match_seeMore.translate;
                            break;
                        }
                    }


                    if (dataBean.match_scoreGame != null) {
                        if (getKey(dataBean.match_scoreGame.key).equals(keys)) {
                            values = dataBean.match_scoreGame.translate;
                            break;
                        }
                    }


                    if (dataBean.match_peopleParticipate != null) {
                        if (getKey(dataBean.match_peopleParticipate.key).equals(keys)) {
                            values = dataBean.match_peopleParticipate.translate;
                            break;
                        }
                    }


                    if (dataBean.match_tggpao != null) {
                        if (getKey(dataBean.match_tggpao.key).equals(keys)) {
                            values = dataBean.match_tggpao.translate;
                            break;
                        }
                    }


                    if (dataBean.match_ballControlRate != null) {
                        if (getKey(dataBean.match_ballControlRate.key).equals(keys)) {
                            values = dataBean.match_ballControlRate.translate;
                            break;
                        }
                    }


                    if (dataBean.match_play != null) {
                        if (getKey(dataBean.match_play.key).equals(keys)) {
                            values = dataBean.match_play.translate;
                            break;
                        }
                    }


                    if (dataBean.match_winLoss != null) {
                        if (getKey(dataBean.match_winLoss.key).equals(keys)) {
                            values = dataBean.match_winLoss.translate;
                            break;
                        }
                    }


                    // Checked before other_four, so that field only supplies a key this one lacks.
                    if (dataBean.match_four != null) {
                        if (getKey(dataBean.match_four.key).equals(keys)) {
                            values = dataBean.match_four.translate;
                            break;
                        }
                    }


                    if (dataBean.match_goalPenalyty != null) {
                        if (getKey(dataBean.match_goalPenalyty.key).equals(keys)) {
                            values = dataBean.match_goalPenalyty.translate;
                            break;
                        }
                    }


                    if (dataBean.match_benefits != null) {
                        if (getKey(dataBean.match_benefits.key).equals(keys)) {
                            values = dataBean.match_benefits.translate;
                            break;
                        }
                    }


                    if (dataBean.match_instant != null) {
                        if (getKey(dataBean.match_instant.key).equals(keys)) {
                            values = dataBean.match_instant.translate;
                            break;
                        }
                    }


                    // Comes before other_two in the chain.
                    if (dataBean.match_two != null) {
                        if (getKey(dataBean.match_two.key).equals(keys)) {
                            values = dataBean.match_two.translate;
                            break;
                        }
                    }


                    if (dataBean.match_injury != null) {
                        if (getKey(dataBean.match_injury.key).equals(keys)) {
                            values = dataBean.match_injury.translate;
                            break;
                        }
                    }


                    if (dataBean.match_enterRoom != null) {
                        if (getKey(dataBean.match_enterRoom.key).equals(keys)) {
                            values = dataBean.match_enterRoom.translate;
                            break;
                        }
                    }


                    if (dataBean.match_getRoomInfo != null) {
                        if (getKey(dataBean.match_getRoomInfo.key).equals(keys)) {
                            values = dataBean.match_getRoomInfo.translate;
                            break;
                        }
                    }


                    if (dataBean.match_initial != null) {
                        if (getKey(dataBean.match_initial.key).equals(keys)) {
                            values = dataBean.match_initial.translate;
                            break;
                        }
                    }


                    if (dataBean.match_noAdvert != null) {
                        if (getKey(dataBean.match_noAdvert.key).equals(keys)) {
                            values = dataBean.match_noAdvert.translate;
                            break;
                        }
                    }

                    if (dataBean.match_noAdvertForbidden != null) {
                        if (getKey(dataBean.match_noAdvertForbidden.key).equals(keys)) {
                            values = dataBean.match_noAdvertForbidden.translate;
                            break;
                        }
                    }

                    if (dataBean.match_tourist != null) {
                        if (getKey(dataBean.match_tourist.key).equals(keys)) {
                            values = dataBean.match_tourist.translate;
                            break;
                        }
                    }

                    // Checked ahead of other_draw; a shared key resolves here.
                    if (dataBean.match_draw != null) {
                        if (getKey(dataBean.match_draw.key).equals(keys)) {
                            values = dataBean.match_draw.translate;
                            break;
                        }
                    }

                    if (dataBean.match_pliycpitf != null) {
                        if (getKey(dataBean.match_pliycpitf.key).equals(keys)) {
                            values = dataBean.match_pliycpitf.translate;
                            break;
                        }
                    }

                    if (dataBean.match_minutesAppearance != null) {
                        if (getKey(dataBean.match_minutesAppearance.key).equals(keys)) {
                            values = dataBean.match_minutesAppearance.translate;
                            break;
                        }
                    }

                    // match_halfAll and match_halfAllResult are separate fields with separate
                    // keys, so each is compared on its own stored key string.
                    if (dataBean.match_halfAll != null) {
                        if (getKey(dataBean.match_halfAll.key).equals(keys)) {
                            values = dataBean.match_halfAll.translate;
                            break;
                        }
                    }


                    if (dataBean.match_cancel != null) {
                        if (getKey(dataBean.match_cancel.key).equals(keys)) {
                            values = dataBean.match_cancel.translate;
                            break;
                        }
                    }


                    if (dataBean.match_firstRound != null) {
                        if (getKey(dataBean.match_firstRound.key).equals(keys)) {
                            values = dataBean.match_firstRound.translate;
                            break;
                        }
                    }


                    if (dataBean.match_injurySituation != null) {
                        if (getKey(dataBean.match_injurySituation.key).equals(keys)) {
                            values = dataBean.match_injurySituation.translate;
                            break;
                        }
                    }

                    if (dataBean.match_typeSelect != null) {
                        if (getKey(dataBean.match_typeSelect.key).equals(keys)) {
                            values = dataBean.match_typeSelect.translate;
                            break;
                        }
                    }

                    if (dataBean.match_rtlc != null) {
                        if (getKey(dataBean.match_rtlc.key).equals(keys)) {
                            values = dataBean.match_rtlc.translate;
                            break;
                        }
                    }

                    if (dataBean.match_minNum != null) {
                        if (getKey(dataBean.match_minNum.key).equals(keys)) {
                            values = dataBean.match_minNum.translate;
                            break;
                        }
                    }

                    if (dataBean.match_betAmount != null) {
                        if (getKey(dataBean.match_betAmount.key).equals(keys)) {
                            values = dataBean.match_betAmount.translate;
                            break;
                        }
                    }

                    if (dataBean.match_recentRecord != null) {
                        if (getKey(dataBean.match_recentRecord.key).equals(keys)) {
                            values = dataBean.match_recentRecord.translate;
                            break;
                        }
                    }

                    // This key is requested by setData and by the reload in getValue for the
                    // header's release text, with the fallback "释放立即刷新".
                    if (dataBean.match_releaseRefresh != null) {
                        if (getKey(dataBean.match_releaseRefresh.key).equals(keys)) {
                            values = dataBean.match_releaseRefresh.translate;
                            break;
                        }
                    }

                    // Answers before other_goal, the very last check, for any shared key.
                    if (dataBean.match_goal != null) {
                        if (getKey(dataBean.match_goal.key).equals(keys)) {
                            values = dataBean.match_goal.translate;
                            break;
                        }
                    }

                    if (dataBean.match_adjustmentIndex != null) {
                        if (getKey(dataBean.match_adjustmentIndex.key).equals(keys)) {
                            values = dataBean.match_adjustmentIndex.translate;
                            break;
                        }
                    }

                    if (dataBean.match_forward != null) {
                        if (getKey(dataBean.match_forward.key).equals(keys)) {
                            values = dataBean.match_forward.translate;
                            break;
                        }
                    }

                    // Checked ahead of other_give.
                    if (dataBean.match_give != null) {
                        if (getKey(dataBean.match_give.key).equals(keys)) {
                            values = dataBean.match_give.translate;
                            break;
                        }
                    }

                    if (dataBean.match_receiveBenefits != null) {
                        if (getKey(dataBean.match_receiveBenefits.key).equals(keys)) {
                            values = dataBean.match_receiveBenefits.translate;
                            break;
                        }
                    }

                    if (dataBean.match_scoreRank != null) {
                        if (getKey(dataBean.match_scoreRank.key).equals(keys)) {
                            values = dataBean.match_scoreRank.translate;
                            break;
                        }
                    }

                    // Precedes other_one in the chain.
                    if (dataBean.match_one != null) {
                        if (getKey(dataBean.match_one.key).equals(keys)) {
                            values = dataBean.match_one.translate;
                            break;
                        }
                    }

                    // Earlier than other_loss, so for a shared key this field's translation wins.
                    if (dataBean.match_loss != null) {
                        if (getKey(dataBean.match_loss.key).equals(keys)) {
                            values = dataBean.match_loss.translate;
                            break;
                        }
                    }
                    if (dataBean.match_odds != null) {
                        if (getKey(dataBean.match_odds.key).equals(keys)) {
                            values = dataBean.match_odds.translate;
                            break;
                        }
                    }
                    if (dataBean.match_arip != null) {
                        if (getKey(dataBean.match_arip.key).equals(keys)) {
                            values = dataBean.match_arip.translate;
                            break;
                        }
                    }
                    if (dataBean.match_trswiipr != null) {
                        if (getKey(dataBean.match_trswiipr.key).equals(keys)) {
                            values = dataBean.match_trswiipr.translate;
                            break;
                        }
                    }
                    if (dataBean.match_failSend != null) {
                        if (getKey(dataBean.match_failSend.key).equals(keys)) {
                            values = dataBean.match_failSend.translate;
                            break;
                        }
                    }
                    if (dataBean.match_mainStream != null) {
                        if (getKey(dataBean.match_mainStream.key).equals(keys)) {
                            values = dataBean.match_mainStream.translate;
                            break;
                        }
                    }
                    if (dataBean.match_guard != null) {
                        if (getKey(dataBean.match_guard.key).equals(keys)) {
                            values = dataBean.match_guard.translate;
                            break;
                        }
                    }
                    // Checked before other_small.
                    if (dataBean.match_small != null) {
                        if (getKey(dataBean.match_small.key).equals(keys)) {
                            values = dataBean.match_small.translate;
                            break;
                        }
                    }

                    // Shadows other_myPrediction whenever both carry the same key string.
                    if (dataBean.match_myPrediction != null) {
                        if (getKey(dataBean.match_myPrediction.key).equals(keys)) {
                            values = dataBean.match_myPrediction.translate;
                            break;
                        }
                    }
                    if (dataBean.match_exchange != null) {
                        if (getKey(dataBean.match_exchange.key).equals(keys)) {
                            values = dataBean.match_exchange.translate;
                            break;
                        }
                    }
                    if (dataBean.match_lossDraw != null) {
                        if (getKey(dataBean.match_lossDraw.key).equals(keys)) {
                            values = dataBean.match_lossDraw.translate;
                            break;
                        }
                    }

                    if (dataBean.match_winRate != null) {
                        if (getKey(dataBean.match_winRate.key).equals(keys)) {
                            values = dataBean.match_winRate.translate;
                            break;
                        }
                    }
                    // This key is requested by setData and by the reload in getValue for the
                    // header's pulling text, with the fallback "下拉可以刷新".
                    if (dataBean.match_pdtr != null) {
                        if (getKey(dataBean.match_pdtr.key).equals(keys)) {
                            values = dataBean.match_pdtr.translate;
                            break;
                        }
                    }
                    if (dataBean.match_chinese != null) {
                        if (getKey(dataBean.match_chinese.key).equals(keys)) {
                            values = dataBean.match_chinese.translate;
                            break;
                        }
                    }
                    if (dataBean.match_nofits != null) {
                        if (getKey(dataBean.match_nofits.key).equals(keys)) {
                            values = dataBean.match_nofits.translate;
                            break;
                        }
                    }
                    if (dataBean.match_endsDraw != null) {
                        if (getKey(dataBean.match_endsDraw.key).equals(keys)) {
                            values = dataBean.match_endsDraw.translate;
                            break;
                        }
                    }
                    if (dataBean.match_givePoints != null) {
                        if (getKey(dataBean.match_givePoints.key).equals(keys)) {
                            values = dataBean.match_givePoints.translate;
                            break;
                        }
                    }
                    if (dataBean.match_noLineup != null) {
                        if (getKey(dataBean.match_noLineup.key).equals(keys)) {
                            values = dataBean.match_noLineup.translate;
                            break;
                        }
                    }
                    if (dataBean.match_dangerousAttack != null) {
                        if (getKey(dataBean.match_dangerousAttack.key).equals(keys)) {
                            values = dataBean.match_dangerousAttack.translate;
                            break;
                        }
                    }
                    if (dataBean.match_bnltsw != null) {
                        if (getKey(dataBean.match_bnltsw.key).equals(keys)) {
                            values = dataBean.match_bnltsw.translate;
                            break;
                        }
                    }
                    if (dataBean.match_passSuccess != null) {
                        if (getKey(dataBean.match_passSuccess.key).equals(keys)) {
                            values = dataBean.match_passSuccess.translate;
                            break;
                        }
                    }
                    if (dataBean.match_remainPause != null) {
                        if (getKey(dataBean.match_remainPause.key).equals(keys)) {
                            values = dataBean.match_remainPause.translate;
                            break;
                        }
                    }
                    if (dataBean.match_hdydamittb != null) {
                        if (getKey(dataBean.match_hdydamittb.key).equals(keys)) {
                            values = dataBean.match_hdydamittb.translate;
                            break;
                        }
                    }
                    if (dataBean.match_noListYet != null) {
                        if (getKey(dataBean.match_noListYet.key).equals(keys)) {
                            values = dataBean.match_noListYet.translate;
                            break;
                        }
                    }
                    if (dataBean.match_aucoq != null) {
                        if (getKey(dataBean.match_aucoq.key).equals(keys)) {
                            values = dataBean.match_aucoq.translate;
                            break;
                        }
                    }
                    if (dataBean.match_lossWin != null) {
                        if (getKey(dataBean.match_lossWin.key).equals(keys)) {
                            values = dataBean.match_lossWin.translate;
                            break;
                        }
                    }
                    if (dataBean.match_sendOut != null) {
                        if (getKey(dataBean.match_sendOut.key).equals(keys)) {
                            values = dataBean.match_sendOut.translate;
                            break;
                        }
                    }
                    if (dataBean.match_shootRight != null) {
                        if (getKey(dataBean.match_shootRight.key).equals(keys)) {
                            values = dataBean.match_shootRight.translate;
                            break;
                        }
                    }
                    if (dataBean.match_ownGoal != null) {
                        if (getKey(dataBean.match_ownGoal.key).equals(keys)) {
                            values = dataBean.match_ownGoal.translate;
                            break;
                        }
                    }
                    if (dataBean.match_cgmtrabtb != null) {
                        if (getKey(dataBean.match_cgmtrabtb.key).equals(keys)) {
                            values = dataBean.match_cgmtrabtb.translate;
                            break;
                        }
                    }
                    if (dataBean.match_toBeAwarded != null) {
                        if (getKey(dataBean.match_toBeAwarded.key).equals(keys)) {
                            values = dataBean.match_toBeAwarded.translate;
                            break;
                        }
                    }
                    if (dataBean.match_initializingRoom != null) {
                        if (getKey(dataBean.match_initializingRoom.key).equals(keys)) {
                            values = dataBean.match_initializingRoom.translate;
                            break;
                        }
                    }
                    // Earlier than other_noteSheet in the chain.
                    if (dataBean.match_noteSheet != null) {
                        if (getKey(dataBean.match_noteSheet.key).equals(keys)) {
                            values = dataBean.match_noteSheet.translate;
                            break;
                        }
                    }
                    if (dataBean.match_cashed != null) {
                        if (getKey(dataBean.match_cashed.key).equals(keys)) {
                            values = dataBean.match_cashed.translate;
                            break;
                        }
                    }
                    // Precedes other_day, so a shared key resolves to this field.
                    if (dataBean.match_day != null) {
                        if (getKey(dataBean.match_day.key).equals(keys)) {
                            values = dataBean.match_day.translate;
                            break;
                        }
                    }
                    if (dataBean.match_noTextData != null) {
                        if (getKey(dataBean.match_noTextData.key).equals(keys)) {
                            values = dataBean.match_noTextData.translate;
                            break;
                        }
                    }
                    if (dataBean.match_maxNum != null) {
                        if (getKey(dataBean.match_maxNum.key).equals(keys)) {
                            values = dataBean.match_maxNum.translate;
                            break;
                        }
                    }
                    if (dataBean.match_data != null) {
                        if (getKey(dataBean.match_data.key).equals(keys)) {
                            values = dataBean.match_data.translate;
                            break;
                        }
                    }
                    if (dataBean.match_projectionScreen != null) {
                        if (getKey(dataBean.match_projectionScreen.key).equals(keys)) {
                            values = dataBean.match_projectionScreen.translate;
                            break;
                        }
                    }
                    if (dataBean.match_betNow != null) {
                        if (getKey(dataBean.match_betNow.key).equals(keys)) {
                            values = dataBean.match_betNow.translate;
                            break;
                        }
                    }
                    if (dataBean.match_tgitg != null) {
                        if (getKey(dataBean.match_tgitg.key).equals(keys)) {
                            values = dataBean.match_tgitg.translate;
                            break;
                        }
                    }
                    // Answers before other_assists.
                    if (dataBean.match_assists != null) {
                        if (getKey(dataBean.match_assists.key).equals(keys)) {
                            values = dataBean.match_assists.translate;
                            break;
                        }
                    }
                    if (dataBean.match_date != null) {
                        if (getKey(dataBean.match_date.key).equals(keys)) {
                            values = dataBean.match_date.translate;
                            break;
                        }
                    }
                    // Second of the three total fields: it loses a shared key to index_total above
                    // and beats other_total below.
                    if (dataBean.match_total != null) {
                        if (getKey(dataBean.match_total.key).equals(keys)) {
                            values = dataBean.match_total.translate;
                            break;
                        }
                    }
                    if (dataBean.match_goalTotal != null) {
                        if (getKey(dataBean.match_goalTotal.key).equals(keys)) {
                            values = dataBean.match_goalTotal.translate;
                            break;
                        }
                    }
                    if (dataBean.match_cource != null) {
                        if (getKey(dataBean.match_cource.key).equals(keys)) {
                            values = dataBean.match_cource.translate;
                            break;
                        }
                    }
                    if (dataBean.match_Sas != null) {
                        if (getKey(dataBean.match_Sas.key).equals(keys)) {
                            values = dataBean.match_Sas.translate;
                            break;
                        }
                    }
                    if (dataBean.match_animation != null) {
                        if (getKey(dataBean.match_animation.key).equals(keys)) {
                            values = dataBean.match_animation.translate;
                            break;
                        }
                    }
                    if (dataBean.match_match != null) {
                        if (getKey(dataBean.match_match.key).equals(keys)) {
                            values = dataBean.match_match.translate;
                            break;
                        }
                    }
                    if (dataBean.match_connectRoom != null) {
                        if (getKey(dataBean.match_connectRoom.key).equals(keys)) {
                            values = dataBean.match_connectRoom.translate;
                            break;
                        }
                    }
                    if (dataBean.match_nearlyTenGames != null) {
                        if (getKey(dataBean.match_nearlyTenGames.key).equals(keys)) {
                            values = dataBean.match_nearlyTenGames.translate;
                            break;
                        }
                    }
                    if (dataBean.match_totalScore != null) {
                        if (getKey(dataBean.match_totalScore.key).equals(keys)) {
                            values = dataBean.match_totalScore.translate;
                            break;
                        }
                    }
                    if (dataBean.match_winWin != null) {
                        if (getKey(dataBean.match_winWin.key).equals(keys)) {
                            values = dataBean.match_winWin.translate;
                            break;
                        }
                    }
                    if (dataBean.match_qiumi != null) {
                        if (getKey(dataBean.match_qiumi.key).equals(keys)) {
                            values = dataBean.match_qiumi.translate;
                            break;
                        }
                    }
                    if (dataBean.match_lossLoss != null) {
                        if (getKey(dataBean.match_lossLoss.key).equals(keys)) {
                            values = dataBean.match_lossLoss.translate;
                            break;
                        }
                    }
                    if (dataBean.match_sccbe != null) {
                        if (getKey(dataBean.match_sccbe.key).equals(keys)) {
                            values = dataBean.match_sccbe.translate;
                            break;
                        }
                    }
                    if (dataBean.match_nocsitg != null) {
                        if (getKey(dataBean.match_nocsitg.key).equals(keys)) {
                            values = dataBean.match_nocsitg.translate;
                            break;
                        }
                    }
                    if (dataBean.match_tyaor != null) {
                        if (getKey(dataBean.match_tyaor.key).equals(keys)) {
                            values = dataBean.match_tyaor.translate;
                            break;
                        }
                    }
                    if (dataBean.match_noForecastData != null) {
                        if (getKey(dataBean.match_noForecastData.key).equals(keys)) {
                            values = dataBean.match_noForecastData.translate;
                            break;
                        }
                    }
                    if (dataBean.match_FreeScore != null) {
                        if (getKey(dataBean.match_FreeScore.key).equals(keys)) {
                            values = dataBean.match_FreeScore.translate;
                            break;
                        }
                    }
                    if (dataBean.match_yndatucr != null) {
                        if (getKey(dataBean.match_yndatucr.key).equals(keys)) {
                            values = dataBean.match_yndatucr.translate;
                            break;
                        }
                    }
                    if (dataBean.match_getGoal != null) {
                        if (getKey(dataBean.match_getGoal.key).equals(keys)) {
                            values = dataBean.match_getGoal.translate;
                            break;
                        }
                    }
                    if (dataBean.match_downloadBubbleApp != null) {
                        if (getKey(dataBean.match_downloadBubbleApp.key).equals(keys)) {
                            values = dataBean.match_downloadBubbleApp.translate;
                            break;
                        }
                    }
                    if (dataBean.match_allin != null) {
                        if (getKey(dataBean.match_allin.key).equals(keys)) {
                            values = dataBean.match_allin.translate;
                            break;
                        }
                    }
                    // Checked ahead of other_win.
                    if (dataBean.match_win != null) {
                        if (getKey(dataBean.match_win.key).equals(keys)) {
                            values = dataBean.match_win.translate;
                            break;
                        }
                    }
                    if (dataBean.match_welcomeStudio != null) {
                        if (getKey(dataBean.match_welcomeStudio.key).equals(keys)) {
                            values = dataBean.match_welcomeStudio.translate;
                            break;
                        }
                    }
                    if (dataBean.match_shootDeviation != null) {
                        if (getKey(dataBean.match_shootDeviation.key).equals(keys)) {
                            values = dataBean.match_shootDeviation.translate;
                            break;
                        }
                    }
                    // Only reached for a key when index_standardDef, earlier in the chain, did not
                    // already match it in the same bean.
                    if (dataBean.match_standardDef != null) {
                        if (getKey(dataBean.match_standardDef.key).equals(keys)) {
                            values = dataBean.match_standardDef.translate;
                            break;
                        }
                    }
                    if (dataBean.match_averageValue != null) {
                        if (getKey(dataBean.match_averageValue.key).equals(keys)) {
                            values = dataBean.match_averageValue.translate;
                            break;
                        }
                    }
                    if (dataBean.match_notAtAll != null) {
                        if (getKey(dataBean.match_notAtAll.key).equals(keys)) {
                            values = dataBean.match_notAtAll.translate;
                            break;
                        }
                    }
                    // The first of three myOrder fields, with center_myOrder and other_myOrder
                    // following. The earliest one carrying the requested key wins.
                    if (dataBean.match_myOrder != null) {
                        if (getKey(dataBean.match_myOrder.key).equals(keys)) {
                            values = dataBean.match_myOrder.translate;
                            break;
                        }
                    }
                    if (dataBean.match_noInformation != null) {
                        if (getKey(dataBean.match_noInformation.key).equals(keys)) {
                            values = dataBean.match_noInformation.translate;
                            break;
                        }
                    }
                    if (dataBean.match_downloadNow != null) {
                        if (getKey(dataBean.match_downloadNow.key).equals(keys)) {
                            values = dataBean.match_downloadNow.translate;
                            break;
                        }
                    }
                    if (dataBean.match_confrontationHis != null) {
                        if (getKey(dataBean.match_confrontationHis.key).equals(keys)) {
                            values = dataBean.match_confrontationHis.translate;
                            break;
                        }
                    }
                    if (dataBean.match_halfAllResult != null) {
                        if (getKey(dataBean.match_halfAllResult.key).equals(keys)) {
                            values = dataBean.match_halfAllResult.translate;
                            break;
                        }
                    }
                    if (dataBean.match_daff != null) {
                        if (getKey(dataBean.match_daff.key).equals(keys)) {
                            values = dataBean.match_daff.translate;
                            break;
                        }
                    }
                    if (dataBean.match_confrontation != null) {
                        if (getKey(dataBean.match_confrontation.key).equals(keys)) {
                            values = dataBean.match_confrontation.translate;
                            break;
                        }
                    }
                    // Earlier than other_welcome, so it answers for any key the two share.
                    if (dataBean.match_welcome != null) {
                        if (getKey(dataBean.match_welcome.key).equals(keys)) {
                            values = dataBean.match_welcome.translate;
                            break;
                        }
                    }
                    if (dataBean.match_soundWaves != null) {
                        if (getKey(dataBean.match_soundWaves.key).equals(keys)) {
                            values = dataBean.match_soundWaves.translate;
                            break;
                        }
                    }
                    // Precedes other_big in the chain.
                    if (dataBean.match_big != null) {
                        if (getKey(dataBean.match_big.key).equals(keys)) {
                            values = dataBean.match_big.translate;
                            break;
                        }
                    }
                    if (dataBean.match_tifm != null) {
                        if (getKey(dataBean.match_tifm.key).equals(keys)) {
                            values = dataBean.match_tifm.translate;
                            break;
                        }
                    }
                    // Checked before other_ball.
                    if (dataBean.match_ball != null) {
                        if (getKey(dataBean.match_ball.key).equals(keys)) {
                            values = dataBean.match_ball.translate;
                            break;
                        }
                    }
                    if (dataBean.match_operationSuccessful != null) {
                        if (getKey(dataBean.match_operationSuccessful.key).equals(keys)) {
                            values = dataBean.match_operationSuccessful.translate;
                            break;
                        }
                    }
                    if (dataBean.match_seasonGoalDistribution != null) {
                        if (getKey(dataBean.match_seasonGoalDistribution.key).equals(keys)) {
                            values = dataBean.match_seasonGoalDistribution.translate;
                            break;
                        }
                    }
                    if (dataBean.match_noSpeaking != null) {
                        if (getKey(dataBean.match_noSpeaking.key).equals(keys)) {
                            values = dataBean.match_noSpeaking.translate;
                            break;
                        }
                    }
                    // Shadows other_noData for a shared key.
                    if (dataBean.match_noData != null) {
                        if (getKey(dataBean.match_noData.key).equals(keys)) {
                            values = dataBean.match_noData.translate;
                            break;
                        }
                    }
                    if (dataBean.match_company != null) {
                        if (getKey(dataBean.match_company.key).equals(keys)) {
                            values = dataBean.match_company.translate;
                            break;
                        }
                    }
                    if (dataBean.match_permissionSpeak != null) {
                        if (getKey(dataBean.match_permissionSpeak.key).equals(keys)) {
                            values = dataBean.match_permissionSpeak.translate;
                            break;
                        }
                    }
                    if (dataBean.match_excellentSuccess != null) {
                        if (getKey(dataBean.match_excellentSuccess.key).equals(keys)) {
                            values = dataBean.match_excellentSuccess.translate;
                            break;
                        }
                    }
                    if (dataBean.match_bluRay != null) {
                        if (getKey(dataBean.match_bluRay.key).equals(keys)) {
                            values = dataBean.match_bluRay.translate;
                            break;
                        }
                    }
                    if (dataBean.match_selectAdvertising != null) {
                        if (getKey(dataBean.match_selectAdvertising.key).equals(keys)) {
                            values = dataBean.match_selectAdvertising.translate;
                            break;
                        }
                    }
                    // Loses to index_notYet above whenever both carry the same key string.
                    if (dataBean.match_notYet != null) {
                        if (getKey(dataBean.match_notYet.key).equals(keys)) {
                            values = dataBean.match_notYet.translate;
                            break;
                        }
                    }
                    if (dataBean.match_hour != null) {
                        if (getKey(dataBean.match_hour.key).equals(keys)) {
                            values = dataBean.match_hour.translate;
                            break;
                        }
                    }
                    if (dataBean.match_teiup != null) {
                        if (getKey(dataBean.match_teiup.key).equals(keys)) {
                            values = dataBean.match_teiup.translate;
                            break;
                        }
                    }
                    if (dataBean.match_corner != null) {
                        if (getKey(dataBean.match_corner.key).equals(keys)) {
                            values = dataBean.match_corner.translate;
                            break;
                        }
                    }
                    if (dataBean.match_getSoundWare != null) {
                        if (getKey(dataBean.match_getSoundWare.key).equals(keys)) {
                            values = dataBean.match_getSoundWare.translate;
                            break;
                        }
                    }
                    if (dataBean.match_WinEvenLose != null) {
                        if (getKey(dataBean.match_WinEvenLose.key).equals(keys)) {
                            values = dataBean.match_WinEvenLose.translate;
                            break;
                        }
                    }
                    if (dataBean.match_recentCource != null) {
                        if (getKey(dataBean.match_recentCource.key).equals(keys)) {
                            values = dataBean.match_recentCource.translate;
                            break;
                        }
                    }
                    if (dataBean.match_yellowCard != null) {
                        if (getKey(dataBean.match_yellowCard.key).equals(keys)) {
                            values = dataBean.match_yellowCard.translate;
                            break;
                        }
                    }
                    if (dataBean.match_dauv != null) {
                        if (getKey(dataBean.match_dauv.key).equals(keys)) {
                            values = dataBean.match_dauv.translate;
                            break;
                        }
                    }
                    if (dataBean.match_brokenBall != null) {
                        if (getKey(dataBean.match_brokenBall.key).equals(keys)) {
                            values = dataBean.match_brokenBall.translate;
                            break;
                        }
                    }
                    if (dataBean.match_shootDirect != null) {
                        if (getKey(dataBean.match_shootDirect.key).equals(keys)) {
                            values = dataBean.match_shootDirect.translate;
                            break;
                        }
                    }
                    if (dataBean.match_concede != null) {
                        if (getKey(dataBean.match_concede.key).equals(keys)) {
                            values = dataBean.match_concede.translate;
                            break;
                        }
                    }
                    if (dataBean.match_sjtcr != null) {
                        if (getKey(dataBean.match_sjtcr.key).equals(keys)) {
                            values = dataBean.match_sjtcr.translate;
                            break;
                        }
                    }
                    // Checked before other_awayTeam.
                    if (dataBean.match_awayTeam != null) {
                        if (getKey(dataBean.match_awayTeam.key).equals(keys)) {
                            values = dataBean.match_awayTeam.translate;
                            break;
                        }
                    }
                    if (dataBean.match_contrast != null) {
                        if (getKey(dataBean.match_contrast.key).equals(keys)) {
                            values = dataBean.match_contrast.translate;
                            break;
                        }
                    }
                    if (dataBean.match_near != null) {
                        if (getKey(dataBean.match_near.key).equals(keys)) {
                            values = dataBean.match_near.translate;
                            break;
                        }
                    }
                    if (dataBean.match_tootg != null) {
                        if (getKey(dataBean.match_tootg.key).equals(keys)) {
                            values = dataBean.match_tootg.translate;
                            break;
                        }
                    }
                    if (dataBean.match_bettingItem != null) {
                        if (getKey(dataBean.match_bettingItem.key).equals(keys)) {
                            values = dataBean.match_bettingItem.translate;
                            break;
                        }
                    }
                    if (dataBean.match_wfic != null) {
                        if (getKey(dataBean.match_wfic.key).equals(keys)) {
                            values = dataBean.match_wfic.translate;
                            break;
                        }
                    }
                    if (dataBean.match_DownloadUnlimited != null) {
                        if (getKey(dataBean.match_DownloadUnlimited.key).equals(keys)) {
                            values = dataBean.match_DownloadUnlimited.translate;
                            break;
                        }
                    }
                    if (dataBean.match_number != null) {
                        if (getKey(dataBean.match_number.key).equals(keys)) {
                            values = dataBean.match_number.translate;
                            break;
                        }
                    }
                    if (dataBean.match_fullCourtPer != null) {
                        if (getKey(dataBean.match_fullCourtPer.key).equals(keys)) {
                            values = dataBean.match_fullCourtPer.translate;
                            break;
                        }
                    }
                    // Precedes other_homeTeam for any shared key.
                    if (dataBean.match_homeTeam != null) {
                        if (getKey(dataBean.match_homeTeam.key).equals(keys)) {
                            values = dataBean.match_homeTeam.translate;
                            break;
                        }
                    }
                    if (dataBean.match_fieldConfrontation != null) {
                        if (getKey(dataBean.match_fieldConfrontation.key).equals(keys)) {
                            values = dataBean.match_fieldConfrontation.translate;
                            break;
                        }
                    }
                    if (dataBean.match_goalDistribution != null) {
                        if (getKey(dataBean.match_goalDistribution.key).equals(keys)) {
                            values = dataBean.match_goalDistribution.translate;
                            break;
                        }
                    }
                    if (dataBean.match_penaltyMissd != null) {
                        if (getKey(dataBean.match_penaltyMissd.key).equals(keys)) {
                            values = dataBean.match_penaltyMissd.translate;
                            break;
                        }
                    }
                    if (dataBean.match_noLiveDate != null) {
                        if (getKey(dataBean.match_noLiveDate.key).equals(keys)) {
                            values = dataBean.match_noLiveDate.translate;
                            break;
                        }
                    }
                    if (dataBean.match_sameHomeAndAway != null) {
                        if (getKey(dataBean.match_sameHomeAndAway.key).equals(keys)) {
                            values = dataBean.match_sameHomeAndAway.translate;
                            break;
                        }
                    }
                    if (dataBean.match_threePointScore != null) {
                        if (getKey(dataBean.match_threePointScore.key).equals(keys)) {
                            values = dataBean.match_threePointScore.translate;
                            break;
                        }
                    }
                    if (dataBean.match_double != null) {
                        if (getKey(dataBean.match_double.key).equals(keys)) {
                            values = dataBean.match_double.translate;
                            break;
                        }
                    }
                    if (dataBean.match_gcra != null) {
                        if (getKey(dataBean.match_gcra.key).equals(keys)) {
                            values = dataBean.match_gcra.translate;
                            break;
                        }
                    }
                    if (dataBean.match_extricate != null) {
                        if (getKey(dataBean.match_extricate.key).equals(keys)) {
                            values = dataBean.match_extricate.translate;
                            break;
                        }
                    }
                    if (dataBean.match_selectAll != null) {
                        if (getKey(dataBean.match_selectAll.key).equals(keys)) {
                            values = dataBean.match_selectAll.translate;
                            break;
                        }
                    }
                    if (dataBean.match_mall != null) {
                        if (getKey(dataBean.match_mall.key).equals(keys)) {
                            values = dataBean.match_mall.translate;
                            break;
                        }
                    }
                    if (dataBean.match_penaltyKick != null) {
                        if (getKey(dataBean.match_penaltyKick.key).equals(keys)) {
                            values = dataBean.match_penaltyKick.translate;
                            break;
                        }
                    }
                    if (dataBean.match_confirm != null) {
                        if (getKey(dataBean.match_confirm.key).equals(keys)) {
                            values = dataBean.match_confirm.translate;
                            break;
                        }
                    }
                    if (dataBean.match_receive != null) {
                        if (getKey(dataBean.match_receive.key).equals(keys)) {
                            values = dataBean.match_receive.translate;
                            break;
                        }
                    }
                    // index_close, earlier in the chain, wins a shared key over this field.
                    if (dataBean.match_close != null) {
                        if (getKey(dataBean.match_close.key).equals(keys)) {
                            values = dataBean.match_close.translate;
                            break;
                        }
                    }
                    // Answers before other_fullCourt.
                    if (dataBean.match_fullCourt != null) {
                        if (getKey(dataBean.match_fullCourt.key).equals(keys)) {
                            values = dataBean.match_fullCourt.translate;
                            break;
                        }
                    }
                    if (dataBean.match_lineup != null) {
                        if (getKey(dataBean.match_lineup.key).equals(keys)) {
                            values = dataBean.match_lineup.translate;
                            break;
                        }
                    }
                    if (dataBean.match_manager != null) {
                        if (getKey(dataBean.match_manager.key).equals(keys)) {
                            values = dataBean.match_manager.translate;
                            break;
                        }
                    }
                    if (dataBean.match_playBallWebsite != null) {
                        if (getKey(dataBean.match_playBallWebsite.key).equals(keys)) {
                            values = dataBean.match_playBallWebsite.translate;
                            break;
                        }
                    }
                    if (dataBean.match_chart != null) {
                        if (getKey(dataBean.match_chart.key).equals(keys)) {
                            values = dataBean.match_chart.translate;
                            break;
                        }
                    }
                    if (dataBean.match_ranking != null) {
                        if (getKey(dataBean.match_ranking.key).equals(keys)) {
                            values = dataBean.match_ranking.translate;
                            break;
                        }
                    }
                    if (dataBean.match_aliycpitf != null) {
                        if (getKey(dataBean.match_aliycpitf.key).equals(keys)) {
                            values = dataBean.match_aliycpitf.translate;
                            break;
                        }
                    }
                    if (dataBean.match_ycratal != null) {
                        if (getKey(dataBean.match_ycratal.key).equals(keys)) {
                            values = dataBean.match_ycratal.translate;
                            break;
                        }
                    }
                    if (dataBean.match_billCharge != null) {
                        if (getKey(dataBean.match_billCharge.key).equals(keys)) {
                            values = dataBean.match_billCharge.translate;
                            break;
                        }
                    }
                    // match_odds and match_odds1 are separate fields, each compared on its own
                    // stored key.
                    if (dataBean.match_odds1 != null) {
                        if (getKey(dataBean.match_odds1.key).equals(keys)) {
                            values = dataBean.match_odds1.translate;
                            break;
                        }
                    }
                    if (dataBean.match_orderTime != null) {
                        if (getKey(dataBean.match_orderTime.key).equals(keys)) {
                            values = dataBean.match_orderTime.translate;
                            break;
                        }
                    }
                    if (dataBean.match_surplus != null) {
                        if (getKey(dataBean.match_surplus.key).equals(keys)) {
                            values = dataBean.match_surplus.translate;
                            break;
                        }
                    }
                    if (dataBean.match_basketballPer != null) {
                        if (getKey(dataBean.match_basketballPer.key).equals(keys)) {
                            values = dataBean.match_basketballPer.translate;
                            break;
                        }
                    }
                    if (dataBean.match_replace != null) {
                        if (getKey(dataBean.match_replace.key).equals(keys)) {
                            values = dataBean.match_replace.translate;
                            break;
                        }
                    }
                    if (dataBean.match_telephoneCharges != null) {
                        if (getKey(dataBean.match_telephoneCharges.key).equals(keys)) {
                            values = dataBean.match_telephoneCharges.translate;
                            break;
                        }
                    }
                    if (dataBean.match_count != null) {
                        if (getKey(dataBean.match_count.key).equals(keys)) {
                            values = dataBean.match_count.translate;
                            break;
                        }
                    }
                    // Checked ahead of other_letTheBallTie.
                    if (dataBean.match_letTheBallTie != null) {
                        if (getKey(dataBean.match_letTheBallTie.key).equals(keys)) {
                            values = dataBean.match_letTheBallTie.translate;
                            break;
                        }
                    }
                    // Reached only if index_highDef, the first check, did not already match the
                    // requested key in this bean.
                    if (dataBean.match_highDef != null) {
                        if (getKey(dataBean.match_highDef.key).equals(keys)) {
                            values = dataBean.match_highDef.translate;
                            break;
                        }
                    }
                    if (dataBean.match_ycravtllf != null) {
                        if (getKey(dataBean.match_ycravtllf.key).equals(keys)) {
                            values = dataBean.match_ycravtllf.translate;
                            break;
                        }
                    }
                    if (dataBean.match_referee != null) {
                        if (getKey(dataBean.match_referee.key).equals(keys)) {
                            values = dataBean.match_referee.translate;
                            break;
                        }
                    }
                    if (dataBean.match_qiuwang != null) {
                        if (getKey(dataBean.match_qiuwang.key).equals(keys)) {
                            values = dataBean.match_qiuwang.translate;
                            break;
                        }
                    }
                    if (dataBean.match_result != null) {
                        if (getKey(dataBean.match_result.key).equals(keys)) {
                            values = dataBean.match_result.translate;
                            break;
                        }
                    }
                    if (dataBean.match_textLive != null) {
                        if (getKey(dataBean.match_textLive.key).equals(keys)) {
                            values = dataBean.match_textLive.translate;
                            break;
                        }
                    }
                    if (dataBean.match_isi != null) {
                        if (getKey(dataBean.match_isi.key).equals(keys)) {
                            values = dataBean.match_isi.translate;
                            break;
                        }
                    }
                    // Precedes other_homeWin in the chain.
                    if (dataBean.match_homeWin != null) {
                        if (getKey(dataBean.match_homeWin.key).equals(keys)) {
                            values = dataBean.match_homeWin.translate;
                            break;
                        }
                    }
                    if (dataBean.match_flatPlate != null) {
                        if (getKey(dataBean.match_flatPlate.key).equals(keys)) {
                            values = dataBean.match_flatPlate.translate;
                            break;
                        }
                    }
                    if (dataBean.match_footballPer != null) {
                        if (getKey(dataBean.match_footballPer.key).equals(keys)) {
                            values = dataBean.match_footballPer.translate;
                            break;
                        }
                    }
                    if (dataBean.match_FreeRate != null) {
                        if (getKey(dataBean.match_FreeRate.key).equals(keys)) {
                            values = dataBean.match_FreeRate.translate;
                            break;
                        }
                    }
                    if (dataBean.match_groupManage != null) {
                        if (getKey(dataBean.match_groupManage.key).equals(keys)) {
                            values = dataBean.match_groupManage.translate;
                            break;
                        }
                    }
                    if (dataBean.match_player != null) {
                        if (getKey(dataBean.match_player.key).equals(keys)) {
                            values = dataBean.match_player.translate;
                            break;
                        }
                    }
                    if (dataBean.match_goPlayNow != null) {
                        if (getKey(dataBean.match_goPlayNow.key).equals(keys)) {
                            values = dataBean.match_goPlayNow.translate;
                            break;
                        }
                    }
                    if (dataBean.match_noImportantEVents != null) {
                        if (getKey(dataBean.match_noImportantEVents.key).equals(keys)) {
                            values = dataBean.match_noImportantEVents.translate;
                            break;
                        }
                    }
                    if (dataBean.match_firstlineup != null) {
                        if (getKey(dataBean.match_firstlineup.key).equals(keys)) {
                            values = dataBean.match_firstlineup.translate;
                            break;
                        }
                    }
                    // This key is requested by setData and by the reload in getValue for the
                    // header's finished text, with the fallback "刷新完成".
                    if (dataBean.match_reflushSuccess != null) {
                        if (getKey(dataBean.match_reflushSuccess.key).equals(keys)) {
                            values = dataBean.match_reflushSuccess.translate;
                            break;
                        }
                    }
                    if (dataBean.match_position != null) {
                        if (getKey(dataBean.match_position.key).equals(keys)) {
                            values = dataBean.match_position.translate;
                            break;
                        }
                    }
                    if (dataBean.match_playWay != null) {
                        if (getKey(dataBean.match_playWay.key).equals(keys)) {
                            values = dataBean.match_playWay.translate;
                            break;
                        }
                    }
                    if (dataBean.match_operationFailed != null) {
                        if (getKey(dataBean.match_operationFailed.key).equals(keys)) {
                            values = dataBean.match_operationFailed.translate;
                            break;
                        }
                    }
                    // Checked ahead of other_alreadyCast.
                    if (dataBean.match_alreadyCast != null) {
                        if (getKey(dataBean.match_alreadyCast.key).equals(keys)) {
                            values = dataBean.match_alreadyCast.translate;
                            break;
                        }
                    }
                    if (dataBean.match_lookWelfare != null) {
                        if (getKey(dataBean.match_lookWelfare.key).equals(keys)) {
                            values = dataBean.match_lookWelfare.translate;
                            break;
                        }
                    }
                    if (dataBean.match_threatPass != null) {
                        if (getKey(dataBean.match_threatPass.key).equals(keys)) {
                            values = dataBean.match_threatPass.translate;
                            break;
                        }
                    }
                    if (dataBean.match_qiuling != null) {
                        if (getKey(dataBean.match_qiuling.key).equals(keys)) {
                            values = dataBean.match_qiuling.translate;
                            break;
                        }
                    }
                    if (dataBean.match_aabf != null) {
                        if (getKey(dataBean.match_aabf.key).equals(keys)) {
                            values = dataBean.match_aabf.translate;
                            break;
                        }
                    }
                    if (dataBean.match_piece != null) {
                        if (getKey(dataBean.match_piece.key).equals(keys)) {
                            values = dataBean.match_piece.translate;
                            break;
                        }
                    }
                    // Loses a shared key to index_info, which is checked much earlier.
                    if (dataBean.match_info != null) {
                        if (getKey(dataBean.match_info.key).equals(keys)) {
                            values = dataBean.match_info.translate;
                            break;
                        }
                    }
                    if (dataBean.match_second != null) {
                        if (getKey(dataBean.match_second.key).equals(keys)) {
                            values = dataBean.match_second.translate;
                            break;
                        }
                    }
                    if (dataBean.match_survey != null) {
                        if (getKey(dataBean.match_survey.key).equals(keys)) {
                            values = dataBean.match_survey.translate;
                            break;
                        }
                    }
                    if (dataBean.match_ctrlb != null) {
                        if (getKey(dataBean.match_ctrlb.key).equals(keys)) {
                            values = dataBean.match_ctrlb.translate;
                            break;
                        }
                    }
                    if (dataBean.match_reason != null) {
                        if (getKey(dataBean.match_reason.key).equals(keys)) {
                            values = dataBean.match_reason.translate;
                            break;
                        }
                    }
                    if (dataBean.match_captain != null) {
                        if (getKey(dataBean.match_captain.key).equals(keys)) {
                            values = dataBean.match_captain.translate;
                            break;
                        }
                    }
                    if (dataBean.match_pca != null) {
                        if (getKey(dataBean.match_pca.key).equals(keys)) {
                            values = dataBean.match_pca.translate;
                            break;
                        }
                    }
                    if (dataBean.match_returnRate != null) {
                        if (getKey(dataBean.match_returnRate.key).equals(keys)) {
                            values = dataBean.match_returnRate.translate;
                            break;
                        }
                    }
                    // Precedes other_awayWin for a shared key string.
                    if (dataBean.match_awayWin != null) {
                        if (getKey(dataBean.match_awayWin.key).equals(keys)) {
                            values = dataBean.match_awayWin.translate;
                            break;
                        }
                    }
                    if (dataBean.match_pcaggam != null) {
                        if (getKey(dataBean.match_pcaggam.key).equals(keys)) {
                            values = dataBean.match_pcaggam.translate;
                            break;
                        }
                    }
                    if (dataBean.match_importantEvent != null) {
                        if (getKey(dataBean.match_importantEvent.key).equals(keys)) {
                            values = dataBean.match_importantEvent.translate;
                            break;
                        }
                    }
                    // Checked before center_anchor, so this field answers any key the two share.
                    if (dataBean.match_anchor != null) {
                        if (getKey(dataBean.match_anchor.key).equals(keys)) {
                            values = dataBean.match_anchor.translate;
                            break;
                        }
                    }
                    if (dataBean.match_lowerBubble != null) {
                        if (getKey(dataBean.match_lowerBubble.key).equals(keys)) {
                            values = dataBean.match_lowerBubble.translate;
                            break;
                        }
                    }
                    if (dataBean.match_integral != null) {
                        if (getKey(dataBean.match_integral.key).equals(keys)) {
                            values = dataBean.match_integral.translate;
                            break;
                        }
                    }
                    if (dataBean.match_competition != null) {
                        if (getKey(dataBean.match_competition.key).equals(keys)) {
                            values = dataBean.match_competition.translate;
                            break;
                        }
                    }
                    if (dataBean.match_itbispwpftl != null) {
                        if (getKey(dataBean.match_itbispwpftl.key).equals(keys)) {
                            values = dataBean.match_itbispwpftl.translate;
                            break;
                        }
                    }
                    // Earlier than other_score in the chain.
                    if (dataBean.match_score != null) {
                        if (getKey(dataBean.match_score.key).equals(keys)) {
                            values = dataBean.match_score.translate;
                            break;
                        }
                    }
                    if (dataBean.match_contactMe != null) {
                        if (getKey(dataBean.match_contactMe.key).equals(keys)) {
                            values = dataBean.match_contactMe.translate;
                            break;
                        }
                    }
                    if (dataBean.match_topsl != null) {
                        if (getKey(dataBean.match_topsl.key).equals(keys)) {
                            values = dataBean.match_topsl.translate;
                            break;
                        }
                    }
                    if (dataBean.match_list != null) {
                        if (getKey(dataBean.match_list.key).equals(keys)) {
                            values = dataBean.match_list.translate;
                            break;
                        }
                    }
                    if (dataBean.match_foulOff != null) {
                        if (getKey(dataBean.match_foulOff.key).equals(keys)) {
                            values = dataBean.match_foulOff.translate;
                            break;
                        }
                    }
                    if (dataBean.match_initialData != null) {
                        if (getKey(dataBean.match_initialData.key).equals(keys)) {
                            values = dataBean.match_initialData.translate;
                            break;
                        }
                    }
                    if (dataBean.match_drawWin != null) {
                        if (getKey(dataBean.match_drawWin.key).equals(keys)) {
                            values = dataBean.match_drawWin.translate;
                            break;
                        }
                    }
                    // The center_ entries begin here. They follow every match_ check, so a center_
                    // field only wins a key that no index_ or match_ field in the same bean
                    // already matched.
                    if (dataBean.center_friend != null) {
                        if (getKey(dataBean.center_friend.key).equals(keys)) {
                            values = dataBean.center_friend.translate;
                            break;
                        }
                    }
                    if (dataBean.center_qqFriend != null) {
                        if (getKey(dataBean.center_qqFriend.key).equals(keys)) {
                            values = dataBean.center_qqFriend.translate;
                            break;
                        }
                    }
                    if (dataBean.center_level != null) {
                        if (getKey(dataBean.center_level.key).equals(keys)) {
                            values = dataBean.center_level.translate;
                            break;
                        }
                    }
                    if (dataBean.center_cooperation != null) {
                        if (getKey(dataBean.center_cooperation.key).equals(keys)) {
                            values = dataBean.center_cooperation.translate;
                            break;
                        }
                    }
                    if (dataBean.center_friendCircle != null) {
                        if (getKey(dataBean.center_friendCircle.key).equals(keys)) {
                            values = dataBean.center_friendCircle.translate;
                            break;
                        }
                    }
                    if (dataBean.center_opinion != null) {
                        if (getKey(dataBean.center_opinion.key).equals(keys)) {
                            values = dataBean.center_opinion.translate;
                            break;
                        }
                    }
                    if (dataBean.center_got != null) {
                        if (getKey(dataBean.center_got.key).equals(keys)) {
                            values = dataBean.center_got.translate;
                            break;
                        }
                    }
                    if (dataBean.center_task != null) {
                        if (getKey(dataBean.center_task.key).equals(keys)) {
                            values = dataBean.center_task.translate;
                            break;
                        }
                    }
                    if (dataBean.center_preview != null) {
                        if (getKey(dataBean.center_preview.key).equals(keys)) {
                            values = dataBean.center_preview.translate;
                            break;
                        }
                    }
                    // Sits between match_myOrder and other_myOrder, so it wins a shared key only
                    // when match_myOrder is absent from the bean or carries a different key.
                    if (dataBean.center_myOrder != null) {
                        if (getKey(dataBean.center_myOrder.key).equals(keys)) {
                            values = dataBean.center_myOrder.translate;
                            break;
                        }
                    }
                    // Checked before other_share.
                    if (dataBean.center_share != null) {
                        if (getKey(dataBean.center_share.key).equals(keys)) {
                            values = dataBean.center_share.translate;
                            break;
                        }
                    }
                    if (dataBean.center_center != null) {
                        if (getKey(dataBean.center_center.key).equals(keys)) {
                            values = dataBean.center_center.translate;
                            break;
                        }
                    }
                    if (dataBean.center_myYinlang != null) {
                        if (getKey(dataBean.center_myYinlang.key).equals(keys)) {
                            values = dataBean.center_myYinlang.translate;
                            break;
                        }
                    }
                    if (dataBean.center_signal != null) {
                        if (getKey(dataBean.center_signal.key).equals(keys)) {
                            values = dataBean.center_signal.translate;
                            break;
                        }
                    }
                    if (dataBean.center_sign != null) {
                        if (getKey(dataBean.center_sign.key).equals(keys)) {
                            values = dataBean.center_sign.translate;
                            break;
                        }
                    }
                    if (dataBean.center_logout != null) {
                        if (getKey(dataBean.center_logout.key).equals(keys)) {
                            values = dataBean.center_logout.translate;
                            break;
                        }
                    }
                    if (dataBean.center_contact != null) {
                        if (getKey(dataBean.center_contact.key).equals(keys)) {
                            values = dataBean.center_contact.translate;
                            break;
                        }
                    }
                    if (dataBean.center_chatFriend != null) {
                        if (getKey(dataBean.center_chatFriend.key).equals(keys)) {
                            values = dataBean.center_chatFriend.translate;
                            break;
                        }
                    }
                    if (dataBean.center_recruitmenting != null) {
                        if (getKey(dataBean.center_recruitmenting.key).equals(keys)) {
                            values = dataBean.center_recruitmenting.translate;
                            break;
                        }
                    }
                    if (dataBean.center_guess != null) {
                        if (getKey(dataBean.center_guess.key).equals(keys)) {
                            values = dataBean.center_guess.translate;
                            break;
                        }
                    }
                    // Precedes other_noLogin for any shared key string.
                    if (dataBean.center_noLogin != null) {
                        if (getKey(dataBean.center_noLogin.key).equals(keys)) {
                            values = dataBean.center_noLogin.translate;
                            break;
                        }
                    }
                    // Reached for a key only if match_anchor did not already match it.
                    if (dataBean.center_anchor != null) {
                        if (getKey(dataBean.center_anchor.key).equals(keys)) {
                            values = dataBean.center_anchor.translate;
                            break;
                        }
                    }
                    // The login_ entries begin here and are checked after all index_, match_ and
                    // center_ fields.
                    if (dataBean.login_previous != null) {
                        if (getKey(dataBean.login_previous.key).equals(keys)) {
                            values = dataBean.login_previous.translate;
                            break;
                        }
                    }
                    if (dataBean.login_phone != null) {
                        if (getKey(dataBean.login_phone.key).equals(keys)) {
                            values = dataBean.login_phone.translate;
                            break;
                        }
                    }
                    if (dataBean.login_autoRegister != null) {
                        if (getKey(dataBean.login_autoRegister.key).equals(keys)) {
                            values = dataBean.login_autoRegister.translate;
                            break;
                        }
                    }
                    if (dataBean.login_confirePassword != null) {
                        if (getKey(dataBean.login_confirePassword.key).equals(keys)) {
                            values = dataBean.login_confirePassword.translate;
                            break;
                        }
                    }
                    if (dataBean.login_agreement != null) {
                        if (getKey(dataBean.login_agreement.key).equals(keys)) {
                            values = dataBean.login_agreement.translate;
                            break;
                        }
                    }
                    if (dataBean.login_and != null) {
                        if (getKey(dataBean.login_and.key).equals(keys)) {
                            values = dataBean.login_and.translate;
                            break;
                        }
                    }
                    if (dataBean.login_registerLogin != null) {
                        if (getKey(dataBean.login_registerLogin.key).equals(keys)) {
                            values = dataBean.login_registerLogin.translate;
                            break;
                        }
                    }
                    if (dataBean.login_login != null) {
                        if (getKey(dataBean.login_login.key).equals(keys)) {
                            values = dataBean.login_login.translate;
                            break;
                        }
                    }
                    if (dataBean.login_password != null) {
                        if (getKey(dataBean.login_password.key).equals(keys)) {
                            values = dataBean.login_password.translate;
                            break;
                        }
                    }
                    if (dataBean.login_saveLogin != null) {
                        if (getKey(dataBean.login_saveLogin.key).equals(keys)) {
                            values = dataBean.login_saveLogin.translate;
                            break;
                        }
                    }
                    if (dataBean.login_next != null) {
                        if (getKey(dataBean.login_next.key).equals(keys)) {
                            values = dataBean.login_next.translate;
                            break;
                        }
                    }
                    if (dataBean.login_privacy != null) {
                        if (getKey(dataBean.login_privacy.key).equals(keys)) {
                            values = dataBean.login_privacy.translate;
                            break;
                        }
                    }
                    // Checked ahead of other_userLevel.
                    if (dataBean.login_userLevel != null) {
                        if (getKey(dataBean.login_userLevel.key).equals(keys)) {
                            values = dataBean.login_userLevel.translate;
                            break;
                        }
                    }
                    if (dataBean.login_agree != null) {
                        if (getKey(dataBean.login_agree.key).equals(keys)) {
                            values = dataBean.login_agree.translate;
                            break;
                        }
                    }
                    // The football status fields are checked in the order written, not in numeric
                    // order. Each compares its own stored key, so the order only decides the
                    // winner when two of them carry the same key string.
                    if (dataBean.fbMatch_status8 != null) {
                        if (getKey(dataBean.fbMatch_status8.key).equals(keys)) {
                            values = dataBean.fbMatch_status8.translate;
                            break;
                        }
                    }
                    if (dataBean.fbMatch_status9 != null) {
                        if (getKey(dataBean.fbMatch_status9.key).equals(keys)) {
                            values = dataBean.fbMatch_status9.translate;
                            break;
                        }
                    }
                    if (dataBean.fbMatch_status4 != null) {
                        if (getKey(dataBean.fbMatch_status4.key).equals(keys)) {
                            values = dataBean.fbMatch_status4.translate;
                            break;
                        }
                    }
                    if (dataBean.fbMatch_status5 != null) {
                        if (getKey(dataBean.fbMatch_status5.key).equals(keys)) {
                            values = dataBean.fbMatch_status5.translate;
                            break;
                        }
                    }
                    if (dataBean.fbMatch_status6 != null) {
                        if (getKey(dataBean.fbMatch_status6.key).equals(keys)) {
                            values = dataBean.fbMatch_status6.translate;
                            break;
                        }
                    }
                    if (dataBean.fbMatch_status7 != null) {
                        if (getKey(dataBean.fbMatch_status7.key).equals(keys)) {
                            values = dataBean.fbMatch_status7.translate;
                            break;
                        }
                    }
                    if (dataBean.fbMatch_status0 != null) {
                        if (getKey(dataBean.fbMatch_status0.key).equals(keys)) {
                            values = dataBean.fbMatch_status0.translate;
                            break;
                        }
                    }
                    if (dataBean.fbMatch_status12 != null) {
                        if (getKey(dataBean.fbMatch_status12.key).equals(keys)) {
                            values = dataBean.fbMatch_status12.translate;
                            break;
                        }
                    }
                    if (dataBean.fbMatch_status1 != null) {
                        if (getKey(dataBean.fbMatch_status1.key).equals(keys)) {
                            values = dataBean.fbMatch_status1.translate;
                            break;
                        }
                    }
                    if (dataBean.fbMatch_status11 != null) {
                        if (getKey(dataBean.fbMatch_status11.key).equals(keys)) {
                            values = dataBean.fbMatch_status11.translate;
                            break;
                        }
                    }
                    if (dataBean.fbMatch_status2 != null) {
                        if (getKey(dataBean.fbMatch_status2.key).equals(keys)) {
                            values = dataBean.fbMatch_status2.translate;
                            break;
                        }
                    }
                    if (dataBean.fbMatch_status3 != null) {
                        if (getKey(dataBean.fbMatch_status3.key).equals(keys)) {
                            values = dataBean.fbMatch_status3.translate;
                            break;
                        }
                    }
                    if (dataBean.fbMatch_status13 != null) {
                        if (getKey(dataBean.fbMatch_status13.key).equals(keys)) {
                            values = dataBean.fbMatch_status13.translate;
                            break;
                        }
                    }
                    if (dataBean.fbMatch_status10 != null) {
                        if (getKey(dataBean.fbMatch_status10.key).equals(keys)) {
                            values = dataBean.fbMatch_status10.translate;
                            break;
                        }
                    }
                    // The basketball statuses run 9 down to 0, then 1 and 10 to 15. As above, this
                    // ordering only matters when two fields share a key string.
                    if (dataBean.bbMatch_status9 != null) {
                        if (getKey(dataBean.bbMatch_status9.key).equals(keys)) {
                            values = dataBean.bbMatch_status9.translate;
                            break;
                        }
                    }
                    if (dataBean.bbMatch_status8 != null) {
                        if (getKey(dataBean.bbMatch_status8.key).equals(keys)) {
                            values = dataBean.bbMatch_status8.translate;
                            break;
                        }
                    }
                    if (dataBean.bbMatch_status7 != null) {
                        if (getKey(dataBean.bbMatch_status7.key).equals(keys)) {
                            values = dataBean.bbMatch_status7.translate;
                            break;
                        }
                    }
                    if (dataBean.bbMatch_status6 != null) {
                        if (getKey(dataBean.bbMatch_status6.key).equals(keys)) {
                            values = dataBean.bbMatch_status6.translate;
                            break;
                        }
                    }
                    if (dataBean.bbMatch_status5 != null) {
                        if (getKey(dataBean.bbMatch_status5.key).equals(keys)) {
                            values = dataBean.bbMatch_status5.translate;
                            break;
                        }
                    }
                    if (dataBean.bbMatch_status4 != null) {
                        if (getKey(dataBean.bbMatch_status4.key).equals(keys)) {
                            values = dataBean.bbMatch_status4.translate;
                            break;
                        }
                    }
                    if (dataBean.bbMatch_status3 != null) {
                        if (getKey(dataBean.bbMatch_status3.key).equals(keys)) {
                            values = dataBean.bbMatch_status3.translate;
                            break;
                        }
                    }
                    if (dataBean.bbMatch_status2 != null) {
                        if (getKey(dataBean.bbMatch_status2.key).equals(keys)) {
                            values = dataBean.bbMatch_status2.translate;
                            break;
                        }
                    }
                    if (dataBean.bbMatch_status0 != null) {
                        if (getKey(dataBean.bbMatch_status0.key).equals(keys)) {
                            values = dataBean.bbMatch_status0.translate;
                            break;
                        }
                    }
                    if (dataBean.bbMatch_status1 != null) {
                        if (getKey(dataBean.bbMatch_status1.key).equals(keys)) {
                            values = dataBean.bbMatch_status1.translate;
                            break;
                        }
                    }
                    if (dataBean.bbMatch_status10 != null) {
                        if (getKey(dataBean.bbMatch_status10.key).equals(keys)) {
                            values = dataBean.bbMatch_status10.translate;
                            break;
                        }
                    }
                    if (dataBean.bbMatch_status11 != null) {
                        if (getKey(dataBean.bbMatch_status11.key).equals(keys)) {
                            values = dataBean.bbMatch_status11.translate;
                            break;
                        }
                    }
                    if (dataBean.bbMatch_status12 != null) {
                        if (getKey(dataBean.bbMatch_status12.key).equals(keys)) {
                            values = dataBean.bbMatch_status12.translate;
                            break;
                        }
                    }
                    if (dataBean.bbMatch_status13 != null) {
                        if (getKey(dataBean.bbMatch_status13.key).equals(keys)) {
                            values = dataBean.bbMatch_status13.translate;
                            break;
                        }
                    }
                    if (dataBean.bbMatch_status14 != null) {
                        if (getKey(dataBean.bbMatch_status14.key).equals(keys)) {
                            values = dataBean.bbMatch_status14.translate;
                            break;
                        }
                    }
                    if (dataBean.bbMatch_status15 != null) {
                        if (getKey(dataBean.bbMatch_status15.key).equals(keys)) {
                            values = dataBean.bbMatch_status15.translate;
                            break;
                        }
                    }
                    // The three otherMatch_ status fields come after both status groups and before
                    // the other_ group.
                    if (dataBean.otherMatch_status1 != null) {
                        if (getKey(dataBean.otherMatch_status1.key).equals(keys)) {
                            values = dataBean.otherMatch_status1.translate;
                            break;
                        }
                    }
                    if (dataBean.otherMatch_status2 != null) {
                        if (getKey(dataBean.otherMatch_status2.key).equals(keys)) {
                            values = dataBean.otherMatch_status2.translate;
                            break;
                        }
                    }
                    if (dataBean.otherMatch_status3 != null) {
                        if (getKey(dataBean.otherMatch_status3.key).equals(keys)) {
                            values = dataBean.otherMatch_status3.translate;
                            break;
                        }
                    }
                    // The other_ group, the last in the chain, starts here. Any other_ field whose
                    // key string equals that of an earlier index_, match_, center_ or login_ field
                    // never wins that key within the same bean.
                    if (dataBean.other_forthDay != null) {
                        if (getKey(dataBean.other_forthDay.key).equals(keys)) {
                            values = dataBean.other_forthDay.translate;
                            break;
                        }
                    }
                    if (dataBean.other_exchangeMall != null) {
                        if (getKey(dataBean.other_exchangeMall.key).equals(keys)) {
                            values = dataBean.other_exchangeMall.translate;
                            break;
                        }
                    }
                    if (dataBean.other_getScore != null) {
                        if (getKey(dataBean.other_getScore.key).equals(keys)) {
                            values = dataBean.other_getScore.translate;
                            break;
                        }
                    }
                    if (dataBean.other_forecastRevenueList != null) {
                        if (getKey(dataBean.other_forecastRevenueList.key).equals(keys)) {
                            values = dataBean.other_forecastRevenueList.translate;
                            break;
                        }
                    }
                    if (dataBean.other_teamProfile != null) {
                        if (getKey(dataBean.other_teamProfile.key).equals(keys)) {
                            values = dataBean.other_teamProfile.translate;
                            break;
                        }
                    }
                    if (dataBean.other_receivedSuccess != null) {
                        if (getKey(dataBean.other_receivedSuccess.key).equals(keys)) {
                            values = dataBean.other_receivedSuccess.translate;
                            break;
                        }
                    }
                    if (dataBean.other_myInvitation != null) {
                        if (getKey(dataBean.other_myInvitation.key).equals(keys)) {
                            values = dataBean.other_myInvitation.translate;
                            break;
                        }
                    }
                    if (dataBean.other_profitLoss != null) {
                        if (getKey(dataBean.other_profitLoss.key).equals(keys)) {
                            values = dataBean.other_profitLoss.translate;
                            break;
                        }
                    }
                    // getEnDaeDay looks up this key when the weekday part is 星期六.
                    if (dataBean.other_saturday != null) {
                        if (getKey(dataBean.other_saturday.key).equals(keys)) {
                            values = dataBean.other_saturday.translate;
                            break;
                        }
                    }
                    // match_minute, checked earlier, answers a shared key before this field is
                    // reached.
                    if (dataBean.other_minute != null) {
                        if (getKey(dataBean.other_minute.key).equals(keys)) {
                            values = dataBean.other_minute.translate;
                            break;
                        }
                    }
                    // Shadowed by match_awayTeam for a shared key.
                    if (dataBean.other_awayTeam != null) {
                        if (getKey(dataBean.other_awayTeam.key).equals(keys)) {
                            values = dataBean.other_awayTeam.translate;
                            break;
                        }
                    }
                    // Reached for a key only if center_noLogin did not already match it.
                    if (dataBean.other_noLogin != null) {
                        if (getKey(dataBean.other_noLogin.key).equals(keys)) {
                            values = dataBean.other_noLogin.translate;
                            break;
                        }
                    }
                    if (dataBean.other_sceritm != null) {
                        if (getKey(dataBean.other_sceritm.key).equals(keys)) {
                            values = dataBean.other_sceritm.translate;
                            break;
                        }
                    }
                    if (dataBean.other_cornerGame != null) {
                        if (getKey(dataBean.other_cornerGame.key).equals(keys)) {
                            values = dataBean.other_cornerGame.translate;
                            break;
                        }
                    }
                    // match_draw comes first in the chain and wins a shared key.
                    if (dataBean.other_draw != null) {
                        if (getKey(dataBean.other_draw.key).equals(keys)) {
                            values = dataBean.other_draw.translate;
                            break;
                        }
                    }
                    if (dataBean.other_onstageBarrage != null) {
                        if (getKey(dataBean.other_onstageBarrage.key).equals(keys)) {
                            values = dataBean.other_onstageBarrage.translate;
                            break;
                        }
                    }
                    if (dataBean.other_yhsit != null) {
                        if (getKey(dataBean.other_yhsit.key).equals(keys)) {
                            values = dataBean.other_yhsit.translate;
                            break;
                        }
                    }
                    if (dataBean.other_myLevel != null) {
                        if (getKey(dataBean.other_myLevel.key).equals(keys)) {
                            values = dataBean.other_myLevel.translate;
                            break;
                        }
                    }
                    // Loses a shared key to match_homeWin.
                    if (dataBean.other_homeWin != null) {
                        if (getKey(dataBean.other_homeWin.key).equals(keys)) {
                            values = dataBean.other_homeWin.translate;
                            break;
                        }
                    }
                    if (dataBean.other_historyMatch != null) {
                        if (getKey(dataBean.other_historyMatch.key).equals(keys)) {
                            values = dataBean.other_historyMatch.translate;
                            break;
                        }
                    }
                    // match_record answers first for any key the two share.
                    if (dataBean.other_record != null) {
                        if (getKey(dataBean.other_record.key).equals(keys)) {
                            values = dataBean.other_record.translate;
                            break;
                        }
                    }
                    // Last of the three total fields, so it only answers a key that neither
                    // index_total nor match_total matched.
                    if (dataBean.other_total != null) {
                        if (getKey(dataBean.other_total.key).equals(keys)) {
                            values = dataBean.other_total.translate;
                            break;
                        }
                    }
                    // Shadowed by match_myPrediction whenever both carry the same key.
                    if (dataBean.other_myPrediction != null) {
                        if (getKey(dataBean.other_myPrediction.key).equals(keys)) {
                            values = dataBean.other_myPrediction.translate;
                            break;
                        }
                    }
                    if (dataBean.other_already != null) {
                        if (getKey(dataBean.other_already.key).equals(keys)) {
                            values = dataBean.other_already.translate;
                            break;
                        }
                    }
                    // index_today, near the top of the chain, wins a shared key over this field.
                    if (dataBean.other_today != null) {
                        if (getKey(dataBean.other_today.key).equals(keys)) {
                            values = dataBean.other_today.translate;
                            break;
                        }
                    }
                    if (dataBean.other_dwlbed != null) {
                        if (getKey(dataBean.other_dwlbed.key).equals(keys)) {
                            values = dataBean.other_dwlbed.translate;
                            break;
                        }
                    }
                    if (dataBean.other_steal != null) {
                        if (getKey(dataBean.other_steal.key).equals(keys)) {
                            values = dataBean.other_steal.translate;
                            break;
                        }
                    }
                    if (dataBean.other_newbieTask != null) {
                        if (getKey(dataBean.other_newbieTask.key).equals(keys)) {
                            values = dataBean.other_newbieTask.translate;
                            break;
                        }
                    }
                    // match_win is checked earlier and answers a shared key first.
                    if (dataBean.other_win != null) {
                        if (getKey(dataBean.other_win.key).equals(keys)) {
                            values = dataBean.other_win.translate;
                            break;
                        }
                    }
                    if (dataBean.other_pagotcs != null) {
                        if (getKey(dataBean.other_pagotcs.key).equals(keys)) {
                            values = dataBean.other_pagotcs.translate;
                            break;
                        }
                    }
                    if (dataBean.other_seven != null) {
                        if (getKey(dataBean.other_seven.key).equals(keys)) {
                            values = dataBean.other_seven.translate;
                            break;
                        }
                    }
                    // Loses a shared key to match_homeTeam.
                    if (dataBean.other_homeTeam != null) {
                        if (getKey(dataBean.other_homeTeam.key).equals(keys)) {
                            values = dataBean.other_homeTeam.translate;
                            break;
                        }
                    }
                    // match_small takes precedence for a shared key string.
                    if (dataBean.other_small != null) {
                        if (getKey(dataBean.other_small.key).equals(keys)) {
                            values = dataBean.other_small.translate;
                            break;
                        }
                    }
                    if (dataBean.other_winDifference != null) {
                        if (getKey(dataBean.other_winDifference.key).equals(keys)) {
                            values = dataBean.other_winDifference.translate;
                            break;
                        }
                    }
                    if (dataBean.other_can != null) {
                        if (getKey(dataBean.other_can.key).equals(keys)) {
                            values = dataBean.other_can.translate;
                            break;
                        }
                    }
                    if (dataBean.other_inttsi != null) {
                        if (getKey(dataBean.other_inttsi.key).equals(keys)) {
                            values = dataBean.other_inttsi.translate;
                            break;
                        }
                    }
                    if (dataBean.other_totalMatch != null) {
                        if (getKey(dataBean.other_totalMatch.key).equals(keys)) {
                            values = dataBean.other_totalMatch.translate;
                            break;
                        }
                    }
                    if (dataBean.other_match != null) {
                        if (getKey(dataBean.other_match.key).equals(keys)) {
                            values = dataBean.other_match.translate;
                            break;
                        }
                    }
                    if (dataBean.other_returnToday != null) {
                        if (getKey(dataBean.other_returnToday.key).equals(keys)) {
                            values = dataBean.other_returnToday.translate;
                            break;
                        }
                    }
                    if (dataBean.other_cutoff != null) {
                        if (getKey(dataBean.other_cutoff.key).equals(keys)) {
                            values = dataBean.other_cutoff.translate;
                            break;
                        }
                    }
                    if (dataBean.other_backboard != null) {
                        if (getKey(dataBean.other_backboard.key).equals(keys)) {
                            values = dataBean.other_backboard.translate;
                            break;
                        }
                    }
                    if (dataBean.other_dailyWatch != null) {
                        if (getKey(dataBean.other_dailyWatch.key).equals(keys)) {
                            values = dataBean.other_dailyWatch.translate;
                            break;
                        }
                    }
                    if (dataBean.other_six != null) {
                        if (getKey(dataBean.other_six.key).equals(keys)) {
                            values = dataBean.other_six.translate;
                            break;
                        }
                    }
                    if (dataBean.other_gtmte != null) {
                        if (getKey(dataBean.other_gtmte.key).equals(keys)) {
                            values = dataBean.other_gtmte.translate;
                            break;
                        }
                    }
                    if (dataBean.other_noForecast != null) {
                        if (getKey(dataBean.other_noForecast.key).equals(keys)) {
                            values = dataBean.other_noForecast.translate;
                            break;
                        }
                    }
                    // Reached only when login_userLevel did not already match the key.
                    if (dataBean.other_userLevel != null) {
                        if (getKey(dataBean.other_userLevel.key).equals(keys)) {
                            values = dataBean.other_userLevel.translate;
                            break;
                        }
                    }
                    if (dataBean.other_chat != null) {
                        if (getKey(dataBean.other_chat.key).equals(keys)) {
                            values = dataBean.other_chat.translate;
                            break;
                        }
                    }
                    if (dataBean.other_thirdDay != null) {
                        if (getKey(dataBean.other_thirdDay.key).equals(keys)) {
                            values = dataBean.other_thirdDay.translate;
                            break;
                        }
                    }
                    // match_noData answers first for a shared key.
                    if (dataBean.other_noData != null) {
                        if (getKey(dataBean.other_noData.key).equals(keys)) {
                            values = dataBean.other_noData.translate;
                            break;
                        }
                    }
                    if (dataBean.other_loading != null) {
                        if (getKey(dataBean.other_loading.key).equals(keys)) {
                            values = dataBean.other_loading.translate;
                            break;
                        }
                    }
                    if (dataBean.other_flushSuccess != null) {
                        if (getKey(dataBean.other_flushSuccess.key).equals(keys)) {
                            values = dataBean.other_flushSuccess.translate;
                            break;
                        }
                    }
                    // Shadowed by match_fullCourt for a shared key string.
                    if (dataBean.other_fullCourt != null) {
                        if (getKey(dataBean.other_fullCourt.key).equals(keys)) {
                            values = dataBean.other_fullCourt.translate;
                            break;
                        }
                    }
                    if (dataBean.other_exchangeDetails != null) {
                        if (getKey(dataBean.other_exchangeDetails.key).equals(keys)) {
                            values = dataBean.other_exchangeDetails.translate;
                            break;
                        }
                    }
                    if (dataBean.other_continuousLogin != null) {
                        if (getKey(dataBean.other_continuousLogin.key).equals(keys)) {
                            values = dataBean.other_continuousLogin.translate;
                            break;
                        }
                    }
                    if (dataBean.other_feedback != null) {
                        if (getKey(dataBean.other_feedback.key).equals(keys)) {
                            values = dataBean.other_feedback.translate;
                            break;
                        }
                    }
                    if (dataBean.other_outcomeGame != null) {
                        if (getKey(dataBean.other_outcomeGame.key).equals(keys)) {
                            values = dataBean.other_outcomeGame.translate;
                            break;
                        }
                    }
                    if (dataBean.other_submitFeedback != null) {
                        if (getKey(dataBean.other_submitFeedback.key).equals(keys)) {
                            values = dataBean.other_submitFeedback.translate;
                            break;
                        }
                    }
                    if (dataBean.other_toShare != null) {
                        if (getKey(dataBean.other_toShare.key).equals(keys)) {
                            values = dataBean.other_toShare.translate;
                            break;
                        }
                    }
                    // match_alreadyCast wins any key the two share.
                    if (dataBean.other_alreadyCast != null) {
                        if (getKey(dataBean.other_alreadyCast.key).equals(keys)) {
                            values = dataBean.other_alreadyCast.translate;
                            break;
                        }
                    }
                    if (dataBean.other_CollectFailed != null) {
                        if (getKey(dataBean.other_CollectFailed.key).equals(keys)) {
                            values = dataBean.other_CollectFailed.translate;
                            break;
                        }
                    }
                    if (dataBean.other_continuousRecord != null) {
                        if (getKey(dataBean.other_continuousRecord.key).equals(keys)) {
                            values = dataBean.other_continuousRecord.translate;
                            break;
                        }
                    }
                    if (dataBean.other_fadc != null) {
                        if (getKey(dataBean.other_fadc.key).equals(keys)) {
                            values = dataBean.other_fadc.translate;
                            break;
                        }
                    }
                    if (dataBean.other_freePointRate != null) {
                        if (getKey(dataBean.other_freePointRate.key).equals(keys)) {
                            values = dataBean.other_freePointRate.translate;
                            break;
                        }
                    }
                    if (dataBean.other_secondDay != null) {
                        if (getKey(dataBean.other_secondDay.key).equals(keys)) {
                            values = dataBean.other_secondDay.translate;
                            break;
                        }
                    }
                    if (dataBean.other_cumulativeInvitation != null) {
                        if (getKey(dataBean.other_cumulativeInvitation.key).equals(keys)) {
                            values = dataBean.other_cumulativeInvitation.translate;
                            break;
                        }
                    }
                    if (dataBean.other_dailyTasks != null) {
                        if (getKey(dataBean.other_dailyTasks.key).equals(keys)) {
                            values = dataBean.other_dailyTasks.translate;
                            break;
                        }
                    }
                    // Loses a shared key to match_big.
                    if (dataBean.other_big != null) {
                        if (getKey(dataBean.other_big.key).equals(keys)) {
                            values = dataBean.other_big.translate;
                            break;
                        }
                    }
                    if (dataBean.other_firstDay != null) {
                        if (getKey(dataBean.other_firstDay.key).equals(keys)) {
                            values = dataBean.other_firstDay.translate;
                            break;
                        }
                    }
                    if (dataBean.other_signToday != null) {
                        if (getKey(dataBean.other_signToday.key).equals(keys)) {
                            values = dataBean.other_signToday.translate;
                            break;
                        }
                    }
                    if (dataBean.other_ccarg != null) {
                        if (getKey(dataBean.other_ccarg.key).equals(keys)) {
                            values = dataBean.other_ccarg.translate;
                            break;
                        }
                    }
                    if (dataBean.other_noRecordedData != null) {
                        if (getKey(dataBean.other_noRecordedData.key).equals(keys)) {
                            values = dataBean.other_noRecordedData.translate;
                            break;
                        }
                    }
                    if (dataBean.other_no != null) {
                        if (getKey(dataBean.other_no.key).equals(keys)) {
                            values = dataBean.other_no.translate;
                            break;
                        }
                    }
                    if (dataBean.other_levelRule != null) {
                        if (getKey(dataBean.other_levelRule.key).equals(keys)) {
                            values = dataBean.other_levelRule.translate;
                            break;
                        }
                    }
                    if (dataBean.other_threePointRate != null) {
                        if (getKey(dataBean.other_threePointRate.key).equals(keys)) {
                            values = dataBean.other_threePointRate.translate;
                            break;
                        }
                    }
                    if (dataBean.other_fifthDay != null) {
                        if (getKey(dataBean.other_fifthDay.key).equals(keys)) {
                            values = dataBean.other_fifthDay.translate;
                            break;
                        }
                    }
                    if (dataBean.other_projectionExperience != null) {
                        if (getKey(dataBean.other_projectionExperience.key).equals(keys)) {
                            values = dataBean.other_projectionExperience.translate;
                            break;
                        }
                    }
                    if (dataBean.other_iftwtbt != null) {
                        if (getKey(dataBean.other_iftwtbt.key).equals(keys)) {
                            values = dataBean.other_iftwtbt.translate;
                            break;
                        }
                    }
                    if (dataBean.other_signSuccess != null) {
                        if (getKey(dataBean.other_signSuccess.key).equals(keys)) {
                            values = dataBean.other_signSuccess.translate;
                            break;
                        }
                    }
                    if (dataBean.other_gong != null) {
                        if (getKey(dataBean.other_gong.key).equals(keys)) {
                            values = dataBean.other_gong.translate;
                            break;
                        }
                    }
                    if (dataBean.other_invitationReward != null) {
                        if (getKey(dataBean.other_invitationReward.key).equals(keys)) {
                            values = dataBean.other_invitationReward.translate;
                            break;
                        }
                    }
                    if (dataBean.other_dnr != null) {
                        if (getKey(dataBean.other_dnr.key).equals(keys)) {
                            values = dataBean.other_dnr.translate;
                            break;
                        }
                    }
                    if (dataBean.other_frs != null) {
                        if (getKey(dataBean.other_frs.key).equals(keys)) {
                            values = dataBean.other_frs.translate;
                            break;
                        }
                    }
                    if (dataBean.other_pwtgapiua != null) {
                        if (getKey(dataBean.other_pwtgapiua.key).equals(keys)) {
                            values = dataBean.other_pwtgapiua.translate;
                            break;
                        }
                    }
                    if (dataBean.other_goalsInGame != null) {
                        if (getKey(dataBean.other_goalsInGame.key).equals(keys)) {
                            values = dataBean.other_goalsInGame.translate;
                            break;
                        }
                    }
                    if (dataBean.other_sameMatch != null) {
                        if (getKey(dataBean.other_sameMatch.key).equals(keys)) {
                            values = dataBean.other_sameMatch.translate;
                            break;
                        }
                    }
                    if (dataBean.other_oneClickCollection != null) {
                        if (getKey(dataBean.other_oneClickCollection.key).equals(keys)) {
                            values = dataBean.other_oneClickCollection.translate;
                            break;
                        }
                    }
                    if (dataBean.other_exclusiveTitle != null) {
                        if (getKey(dataBean.other_exclusiveTitle.key).equals(keys)) {
                            values = dataBean.other_exclusiveTitle.translate;
                            break;
                        }
                    }
                    if (dataBean.other_getWave != null) {
                        if (getKey(dataBean.other_getWave.key).equals(keys)) {
                            values = dataBean.other_getWave.translate;
                            break;
                        }
                    }
                    if (dataBean.other_competitionDate != null) {
                        if (getKey(dataBean.other_competitionDate.key).equals(keys)) {
                            values = dataBean.other_competitionDate.translate;
                            break;
                        }
                    }
                    if (dataBean.other_awayEight != null) {
                        if (getKey(dataBean.other_awayEight.key).equals(keys)) {
                            values = dataBean.other_awayEight.translate;
                            break;
                        }
                    }
                    // match_welcome comes first and answers a shared key.
                    if (dataBean.other_welcome != null) {
                        if (getKey(dataBean.other_welcome.key).equals(keys)) {
                            values = dataBean.other_welcome.translate;
                            break;
                        }
                    }
                    if (dataBean.other_awayRecord != null) {
                        if (getKey(dataBean.other_awayRecord.key).equals(keys)) {
                            values = dataBean.other_awayRecord.translate;
                            break;
                        }
                    }
                    // Shadowed by match_forecast whenever both carry the same key.
                    if (dataBean.other_forecast != null) {
                        if (getKey(dataBean.other_forecast.key).equals(keys)) {
                            values = dataBean.other_forecast.translate;
                            break;
                        }
                    }
                    // match_two, checked earlier, takes a shared key.
                    if (dataBean.other_two != null) {
                        if (getKey(dataBean.other_two.key).equals(keys)) {
                            values = dataBean.other_two.translate;
                            break;
                        }
                    }
                    // getEnDaeDay looks up this key when the weekday part is 星期四.
                    if (dataBean.other_thursday != null) {
                        if (getKey(dataBean.other_thursday.key).equals(keys)) {
                            values = dataBean.other_thursday.translate;
                            break;
                        }
                    }
                    // index_hot, near the top of the chain, wins a shared key over this field.
                    if (dataBean.other_hot != null) {
                        if (getKey(dataBean.other_hot.key).equals(keys)) {
                            values = dataBean.other_hot.translate;
                            break;
                        }
                    }
                    if (dataBean.other_halfCourt != null) {
                        if (getKey(dataBean.other_halfCourt.key).equals(keys)) {
                            values = dataBean.other_halfCourt.translate;
                            break;
                        }
                    }
                    // match_score answers first for any key the two share.
                    if (dataBean.other_score != null) {
                        if (getKey(dataBean.other_score.key).equals(keys)) {
                            values = dataBean.other_score.translate;
                            break;
                        }
                    }
                    // Last of the three myOrder fields; it answers only when neither match_myOrder
                    // nor center_myOrder matched the key.
                    if (dataBean.other_myOrder != null) {
                        if (getKey(dataBean.other_myOrder.key).equals(keys)) {
                            values = dataBean.other_myOrder.translate;
                            break;
                        }
                    }
                    if (dataBean.other_enterFeedback != null) {
                        if (getKey(dataBean.other_enterFeedback.key).equals(keys)) {
                            values = dataBean.other_enterFeedback.translate;
                            break;
                        }
                    }
                    // Shadowed by match_noteSheet for a shared key.
                    if (dataBean.other_noteSheet != null) {
                        if (getKey(dataBean.other_noteSheet.key).equals(keys)) {
                            values = dataBean.other_noteSheet.translate;
                            break;
                        }
                    }
                    // getEnDaeDay looks up this key when the weekday part is 星期一.
                    if (dataBean.other_monday != null) {
                        if (getKey(dataBean.other_monday.key).equals(keys)) {
                            values = dataBean.other_monday.translate;
                            break;
                        }
                    }
                    if (dataBean.other_client != null) {
                        if (getKey(dataBean.other_client.key).equals(keys)) {
                            values = dataBean.other_client.translate;
                            break;
                        }
                    }
                    if (dataBean.other_five != null) {
                        if (getKey(dataBean.other_five.key).equals(keys)) {
                            values = dataBean.other_five.translate;
                            break;
                        }
                    }
                    if (dataBean.other_awarded != null) {
                        if (getKey(dataBean.other_awarded.key).equals(keys)) {
                            values = dataBean.other_awarded.translate;
                            break;
                        }
                    }
                    if (dataBean.other_profit != null) {
                        if (getKey(dataBean.other_profit.key).equals(keys)) {
                            values = dataBean.other_profit.translate;
                            break;
                        }
                    }
                    if (dataBean.other_userPrivilege != null) {
                        if (getKey(dataBean.other_userPrivilege.key).equals(keys)) {
                            values = dataBean.other_userPrivilege.translate;
                            break;
                        }
                    }
                    // match_letTheBallTie takes precedence for a shared key.
                    if (dataBean.other_letTheBallTie != null) {
                        if (getKey(dataBean.other_letTheBallTie.key).equals(keys)) {
                            values = dataBean.other_letTheBallTie.translate;
                            break;
                        }
                    }
                    if (dataBean.other_predictionGod != null) {
                        if (getKey(dataBean.other_predictionGod.key).equals(keys)) {
                            values = dataBean.other_predictionGod.translate;
                            break;
                        }
                    }
                    if (dataBean.other_lastTenGames != null) {
                        if (getKey(dataBean.other_lastTenGames.key).equals(keys)) {
                            values = dataBean.other_lastTenGames.translate;
                            break;
                        }
                    }
                    // Loses a shared key to match_away.
                    if (dataBean.other_away != null) {
                        if (getKey(dataBean.other_away.key).equals(keys)) {
                            values = dataBean.other_away.translate;
                            break;
                        }
                    }
                    if (dataBean.other_noMatch != null) {
                        if (getKey(dataBean.other_noMatch.key).equals(keys)) {
                            values = dataBean.other_noMatch.translate;
                            break;
                        }
                    }
                    if (dataBean.other_load != null) {
                        if (getKey(dataBean.other_load.key).equals(keys)) {
                            values = dataBean.other_load.translate;
                            break;
                        }
                    }
                    if (dataBean.other_sittgsw != null) {
                        if (getKey(dataBean.other_sittgsw.key).equals(keys)) {
                            values = dataBean.other_sittgsw.translate;
                            break;
                        }
                    }
                    if (dataBean.other_get != null) {
                        if (getKey(dataBean.other_get.key).equals(keys)) {
                            values = dataBean.other_get.translate;
                            break;
                        }
                    }
                    if (dataBean.other_balance != null) {
                        if (getKey(dataBean.other_balance.key).equals(keys)) {
                            values = dataBean.other_balance.translate;
                            break;
                        }
                    }
                    // match_home wins any key the two share.
                    if (dataBean.other_home != null) {
                        if (getKey(dataBean.other_home.key).equals(keys)) {
                            values = dataBean.other_home.translate;
                            break;
                        }
                    }
                    if (dataBean.other_wonMatch != null) {
                        if (getKey(dataBean.other_wonMatch.key).equals(keys)) {
                            values = dataBean.other_wonMatch.translate;
                            break;
                        }
                    }
                    if (dataBean.other_dropDown != null) {
                        if (getKey(dataBean.other_dropDown.key).equals(keys)) {
                            values = dataBean.other_dropDown.translate;
                            break;
                        }
                    }
                    if (dataBean.other_wonRate != null) {
                        if (getKey(dataBean.other_wonRate.key).equals(keys)) {
                            values = dataBean.other_wonRate.translate;
                            break;
                        }
                    }
                    if (dataBean.other_difference != null) {
                        if (getKey(dataBean.other_difference.key).equals(keys)) {
                            values = dataBean.other_difference.translate;
                            break;
                        }
                    }
                    if (dataBean.other_signIn != null) {
                        if (getKey(dataBean.other_signIn.key).equals(keys)) {
                            values = dataBean.other_signIn.translate;
                            break;
                        }
                    }
                    if (dataBean.other_content != null) {
                        if (getKey(dataBean.other_content.key).equals(keys)) {
                            values = dataBean.other_content.translate;
                            break;
                        }
                    }
                    if (dataBean.other_waveToObeject != null) {
                        if (getKey(dataBean.other_waveToObeject.key).equals(keys)) {
                            values = dataBean.other_waveToObeject.translate;
                            break;
                        }
                    }
                    if (dataBean.other_online != null) {
                        if (getKey(dataBean.other_online.key).equals(keys)) {
                            values = dataBean.other_online.translate;
                            break;
                        }
                    }
                    if (dataBean.other_sevenDay != null) {
                        if (getKey(dataBean.other_sevenDay.key).equals(keys)) {
                            values = dataBean.other_sevenDay.translate;
                            break;
                        }
                    }
                    if (dataBean.other_recentAch != null) {
                        if (getKey(dataBean.other_recentAch.key).equals(keys)) {
                            values = dataBean.other_recentAch.translate;
                            break;
                        }
                    }
                    // match_one, checked earlier, answers a shared key first.
                    if (dataBean.other_one != null) {
                        if (getKey(dataBean.other_one.key).equals(keys)) {
                            values = dataBean.other_one.translate;
                            break;
                        }
                    }
                    // Shadowed by match_assists for a shared key string.
                    if (dataBean.other_assists != null) {
                        if (getKey(dataBean.other_assists.key).equals(keys)) {
                            values = dataBean.other_assists.translate;
                            break;
                        }
                    }
                    if (dataBean.other_sameHomeAway != null) {
                        if (getKey(dataBean.other_sameHomeAway.key).equals(keys)) {
                            values = dataBean.other_sameHomeAway.translate;
                            break;
                        }
                    }
                    if (dataBean.other_sixthDay != null) {
                        if (getKey(dataBean.other_sixthDay.key).equals(keys)) {
                            values = dataBean.other_sixthDay.translate;
                            break;
                        }
                    }
                    if (dataBean.other_click != null) {
                        if (getKey(dataBean.other_click.key).equals(keys)) {
                            values = dataBean.other_click.translate;
                            break;
                        }
                    }
                    if (dataBean.other_waveDetail != null) {
                        if (getKey(dataBean.other_waveDetail.key).equals(keys)) {
                            values = dataBean.other_waveDetail.translate;
                            break;
                        }
                    }
                    // match_awayWin takes a shared key before this field is reached.
                    if (dataBean.other_awayWin != null) {
                        if (getKey(dataBean.other_awayWin.key).equals(keys)) {
                            values = dataBean.other_awayWin.translate;
                            break;
                        }
                    }
                    // getEnDaeDay looks up this key when the weekday part is 星期日.
                    if (dataBean.other_sunday != null) {
                        if (getKey(dataBean.other_sunday.key).equals(keys)) {
                            values = dataBean.other_sunday.translate;
                            break;
                        }
                    }
                    if (dataBean.other_totalEight != null) {
                        if (getKey(dataBean.other_totalEight.key).equals(keys)) {
                            values = dataBean.other_totalEight.translate;
                            break;
                        }
                    }
                    // Loses a shared key to center_share.
                    if (dataBean.other_share != null) {
                        if (getKey(dataBean.other_share.key).equals(keys)) {
                            values = dataBean.other_share.translate;
                            break;
                        }
                    }
                    if (dataBean.other_homeRecord != null) {
                        if (getKey(dataBean.other_homeRecord.key).equals(keys)) {
                            values = dataBean.other_homeRecord.translate;
                            break;
                        }
                    }
                    if (dataBean.other_myWave != null) {
                        if (getKey(dataBean.other_myWave.key).equals(keys)) {
                            values = dataBean.other_myWave.translate;
                            break;
                        }
                    }
                    if (dataBean.other_block != null) {
                        if (getKey(dataBean.other_block.key).equals(keys)) {
                            values = dataBean.other_block.translate;
                            break;
                        }
                    }
                    if (dataBean.other_skills != null) {
                        if (getKey(dataBean.other_skills.key).equals(keys)) {
                            values = dataBean.other_skills.translate;
                            break;
                        }
                    }
                    if (dataBean.other_homeTen != null) {
                        if (getKey(dataBean.other_homeTen.key).equals(keys)) {
                            values = dataBean.other_homeTen.translate;
                            break;
                        }
                    }
                    // match_ball answers first for a shared key.
                    if (dataBean.other_ball != null) {
                        if (getKey(dataBean.other_ball.key).equals(keys)) {
                            values = dataBean.other_ball.translate;
                            break;
                        }
                    }
                    if (dataBean.other_taskCenter != null) {
                        if (getKey(dataBean.other_taskCenter.key).equals(keys)) {
                            values = dataBean.other_taskCenter.translate;
                            break;
                        }
                    }
                    // getEnDaeDay looks up this key when the weekday part is 星期五.
                    if (dataBean.other_friday != null) {
                        if (getKey(dataBean.other_friday.key).equals(keys)) {
                            values = dataBean.other_friday.translate;
                            break;
                        }
                    }
                    if (dataBean.other_rank != null) {
                        if (getKey(dataBean.other_rank.key).equals(keys)) {
                            values = dataBean.other_rank.translate;
                            break;
                        }
                    }
                    if (dataBean.other_halfGame != null) {
                        if (getKey(dataBean.other_halfGame.key).equals(keys)) {
                            values = dataBean.other_halfGame.translate;
                            break;
                        }
                    }
                    if (dataBean.other_psiacb != null) {
                        if (getKey(dataBean.other_psiacb.key).equals(keys)) {
                            values = dataBean.other_psiacb.translate;
                            break;
                        }
                    }
                    if (dataBean.other_receivedGoods != null) {
                        if (getKey(dataBean.other_receivedGoods.key).equals(keys)) {
                            values = dataBean.other_receivedGoods.translate;
                            break;
                        }
                    }
                    if (dataBean.other_shootPercentage != null) {
                        if (getKey(dataBean.other_shootPercentage.key).equals(keys)) {
                            values = dataBean.other_shootPercentage.translate;
                            break;
                        }
                    }
                    if (dataBean.other_note != null) {
                        if (getKey(dataBean.other_note.key).equals(keys)) {
                            values = dataBean.other_note.translate;
                            break;
                        }
                    }
                    if (dataBean.other_baseline != null) {
                        if (getKey(dataBean.other_baseline.key).equals(keys)) {
                            values = dataBean.other_baseline.translate;
                            break;
                        }
                    }
                    // Shadowed by match_day whenever both carry the same key.
                    if (dataBean.other_day != null) {
                        if (getKey(dataBean.other_day.key).equals(keys)) {
                            values = dataBean.other_day.translate;
                            break;
                        }
                    }
                    if (dataBean.other_received != null) {
                        if (getKey(dataBean.other_received.key).equals(keys)) {
                            values = dataBean.other_received.translate;
                            break;
                        }
                    }
                    // match_three takes precedence for a shared key string.
                    if (dataBean.other_three != null) {
                        if (getKey(dataBean.other_three.key).equals(keys)) {
                            values = dataBean.other_three.translate;
                            break;
                        }
                    }
                    // getEnDaeDay looks up this key when the weekday part is 星期二.
                    if (dataBean.other_tuesday != null) {
                        if (getKey(dataBean.other_tuesday.key).equals(keys)) {
                            values = dataBean.other_tuesday.translate;
                            break;
                        }
                    }
                    if (dataBean.other_getItNow != null) {
                        if (getKey(dataBean.other_getItNow.key).equals(keys)) {
                            values = dataBean.other_getItNow.translate;
                            break;
                        }
                    }
                    // Loses a shared key to match_four.
                    if (dataBean.other_four != null) {
                        if (getKey(dataBean.other_four.key).equals(keys)) {
                            values = dataBean.other_four.translate;
                            break;
                        }
                    }
                    if (dataBean.other_submitFailed != null) {
                        if (getKey(dataBean.other_submitFailed.key).equals(keys)) {
                            values = dataBean.other_submitFailed.translate;
                            break;
                        }
                    }
                    if (dataBean.other_continuousCheckIn != null) {
                        if (getKey(dataBean.other_continuousCheckIn.key).equals(keys)) {
                            values = dataBean.other_continuousCheckIn.translate;
                            break;
                        }
                    }
                    if (dataBean.other_wave != null) {
                        if (getKey(dataBean.other_wave.key).equals(keys)) {
                            values = dataBean.other_wave.translate;
                            break;
                        }
                    }
                    if (dataBean.other_passwordNo != null) {
                        if (getKey(dataBean.other_passwordNo.key).equals(keys)) {
                            values = dataBean.other_passwordNo.translate;
                            break;
                        }
                    }
                    // match_loss answers first for any key the two share.
                    if (dataBean.other_loss != null) {
                        if (getKey(dataBean.other_loss.key).equals(keys)) {
                            values = dataBean.other_loss.translate;
                            break;
                        }
                    }
                    if (dataBean.other_thankFeedback != null) {
                        if (getKey(dataBean.other_thankFeedback.key).equals(keys)) {
                            values = dataBean.other_thankFeedback.translate;
                            break;
                        }
                    }
                    if (dataBean.other_fieldAverage != null) {
                        if (getKey(dataBean.other_fieldAverage.key).equals(keys)) {
                            values = dataBean.other_fieldAverage.translate;
                            break;
                        }
                    }
                    if (dataBean.other_identification != null) {
                        if (getKey(dataBean.other_identification.key).equals(keys)) {
                            values = dataBean.other_identification.translate;
                            break;
                        }
                    }
                    if (dataBean.other_lose != null) {
                        if (getKey(dataBean.other_lose.key).equals(keys)) {
                            values = dataBean.other_lose.translate;
                            break;
                        }
                    }
                    if (dataBean.other_riseLv != null) {
                        if (getKey(dataBean.other_riseLv.key).equals(keys)) {
                            values = dataBean.other_riseLv.translate;
                            break;
                        }
                    }
                    if (dataBean.other_stlro != null) {
                        if (getKey(dataBean.other_stlro.key).equals(keys)) {
                            values = dataBean.other_stlro.translate;
                            break;
                        }
                    }
                    // getEnDaeDay looks up this key when the weekday part is 星期三.
                    if (dataBean.other_wednesday != null) {
                        if (getKey(dataBean.other_wednesday.key).equals(keys)) {
                            values = dataBean.other_wednesday.translate;
                            break;
                        }
                    }
                    // Shadowed by match_give for a shared key.
                    if (dataBean.other_give != null) {
                        if (getKey(dataBean.other_give.key).equals(keys)) {
                            values = dataBean.other_give.translate;
                            break;
                        }
                    }
                    if (dataBean.other_noOrder != null) {
                        if (getKey(dataBean.other_noOrder.key).equals(keys)) {
                            values = dataBean.other_noOrder.translate;
                            break;
                        }
                    }
                    // The last check in the chain, which also loses a shared key to match_goal. If
                    // nothing in any bean matched, the loop ends here and values still holds
                    // defaultValue.
                    if (dataBean.other_goal != null) {
                        if (getKey(dataBean.other_goal.key).equals(keys)) {
                            values = dataBean.other_goal.translate;
                            break;
                        }
                    }

                }
            }
        }

        // This is either the caller's default or a stored translation. Apart from the first four
        // fields, a stored translation is returned as is, which may be empty or null.
        return values;
    }

    /**
     * Rewrites a string of the form "<first part> <Chinese weekday>" as the first part followed by
     * the weekday in full-width brackets, translating the weekday through getValue.
     */
    public static String getEnDaeDay(String daedDay) {
        // Splits on single spaces. An input with no space leaves one element, so split[1] throws
        // ArrayIndexOutOfBoundsException; a null input throws NullPointerException; any parts
        // after the second are dropped.
        String[] split = daedDay.split(" ");
        // Stays empty for anything other than the seven weekday names below. For example, "X
        // Monday" becomes "X（）".
        String s = "";
        // Trace: "X 星期三" splits into "X" and "星期三" and matches the third case. While translation
        // is off, getValue("other_wednesday", "星期三") returns "星期三", so the result is "X（星期三）".
        switch (split[1]) {
            case "星期一":
                s = getValue("other_monday", "星期一");
                break;
            case "星期二":
                s = getValue("other_tuesday", "星期二");
                break;
            case "星期三":
                s = getValue("other_wednesday", "星期三");
                break;
            case "星期四":
                s = getValue("other_thursday", "星期四");
                break;
            case "星期五":
                s = getValue("other_friday", "星期五");
                break;
            case "星期六":
                s = getValue("other_saturday", "星期六");
                break;
            case "星期日":
                s = getValue("other_sunday", "星期日");
                break;
        }

        // Uses the full-width brackets （ and ）, not ASCII ones. Reassigning the parameter only
        // changes the local copy of the reference, not the caller's string.
        daedDay = split[0] + "（" + s + "）";
        return daedDay;
    }


    // Keys and translations may carry line breaks from the server.
    private static String getKey(String key) {
        // Removes only CRLF pairs, so a lone "\n" or "\r" stays and a key ending in just "\n" will
        // not match. It throws NullPointerException on a null key, which getValue does not check
        // for.
        return key.replace("\r\n", "");
    }
}
