/*
 * Public fields; each DataBean holds one term in content, in the order the server sends them.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * 热门搜索（search/hot）：一个标签页的热搜词
 */
public class HotSearchListBean extends BaseVo {
    public String code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String content;
    }
}
