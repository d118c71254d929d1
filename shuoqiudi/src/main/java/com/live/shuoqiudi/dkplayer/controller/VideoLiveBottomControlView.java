/*
 * Builds the bottom bar of a video player controller: a play/pause button, a full-screen toggle, a
 * definition label, a danmaku on/off switch and a chat input that is shown only in full screen.
 * The controller passes a ControlWrapper through attach and then drives the bar through
 * onVisibilityChanged, onPlayStateChanged, onPlayerStateChanged and onLockStateChanged. The flag
 * mIsSoftKeyboardPop is shared by the keyboard layout listener, the chat text watcher and the
 * visibility handling, so the bar stays on screen while the user types. Sending a message goes
 * through checkMsg, which asks the server to check the words. Only when the reply code is "0" does
 * it post the message on RxBus and clear the input.
 */
package com.live.shuoqiudi.dkplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.event.EventAddMessageToChat;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.utils.keyboard.widget.EmoticonsEditText;
import com.live.shuoqiudi.utils.keyboard.widget.EmoticonsFuncView;
import com.live.shuoqiudi.utils.keyboard.widget.FuncLayout;
import com.live.shuoqiudi.utils.keyboard.widget.SoftKeyboardSizeWatchLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class VideoLiveBottomControlView extends FrameLayout implements IControlComponent, View.OnClickListener {

    public static final int FUNC_TYPE_EMOTION = -1;
    SoftKeyboardSizeWatchLayout mSoftkeyboardWatch;
    EmoticonsEditText mEtChat;
    ImageButton mBtnSend;
    FuncLayout mLyKvml;
    protected EmoticonsFuncView mEmoticonsFuncView;

    private ObservableEmitter mEtChatTouchEmitter;
    private Disposable mEtChatTouchDisposable;

    private ImageView mFullScreen, closeDanmu;

    private LinearLayout mBottomContainer, ll_chat;
    private ControlWrapper mControlWrapper;

    private ImageView mPlayButton;
    private changeDefinitionLisen definitionLisen;
    private switchDanmakuLisen danmakuLisen;
    private String name;
    private TextView tvDefinition;
    private boolean isOpenDanmaku;//是否打开弹幕 true:是 false:否

    /**
     * Holds the most recent player state from onPlayerStateChanged (10 normal, 11 full screen).
     * The keyboard listener and the text watcher read it so that typing outside full screen never
     * forces the bar to show.
     */
    private int PLAY_STATE;//当前播放器状态

    /**
     * While true, onVisibilityChanged refuses to hide the bar, so it stays visible with the
     * keyboard up. It is cleared when the keyboard closes, when the text is emptied, when a
     * message is accepted and in state 10.
     */
    private boolean mIsSoftKeyboardPop = false;

    private Context mContext;

    /**
     * Only chains to FrameLayout. No layout is inflated, and the child view fields are filled in
     * only by the four-argument constructor.
     */
    public VideoLiveBottomControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public VideoLiveBottomControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoLiveBottomControlView(Context context, String name, changeDefinitionLisen definitionLisen, switchDanmakuLisen danmakuLisen) {
        super(context);
        mContext = context;
        this.definitionLisen = definitionLisen;
        this.danmakuLisen = danmakuLisen;
        this.name = name;
        // The bar starts GONE because onVisibilityChanged(true) only acts when the current
        // visibility is GONE.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_live_bottom, this, true);

        mFullScreen = findViewById(R.id.fullscreen);

        tvDefinition = findViewById(R.id.tv_definition);
        closeDanmu = findViewById(R.id.iv_close_danmu);
        // The danmaku switch starts from the saved preference, which defaults to on, and the icon
        // is set to match before any click.
        isOpenDanmaku = SharedPreferencesUtil.getBoolean(XQ.getApplication(), "IS_OPEN_DANMAKU", true);
        if (isOpenDanmaku) {
            closeDanmu.setImageResource(R.mipmap.icon_danmu_open);
        } else {
            closeDanmu.setImageResource(R.mipmap.icon_danmu_close);
        }


        ll_chat = findViewById(R.id.ll_chat);
        // When the name is empty there is nothing to show, so the definition label is removed from
        // the layout.
        if (!ExampleUtil.isEmpty(name)) {
            tvDefinition.setText(name);
        } else {
            tvDefinition.setVisibility(GONE);
        }

        Timber.d("name=" + name);

        tvDefinition.setOnClickListener(this);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = findViewById(R.id.bottom_container);
        mPlayButton = findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(this);
        closeDanmu.setOnClickListener(this);
        Timber.d("name=" + name);

        // Must run after inflation, because it looks up the chat views inside the inflated layout.
        initEmoticonsKeyBoardBar();

    }


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Creates a new subscription on each attach, and onDetachedFromWindow disposes it. The
        // stored emitter lets items be pushed in later, and throttleLast forwards at most the last
        // item of each one-second window to the main thread, where the login state is logged.
        mEtChatTouchDisposable = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
                mEtChatTouchEmitter = emitter;
            }
        }).throttleLast(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        Timber.e("检查登录 isLogin=" + ServiceXQ.get().isLogin());
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mEtChatTouchDisposable != null) {
            mEtChatTouchDisposable.dispose();
            mEtChatTouchDisposable = null;
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        Timber.d("onVisibilityChanged isVisible=" + isVisible);

        // Showing only happens from GONE, so a repeated show call does not restart the animation.
        if (isVisible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                // While the keyboard or the typed text keeps the flag set, a hide request is
                // ignored, so the chat box does not disappear under the user's fingers.
                if (mIsSoftKeyboardPop) {
                    Timber.d("不隐藏操作界面");
                } else {
                    setVisibility(GONE);
                    if (anim != null) {
                        startAnimation(anim);
                    }
                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        Timber.d("onPlayStateChanged=" + playState);

        // States -1, 0, 1, 2, 5 and 8 hide the whole bar, and 3 and 4 set the play button's
        // selected state directly. For 6 and 7 the button copies the wrapper's current isPlaying,
        // and nothing happens if attach has not run yet.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                break;
            case 3:
                mPlayButton.setSelected(true);
                break;
            case 4:
                mPlayButton.setSelected(false);
                break;
            case 6:
            case 7:
                if (mControlWrapper != null)
                    mPlayButton.setSelected(mControlWrapper.isPlaying());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        PLAY_STATE = playerState;
        switch (playerState) {
            case 10:
                //普通（非全屏）模式
                ll_chat.setVisibility(INVISIBLE);
                mFullScreen.setSelected(false);
                mIsSoftKeyboardPop = false;
                setVisibility(GONE);
                break;
            case 11:
                //全屏模式
                registerHideKeyBoard();
                ll_chat.setVisibility(VISIBLE);
                mFullScreen.setSelected(true);
                break;
        }

        Activity activity = PlayerUtils.scanForActivity(getContext());
        // On a display with a cutout, the bar is padded by the cutout height on the side where the
        // cutout sits. For example, with a 90 px cutout, LANDSCAPE gets 90 px of left padding,
        // REVERSE_LANDSCAPE gets 90 px of right padding and portrait has its padding reset to
        // zero.
        if (activity != null && mControlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = mControlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mBottomContainer.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                mBottomContainer.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                mBottomContainer.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking routes through the normal hide path, so it is still held back while the keyboard
        // flag is set. Unlocking shows the bar, and neither case animates.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            toggleFullScreen();
        } else if (id == R.id.iv_play) {
            if (mControlWrapper != null) {
                mControlWrapper.togglePlay();
            }
        } else if (id == R.id.tv_definition) {
            // Passes the clicked label view to the definition callback, which decides what to do
            // with it.
            definitionLisen.onDefinitionChanged(v);
        } else if (id == R.id.iv_close_danmu) {
            // The icon and the callback get the new state before the flag flips. For example, if
            // danmaku was on, the icon becomes the closed one, the callback receives false, and
            // then isOpenDanmaku becomes false.
            if (isOpenDanmaku) {
                closeDanmu.setImageResource(R.mipmap.icon_danmu_close);
                danmakuLisen.onDonnakuChanged(false);
            } else {
                closeDanmu.setImageResource(R.mipmap.icon_danmu_open);
                danmakuLisen.onDonnakuChanged(true);
            }
            isOpenDanmaku = !isOpenDanmaku;
        }
    }

    private void toggleFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Does nothing before attach. The activity found from the context is handed to the wrapper
        // for the full-screen switch.
        if (mControlWrapper != null)
            mControlWrapper.toggleFullScreen(activity);
    }

    /**
     * Holds the last height difference the layout listener measured, so that it acts only when the
     * difference changes and not on every layout pass.
     */
    private int oldDiff = 0;

    private void registerHideKeyBoard() {
        // Expects mContext to be an Activity, as the cast requires. The decor view is watched
        // because its visible frame shrinks when the keyboard opens.
        final View activityRoot = ((Activity) mContext).getWindow().getDecorView();
        if (activityRoot == null) {
            return;
        }
        activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    private final Rect r = new Rect();

                    @Override
                    public void onGlobalLayout() {
                        activityRoot.getWindowVisibleDisplayFrame(r);
                        final int heightDiff = activityRoot.getRootView().getHeight() - r.height();

                        // A height difference above 200 px counts as an open keyboard. For
                        // example, a 1080 px root with a 600 px visible frame gives 480, which
                        // means open, while a difference of 0 means closed.
                        boolean keyboardOpen = heightDiff > 200;

                        if (heightDiff != oldDiff) {
                            Timber.d("keyboard open: " + keyboardOpen);
                            oldDiff = heightDiff;
                            if (keyboardOpen) {
                                // In state 10 an open keyboard does not pin the bar, matching the
                                // text watcher's rule.
                                if (PLAY_STATE == 10) {
                                    //退出全屏，软键盘不显示操作界面
                                    mIsSoftKeyboardPop = false;
                                } else {
                                    Timber.d("软键盘弹起");
                                    mIsSoftKeyboardPop = true;
                                }
                            } else {
                                Timber.d("软键盘关闭");
                                mIsSoftKeyboardPop = false;
                                // When the keyboard closes, the flag is cleared first and then the
                                // bar is hidden directly, without waiting for the controller to
                                // hide it.
                                setVisibility(GONE);
                            }
                        }
                    }
                });
    }


    /**
     * 初始化软键盘等
     */
    private void initEmoticonsKeyBoardBar() {
        mSoftkeyboardWatch = findViewById(R.id.rl_softkeyboard_watch);
        mEtChat = findViewById(R.id.et_chat);
        mBtnSend = findViewById(R.id.ib_send_more);


        //表情
        mLyKvml = findViewById(R.id.ly_kvml);

        // For an empty input it returns false, so the IME action is left to the default handling.
        // Otherwise it sends the text for checking and consumes the action.
        mEtChat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String mcgContent = mEtChat.getText().toString();
                if (mcgContent.equals("")) {
                    return false;
                } else {
                    checkMsg(mcgContent);
                    return true;
                }
            }
        });

        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Timber.d("onTextChanged charSequence=" + charSequence);

                // Typing text in full screen sets the flag and forces the bar visible. Emptying
                // the field clears the flag and hides the bar, whatever the state.
                if (!ExampleUtil.isEmpty(charSequence.toString())) {
                    if (PLAY_STATE == 10) {
                        //退出全屏，软键盘不显示操作界面
                        mIsSoftKeyboardPop = false;
                    } else {
                        Timber.d("软键盘弹起");
                        mIsSoftKeyboardPop = true;
                        setVisibility(VISIBLE);
                    }
                } else {
                    Timber.d("软键盘关闭");
                    mIsSoftKeyboardPop = false;
                    setVisibility(GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Timber.d("afterTextChanged editable=" + editable.toString());

            }
        });


        // Makes the field focusable on touch and returns false, so the EditText still handles the
        // touch and can take focus and raise the keyboard.
        mEtChat.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != mEtChat) {
                    if (!mEtChat.isFocused()) {
                        mEtChat.setFocusable(true);
                        mEtChat.setFocusableInTouchMode(true);
                    }
                }
                return false;
            }
        });


        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The send button follows the same rule as the IME action: empty text is ignored and
        // anything else is sent to checkMsg.
        mBtnSend.setOnClickListener(v -> {
            String mcgContent = mEtChat.getText().toString();
            if (mcgContent.equals("")) {
                return;
            } else {
                checkMsg(mcgContent);
            }
        });
    }

    private void checkMsg(String mcgContent) {
        // When XQ.isFeatures() is true, a toast is shown and no request is made.
        if (XQ.isFeatures()) {
            ToastUtils.showShort("模拟器不能发言");
            return;
        }

        // The device UUID is sent as the identifier. If reading it throws, the error is only
        // printed and an empty string is sent.
        String imei = "";
        try {
            imei = CoreApplicationLike.deviceUuidFactory.getDeviceUuid().toString();
            Timber.d("imei=" + imei);

        } catch (Exception e) {
            e.printStackTrace();
        }


        String checkMobile = "";
        try {
            // The mobile number comes only from a logged-in user whose mobile field is not empty.
            // Every other case, including an exception, leaves it as an empty string.
            if (ServiceXQ.get().isLogin()) {
                UserInfoEntry userInfoEntry = ServiceXQ.get().getLoginUser();
                if (!ExampleUtil.isEmpty(userInfoEntry.mobile)) {
                    checkMobile = userInfoEntry.mobile;
                } else {
                    checkMobile = "";
                }
            } else {
                checkMobile = "";
            }
            Timber.d("mobile=" + checkMobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both ids come from shared preferences and default to empty strings when they were never
        // stored.
        String uid = SharedPreferencesUtil.getString(XQ.getApplication(), "NIM_UID", "");
        String sn = SharedPreferencesUtil.getString(XQ.getApplication(), "ACCID", "");
        // The request sends the field's text as it is now, while the success path posts the
        // mcgContent captured when sending began.
        ApiLoader.checkWords(mEtChat.getText().toString(),sn,
                imei, checkMobile,uid).subscribe(new Consumer<RespBase>() {
            @Override
            public void accept(RespBase respBase) throws Throwable {

                // Code "0" means the text passed. The message goes to the chat through RxBus, the
                // keyboard is hidden, the field is cleared and the flag is reset so that the final
                // setVisibility(GONE) takes effect.
                if (respBase.code.equals("0")) {
                    Timber.e("合法");
                    RxBus.get().post(new EventAddMessageToChat(mcgContent));


                    //隐藏软键盘
                    hideSoftInputFromWindow((Activity) mContext);
                    mEtChat.setText("");

                    mIsSoftKeyboardPop = false;
                    setVisibility(GONE);
                } else {
                    // Any other code leaves the text in place and shows a short toast raised 450
                    // px from the bottom.
                    Toast toast = Toast.makeText(XQ.getApplication(), "您的发言包含违规内容", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.BOTTOM, 0, 450);
                    toast.show();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                // A failed request is only logged. The input stays as it is, so the user can send
                // again.
                Timber.e(e, "检查发言接口失败");
            }
        });
    }

    /**
     * If the emoticon function panel is showing, all of its function views are collapsed. Nothing
     * happens when the panel is not visible.
     */
    public void reset() {
        if (mLyKvml.isShown()) {
            Timber.d("重置表情键盘");
            mLyKvml.hideAllFuncView();
        }
    }

    /**
     * 隐藏软键盘
     */
    public static boolean hideSoftInputFromWindow(Activity context) {
        // Returns the input method manager's result, and false when the activity or the service is
        // null. The decor view's window token covers whichever view in the window has the
        // keyboard.
        if (context != null) {
            View contentView = context.getWindow().getDecorView();
            InputMethodManager inManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inManager != null) {
                return inManager.hideSoftInputFromWindow(
                        contentView.getWindowToken(),
                        0);
            }
        }
        return false;
    }


    /**
     * Callback for clicks on the definition label. It receives the clicked view.
     */
    public interface changeDefinitionLisen {
        void onDefinitionChanged(View v);
    }

    /**
     * Callback for the danmaku switch. It receives the new on/off state after each click.
     */
    public interface switchDanmakuLisen {
        void onDonnakuChanged(boolean isOpen);
    }
}
