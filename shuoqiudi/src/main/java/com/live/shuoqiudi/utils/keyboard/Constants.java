package com.live.shuoqiudi.utils.keyboard;

/** The kinds of emoticon click that an EmoticonClickListener is told. */
public class Constants {
    /** An emoticon that goes into the text. */
    public static final int EMOTICON_CLICK_TEXT = 1;
    /** A big-image emoticon, sent as an image rather than typed. */
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}
