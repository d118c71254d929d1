/*
 * Wraps a paged list of recommended match forecasts; each RecommendBean can be passed between
 * Android components as a Parcelable, flattened field by field into a Parcel and rebuilt in the
 * same order.
 */
package com.live.shuoqiudi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 推荐比赛列表
 */
public class RecommendListBean extends BaseVo {

    private String code;
    private String msg;
    public RecommendData data;

    /**
     * Paging details for one response: the total, the number of pages and the current page, plus
     * that page's entries.
     */
    public static class RecommendData {
        public int total;
        public int totalPage;
        public int currentPage;
        public ArrayList<RecommendBean> dataList;
    }

    public static class RecommendBean implements Parcelable {
        /**
         * forecastId : 预测ID
         * myMatchId : 比赛id
         * userInfoAvatar : 头像
         * seriesWin : 几连红
         */

        public String forecastId;
        public String myMatchId;
        public String userInfoAvatar;
        public String nickName;
        public String lastTenReturnRate;
        public String isWin;
        public String seriesWin;
        public String seriesMiss;
        public String title;
        public String firstTime;
        public String severalWin;
        public String goodAtLeague;
        public String goodAtPlay;
        public String jiHaiUserId;
        public String autograph;

        /**
         * This is the only declared constructor. It reads the fifteen strings in exactly the order
         * writeToParcel writes them, so adding, removing or reordering a field must change both
         * methods together, or values shift into the wrong fields.
         */
        protected RecommendBean(Parcel in) {
            forecastId = in.readString();
            myMatchId = in.readString();
            userInfoAvatar = in.readString();
            nickName = in.readString();
            lastTenReturnRate = in.readString();
            isWin = in.readString();
            seriesWin = in.readString();
            seriesMiss = in.readString();
            title = in.readString();
            firstTime = in.readString();
            severalWin = in.readString();
            goodAtLeague = in.readString();
            goodAtPlay = in.readString();
            jiHaiUserId = in.readString();
            autograph = in.readString();
        }

        /**
         * Lets the Android framework rebuild instances from a Parcel and allocate typed arrays of
         * them; the field must be public, static and named CREATOR for Parcelable lookup.
         */
        public static final Creator<RecommendBean> CREATOR = new Creator<RecommendBean>() {
            @Override
            public RecommendBean createFromParcel(Parcel in) {
                return new RecommendBean(in);
            }

            @Override
            public RecommendBean[] newArray(int size) {
                return new RecommendBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here sets the Parcel layout that the Parcel constructor reads back;
            // for example, forecastId is written first, so it is read first.
            dest.writeString(forecastId);
            dest.writeString(myMatchId);
            dest.writeString(userInfoAvatar);
            dest.writeString(nickName);
            dest.writeString(lastTenReturnRate);
            dest.writeString(isWin);
            dest.writeString(seriesWin);
            dest.writeString(seriesMiss);
            dest.writeString(title);
            dest.writeString(firstTime);
            dest.writeString(severalWin);
            dest.writeString(goodAtLeague);
            dest.writeString(goodAtPlay);
            dest.writeString(jiHaiUserId);
            dest.writeString(autograph);
        }
    }
}
