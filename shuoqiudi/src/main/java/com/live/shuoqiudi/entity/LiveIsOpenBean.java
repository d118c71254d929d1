/*
 * Holds a status code, message and one key/name/value parameter record with remark, timestamps and
 * sequence, all as strings.
 */
package com.live.shuoqiudi.entity;

public class LiveIsOpenBean extends BaseVo {

    public String code;
    public String msg;
    public String id;
    public String param_key;
    public String param_name;
    public String param_value;
    public String remark;
    public String createtime;
    public String updatetime;
    public String sequence;

}
