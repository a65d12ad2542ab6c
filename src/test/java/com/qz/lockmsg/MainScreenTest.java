/*
 * Robolectric tests check how the main screen builds its bottom tabs from the scene the server
 * pushes, and which dialogs the server's notices raise after login. A scene reaches the tabs only
 * after the main screen is started again from the splash, so tests first wait for the list cached
 * in the preferences. The static helpers are shared with other test classes: they drop and restore
 * the connection, wait for a dialog of a given type, rent a number over HTTP and send form posts
 * or plain GET requests.
 */
package com.qz.lockmsg;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.ui.SplashActivity;
import com.qz.lockmsg.ui.login.frag.ScanQRCodeFragment;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.main.act.PubListActivity;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.ui.main.frag.AddressBookFragment;
import com.qz.lockmsg.ui.main.frag.MessageFragment;
import com.qz.lockmsg.ui.main.frag.MyFragment;
import com.qz.lockmsg.ui.main.frag.PhoneFragment;
import com.qz.lockmsg.ui.main.frag.PubListFragment;
import com.qz.lockmsg.ui.main.frag.WebViewFragment;
import com.qz.lockmsg.ui.my.frag.DiscoveryFragment;
import com.qz.lockmsg.ui.my.frag.MessageRecallFragment;
import com.qz.lockmsg.ui.number.act.ChoosePhoneActivity;
import com.qz.lockmsg.ui.number.frag.ApplyNumberFragment;
import com.qz.lockmsg.ui.setting.frag.SettingFragment;
import com.qz.lockmsg.ui.setting.frag.VoucherCenterFragment;
import com.qz.lockmsg.ui.sms.frag.SmsFragment;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.AdDialog;
import com.qz.lockmsg.widget.CommonDialog;
import com.qz.lockmsg.widget.MyFragmentTabHost;
import com.qz.lockmsg.widget.UpdateDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its tabs from the server's scene, and the dialogs the server's news open. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void tabsFollowTheServersSceneAndEachOpensItsScreen() throws Exception {
        login();
        // The thirteen scene entries are in tab order and pair by index with screens. The null
        // last entry pairs with WebViewFragment at index 12.
        String[] classes = {"sms", "address_book", "phone", "my_menu", "rich_scan", "pay_center", "trumpet", "internation_sms",
                "set_up", "find", "official", "message_recall", null};
        Class<?>[] screens = {MessageFragment.class, AddressBookFragment.class, PhoneFragment.class, MyFragment.class,
                ScanQRCodeFragment.class, VoucherCenterFragment.class, ApplyNumberFragment.class, SmsFragment.class,
                SettingFragment.class, DiscoveryFragment.class, PubListFragment.class, MessageRecallFragment.class, WebViewFragment.class};
        server.changeScene(userId(), classes);
        // message_recall is the last named entry, so its presence in the cached list means the
        // whole scene has arrived.
        waitFor("the new scene", () -> LockMsgApp.getAppComponent().getPrefsStore().getFootListTmp().contains("message_recall"));
        // A fresh main screen from the splash builds its tabs from the scene just cached.
        SplashActivity splash = start(new Intent(app(), SplashActivity.class));
        MainActivity main = start(waitForStart(splash, MainActivity.class));
        TabWidget tabs = ((MyFragmentTabHost) main.findViewById(R.id.tabhost)).getTabWidget();
        assertEquals(classes.length, tabs.getTabCount());
        for (int i = 0; i < classes.length; i++) {
            tab(main, i);
            String name = ((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tabName)).getText().toString();
            // Each fragment is looked up by its tab's shown name as the tag, so name and class
            // must agree at the same index.
            assertEquals(name, screens[i], main.getSupportFragmentManager().findFragmentByTag(name).getClass());
        }
        tab(main, "发现");
        RecyclerView tiles = main.getSupportFragmentManager().findFragmentByTag("发现").getView().findViewById(R.id.rlv_hot);
        waitFor("the discovery tiles", () -> tiles.getChildCount() > 0);
        tap(tiles.getChildAt(0));
        waitForStart(main, PubListActivity.class);
        tab(main, 12);
        AppLaunchTest.show("web-tab", main);
        WebView web = main.getSupportFragmentManager().findFragmentByTag("资讯").getView().findViewById(R.id.wv);
        // ShadowWebView records the loaded URL but renders nothing, so the same URL is fetched
        // with get and its text checked for the stored nickname.
        String page = get(shadowOf(web).getLastLoadedUrl());
        assertTrue(page, page.contains("Signed in as " + LockMsgApp.getAppComponent().getPrefsStore().getNickname()));
    }

    @Test
    public void withNoSceneTheFourDefaultTabsShow() throws Exception {
        // Cleared before login, so the main screen finds no cached scene and falls back to its
        // default tabs.
        LockMsgApp.getAppComponent().getPrefsStore().setFootListTmp("");
        MainActivity main = login();
        TabWidget tabs = ((MyFragmentTabHost) main.findViewById(R.id.tabhost)).getTabWidget();
        assertEquals(4, tabs.getTabCount());
        String[] names = {"消息", "通讯录", "电话", "我的"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tabName)).getText().toString());
        }
        tab(main, 2);
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("电话");
        assertTrue(f instanceof PhoneFragment && f.isVisible());
    }

    @Test
    public void aNewerReleaseShowsTheUpdateDialog() throws Exception {
        // Version 9.9.9 with a one-line log; the dialog must show that log text.
        server.publishRelease("9.9.9", "Faster sync", 1, new byte[]{1, 2, 3});
        try {
            login();
            UpdateDialog dialog = waitForDialog(UpdateDialog.class);
            assertEquals("Faster sync", ((TextView) dialog.findViewById(R.id.tv_update_logs)).getText().toString());
        } finally {
            // Runs even when an assertion fails, publishing again with Utils.packageName and empty
            // data so the 9.9.9 release does not outlive this test.
            server.publishRelease(Utils.packageName(app()), "", 0, new byte[0]);
        }
    }

    @Test
    public void aBonusAdShowsAndOpensItsPage() throws Exception {
        MainActivity main = login();
        server.sendBonusAd(userId());
        AdDialog dialog = waitForDialog(AdDialog.class);
        tap(dialog.findViewById(R.id.iv_ad));
        Intent page = waitForStart(main, WebViewActivity.class);
        assertTrue(page.getStringExtra("url").startsWith("http://127.0.0.1:8888/pub/"));
    }

    @Test
    public void anExpiringNumberIsAnnouncedAtLoginAndLeadsToRenewal() throws Exception {
        MainActivity main = login();
        String number = buyNumber(userId());
        try {
            server.setNumberTerm(number, 1);
            // The expiry notice comes with a login, so the app is made to log in again after the
            // term is shortened to 1.
            reconnectOnScreenOn();
            CommonDialog dialog = waitForDialog(CommonDialog.class);
            assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains(number));
            tap(dialog.findViewById(R.id.tv_confirm));
            // The default of 0 keeps a missing type extra from passing as 2.
            assertEquals(2, waitForStart(main, ChoosePhoneActivity.class).getIntExtra("type", 0));
        } finally {
            // Releases the rented number even on failure, so the user does not keep it into later
            // tests.
            post("generalInterface", "userid", userId(), "port_val", "releaseNumber", "number", number);
        }
    }

    static String userId() {
        return LockMsgApp.getAppComponent().getPrefsStore().getUserId();
    }

    /** The connection drops; when the screen turns on the main screen connects and logs in again. */
    static void reconnectOnScreenOn() throws Exception {
        // Disconnects only while the server still lists the user as online.
        if (server.online(userId())) goOffline();
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        waitFor("online again", () -> NettyClient.getInstance().isConnected());
    }

    static void goOffline() throws Exception {
        NettyClient.getInstance().disconnect();
        // Both the client and the server must see the connection gone. Otherwise the later wait
        // for isConnected could pass on the old connection.
        waitFor("offline", () -> !NettyClient.getInstance().isConnected() && !server.online(userId()));
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T waitForDialog(Class<T> type) throws Exception {
        // A one-element array carries the match out of the lambda, which can only capture
        // effectively final locals.
        Object[] found = new Object[1];
        waitFor(type.getSimpleName() + " shown", () -> {
            // Each poll scans every shown dialog and keeps the last showing match. Only instances
            // of type are stored, so the unchecked cast holds.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found[0] = d;
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** Rents the user a number with money the test credits, as the number screens would. */
    static String buyNumber(String userid) throws Exception {
        server.creditBalance(userid, 20);
        // Takes the first country listed and the first number offered in it, then rents that
        // number for one month. An errcode other than "0" fails the test.
        String iso = post("listByCountry").getJSONArray("data").getJSONObject(0).getString("iso");
        String number = post("searchPhone", "userid", userid, "iso", iso).getJSONArray("data").getJSONObject(0).getString("number");
        assertEquals("0", post("buyGlobalPhone", "userid", userid, "number", number, "month_num", "1").getString("errcode"));
        return number;
    }

    static JSONObject post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        // kv is read as key, value pairs, with only the values URL-encoded; an odd count throws
        // ArrayIndexOutOfBoundsException. For example, "userid", "7", "nick", "a b" gives
        // userid=7&nick=a+b, and no pairs give an empty body.
        for (int i = 0; i < kv.length; i += 2) body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        // Java prefers the fixed-arity post(String, String) over this varargs method, so the body
        // is handed on rather than recursing.
        return post(path, body.toString());
    }

    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The body is decoded as UTF-8 whatever charset the server declares; readAllBytes
            // needs Java 9 or later.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
