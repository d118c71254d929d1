/*
 * Carries one clickTag string, set in the constructor and changeable through the setter, on top of
 * whatever EventBase holds; toString prints it for logging.
 */
package com.live.shuoqiudi.event;

/**
 * 记录筛选的点击事件
 */
public class EventFilter extends EventBase
{
    public String getClickTag()
    {
        return clickTag;
    }

    public void setClickTag(String clickTag)
    {
        this.clickTag = clickTag;
    }

    String clickTag;

    public EventFilter(String clickTag)
    {
        this.clickTag = clickTag;
    }

    @Override
    public String toString()
    {
        return "EventFilter{" +
                "clickTag='" + clickTag + '\'' +
                '}';
    }
}
