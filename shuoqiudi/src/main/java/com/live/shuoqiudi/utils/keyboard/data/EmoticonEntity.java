/*
 * Holds an emoticon's text, fixed at construction; getContent returns the same string that was
 * passed in.
 */
package com.live.shuoqiudi.utils.keyboard.data;

/** An emoticon of a set, typed as its content text. */
public class EmoticonEntity {
    private final String content;

    public EmoticonEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
