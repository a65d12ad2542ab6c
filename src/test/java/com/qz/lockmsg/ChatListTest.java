/*
 * Checks the chat list in MainActivity's fragment tagged "消息". It covers ordering and unread
 * counts, pinning and deleting from a row's buttons, hidden friends behind a PIN, the plus menu,
 * search and banner, and the service chats that fill an empty list. Peers post normal_msg frames
 * through TestPeer and wait for the server's ack before the test looks at the screen. Rows are
 * found by nickname through position, which scrolls the RecyclerView item by item because view
 * holders exist only for laid-out items. Time comes from Robolectric's main looper and system
 * clock: idle moves the looper on by 100 ms, and the PIN helper moves the clock forward so that
 * the dialog's two-second window can be met.
 */
package com.qz.lockmsg;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.act.CreateGroupActivity;
import com.qz.lockmsg.ui.login.act.ScanQRCodeActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.ui.search.act.SearchAllActivity;
import com.qz.lockmsg.ui.search.act.SearchContactsActivity;
import com.qz.lockmsg.widget.PinCodeDialog;


import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat list. */
public class ChatListTest extends AppTestBase {

    /**
     * Two texts from a, then one from b. b's chat must sort above a's. a's row must show a count
     * of 2 and its last text, and b's row a count of 1. Opening a's chat and then resuming the
     * fragment must hide a's count.
     */
    @Test
    public void chatsShowNewestFirstWithUnreadCountsAndOpeningClearsTheCount() throws Exception {
        MainActivity main = login();
        try (TestPeer a = new TestPeer(); TestPeer b = new TestPeer()) {
            say(a, "hello");
            say(a, "are you there?");
            waitFor("a's row", () -> row(main, a.userId) != null);
            say(b, "hi from b");
            waitFor("b's row", () -> row(main, b.userId) != null);
            assertTrue(position(main, b.userId) < position(main, a.userId));
            assertEquals("2", text(row(main, a.userId), R.id.messCount));
            assertEquals("are you there?", text(row(main, a.userId), R.id.messContent));
            assertEquals("1", text(row(main, b.userId), R.id.messCount));
            AppLaunchTest.show("chat-list", main);
            tap(row(main, a.userId).findViewById(R.id.rl_chat_item));
            Intent chat = waitForStart(main, ChatActivity.class);
            assertEquals(a.userId, chat.getStringExtra("targetid"));
            // Only the chat's intent is captured. Resuming the fragment by hand makes the list
            // reload its counts, after which a's badge must be invisible.
            main.getSupportFragmentManager().findFragmentByTag("消息").onResume();
            assertEquals(View.INVISIBLE, row(main, a.userId).findViewById(R.id.messCount).getVisibility());
        }
    }

    @Test
    public void pinnedChatsComeFirstAndDeletedChatsLeaveTheList() throws Exception {
        MainActivity main = login();
        try (TestPeer a = new TestPeer(); TestPeer b = new TestPeer()) {
            say(a, "first");
            waitFor("a's row", () -> row(main, a.userId) != null);
            say(b, "second");
            waitFor("b's row", () -> row(main, b.userId) != null);
            assertTrue(position(main, b.userId) < position(main, a.userId));
            // The row's top button pins a, which then sorts above the newer b, and its label
            // switches to "取消置顶". Each tap is followed by idle so that the list can rebuild before
            // positions are read.
            tap(swiped(row(main, a.userId)).findViewById(R.id.topButton));
            idle();
            assertTrue(position(main, a.userId) < position(main, b.userId));
            assertEquals("取消置顶", text(row(main, a.userId), R.id.topButton));
            tap(swiped(row(main, a.userId)).findViewById(R.id.topButton));
            idle();
            // After unpinning, both rows show "置顶" again.
            assertEquals("置顶", text(row(main, a.userId), R.id.topButton));
            assertEquals("置顶", text(row(main, b.userId), R.id.topButton));
            tap(swiped(row(main, a.userId)).findViewById(R.id.deleteButton));
            idle();
            assertNull(row(main, a.userId));
            // The deleted chat must be gone from the DAO's chat list as well as from the screen.
            for (ChatListBean c : LockMsgApp.getAppComponent().getChatDao().getChatList()) assertFalse(a.userId.equals(c.getTargetid()));
        }
    }

    /**
     * Marks p private on the server, then reconnects so that the login sync stores p with
     * private_val "yes". The row's content is then masked as "...", and opening it asks for the
     * PIN, which is set locally to "07".
     */
    @Test
    public void aHiddenFriendsChatOpensOnlyAfterThePin() throws Exception {
        MainActivity main = login();
        try (TestPeer p = ContactsTest.friend(null)) {
            MainScreenTest.post("setFriendPrivate", "userid", MainScreenTest.userId(), "friendid", p.userId, "action", "add");
            say(p, "secret");
            waitFor("p's row", () -> row(main, p.userId) != null);
            MainScreenTest.reconnectOnScreenOn();
            waitFor("p synced as a hidden friend at login", () -> {
                for (SortBean f : LockMsgApp.getAppComponent().getChatDao().getSortList(MainScreenTest.userId()))
                    if (p.userId.equals(f.getUserid())) return "yes".equals(f.getPrivate_val());
                return false;
            });
            main.getSupportFragmentManager().findFragmentByTag("消息").onResume();
            assertEquals("...", text(row(main, p.userId), R.id.messContent));
            LockMsgApp.getAppComponent().getPrefsStore().setPin("07");

            tap(row(main, p.userId).findViewById(R.id.rl_chat_item));
            PinCodeDialog wrong = MainScreenTest.waitForDialog(PinCodeDialog.class);
            // Four taps on grid position 5 leave the dialog showing. A fifth tap closes it, yet
            // none of the started intents may be ChatActivity.
            tap(wrong, 5, 4);
            assertTrue(wrong.isShowing());
            tap(wrong, 5, 1);
            assertFalse(wrong.isShowing());
            // Drains every intent main has started, so that an earlier start of the chat would
            // also fail the test.
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
                assertFalse(i.getComponent().getClassName().equals(ChatActivity.class.getName()));

            // Some seconds later: the first dialog's five-second close has passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            tap(row(main, p.userId).findViewById(R.id.rl_chat_item));
            // After the five-second wait, three taps on grid position 7 in a new dialog open the
            // chat with p.
            tap(MainScreenTest.waitForDialog(PinCodeDialog.class), 7, 3);
            assertEquals(p.userId, waitForStart(main, ChatActivity.class).getStringExtra("targetid"));
        }
    }

    @Test
    public void thePlusMenuSearchAndBannerOpenTheirScreens() throws Exception {
        // The camera permission is granted before login, so the scan entry's screen can be started
        // without a permission prompt.
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        MainActivity main = login();
        MainScreenTest.reconnectOnScreenOn();
        View list = main.getSupportFragmentManager().findFragmentByTag("消息").getView();
        // items and screens are parallel arrays. Each menu entry must start the screen at the same
        // index.
        int[] items = {R.id.ll_add, R.id.ll_group_chat, R.id.ll_scan};
        Class<?>[] screens = {SearchContactsActivity.class, CreateGroupActivity.class, ScanQRCodeActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Opens the plus menu again in each round and takes the newest popup window, which
            // must be showing before its entry is tapped.
            tap(list.findViewById(R.id.rl_add));
            PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
            assertTrue(menu.isShowing());
            tap(menu.getContentView().findViewById(items[i]));
            waitForStart(main, (Class) screens[i]);
        }
        tap(list.findViewById(R.id.ll_search));
        waitForStart(main, SearchAllActivity.class);
        // The banner area is awaited until visible, since its content arrives from the server
        // after login.
        waitFor("the ad banner", () -> list.findViewById(R.id.rl_scroll).getVisibility() == View.VISIBLE);
        // The banner's child at index 1 is expected to carry the "LockMsg News #3" item.
        View banner = ((android.view.ViewGroup) list.findViewById(R.id.banner)).getChildAt(1);
        assertEquals("LockMsg News #3", text(banner, R.id.tv_content));
        tap(banner);
        // The tapped banner opens a WebViewActivity whose url extra points at the test server's
        // HTTP port.
        assertEquals(server.httpPort(), android.net.Uri.parse(waitForStart(main, WebViewActivity.class).getStringExtra("url")).getPort());
        // The close button hides the banner area with GONE.
        tap(list.findViewById(R.id.iv_close));
        assertEquals(View.GONE, list.findViewById(R.id.rl_scroll).getVisibility());
    }

    /**
     * Deletes every stored chat and then refreshes. The list must fall back to two service chats:
     * "机器人消息" at position 0 and "在线客服" at position 1.
     */
    @Test
    public void anEmptyListGetsTheServiceChats() throws Exception {
        MainActivity main = login();
        for (ChatListBean c : LockMsgApp.getAppComponent().getChatDao().getChatList())
            LockMsgApp.getAppComponent().getChatDao().deleteChatListItem(c.getUniqueid());
        main.refreshMessageDot();
        main.getSupportFragmentManager().findFragmentByTag("消息").onResume();
        assertEquals(0, position(main, "机器人消息"));
        assertEquals(1, position(main, "在线客服"));
    }

    /**
     * Sends a normal_msg text from the peer to the logged-in user with a fresh random msgid. It
     * blocks until the peer receives an ack, so the server has accepted the message before the
     * test looks for it.
     */
    static void say(TestPeer from, String text) throws Exception {
        from.send(new JSONObject().put("msgtag", "normal_msg").put("msgid", UUID.randomUUID().toString()).put("msgtype", "text")
                .put("userid", from.userId).put("targetid", MainScreenTest.userId()).put("content", text));
        from.await(m -> "ack".equals(m.optString("msgtag")));
    }

    /** Taps a PIN in quick succession; the dialog checks a tap once the last three taps fall within two seconds. */
    static void tap(PinCodeDialog dialog, int number, int times) {
        RecyclerView grid = dialog.findViewById(R.id.recyclerView);
        // A device has been up for longer than the two-second window; the test clock starts near zero.
        if (SystemClock.uptimeMillis() < 3000) ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        idle();
        // No time passes between these taps, so any three of them fall within the two-second
        // window. The idle calls before and after let the dialog react.
        for (int i = 0; i < times; i++) tap(grid.findViewHolderForAdapterPosition(number).itemView);
        idle();
    }

    /**
     * The fragment's list, whose id is recycleView rather than recyclerView.
     */
    static RecyclerView recycler(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("消息").getView().findViewById(R.id.recycleView);
    }

    /** The row of the chat with that name (scrolled into view), or null. */
    static View row(MainActivity main, String name) {
        // position has already scrolled the matching row into view, so its view holder is present
        // when it is read here.
        int i = position(main, name);
        return i < 0 ? null : recycler(main).findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Returns the adapter index of the first row whose nickName text equals name, or -1 if there
     * is none. Each index is scrolled to and laid out before its view holder is read, because
     * holders are bound only for items on screen. The list is left scrolled to the match, or to
     * the end when nothing matches.
     */
    static int position(MainActivity main, String name) {
        RecyclerView rv = recycler(main);
        idle();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && name.equals(text(h.itemView, R.id.nickName))) return i;
        }
        return -1;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Moves Robolectric's main looper clock on by 100 ms and runs every task due in that time.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
