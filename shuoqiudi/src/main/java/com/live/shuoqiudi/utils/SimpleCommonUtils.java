/*
 * Builds the chat's emoji keyboard as a list adapter over a fixed table of code points, with one
 * delete key after them, and passes each click to an EmoticonClickListener. Deleting works by
 * sending the EditText a delete key press, and text with emoticons is shown as it is.
 */
package com.live.shuoqiudi.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.live.shuoqiudi.utils.keyboard.Constants;
import com.live.shuoqiudi.utils.keyboard.emoji.EmojiBean;
import com.live.shuoqiudi.utils.keyboard.interfaces.EmoticonClickListener;

/** The chat's emoji keyboard: its keys, the delete key, and emoticons in shown text. */
public class SimpleCommonUtils {
    /**
     * These are Unicode code points; Character.toChars turns each one into a string of one or two
     * chars.
     */
    private static final int[] EMOJI = {0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609,
            0x1F60A, 0x1F60B, 0x1F60D, 0x1F60E, 0x1F618, 0x1F61C, 0x1F621, 0x1F622, 0x1F62D, 0x1F631, 0x1F44D,
            0x1F44E, 0x1F44F, 0x1F4AA, 0x1F64F, 0x26BD, 0x1F3C0, 0x1F525, 0x2764};

    /** Deletes the character (or emoji) before the cursor, as the keyboard's delete key does. */
    public static void delClick(EditText editText) {
        // Only a key-down event is sent, straight to the view, with no matching key-up.
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /** The emoji keys, then the delete key; a click tells the listener the EmojiBean, or the delete key. */
    public static ListAdapter getCommonAdapter(Context context, EmoticonClickListener emoticonClickListener) {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                // There is one extra cell for the delete key: the 27 emoji give 28 cells, and
                // position 27 is the delete key.
                return EMOJI.length + 1;
            }

            @Override
            public Object getItem(int position) {
                // A new EmojiBean is made on each call; the delete position gives null, which
                // getView and the click use to tell that key apart.
                return position < EMOJI.length ? new EmojiBean(new String(Character.toChars(EMOJI[position]))) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused only when it is a TextView; the text, size, gravity
                // and listener are set again every time, so no earlier key's state survives.
                TextView key = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                EmojiBean bean = (EmojiBean) getItem(position);
                key.setText(bean == null ? "⌫" : bean.emoji);
                key.setTextSize(24);
                key.setGravity(Gravity.CENTER);
                // The listener receives the bean (null for delete), the text click kind, and true
                // only for the delete key.
                key.setOnClickListener(v -> emoticonClickListener.onEmoticonClick(bean, Constants.EMOTICON_CLICK_TEXT,
                        bean == null));
                return key;
            }
        };
    }

    /** Shows the text with its emoticons: they are Unicode emoji, which the TextView draws itself. */
    public static void spannableEmoticonFilter(TextView tv, String content) {
        tv.setText(content);
    }
}
