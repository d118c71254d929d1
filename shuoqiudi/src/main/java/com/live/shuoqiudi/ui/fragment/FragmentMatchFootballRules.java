/*
 * Dialog fragment pinned to the bottom of the screen that shows its inflated layout and closes
 * from a hide button. show creates a dialog and adds it to the given FragmentManager under a fixed
 * tag. onActivityCreated wires the close button, and onStart restyles the dialog window each time
 * the dialog starts.
 */
package com.live.shuoqiudi.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.live.shuoqiudi.R;

/**
 * 说球规则
 */
public class FragmentMatchFootballRules extends DialogFragment {

    /**
     * Creates a fresh dialog on every call, and nothing here checks for one already showing under
     * the same tag.
     */
    public static void show(FragmentManager manager) {
        FragmentMatchFootballRules newFragment = new FragmentMatchFootballRules();
        newFragment.show(manager, "FragmentMatchFootballRules");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_football_live_explain, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the layout inflated in onCreateView; tapping ib_hide dismisses the
        // dialog.
        getView().findViewById(R.id.ib_hide).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and the window can also
        // be null; in either case styling is skipped.
        if (dialog == null) return;

        Window window = dialog.getWindow();
        if (window == null) return;

        // A transparent window background lets the layout draw its own edges, dimAmount 0 leaves
        // the screen behind undimmed, and BOTTOM gravity pins the dialog to the bottom edge.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0f;
        params.gravity = Gravity.BOTTOM;

        // Removes the decor view's default padding so the content can span the full width set
        // below.
        window.getDecorView().setPadding(0, 0, 0, 0);

        window.setAttributes(params);
//设置窗口宽度为充满全屏
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
