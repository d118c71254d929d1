/*
 * Shows a bottom-anchored, screen-wide dialog that lists LangSelectModel items in a vertical
 * RecyclerView. Tapping a row reports its position and item to the optional OnSelectListener and
 * then dismisses, while the cancel label only dismisses. The listener field is read at click time,
 * so setOnSelectListener may be called before or after the dialog is shown.
 */
package com.live.shuoqiudi.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.LangSelectModel;
import com.live.shuoqiudi.ui.adapter.LangSelectAdapter;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomLangSelectDialog extends DialogBase {

    private Context context;
    private List<LangSelectModel> list = new ArrayList<>();

    private OnSelectListener onSelectListener = null;

    public BottomLangSelectDialog(Context context, List<LangSelectModel> list) {
        super(context, R.style.FullScreenDialogStyle);  // 参数为 theme
        this.context = context;
        // The caller's list replaces the empty default and is what the adapter receives in
        // onCreate.
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up only after setContentView, since findViewById on this dialog
        // searches the inflated bottom_lang_select layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_lang_select);
        RecyclerView rv_data = (RecyclerView) findViewById(R.id.rv_data);
        TextView tv_cancel_view = (TextView) findViewById(R.id.tv_cancel_view);
        tv_cancel_view.setText(FanYiUtils.getValue("match_cancel", "cancel"));
        tv_cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_data.setLayoutManager(linearLayoutManager);
        LangSelectAdapter adapter = new LangSelectAdapter();
        adapter.setList(list);
        rv_data.setAdapter(adapter);

        // Notifies before dismissing, so the listener runs while the dialog is still showing;
        // without a listener a tap just closes it.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if(onSelectListener != null) {
                onSelectListener.onSelect(position, adapter.getItem(position));
            }
            dismiss();
        });

        Window dialogWindow = getWindow();
        // Dialog 与 Activity 一样，都是与窗口相关的视图，会让其具备窗口属性，所以我们在Dialog中也是可以使用 getWindow()来获取对应的窗口
        dialogWindow.setGravity(Gravity.BOTTOM);  // 设置在屏幕底部
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  // 获取窗口属性
        // Only the width is overridden; the height keeps whatever value the window attributes
        // already held.
        lp.width = SystemUtils.getScreenWidth(context);
        dialogWindow.setAttributes(lp);  // 将属性设置给窗口
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener{
        void onSelect(int pos, LangSelectModel langSelectModel);
    }
}
