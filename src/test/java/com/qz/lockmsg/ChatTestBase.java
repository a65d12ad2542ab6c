package com.qz.lockmsg;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.QRCodeBean;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.friend.act.AddFriendActivithy;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.util.DESUtil;

import org.json.JSONObject;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Two users who are friends: the app's user (logged in from the app's start) and a TestPeer. */
public abstract class ChatTestBase extends AppTestBase {

    /** Closes a started screen as leaving it would. */
    static void close(Activity activity) {
        for (ActivityController<?> c : new ArrayList<>(screens))
            if (c.get() == activity) {
                c.pause().stop().destroy();
                screens.remove(c);
            }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's connection drops, as when the network goes; waits until the server sees the user gone. */
    static void dropConnection() throws Exception {
        Thread.sleep(300); // connects that the screens asked for finish first
        NettyClient.getInstance().disconnect();
        waitFor("offline", () -> !server.online(me()));
    }

    static String me() {
        return LockMsgApp.getAppComponent().getPrefsStore().getUserId();
    }

    /** The app's add-friend flow: the app asks, the peer accepts; the chat list gets the greeting. */
    static void befriend(MainActivity main, TestPeer peer) throws Exception {
        Intent i = new Intent(main, AddFriendActivithy.class).putExtra("msgtag", "friend_add")
                .putExtra("result", new QRCodeBean(peer.userId, "127.0.0.1", peer.userId));
        AddFriendActivithy add = start(i);
        tap(add.findViewById(R.id.btn_addfriend));
        JSONObject req = peer.await(m -> "friend_add_request".equals(m.optString("msgtag")));
        peer.send(new JSONObject().put("msgtag", "friend_add_req_res").put("msgid", "r" + System.nanoTime())
                .put("friendid", req.getString("friendid")).put("errcode", "0").put("errmsg", "ok"));
        waitFor("chat list entry", () -> chat(peer.userId) != null);
        tab(main, 1);
        waitFor("contact synced", () -> com.qz.lockmsg.util.Utils.isFriend(peer.userId));
        tab(main, 0);
    }

    /** The chat screen as the chat list opens it. */
    static ChatActivity openChat(MainActivity main, TestPeer peer) throws Exception {
        return start(new Intent(main, ChatActivity.class).putExtra("targetid", peer.userId)
                .putExtra("nick", peer.userId).putExtra("toip", "127.0.0.1").putExtra("chatType", 0));
    }

    static ChatListBean chat(String target) {
        for (ChatListBean c : LockMsgApp.getAppComponent().getChatDao().getChatList())
            if (target.equals(c.getTargetid())) return c;
        return null;
    }

    /** Stored messages of the conversation with that target, newest first. */
    static List<MessageBean> messages(String target) {
        return LockMsgApp.getAppComponent().getChatDao().getMessageList(target + me());
    }

    /** The peer sends a one-to-one message (content under its own token, as the app does). */
    static String peerSend(TestPeer peer, String to, String tag, String type, String text) throws Exception {
        String id = "p" + System.nanoTime();
        peer.send(new JSONObject().put("msgtag", tag).put("msgid", id).put("targetid", to).put("userid", peer.userId)
                .put("msgtype", type).put("raw", "des").put("ack", "1").put("nick", "Peer").put("toip", "127.0.0.1")
                .put("time", "" + System.currentTimeMillis()).put("content", DESUtil.encrypt(text, peer.token)));
        return id;
    }

    /** The text of the next chat message of that tag the peer receives, decrypted. */
    static String peerReceives(TestPeer peer, String tag) throws Exception {
        JSONObject m = peer.await(j -> tag.equals(j.optString("msgtag")));
        return DESUtil.decrypt(m.getString("content"), peer.token);
    }

    /** The messages the chat screen shows, oldest first. */
    @SuppressWarnings("unchecked")
    static List<MessageBean> shown(ChatActivity chat) {
        RecyclerView rv = ((EasyRecyclerView) chat.findViewById(R.id.chatList)).getRecyclerView();
        return ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<MessageBean>) rv.getAdapter()).getAllData();
    }

    static boolean shows(ChatActivity chat, String content) {
        for (MessageBean m : shown(chat)) if (content.equals(m.getContent())) return true;
        return false;
    }

    /** The view of the chat row at that adapter position, laid out on screen. */
    static View row(ChatActivity chat, int position) throws Exception {
        RecyclerView rv = ((EasyRecyclerView) chat.findViewById(R.id.chatList)).getRecyclerView();
        rv.scrollToPosition(position);
        View[] v = new View[1];
        waitFor("row " + position, () -> {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            return (v[0] = h == null ? null : h.itemView) != null;
        });
        return v[0];
    }

    /** The row of a list that shows that text. */
    static View rowWithText(RecyclerView rv, String text) throws Exception {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            int p = i;
            waitFor("row " + i, () -> rv.findViewHolderForAdapterPosition(p) != null);
            View row = rv.findViewHolderForAdapterPosition(p).itemView;
            if (find(row, text) != null) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Long-presses a view and picks an item of the message popup menu by its label. */
    static void menu(View anchor, String label) throws Exception {
        longTap(anchor);
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("popup", popup);
        View item = find(popup.getContentView(), label);
        assertNotNull("menu item " + label, item);
        tap(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing that text in the latest dialog. */
    static void clickInDialog(String text) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("dialog", d);
        View v = find(d.getWindow().getDecorView(), text);
        assertNotNull("dialog text " + text, v);
        tap(v);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with that id in the latest dialog. */
    static void clickInDialog(int id) {
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Index in the chat screen of the message with that content. */
    static int indexOf(ChatActivity chat, String content) {
        List<MessageBean> l = shown(chat);
        for (int i = 0; i < l.size(); i++) if (content.equals(l.get(i).getContent())) return i;
        return -1;
    }

    /** The view with that id in the chat row showing that content. */
    static <T extends View> T inRow(ChatActivity chat, String content, int id) throws Exception {
        List<String> l = new ArrayList<>();
        for (MessageBean m : shown(chat)) l.add(m.getContent());
        assertTrue(content + " in " + l, l.contains(content));
        return row(chat, indexOf(chat, content)).<T>findViewById(id);
    }

    /** The visible view showing that text, or the clickable view that holds it. */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return v.isClickable() && !f.isClickable() ? v : f;
            }
        }
        return null;
    }
}
