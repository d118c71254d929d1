/*
 * Keeps panels in a SparseArray by int key, adds each one as a hidden child, and shows at most one
 * at a time. toggleFuncView chooses between showing a panel and giving input back to the soft
 * keyboard through InputMethodManager. hideAllFuncView collapses the whole layout. updateHeight
 * sizes the layout so that an open panel takes the keyboard's place.
 */
package com.live.shuoqiudi.utils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** The panel under the chat field where the emoticon and function views open, in place of the soft keyboard. */
public class FuncLayout extends android.widget.LinearLayout {
    /**
     * Maps each key to its panel; the same views are also children of this layout, so
     * hideAllFuncView reaches them through getChildCount.
     */
    private final SparseArray<View> funcViews = new SparseArray<>();

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a panel under its key, closed. */
    public void addFuncView(int key, View view) {
        funcViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The height the panels open at (that of the soft keyboard they stand in for). */
    public void updateHeight(int height) {
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        // Until the layout has layout params, for example before it is added to a parent, the
        // height is dropped rather than stored.
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    /** Opens the key's panel in place of the soft keyboard, or, if it is open, closes it and brings the keyboard. */
    public void toggleFuncView(int key, boolean isSoftKeyboardPop, EditText editText) {
        View view = funcViews.get(key);
        // An unknown key does nothing, and the keyboard is left as it is.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A panel counts as open only while the whole layout is shown; a visible panel inside a
        // hidden layout is opened again instead of closed.
        if (isShown() && view.getVisibility() == VISIBLE) {
            hideAllFuncView();
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
            return;
        }
        if (isSoftKeyboardPop) {
            // The keyboard is hidden only when the caller reports it as up, so the panel does not
            // sit under it.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        hideAllFuncView();
        view.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    /** Closes every open panel. */
    public void hideAllFuncView() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
        // With no registered panels, the layout's own visibility is left unchanged.
        if (funcViews.size() > 0) {
            setVisibility(GONE);
        }
    }
}
