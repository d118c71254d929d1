package com.live.shuoqiudi.entity;

/**
 * Share text and link. The sample shows code as "1" on success, but it is a plain string with no
 * check.
 */
public class RespAppShare extends BaseVo{

    /**
     * msg : 成功
     * code : 1
     * share_txt : xx
     */

    public String msg;
    public String code;
    public String share_txt;
    public String share_url;

}
