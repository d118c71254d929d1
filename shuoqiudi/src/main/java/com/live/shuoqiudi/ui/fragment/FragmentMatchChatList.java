/*
 * Runs a match's live chat room on the NetEase IM SDK. lazyInit builds the input bar, the settings
 * button and the message list, then resolves a room id from the arguments, an earlier room-change
 * event or a server lookup. It hands that id to initNIM, which registers an IM account on the app
 * server, and then to doLogin, which logs in, enters the room and pulls recent history. Incoming
 * messages reach receiveMessage through the observer registered in onActivityCreated and are added
 * to RecyclerAdapterMatchChat. Typed text passes a server word check before sendMsg sends it.
 * RxBus handlers, SDK callbacks and view listeners share roomid, isNotify, isScolled and count.
 */
package com.live.shuoqiudi.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryCreateNimAccount;
import com.live.shuoqiudi.entity.EntryRoomID;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.event.EventAddMessageToChat;
import com.live.shuoqiudi.event.EventChangeChatRoom;
import com.live.shuoqiudi.event.EventChatMessage;
import com.live.shuoqiudi.event.EventFreshTalkEnable;
import com.live.shuoqiudi.event.EventLoginSuccess;
import com.live.shuoqiudi.event.EventPlayerOnline;
import com.live.shuoqiudi.event.EventSwithChat;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.activity.ActivityLoginByPwd;
import com.live.shuoqiudi.ui.adapter.RecyclerAdapterMatchChat;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.SimpleCommonUtils;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.utils.keyboard.Constants;
import com.live.shuoqiudi.utils.keyboard.data.EmoticonEntity;
import com.live.shuoqiudi.utils.keyboard.emoji.EmojiBean;
import com.live.shuoqiudi.utils.keyboard.interfaces.EmoticonClickListener;
import com.live.shuoqiudi.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.live.shuoqiudi.utils.keyboard.widget.EmoticonsEditText;
import com.live.shuoqiudi.utils.keyboard.widget.EmoticonsFuncView;
import com.live.shuoqiudi.utils.keyboard.widget.FuncLayout;
import com.live.shuoqiudi.utils.keyboard.widget.SoftKeyboardSizeWatchLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * 聊天室
 */
public class FragmentMatchChatList extends FragmentBase {
    /**
     * Bundle key for the serialized MatchEntry; the initial room id travels under the separate key
     * "ROOM_ID".
     */
    private static final String ARG_ENTRY = "entry";
    /**
     * Time in milliseconds of the last accepted send tap. It is static, so every instance of this
     * fragment shares one send cooldown through isFastClick.
     */
    private static long lastClickTime;
    /**
     * True while the chat tab is shown, as set by changeTab. When false, incoming messages are
     * stored without refreshing the list and scrollToBottom does nothing.
     */
    private boolean isNotify = true;
    /**
     * Id of the room currently in use; "0" means not known yet. Each message built here targets
     * it, and onDestroy and changeChatRoom exit it.
     */
    String roomid = "0";
    /**
     * Room id that lazyInit passes to requestNIMChatroomId. It comes from the "ROOM_ID" argument
     * or from a room-change event that arrives before the list exists; "0" makes that method ask
     * the server.
     */
    private String requryRoomId = "0";
    private TextView mBtnChatLogin;
    private View mNoMsgRoot;
    private View mEmpty;
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mRecyclerView;
    private ViewFlipper vfNotice;
    /**
     * IM account id returned by registerIMAccount in initNIM and sent with each word check; null
     * until that request succeeds.
     */
    private String accid;
    private MatchEntry mMatchEntry; // 队伍赛程信息
    /**
     * True when the user has scrolled away from the newest messages. New messages then show the
     * tvNewMessage tag instead of jumping to the end.
     */
    private boolean isScolled;
    /**
     * Number of talk-enable events received. Once it is above zero, changeVedio ignores further
     * events and initEmoticonsKeyBoardBar no longer disables the send button.
     */
    private int count;
    private TextView tvNewMessage;
    private View btnChatroomLevel;
    private int online; //本场比赛在线人数
    //底部切换键盘按钮
    ImageButton mBtnFace;
    //发送按钮
    ImageButton mBtnSend;
    //底部输入框
    EmoticonsEditText mEtChat;
    //聊天适配器
    RecyclerAdapterMatchChat mChatAdapter;
    //表情键盘
    protected EmoticonsFuncView mEmoticonsFuncView;
    SoftKeyboardSizeWatchLayout mSoftkeyboardWatch;
    /**
     * Incoming-message observer, kept so that onActivityCreated and onDestroy unregister the same
     * instance that was registered.
     */
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg;
    /**
     * Emitter of the throttled login-check stream, captured when initEmoticonsKeyBoardBar
     * subscribes to that stream; each item pushed into it feeds the check.
     */
    private ObservableEmitter mEtChatTouchEmitter;
    /**
     * Subscription to that stream; it is disposed before the stream is rebuilt and again in
     * onDestroy.
     */
    private Disposable mEtChatTouchDisposable;
    /**
     * The status observer registered last by initNIM, kept so the next initNIM call and onDestroy
     * can remove it.
     */
    private Observer<ChatRoomStatusChangeData> mOnlineStatusObserver;
    /**
     * The kick-out observer registered last by doLogin, kept for the same removal in doLogin and
     * onDestroy.
     */
    private Observer<ChatRoomKickOutEvent> mKickOutObserver;

    FuncLayout mLyKvml;
    /**
     * A new dialog is created on every showChatSettingDialog call; the field lets the row's click
     * listener dismiss it.
     */
    private BottomSheetDialog mChatroomSettingDialog;

    /**
     * Key under which the emoticon panel is added to mLyKvml and later toggled.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    /**
     * Handles taps in the emoticon panel. When e is true the tap is a delete and goes to
     * SimpleCommonUtils.delClick. Big-image taps only log, and other taps insert the emoji's or
     * emoticon's text into the input.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int i, boolean e) {
            if (e) {
                SimpleCommonUtils.delClick(mEtChat);
            } else {
                // A null object gives nothing to insert, so the tap is ignored.
                if (o == null) {
                    return;
                }
                if (i == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                        Timber.d("EMOTICON_CLICK_BIGIMAGE instance of EmojiBean ");
                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                        Timber.d("instance of EmojiBean ");
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                        Timber.d("instance of EmoticonEntity");
                    }

                    // An object of neither type leaves content null, and an empty text inserts
                    // nothing.
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserting at the selection start puts the emoji at the cursor. If text is
                    // selected, the emoji goes in front of the selection and does not replace it.
                    int index = mEtChat.getSelectionStart();
                    Editable editable = mEtChat.getText();
                    Timber.d("content=" + content);
                    Timber.d("mEtChat=" + mEtChat.getText().toString());
                    editable.insert(index, content);
                }
            }
        }
    };
    /**
     * Set by the keyboard size watcher and passed to toggleFuncView, so the panel knows whether
     * the soft keyboard is up.
     */
    private boolean mIsSoftKeyboardPop = false;
    /**
     * Starts disabled. mBtnFace enables it when it opens the emoji panel and reset disables it
     * again, so Back closes the open panel and otherwise goes to the activity. mBtnFace also reads
     * isEnabled as the panel's open state.
     */
    OnBackPressedCallback mCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            Timber.e("fragment监听返回键");
            reset();
        }
    };

    /**
     * Passing "0" as roomid makes lazyInit look the room up from the server by the match's type
     * and id.
     */
    public static FragmentMatchChatList newInstance(MatchEntry enty, String roomid) {
        FragmentMatchChatList fragment = new FragmentMatchChatList();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_ENTRY, enty);
        bundle.putString("ROOM_ID", roomid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Updates online only when the event's match id equals this fragment's match; events for other
     * matches are only logged.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventMatchDataChange(EventPlayerOnline onlineEvent) {
        if (mMatchEntry != null && onlineEvent.getMid() == mMatchEntry.id) {
            online = onlineEvent.getOnline();
        }
        Timber.d("聊天室收到在线人数事件 event=" + onlineEvent);
        Timber.d("聊天室收到在线人数事件 online=" + onlineEvent.getOnline());
    }

    /**
     * Shows the login button only while logged out. Before lazyInit has found the button the event
     * is dropped; initEmoticonsKeyBoardBar sets the button from the current login state at that
     * point.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventLoginSuccess(EventLoginSuccess success) {
        Timber.e("收到登录成功消息");
        if (mBtnChatLogin == null) {
            return;
        }
        if (success.isLogin()) {
            mBtnChatLogin.setVisibility(View.GONE);
        } else {
            mBtnChatLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Stops RxBus delivery, exits the current room and removes the SDK observers, passing the
        // same instances that were registered. The status and kick-out observers are still null if
        // initNIM or doLogin never ran, so they are skipped.
        RxBus.get().unregister(this);
        Timber.e("onResume onDestroy");
        NIMClient.getService(ChatRoomService.class).exitChatRoom("" + roomid);
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeReceiveMessage(incomingChatRoomMsg, false);
        if (mOnlineStatusObserver != null) {
            NIMClient.getService(ChatRoomServiceObserver.class)
                    .observeOnlineStatus(mOnlineStatusObserver, false);
        }
        if (mKickOutObserver != null) {
            NIMClient.getService(ChatRoomServiceObserver.class)
                    .observeKickOutEvent(mKickOutObserver, false);
        }
        if (mEtChatTouchDisposable != null) {
            mEtChatTouchDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate, before any view exists, lets room-change and talk-enable events
        // that arrive early be stored in requryRoomId, roomid and count for lazyInit to use.
        RxBus.get().register(this);
        if (getArguments() != null) {
            // A missing or wrong-typed argument is printed here and leaves mMatchEntry null and
            // requryRoomId at "0".
            try {
                mMatchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
                requryRoomId = getArguments().getString("ROOM_ID", "0");
                Timber.e("聊天tab=" + XQ.toJson(mMatchEntry));
                Timber.e("聊天requryRoomId=" + requryRoomId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_chat_list, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Removes the observer from an earlier call before creating a new one, so repeated calls
        // leave a single registration.
        if (incomingChatRoomMsg != null) {
            NIMClient.getService(ChatRoomServiceObserver.class)
                    .observeReceiveMessage(incomingChatRoomMsg, false);
        }
        incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
            @Override
            public void onEvent(List<ChatRoomMessage> messages) {
                Timber.d("WANGYI 接收到消息");
                receiveMessage(messages);
            }
        };
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeReceiveMessage(incomingChatRoomMsg, true);
    }

    @Override
    protected void lazyInit() {
        Timber.d("onResume lazyInit");
        // Views are looked up first because initEmoticonsKeyBoardBar sets the visibility of
        // mBtnChatLogin.
        mBtnChatLogin = findViewById(R.id.btn_chat_login);
        mNoMsgRoot = findViewById(R.id.nomsg_root);
        mEmpty = findViewById(R.id.maintaining_container);
        mRecyclerView = findViewById(R.id.recycler_view);
        btnChatroomLevel = findViewById(R.id.tv_setting);
        tvNewMessage = findViewById(R.id.tv_new_message);

        initEmoticonsKeyBoardBar();
        initChatRoomSetting();
        //初始化聊天信息
        initChatRecycler();
        // Runs after initChatRecycler because the history and message callbacks started from here
        // add to mChatAdapter.
        requestNIMChatroomId(requryRoomId);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // isScolled is decided only when scrolling stops. If the list can still scroll up,
                // the flag is cleared. It is then set when the last visible row is more than four
                // rows before the end, and that later check wins. Example: with 20 items and last
                // visible 14, 14 < 16 sets it true. With last visible 17 it stays false, or keeps
                // its old value if the list is at the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.canScrollVertically(-1)) {
                        Timber.d("滑动到底部");
                        isScolled = false;
                    }
                    LinearLayoutManager linearLayoutManager = null;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        linearLayoutManager = (LinearLayoutManager) layoutManager;
                    }
                    if (linearLayoutManager != null) {

                        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        if (lastPosition < mChatAdapter.getItemCount() - 4) {
                            isScolled = true;
                        }
                        Timber.d("滑动距离=" + lastPosition + "   " + firstPosition);
                        Timber.d("滑动mChatAdapter.getItemCount()=" + mChatAdapter.getItemCount() + "   " + (mChatAdapter.getItemCount() - 4));
                    }
                }
            }
        });
    }

    /**
     * 返回滚动的距离，
     * 单位（像素）
     */
    public int getScollYDistance() {
        // Estimates the pixel offset on the basis that every row is as tall as the first visible
        // one: position 10, height 80 and top -30 give 10*80+30 = 830. A visible row is required.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Adds a single notice row to the flipper and starts flipping; the settings button opens the
     * bottom-sheet dialog.
     */
    private void initChatRoomSetting() {
        vfNotice = findViewById(R.id.vf_notice);

        View noticeView = LayoutInflater.from(getActivity()).inflate(R.layout.item_match_chat_notice, null);
        vfNotice.addView(noticeView);
        vfNotice.startFlipping();
        btnChatroomLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChatSettingDialog();
            }
        });
    }

    /**
     * The checkbox shows the stored "chatroom_speaker_stop_all" flag. Tapping the row stores the
     * opposite of the value read when the dialog opened, then closes the dialog.
     */
    private void showChatSettingDialog() {
        mChatroomSettingDialog = new BottomSheetDialog(getActivity());
        View roomSettingView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_chatroom_setting, null);

        final boolean speakerStopAll = SPUtils.getInstance().getBoolean("chatroom_speaker_stop_all", false);
        final CheckBox cbSelect = roomSettingView.findViewById(R.id.cb_select);
        cbSelect.setChecked(speakerStopAll);
        roomSettingView.findViewById(R.id.chatroom_setting_speaker_stop_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.getInstance().put("chatroom_speaker_stop_all", !speakerStopAll);
                mChatroomSettingDialog.dismiss();
            }
        });

        mChatroomSettingDialog.setContentView(roomSettingView);
        mChatroomSettingDialog.show();
    }

    /**
     * Does nothing while the tab is hidden. If the user has scrolled away, it shows the tag, and a
     * tap on the tag clears isScolled and jumps to the end; otherwise it hides the tag and jumps
     * at once. Integer.MIN_VALUE is LinearLayoutManager's invalid-offset value, so the call just
     * brings the last item into view.
     */
    private void scrollToBottom() {
        Timber.e("聊天消息列表滚动到底部");
        if (isNotify) {
            if (isScolled) {
                tvNewMessage.setVisibility(View.VISIBLE);
                tvNewMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isScolled = false;
                        Timber.e("isScolled=false");
                        tvNewMessage.setVisibility(View.GONE);
                        mLinearLayoutManager.scrollToPositionWithOffset(mChatAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                    }
                });
            } else {
                tvNewMessage.setVisibility(View.GONE);
                mLinearLayoutManager.scrollToPositionWithOffset(mChatAdapter.getItemCount() - 1, Integer.MIN_VALUE);
            }
        }
    }

    /**
     * Enables sending on the first event only; count blocks later events. If the views are not
     * built yet, only count is raised.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void changeVedio(EventFreshTalkEnable eventIsLive) {
        if (count > 0) {
            return;
        }
        if (mEtChat == null || mBtnSend == null) {
            // The view is not built yet; count tells initEmoticonsKeyBoardBar to leave sending on.
            count++;
            return;
        }
        Timber.d("比赛倒计时20分钟，可以开始聊天");
        mEtChat.setHint("跟大家聊聊呗");
        mBtnSend.setEnabled(true);
        count++;
    }


    /**
     * 表情输入组件初始化
     */
    private void initEmoticonsKeyBoardBar() {
        mSoftkeyboardWatch = findViewById(R.id.rl_softkeyboard_watch);
        mEtChat = findViewById(R.id.et_chat);
        mBtnSend = findViewById(R.id.ib_send_more);
        mBtnFace = findViewById(R.id.ib_send_emoji);
        mLyKvml = findViewById(R.id.ly_kvml);

        // A soft keyboard popping up calls reset, so the emoji panel is hidden while the keyboard
        // shows.
        mSoftkeyboardWatch.addOnResizeListener(new SoftKeyboardSizeWatchLayout.OnResizeListener() {
            @Override
            public void OnSoftPop(int height) {
                Timber.d("软键盘弹起");
                mIsSoftKeyboardPop = true;
                reset();
            }

            @Override
            public void OnSoftClose() {
                Timber.d("软键盘关闭");
                mIsSoftKeyboardPop = false;
            }
        });

        // Disposes any earlier stream first, so repeated calls do not leave several subscriptions
        // running.
        if (mEtChatTouchDisposable != null) {
            mEtChatTouchDisposable.dispose();
        }
        // Carries whatever is pushed into mEtChatTouchEmitter. throttleLast passes at most the
        // latest item of each 10-second window, so three pushes in one window cause a single check
        // when the window ends. On the main thread the check opens the password login screen only
        // while the user is logged out.
        mEtChatTouchDisposable = Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<Object> emitter) throws Throwable {
                        mEtChatTouchEmitter = emitter;
                    }
                })
                .throttleLast(10000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.rxjava3.annotations.NonNull Object o) throws Throwable {
                        boolean isLogin = ServiceXQ.get().isLogin();
                        Timber.e("检查登录 isLogin=" + isLogin);
                        if (!isLogin) {
                            ActivityLoginByPwd.launch();
                        }
                    }
                });
        // Sets the login button from the current state. The click listener is attached only while
        // logged out, and it checks login again on each tap.
        if (ServiceXQ.get().isLogin()) {
            mBtnChatLogin.setVisibility(View.GONE);
        } else {
            mBtnChatLogin.setVisibility(View.VISIBLE);
            mBtnChatLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Timber.d("点击登陆");
                    if (!ServiceXQ.get().isLogin()) {
                        ActivityLoginByPwd.launch();
                    }
                }
            });
        }

        // Makes the field focusable on the first touch. Returning false lets the EditText still
        // handle the touch, such as placing the cursor.
        mEtChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (!mEtChat.isFocused()) {
                    mEtChat.setFocusable(true);
                    mEtChat.setFocusableInTouchMode(true);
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
            public void afterTextChanged(Editable s) {
            }
        });

        // 状态码1：比赛未开始
        if (count == 0 && mMatchEntry != null && mMatchEntry.matchStatus != null &&
                mMatchEntry.matchStatus.getCode() == 1) {
            // Disables sending only when no talk-enable event came earlier (count is 0) and the
            // match status code is 1; a later changeVedio enables it again.
            mEtChat.setHint("比赛未开始，不能发言");
            mBtnSend.setEnabled(false);
        }
        // Ignores empty input, rejects taps within five seconds of the last accepted one, and
        // blocks emulators. Otherwise it sends the text to the server word check together with the
        // device id, mobile, stored IM uid and accid.
        mBtnSend.setOnClickListener(view -> {
            String mcgContent = mEtChat.getText().toString();
            if (mcgContent.equals("")) {
                return;
            }
            // isFastClick moves lastClickTime only on an accepted tap, so rejected taps do not
            // extend the wait.
            boolean isFastClick = isFastClick();
            if (isFastClick) {
                ToastUtils.showShort("您发言太快，请稍后再试");
                return;
            }
            boolean isFeatures = XQ.isFeatures();
            if (isFeatures) {
                ToastUtils.showShort("模拟器不能发言");
            } else {
                //调用敏感词接口
                String imei = "";
                try {
                    // If reading the device id throws, imei stays empty and the check still runs.
                    imei = CoreApplicationLike.deviceUuidFactory.getDeviceUuid().toString();
                    Timber.d("imei=" + imei);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String mobile = "";
                try {
                    if (ServiceXQ.get().isLogin() && !ExampleUtil.isEmpty(ServiceXQ.get().getLoginUser().mobile)) {
                        mobile = ServiceXQ.get().getLoginUser().mobile;
                    }
                    Timber.d("mobile=" + mobile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The IM uid stored by initNIM; it is "" until the account request there has
                // succeeded once.
                String uid = SharedPreferencesUtil.getString(XQ.getApplication(), "NIM_UID", "");
                Timber.d("输入内容=" + mEtChat.getText().toString());
                ApiLoader.checkWords(mEtChat.getText().toString(), accid, imei, mobile, uid).subscribe(new Consumer<RespBase>() {
                    @Override
                    public void accept(RespBase respBase) throws Throwable {
                        // The reply code picks the outcome. "0" sends through sendMsg. "2" posts
                        // the text to the bus and adds it to this list only, without sending it to
                        // the room service. Any other code shows the server's msg in a toast
                        // raised 450 px from the bottom.
                        if (respBase.code.equals("0")) {
                            Timber.e("合法");
                            // The text that was checked is sent, and sendMsg builds the
                            // message from it.
                            sendMsg(mcgContent, roomid);
                        } else if (respBase.code.equals("2")) {

                            RxBus.get().post(new EventChatMessage(mcgContent));
                            ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage("" + roomid, mcgContent);

                            mChatAdapter.addMsgToList(chatRoomMessage);
                        } else {
                            Toast toast = Toast.makeText(XQ.getApplication(), respBase.msg, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.BOTTOM, 0, 450);
                            toast.show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "检查发言接口失败");
                    }
                });
            }
        });
        //表情盘
        View emoticonsFuncView = LayoutInflater.from(getActivity()).inflate(R.layout.chat_view_func_emoticon, null);
        // The emoticon grid uses the common adapter wired to emoticonClickListener. It is added to
        // mLyKvml under FUNC_TYPE_EMOTION and sized to the default keyboard height from
        // EmoticonsKeyboardUtils.
        mEmoticonsFuncView = (EmoticonsFuncView) emoticonsFuncView.findViewById(R.id.view_epv);
        mEmoticonsFuncView.setAdapter(SimpleCommonUtils.getCommonAdapter(getActivity(), emoticonClickListener));
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, emoticonsFuncView);
        int height = EmoticonsKeyboardUtils.getDefKeyboardHeight(getActivity());
        mLyKvml.updateHeight(height);

        mBtnFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An enabled back callback means the panel is open, so a tap closes it. Otherwise
                // the tap enables the callback and toggles the panel, passing the current keyboard
                // state and the input field.
                if (mCallback.isEnabled()) {
                    Timber.d("表情输入框已显示");
                    reset();
                } else {
                    Timber.d("显示表情输入框");
                    mCallback.setEnabled(true);
                    mLyKvml.toggleFuncView(FUNC_TYPE_EMOTION, mIsSoftKeyboardPop, mEtChat);
                }
            }
        });
    }


    /**
     * Acts only when the panel is shown. It hides every function panel and disables the back
     * callback; when the panel is hidden, the callback's state is left as it is.
     */
    public void reset() {
        if (mLyKvml.isShown()) {
            Timber.d("重置表情键盘");
            //隐藏表情面板
            mLyKvml.hideAllFuncView();
            mCallback.setEnabled(false);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Added with the fragment as lifecycle owner, so the dispatcher drops the callback when
        // the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(FragmentMatchChatList.this, mCallback);
    }

    private void initChatRecycler() {
        if (mRecyclerView != null) {
            // The adapter starts with null data. If the list view was not found, nothing is built
            // and mChatAdapter stays null, which several handlers check before using it.
            mChatAdapter = new RecyclerAdapterMatchChat(getActivity(), null);
            mLinearLayoutManager = new LinearLayoutManager(getContext());
            mLinearLayoutManager.setStackFromEnd(false); //关闭从底部开始显示。
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration didecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            didecoration.setDrawable(getResources().getDrawable(R.drawable.match_chat_divider_recyclerview));
            mRecyclerView.addItemDecoration(didecoration);
            mRecyclerView.setAdapter(mChatAdapter);
        }
    }

    void resetUI() {
        // The null checks let this run before lazyInit has found the views.
        if (mEmpty != null) {
            mEmpty.setVisibility(View.GONE);
        }
        if (mNoMsgRoot != null) {
            mNoMsgRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 聊天室未登录显示
     */
    private void showLoginTips() {
        // Hides both placeholders, then shows mEmpty; lazyInit must have run, since mEmpty is not
        // null-checked here.
        resetUI();
        mEmpty.setVisibility(View.VISIBLE);
    }

    private void showNoMessage() {
        resetUI();
        mNoMsgRoot.setVisibility(View.VISIBLE);
    }

    /**
     * 切换聊天tab
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void changeTab(EventSwithChat eventSwithChat) {
        // isNotify follows the tab's visibility. On show, the whole list is refreshed to display
        // messages added while it was hidden, and then it scrolls to the end.
        isNotify = eventSwithChat.isShow;
        if (isNotify) {
            Timber.d("刷新聊天");
            if (mRecyclerView != null) {
                mRecyclerView.setEnabled(true);
            }
            if (mChatAdapter != null) {
                mChatAdapter.notifyDataSetChanged();
                scrollToBottom();
            }
        } else {
            if (mRecyclerView != null) {
                mRecyclerView.setEnabled(false);
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void changeChatRoom(EventChangeChatRoom eventChangeChatRoom) {
        // Before the list exists, the id is only stored, and lazyInit later enters it directly.
        // Otherwise the list is cleared and the old room is exited before roomid is replaced,
        // because exitChatRoom uses the old id; then initNIM runs for the new room.
        if (mChatAdapter == null) {
            roomid = eventChangeChatRoom.roomid;
            requryRoomId = eventChangeChatRoom.roomid;
            return;
        }
        mChatAdapter.getMsg().clear();
        mChatAdapter.notifyDataSetChanged();
        NIMClient.getService(ChatRoomService.class).exitChatRoom("" + roomid);
        roomid = eventChangeChatRoom.roomid;
        initNIM(eventChangeChatRoom.roomid);

    }

    /**
     * 刷新聊天室消息
     */
    private void receiveMessage(List<ChatRoomMessage> list) {
        Timber.e("WANGYI 收到聊天室消息事件 event=" + list.toString());
        // An empty batch shows the no-message placeholder.
        if (CollectionUtils.isEmpty(list)) {
            showNoMessage();
        } else {
            Timber.d("roomid=" + roomid);
            Timber.d("mMatchEntry.online_num=" + mMatchEntry.online_num);
            Timber.d("online=" + online);
            // When visible, placeholders are hidden, the batch is added with a refresh and a
            // scroll is posted 300 ms later on mEtChat. When hidden, the batch is added without a
            // refresh and changeTab shows it later. In both cases only the first message's content
            // is posted for the full-screen chat.
            if (isNotify) {
                resetUI();
                if (mChatAdapter != null) {
                    mChatAdapter.addMsgToList(list, true);
                    mEtChat.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollToBottom();
                        }
                    }, 300);
                }
            } else {
                Timber.d("WANGYI 只加消息不刷新UI");
                if (mChatAdapter != null) {
                    mChatAdapter.addMsgToList(list, false);
                }
            }
            //用于全屏直播聊天接收
            RxBus.get().post(new EventChatMessage(list.get(0).getContent()));
            Timber.d("EventChatMessage=" + list.get(0).getContent());
            Timber.d("EventChatMessage=" + list.get(0).getServerId());
            Timber.d("isNotify=" + isNotify);
            Timber.d("list=" + list.toString());

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.e("onResume");
    }

    /**
     * 发送消息到聊天室
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onEventMainThread(EventAddMessageToChat eventAddMessageToChat) {
        // Sends text from the full-screen chat straight to the room without the word check. It
        // echoes the text on EventChatMessage, tags a level above zero, adds the message to the
        // list only on success, clears the input and scrolls 300 ms later. The second sendMessage
        // argument is true here, while sendMsg passes false.
        Timber.e("收到全屏聊天发送消息事件 event=" + eventAddMessageToChat.message);
        if (!ExampleUtil.isEmpty(eventAddMessageToChat.message)) {
            //用于全屏直播聊天接收
            RxBus.get().post(new EventChatMessage(eventAddMessageToChat.message));
            ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage("" + roomid, eventAddMessageToChat.message);
            if (ServiceXQ.get().isLogin()) {
                if (ServiceXQ.get().getLoginUser().level > 0) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("level", ServiceXQ.get().getLoginUser().level);
                    message.setRemoteExtension(map);
                } else {
                    Timber.d("level=" + ServiceXQ.get().getLoginUser().toString());
                }
            } else {
                Timber.d("未登錄");
            }
            NIMClient.getService(ChatRoomService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    mChatAdapter.addMsgToList(message);
                    Timber.d("WANGYI 消息发送成功 text=" + eventAddMessageToChat.message);
                }

                @Override
                public void onFailed(int code) {
                    Timber.d("WANGYI 消息发送失败 code=" + code);
                }

                @Override
                public void onException(Throwable exception) {
                    Timber.d("WANGYI 消息发送错误 exception=" + exception.getMessage());
                }
            });
            mEtChat.setText("");
            resetUI();
            isScolled = false;
            mEtChat.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToBottom();
                }
            }, 300);

        }
    }

    private void isShowJoinMessage(List<ChatRoomMessage> list, boolean notify) {
        // Adds the batch to the adapter with the given notify flag. Both branches of the 3000-user
        // check make the same call, so online does not change the result.
        if (online >= 3000) {
            mChatAdapter.addMsgToList(list, notify);
        } else {
            mChatAdapter.addMsgToList(list, notify);
        }

    }


    /**
     * 快速点击判斷
     */
    public static synchronized boolean isFastClick() {
        // Example: the first call at t=10000 is accepted and stores 10000. A call at 13000 gives
        // 3000 < 5000, returns true and stores nothing. A call at 15500 gives 5500, is accepted
        // and stores 15500.
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 5000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 获取聊天室id，已有id时直接初始化聊天室
     */
    private void requestNIMChatroomId(String roomid) {
        // "0" means no id is known. The server is asked by match type and id, and nothing happens
        // if mMatchEntry is null.
        if (roomid.equals("0")) {
            Timber.d("初始化，无roomid");
            if (mMatchEntry != null) {
                ApiLoader.getRoomId(mMatchEntry.type, mMatchEntry.id, roomid).subscribe(new Consumer<EntryRoomID>() {
                    @Override
                    public void accept(EntryRoomID respBase) throws Throwable {
                        Timber.e("WANGYI 获取聊天室id  resp=" + respBase);
                        // roomid is stored before the zero check, so a returned "0" keeps the
                        // unknown marker and no room is entered. Long.parseLong expects a numeric
                        // id.
                        FragmentMatchChatList.this.roomid = respBase.getRoomid();
                        if (0L == Long.parseLong(respBase.getRoomid())) {
                            Timber.d("WANGYI 获取房间信息失败！");
                            return;
                        }
                        initNIM(respBase.getRoomid());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "WANGYI 获取聊天室id异常");
                        XQ.dismissLoadingDialog();
                        Timber.d("WANGYI 获取房间信息失败！");
                    }
                });
            }
        } else {
            Timber.d("初始化，有roomid=" + roomid);
            initNIM(roomid);
        }
    }

    private void initNIM(String roomid) {
        String uid = "";
        String imei = "";
        String nickname = "";
        String mobile = "";
        // All values are read in one try, so a failure leaves the later values empty too. If the
        // device id throws, for example, uid, nickname and mobile all stay "".
        try {
            imei = CoreApplicationLike.deviceUuidFactory.getDeviceUuid().toString();
            Timber.d("imei=" + imei);

            uid = SharedPreferencesUtil.getString(XQ.getApplication(), "NIM_UID", "");
            if (ServiceXQ.get().isLogin()) {
                nickname = ServiceXQ.get().getLoginUser().nickname;
            } else {
                nickname = SharedPreferencesUtil.getString(XQ.getApplication(), "NIM_NIKINAME", "");
            }
            if (ServiceXQ.get().isLogin() && ServiceXQ.get().getLoginUser() != null && !ExampleUtil.isEmpty(ServiceXQ.get().getLoginUser().mobile)) {
                mobile = ServiceXQ.get().getLoginUser().mobile;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A null mMatchEntry throws here and is printed, so no account is requested and no
            // login follows. On success the stored uid, accid and nickname are refreshed before
            // doLogin.
            ApiLoader.registerIMAccount(imei, mobile, mMatchEntry.type, uid, nickname).subscribe(new Consumer<EntryCreateNimAccount>() {
                @Override
                public void accept(EntryCreateNimAccount entryCreateNimAccount) throws Throwable {
                    Timber.e("WANGYI 创建网易聊天账户成功resp=" + entryCreateNimAccount);
                    accid = entryCreateNimAccount.getAccid();
                    // The stored uid is sent with later word checks and registrations, and the
                    // stored nickname is used while the user is not logged in.
                    SharedPreferencesUtil.putString(XQ.getApplication(), "NIM_UID", "" + entryCreateNimAccount.getUid());
                    SharedPreferencesUtil.putString(XQ.getApplication(), "ACCID", entryCreateNimAccount.getAccid());
                    SharedPreferencesUtil.putString(XQ.getApplication(), "NIM_NIKINAME", entryCreateNimAccount.getNickname());
                    doLogin(roomid, entryCreateNimAccount.getAccid(), entryCreateNimAccount.getToken(), entryCreateNimAccount.getNickname());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    Timber.e(throwable, "WANGYI创建聊天用户失败");
                    XQ.dismissLoadingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new status observer is registered on every initNIM call, including each room change,
        // and the previous one is removed first.
        Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
            @Override
            public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
                // On UNLOGIN, the room's enter error code is read for the log; every other status
                // is only logged. roomid here is the method parameter, not the field.
                if (chatRoomStatusChangeData.status == StatusCode.UNLOGIN) {
                    int errorCode =
                            NIMClient.getService(ChatRoomService.class).getEnterErrorCode(roomid);
                    Timber.d("WANGYI 监听聊天室连接变化 errorCode=" + errorCode);
                } else {
                    Timber.d("WANGYI 监听聊天室连接变化 聊天室状态=" + chatRoomStatusChangeData.status);
                }
            }
        };
        if (mOnlineStatusObserver != null) {
            NIMClient.getService(ChatRoomServiceObserver.class)
                    .observeOnlineStatus(mOnlineStatusObserver, false);
        }
        mOnlineStatusObserver = onlineStatus;
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeOnlineStatus(onlineStatus, true);
    }

    /**
     * Logs into NIM with the account and token. On success it stores them, enters the room and
     * pulls history; the room entry and the history pull run independently of each other. The
     * kick-out observer is swapped at once, without waiting for the login.
     */
    public void doLogin(String roomid, String accid, String token, String nikiname) {
        LoginInfo info = new LoginInfo(accid, token);
        RequestCallback<LoginInfo> loignCallback = new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo param) {
                Timber.d("WANGYI login success param=" + param.toString());
                Timber.d("WANGYI login success Account=" + param.getAccount());
                SharedPreferencesUtil.putString(XQ.getApplication(), "NIM_ACCOUNT", param.getAccount());
                SharedPreferencesUtil.putString(XQ.getApplication(), "NIM_TOKEN", param.getToken());

                EnterChatRoomData data = new EnterChatRoomData(roomid);
                if (ServiceXQ.get().isLogin()) {
                    UserInfoEntry infoEntry = ServiceXQ.get().getLoginUser();
                    // The app-login nickname takes priority; guests use the nickname returned by
                    // the IM account registration.
                    data.setNick(infoEntry.nickname);
                    Timber.e("WANGYI 登录成功创建聊天室前，nikiname=" + infoEntry.nickname);
                } else {
                    data.setNick(nikiname);
                    Timber.e("WANGYI 没有登录创建聊天室前，nikiname=" + nikiname);
                }
                data.setAvatar("avatar");
                // Enters with 1 as the retry argument. The result callbacks only log, so a failed
                // entry leaves the list as it is.
                NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1)
                        .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                            @Override
                            public void onSuccess(EnterChatRoomResultData result) {
                                Timber.d("WANGYI 进入房间成功");
                            }

                            @Override
                            public void onFailed(int code) {
                                Timber.d("WANGYI 进入房间失败");
                            }

                            @Override
                            public void onException(Throwable exception) {
                                Timber.d("WANGYI 进入房间失败throwable=" + exception.getMessage());
                            }
                        });

                long time = System.currentTimeMillis();
                int limit = 100;
                // Asks for up to 100 messages older than the current time.
                NIMClient.getService(ChatRoomService.class).pullMessageHistoryEx(roomid, time, limit, QueryDirectionEnum.QUERY_OLD)
                        .setCallback(new RequestCallback<List<ChatRoomMessage>>() {
                            @Override
                            public void onSuccess(List<ChatRoomMessage> chatRoomMessages) {
                                Timber.d("WANGYI onSuccess chatRoomMessages SIZE=" + chatRoomMessages.size());
                                // The page is reversed before it is added, so its order flips: a
                                // page that starts with the newest message ends up with the newest
                                // at the bottom, where scrollToBottom goes.
                                Collections.reverse(chatRoomMessages);
                                mChatAdapter.addMsgToList(chatRoomMessages, true);
                                scrollToBottom();
                            }

                            @Override
                            public void onFailed(int code) {

                            }

                            @Override
                            public void onException(Throwable exception) {

                            }
                        });
            }

            @Override
            public void onFailed(int code) {
                // Only code 302 is logged; other failure codes are ignored.
                if (code == 302) {
                    Timber.d("WANGYI 账号密码错误");
                }
            }

            @Override
            public void onException(Throwable exception) {
                Timber.d("WANGYI 登录失败onException");
            }
        };
        NIMClient.getService(AuthService.class).login(info).setCallback(loignCallback);


        // A new kick-out observer is registered on every login, and the previous one is
        // unregistered first.
        Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
            @Override
            public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {

                Timber.d("WANGYI 监听被踢出chatRoomKickOutEvent=" + chatRoomKickOutEvent.getReason().name());
            }
        };


        if (mKickOutObserver != null) {
            NIMClient.getService(ChatRoomServiceObserver.class)
                    .observeKickOutEvent(mKickOutObserver, false);
        }
        mKickOutObserver = kickOutObserver;
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeKickOutEvent(kickOutObserver, true);

    }

    /**
     * Returns true at the first char that falls outside isEmojiCharacter's ranges, and false for
     * an empty string. Surrogate halves are outside those ranges, so any character beyond U+FFFF
     * gives true, while plain ASCII text gives false.
     */
    public static boolean containsEmoji(String content) {
        int length = content.length();
        for (int i = 0; i < length; i++) {
            char c = content.charAt(i);
            if (!isEmojiCharacter(c)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        // A Java char never exceeds 0xFFFF, so the last range cannot match. The chars excluded are
        // controls other than tab, line feed and carriage return, the surrogates 0xD800–0xDFFF,
        // and 0xFFFE and 0xFFFF.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
                || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    /**
     * Keeps only the chars that pass isEmojiCharacter. Both halves of a surrogate pair are
     * dropped, so "ab" followed by a character beyond U+FFFF becomes "ab".
     */
    public String removeEmoji(String text) {
        int len = text.length();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < len; i++) {
            char codePoint = text.charAt(i);
            if (isEmojiCharacter(codePoint)) {
                buffer.append(text.charAt(i));
            }
        }
        Timber.d("removeEmoji buffer=" + buffer.toString());
        return buffer.toString();
    }


    /**
     * Replaces each supplementary character or stray surrogate with its UTF-8 bytes,
     * percent-encoded by URLEncoder and wrapped as [[...]]. URLEncoder escapes '$' and '\', so the
     * replacement text is safe for appendReplacement. emojiRecovery2 reverses this.
     */
    public String emojiConvert1(String str) throws UnsupportedEncodingException {
        Pattern pattern = Pattern.compile("([\\x{10000}-\\x{10ffff}\ud800-\udfff])");
        Matcher matcher = pattern.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            try {
                matcher.appendReplacement(sb, "[[" + URLEncoder.encode(matcher.group(1), "UTF-8") + "]]");
            } catch (UnsupportedEncodingException e) {
                System.out.println(e);
                throw e;
            }
        }
        matcher.appendTail(sb);
        System.out.println("emojiConvert " + str + " to " + sb.toString() + ", len：" + sb.length());
        return sb.toString();
    }

    public String emojiRecovery2(String str) throws UnsupportedEncodingException {
        // The non-greedy group decodes each [[...]] on its own, so "[[x]] and [[y]]" yields two
        // separate decodes. URLDecoder also turns '+' into a space.
        String patternString = "\\[\\[(.*?)\\]\\]";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(str);

        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            try {
                matcher.appendReplacement(sb, URLDecoder.decode(matcher.group(1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                System.out.println(e);
                throw e;
            }
        }
        matcher.appendTail(sb);
        System.out.println("emojiRecovery " + str + " to " + sb.toString());
        return sb.toString();
    }

    public static boolean isEmoji1(String string) {
        String reg = "/[\u1f60-\u1f64]|[\u2702-\u27b0]|[\u1f68-\u1f6c]|[\u1f30-\u1f70]|[\u2600-\u26ff]/g";
        return Pattern.compile(reg).matcher(string).matches();
    }

    public boolean isEmoji2(String str) {

        // Returns true if any part of the string falls in one of the pattern's three ranges.
        // find() is used rather than matches(), so a single hit anywhere is enough.
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                java.util.regex.Pattern.UNICODE_CASE | java.util.regex.Pattern.CASE_INSENSITIVE);
        java.util.regex.Matcher m = p.matcher(str);
        return m.find();
    }

    final void sendMsg(String mcgContent, String roomid) {
        // The message text is mcgContent, the text that passed the check. The field is cleared
        // below right after sending starts.
        RxBus.get().post(new EventChatMessage(mcgContent));
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(roomid, mcgContent);
        if (ServiceXQ.get().isLogin()) {
            if (ServiceXQ.get().getLoginUser().level > 0) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("level", ServiceXQ.get().getLoginUser().level);
                chatRoomMessage.setRemoteExtension(map);
            }
            Timber.d("level=" + ServiceXQ.get().getLoginUser().toString());
        } else {
            Timber.d("未登錄");
        }
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Timber.d("WANGYI 消息发送成功 text=" + mcgContent);
                mChatAdapter.addMsgToList(chatRoomMessage);
            }

            @Override
            public void onFailed(int code) {
                Timber.d("WANGYI 消息发送失败 code=" + code);
            }

            @Override
            public void onException(Throwable exception) {
                Timber.d("WANGYI 消息发送错误 exception=" + exception.getMessage());
            }
        });
        mEtChat.setText("");
        resetUI();
        isScolled = false;
        mEtChat.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToBottom();
            }
        }, 300);

    }

    /**
     * Keeps, in order, the entries whose index is 0 and whose url is not empty; an empty input
     * gives an empty list.
     */
    private List<MatchEntry.LiveUrl> getGlobalLiveurls(List<MatchEntry.LiveUrl> liveurls) {
        List<MatchEntry.LiveUrl> data = new ArrayList<>();
        for (int i = 0; i < liveurls.size(); i++) {
            if (liveurls.get(i).index == 0 && !ExampleUtil.isEmpty(liveurls.get(i).url)) {
                data.add(liveurls.get(i));
            }
        }
        return data;
    }

}
