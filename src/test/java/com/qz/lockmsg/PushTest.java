/*
 * Sends the broadcasts a push service or the system would send and checks what the app's receivers
 * do with them. Checks cover started screens, local broadcasts, notifications, log lines and the
 * server's view of the user. push addresses an intent to this app's package, and waitForStart,
 * logged and notified read the results back from Robolectric's shadows. Foreground and background
 * state come from toFront and toBackground.
 */
package com.qz.lockmsg;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push receivers, local notifications, network and screen receivers. */
public class PushTest extends AppTestBase {

    @Test
    public void anOpenedNotificationOpensTheChatOfItsKind() throws Exception {
        login();
        // Each pair is a chat_type sent in the extras and the chatType number the chat screen must
        // receive.
        String[][] kinds = {{"private", "0"}, {"group", "2"}, {"public", "1"}};
        for (String[] kind : kinds) {
            push(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extras(kind[0])));
            // The receiver first starts the main screen, and the main screen then opens the chat.
            MainActivity main = start(waitForStart(MainActivity.class));
            Intent chat = waitForStart(main, ChatActivity.class);
            assertEquals(Integer.parseInt(kind[1]), chat.getIntExtra("chatType", -1));
            assertEquals("20000001", chat.getStringExtra("targetid"));
            assertEquals("Ann", chat.getStringExtra("nick"));
        }
    }

    @Test
    public void theXiaomiAndMeizuChannelsHandTheirPushesOnToJPush() throws Exception {
        login();
        // Both channels pass the click and its extras on, so the main screen starts with the
        // original extras as JPush's EXTRA.
        push(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("kind", "clicked").putExtra("content", "hi").putExtra("extra", extras("group")));
        assertTrue(waitForStart(MainActivity.class).getStringExtra("cn.jpush.android.EXTRA").contains("20000001"));
        push(new Intent("com.meizu.flyme.push.intent.MESSAGE").putExtra("method", "clicked").putExtra("content", "hi").putExtra("extra", extras("private")));
        assertTrue(waitForStart(MainActivity.class).getStringExtra("cn.jpush.android.EXTRA").contains("private"));
        push(new Intent("com.xiaomi.mipush.ERROR").putExtra("command", "register").putExtra("reg_id", "xm-reg-1"));
        push(new Intent("com.meizu.flyme.push.intent.REGISTER.FEEDBACK").putExtra("push_id", "mz-reg-1"));
        // The registration ids from both channels are logged under the MyReceiver tag.
        waitFor("both registrations logged", () -> logged("MyReceiver", "xm-reg-1") && logged("MyReceiver", "mz-reg-1"));
    }

    @Test
    public void customMessagesReachTheMainScreenOnlyWhileItIsInFront() throws Exception {
        MainActivity main = login();
        String uid = MainScreenTest.userId();
        waitFor("the alias set to the user id", () -> logged("setAlias", "result=" + uid));
        List<Intent> forwarded = new ArrayList<>();
        // Collects what the app forwards through local broadcasts, where custom messages go.
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                forwarded.add(intent);
            }
        }, new IntentFilter("com.qz.lockmsg.MESSAGE_RECEIVED_ACTION"));
        Intent custom = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "hello")
                .putExtra("cn.jpush.android.EXTRA", "{\"k\":\"v\"}");
        push(custom);
        waitFor("the message forwarded", () -> forwarded.size() == 1);
        assertEquals("hello", forwarded.get(0).getStringExtra("message"));
        assertEquals("{\"k\":\"v\"}", forwarded.get(0).getStringExtra("extras"));
        // With the app in the background the same message must not be forwarded, so the count
        // stays at one.
        toBackground();
        push(custom);
        ContactsTest.idle();
        assertEquals(1, forwarded.size());
        toFront(main);

        // An alias operation result must be logged with its sequence, error code and alias.
        push(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").putExtra("operation", "alias").putExtra("sequence", 7).putExtra("alias", uid));
        waitFor("the alias result logged", () -> logged("JPush", "alias sequence=7 errorCode=0 alias=" + uid));
    }

    @Test
    public void inTheBackgroundMessagesAndCallsNotifyAndComingBackClearsThem() throws Exception {
        MainActivity main = login();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        toBackground();
        // Otherwise screens started by other tests would count as this app in front and no
        // notification would be posted.
        BaseActivity.isActive = false; // screens other tests left started are not this app's
        try (TestPeer peer = new TestPeer()) {
            ChatListTest.say(peer, "ping");
            String message = peer.userId + ":" + app().getString(R.string.chat_txt);
            // The message notification's text is the sender id, a colon and the chat-text label.
            waitFor("a message notification", () -> notified(manager, message));
            peer.send(new JSONObject().put("msgtag", "sip_calling").put("msgid", "c2").put("roomID", "R-bg-" + peer.userId).put("isSip", "NO")
                    .put("caller", peer.userId).put("callee", MainScreenTest.userId()).put("callType", "VIDEO").put("callerNick", "Bob"));
            waitFor("a call notification", () -> notified(manager, "Bob:[Calling...]"));
            // Coming to the front cancels both notifications and resets the badge count.
            toFront(main);
            assertFalse(notified(manager, "Bob:[Calling...]"));
            assertFalse(notified(manager, message));
            Intent badge = null;
            // Keeps the last badge broadcast, so the value checked is the most recent one.
            for (Intent i : shadowOf(app()).getBroadcastIntents()) if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) badge = i;
            assertEquals(0, badge.getIntExtra("badge_count", -1));
        }
    }

    @Test
    public void networkChangesShowAndHideTheErrorBar() throws Exception {
        MainActivity main = login();
        // The error bar sits in the fragment the main screen tags with that label.
        View bar = main.getSupportFragmentManager().findFragmentByTag("消息").getView().findViewById(R.id.ll_internet);
        network(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        waitFor("the error bar", () -> bar.getVisibility() == View.VISIBLE);
        network(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
        waitFor("the error bar gone", () -> bar.getVisibility() == View.GONE);
    }

    @Test
    public void turningTheScreenOnReconnectsAndTheDeviceAdminReceiverAnswers() throws Exception {
        login();
        MainScreenTest.goOffline();
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        waitFor("online again", () -> server.online(MainScreenTest.userId()));
        push(new Intent("android.app.action.DEVICE_ADMIN_ENABLED"));
        // The empty tag matches any tag, so the text may be logged under any tag.
        waitFor("the admin receiver", () -> logged("", "设备管理器使能") || logged("CJT", "设备管理器使能"));
    }

    /** What a push service does: a broadcast of its intent to this app. */
    static void push(Intent intent) {
        // Limiting the intent to this package delivers it to the app's own receivers.
        app().sendBroadcast(intent.setPackage(app().getPackageName()));
    }

    static String extras(String chatType) throws Exception {
        // The extras a message push carries: the chat type, push type, target id and target name
        // that the chat screen must receive.
        return new JSONObject().put("chat_type", chatType).put("push_type", "msg").put("targetid", "20000001").put("targetname", "Ann").toString();
    }

    /** The next screen the app itself (not a screen) started, e.g. from a receiver. */
    static Intent waitForStart(Class<?> screen) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName() + " started", () -> {
            // Each poll drains every screen the application has started, keeping the last one of
            // the wanted class; the others are dropped.
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    static boolean logged(String tag, String text) {
        // An empty tag matches any tag, and the text only has to appear inside the message.
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) if ((tag.isEmpty() || tag.equals(l.tag)) && l.msg.contains(text)) return true;
        return false;
    }

    static boolean notified(NotificationManager manager, String text) {
        for (Notification n : shadowOf(manager).getAllNotifications())
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return true;
        return false;
    }

    static void network(NetworkInfo.DetailedState detail, NetworkInfo.State state) {
        // A Wi-Fi network in the given state, sent as the extra of a connectivity broadcast as the
        // system sends it.
        NetworkInfo info = ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
    }
}
