/*
 * Tests of the international SMS flow, driven through Robolectric against the test server. Each
 * test logs in, opens the SMS list from the main menu and starts the compose screen from the
 * intent the list fires. It then checks both the screens and what the server recorded as sent.
 * Screens built through an ActivityController are the ones a test later pauses and resumes, to
 * mimic leaving and coming back.
 */
package com.qz.lockmsg;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.qz.lockmsg.model.bean.SmsBean;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.sms.act.CountryCodeActivity;
import com.qz.lockmsg.ui.sms.act.SendSmsActivity;
import com.qz.lockmsg.ui.sms.act.SmsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.qz.lockmsg.NumbersTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** International SMS: new message, the conversation list, reply, delete. */
public class SmsTest extends AppTestBase {

    @Test
    public void sendAnSmsThenReplyAndDeleteTheConversation() throws Exception {
        MainActivity main = firstLogin();
        String uid = prefs().getUserId();
        server.creditBalance(uid, 1);
        // Kept as a controller so the list can be paused while composing and resumed later, which
        // is what makes it reload its conversations.
        ActivityController<SmsActivity> screen = Robolectric.buildActivity(SmsActivity.class, menu(main, "internation_sms", SmsActivity.class)).setup();
        SmsActivity list = screen.get();
        tap(list.findViewById(R.id.rl_edit));
        screen.pause();
        SendSmsActivity compose = start(waitForStart(list, SendSmsActivity.class));
        // A new message defaults to the +86 country code.
        assertEquals("(+86)", text(compose, R.id.tv_code));
        // Ties the number to this account, so waitForSms, which filters by phone, does not count
        // sends made to other numbers.
        String phone = "1380013" + uid.substring(uid.length() - 4);
        send(compose, phone, "Hello from LockMsg");
        JSONObject sent = waitForSms(phone, 1).get(0);
        // The server receives the country code as bare digits, without the plus sign or
        // parentheses.
        assertEquals("86", sent.getString("code"));
        assertEquals("Hello from LockMsg", sent.getString("text"));
        RecyclerView thread = ((EasyRecyclerView) compose.findViewById(R.id.sms_list)).getRecyclerView();
        waitFor("message shown", () -> thread.getAdapter().getItemCount() == 1);
        // Crediting 1 and expecting 0.95 after one send means one message costs 0.05 here.
        assertEquals("0.95", server.balance(uid));

        RecyclerView chats = list.findViewById(R.id.recyclerview);
        // Resuming the paused list is what makes it pick up the new conversation.
        screen.resume();
        waitFor("conversation", () -> chats.getAdapter().getItemCount() == 1);
        assertEquals("Hello from LockMsg", text(row(chats, 0), R.id.sms_content));
        // Tapping the conversation opens the compose screen with its history and the number
        // already filled in.
        tap(row(chats, 0).findViewById(R.id.root_view));
        SendSmsActivity reply = start(waitForStart(list, SendSmsActivity.class));
        RecyclerView history = ((EasyRecyclerView) reply.findViewById(R.id.sms_list)).getRecyclerView();
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals(phone, text(reply, R.id.et_phone_num));
        send(reply, phone, "Second line");
        // get(1) relies on the server listing sent messages in send order.
        assertEquals("Second line", waitForSms(phone, 2).get(1).getString("text"));
        waitFor("reply shown", () -> history.getAdapter().getItemCount() == 2);

        // The delete checkbox is reachable only on a swiped row.
        tap(swiped(row(chats, 0)).findViewById(R.id.cb_delete));
        // Checked without waiting, so the row must be gone as soon as the tap is handled.
        assertEquals(0, chats.getAdapter().getItemCount());
        assertTrue(com.qz.lockmsg.app.LockMsgApp.getAppComponent().getChatDao().getSmsChatList().isEmpty());
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        MainActivity main = firstLogin();
        server.creditBalance(prefs().getUserId(), 1);
        SmsActivity list = start(menu(main, "internation_sms", SmsActivity.class));
        tap(list.findViewById(R.id.rl_edit));
        SendSmsActivity compose = start(waitForStart(list, SendSmsActivity.class));
        int before = server.sentSms().size();
        send(compose, "13900000000", "");
        // The toast is the prompt asking for message content, shown instead of sending.
        assertEquals("请输入你要发送的消息内容", ShadowToast.getTextOfLatestToast());
        // A negative check cannot wait for a condition, so a fixed pause gives any stray send time
        // to reach the server first.
        Thread.sleep(300);
        assertEquals(before, server.sentSms().size());
    }

    @Test
    public void withoutBalanceTheSmsIsRefusedAndMarkedFailed() throws Exception {
        MainActivity main = firstLogin();
        SmsActivity list = start(menu(main, "internation_sms", SmsActivity.class));
        tap(list.findViewById(R.id.rl_edit));
        SendSmsActivity compose = start(waitForStart(list, SendSmsActivity.class));
        int before = server.sentSms().size();
        send(compose, "13900000001", "Not paid for");
        RecyclerView thread = ((EasyRecyclerView) compose.findViewById(R.id.sms_list)).getRecyclerView();
        waitFor("message shown", () -> thread.getAdapter().getItemCount() == 1);
        // Stored messages are keyed by the phone number followed by the user id.
        List<SmsBean> stored = com.qz.lockmsg.app.LockMsgApp.getAppComponent().getChatDao().getSmsList("13900000001" + prefs().getUserId());
        // Going by the test's name, a send state of 0 marks the message as failed.
        assertEquals(0, stored.get(0).getSendState());
        assertEquals(before, server.sentSms().size());
    }

    @Test
    public void theTypedNumberStaysAfterPickingACountry() throws Exception {
        MainActivity main = firstLogin();
        SmsActivity list = start(menu(main, "internation_sms", SmsActivity.class));
        tap(list.findViewById(R.id.rl_edit));
        // A controller again, so the compose screen can be paused and resumed as it would be
        // around the country picker.
        ActivityController<SendSmsActivity> screen = Robolectric.buildActivity(SendSmsActivity.class, waitForStart(list, SendSmsActivity.class)).setup();
        SendSmsActivity compose = screen.get();
        ((EditText) compose.findViewById(R.id.et_phone_num)).setText("3555012345");
        tap(compose.findViewById(R.id.rl_get_code));
        CountryCodeActivity countries = start(waitForStart(compose, CountryCodeActivity.class));
        ((EditText) countries.findViewById(R.id.et_search)).setText("日本");
        tap(row(countries.findViewById(R.id.recyclerview), 0));
        // Returning from the picker must keep the number already typed in.
        screen.pause().resume();
        assertEquals("(+81)", text(compose, R.id.tv_code));
        assertEquals("3555012345", text(compose, R.id.et_phone_num));
    }

    /**
     * Only fills both fields and taps send; callers wait for the result themselves.
     */
    static void send(SendSmsActivity screen, String phone, String text) {
        ((EditText) screen.findViewById(R.id.et_phone_num)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_sms)).setText(text);
        tap(screen.findViewById(R.id.rl_send));
    }

    /** The server's sent SMS to that phone, once there are n of them. */
    static List<JSONObject> waitForSms(String phone, int n) throws Exception {
        List<JSONObject> l = new java.util.ArrayList<>();
        waitFor(n + " sms to " + phone, () -> {
            // Refilled from scratch on each poll, so repeated polls never add duplicates.
            l.clear();
            for (String s : server.sentSms()) if (new JSONObject(s).getString("phone").equals(phone)) l.add(new JSONObject(s));
            // Needs exactly n, so if more than n messages reach that phone, the wait keeps going
            // until waitFor gives up.
            return l.size() == n;
        });
        return l;
    }
}
