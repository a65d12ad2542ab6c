package com.qz.lockmsg;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.req.GetAddFriendReq;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.JSONUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11-14: voice, pictures and video, files and location between the app's user and a peer. */
public class ChatMediaTest extends AppTestBase {

    /** Logs in, befriends a new peer (the app asks, the peer accepts) and opens the chat from the message list. */
    static ChatActivity openChatWith(TestPeer peer) throws Exception {
        MainActivity main = login();
        NettyClient.getInstance().sendMessage(JSONUtil.toJsonString(new GetAddFriendReq("me", peer.userId, "127.0.0.1", "hi")), null);
        peer.await(m -> "friend_add_request".equals(m.optString("msgtag")));
        peer.send(new JSONObject().put("msgtag", "friend_add_req_res").put("msgid", UUID.randomUUID().toString())
                .put("friendid", me()).put("errcode", "0").put("errmsg", "ok"));
        RecyclerView list = main.findViewById(R.id.recycleView);
        ArrayList<View> found = new ArrayList<>();
        int[] next = {0};
        waitFor("chat row", () -> {
            list.findViewsWithText(found, "我通过了你的朋友验证请求", View.FIND_VIEWS_WITH_TEXT);
            if (found.isEmpty()) list.scrollToPosition(next[0]++ % Math.max(1, list.getAdapter().getItemCount()));
            return !found.isEmpty();
        });
        View row = found.get(0);
        while (row.getParent() != list) row = (View) row.getParent();
        row.findViewById(2131296811).performClick();
        return start(waitForStart(main, ChatActivity.class));
    }

    static String me() {
        return LockMsgApp.getAppComponent().getPrefsStore().getUserId();
    }

    /** The peer sends the app's user a message of this type; the body goes as plain JSON. */
    static void peerSends(TestPeer peer, String type, JSONObject body) throws Exception {
        peer.send(new JSONObject().put("msgtag", "normal_msg").put("msgid", UUID.randomUUID().toString()).put("targetid", me())
                .put("msgtype", type).put("content", body.toString()).put("time", "" + System.currentTimeMillis()));
    }

    /** The next message of this type that the peer receives, its body decrypted. */
    static JSONObject peerReceives(TestPeer peer, String type) throws Exception {
        CompletableFuture<JSONObject> m = CompletableFuture.supplyAsync(() -> {
            try {
                return peer.await(x -> type.equals(x.optString("msgtype")));
            } catch (Exception e) {
                throw new CompletionException(e);
            }
        });
        waitFor("peer receives " + type, m::isDone);
        return new JSONObject(DESUtil.decrypt(m.get().getString("content"), peer.token));
    }

    /** The view with this id in the chat list's row of the message with this id, scrolled into sight. */
    static View row(ChatActivity chat, String msgId, int id) throws Exception {
        RecyclerView list = ((EasyRecyclerView) chat.findViewById(2131296391)).getRecyclerView();
        View[] found = new View[1];
        waitFor("row of " + msgId, () -> {
            List<?> data = ((RecyclerArrayAdapter<?>) list.getAdapter()).getAllData();
            for (int i = 0; i < data.size(); i++)
                if (msgId.equals(((MessageBean) data.get(i)).getMsgid())) {
                    list.scrollToPosition(i);
                    RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                    found[0] = h == null ? null : h.itemView.findViewById(id);
                }
            return found[0] != null && found[0].getVisibility() == View.VISIBLE;
        });
        return found[0];
    }

    /** The newest message of this type that the app received from the peer, or null. */
    static MessageBean received(TestPeer peer, String type) {
        for (MessageBean m : LockMsgApp.getAppComponent().getChatDao().getMessageList(peer.userId + me()))
            if (type.equals(m.getMsgType()) && m.getType() == 1) return m;
        return null;
    }

    /** Clicks the view showing this text (or its nearest clickable parent) once it is shown. */
    static void clickText(View root, String text) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        waitFor(text, () -> {
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View v = found.get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void voiceIsRecordedSentPlayedAndTranscribed() throws Exception {
        try (TestPeer peer = new TestPeer()) {
            ChatActivity chat = openChatWith(peer);
            chat.findViewById(R.id.emotion_voice).performClick();
            View voice = chat.findViewById(R.id.voice_text);
            touch(voice, MotionEvent.ACTION_DOWN);
            Thread.sleep(1500);
            touch(voice, MotionEvent.ACTION_UP);
            JSONObject sent = peerReceives(peer, "amr");
            assertEquals("1", sent.getString("duration"));
            assertEquals("#!AMR\n", new String(fetch(sent.getString("url")), 0, 6, "ISO-8859-1"));

            // The peer sends it back: the app downloads it, plays it, marks it read and has it transcribed.
            peerSends(peer, "amr", sent);
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            MessageBean[] got = new MessageBean[1];
            waitFor("voice downloaded", () -> (got[0] = received(peer, "amr")) != null);
            assertTrue(new File(got[0].getFilepath()).length() > 6);
            row(chat, got[0].getMsgid(), R.id.chat_item_voice).performClick();
            waitFor("played and read", () -> received(peer, "amr").getIsRead());
            row(chat, got[0].getMsgid(), R.id.chat_item_voice).performLongClick();
            clickText(shadowOf(app()).getLatestPopupWindow().getContentView(), "转文字");
            waitFor("transcribed", () -> received(peer, "amr").getVoiceText() != null);
            String text = received(peer, "amr").getVoiceText();
            assertTrue(text, text.matches("\\[voice 1\\.\\d s]"));
            waitFor("text shown", () -> text.equals(((TextView) row(chat, got[0].getMsgid(), R.id.chat_voice_text)).getText().toString()));
        }
    }
}
