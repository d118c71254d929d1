package com.live.shuoqiudi.entity;

/**
 * A match's data tab answer (code "0" when it holds data); the shop reads only its code and data's history.
 */
public class TabFootballDataBean {
    private String code;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private Object history;

        public Object getHistory() {
            return history;
        }
    }
}
