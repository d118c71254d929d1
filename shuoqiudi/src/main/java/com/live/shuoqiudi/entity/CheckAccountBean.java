/*
 * Read-only result of an account check, filled by deserialization and exposed through getters
 * only.
 */
package com.live.shuoqiudi.entity;

/**
 * Whether an account exists (check/account).
 */
public class CheckAccountBean extends BaseVo {
    private String code;
    private String msg;
    /**
     * isReg and isSetpwd are int flags rather than booleans; callers compare them as numbers, and
     * they read 0 when absent.
     */
    private int isReg;
    private int isSetpwd;
    private int level;
    private String levelName;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getIsReg() {
        return isReg;
    }

    public int getIsSetpwd() {
        return isSetpwd;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }
}
