/*
 * Holds a response's status code, message and list of category entries.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class InformationCategoryResp extends BaseVo {
    public String code;
    public String msg;
    public List<CatEntry> data;
}
