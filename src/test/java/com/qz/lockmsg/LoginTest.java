/*
 * Robolectric tests drive login through the real screens against a test server, starting from a
 * blank device code and reaching the login screen by way of the splash. They then check the stored
 * preferences, the toasts and the activities started. The static helpers are shared with other
 * test classes and read the NettyClient singleton by reflection to close its connection or get its
 * channel. They therefore rely on that class keeping fields named workerGroup and channel.
 */
package com.qz.lockmsg;

import android.widget.EditText;

import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.ui.SplashActivity;
import com.qz.lockmsg.ui.login.act.LoginActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.setting.ui.SettingActivity;
import com.qz.lockmsg.util.FileUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import io.netty.channel.Channel;
import io.netty.channel.EventLoopGroup;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in by address or short code, heartbeat, reconnect, token rotation, kicked out, log out. */
public class LoginTest extends AppTestBase {
    @Before
    public void newDevice() {
        // Runs before every test, so no test inherits the device code, and with it the user, of
        // the one before.
        freshDevice();
    }

    @Test
    public void loginByAddressCreatesTheUserAndOpensMain() throws Exception {
        MainActivity main = login();
        assertFalse(prefs().getUserId().isEmpty());
        assertFalse(prefs().getToken().isEmpty());
        assertTrue(prefs().isLoggedIn());
        AppLaunchTest.show("main", main);
        // the tour over the main screen: a touch on its 我知道了 opens the me tab
        tap(ChatTestBase.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了"));
        assertEquals(3, ((android.widget.TabHost) main.findViewById(R.id.tabhost)).getCurrentTab());
    }

    @Test
    public void loginByShortCodeLooksTheServerUp() throws Exception {
        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.et_ip)).setText(server.setupCode());
        // The setup code takes the place of an address; the host check below shows the code was
        // resolved to the server's 127.0.0.1.
        tap(login.findViewById(R.id.btn_login));
        start(waitForStart(login, MainActivity.class));
        assertEquals("127.0.0.1", prefs().getSocketHost());
        assertTrue(prefs().isLoggedIn());
    }

    @Test
    public void wrongShortCodeOrEmptyFieldStaysOnLogin() throws Exception {
        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.et_ip)).setText("000");
        tap(login.findViewById(R.id.btn_login));
        // The server's refusal arrives later, so its toast is polled. The empty-field toast is
        // asserted at once, so the screen rejects an empty field during the tap itself.
        waitFor("refusal", () -> "unknown setup code".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_ip)).setText("");
        tap(login.findViewById(R.id.btn_login));
        assertEquals("IP地址不能为空", ShadowToast.getTextOfLatestToast());
        // startedMain consumes the queued intents, so it is checked once, after both attempts.
        assertFalse(startedMain(login));
        assertFalse(prefs().isLoggedIn());
    }

    @Test
    public void refusedLoginShowsTheServersReason() throws Exception {
        LoginActivity login = loginScreen();
        // The code is blanked after the splash has already run, so the login goes out with it
        // empty and the server answers with its own reason.
        FileUtils.saveFile("", Constants.PATH_UNIQUE_CODE, "key_unique_code");
        tap(login.findViewById(R.id.btn_login));
        waitFor("refusal", () -> "bad uuid".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(startedMain(login));
        assertFalse(prefs().isLoggedIn());
    }

    @Test
    public void idleConnectionSendsHeartbeats() throws Exception {
        login();
        String uid = prefs().getUserId();
        assertEquals(0, server.lastHeartbeat(uid));
        // Fired from the IdleStateHandler's own context, the event reaches the handlers after it
        // in the pipeline, as a real writer-idle timeout would, without waiting for one.
        channel().pipeline().context(IdleStateHandler.class).fireUserEventTriggered(IdleStateEvent.WRITER_IDLE_STATE_EVENT);
        waitFor("heartbeat", () -> server.lastHeartbeat(uid) > 0);
    }

    @Test
    public void afterADropTheAppReconnectsAndRotatesItsToken() throws Exception {
        login();
        String uid = prefs().getUserId(), oldToken = prefs().getToken();
        // The update time is zeroed before the drop; after the reconnect the test expects a token
        // different from the old one.
        prefs().setUpdateTokenTime(0);
        server.dropConnection(uid);
        waitFor("drop seen", () -> !NettyClient.getInstance().isConnected());
        waitFor("reconnected", () -> NettyClient.getInstance().isConnected());
        waitFor("new token", () -> !oldToken.equals(prefs().getToken()));
        // A message sent after the rotation must still be stored with its content.
        try (TestPeer peer = new TestPeer()) {
            peer.send(new JSONObject().put("msgtag", "normal_msg").put("msgid", "m-rotated").put("targetid", uid)
                    .put("msgtype", "text").put("content", "after rotation"));
            waitFor("message", () -> {
                MessageBean m = LockMsgApp.getAppComponent().getChatDao().findMessage("m-rotated");
                return m != null && "after rotation".equals(m.getContent());
            });
        }
    }

    @Test
    public void loginOnAnotherDeviceKicksThisOneOut() throws Exception {
        MainActivity main = login();
        // The peer logs in with this device's own unique code, so the server sees the same user
        // id, as the next line checks, on a second connection.
        try (TestPeer other = new TestPeer(uniqueCode())) {
            assertEquals(prefs().getUserId(), other.userId);
            start(waitForStart(main, LoginActivity.class));
            assertFalse(prefs().isLoggedIn());
        }
    }

    @Test
    public void switchAccountLogsOutAndBackIn() throws Exception {
        MainActivity main = login();
        String uid = prefs().getUserId();
        SettingActivity settings = start(new android.content.Intent(main, SettingActivity.class));
        tap(settings.findViewById(R.id.btn_switch_account));
        LoginActivity login = start(waitForStart(settings, LoginActivity.class));
        assertFalse(prefs().isLoggedIn());
        assertFalse(NettyClient.getInstance().isConnected());
        tap(login.findViewById(R.id.btn_login));
        start(waitForStart(login, MainActivity.class));
        // Logging back in yields the same user id because the device's unique code is left in
        // place by the account switch.
        assertEquals(uid, prefs().getUserId());
    }

    // ---- helpers shared by the login-area tests ----

    static boolean startedMain(android.app.Activity from) {
        // getNextStartedActivity removes each intent it returns, so the loop consumes the queue up
        // to the first MainActivity. Intents without a component are skipped, and an empty queue
        // gives false.
        for (android.content.Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName())) return true;
        return false;
    }

    /** A device without a unique code yet: the splash makes one, and the first login creates a new user. */
    static void freshDevice() {
        FileUtils.saveFile("", Constants.PATH_UNIQUE_CODE, "key_unique_code");
    }

    static SharedPrefsStore prefs() {
        return LockMsgApp.getAppComponent().getPrefsStore();
    }

    static String uniqueCode() {
        return FileUtils.readFile(Constants.PATH_UNIQUE_CODE + File.separator + "key_unique_code");
    }

    /** The app from its start, as a fresh process: no connection yet; splash, then the login screen. */
    static LoginActivity loginScreen() throws Exception {
        // Closed first so the splash starts with no connection left from a previous test.
        closeConnection();
        LockMsgApp.getAppComponent().getPrefsStore().setNotFirstLogin(true);
        SplashActivity splash = start(new android.content.Intent(app(), SplashActivity.class));
        return start(waitForStart(splash, LoginActivity.class));
    }

    /** Closes the app's connection and waits until its handlers have run. */
    static void closeConnection() throws Exception {
        NettyClient.getInstance().disconnect();
        EventLoopGroup group = (EventLoopGroup) field("workerGroup");
        // Netty terminates the group asynchronously, so awaiting its future lets the channel's
        // handlers run before the caller goes on. The wait ends after ten seconds even if
        // termination is not done, and a null group is skipped.
        if (group != null) group.terminationFuture().await(10, TimeUnit.SECONDS);
    }

    static Channel channel() throws Exception {
        return (Channel) field("channel");
    }

    private static Object field(String name) throws Exception {
        // Reads the declared field from the current singleton. A renamed field throws
        // NoSuchFieldException, and the value may be null when nothing is set.
        Field f = NettyClient.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(NettyClient.getInstance());
    }
}
