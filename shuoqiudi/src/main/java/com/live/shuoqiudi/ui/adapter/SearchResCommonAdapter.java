/*
 * Binds search results to one shared row layout. The type set through setType chooses which name
 * field is shown, which default icon is used, and which web page a tap opens through
 * WebViewActivity.
 */
package com.live.shuoqiudi.ui.adapter;

import android.app.Activity;
import android.content.Context;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.SearchResListBean;
import com.live.shuoqiudi.ui.activity.WebViewActivity;

public class SearchResCommonAdapter extends BaseRecyclerAdapter<SearchResListBean.SearchDataBean> {
    private Context context;
    /**
     * Defaults to 0, which falls to the last branch of onBindViewHolder until setType is called. A
     * value of 1 opens league pages, 2 opens team pages and 3 opens player pages; any other value
     * shows no arrow and sets no tap handler.
     */
    private int type;

    /**
     * Only rows bound after the call use the new type; nothing here triggers a rebind.
     */
    public void setType(int type) {
        this.type = type;
    }

    public SearchResCommonAdapter(Context context) {
        super(R.layout.item_search_res_common);
        this.context = context;
    }

    /**
     * The context is cast to Activity when a row is tapped, so it must be an Activity for types 1,
     * 2 and 3.
     */
    @Override
    protected void onBindViewHolder(SmartViewHolder holder, SearchResListBean.SearchDataBean model, int position) {
        if (type == 2) {
            holder.imageCircle(R.id.civ, model.logo, R.mipmap.ic_launcher_circle);
            holder.visible(R.id.iv_arrow);
            holder.text(R.id.tv_text, model.name);
            holder.getView(R.id.ll_root).setOnClickListener(view -> {
                // Either sports_type or type decides the sport, and a 1 in either field is checked
                // first, so sports_type 2 with type 1 opens the football page.
                if (model.sports_type == 1 || model.type == 1) {
                    //足球
                    WebViewActivity.launch((Activity) context, "playerteam/footeam-info?teamId=" + model.id);
                } else if (model.sports_type == 2 || model.type == 2) {
                    //篮球
                    WebViewActivity.launch((Activity) context, "playerteam/basteam-info?teamId=" + model.id);
                }
            });
        } else if (type == 1) {
            holder.imageCircle(R.id.civ, model.logo, R.mipmap.ic_launcher_circle);
            holder.visible(R.id.iv_arrow);
            // League rows show name_zh, while the team rows above show name.
            holder.text(R.id.tv_text, model.name_zh);
            holder.getView(R.id.ll_root).setOnClickListener(view -> {
                if (model.sports_type == 1 || model.type == 1) {
                    //足球
                    WebViewActivity.launch((Activity) context, "playerteam/footeam-league?leagurId=" + model.id);
                } else if (model.sports_type == 2 || model.type == 2) {
                    //篮球
                    WebViewActivity.launch((Activity) context, "playerteam/basteam-league?leagurId=" + model.id);
                }
            });
        } else if (type == 3) {
            holder.imageCircle(R.id.civ, model.logo, R.mipmap.ic_default_avatar_up);
            holder.visible(R.id.iv_arrow);
            holder.text(R.id.tv_text, model.name_zh);
            holder.getView(R.id.ll_root).setOnClickListener(view -> {
                // Only entries with tab_all_type 4 navigate, and the sport then comes from type
                // alone; all other entries in this mode do nothing on tap.
                if (model.tab_all_type == 4) {
                    //球员
                    if (model.type == 1) {
                        //足球
                        WebViewActivity.launch((Activity) context, "playerinfo/fooPlayer-info?id=" + model.id);
                    } else if (model.type == 2) {
                        //篮球
                        WebViewActivity.launch((Activity) context, "playerinfo/basPlayer-info?id=" + model.id);
                    }
                }
            });
        } else {
            holder.imageCircle(R.id.civ, model.logo, R.mipmap.ic_default_avatar_up);
            // The arrow is hidden for this fallback mode, which has no tap target.
            holder.gone(R.id.iv_arrow);
            holder.text(R.id.tv_text, model.name_zh);
        }
    }
}
