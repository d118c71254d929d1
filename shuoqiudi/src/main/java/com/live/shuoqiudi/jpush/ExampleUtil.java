/*
 * A single static string check with no state.
 */
package com.live.shuoqiudi.jpush;

public class ExampleUtil {

    /**
     * Null, "" and blanks only are empty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
