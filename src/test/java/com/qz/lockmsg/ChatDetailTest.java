/*
 * Exercises the chat-detail screen reached from a chat, and the screen that recalls a whole
 * conversation. After each action the test reads the result back through the chat DAO or Utils,
 * not only from views. The first test pins, mutes, searches, clears and finally unfriends a peer.
 * The second recalls a conversation the app's user took part in, answering for the peer with an
 * acknowledgement. It then has the peer ask the app for a recall and checks the app's
 * recall_result reply.
 */
package com.qz.lockmsg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.act.ChatDetailActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.my.act.MessageRecallActivity;
import com.qz.lockmsg.ui.search.act.SearchChatRecordActivity;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.SwitchButton;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Chat details, and recalling a whole conversation. */
public class ChatDetailTest extends ChatTestBase {

    /**
     * Reads the no-disturb flag of the normal chat with target. Its key is the target's id
     * followed by the app's user id. The test expects 1 after muting and 0 after unmuting.
     */
    static int disturb(String target) {
        return LockMsgApp.getAppComponent().getChatDao().getDisturbStatus(target + me(), "normal_msg");
    }

    /** Whether the chat list shows the chat with a above the one with b. */
    static boolean above(String a, String b) {
        // Collects target ids in the order the DAO returns the chat list, which is the order the
        // test treats as the display order.
        java.util.List<String> order = new java.util.ArrayList<>();
        for (com.qz.lockmsg.model.bean.ChatListBean c : LockMsgApp.getAppComponent().getChatDao().getChatList()) order.add(c.getTargetid());
        // indexOf gives -1 for an id that is not in the list. So an absent a counts as above any
        // present b, and a present a is never above an absent b.
        return order.indexOf(a) < order.indexOf(b);
    }

    /**
     * Expects three stored messages: the two texts plus one already there after befriending. The
     * other peer's later message must put its chat above this one. Pinning from the detail screen
     * must then lift this chat over it.
     */
    @Test
    public void pinMuteSearchClearAndDeleteFriend() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer(); TestPeer other = new TestPeer()) {
            befriend(main, peer);
            peerSend(peer, me(), "normal_msg", "text", "apple pie");
            peerSend(peer, me(), "normal_msg", "text", "banana");
            waitFor("received", () -> messages(peer.userId).size() == 3);
            peerSend(other, me(), "normal_msg", "text", "newer chat");
            waitFor("other chat", () -> chat(other.userId) != null);
            assertTrue(above(other.userId, peer.userId));

            ChatActivity chat = openChat(main, peer);
            tap(chat.findViewById(R.id.rl_chat_detail));
            Intent detailIntent = waitForStart(chat, ChatDetailActivity.class);
            ChatDetailActivity detail = start(detailIntent);
            AppLaunchTest.show("chat-detail", detail);
            // The assertion follows the tap directly, with no wait, so the pin order must already
            // be stored when the tap returns.
            tap(((SwitchButton) detail.findViewById(R.id.sBtn)));
            assertTrue(above(peer.userId, other.userId));

            // Tapping the label toggles muting. The flag is polled from storage, and the switch
            // must then show it checked.
            tap(detail.findViewById(R.id.tv_no_disturb));
            waitFor("muted", () -> disturb(peer.userId) == 1);
            assertTrue(((SwitchButton) detail.findViewById(R.id.sb_noDisturb)).isChecked());
            tap(detail.findViewById(R.id.tv_no_disturb));
            waitFor("unmuted", () -> disturb(peer.userId) == 0);

            tap(detail.findViewById(R.id.tv_find_chat_content));
            SearchChatRecordActivity search = start(waitForStart(detail, SearchChatRecordActivity.class));
            ((EditText) search.findViewById(R.id.et_search)).setText("apple");
            RecyclerView results = search.findViewById(R.id.recyclerview);
            assertEquals(1, results.getAdapter().getItemCount());
            tap(rowWithText(results, "apple pie"));
            assertEquals(peer.userId, waitForStart(search, ChatActivity.class).getStringExtra("targetid"));

            // Clearing the history removes every stored message but keeps the chat-list entry,
            // with its content set to an empty string.
            tap(detail.findViewById(R.id.tv_clear_chat_data));
            clickInDialog(R.id.tv_confirm);
            assertTrue(messages(peer.userId).isEmpty());
            assertEquals("", chat(peer.userId).getContent());

            // Deleting the friend sends friend_del_result to the peer carrying the app's user id.
            // The detail screen then finishes with result code 18, and the friendship is gone.
            tap(detail.findViewById(R.id.btn_del));
            clickInDialog(R.id.tv_confirm);
            assertEquals(me(), peer.await(m -> "friend_del_result".equals(m.optString("msgtag"))).getString("userid"));
            waitFor("deleted", () -> shadowOf(detail).getResultCode() == 18);
            assertFalse(Utils.isFriend(peer.userId));
            // Delivering code 18 with no data to the chat makes the chat finish itself and drop
            // its chat-list entry.
            shadowOf(chat).receiveResult(detailIntent, 18, null);
            assertTrue(chat.isFinishing());
            assertNull(chat(peer.userId));
        }
    }

    /**
     * Recalls in both directions. In the first, the app's user recalls the whole conversation from
     * MessageRecallActivity, and the peer's acknowledgement lets the screen finish with the local
     * history emptied. In the second, the peer sends a recall, and the app must wipe its history,
     * reset the unread count and answer with errcode "0".
     */
    @Test
    public void recallAWholeConversationBothWays() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            ChatActivity chat = openChat(main, peer);
            ((EditText) chat.findViewById(R.id.editText)).setText("regret this");
            tap(chat.findViewById(R.id.emotion_send));
            peerReceives(peer, "normal_msg");
            close(chat);

            // Opens the recall screen directly from main; the peer's conversation is listed there
            // under the peer's user id.
            MessageRecallActivity recall = start(new Intent(main, MessageRecallActivity.class));
            tap(rowWithText(recall.findViewById(R.id.recyclerView), peer.userId).findViewById(R.id.item_content_layout));
            // Tapping the row sends a recall frame from the app's user to the peer. The screen
            // waits for the peer's recall_ack_from_b with status 0 before it finishes.
            JSONObject asked = peer.await(m -> "recall".equals(m.optString("msgtag")));
            assertEquals(me(), asked.getString("from"));
            // The msgid only has to differ from other frames; the nanoTime suffix provides that.
            peer.send(new JSONObject().put("msgtag", "recall_ack_from_b").put("msgid", "a" + System.nanoTime())
                    .put("from", peer.userId).put("to", me()).put("status", 0));
            waitFor("recall result", recall::isFinishing);
            assertTrue(messages(peer.userId).isEmpty());
            assertEquals("", chat(peer.userId).getContent());

            peerSend(peer, me(), "normal_msg", "text", "you will forget this");
            waitFor("received", () -> messages(peer.userId).size() == 1);
            // A recall frame from the peer addressed to the app's user and the loopback address.
            // The reply, recall_result, must have errcode "0" and be addressed back to the app's
            // user.
            peer.send(new JSONObject().put("msgtag", "recall").put("msgid", "c" + System.nanoTime()).put("to", me()).put("toip", "127.0.0.1"));
            JSONObject result = peer.await(m -> "recall_result".equals(m.optString("msgtag")));
            assertEquals("0", result.getString("errcode"));
            assertEquals(me(), result.getString("to"));
            assertTrue(messages(peer.userId).isEmpty());
            assertEquals(0, chat(peer.userId).getCount());
        }
    }
}
