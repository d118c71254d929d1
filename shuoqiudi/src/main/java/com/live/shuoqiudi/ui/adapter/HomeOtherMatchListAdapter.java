/*
 * Binds cards for other sports. Each card shows a Glide-loaded cover, an optional sport tag, a
 * live indicator with an animated gif, a bracketed name before the title, and a top marker. A
 * click opens ActivityOtherVideo with the sport type, the id and the item itself. The isNeedTag
 * flag is read at bind time, so it has to be set before rows are bound for it to take effect.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchOther;
import com.live.shuoqiudi.ui.activity.ActivityOtherVideo;

public class HomeOtherMatchListAdapter extends BaseRecyclerAdapter<EntryMatchOther.DataBean.DataListBean> {

    private Context context;
    /**
     * Defaults to false, so the tag is hidden until isNeedTag(true) is called. Setting it does not
     * notify the adapter, so only rows bound afterwards reflect it.
     */
    private boolean isNeedTag;

    public HomeOtherMatchListAdapter(Context context) {
        super(R.layout.layout_item_other_list_h5);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, EntryMatchOther.DataBean.DataListBean model, int position) {
        // Codes 11 to 19 each pick a label; any other sports type keeps this default.
        String typeStr = "电竞";
        switch (model.getSports_type()) {
            case 11:
                typeStr = "桌球";
                break;
            case 12:
                typeStr = "乒乓球";
                break;
            case 13:
                typeStr = "网球";
                break;
            case 14:
                typeStr = "羽毛球";
                break;
            case 15:
                typeStr = "排球";
                break;
            case 16:
                typeStr = "冰球";
                break;
            case 17:
                typeStr = "棒球";
                break;
            case 18:
                typeStr = "橄榄球";
                break;
            case 19:
                typeStr = "美足(NFL)";
                break;
        }
        if (isNeedTag) {
            holder.text(R.id.tv_match_tag, typeStr);
        } else {
            holder.gone(R.id.tv_match_tag);
        }
        final ImageView image = (ImageView) holder.getView(R.id.iv_match_bg);
        // The placeholder shows while the cover loads. DiskCacheStrategy.ALL caches both the
        // source image and the transformed result on disk.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.bg_other_match).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(model.getCoverurl())
                .apply(options)
                .into(image);
        // Only an islive value of exactly 1 shows the container and loads the gif into iv_gif; any
        // other value hides the whole container.
        if (model.getIslive() == 1) {
            holder.visible(R.id.ll_living);
            Glide.with(context).asGif().load(R.mipmap.icon_living).into((ImageView) holder.getView(R.id.iv_gif));
        } else {
            holder.gone(R.id.ll_living);
        }

        // The name is wrapped in 【】 ahead of the title, so cname "A" with title "B" gives "【A】B".
        holder.text(R.id.title, "【" + model.getCname() + "】" + model.getTitle());
        // Rows not marked top hide the marker and stop its animation, so a recycled holder does
        // not keep it from an earlier row. The drawable must be an AnimationDrawable or the cast throws.
        if (model.getIstop() == 1) {
            ImageView imageView = (ImageView) holder.getView(R.id.iv_istop);
            imageView.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
        } else {
            ImageView imageView = (ImageView) holder.getView(R.id.iv_istop);
            if (imageView.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) imageView.getDrawable()).stop();
            }
            imageView.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures this row's model, so a recycled holder
        // launches the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityOtherVideo.launch(model.getSports_type(), model.getId(), model);
            }
        });
    }

    public void isNeedTag(boolean isNeedTag) {
        this.isNeedTag = isNeedTag;
    }
}
