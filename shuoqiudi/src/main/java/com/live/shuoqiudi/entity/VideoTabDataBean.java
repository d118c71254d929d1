/*
 * Holder of the tag list; id and tagName stay strings, and there are no getters.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * The video tab's tags (video-app/api/tags/all): code "200" with the tags in data.
 */
public class VideoTabDataBean {
    public String code;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String tagName;
    }
}
