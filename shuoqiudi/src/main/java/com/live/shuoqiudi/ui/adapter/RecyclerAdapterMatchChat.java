/*
 * Backs a RecyclerView of chat-room messages. It keeps the messages in one list and picks a row
 * kind from each message's type and direction. It inflates a layout for each kind and fills two
 * kinds of row. Text rows get the message text, a sender name with a trailing colon, and a level
 * shown either as the layout's default label or as an avatar icon. The level comes from message
 * extensions or from the logged-in user. Notification rows get a colored, HTML-built sentence from
 * the notification type and the operator nickname, and every mutator except a batch add with
 * shouldFresh false notifies both the RecyclerView and a separate DataSetObservable.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.SimpleCommonUtils;
import com.live.shuoqiudi.utils.XQ;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class RecyclerAdapterMatchChat
        extends RecyclerView.Adapter<SmartViewHolder> {
    public static final int PAGE_MESSAGE_COUNT = 18;
    /**
     * Row kinds come in send/receive pairs. getItemViewType yields only 0, 1, 2, 3, 6, 7, 8, 9 or
     * 10, and -1 for a null message, a null type or an unhandled type.
     */
    private final int TYPE_SEND_TXT = 0;
    private final int TYPE_RECEIVE_TXT = 1;
    private final int TYPE_SEND_IMAGE = 2;
    private final int TYPE_RECEIVER_IMAGE = 3;
    private final int TYPE_SEND_FILE = 4;
    private final int TYPE_RECEIVE_FILE = 5;
    private final int TYPE_SEND_VOICE = 6;
    private final int TYPE_RECEIVER_VOICE = 7;
    private final int TYPE_SEND_LOCATION = 8;
    private final int TYPE_RECEIVER_LOCATION = 9;
    private final int TYPE_GROUP_JOIN = 10;
    private final int TYPE_SEND_VIDEO = 11;
    private final int TYPE_RECEIVE_VIDEO = 12;
    /**
     * Handed to each SmartViewHolder when it is created, so replacing it later through
     * setOnItemClickListener only reaches holders created afterwards.
     */
    protected AdapterView.OnItemClickListener mListener;
    private Context mContext;
    private final List<ChatRoomMessage> mList = new ArrayList<>();
    /**
     * Highest adapter position already faded in. The start value of -1 lets position 0 animate
     * first.
     */
    private int mLastPosition = -1;
    private boolean mOpenAnimationEnable = true;
    /**
     * A second observer channel, apart from RecyclerView's own observers, for DataSetObserver
     * listeners added through registerDataSetObserver.
     */
    private final DataSetObservable mDataSetObservable;
    private LayoutInflater mInflater;

    public RecyclerAdapterMatchChat(Context context, AdapterView.OnItemClickListener listener) {
        mDataSetObservable = new DataSetObservable();

        // RecyclerView rejects this call once observers are registered, so it has to run here,
        // before the adapter is attached.
        setHasStableIds(false);//设置状态保存相关
        setOnItemClickListener(listener);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Fades a row in only the first time its position is passed. Example: with mLastPosition at 4,
     * binding position 5 animates and stores 5. The attach callback for the same row then sees 5 <
     * 5 as false and does not fade it a second time. Scrolling back up to lower positions never
     * animates.
     */
    private void addAnimate(SmartViewHolder viewHolder, int position) {
        if (mOpenAnimationEnable && mLastPosition < position) {
            viewHolder.itemView.setAlpha(0f);
            viewHolder.itemView.animate()
                    .alpha(1f)
                    .start();
            mLastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onViewAttachedToWindow(SmartViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs after onBindViewHolder has already called addAnimate for the same position, so
        // usually only rows bound while mLastPosition was higher reach the animation here.
        addAnimate(holder, holder.getLayoutPosition());

    }

    public void setOpenAnimationEnable(boolean openAnimationEnable) {
        this.mOpenAnimationEnable = openAnimationEnable;
    }


    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    /**
     * Reaches only the DataSetObservable listeners, not the RecyclerView. That is why each mutator
     * below also calls a RecyclerView notify method.
     */
    public void notifyListDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    public void notifyDataSetInvalidated() {
        mDataSetObservable.notifyInvalidated();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list entry is allowed and becomes kind -1, which gets a bare View and no binding.
        ChatRoomMessage message = mList.get(position);
        int ret = -1;
        if (message == null) {
            return ret;
        }
        if (message.getMsgType() == null) {
            return ret;
        }

        switch (message.getMsgType()) {
            case text:
                // A message whose direction is In maps to the first constant of each pair, and any
                // other direction maps to the second.
                int type = message.getDirect() == MsgDirectionEnum.In ? TYPE_SEND_TXT : TYPE_RECEIVE_TXT;
                ret = type;
                break;
            case image:
                type = message.getDirect() == MsgDirectionEnum.In ? TYPE_SEND_IMAGE : TYPE_RECEIVER_IMAGE;
                ret = type;
                break;
            case audio:
                type =
                        message.getDirect() == MsgDirectionEnum.In ? TYPE_SEND_VOICE : TYPE_RECEIVER_VOICE;
                ret = type;
                break;
            case location:
                type =
                        message.getDirect() == MsgDirectionEnum.In ?
                                TYPE_SEND_LOCATION : TYPE_RECEIVER_LOCATION;
                ret = type;
                break;
            case notification:
                type = TYPE_GROUP_JOIN;
                ret = type;
                break;
            default:
                // Types without a case here, such as video or file, are logged and fall through to
                // -1.
                Timber.e("getItemViewType 未知类型的消息 msg=" + message);
                break;
        }
        return ret;
    }


    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both text kinds end up with the same receive-text layout, one through this early return
        // and one through the TYPE_SEND_TXT case.
        if(viewType==TYPE_RECEIVE_TXT)
        {
            return new SmartViewHolder(mInflater.inflate(R.layout.jmui_chat_item_receive_text, parent, false), mListener);
        }
        View view = null;
        switch (viewType) {
            case TYPE_SEND_TXT:
                view = mInflater.inflate(R.layout.jmui_chat_item_receive_text, parent, false);
                break;

            case TYPE_SEND_IMAGE:
                view = mInflater.inflate(R.layout.jmui_chat_item_send_image, parent, false);
                break;

            case TYPE_RECEIVER_IMAGE:
                view = mInflater.inflate(R.layout.jmui_chat_item_receive_image, parent, false);
                break;

            case TYPE_SEND_FILE:
                view = mInflater.inflate(R.layout.jmui_chat_item_send_file, parent, false);
                break;

            case TYPE_GROUP_JOIN:
                view = mInflater.inflate(R.layout.jmui_chat_item_group_change, parent, false);
                break;

            // Kinds without a layout, including -1, voice and location, get an empty View.
            // onBindViewHolder does nothing for those kinds, so none of their missing child views
            // are looked up.
            default:
                Timber.e("onCreateViewHolder  此消息没有对应的布局文件 viewType=" + viewType);
                view = new View(parent.getContext());
                break;
        }

        SmartViewHolder holder = new SmartViewHolder(view, mListener);
        return holder;
    }


    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        holder.setPosition(position);
        addAnimate(holder, position);
        // The kind is derived again from the message rather than taken from the holder. This only
        // matches the inflated layout while the list entry at this position is the one the holder
        // was created for.
        ChatRoomMessage msg = mList.get(position);
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_SEND_TXT:
            case TYPE_RECEIVE_TXT:
                holder.visible(R.id.jmui_msg_content);

                handleTextMsg(msg, holder, position);
                break;
            case TYPE_RECEIVE_FILE:
            case TYPE_RECEIVER_LOCATION:
                break;
            case TYPE_SEND_IMAGE:
            case TYPE_RECEIVER_IMAGE:
                break;
            case TYPE_SEND_VOICE:
            case TYPE_RECEIVER_VOICE:
                break;
            case TYPE_SEND_LOCATION:
                break;
            case TYPE_GROUP_JOIN:
                // A null attachment gives empty text through getNotificationText's null check.
                CharSequence s = getNotificationText((ChatRoomNotificationAttachment) msg.getAttachment());
                ((TextView) holder.getView(R.id.jmui_group_content)).setText(s);
                break;
            default:
                break;
        }
    }


    /**
     * Fills a text row. It resets the level to "0", then lets the remote extension, the sender
     * extension or the logged-in user override it, and finally writes the sender label. The row
     * needs jmui_msg_content, jmui_display_name_tv, chatroom_level, ll_bg and jmui_avatar_iv.
     */
    public void handleTextMsg(ChatRoomMessage msg, SmartViewHolder holder, int position){
        String content = msg.getContent();



        TextView tv = ((TextView) holder.getView(R.id.jmui_msg_content));
        SimpleCommonUtils.spannableEmoticonFilter(tv, content);

        tv.setText(content);
        tv.setTag(position);

        holder.visible(R.id.jmui_display_name_tv);
        ChatRoomMessageExtension chatRoomMessageExtension = msg.getChatRoomMessageExtension();

        // A recycled row starts at level 0, so a message without level data shows none of the
        // previous message's level.
        initLevel(holder, "0");
        // The remote "level" value is cast straight to int, so it must be stored as an Integer.
        Map<String, Object> remoteExtension = msg.getRemoteExtension();
        if(remoteExtension!=null&&remoteExtension.containsKey("level")) {
            int level = (int) remoteExtension.get("level");
            Timber.d("remoteMap level =" + level);
            initLevel(holder, "" + level);
        }

        // Name sources in order: the sender nick in the room extension when one exists. Otherwise,
        // for an outgoing message, the login user's nickname or the stored "NIM_NIKINAME"
        // preference. For an incoming message it falls back to getFromNick.
        String nikiName=null;
        if (chatRoomMessageExtension != null) {
            nikiName =
                    chatRoomMessageExtension.getSenderNick();
            Timber.d("chatRoomMessageExtension nikiName=" + nikiName);

            Map<String, Object> map =
                    chatRoomMessageExtension.getSenderExtension();
            if (map != null) {
                // The sender-extension level is applied after the remote one, so it wins. Example:
                // remote level 7 and sender level "12" end with icon 12. A value that is neither
                // String nor Integer becomes "", which initLevel treats as non-zero: it hides the
                // label and leaves the avatar as it was.
                if(map.containsKey("level")) {
                    String level ="";
                    if(map.get("level") instanceof String)
                    {
                        level=(String) map.get("level");
                    }else  if(map.get("level") instanceof Integer)
                    {
                        level = ""+map.get("level");
                    }
                    Timber.d("level =" + level);
                    initLevel(holder, level);
                }
                Timber.d("chatRoomMessageExtension map=" + map.toString());
            }


        }else {

            //发送方 是自己
            boolean out = msg.getDirect().getValue() == MsgDirectionEnum.Out.getValue();
            // When ServiceXQ reports a login, the login user's level replaces any remote level.
            // Without a login, only the remote extension's level, if any, remains.
            if (out) {
                if(ServiceXQ.get().isLogin())
                {
                    UserInfoEntry info = ServiceXQ.get().getLoginUser();
                    nikiName = info.nickname;
                    Timber.d("nikiName 发送方已登录=" + nikiName);
                    initLevel(holder,""+info.level);
                }else{
                    nikiName = SharedPreferencesUtil.getString(XQ.getApplication(), "NIM_NIKINAME","");
                    Timber.d("nikiName 发送方未登录=" + nikiName);
                }
            } else {
                // Incoming messages with no room extension take their level from the remote
                // extension alone.
                nikiName = msg.getFromNick();
                Timber.d("getFromNick nikiName=" + nikiName);
            }
        }

        // Label rules: a null name shows "-:". A name that ExampleUtil.isEmpty reports empty shows
        // "unkown:". Any other name shows the name followed by a colon.
        if(nikiName !=null){
            if(!ExampleUtil.isEmpty(nikiName))
            {
                holder.text(R.id.jmui_display_name_tv, nikiName+":");
            }else{
                holder.text(R.id.jmui_display_name_tv, "unkown:");
            }

        }else{
            holder.text(R.id.jmui_display_name_tv, "-:");
        }

    }


    /**
     * Any value other than "0" hides chatroom_level and clears the ll_bg background. Only "1" to
     * "30" then set an avatar icon; any other string leaves the avatar as it is. "0" restores the
     * row as its layout gives it (the LV0 label on the page background, no icon).
     */
    private void initLevel(SmartViewHolder holder, String levelStr) {
        // levelStr must be non-null because equals is called on it. Every caller in this class
        // passes a non-null string; the sender-extension branch falls back to "".
        if(!levelStr.equals("0")) {
            holder.gone(R.id.chatroom_level);
            holder.getView(R.id.ll_bg).setBackground(null);
        } else {
            holder.visible(R.id.chatroom_level);
            holder.getView(R.id.ll_bg).setBackgroundResource(R.color.bg_page);
            holder.image(R.id.jmui_avatar_iv, 0);
        }
        // "0", "" and numbers past 30 match no case. For "0" the avatar image stays as cleared
        // above.
        switch (levelStr) {
            case "1":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level1);
                break;
            case "2":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level2);
                break;
            case "3":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level3);
                break;
            case "4":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level4);
                break;
            case "5":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level5);
                break;
            case "6":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level6);
                break;
            case "7":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level7);
                break;
            case "8":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level8);
                break;
            case "9":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level9);
                break;
            case "10":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level10);
                break;
            case "11":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level11);
                break;
            case "12":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level12);
                break;
            case "13":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level13);
                break;
            case "14":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level14);
                break;
            case "15":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level15);
                break;
            case "16":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level16);
                break;
            case "17":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level17);
                break;
            case "18":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level18);
                break;
            case "19":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level19);
                break;
            case "20":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level20);
                break;
            case "21":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level21);
                break;
            case "22":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level22);
                break;
            case "23":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level23);
                break;
            case "24":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level24);
                break;
            case "25":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level25);
                break;
            case "26":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level26);
                break;
            case "27":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level27);
                break;
            case "28":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level28);
                break;
            case "29":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level29);
                break;
            case "30":
                holder.image(R.id.jmui_avatar_iv, R.mipmap.icon_level30);
                break;
        }
    }


    /**
     * Mirrors getItemCount for list-style callers that expect a count method.
     */
    public int getCount() {
        return mList.size();
    }

    /**
     * Reads the live list directly, so an out-of-range position throws just as List.get does.
     */
    public ChatRoomMessage getItem(int position) {
        return mList.get(position);
    }


    /**
     * Returns this so calls can be chained from the constructor or a builder-style setup.
     */
    public RecyclerAdapterMatchChat setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Replaces the whole list and rebinds every row. The collection must be non-null. Resetting
     * mLastPosition to -1 makes rows fade in again from the top.
     */
    public RecyclerAdapterMatchChat refresh(Collection<ChatRoomMessage> collection) {
        mList.clear();
        mList.addAll(collection);
        notifyDataSetChanged();
        notifyListDataSetChanged();
        mLastPosition = -1; //刷新lastPosition
        return this;
    }

    /**
     * Appends to the end and rebinds everything. mLastPosition is kept, so only positions beyond
     * it animate.
     */
    public RecyclerAdapterMatchChat loadMore(Collection<ChatRoomMessage> collection) {
        mList.addAll(collection);
        notifyDataSetChanged();
        notifyListDataSetChanged();

        return this;
    }

    /**
     * Prepends the batch. Example: with 10 messages, inserting 3 puts them at 0 to 2 and shifts
     * the old first message to position 3, and RecyclerView is told about exactly that range.
     */
    public RecyclerAdapterMatchChat insert(Collection<ChatRoomMessage> collection) {
        mList.addAll(0, collection);
        notifyItemRangeInserted(0, collection.size());
        notifyListDataSetChanged();
        return this;
    }

    /**
     * Appends one message. After the add, the new item's index is size - 1, which is the position
     * reported.
     */
    public void addMsgToList(ChatRoomMessage message) {
        mList.add(message);
        notifyItemRangeInserted(mList.size() - 1, 1);
        notifyListDataSetChanged();
    }


    /**
     * Appends a batch. With shouldFresh false no observer is told, so the caller must notify
     * later. Example: 10 messages plus 3 reports an insert at 10 with a count of 3.
     */
    public void addMsgToList(Collection<ChatRoomMessage> message, boolean shouldFresh) {
        mList.addAll(message);
        if (shouldFresh) {
            notifyItemRangeInserted(mList.size() - message.size(), message.size());
            notifyListDataSetChanged();

        }

    }



    /**
     * Returns the adapter's own list, not a copy. Changes made through it skip every notification.
     */
    public List<ChatRoomMessage> getMsg() {
        return mList;
    }

    /**
     * Builds the sentence for a notification row, or "" for a null attachment. Member events show
     * the operator nickname in teal followed by the action text in dark gray. Whole-room events
     * show plain text.
     */
    public static CharSequence getNotificationText(ChatRoomNotificationAttachment notification) {
        if (notification == null) {
            return "";
        }
        CharSequence strTip = null;
        switch (notification.getType()) {
            case ChatRoomMemberIn:
                // Member entry uses the three-part form: greeting in dark gray, nickname in teal,
                // then the rest in dark gray.
                strTip = buildText("欢迎", buildText(getTargetNicks(notification)), "进入直播间");
                break;

            case ChatRoomMemberExit:
                strTip = buildText(buildText(getTargetNicks(notification)), "离开了直播间");
                break;

            case ChatRoomMemberBlackAdd:
                strTip = buildText(buildText(getTargetNicks(notification)), "被管理员拉入黑名单");
                break;
            case ChatRoomMemberBlackRemove:
                strTip = buildText(buildText(getTargetNicks(notification)), "被管理员解除拉黑");
                break;
            case ChatRoomMemberMuteAdd:
                strTip = buildText(buildText(getTargetNicks(notification)), "被管理员禁言");
                break;
            case ChatRoomMemberMuteRemove:
                strTip = buildText(buildText(getTargetNicks(notification)), "被管理员解除禁言");
                break;
            case ChatRoomManagerAdd:
                strTip = buildText(buildText(getTargetNicks(notification)), "被任命管理员身份");
                break;
            case ChatRoomManagerRemove:
                strTip = buildText(buildText(getTargetNicks(notification)), "被解除管理员身份");
                break;

            case ChatRoomCommonAdd:
                strTip = buildText(buildText(getTargetNicks(notification)), "被设为普通成员");
                break;
            case ChatRoomCommonRemove:
                strTip = buildText(buildText(getTargetNicks(notification)), "被取消普通成员");
                break;
            case ChatRoomClose:
                strTip = buildText("直播间被关闭");
                break;
            case ChatRoomInfoUpdated:
                strTip = buildText("直播间信息已更新");
                break;
            case ChatRoomMemberKicked:
                strTip = buildText(buildText(getTargetNicks(notification)), "被踢出直播间");
                break;
            case ChatRoomMemberTempMuteAdd:
                strTip = buildText(buildText(getTargetNicks(notification)), "被临时禁言");
                break;
            case ChatRoomMemberTempMuteRemove:
                strTip = buildText(buildText(getTargetNicks(notification)), "被解除临时禁言");
                break;
            case ChatRoomMyRoomRoleUpdated:
                strTip = buildText(buildText(getTargetNicks(notification)), "更新了自己的角色信息");
                break;
            case ChatRoomQueueChange:
                strTip = buildText(buildText(getTargetNicks(notification)), "麦序队列中有变更");
                break;
            case ChatRoomRoomMuted:
                strTip = buildText("全体禁言，管理员可发言");
                break;
            case ChatRoomRoomDeMuted:
                strTip = buildText("解除全体禁言");
                break;

            case ChatRoomQueueBatchChange:
                strTip = buildText("批量变更");
                break;
            default:
                // Notification types without a case show the attachment's toString output as plain
                // text.
                strTip = notification.toString();
                break;
        }
        return strTip;
    }

    /**
     * Despite the name, this returns the operator's nickname from the attachment.
     */
    public static String getTargetNicks(ChatRoomNotificationAttachment attachment) {
        return buildText(attachment.getOperatorNick());
    }

        /**
         * Returns its argument unchanged, so the single-argument calls above pass text through
         * without markup.
         */
        public static String buildText(String text) {
            return text;
        }
       /**
        * Puts the first string in teal and the second in dark gray. Both are HTML-escaped first,
        * so a nickname like "A<b" is shown literally. A null argument turns into the text "null"
        * through String.valueOf.
        */
       public static CharSequence buildText(String string1 , String string2) {
        // 构建 html 文本，前端显示需要
            String frontHtml = "<font color = '#27C5C3'>" + TextUtils.htmlEncode(String.valueOf(string1)) + "</font>";
            String delHtml = "<font color = '#ff333333'>" + TextUtils.htmlEncode(String.valueOf(string2)) + "</font>";
            // The flag overload of Html.fromHtml only exists from Android N, so older versions use
            // the single-argument form.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                return Html.fromHtml(frontHtml + delHtml, Html.FROM_HTML_MODE_LEGACY);
            }else{
               return Html.fromHtml(frontHtml + delHtml);
            }
    }

    /**
     * Like the two-part form but with teal in the middle: dark gray, teal, then dark gray. Each
     * part is escaped the same way.
     */
    public static CharSequence buildText(String string1 , String string2,String string3) {
        // 构建 html 文本，前端显示需要
        String frontHtml = "<font color = '#ff333333'>" + TextUtils.htmlEncode(String.valueOf(string1)) + "</font>";
        String delHtml = "<font color = '#27C5C3'>" + TextUtils.htmlEncode(String.valueOf(string2)) + "</font>";
        String lastHtml = "<font color = '#ff333333'>" + TextUtils.htmlEncode(String.valueOf(string3)) + "</font>";

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            return Html.fromHtml(frontHtml + delHtml + lastHtml, Html.FROM_HTML_MODE_LEGACY);
        }else{
            return Html.fromHtml(frontHtml + delHtml + lastHtml);
        }

    }

}
