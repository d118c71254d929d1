/*
 * The league entries sit two levels down, in data.twoCategoryList; code and msg are kept as
 * strings.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * League list response (category/list).
 */
public class CatListResp extends BaseVo {
    public String msg;
    public String code;
    public CatListData data;

    public static class CatListData {
        public List<CatEntry> twoCategoryList;
    }
}
