/*
 * Checks both directions of a red packet in a one-to-one chat. After the first login, the server
 * announces a chat scene, and the main screen is started from the splash screen only once prefs
 * holds chat_red_packet. A TestPeer sends a redpacket message, and the test opens that
 * conversation, taps the packet, opens it from the dialog and expects the detail screen. It then
 * sends a packet through the chat's function panel and checks that the peer receives it and that
 * the send screen closes with result code 49.
 */
package com.qz.lockmsg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.os.Looper;
import android.widget.GridView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.ui.SplashActivity;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.adapter.FunctionAdapter;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.redpacket.ui.RedPacketDetailActivity;
import com.qz.lockmsg.ui.redpacket.ui.SendRedPacketActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.qz.lockmsg.NumbersTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Red packets from the chat's function panel; the receiver opens one and sees its detail. */
public class RedPacketTest extends AppTestBase {

    @Test
    public void sendARedPacketThenOpenOneReceived() throws Exception {
        // firstLogin and prefs come from the static NumbersTest import.
        firstLogin();
        String uid = prefs().getUserId();
        server.announceChatScene(uid);
        // The main screen is started only after the announced scene has reached prefs.
        waitFor("user chat scene", () -> prefs().getChatSenceTmp().contains("chat_red_packet"));
        MainActivity main = start(waitForStart(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class));
        try (TestPeer peer = new TestPeer()) {
            // The content field is itself a JSON string holding amount, limit, type and remark,
            // nested inside the message.
            peer.send(new JSONObject().put("msgtag", "normal_msg").put("msgtype", "redpacket").put("msgid", "rp" + System.nanoTime())
                    .put("userid", peer.userId).put("targetid", uid).put("nick", "Peer").put("fromip", "127.0.0.1").put("toip", "127.0.0.1")
                    .put("time", "" + System.currentTimeMillis()).put("strongencrypt", 0).put("raw", "")
                    .put("content", new JSONObject().put("amount", "8.88").put("limit", "1").put("type", "normal").put("remark", "Happy new year").toString()));
            tab(main, 0);
            RecyclerView chats = main.findViewById(R.id.recycleView);
            // The one-element array lets the lambda record the row index it finds.
            int[] pos = {-1};
            waitFor("conversation", () -> {
                List<ChatListBean> conversations = LockMsgApp.getAppComponent().getChatDao().getChatList();
                // The conversation list is scanned for the peer's targetid; if the peer appears
                // more than once, the last match wins.
                for (int i = 0; i < conversations.size(); i++) if (peer.userId.equals(conversations.get(i).getTargetid())) pos[0] = i;
                // The adapter count must also equal the stored list's size, so that pos names a
                // row already present on screen.
                return pos[0] >= 0 && chats.getAdapter().getItemCount() == conversations.size();
            });
            tap(row(chats, pos[0]).findViewById(R.id.rl_chat_item));
            ChatActivity chat = start(waitForStart(main, ChatActivity.class));
            RecyclerView messages = ((EasyRecyclerView) chat.findViewById(R.id.chatList)).getRecyclerView();
            waitFor("red packet shown", () -> messages.getAdapter().getItemCount() > 0);
            // The newest message is the last row, which is the packet just received.
            tap(row(messages, messages.getAdapter().getItemCount() - 1).findViewById(R.id.chat_item_red_packet));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_item));
            start(waitForStart(chat, RedPacketDetailActivity.class));
            // Once the detail screen starts, the open-packet dialog must be dismissed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            tap(chat.findViewById(R.id.emotion_add));
            // The main looper is idled so that the function panel is laid out before it is
            // searched.
            shadowOf(Looper.getMainLooper()).idle();
            GridView panel = grid(chat.getWindow().getDecorView());
            int i = 0;
            while (!"红包".equals(text(panel.getChildAt(i), R.id.tv_name))) i++;
            tap(panel.getChildAt(i));
            SendRedPacketActivity send = start(waitForStart(chat, SendRedPacketActivity.class));
            ((EditText) send.findViewById(R.id.et_money)).setText("6.66");
            ((EditText) send.findViewById(R.id.et_num)).setText("1");
            ((EditText) send.findViewById(R.id.et_remark)).setText("For you");
            tap(send.findViewById(R.id.tv_send));
            JSONObject got = peer.await(m -> "redpacket".equals(m.optString("msgtype")));
            assertEquals(uid, got.getString("userid"));
            // The send screen closes only after the peer's message is acknowledged, so the test
            // waits for it to finish.
            waitFor("acked and closed", send::isFinishing);
            assertEquals(49, shadowOf(send).getResultCode());
        }
    }

    private static GridView grid(View v) {
        // A depth-first search returns the first GridView backed by FunctionAdapter, or null if
        // none is found.
        if (v instanceof GridView && ((GridView) v).getAdapter() instanceof FunctionAdapter) return (GridView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            GridView g = grid(((ViewGroup) v).getChildAt(i));
            if (g != null) return g;
        }
        return null;
    }
}
