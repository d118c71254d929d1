/*
 * A two-field value built through its constructor; both fields stay public and writable.
 */
package com.live.shuoqiudi.entity;

/**
 * A country of the login's country code list: its calling code (86) and its name in the device's language.
 */
public class EntryCountry extends BaseVo {
    public int code;
    public String displayCountry;

    public EntryCountry(int code, String displayCountry) {
        this.code = code;
        this.displayCountry = displayCountry;
    }

}
