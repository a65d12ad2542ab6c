/*
 * Robolectric tests cover the Me tab and the in-app web screen. The first sets a scene and a
 * balance on the server, then restarts the main screen from the splash. It checks the account
 * fields and that each Me entry opens its screen, then clears the cached menus to see the fallback
 * list. The second loads a page from the test server in WebViewActivity and checks that links stay
 * in the same view and that back steps through them.
 */
package com.qz.lockmsg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.ui.SplashActivity;
import com.qz.lockmsg.ui.login.act.ScanQRCodeActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.ui.my.act.DiscoveryActivity;
import com.qz.lockmsg.ui.my.act.PackagesListActivity;
import com.qz.lockmsg.ui.my.act.PersonalDataActivity;
import com.qz.lockmsg.ui.number.act.ApplyNumberActivity;
import com.qz.lockmsg.ui.number.act.ChoosePhoneActivity;
import com.qz.lockmsg.ui.setting.ui.SettingActivity;
import com.qz.lockmsg.ui.setting.ui.VoucherCenterActivity;
import com.qz.lockmsg.ui.sms.act.SmsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab and the web pages. */
public class MeAndWebTest extends AppTestBase {

    @Test
    public void meShowsTheAccountAndEachEntryOpensItsScreen() throws Exception {
        login();
        String uid = MainScreenTest.userId();
        server.changeScene(uid, "sms", "address_book", "phone", "my_menu");
        // set_up in the cached menu marks the Me menu of the new scene as arrived.
        waitFor("the menu of the scene", () -> LockMsgApp.getAppComponent().getPrefsStore().getMyMenuListTmp().contains("set_up"));
        server.creditBalance(uid, 1.25);
        SharedPrefsStore prefs = LockMsgApp.getAppComponent().getPrefsStore();
        // Polled until the stored balance string equals the server's, so the Me tab shown next
        // reads the credited value.
        waitFor("the new balance", () -> server.balance(uid).equals(prefs.getBalance()));
        // Started from the splash so the main screen reads the scene and balance just cached.
        MainActivity main = start(waitForStart(start(new Intent(app(), SplashActivity.class)), MainActivity.class));
        tab(main, 3);
        View me = main.getSupportFragmentManager().findFragmentByTag("我的").getView();
        AppLaunchTest.show("me", main);
        assertEquals("UID " + uid, ChatListTest.text(me, R.id.tv_userid));
        assertEquals(prefs.getNickname(), ChatListTest.text(me, R.id.tv_name));
        assertEquals(server.balance(uid), ChatListTest.text(me, R.id.tv_balance));

        tap(me.findViewById(R.id.rl_item));
        waitForStart(main, PersonalDataActivity.class);
        tap(me.findViewById(R.id.ll_balance));
        waitForStart(main, VoucherCenterActivity.class);
        tap(me.findViewById(R.id.ll_phone));
        assertEquals(2, waitForStart(main, ChoosePhoneActivity.class).getIntExtra("type", 0));

        // Keyed by each entry's shown name, so the order of the menu does not matter. A row whose
        // name is missing here yields a null class.
        Map<String, Class<?>> screens = new HashMap<>();
        screens.put("扫一扫", ScanQRCodeActivity.class);
        screens.put("开通小号", ApplyNumberActivity.class);
        screens.put("通话套餐", PackagesListActivity.class);
        screens.put("国际短信", SmsActivity.class);
        screens.put("发现", DiscoveryActivity.class);
        screens.put("设置", SettingActivity.class);
        screens.put("充值中心", VoucherCenterActivity.class);
        RecyclerView menu = me.findViewById(R.id.recyclerView);
        assertEquals(screens.size(), menu.getAdapter().getItemCount());
        for (int i = 0; i < screens.size(); i++) {
            // Scrolling and letting the UI settle binds the row before
            // findViewHolderForAdapterPosition, which returns null for rows not laid out.
            menu.scrollToPosition(i);
            ContactsTest.idle();
            View entry = menu.findViewHolderForAdapterPosition(i).itemView;
            tap(entry);
            waitForStart(main, (Class) screens.get(ChatListTest.text(entry, R.id.discovery_item_name_tv)));
        }

        // No menu cached (a first run whose scene fetch failed): the me tab shows the fallback menu.
        prefs.setMyMenuListTmp("");
        // Both menu lists are emptied before the restart, leaving no cached menu at all.
        prefs.setMyMenuList("");
        MainActivity again = start(waitForStart(start(new Intent(app(), SplashActivity.class)), MainActivity.class));
        tab(again, "我的");
        RecyclerView fallback = again.getSupportFragmentManager().findFragmentByTag("我的").getView().findViewById(R.id.recyclerView);
        assertEquals(7, fallback.getAdapter().getItemCount());
        assertEquals("资费查询", ChatListTest.text(fallback.findViewHolderForAdapterPosition(2).itemView, R.id.discovery_item_name_tv));
    }

    @Test
    public void aWebPageFromThisMachineOpensAndKeepsItsLinksInside() throws Exception {
        login();
        String page = "http://127.0.0.1:" + server.httpPort() + "/pub/1/1", link = "http://127.0.0.1:" + server.httpPort() + "/pub/1/2";
        assertTrue(MainScreenTest.get(page).contains("LockMsg News #1"));
        WebViewActivity web = start(new Intent(app(), WebViewActivity.class).putExtra("url", page));
        WebView view = web.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(view);
        assertEquals(page, shadow.getLastLoadedUrl());
        // ShadowWebView keeps no history of its own, so each load is pushed by hand to give the
        // back press somewhere to go.
        shadow.pushEntryToHistory(page);
        // True means the client handled the link itself; the last loaded URL then shows it was
        // loaded into this same view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, link));
        assertEquals(link, shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(link);
        web.onBackPressed();
        assertEquals(page, view.getUrl());
        tap(web.findViewById(R.id.rl_back));
        assertTrue(web.isFinishing());
    }
}
