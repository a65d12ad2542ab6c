/*
 * Robolectric tests exercise the menu a long press opens on a chat message between the logged-in
 * user and a befriended TestPeer. They cover copy, translate, quote, delete, recall, forward,
 * multi-select and resend, plus shares from other apps that land on the forward screen. Each test
 * acts through the chat screen and checks what the peer receives, the rows in the chat store and
 * the rows shown. Gallery answers a content URI with a file path so an image share can be
 * uploaded. The static helpers type and send, find a stored message, and pick a chat on the
 * forward screen.
 */
package com.qz.lockmsg;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;

import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.act.RelayMsgActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The actions of the message menu, reached by long-pressing a message. */
public class MessageActionsTest extends ChatTestBase {

    static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.editText)).setText(text);
        // Nothing waits here, so callers check the peer or the store afterwards.
        tap(chat.findViewById(R.id.emotion_send));
    }

    static MessageBean stored(String target, String content) {
        // Returns the first stored message with exactly this content, or null. Calling equals on
        // content keeps a message with null content from throwing.
        for (MessageBean m : messages(target)) if (content.equals(m.getContent())) return m;
        return null;
    }

    @Test
    public void copyTranslateQuoteAndDelete() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            ChatActivity chat = openChat(main, peer);
            send(chat, "hello there");
            assertEquals("hello there", peerReceives(peer, "normal_msg"));
            peerSend(peer, me(), "normal_msg", "text", "bonjour");
            waitFor("received", () -> shows(chat, "bonjour"));

            menu(inRow(chat, "hello there", R.id.chat_item_content_text), "复制");
            assertEquals("内容已复制", ShadowToast.getTextOfLatestToast());
            // 复制 must put the sent text itself on the clipboard, not only show the toast.
            assertEquals("hello there", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

            menu(inRow(chat, "bonjour", R.id.chat_item_content_text), "翻译");
            clickInDialog("英文");
            // The translation is polled in the store; the row's translation view must then show
            // the same text.
            waitFor("translated", () -> "[en] bonjour".equals(stored(peer.userId, "bonjour").getLanguageText()));
            assertEquals("[en] bonjour", ((android.widget.TextView) inRow(chat, "bonjour", R.id.chat_transfer_text)).getText().toString());

            menu(inRow(chat, "bonjour", R.id.chat_item_content_text), "引用");
            ((EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.et_relay_content)).setText("sure");
            clickInDialog(R.id.tv_confirm);
            // The quote arrives as JSON text carrying both the quoted content and the reply.
            JSONObject quote = new JSONObject(peerReceives(peer, "normal_msg"));
            assertEquals("bonjour", quote.getString("quoteContent"));
            assertEquals("sure", quote.getString("replyContent"));

            menu(inRow(chat, "hello there", R.id.chat_item_content_text), "删除");
            // 删除 removes the message from the store and from the list, where indexOf gives -1.
            assertNull(stored(peer.userId, "hello there"));
            assertEquals(-1, indexOf(chat, "hello there"));
        }
    }

    @Test
    public void longPressCopiesNothingUntilCopyIsChosen() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            ChatActivity chat = openChat(main, peer);
            peerSend(peer, me(), "normal_msg", "text", "for your eyes only");
            waitFor("received", () -> shows(chat, "for your eyes only"));
            menu(inRow(chat, "for your eyes only", R.id.chat_item_content_text), "删除");
            // Only 删除 was chosen, so the long press alone must not have filled the clipboard.
            // String.valueOf turns an empty clipboard into "null", which also passes.
            CharSequence clip = ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText();
            assertNotEquals("for your eyes only", String.valueOf(clip));
        }
    }

    @Test
    public void recallWithinTwoMinutes() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            ChatActivity chat = openChat(main, peer);
            send(chat, "oops");
            peerReceives(peer, "normal_msg");
            waitFor("shown", () -> shows(chat, "oops"));
            String id = stored(peer.userId, "oops").getMsgid();
            menu(inRow(chat, "oops", R.id.chat_item_content_text), "撤回");
            // The recall reaches the peer under the tag retrive and names the recalled message in
            // oldmsgid.
            JSONObject retrive = peer.await(m -> "retrive".equals(m.optString("msgtag")));
            assertEquals(id, retrive.getString("oldmsgid"));
            // After the recall the stored type becomes 8, the same value checked below when the
            // peer recalls.
            assertEquals(8, stored(peer.userId, "oops").getType());

            String theirs = peerSend(peer, me(), "normal_msg", "text", "mine to take back");
            waitFor("received", () -> shows(chat, "mine to take back"));
            // The peer's recall names the message it sent in oldmsgid. nanoTime gives it a msgid
            // unlike any earlier one.
            peer.send(new JSONObject().put("msgtag", "retrive").put("msgid", "r" + System.nanoTime()).put("oldmsgid", theirs)
                    .put("to", me()).put("toip", "127.0.0.1").put("nick", "Peer"));
            waitFor("recalled by the peer", () -> stored(peer.userId, "mine to take back").getType() == 8);
            // The chat list's last content quotes the peer's user id.
            assertEquals("“" + peer.userId + "”撤回了一条消息", chat(peer.userId).getContent());
        }
    }

    @Test
    public void recallAfterTwoMinutesIsRefused() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            ChatActivity chat = openChat(main, peer);
            send(chat, "too late");
            peerReceives(peer, "normal_msg");
            waitFor("acked", () -> stored(peer.userId, "too late").getSendState() == 5);
            // Backdates the message by 121000 ms, one second past the two minutes the refusal
            // toast names. updateList reloads the rows so the menu sees the old time.
            com.qz.lockmsg.app.LockMsgApp.getAppComponent().getChatDao().updateMessageTime(stored(peer.userId, "too late").getMsgid(),
                    "" + (System.currentTimeMillis() - 121000));
            chat.updateList();
            menu(inRow(chat, "too late", R.id.chat_item_content_text), "撤回");
            assertEquals("消息撤回必须在两分钟之内", ShadowToast.getTextOfLatestToast());
            // The refused recall leaves the stored type at 2.
            assertEquals(2, stored(peer.userId, "too late").getType());
            send(chat, "next");
            // Matches either tag, so a recall sent on the refused attempt would be caught instead
            // of skipped and fail the next check.
            JSONObject m = peer.await(j -> "retrive".equals(j.optString("msgtag")) || "normal_msg".equals(j.optString("msgtag")));
            assertEquals("normal_msg", m.getString("msgtag"));
        }
    }

    /** Picks the recent chat with that target on the forward screen. */
    static void pickChat(RelayMsgActivity relay, String target) throws Exception {
        android.support.v7.widget.RecyclerView rv = relay.findViewById(R.id.recyclerView);
        java.util.List<com.qz.lockmsg.model.bean.ChatListBean> chats = com.qz.lockmsg.app.LockMsgApp.getAppComponent().getChatDao().getChatList();
        // Relies on the forward screen listing chats in the DAO's order. A target not in the list
        // runs past the end and throws IndexOutOfBoundsException.
        int i = 0;
        while (!target.equals(chats.get(i).getTargetid())) i++;
        rv.scrollToPosition(i);
        // A copy of i, since the lambda can only capture an effectively final local.
        int p = i;
        waitFor("chat row", () -> rv.findViewHolderForAdapterPosition(p) != null);
        tap(rv.findViewHolderForAdapterPosition(p).itemView);
        // Runs the work the tap posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forwardAMessageAndShareFromOtherApps() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            ChatActivity chat = openChat(main, peer);
            peerSend(peer, me(), "normal_msg", "text", "pass it on");
            waitFor("received", () -> shows(chat, "pass it on"));
            menu(inRow(chat, "pass it on", R.id.chat_item_content_text), "转发");
            RelayMsgActivity relay = start(waitForStart(chat, RelayMsgActivity.class));
            pickChat(relay, peer.userId);
            clickInDialog(R.id.tv_confirm);
            assertEquals("pass it on", peerReceives(peer, "normal_msg"));
            waitFor("forward done", relay::isFinishing);

            // The subject must arrive as title and the URL inside the text as detailUrl.
            Intent share = new Intent(app(), MainActivity.class).setAction(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, "A page").putExtra(Intent.EXTRA_TEXT, "Look: http://127.0.0.1:" + server.httpPort() + "/web");
            MainActivity target = start(share);
            RelayMsgActivity shareTo = start(waitForStart(target, RelayMsgActivity.class));
            pickChat(shareTo, peer.userId);
            clickInDialog(R.id.tv_confirm);
            JSONObject shared = new JSONObject(peerReceives(peer, "normal_msg"));
            assertEquals("A page", shared.getString("title"));
            assertEquals("http://127.0.0.1:" + server.httpPort() + "/web", shared.getString("detailUrl"));
            start(waitForStart(shareTo, ChatActivity.class));

            // An 8 by 8 PNG in the cache directory gives the picture share a real file to upload.
            java.io.File picture = new java.io.File(app().getCacheDir(), "shared.png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            // path is static and is set before the provider is built, since query returns it.
            Gallery.path = picture.getAbsolutePath();
            org.robolectric.Robolectric.buildContentProvider(Gallery.class).create("media");
            MainActivity fromGallery = start(new Intent(app(), MainActivity.class).setAction(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, android.net.Uri.parse("content://media/external/images/media/1")));
            RelayMsgActivity picTo = start(waitForStart(fromGallery, RelayMsgActivity.class));
            pickChat(picTo, peer.userId);
            clickInDialog(R.id.tv_confirm);
            waitFor("uploaded and sent", () -> {
                for (MessageBean m : messages(peer.userId)) if ("pic".equals(m.getMsgType())) return true;
                return false;
            });
            JSONObject pic = peer.await(m -> "pic".equals(m.optString("msgtype")));
            // The peer decrypts the content with its own token to read the upload URL, which must
            // point at the test server.
            String url = new JSONObject(com.qz.lockmsg.util.DESUtil.decrypt(pic.getString("content"), peer.token)).getString("url");
            assertTrue(url, url.startsWith("http://127.0.0.1:" + server.httpPort() + "/"));
            start(waitForStart(picTo, ChatActivity.class));
        }
    }

    @Test
    public void sharingStyledTextOpensTheForwardScreen() throws Exception {
        login();
        Intent share = new Intent(app(), MainActivity.class).setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, new android.text.SpannableString("Look: http://127.0.0.1:" + server.httpPort() + "/web"));
        MainActivity target = start(share);
        assertEquals("Look: http://127.0.0.1:" + server.httpPort() + "/web", waitForStart(target, RelayMsgActivity.class).getStringExtra("content"));
    }

    /** The device's picture store, as the share intent's stream names it. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Shared by every instance and read on each query.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the URI, projection, selection and order, and always returns one row whose
            // MediaStore DATA column holds path.
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Nothing is stored: insert gives null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void multiSelectTranslateForwardAndDelete() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            ChatActivity chat = openChat(main, peer);
            peerSend(peer, me(), "normal_msg", "text", "one");
            peerSend(peer, me(), "normal_msg", "text", "two");
            waitFor("received", () -> shows(chat, "one") && shows(chat, "two"));
            String one = stored(peer.userId, "one").getMsgid();
            // 全选 turns on selection mode, shown by the function bar.
            menu(inRow(chat, "one", R.id.chat_item_content_text), "全选");
            assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_select_function).getVisibility());
            tap(inRow(chat, "one", R.id.chat_item_cb));
            tap(inRow(chat, "two", R.id.chat_item_cb));
            assertTrue(((CheckBox) inRow(chat, "two", R.id.chat_item_cb)).isChecked());
            tap(chat.findViewById(R.id.tv_translate));
            clickInDialog("英文");
            // Only two's translation is awaited.
            waitFor("visible ones translated", () -> "[en] two".equals(stored(peer.userId, "two").getLanguageText()));
            tap(chat.findViewById(R.id.tv_forward));
            RelayMsgActivity relay = start(waitForStart(chat, RelayMsgActivity.class));
            pickChat(relay, peer.userId);
            clickInDialog(R.id.tv_confirm);
            assertEquals("one", peerReceives(peer, "normal_msg"));
            assertEquals("two", peerReceives(peer, "normal_msg"));
            // The forward screen sets result code 51 when done. Robolectric does not pass results
            // back on its own, so the result is fed to the chat by hand.
            waitFor("all forwarded", () -> shadowOf(relay).getResultCode() == 51);
            shadowOf(chat).receiveResult(shadowOf(chat).peekNextStartedActivityForResult().intent, 51, null);
            // Receiving the result leaves selection mode and hides the bar.
            assertEquals(View.GONE, chat.findViewById(R.id.ll_select_function).getVisibility());

            // a selection left with 取消 is not deleted with the next one
            menu(inRow(chat, "two", R.id.chat_item_content_text), "全选");
            tap(inRow(chat, "two", R.id.rl_item));
            tap(chat.findViewById(R.id.tv_cancel));
            // Counted after leaving the first selection with 取消, so the delete below must remove
            // exactly one row, the one selected after it.
            int count = shown(chat).size();
            menu(inRow(chat, "one", R.id.chat_item_content_text), "全选");
            tap(inRow(chat, "one", R.id.rl_item));
            tap(chat.findViewById(R.id.tv_delete));
            for (MessageBean m : shown(chat)) assertNotEquals(one, m.getMsgid());
            assertNull(com.qz.lockmsg.app.LockMsgApp.getAppComponent().getChatDao().findMessage(one));
            assertEquals(count - 1, shown(chat).size());

            // nor is a selection left with the back key deleted in the next chat
            menu(inRow(chat, "two", R.id.chat_item_content_text), "全选");
            tap(inRow(chat, "two", R.id.rl_item));
            // The first entry of the AppCache selection list is the message selected before the
            // back press. It must survive the delete made in the next chat.
            String left = com.qz.lockmsg.cache.AppCache.getInstance().getMsgList().get(0).getMsgid();
            chat.onBackPressed();
            close(chat);
            ChatActivity next = openChat(main, peer);
            menu(inRow(next, "one", R.id.chat_item_content_text), "全选");
            tap(inRow(next, "one", R.id.rl_item));
            tap(next.findViewById(R.id.tv_delete));
            assertNotNull(com.qz.lockmsg.app.LockMsgApp.getAppComponent().getChatDao().findMessage(left));
        }
    }

    @Test
    public void resendAfterTheConnectionComesBack() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            // Dropped before the chat opens, so the send below fails.
            dropConnection();
            ChatActivity chat = openChat(main, peer);
            send(chat, "lost");
            close(chat);
            // A connectivity broadcast carrying a connected Wi-Fi NetworkInfo; the test then waits
            // until the server lists the user online.
            Intent online = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            app().sendBroadcast(online);
            waitFor("online again", () -> server.online(me()));
            ChatActivity again = openChat(main, peer);
            // The message sent offline is stored with send state 4 and shows its fail icon.
            // Tapping the icon and confirming resends it, after which the state is 5 and the icon
            // is gone.
            assertEquals(4, stored(peer.userId, "lost").getSendState());
            View fail = inRow(again, "lost", R.id.chat_item_fail);
            assertEquals(View.VISIBLE, fail.getVisibility());
            tap(fail);
            clickInDialog(R.id.tv_confirm);
            assertEquals("lost", peerReceives(peer, "normal_msg"));
            waitFor("sent", () -> stored(peer.userId, "lost").getSendState() == 5);
            assertEquals(View.GONE, inRow(again, "lost", R.id.chat_item_fail).getVisibility());
        }
    }
}
