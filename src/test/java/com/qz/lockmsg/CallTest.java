/*
 * Tests voice and video calls end to end: the app's user and one or two TestPeer clients exchange
 * sip_* tagged messages through the server, while the test drives the call screen through its
 * views. The static helpers log in, make a peer a friend, wait for a tagged message at a peer,
 * open and close call screens, and read back the call record the app writes into the conversation.
 * Every call screen opened through open() is kept in the shared screens map until closes() or
 * endCalls() destroys it. call() builds calls that a peer starts, and reply() builds a peer's
 * answers to a call the app started.
 */
package com.qz.lockmsg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.QRCodeBean;
import com.qz.lockmsg.service.FloatVideoWindowService;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.act.VideoChatViewActivity;
import com.qz.lockmsg.ui.friend.act.AddFriendActivithy;
import com.qz.lockmsg.ui.friend.act.FriendDataActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.main.frag.AddressBookFragment;
import com.qz.lockmsg.model.bean.PhoneRecordBean;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.ui.SplashActivity;
import com.qz.lockmsg.ui.main.frag.PhoneFragment;
import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.util.FileUtils;
import com.qz.lockmsg.util.LocalDbUtils;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.MissCallDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In-app voice and video calls between the app's user and a TestPeer, over the server. */
public class CallTest extends AppTestBase {
    /**
     * Controllers of the call screens still alive, keyed by their activity. It is static because
     * open and closes are static. Each entry is destroyed once, by closes on the normal path or by
     * endCalls after a failure.
     */
    private static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    @Before
    public void devices() throws Exception {
        LocalDbUtils.CopySqliteFileFromRawToDatabases(); // as the first run (the guide) did
        // The call screens use the microphone and the camera, so both permissions are granted
        // before any test logs in.
        shadowOf(app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        // Every media source reports a length of 60000 ms. Robolectric's MediaPlayer shadow
        // refuses data sources it has no media info for, so without this any sound the app
        // prepares would fail.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Ends call screens a failed test left open (their engine and room would hold the next call). */
    @After
    public void endCalls() {
        for (ActivityController<?> c : screens.values()) c.pause().stop().destroy();
        // The map is static, so it is emptied here and the next test starts with no screens.
        screens.clear();
    }

    /** The app from its start on a new device: the splash makes a new unique code, the login a new user. */
    static MainActivity freshLogin() throws Exception {
        FileUtils.saveFile("", Constants.PATH_UNIQUE_CODE, "key_unique_code");
        return login();
    }

    /** Makes the app's user and the peer friends: the app asks, the peer accepts. */
    static void befriend(MainActivity main, TestPeer peer) throws Exception {
        // Opens the add-friend screen directly, with the peer's user id and address as its QR
        // result, and taps add.
        Intent add = new Intent(app(), AddFriendActivithy.class).putExtra("msgtag", "friend_add")
                .putExtra("result", new QRCodeBean(peer.userId, "127.0.0.1", peer.userId));
        tap(start(add).findViewById(R.id.btn_addfriend));
        JSONObject req = expect(peer, "friend_add_request");
        // The peer answers the request with errcode 0 and echoes the friendid it received.
        peer.send(new JSONObject().put("msgtag", "friend_add_req_res").put("msgid", Utils.getMsgID())
                .put("friendid", req.getString("friendid")).put("errcode", "0"));
        // Acceptance shows up as a message in the conversation keyed by the peer's id followed by
        // the user's own id, the same key callLine is given.
        waitFor("acceptance", () -> LockMsgApp.getAppComponent().getChatDao().getMessageList(peer.userId + me()).size() > 0);
        showTab(main, AddressBookFragment.class);
        waitFor("friend in the app's list", () -> Utils.isFriend(peer.userId));
    }

    /** Picks the main screen's tabs (as a tap on one does) until the given screen shows. */
    static <T extends Fragment> T showTab(MainActivity main, Class<T> screen) throws Exception {
        TabHost tabs = main.findViewById(R.id.tabhost);
        // Tabs are tried in index order. After each one the main looper is idled so the fragment
        // change commits before visibility is checked. If the screen is on tab 2, tabs 0 and 1 are
        // shown first, and the helper fails only after the last tab.
        for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {
            tab(main, i);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (screen.isInstance(f) && f.isVisible()) return screen.cast(f);
            }
        }
        throw new AssertionError("no tab shows " + screen.getSimpleName());
    }

    /** The peer's next message with that tag, while the app runs. */
    static JSONObject expect(TestPeer peer, String tag) throws Exception {
        // peer.await blocks, so it runs on its own thread and leaves the test thread free for
        // waitFor. get then returns the message, or rethrows a failure from await wrapped in
        // ExecutionException.
        FutureTask<JSONObject> next = new FutureTask<>(() -> peer.await(m -> tag.equals(m.optString("msgtag"))));
        new Thread(next).start();
        waitFor(tag, next::isDone);
        return next.get();
    }

    /** Opens the call screen the app started; keeps it so that its end can be run through. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, Class<T> screen) throws Exception {
        // The activity is built from the intent the source screen started and taken through setup:
        // create, start and resume.
        ActivityController<T> c = Robolectric.buildActivity(screen, waitForStart(from, screen)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Recording the controller here is what lets closes or endCalls tear the screen down
        // later.
        screens.put(c.get(), c);
        return c.get();
    }

    /** Waits for a screen opened by open() to finish itself, then ends it as the system would. */
    static void closes(Activity screen) throws Exception {
        // The app finishes the call screen itself, but Robolectric does not run pause, stop and
        // destroy on finish(), so this waits for finishing and then runs them. The screen must
        // have come from open(), because remove returns its controller.
        waitFor(screen.getClass().getSimpleName() + " finished", screen::isFinishing);
        screens.remove(screen).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the newest line of a conversation to be a call record; returns it. */
    static MessageBean callLine(String conversation) throws Exception {
        // A one-element array carries the newest message out of the polling lambda.
        MessageBean[] last = new MessageBean[1];
        waitFor("call record in the chat", () -> {
            List<MessageBean> l = LockMsgApp.getAppComponent().getChatDao().getMessageList(conversation);
            // Index 0 of the conversation list is taken as the newest line.
            last[0] = l.isEmpty() ? null : l.get(0);
            // A call record is a message whose type ends in _chat, for example video_chat or
            // audio_chat, as the tests check.
            return last[0] != null && last[0].getMsgType().endsWith("_chat");
        });
        return last[0];
    }

    static String me() {
        // Returns the logged-in user's id, which is used as the callee and as the second half of
        // conversation keys.
        return LockMsgApp.getAppComponent().getPrefsStore().getUserId();
    }

    /** The peer's answer to a call message: the same call under another tag. */
    static JSONObject reply(JSONObject call, String tag) throws Exception {
        // Copying through the JSON text leaves the original call unchanged. The copy gets the new
        // tag and a fresh msgid, and no sequence_id.
        JSONObject m = new JSONObject(call.toString()).put("msgtag", tag).put("msgid", Utils.getMsgID());
        m.remove("sequence_id");
        return m;
    }

    /** The peer calls the app's user. */
    static JSONObject call(TestPeer from, String type) throws Exception {
        // Room ids are R followed by a message id. isSip NO marks a call between app users, while
        // the phone-number test sends YES with a number as callee.
        JSONObject m = new JSONObject().put("msgtag", "sip_calling").put("msgid", Utils.getMsgID()).put("roomID", "R" + Utils.getMsgID())
                .put("caller", from.userId).put("callee", me()).put("callType", type).put("isSip", "NO")
                .put("callerNick", "Peer " + from.userId).put("callerIP", "127.0.0.1");
        from.send(m);
        return m;
    }

    /** Buys, as that user and with balance the test credits, a free number of some country; returns {prefix, subscriber digits, iso}. */
    static String[] ownNumber(String userId) throws Exception {
        // 20 is credited first so that the purchase below can be paid.
        server.creditBalance(userId, 20);
        // Countries are tried in this order. The first one with any free number has that number
        // bought for one month, and the server must answer with code 000000.
        for (String iso : new String[]{"GB", "JP", "CA", "US", "HK"}) {
            JSONArray free = post("searchPhone", "userid=" + userId + "&iso=" + iso).getJSONArray("data");
            if (free.length() == 0) continue;
            JSONObject n = free.getJSONObject(0);
            assertEquals("000000", post("buyGlobalPhone", "userid=" + userId + "&number=" + n.getString("number") + "&month_num=1").getString("code"));
            String prefix = n.getString("prefix"), digits = n.getString("number");
            // The subscriber digits drop the prefix only when the number starts with it. For
            // prefix 81 and number 81123 the result is {"81", "123", "JP"}.
            return new String[]{prefix, digits.startsWith(prefix) ? digits.substring(prefix.length()) : digits, iso};
        }
        throw new AssertionError("no free number left on the server");
    }

    static View cameraIcon(Activity screen) {
        // The camera toggle is the first child of the first child of rl_container. A change to
        // that layout breaks this lookup.
        return ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.rl_container)).getChildAt(0)).getChildAt(0);
    }

    static void clickText(View v, String text) {
        // Searches depth first for a view showing exactly that text, then climbs to the nearest
        // ancestor with a click listener, because a label inside a clickable row usually has no
        // listener of its own.
        View found = find(v, text);
        assertTrue("no view showing " + text, found != null);
        while (!found.hasOnClickListeners()) found = (View) found.getParent();
        tap(found);
    }

    static View find(View v, String text) {
        // contentEquals compares the character contents, so styled text in a TextView still
        // matches a plain String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** What the peer's media engine hears of the app's user. */
    static class Remote extends IRtcEngineEventHandler {
        /**
         * Both fields are written from the engine's callbacks and polled by waitFor, hence
         * volatile. joined keeps the uid of the last user who joined, with 0 meaning none yet.
         */
        volatile int joined;
        volatile boolean videoMuted;

        @Override
        public void onUserJoined(int uid, int elapsed) {
            joined = uid;
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            videoMuted = muted;
        }
    }

    @Test
    public void videoCallFromTheChatPanelIsAnsweredMinimisedAndHungUp() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            ChatActivity chat = start(new Intent(app(), ChatActivity.class).putExtra("targetid", peer.userId)
                    .putExtra("nick", "Peer").putExtra("toip", "127.0.0.1"));
            tap(chat.findViewById(R.id.emotion_add));
            // Idling after opening the extras panel lets its items exist before they are clicked
            // by label.
            shadowOf(Looper.getMainLooper()).idle();
            clickText(chat.getWindow().getDecorView(), "视频通话");
            JSONObject call = expect(peer, "sip_calling");
            assertEquals(me(), call.getString("caller"));
            assertEquals(peer.userId, call.getString("callee"));
            assertEquals("VIDEO", call.getString("callType"));
            VideoChatViewActivity screen = open(chat, VideoChatViewActivity.class);
            peer.send(reply(call, "sip_ringing"));
            peer.send(reply(call, "sip_connected"));
            waitFor("call connected", () -> screen.findViewById(R.id.tv_hangup_video_chat).getVisibility() == View.VISIBLE);

            Remote remote = new Remote();
            // The peer's own engine joins the room named in the call, so the app's screen gets a
            // remote user and a remote video view.
            RtcEngine peerEngine = RtcEngine.remote(remote);
            peerEngine.enableVideo();
            peerEngine.joinChannel(null, call.getString("roomID"), "", 0);
            ViewGroup remoteView = screen.findViewById(R.id.remote_video_view_container);
            waitFor("peer's video shown", () -> remoteView.getChildCount() == 1 && remote.joined != 0);
            peerEngine.muteLocalVideoStream(true);
            // Muting the peer's video must hide the remote view's child, with the view still in
            // the container.
            waitFor("peer's video hidden", () -> remoteView.getChildAt(0).getVisibility() == View.GONE);
            // the layout's android:onClick reaches onLocalVideoMuteClicked
            tap(cameraIcon(screen));
            waitFor("own video muted at the peer", () -> remote.videoMuted);
            AppLaunchTest.show("video_call", screen);

            // Overlay permission is granted so that the minimise tap starts
            // FloatVideoWindowService. Robolectric only records that start, so the service is
            // built here from the recorded intent.
            ShadowSettings.setCanDrawOverlays(true);
            tap(screen.findViewById(R.id.iv_mini));
            Intent floating = shadowOf(screen).getNextStartedService();
            assertEquals(FloatVideoWindowService.class.getName(), floating.getComponent().getClassName());
            ServiceController<FloatVideoWindowService> window = Robolectric.buildService(FloatVideoWindowService.class, floating).create();
            // Two seconds of main-looper time pass before the bubble's time label is checked
            // against a two-digit, colon, two-digit pattern.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            ShadowWindowManagerImpl wm = Shadow.extract(window.get().getSystemService(android.view.WindowManager.class));
            // The newest view in the window manager is taken as the floating bubble.
            View bubble = wm.getViews().get(wm.getViews().size() - 1);
            assertTrue(((TextView) bubble.findViewById(R.id.tv_float_time)).getText().toString().matches("\\d\\d:\\d\\d"));
            tap(bubble);
            // Tapping the bubble must start VideoChatViewActivity again.
            assertEquals(VideoChatViewActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
            window.destroy();

            tap(screen.findViewById(R.id.tv_hangup_video_chat));
            expect(peer, "sip_disconnected");
            // Hanging up writes a video_chat line into the peer-then-user conversation, with
            // content starting with the call-duration text.
            MessageBean line = callLine(peer.userId + me());
            assertEquals("video_chat", line.getMsgType());
            assertTrue(line.getContent(), line.getContent().startsWith("通话时长"));
            closes(screen);
            peerEngine.leaveChannel();
        }
    }

    @Test
    public void voiceCallFromFriendDataIsRejectedByThePeer() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            FriendDataActivity data = start(new Intent(app(), FriendDataActivity.class).putExtra("userid", peer.userId)
                    .putExtra("toip", "127.0.0.1"));
            tap(data.findViewById(R.id.tv_video_chat));
            Dialog choice = ShadowDialog.getLatestDialog();
            tap(choice.findViewById(R.id.tv_function1));
            JSONObject call = expect(peer, "sip_calling");
            assertEquals(peer.userId, call.getString("callee"));
            assertEquals("AUDIO", call.getString("callType"));
            assertEquals("NO", call.getString("isSip"));
            assertTrue(call.getString("roomID").startsWith("R"));
            assertNotEquals(call.getString("roomID"), call.getString("msgid"));
            VideoChatViewActivity screen = open(data, VideoChatViewActivity.class);
            peer.send(reply(call, "sip_ringing"));
            // isShown is false when the view or any ancestor is not visible, so this checks that
            // the camera control is hidden during a voice call.
            assertFalse("no camera icon on a voice call", cameraIcon(screen).isShown());
            // A rejection from the peer finishes the screen and leaves an audio_chat line with the
            // rejected text.
            peer.send(reply(call, "sip_rejected"));
            closes(screen);
            MessageBean line = callLine(peer.userId + me());
            assertEquals("audio_chat", line.getMsgType());
            assertEquals("对方已拒绝", line.getContent());
        }
    }

    @Test
    public void aSecondCallerHearsBusyWhileACallIsUp() throws Exception {
        MainActivity main = login();
        try (TestPeer first = new TestPeer(); TestPeer second = new TestPeer()) {
            JSONObject call = call(first, "VIDEO");
            VideoChatViewActivity screen = open(main, VideoChatViewActivity.class);
            // The app sends sip_ringing to the caller on its own, before the test taps answer.
            expect(first, "sip_ringing");
            tap(screen.findViewById(R.id.tv_answer_video));
            expect(first, "sip_connected");
            waitFor("call connected", () -> screen.findViewById(R.id.tv_hangup_video_chat).getVisibility() == View.VISIBLE);

            JSONObject busy = call(second, "AUDIO");
            assertEquals(busy.getString("roomID"), expect(second, "sip_user_busy").getString("roomID"));

            first.send(reply(call, "sip_disconnected"));
            closes(screen);
            MessageBean line = callLine(first.userId + me());
            assertEquals(first.userId, line.getUserid());
            assertTrue(line.getContent(), line.getContent().startsWith("通话时长"));
        }
    }

    @Test
    public void aPhoneCallMissedWhileOfflineShowsAtTheNextStart() throws Exception {
        freshLogin();
        String user = me();
        String[] number = ownNumber(user);
        NettyClient.getInstance().disconnect();
        // The server must see the user as offline before the peer calls, so the call cannot be
        // delivered live.
        waitFor("the app offline", () -> !server.online(user));
        try (TestPeer peer = new TestPeer()) {
            server.creditBalance(peer.userId, 5);
            // The callee is 91 followed by the prefix and the subscriber digits. For {"81", "123"}
            // it is 9181123.
            peer.send(new JSONObject().put("msgtag", "sip_calling").put("msgid", Utils.getMsgID()).put("roomID", "R" + Utils.getMsgID())
                    .put("caller", peer.userId).put("callee", "91" + number[0] + number[1]).put("callType", "AUDIO").put("isSip", "YES")
                    .put("caller_x_iso", "US").put("callee_x_iso", number[2]));
            expect(peer, "sip_no_response");

            SplashActivity splash = start(new Intent(app(), SplashActivity.class));
            MainActivity main = start(waitForStart(splash, MainActivity.class));
            waitFor("missed call dialog", () -> ShadowDialog.getLatestDialog() instanceof MissCallDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog missed = ShadowDialog.getLatestDialog();
            assertEquals("1", ((TextView) missed.findViewById(R.id.tv_count)).getText().toString());
            List<PhoneRecordBean> records = LockMsgApp.getAppComponent().getChatDao().getPhoneRecords(user);
            assertEquals(1, records.size());
            assertEquals("unanswered", records.get(0).getDirection());
            assertEquals(peer.userId, records.get(0).getPhone());
            tap(missed.findViewById(R.id.tv_confirm));
            shadowOf(Looper.getMainLooper()).idle();
            PhoneFragment phone = null;
            // The last visible PhoneFragment found is kept, and null fails the check that follows.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof PhoneFragment && f.isVisible()) phone = (PhoneFragment) f;
            assertTrue("phone tab shown", phone != null);
            RecyclerView list = phone.getView().findViewById(R.id.rlv_record);
            assertEquals(1, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void anUnansweredCallEndsAfterAMinute() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            call(peer, "AUDIO");
            VideoChatViewActivity screen = open(main, VideoChatViewActivity.class);
            expect(peer, "sip_ringing");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            expect(peer, "sip_no_response");
            closes(screen);
        }
    }
}
