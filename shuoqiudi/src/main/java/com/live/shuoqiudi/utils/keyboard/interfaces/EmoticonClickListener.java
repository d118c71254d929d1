/*
 * A single callback, generic in the clicked item's type, for clicks on emoticon keys.
 */
package com.live.shuoqiudi.utils.keyboard.interfaces;

/** Told of a click on the emoticon keyboard: the emoticon, its kind (Constants) and whether it is the delete key. */
public interface EmoticonClickListener<T> {
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
