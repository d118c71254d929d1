/*
 * Robolectric tests of the match screen's chat tab. Each test opens match 880106 from the home and
 * waits until the chat fragment has a view and NimLocalServer has a logged-in account. It then
 * posts or sends messages and checks both the rendered list and the room's stored history. Before
 * each test, setUp points the app at the stub server, empties the local chat server and sets phone
 * Build values; afterwards logOut clears the app's user, so tests share no room contents and no
 * login. Sending goes through the fragment's own input and button, with its static send throttle
 * reset by reflection.
 */
package com.live.shuoqiudi.ui;

import static com.live.shuoqiudi.SportsApp.texts;
import static com.live.shuoqiudi.SportsApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.SportsApp;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.ui.activity.ActivityVideo;
import com.live.shuoqiudi.ui.adapter.RecyclerAdapterMatchChat;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.ui.fragment.FragmentMatchChatList;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.netease.nimlib.sdk.NimLocalServer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.RequestCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/**
 * The match screen's chat tab (FragmentMatchChatList) against the stub API server (chat account, room, word check)
 * and the local chat server that stands in for NIM.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchChatTest {
    /** Match 880106's room: the stub server's id for its room 0. */
    private static final String ROOM = "88010600";

    @Before
    public void setUp() throws Exception {
        SportsApp.useServer(SportsApp.serverUrl());
        // Resetting empties the rooms and logins, so roomHistory counts only this test's messages.
        NimLocalServer.reset();
        // Build values are set for every test because the emulator test changes them mid-way.
        phone();
    }

    /** A phone's Build values. */
    private static void phone() {
        // Values with no emulator markers; the emulator test swaps in an emulator fingerprint and
        // hardware, then calls this method again to switch back.
        ShadowBuild.setFingerprint("Xiaomi/cepheus/cepheus:11/RKQ1.200826.002/V12.5.1.0:user/release-keys");
        ShadowBuild.setModel("MI 9");
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setBrand("Xiaomi");
        ShadowBuild.setDevice("cepheus");
        ShadowBuild.setProduct("cepheus");
        ShadowBuild.setHardware("qcom");
    }

    @After
    public void logOut() {
        // Clears the user that the sending test logs in, so the next test does not start as that
        // user.
        ServiceXQ.get().logOut();
    }

    /** The live match's screen, opened from the home as a match row does, with its chat tab entered. */
    private static ActivityController<ActivityVideo> open(Activity home) {
        // launch only starts an intent; the activity is then built from the next intent recorded
        // on the home, and setup drives it to resumed.
        ActivityVideo.launch(1, 880106, "", "");
        return Robolectric.buildActivity(ActivityVideo.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private static FragmentMatchChatList chat(ActivityVideo screen) {
        // Only a chat fragment whose view exists counts, so a waiting caller keeps polling until
        // the tab has been laid out; null when there is none yet.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentMatchChatList && fragment.getView() != null) {
                return (FragmentMatchChatList) fragment;
            }
        }
        return null;
    }

    /** The shown messages' names and texts (without the level-0 marks). */
    private static List<String> shown(FragmentMatchChatList chat) {
        List<String> texts = texts(chat.requireView().findViewById(R.id.recycler_view));
        // removeIf drops every LV0, not only the first, so the rows of several level-0 members all
        // shrink to name and text.
        texts.removeIf("LV0"::equals);
        return texts;
    }

    /** The messages kept in the room, newest first. */
    private static List<ChatRoomMessage> roomHistory() {
        List<ChatRoomMessage> result = new ArrayList<>();
        // Long.MAX_VALUE as the start time with QUERY_OLD asks for every message older than now,
        // at most 100.
        NimLocalServer.history(ROOM, Long.MAX_VALUE, 100, QueryDirectionEnum.QUERY_OLD).setCallback(
                new RequestCallback<List<ChatRoomMessage>>() {
                    public void onSuccess(List<ChatRoomMessage> param) {
                        result.addAll(param);
                    }

                    public void onFailed(int code) {
                    }

                    public void onException(Throwable exception) {
                    }
                });
        // Idling the main looper lets the callback fill result before it is read; onFailed and
        // onException add nothing, so a failed query looks the same as an empty room.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return result;
    }

    /** Types the text and taps send (past the five seconds that the send key waits between two sends). */
    private static void send(FragmentMatchChatList chat, String text) throws Exception {
        // lastClickTime is static (set with a null target); zeroing it makes the fragment take
        // this tap as the first, so two sends in one test are not held back.
        Field last = FragmentMatchChatList.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        ((EditText) chat.requireView().findViewById(R.id.et_chat)).setText(text);
        chat.requireView().findViewById(R.id.ib_send_more).performClick();
    }

    /** Waits until the fragment is in its room (logged in with its chat account and entered). */
    private static FragmentMatchChatList entered(ActivityVideo screen) throws Exception {
        // account() turns non-null once the fragment has logged in to the local chat server; both
        // conditions must hold before anything is sent.
        waitFor(() -> chat(screen) != null && NimLocalServer.account() != null);
        return chat(screen);
    }

    @Test
    public void enteringTheRoomShowsItsHistoryAndIncomingMessages() throws Exception {
        // Posted before the screen opens, so these two can only appear through the history loaded
        // on entering the room.
        NimLocalServer.postFrom("nim900001", "老球迷", ChatRoomMessageBuilder.createChatRoomTextMessage(ROOM, "曼城今天必胜"));
        NimLocalServer.postFrom("nim900002", "红魔", ChatRoomMessageBuilder.createChatRoomTextMessage(ROOM, "曼联加油"));
        try (ActivityController<Activity> home = SportsApp.launch();
             ActivityController<ActivityVideo> controller = open(home.get())) {
            FragmentMatchChatList chat = entered(controller.get());
            waitFor(() -> shown(chat).contains("曼联加油"));
            // The list shows the older message first, the reverse of roomHistory's newest-first
            // order.
            assertEquals(List.of("老球迷:", "曼城今天必胜", "红魔:", "曼联加油"), shown(chat).subList(0, 4));
            // a message another member sends while the tab is open
            NimLocalServer.postFrom("nim900001", "老球迷", ChatRoomMessageBuilder.createChatRoomTextMessage(ROOM, "进了！"));
            waitFor(() -> shown(chat).contains("进了！"));
        }
    }

    @Test
    public void aSentMessageReachesTheRoomWithTheUsersLevelAndTheList() throws Exception {
        UserInfoEntry user = new UserInfoEntry();
        user.id = 10001;
        user.token = "t10001";
        user.nickname = "球迷小王";
        user.level = 14;
        // Makes this the app's user, so the sent message carries its nickname and level 14.
        ServiceXQ.get().updateLoginUser(user);
        try (ActivityController<Activity> home = SportsApp.launch();
             ActivityController<ActivityVideo> controller = open(home.get())) {
            FragmentMatchChatList chat = entered(controller.get());
            send(chat, "好球！");
            waitFor(() -> shown(chat).contains("好球！"));
            assertTrue(shown(chat).contains("球迷小王:"));
            List<ChatRoomMessage> history = roomHistory();
            // Exactly one stored message, since the room started empty after the reset.
            assertEquals(1, history.size());
            assertEquals("好球！", history.get(0).getContent());
            assertEquals("球迷小王", history.get(0).getFromNick());
            // The level travels in the message's remote extension and is read back as an Integer.
            assertEquals(14, history.get(0).getRemoteExtension().get("level"));
            assertEquals("", ((EditText) chat.requireView().findViewById(R.id.et_chat)).getText().toString());
            // the row that shows the level, reused for a member's message without one, shows level 0
            NimLocalServer.postFrom("nim900001", "老球迷", ChatRoomMessageBuilder.createChatRoomTextMessage(ROOM, "进了！"));
            waitFor(() -> shown(chat).contains("进了！"));
            RecyclerView list = chat.requireView().findViewById(R.id.recycler_view);
            RecyclerAdapterMatchChat adapter = (RecyclerAdapterMatchChat) list.getAdapter();
            int mine = 0, theirs = 0;
            // Finds both messages' adapter positions; an index stays 0 if its message is missing.
            for (int i = 0; i < adapter.getCount(); i++) {
                if ("好球！".equals(adapter.getItem(i).getContent())) mine = i;
                if ("进了！".equals(adapter.getItem(i).getContent())) theirs = i;
            }
            // The user's own message row hides the level view.
            SmartViewHolder row = (SmartViewHolder) list.findViewHolderForAdapterPosition(mine);
            assertEquals(View.GONE, row.itemView.findViewById(R.id.chatroom_level).getVisibility());
            // Rebinding that same holder to the other member's message shows whether binding
            // resets the level view and the avatar left by the earlier binding.
            adapter.bindViewHolder(row, theirs);
            assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.chatroom_level).getVisibility());
            assertNull(((ImageView) row.itemView.findViewById(R.id.jmui_avatar_iv)).getDrawable());
        }
    }

    @Test
    public void aMessageWithABannedWordIsRefused() throws Exception {
        try (ActivityController<Activity> home = SportsApp.launch();
             ActivityController<ActivityVideo> controller = open(home.get())) {
            FragmentMatchChatList chat = entered(controller.get());
            send(chat, "加微信看球");
            // The toast names the matched word returned by the stub server's word check.
            waitFor(() -> "发言包含敏感词“加微信”，请文明发言".equals(ShadowToast.getTextOfLatestToast()));
            // A refused message is neither stored in the room nor added to the list.
            assertTrue(roomHistory().isEmpty());
            assertFalse(shown(chat).contains("加微信看球"));
        }
    }

    @Test
    public void onAnEmulatorSendingIsBlockedOnAPhoneItGoes() throws Exception {
        try (ActivityController<Activity> home = SportsApp.launch();
             ActivityController<ActivityVideo> controller = open(home.get())) {
            FragmentMatchChatList chat = entered(controller.get());
            // Build values are changed after entering, so the check happens at send time and not
            // on entry.
            ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emulator64_x86_64:14/UE1A/1:userdebug/dev-keys");
            ShadowBuild.setHardware("ranchu");
            send(chat, "你好");
            // This toast carries a custom view, so its text is read from that view rather than
            // through getTextOfLatestToast.
            waitFor(() -> ShadowToast.getLatestToast() != null
                    && texts(ShadowToast.getLatestToast().getView()).contains("模拟器不能发言"));
            assertTrue(roomHistory().isEmpty());

            // With the phone values back, the same text goes through, and the room then holds
            // exactly that one message.
            phone();
            send(chat, "你好");
            waitFor(() -> shown(chat).contains("你好"));
            assertEquals(1, roomHistory().size());
        }
    }
}
