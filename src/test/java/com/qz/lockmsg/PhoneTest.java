/*
 * Drives the phone tab of a logged-in app through its screens and checks both what the UI shows
 * and what reaches the server. Each test starts from freshLogin and talks to a TestPeer that plays
 * the other side of a call, receiving messages such as sip_calling_auto and answering with
 * sip_ringing, sip_connected or sip_disconnected. Setup grants the permissions, counts the media
 * sources the app plays, and registers a one-row contacts provider. Teardown ends any call still
 * open. Call records are read back from the chat DAO. The country search reads the database copied
 * in setup.
 */
package com.qz.lockmsg;

import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.PhoneRecordBean;
import com.qz.lockmsg.ui.chat.act.AudioChatActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.main.frag.PhoneFragment;
import com.qz.lockmsg.ui.setting.ui.VoucherCenterActivity;
import com.qz.lockmsg.ui.sms.act.CountryCodeActivity;
import com.qz.lockmsg.util.LocalDbUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.agora.rtc.RtcEngine;

import static com.qz.lockmsg.CallTest.closes;
import static com.qz.lockmsg.CallTest.expect;
import static com.qz.lockmsg.CallTest.freshLogin;
import static com.qz.lockmsg.CallTest.me;
import static com.qz.lockmsg.CallTest.open;
import static com.qz.lockmsg.CallTest.ownNumber;
import static com.qz.lockmsg.CallTest.reply;
import static com.qz.lockmsg.CallTest.showTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone tab (dial pad, countries, device contacts, call records) and phone calls through numbers. */
public class PhoneTest extends AppTestBase {
    /**
     * Incremented once each time ShadowMediaPlayer asks for a source's media info, so the dial-pad
     * test can count key sounds as the difference from a value read before pressing.
     */
    private final AtomicInteger sounds = new AtomicInteger();

    /** The device's address book: one contact, the name and number a test sets. */
    public static class Contacts extends ContentProvider {
        /**
         * Static and shared by every query, so a test must set both before the phone tab reads the
         * address book; they keep their values into later tests.
         */
        static String name, number;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row is placed by position into whatever columns the caller asked for, so the
            // first requested column gets the name and the second the number; MatrixCursor rejects
            // a row whose length differs from the projection's column count.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{name, number});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void devices() throws Exception {
        LocalDbUtils.CopySqliteFileFromRawToDatabases(); // as the first run (the guide) did
        // Granted up front so neither placing a call nor reading the address book stops at a
        // permission request.
        shadowOf(app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS);
        // MediaInfo(200, 0) gives every source a 200 ms duration and no preparation delay, so key
        // sounds prepare at once under the idle main looper.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.incrementAndGet();
            return new ShadowMediaPlayer.MediaInfo(200, 0);
        });
        // Registered under the contacts authority, so the app's queries for device contacts reach
        // Contacts instead of an empty system provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    @After
    public void endCalls() {
        // Reuses CallTest's cleanup so a call left open by a failing test cannot carry into the
        // next one.
        new CallTest().endCalls();
    }

    /**
     * Each character picks its key by its digit value, e.g. '7' gives ids[7], R.id.tv_seven; a
     * character other than 0 to 9 falls outside the array.
     */
    static void press(View phoneTab, String keys) {
        int[] ids = {R.id.tv_zero, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six, R.id.tv_seven,
                R.id.tv_eight, R.id.tv_nine};
        // The pad is hidden until opened, and keys that are not shown would receive no taps.
        if (!phoneTab.findViewById(R.id.ll_dial).isShown()) tap(phoneTab.findViewById(R.id.iv_key_board_blue));  // opens the dial pad
        for (char k : keys.toCharArray()) tap(phoneTab.findViewById(ids[k - '0']));
    }

    /** Holds the key down past the long-press time, as a finger does, then lets it go. */
    static void hold(View key) {
        // Both events carry the same down time, so the view treats them as one gesture.
        long down = SystemClock.uptimeMillis();
        touchCentre(key, MotionEvent.ACTION_DOWN, down);
        // Letting the clock run 100 ms past the long-press timeout fires the view's pending
        // long-press callback before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touchCentre(key, MotionEvent.ACTION_UP, down);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A list row as the list on the screen shows it. */
    static View row(View screen, int list, int position) throws Exception {
        return NumbersTest.row(screen.findViewById(list), position);
    }

    /** The user leaves the main screen for another and comes back to it. */
    static void comeBack(MainActivity main) {
        // Pausing and resuming through the real Instrumentation runs the activity's and its
        // fragments' lifecycle code, which is how the tab picks up changes made on another screen.
        Instrumentation system = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        system.callActivityOnPause(main);
        system.callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void credit(String user, double amount) throws Exception {
        server.creditBalance(user, amount);
        // Waits until the pushed balance reaches the credited amount, since the app's balance in
        // prefs changes only when the server pushes it.
        waitFor("balance pushed", () -> Double.parseDouble(LockMsgApp.getAppComponent().getPrefsStore().getBalance()) >= amount);
    }

    @Test
    public void phoneCallToADeviceContactWithKeysAndARecord() throws Exception {
        MainActivity main = freshLogin();
        String[] mine = ownNumber(me());
        // Dialing needs a positive balance; without one the dial button opens the voucher center,
        // as withNoBalanceDialingOpensTheVoucherCenter shows.
        waitFor("balance pushed", () -> Double.parseDouble(LockMsgApp.getAppComponent().getPrefsStore().getBalance()) > 0);
        try (TestPeer peer = new TestPeer()) {
            // ownNumber gives the country code at [0], the national number at [1] and the
            // country's ISO code at [2], as the assertions below read them.
            String[] theirs = ownNumber(peer.userId);
            Contacts.name = "张三";
            // Stored with a leading "+" so picking the contact has to split it back into the
            // country code and the national number.
            Contacts.number = "+" + theirs[0] + theirs[1];
            PhoneFragment phone = showTab(main, PhoneFragment.class);
            View tab = phone.getView();
            tap(tab.findViewById(R.id.tv_phone_address));
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) tab.findViewById(R.id.et_search)).setText("zs");
            // The search narrows the contact list: "zs" keeps the one contact and "ls" drops it.
            // Clearing it restores the row tapped next.
            assertEquals(1, ((RecyclerView) tab.findViewById(R.id.rlv_contact)).getAdapter().getItemCount());
            ((EditText) tab.findViewById(R.id.et_search)).setText("ls");
            assertEquals(0, ((RecyclerView) tab.findViewById(R.id.rlv_contact)).getAdapter().getItemCount());
            ((EditText) tab.findViewById(R.id.et_search)).setText("");
            tap(row(tab, R.id.rlv_contact, 0).findViewById(R.id.rl_phone_item));
            assertEquals("+" + theirs[0], ((TextView) tab.findViewById(R.id.tv_code)).getText().toString());
            assertEquals(theirs[1], ((EditText) tab.findViewById(R.id.et_phone_num)).getText().toString().trim());

            tap(tab.findViewById(R.id.iv_dial));
            AudioChatActivity screen = open(main, AudioChatActivity.class);
            JSONObject call = expect(peer, "sip_calling_auto");
            // The callee goes out as "91" followed by the country code and the national number,
            // without the "+".
            assertEquals("91" + theirs[0] + theirs[1], call.getString("callee"));
            assertTrue(call.getString("caller_x").endsWith(mine[1]));
            assertEquals(mine[2], call.getString("caller_x_iso"));
            peer.send(reply(call, "sip_ringing"));
            peer.send(reply(call, "sip_connected"));
            CallTest.Remote remote = new CallTest.Remote();
            RtcEngine peerEngine = RtcEngine.remote(remote);
            // The peer joins the room named in the call message so the app's own join into that
            // channel can be observed through remote.
            peerEngine.joinChannel(null, call.getString("roomID"), "", 0);
            waitFor("the app in the call's channel", () -> remote.joined != 0);
            // Opens the in-call key pad by finding the function button with that label.
            tap(ChatTestBase.find(screen.findViewById(R.id.rl_function), "键盘"));
            tap(screen.findViewById(R.id.tv_five));
            tap(screen.findViewById(R.id.tv_jing));
            // Each key sends its own sip_dtmf message in the order pressed, so "5" arrives before
            // "#".
            assertEquals("5", expect(peer, "sip_dtmf").getString("dtmf"));
            assertEquals("#", expect(peer, "sip_dtmf").getString("dtmf"));
            AppLaunchTest.show("phone_call", screen);
            tap(screen.findViewById(R.id.hangup_call));
            expect(peer, "sip_disconnected");
            closes(screen);
            peerEngine.leaveChannel();

            // The record list is refreshed on resume, so without this the finished call would not
            // appear.
            comeBack(main);
            tap(tab.findViewById(R.id.tv_record));
            List<PhoneRecordBean> records = LockMsgApp.getAppComponent().getChatDao().getPhoneRecords(me());
            // The just-finished call is the first record, marked "out" and stored without its
            // country code.
            assertEquals("out", records.get(0).getDirection());
            assertEquals(theirs[1], records.get(0).getPhone());
            ((EditText) tab.findViewById(R.id.et_search)).setText(theirs[1].substring(2, 6));
            View record = row(tab, R.id.rlv_record, 0);
            assertEquals(theirs[1], ((TextView) record.findViewById(R.id.phone)).getText().toString());
            ((EditText) tab.findViewById(R.id.et_phone_num)).setText("");
            tap(record.findViewById(R.id.call_layout));
            assertEquals(theirs[1], ((EditText) tab.findViewById(R.id.et_phone_num)).getText().toString());
            // A long press on a record starts an ACTION_INSERT intent, the system's add-contact
            // screen.
            longTap(record.findViewById(R.id.call_layout));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Intent.ACTION_INSERT, shadowOf(main).getNextStartedActivity().getAction());
            tap(record.findViewById(R.id.deleteButton));
            // The delete button removes the record from the database, not just from the list; the
            // list is empty after it because this call made the only record.
            assertTrue(LockMsgApp.getAppComponent().getChatDao().getPhoneRecords(me()).isEmpty());
        }
    }

    @Test
    public void anIncomingPhoneCallToMyNumberIsAnswered() throws Exception {
        MainActivity main = freshLogin();
        String[] mine = ownNumber(me());
        try (TestPeer peer = new TestPeer()) {
            server.creditBalance(peer.userId, 5);
            // The incoming call is built as the server relays it: the callee is "91" with my code
            // and number, and caller_x is the outside number the record must show.
            JSONObject call = new JSONObject().put("msgtag", "sip_calling").put("msgid", "m1").put("roomID", "R" + System.nanoTime())
                    .put("caller", peer.userId).put("callee", "91" + mine[0] + mine[1]).put("callType", "AUDIO").put("isSip", "YES")
                    .put("direction", "out").put("caller_x", "12025550199").put("caller_x_iso", "US").put("callee_x_iso", mine[2]);
            peer.send(call);
            AudioChatActivity screen = open(main, AudioChatActivity.class);
            expect(peer, "sip_ringing");
            tap(screen.findViewById(R.id.tv_answer));
            expect(peer, "sip_connected");
            CallTest.Remote remote = new CallTest.Remote();
            RtcEngine peerEngine = RtcEngine.remote(remote);
            peerEngine.joinChannel(null, call.getString("roomID"), "", 0);
            waitFor("the app in the call's channel", () -> remote.joined != 0);
            peer.send(reply(call, "sip_disconnected"));
            closes(screen);
            peerEngine.leaveChannel();
            // The incoming record stores caller_x as its phone and "in" as its direction.
            PhoneRecordBean record = LockMsgApp.getAppComponent().getChatDao().getPhoneRecords(me()).get(0);
            assertEquals("in", record.getDirection());
            assertEquals("12025550199", record.getPhone());
        }
    }

    @Test
    public void dialPadTurns00IntoPlusAndTakesCountries() throws Exception {
        MainActivity main = freshLogin();
        View tab = showTab(main, PhoneFragment.class).getView();
        AppLaunchTest.show("phone-tab", main);
        TextView code = tab.findViewById(R.id.tv_code);
        EditText number = tab.findViewById(R.id.et_phone_num);
        // Read before pressing, so sounds from earlier screens do not count.
        int before = sounds.get();
        press(tab, "0044");
        AppLaunchTest.show("dial-pad", main);
        // A leading "00" becomes "+" and the following digits fill the country-code field instead
        // of the number field.
        assertEquals("+44", code.getText().toString());
        assertEquals("", number.getText().toString());
        press(tab, "7700");
        assertEquals("7700", number.getText().toString());
        // Eight key presses, so at least eight sounds.
        assertTrue("key sounds played", sounds.get() - before >= 8);
        tap(tab.findViewById(R.id.iv_back));
        assertEquals("770", number.getText().toString());
        hold(tab.findViewById(R.id.tv_zero));
        // After the long press the number field holds only "+".
        assertEquals("+", number.getText().toString());

        tap(tab.findViewById(R.id.rl_get_code));
        CountryCodeActivity countries = start(shadowOf(main).getNextStartedActivity());
        ((EditText) countries.findViewById(R.id.et_search)).setText("日本");
        RecyclerView list = countries.findViewById(R.id.recyclerview);
        // The country search leaves exactly one match; tapping it finishes the picker, and the
        // chosen code shows only after the main screen resumes.
        assertEquals(1, list.getAdapter().getItemCount());
        tap(NumbersTest.row(list, 0));
        assertTrue(countries.isFinishing());
        comeBack(main);
        assertEquals("+81", code.getText().toString());
    }

    @Test
    public void aChinaCallAfterAForeignOneGoesOutThroughMyChinaNumber() throws Exception {
        MainActivity main = freshLogin();
        String[] foreign = ownNumber(me());
        credit(me(), 30);
        // Buys a China number for my account after the credit, so the second call has a China
        // number to use.
        post("generalInterface", "userid=" + me() + "&port_val=buyAxnNumber&city=Beijing&month_num=1");
        View tab = showTab(main, PhoneFragment.class).getView();
        press(tab, "00447700900123");
        tap(tab.findViewById(R.id.iv_dial));
        // A foreign number goes out with the ISO code of my own foreign number.
        assertEquals(foreign[2], waitForStart(main, AudioChatActivity.class).getStringExtra("caller_x_iso"));
        longTap(tab.findViewById(R.id.iv_back));  // clears the country code
        press(tab, "008613800138000");  // a Chinese number that no user has
        tap(tab.findViewById(R.id.iv_dial));
        Intent call = waitForStart(main, AudioChatActivity.class);
        assertEquals("92", call.getStringExtra("callprefix"));
        assertEquals("CN", call.getStringExtra("caller_x_iso"));
        // The China call goes out with callprefix "92", ISO "CN" and a caller number beginning
        // with "170", all taken from the bought number.
        assertTrue(call.getStringExtra("caller_x").startsWith("170"));
    }

    @Test
    public void withNoBalanceDialingOpensTheVoucherCenter() throws Exception {
        // freshLogin adds no credit, so the dial button finds no balance.
        MainActivity main = freshLogin();
        View tab = showTab(main, PhoneFragment.class).getView();
        press(tab, "00447700900123");
        tap(tab.findViewById(R.id.iv_dial));
        waitForStart(main, VoucherCenterActivity.class);
    }

    @Test
    public void aChinaNumberWithoutOwningOneAsksToBuyOne() throws Exception {
        MainActivity main = freshLogin();
        credit(me(), 5);
        try (TestPeer peer = new TestPeer()) {
            server.creditBalance(peer.userId, 20);
            // The peer, not me, buys the China number, so dialing it leaves me owning none.
            post("generalInterface", "userid=" + peer.userId + "&port_val=buyAxnNumber&city=Beijing&month_num=1");
            String theirs = post("generalInterface", "userid=" + peer.userId + "&port_val=queryUserAllXNumber")
                    .getJSONArray("data").getJSONObject(0).getString("number");
            View tab = showTab(main, PhoneFragment.class).getView();
            press(tab, theirs);
            tap(tab.findViewById(R.id.iv_dial));
            // Waits for the toast that asks the user to buy a China number first.
            waitFor("buy prompt", () -> "请先购买中国小号".equals(ShadowToast.getTextOfLatestToast()));
            // Drains every started intent; none of them may be the call screen.
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                assertNotEquals(AudioChatActivity.class.getName(), i.getComponent().getClassName());
            }
        }
    }
}
