/*
 * Holds one substitute's logo, id, name, rating and shirt number.
 */
package com.live.shuoqiudi.entity;

public class RespMatchDetailLineUpBackup extends BaseVo{
    //替补

    public String logo;
    public Integer id;
    public String name;
    public String rating;
    public String shirt_number;
}
