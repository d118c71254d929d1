/*
 * Carries msg, code and a name, and toString quotes all three.
 */
package com.live.shuoqiudi.entity;

public class ResponsNickName extends BaseVo{

    /**
     * msg : ok
     * code : 1
     * name : yonghenicheng
     */

    public String msg;
    public String code;
    /**
     * Stays null until set, and toString then prints it as 'null'.
     */
    public String name;

    @Override
    public String toString() {
        return "ResponsNickName{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
