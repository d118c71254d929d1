/*
 * Player overlay that shows ad text strips at the top and bottom and one logo image in a chosen
 * corner, loaded from a URL with Glide. It stays hidden until setAdvText shows it. The video
 * player drives it through IControlComponent: attach stores the ControlWrapper, and
 * onPlayerStateChanged switches the corner logos and ad text between normal and full-screen sizes,
 * using pixel sizes converted once in the constructor. Taps on any ad element open curDownloadUrl
 * with an ACTION_VIEW intent. The cancel-ad tip panel is opened by showFullSCancelAdvTip and
 * closed by its X button, and tapping the content text copies its tag to the clipboard.
 */
package com.live.shuoqiudi.dkplayer.controller;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.utils.FanYiUtils;
import com.live.shuoqiudi.utils.SystemUtils;
import com.live.shuoqiudi.widget.MyTextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

//播放器广告控件
public class AdvController extends FrameLayout implements IControlComponent, View.OnClickListener {

    /**
     * Null until attach runs; toggleFullScreen checks for that before using it.
     */
    private ControlWrapper mControlWrapper;
    private Context context;
    private ImageView ivTopLeftLogo, ivTopRightLogo, ivBottomLeftLogo, ivBottomRightLogo;
    /**
     * Starts empty, so ad taps do nothing until setAdvText supplies a URL; each setAdvText call
     * replaces it, even with an empty value.
     */
    private String curDownloadUrl = "";
    private MyTextView tvBottomAdv, tvTopAdv;
    private FrameLayout flTopAdv, flBottomAdv, flCancelAdvTip2;
    private ImageView ivCloseX;
    private TextView tvDownload, tvContent;

    public AdvController(@NonNull Context context) {
        this(context, null);
    }

    public AdvController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Starts GONE and inflates the layout into itself, so every findViewById below finds children
     * of this view.
     */
    public AdvController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_adv_view, this, true);
        flCancelAdvTip2 = (FrameLayout) findViewById(R.id.fl_cancel_adv_tip2);
        ivCloseX = (ImageView) findViewById(R.id.iv_close_x);
        tvDownload = (TextView) findViewById(R.id.tv_download);
        tvContent = (TextView) findViewById(R.id.tv_content);

        ivTopLeftLogo = (ImageView) findViewById(R.id.iv_top_left_logo);
        ivTopRightLogo = (ImageView) findViewById(R.id.iv_top_right_logo);
        ivBottomLeftLogo = (ImageView) findViewById(R.id.iv_bottom_left_logo);
        ivBottomRightLogo = (ImageView) findViewById(R.id.iv_bottom_right_logo);
        tvBottomAdv = (MyTextView) findViewById(R.id.tv_bottom_adv);
        tvTopAdv = (MyTextView) findViewById(R.id.tv_top_adv);
        flTopAdv = (FrameLayout) findViewById(R.id.fl_top_adv);
        flBottomAdv = (FrameLayout) findViewById(R.id.fl_bottom_adv);
        TextView tvItem1 = (TextView) findViewById(R.id.tv_item1);
        // Label text comes from keyed FanYiUtils.getValue lookups rather than from fixed layout
        // strings.
        String tip = FanYiUtils.getValue("match_cgmtrabtb", "联系群管充值买球去广告，群管id");
        tvItem1.setText(tip);
        String download = FanYiUtils.getValue("match_downloadBubbleApp", "下载泡泡APP");
        tvDownload.setText(download);
        // The dp sizes are converted to pixels once here, so onPlayerStateChanged only assigns the
        // stored values.
        d4 = SystemUtils.dp2px(context, 4);
        d10 = SystemUtils.dp2px(context, 10);
        d30 = SystemUtils.dp2px(context, 30);
        d50 = SystemUtils.dp2px(context, 50);
        d60 = SystemUtils.dp2px(context, 60);
        d90 = SystemUtils.dp2px(context, 90);
        d100 = SystemUtils.dp2px(context, 100);
        d110 = SystemUtils.dp2px(context, 110);
        // Every ad element shares this view as its click listener, and onClick dispatches on the
        // view id.
        ivTopLeftLogo.setOnClickListener(this);
        ivTopRightLogo.setOnClickListener(this);
        ivBottomLeftLogo.setOnClickListener(this);
        ivBottomRightLogo.setOnClickListener(this);
        tvTopAdv.setOnClickListener(this);
        tvBottomAdv.setOnClickListener(this);
        ivCloseX.setOnClickListener(this);
        tvDownload.setOnClickListener(this);
        tvContent.setOnClickListener(this);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Nullable
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    /**
     * Pixel values of the dp size in each name, filled in by the constructor.
     */
    private int d4;
    private int d10;
    private int d30;
    private int d50;
    private int d60;
    private int d90;
    private int d100;
    private int d110;

    /**
     * Only full-screen and normal states are handled; any other player state leaves the sizes as
     * they were last set. Full screen gives each logo 90×100 dp and ad text 18sp, and normal gives
     * 50×60 dp and 11sp.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case VideoView.PLAYER_FULL_SCREEN:
                // The params object is changed in place and then passed back through
                // setLayoutParams, which makes the view request a new layout with the new size.
                ViewGroup.LayoutParams layoutParams = ivTopLeftLogo.getLayoutParams();
                layoutParams.width = d90;
                layoutParams.height = d100;
                ivTopLeftLogo.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams2 = ivTopRightLogo.getLayoutParams();
                layoutParams2.width = d90;
                layoutParams2.height = d100;
                ivTopRightLogo.setLayoutParams(layoutParams2);

                ViewGroup.LayoutParams layoutParams3 = ivBottomLeftLogo.getLayoutParams();
                layoutParams3.width = d90;
                layoutParams3.height = d100;
                ivBottomLeftLogo.setLayoutParams(layoutParams3);

                ViewGroup.LayoutParams layoutParams4 = ivBottomRightLogo.getLayoutParams();
                layoutParams4.width = d90;
                layoutParams4.height = d100;
                ivBottomRightLogo.setLayoutParams(layoutParams4);
                tvBottomAdv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvTopAdv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case VideoView.PLAYER_NORMAL:
                ViewGroup.LayoutParams layoutParams5 = ivTopLeftLogo.getLayoutParams();
                layoutParams5.width = d50;
                layoutParams5.height = d60;
                ivTopLeftLogo.setLayoutParams(layoutParams5);

                ViewGroup.LayoutParams layoutParams6 = ivTopRightLogo.getLayoutParams();
                layoutParams6.width = d50;
                layoutParams6.height = d60;
                ivTopRightLogo.setLayoutParams(layoutParams6);

                ViewGroup.LayoutParams layoutParams7 = ivBottomLeftLogo.getLayoutParams();
                layoutParams7.width = d50;
                layoutParams7.height = d60;
                ivBottomLeftLogo.setLayoutParams(layoutParams7);

                ViewGroup.LayoutParams layoutParams8 = ivBottomRightLogo.getLayoutParams();
                layoutParams8.width = d50;
                layoutParams8.height = d60;
                ivBottomRightLogo.setLayoutParams(layoutParams8);

                tvBottomAdv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tvTopAdv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                break;
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    /**
     * The panel stays visible until the close X is tapped.
     */
    public void showFullSCancelAdvTip() {
        flCancelAdvTip2.setVisibility(VISIBLE);
    }

    public void noShowAdv() {
        setVisibility(GONE);
    }

    /**
     * Makes the whole overlay visible. A null or empty topAdv or bottomAdv leaves that strip
     * exactly as the previous call left it, including its old text. An empty logoUrl likewise
     * leaves the logo corners unchanged.
     */
    public void setAdvText(String topAdv, String bottomAdv, String logoUrl, int position, String downloadUrl) {
        setVisibility(VISIBLE);
        this.curDownloadUrl = downloadUrl;
        if (!TextUtils.isEmpty(topAdv)) {
            if (flTopAdv.getVisibility() != VISIBLE) {
                flTopAdv.setVisibility(VISIBLE);
            }
            tvTopAdv.setText(topAdv);
        }
        if (!TextUtils.isEmpty(logoUrl)) {
            // All four corners are hidden first, so switching position between calls does not
            // leave the old corner showing.
            ivTopLeftLogo.setVisibility(GONE);
            ivTopRightLogo.setVisibility(GONE);
            ivBottomLeftLogo.setVisibility(GONE);
            ivBottomRightLogo.setVisibility(GONE);
            // Position picks the corner: 1 bottom-left, 2 top-left, 3 top-right, 4 bottom-right.
            // For example, position 3 shows only the top-right logo, and any other number leaves
            // all four hidden.
            if (position == 2) {
                if (ivTopLeftLogo.getVisibility() != VISIBLE) {
                    ivTopLeftLogo.setVisibility(VISIBLE);
                }
                Glide.with(context).load(logoUrl).into(ivTopLeftLogo);
            }
            if (position == 3) {
                if (ivTopRightLogo.getVisibility() != VISIBLE) {
                    ivTopRightLogo.setVisibility(VISIBLE);
                }
                Glide.with(context).load(logoUrl).into(ivTopRightLogo);
            } else if (position == 4) {
                if (ivBottomRightLogo.getVisibility() != VISIBLE) {
                    ivBottomRightLogo.setVisibility(VISIBLE);
                }
                Glide.with(context).load(logoUrl).into(ivBottomRightLogo);
            } else if (position == 1) {
                if (ivBottomLeftLogo.getVisibility() != VISIBLE) {
                    ivBottomLeftLogo.setVisibility(VISIBLE);
                }
                Glide.with(context).load(logoUrl).into(ivBottomLeftLogo);
            }
        }

        // The bottom strip follows the same rule as the top one: it is shown and filled in only
        // when text is given.
        if (!TextUtils.isEmpty(bottomAdv)) {
            if (flBottomAdv.getVisibility() != VISIBLE) {
                flBottomAdv.setVisibility(VISIBLE);
            }
            tvBottomAdv.setText(bottomAdv);
        }
    }

    @Override
    public void onClick(View v) {
        // The seven ad views all share the same branch, so a tap on any of them opens the same
        // URL.
        switch (v.getId()) {
            case R.id.iv_top_left_logo:
            case R.id.iv_top_right_logo:
            case R.id.iv_bottom_left_logo:
            case R.id.iv_bottom_right_logo:
            case R.id.tv_top_adv:
            case R.id.tv_download:
            case R.id.tv_bottom_adv:
                // An empty URL makes these taps do nothing.
                if (!TextUtils.isEmpty(curDownloadUrl)) {
                    Uri parse = Uri.parse(curDownloadUrl);
                    // ACTION_VIEW lets the system choose an app that handles the URI, such as a
                    // browser for an http link.
                    Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                    ActivityUtils.startActivity(intent);
                }
                break;
            case R.id.iv_close_x:
                flCancelAdvTip2.setVisibility(GONE);
                break;
            case R.id.tv_content:
                // Requires tvContent's tag to be set before the tap, because its toString() value
                // is what gets copied.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                Object textTag = tvContent.getTag();
                cm.setText(textTag.toString());
                ToastUtils.showShort("复制id成功");
                break;
        }
    }

    /**
     * Finds the hosting Activity from the view's context and forwards the toggle to the player
     * only if attach has already supplied a wrapper.
     */
    private void toggleFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (mControlWrapper != null)
            mControlWrapper.toggleFullScreen(activity);
    }
}
