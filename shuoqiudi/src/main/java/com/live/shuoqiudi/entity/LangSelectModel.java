/*
 * Pairs an int icon value with a name, both given to the constructor.
 */
package com.live.shuoqiudi.entity;

public class LangSelectModel {
    public int ico;
    public String name;

    public LangSelectModel(int ico, String name) {
        this.ico = ico;
        this.name = name;
    }
}
