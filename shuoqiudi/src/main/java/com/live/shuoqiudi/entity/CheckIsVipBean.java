/*
 * Holds a public isVip flag, false by default, beside private code and msg.
 */
package com.live.shuoqiudi.entity;

public class CheckIsVipBean extends BaseVo   {


    public boolean isVip;
    private String code;
    private String msg;
}
