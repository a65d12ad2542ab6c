package com.qz.lockmsg;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.ui.SplashActivity;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.util.DESUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** One-to-one chat between the app's user and a TestPeer, and the rules it rests on. */
public class ChatTest extends ChatTestBase {

    @Test
    public void textAndEmojiBothWaysWithAcksAndUnreadCounts() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            ChatActivity chat = openChat(main, peer);
            EditText edit = chat.findViewById(R.id.editText);
            edit.setText("hello peer");
            tap(chat.findViewById(R.id.emotion_send));
            assertEquals("hello peer", peerReceives(peer, "normal_msg"));
            waitFor("ack", () -> messages(peer.userId).get(0).getSendState() == 5);
            assertEquals("hello peer", chat(peer.userId).getContent());

            tap(chat.findViewById(R.id.emotion_button));
            shadowOf(Looper.getMainLooper()).idle();
            GridView grid = find(GridView.class, chat.findViewById(R.id.viewpager));
            tapItem(grid, 0);
            String emoji = edit.getText().toString();
            assertTrue(emoji, emoji.matches("\\[.+]"));
            tap(chat.findViewById(R.id.emotion_send));
            assertEquals(emoji, peerReceives(peer, "normal_msg"));

            peerSend(peer, me(), "normal_msg", "text", "hello app");
            waitFor("shown", () -> shows(chat, "hello app"));
            waitFor("re_ack", () -> server.pendingChats(me(), peer.userId) == 0);
            assertEquals(0, chat(peer.userId).getCount());
            AppLaunchTest.show("chat", chat);

            close(chat);
            peerSend(peer, me(), "normal_msg", "text", "while away");
            waitFor("unread", () -> chat(peer.userId).getCount() == 1 && "while away".equals(chat(peer.userId).getContent()));
            ChatActivity again = openChat(main, peer);
            assertTrue(shows(again, "while away"));
            assertEquals(0, chat(peer.userId).getCount());
        }
    }

    @Test
    public void olderMessagesLoadOnPull() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            long t = System.currentTimeMillis() - 100000;
            for (int i = 0; i < 40; i++) {
                MessageBean m = new MessageBean();
                m.setMsgid("old" + i + "-" + t);
                m.setContent("old " + i);
                m.setMsgTag("normal_msg");
                m.setMsgType("text");
                m.setType(1);
                m.setUserid(peer.userId);
                m.setTargetid(me());
                m.setUniqueId(peer.userId + me());
                m.setTime("" + (t + i));
                LockMsgApp.getAppComponent().getChatDao().saveMessage(m);
            }
            ChatActivity chat = openChat(main, peer);
            assertEquals(30, shown(chat).size());
            assertFalse(shows(chat, "old 0"));
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) chat.findViewById(R.id.smartRefreshLayout)).autoRefresh();
            assertEquals(41, shown(chat).size());
            assertEquals("old 0", shown(chat).get(0).getContent());
        }
    }

    @Test
    public void offlineMessagesArriveOnTheNextStart() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            peerSend(peer, me(), "normal_msg", "text", "online one");
            waitFor("online one", () -> messages(peer.userId).size() == 2);
            dropConnection();
            peerSend(peer, me(), "normal_msg", "text", "offline one");
            peerSend(peer, me(), "normal_msg", "text", "offline two");

            SplashActivity splash = start(new Intent(app(), SplashActivity.class));
            start(waitForStart(splash, MainActivity.class));
            waitFor("offline messages", () -> messages(peer.userId).size() == 4);
            waitFor("acknowledged", () -> server.pendingChats(me(), peer.userId) == 0);
            assertEquals("offline two", messages(peer.userId).get(0).getContent());
            assertEquals("offline one", messages(peer.userId).get(1).getContent());
        }
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            ChatActivity chat = openChat(main, peer);
            EditText edit = chat.findViewById(R.id.editText);
            assertEquals(View.GONE, chat.findViewById(R.id.emotion_send).getVisibility());
            edit.setText("   ");
            tap(chat.findViewById(R.id.emotion_send));
            assertEquals(1, messages(peer.userId).size());
            edit.setText("x");
            tap(chat.findViewById(R.id.emotion_send));
            assertEquals("x", peerReceives(peer, "normal_msg"));
        }
    }

    @Test
    public void duplicateMsgidIsStoredOnce() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            String id = "dup" + System.nanoTime();
            for (int i = 0; i < 2; i++)
                peer.send(new org.json.JSONObject().put("msgtag", "normal_msg").put("msgid", id).put("targetid", me())
                        .put("msgtype", "text").put("time", "" + System.currentTimeMillis()).put("content", "twice"));
            peerSend(peer, me(), "normal_msg", "text", "after");
            waitFor("after", () -> messages(peer.userId).size() >= 3);
            List<MessageBean> list = messages(peer.userId);
            assertEquals(3, list.size());
            assertEquals(3, chat(peer.userId).getCount());
        }
    }

    @Test
    public void contentUnderAnotherKeyIsKeptAsReceived() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            String token = LockMsgApp.getAppComponent().getPrefsStore().getToken();
            LockMsgApp.getAppComponent().getPrefsStore().setToken("stalekey");
            peerSend(peer, me(), "normal_msg", "text", "secret");
            waitFor("stored", () -> messages(peer.userId).size() == 2);
            assertEquals(DESUtil.encrypt("secret", token), messages(peer.userId).get(0).getContent());
        }
    }

    static <T extends View> T find(Class<T> c, View v) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T f = find(c, ((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        return null;
    }
}
