// Stand-in for the NetEase NIM SDK (not served): the chat server on this machine, kept in the process, and this
// client's state on it. It logs in any non-empty account and token, keeps each room's members and messages, answers
// history pulls and delivers messages from other members to the receive observers. Every answer and event reaches the
// app on the main thread. The SDK's services call it; a test may call postFrom and reset.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NimLocalServer {
    /** Login refused: an empty account or token. */
    public static final int CODE_BAD_LOGIN = 302;
    /** Entering or sending without being logged in. */
    public static final int CODE_NOT_LOGGED_IN = 1000;
    /** Entering a room without an id, or sending to a room that this client is not in. */
    public static final int CODE_NO_ROOM = 404;

    /** A stored message: what the server keeps of it, the attachment as its JSON. */
    private static final class Stored {
        long serverId;
        long time;
        String account;
        String nick;
        ChatRoomMessage message;
        String attachmentJson;
        Map<String, Object> remoteExtension;
    }

    private static final class Room {
        final Map<String, String> members = new LinkedHashMap<>(); // account -> nick
        final List<Stored> history = new ArrayList<>();
    }

    private static final Map<String, Room> rooms = new HashMap<>();
    private static final Map<String, Integer> enterErrorCodes = new HashMap<>();
    private static final List<Observer<StatusCode>> loginObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<List<ChatRoomMessage>>> messageObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<ChatRoomStatusChangeData>> roomObservers = new CopyOnWriteArrayList<>();
    private static String account;
    private static MsgAttachmentParser parser;
    private static long lastServerId;

    private NimLocalServer() {
    }

    static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The account logged in, or null. */
    public static synchronized String account() {
        return account;
    }

    public static synchronized InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            account = null;
            notify(loginObservers, StatusCode.PWD_ERROR);
            return new InvocationFuture<>(null, CODE_BAD_LOGIN);
        }
        account = info.getAccount();
        notify(loginObservers, StatusCode.LOGINED);
        return new InvocationFuture<>(info, 0);
    }

    public static synchronized InvocationFuture<EnterChatRoomResultData> enter(EnterChatRoomData data) {
        String roomId = data.getRoomId();
        int code = account == null ? CODE_NOT_LOGGED_IN : TextUtils.isEmpty(roomId) ? CODE_NO_ROOM : 0;
        if (code != 0) {
            enterErrorCodes.put(roomId, code);
            notify(roomObservers, new ChatRoomStatusChangeData(StatusCode.UNLOGIN));
            return new InvocationFuture<>(null, code);
        }
        enterErrorCodes.remove(roomId);
        // No member-in notification is stored or posted here, whereas the NIM server sends one to
        // the room.
        room(roomId).members.put(account, data.getNick());
        notify(roomObservers, new ChatRoomStatusChangeData(StatusCode.LOGINED));
        return new InvocationFuture<>(new EnterChatRoomResultData(), 0);
    }

    public static synchronized void exit(String roomId) {
        Room room = rooms.get(roomId);
        if (account != null && room != null && room.members.remove(account) != null) {
            notify(roomObservers, new ChatRoomStatusChangeData(StatusCode.UNLOGIN));
        }
    }

    /** The code of the last failed entry into the room, 0 if it has not failed. */
    public static synchronized int enterErrorCode(String roomId) {
        Integer code = enterErrorCodes.get(roomId);
        return code == null ? 0 : code;
    }

    /** Stores this client's message in its room; it reaches the other members, not this client's observers. */
    public static synchronized InvocationFuture<Void> send(ChatRoomMessage message) {
        Room room = rooms.get(message.getSessionId());
        if (account == null) {
            return new InvocationFuture<>(null, CODE_NOT_LOGGED_IN);
        }
        if (room == null || !room.members.containsKey(account)) {
            return new InvocationFuture<>(null, CODE_NO_ROOM);
        }
        store(room, account, room.members.get(account), message);
        return new InvocationFuture<>(null, 0);
    }

    /**
     * As the server would: stores a message that another member (account, nick) sent to the message's room, and
     * delivers it to the receive observers if this client is in that room.
     */
    public static synchronized void postFrom(String account, String nick, ChatRoomMessage message) {
        Room room = room(message.getSessionId());
        Stored stored = store(room, account, nick, message);
        if (NimLocalServer.account != null && room.members.containsKey(NimLocalServer.account)) {
            List<ChatRoomMessage> received = new ArrayList<>();
            received.add(deliver(stored));
            notify(messageObservers, received);
        }
    }

    /**
     * The room's messages up to the time, newest first (QUERY_OLD), or from the time on, oldest first (QUERY_NEW),
     * at most limit of them.
     */
    public static synchronized InvocationFuture<List<ChatRoomMessage>> history(String roomId, long time, int limit,
                                                                               QueryDirectionEnum direction) {
        List<ChatRoomMessage> result = new ArrayList<>();
        Room room = rooms.get(roomId);
        List<Stored> history = room == null ? new ArrayList<>() : room.history;
        boolean old = direction != QueryDirectionEnum.QUERY_NEW;
        for (int i = 0; i < history.size() && result.size() < limit; i++) {
            Stored stored = history.get(old ? history.size() - 1 - i : i);
            if (old ? stored.time <= time : stored.time >= time) {
                result.add(deliver(stored));
            }
        }
        return new InvocationFuture<>(result, 0);
    }

    public static synchronized void setParser(MsgAttachmentParser attachmentParser) {
        parser = attachmentParser;
    }

    /** Forgets the rooms, the login, the observers and the parser (a fresh server, as for a new test). */
    public static synchronized void reset() {
        rooms.clear();
        enterErrorCodes.clear();
        loginObservers.clear();
        messageObservers.clear();
        roomObservers.clear();
        account = null;
        parser = null;
    }

    public static void observeLoginStatus(Observer<StatusCode> observer, boolean register) {
        observe(loginObservers, observer, register);
    }

    public static void observeMessages(Observer<List<ChatRoomMessage>> observer, boolean register) {
        observe(messageObservers, observer, register);
    }

    public static void observeRoomStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        observe(roomObservers, observer, register);
    }

    private static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register && !observers.contains(observer)) {
            observers.add(observer);
        } else if (!register) {
            observers.remove(observer);
        }
    }

    /** Posts the event to each observer, unless it is unregistered before the main thread runs it. */
    private static <T> void notify(List<Observer<T>> observers, T event) {
        for (Observer<T> observer : observers) {
            onMain(() -> {
                if (observers.contains(observer)) {
                    observer.onEvent(event);
                }
            });
        }
    }

    private static Room room(String roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room();
            rooms.put(roomId, room);
        }
        return room;
    }

    private static Stored store(Room room, String from, String nick, ChatRoomMessage message) {
        Stored stored = new Stored();
        stored.serverId = ++lastServerId;
        stored.time = System.currentTimeMillis();
        stored.account = from;
        stored.nick = nick;
        stored.message = message;
        MsgAttachment attachment = message.getAttachment();
        if (attachment != null && !(attachment instanceof ChatRoomNotificationAttachment)) {
            stored.attachmentJson = attachment.toJson(false);
        }
        if (message.getRemoteExtension() != null) {
            stored.remoteExtension = new HashMap<>(message.getRemoteExtension());
        }
        room.history.add(stored);
        return stored;
    }

    /** The stored message as this client receives it: Out if this client's account sent it, In otherwise. */
    private static ChatRoomMessage deliver(Stored stored) {
        ChatRoomMessage sent = stored.message;
        MsgAttachment attachment = sent.getAttachment();
        if (stored.attachmentJson != null) {
            attachment = parser == null ? null : parser.parse(stored.attachmentJson);
        }
        MsgDirectionEnum direct = stored.account.equals(account) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        ChatRoomMessage message = new ChatRoomMessage(sent.getSessionId(), sent.getMsgType(), sent.getContent(),
                attachment, stored.account, direct, stored.serverId,
                new ChatRoomMessageExtension(stored.nick));
        if (stored.remoteExtension != null) {
            message.setRemoteExtension(new HashMap<>(stored.remoteExtension));
        }
        return message;
    }
}
