/*
 * Drives the contacts tab of a logged-in main screen against the test server, using TestPeer users
 * that make themselves friends of the app's user through friend(). The tests check three things:
 * the sorted friend list with its side bar, hiding a friend behind a PIN, and the new-friend marks
 * and header shortcuts. The helpers openContacts, position and row locate rows by scrolling the
 * contacts RecyclerView and idling the main looper. Row 0 is a header, so position searches from
 * row 1.
 */
package com.qz.lockmsg;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.act.GroupListActivity;
import com.qz.lockmsg.ui.friend.act.AddFriendListActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.main.act.PubListActivity;
import com.qz.lockmsg.ui.search.act.SearchContactsActivity;
import com.qz.lockmsg.widget.PinCodeDialog;
import com.qz.lockmsg.widget.SideBar;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contacts. */
public class ContactsTest extends AppTestBase {

    @Test
    public void friendsSyncInPinyinOrderAndTheSideBarJumpsToALetter() throws Exception {
        MainActivity main = login();
        // A random four-character suffix keeps these names apart from friends left by other tests
        // on the same server.
        String tag = UUID.randomUUID().toString().substring(0, 4);
        try (TestPeer zoe = friend("Zoe " + tag); TestPeer adam = friend("Adam " + tag); TestPeer li = friend("李四 " + tag);
             TestPeer lily = friend("Lily " + tag)) {
            // Eight more friends are added with no nick and closed at once, padding the list so
            // that a side-bar jump changes which row is first visible.
            for (int i = 0; i < 8; i++) friend(null).close();
            View list = openContacts(main);
            waitFor("the friends", () -> position(list, "Lily " + tag) > 0 && position(list, "Zoe " + tag) > 0);
            int a = position(list, "Adam " + tag), l = position(list, "李四 " + tag), ly = position(list, "Lily " + tag), z = position(list, "Zoe " + tag);
            // Adam must sort before both 李四 and Lily, and both before Zoe, so the Chinese name is
            // ordered under its pinyin letter L.
            assertTrue(a < l && a < ly && l < z && ly < z);
            assertEquals("Z", ((TextView) row(list, z).findViewById(R.id.item_list_sharedetail)).getText().toString());
            AppLaunchTest.show("contacts", main);

            SideBar bar = list.findViewById(R.id.sidrbar);
            // The touch lands at 11.5/27 of the bar's height, the centre of the twelfth of 27
            // equal bands, and the test expects that band to jump to the L section.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 11.5f / 27, 0));
            idle();
            RecyclerView rv = list.findViewById(R.id.rv_mail_list);
            int first = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
            assertEquals("L", ((TextView) row(list, first).findViewById(R.id.item_list_sharedetail)).getText().toString());

            // The peer deletes the app's user as its friend, and the server answers it with
            // friend_del_result.
            zoe.send(new JSONObject().put("msgtag", "friend_del").put("msgid", "d1").put("friendid", MainScreenTest.userId()));
            zoe.await(m -> "friend_del_result".equals(m.optString("msgtag")));
            // Each poll leaves the tab and comes back to it, because the removal only shows after
            // the contacts tab is visited again.
            waitFor("zoe gone after the next visit", () -> {
                tab(main, 0);
                tab(main, 1);
                return position(list, "Zoe " + tag) < 0;
            });
        }
    }

    @Test
    public void hiddenFriendsRespondOnlyAfterThePin() throws Exception {
        MainActivity main = login();
        // Clearing the PIN makes the triple tap on tv_hidden below open the dialog for choosing a
        // new PIN.
        LockMsgApp.getAppComponent().getPrefsStore().setPin("");
        String name = "Hidey " + UUID.randomUUID().toString().substring(0, 4);
        try (TestPeer hidey = friend(name)) {
            View list = openContacts(main);
            waitFor("the friend", () -> position(list, name) > 0);
            for (int i = 0; i < 3; i++) tap(list.findViewById(R.id.tv_hidden));
            PinCodeDialog choose = MainScreenTest.waitForDialog(PinCodeDialog.class);
            RecyclerView grid = choose.findViewById(R.id.recyclerView);
            tap(grid.findViewHolderForAdapterPosition(7).itemView);
            tap(choose.findViewById(R.id.tv_confirm));
            // Tapping grid cell 7 and confirming is expected to store "07".
            waitFor("the PIN saved", () -> "07".equals(LockMsgApp.getAppComponent().getPrefsStore().getPin()));
            assertEquals(View.VISIBLE, list.findViewById(R.id.iv_hidden_contacts_switch).getVisibility());

            unlock(list, 7);
            longTap(row(list, position(list, name)).findViewById(R.id.item_content_layout));
            // A long press hides the friend, and a hidden row is recognised by the background
            // colour the test expects.
            waitFor("the friend hidden", () -> background(row(list, position(list, name))) == 0xFFDDDFE0);
            tap(list.findViewById(R.id.tv_hidden));
            idle();
            shadowOf(main).clearNextStartedActivities();
            tap(row(list, position(list, name)).findViewById(R.id.item_content_layout));
            // With hidden friends locked again, tapping the row must start no screen.
            assertTrue(shadowOf(main).getNextStartedActivity() == null);

            PinCodeDialog wrong = unlock(list, 3);
            ChatListTest.tap(wrong, 3, 1);
            // After the first wrong entry the dialog stays open; the second closes it, and the row
            // still opens nothing.
            assertTrue(wrong.isShowing());
            ChatListTest.tap(wrong, 3, 1);
            assertFalse(wrong.isShowing());
            tap(row(list, position(list, name)).findViewById(R.id.item_content_layout));
            assertTrue(shadowOf(main).getNextStartedActivity() == null);

            unlock(list, 7);
            tap(row(list, position(list, name)).findViewById(R.id.item_content_layout));
            // Only after the right PIN does the row open the chat with that friend's id.
            assertEquals(hidey.userId, waitForStart(main, ChatActivity.class).getStringExtra("targetid"));
        }
    }

    @Test
    public void aFriendRequestMarksNewFriendsAndTheHeaderRowsOpenTheirScreens() throws Exception {
        MainActivity main = login();
        View list = openContacts(main);
        try (TestPeer asker = new TestPeer()) {
            asker.send(new JSONObject().put("msgtag", "friend_add").put("msgid", "r1").put("friendid", MainScreenTest.userId()).put("remark", "hi"));
            View header = row(list, 0);
            TabHost host = main.findViewById(R.id.tabhost);
            // The row shows the mark when it is next drawn, the tab on the tab_mail event: either can come first.
            waitFor("the new-friend marks", () -> row(list, 0).findViewById(R.id.img_redpoint_tab_live).getVisibility() == View.VISIBLE
                    && host.getTabWidget().getChildTabViewAt(1).findViewById(R.id.iconRed).getVisibility() == View.VISIBLE);
            // Asserted again outside the wait so that a failure names the tab mark.
            assertEquals(View.VISIBLE, host.getTabWidget().getChildTabViewAt(1).findViewById(R.id.iconRed).getVisibility());
            tap(row(list, 0).findViewById(R.id.mixed_holder_friend));
            waitForStart(main, AddFriendListActivity.class);
            idle();
            // Opening the new-friend list clears the header mark.
            assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.img_redpoint_tab_live).getVisibility());
            tap(row(list, 0).findViewById(R.id.mixed_holder_pub));
            waitForStart(main, PubListActivity.class);
            tap(row(list, 0).findViewById(R.id.mixed_holder_group));
            waitForStart(main, GroupListActivity.class);
            tap(row(list, 0).findViewById(R.id.mixed_holder_search));
            waitForStart(main, SearchContactsActivity.class);
        }
    }

    /** A new user who takes the nick (if any) and adds the app's user as a friend. */
    static TestPeer friend(String nick) throws Exception {
        TestPeer p = new TestPeer();
        if (nick != null) {
            // The nick is set and its echo awaited before the add, so the friend entry is synced
            // under that nick.
            p.send(new JSONObject().put("msgtag", "update_user").put("msgid", UUID.randomUUID().toString()).put("nick", nick));
            p.await(m -> "update_user".equals(m.optString("msgtag")));
        }
        // Messaging the app's user makes the server add the two as friends automatically;
        // friend_auto_add_update confirms it.
        p.send(new JSONObject().put("msgtag", "normal_msg_add").put("msgid", UUID.randomUUID().toString()).put("targetid", MainScreenTest.userId()));
        p.await(m -> "friend_auto_add_update".equals(m.optString("msgtag")));
        return p;
    }

    static PinCodeDialog unlock(View list, int pin) throws Exception {
        tap(list.findViewById(R.id.tv_hidden));
        PinCodeDialog dialog = MainScreenTest.waitForDialog(PinCodeDialog.class);
        // The entry is the given digit; the meaning of 3 is left to ChatListTest.tap.
        ChatListTest.tap(dialog, pin, 3);
        return dialog;
    }

    static View openContacts(MainActivity main) {
        tab(main, 1);
        // The contacts fragment is found by its tag "通讯录" after switching to tab 1.
        return main.getSupportFragmentManager().findFragmentByTag("通讯录").getView();
    }

    static int background(View row) {
        // The cast fails if the row's background is not a plain colour.
        return ((ColorDrawable) row.findViewById(R.id.item_content_layout).getBackground()).getColor();
    }

    static View row(View list, int i) {
        RecyclerView rv = list.findViewById(R.id.rv_mail_list);
        rv.scrollToPosition(i);
        idle();
        // Idling after the scroll lets the row be laid out; a row that is still not bound gives a
        // null holder and a NullPointerException.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static int position(View list, String name) {
        RecyclerView rv = list.findViewById(R.id.rv_mail_list);
        idle();
        // Starts at 1 to skip the header row, and returns -1 when no row's title equals the name.
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) {
            if (name.equals(((TextView) row(list, i).findViewById(R.id.item_list_title)).getText().toString())) return i;
        }
        return -1;
    }

    static void idle() {
        // Advances the main looper by 100 ms so posted and delayed UI work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
