/*
 * Drives a logged-in MainActivity and one or two TestPeer sockets through chats with contact cards
 * and with burn after reading, and checks both the screens and what the peer receives. Each test
 * logs in, befriends the peer, opens the chat, and then switches between taps on ChatActivity and
 * JSON frames that the peer sends or waits for. Each peer is closed by try-with-resources.
 * Outgoing bodies are checked after DES decryption with the peer's token. The test starts child
 * screens itself, so it hands their results back by hand through the shadow's receiveResult,
 * against the intent that started them.
 */
package com.qz.lockmsg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.act.PrivateMsgActivity;
import com.qz.lockmsg.ui.friend.act.AddFriendActivithy;
import com.qz.lockmsg.ui.friend.act.FriendDataActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.my.act.MessageRecallActivity;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Contact cards and burn after reading. */
public class CardAndBurnTest extends ChatTestBase {

    /**
     * Sends the peer its own card and checks what arrives. The peer then sends back two cards: one
     * for itself, a friend, and one for a stranger who is never befriended. Tapping the first must
     * open the friend's profile. Tapping the second must open the add-friend screen, from which a
     * request must reach the stranger's socket.
     */
    @Test
    public void sendAndOpenContactCards() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer(); TestPeer stranger = new TestPeer()) {
            befriend(main, peer);
            ChatActivity chat = openChat(main, peer);
            tap(chat.findViewById(R.id.emotion_add));
            // Runs the posted work on the main looper so that the panel opened by the plus button
            // is laid out before the "名片" tab is searched inside its pager.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            tap(find(chat.findViewById(R.id.viewpager), "名片"));
            // The chat starts the contact picker. The intent returned here is kept so that the
            // picker's result can later be delivered against that same request.
            Intent pick = waitForStart(chat, MessageRecallActivity.class);
            MessageRecallActivity contacts = start(pick);
            RecyclerView list = contacts.findViewById(R.id.recyclerView);
            tap(rowWithText(list, peer.userId).findViewById(R.id.item_content_layout));
            // Picking the peer's row finishes the picker with result code 289. The chat acts on
            // that only after the receiveResult call below, because the test delivers results
            // itself.
            assertEquals(289, shadowOf(contacts).getResultCode());
            shadowOf(chat).receiveResult(pick, 289, shadowOf(contacts).getResultIntent());
            // The card reaches the peer encrypted. Its content decrypts with the peer's token into
            // JSON that names the picked user and the loopback address.
            JSONObject card = peer.await(m -> "personCard".equals(m.optString("msgtype")));
            JSONObject body = new JSONObject(com.qz.lockmsg.util.DESUtil.decrypt(card.getString("content"), peer.token));
            assertEquals(peer.userId, body.getString("userid"));
            assertEquals("127.0.0.1", body.getString("userip"));

            // Both cards use the loopback address; they differ only in name and in whether the
            // userid is a friend.
            String friendCard = new JSONObject().put("name", "Friend").put("userip", "127.0.0.1").put("userid", peer.userId).toString();
            String strangerCard = new JSONObject().put("name", "Stranger").put("userip", "127.0.0.1").put("userid", stranger.userId).toString();
            peerSend(peer, me(), "normal_msg", "personCard", friendCard);
            peerSend(peer, me(), "normal_msg", "personCard", strangerCard);
            // Waits until the stranger's card is rendered, so that both rows can be found by their
            // JSON text.
            waitFor("cards shown", () -> shows(chat, strangerCard));
            tap(inRow(chat, friendCard, R.id.chat_item_card));
            assertEquals(peer.userId, waitForStart(chat, FriendDataActivity.class).getStringExtra("userid"));
            tap(inRow(chat, strangerCard, R.id.chat_item_card));
            AddFriendActivithy add = start(waitForStart(chat, AddFriendActivithy.class));
            tap(add.findViewById(R.id.btn_addfriend));
            // The stranger's friend_add_request must carry the app's user as friendid.
            assertEquals(me(), stranger.await(m -> "friend_add_request".equals(m.optString("msgtag"))).getString("friendid"));
        }
    }

    /**
     * Checks burn after reading in both directions. Outgoing texts sent with the fire toggle on
     * count down and then disappear from the screen and from storage. An incoming private text
     * shows a placeholder in the chat list until it is opened. After it is opened, the reading
     * screen closes itself and the list shows a different placeholder.
     */
    @Test
    public void burnAfterReadingBothWays() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            ChatActivity chat = openChat(main, peer);
            // Turns burn mode on before typing; both sends that follow use it.
            tap(chat.findViewById(R.id.emotion_fire));
            ((EditText) chat.findViewById(R.id.editText)).setText("burn me");
            tap(chat.findViewById(R.id.emotion_send));
            assertEquals("burn me", peerReceives(peer, "private_msg"));
            ((EditText) chat.findViewById(R.id.editText)).setText("burn too"); // in the same second: both burn on one tick
            tap(chat.findViewById(R.id.emotion_send));
            assertEquals("burn too", peerReceives(peer, "private_msg"));
            waitFor("counting down", () -> shows(chat, "burn me"));
            TextView count = inRow(chat, "burn me", R.id.chat_count_time);
            // The countdown text is digits followed by a double quote, for example 9". The next
            // wait strips the quote and parses what is left to see the number fall below 5.
            waitFor("countdown shown", () -> count.getText().toString().matches("\\d+\""));
            waitFor("half way", () -> Integer.parseInt(count.getText().toString().replace("\"", "")) < 5);
            waitFor("burnt", () -> !shows(chat, "burn me") && !shows(chat, "burn too"));
            // Stored history must hold no burnt text either. startsWith("burn") covers both "burn
            // me" and "burn too".
            for (MessageBean m : messages(peer.userId)) assertFalse(m.getContent().startsWith("burn"));

            peerSend(peer, me(), "private_msg", "text", "read once");
            waitFor("received", () -> shows(chat, "read once"));
            // chat() reads the chat-list entry. Before the private text is opened, its content is
            // the "[阅后即焚]" placeholder rather than the text itself.
            assertEquals("[阅后即焚]", chat(peer.userId).getContent());
            tap(inRow(chat, "read once", R.id.chat_item_privateMsg));
            Intent open = waitForStart(chat, PrivateMsgActivity.class);
            PrivateMsgActivity reading = start(open);
            assertEquals("read once", ((TextView) reading.findViewById(R.id.gtv_msg_content)).getText().toString());
            // The reading screen finishes on its own after showing the text, and its title then
            // reads "结束".
            waitFor("read", reading::isFinishing);
            assertEquals("结束", ((TextView) reading.findViewById(R.id.title)).getText().toString());
            // Passes the reading screen's result code and intent back to the chat, which turns the
            // list placeholder into "[隐私消息]".
            shadowOf(chat).receiveResult(open, shadowOf(reading).getResultCode(), shadowOf(reading).getResultIntent());
            assertEquals("[隐私消息]", chat(peer.userId).getContent());
        }
    }
}
