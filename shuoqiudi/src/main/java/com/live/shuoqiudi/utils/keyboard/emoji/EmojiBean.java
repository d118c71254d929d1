/*
 * Wraps one emoji string in a public, mutable field.
 */
package com.live.shuoqiudi.utils.keyboard.emoji;

/** A Unicode emoji of the emoji keyboard. */
public class EmojiBean {
    public String emoji;

    public EmojiBean(String emoji) {
        this.emoji = emoji;
    }
}
