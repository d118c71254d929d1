/*
 * data is a bare list of categories, each a name and an int type; the setters let entries be built
 * or changed after parsing.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * The other sports' categories (other/category/list).
 */
public class EntryOtherSort extends BaseVo {
    /**
     * Stays null when the response has no data array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseVo {
        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
