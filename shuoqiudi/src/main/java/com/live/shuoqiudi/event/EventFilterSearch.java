/*
 * Carries one public Boolean flag, fixed at construction and possibly null.
 */
package com.live.shuoqiudi.event;

/**
 * 筛选界面的搜索框是否显示的事件
 */
public class EventFilterSearch
{
    public Boolean isShowSearch;

    public EventFilterSearch(Boolean isShowSearch)
    {
        this.isShowSearch = isShowSearch;
    }
}
