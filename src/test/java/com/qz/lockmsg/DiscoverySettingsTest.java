/*
 * Runs the app from a fresh first launch (splash, guide, login by address) and checks the
 * discovery screen, the settings screens and the update download from the about screen.
 * firstRunLogin ends on the main screen's "我的" tab. openMenu and click tap a view and start the
 * screen that the tap asked for. row and hasText find list rows by their visible text, and pager
 * finds the banner's ViewPager. The download tests first publish a release on the test server, and
 * in finally they republish "1.0" with an empty package so later tests see no newer version.
 */
package com.qz.lockmsg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.ui.GuideActivity;
import com.qz.lockmsg.ui.SplashActivity;
import com.qz.lockmsg.ui.login.act.LoginActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.main.act.PubListActivity;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.ui.my.act.DiscoveryActivity;
import com.qz.lockmsg.ui.setting.ui.AboutUsActivity;
import com.qz.lockmsg.ui.setting.ui.ChooseLanguageActivity;
import com.qz.lockmsg.ui.setting.ui.EncryptActivity;
import com.qz.lockmsg.ui.setting.ui.FileManagerActivity;
import com.qz.lockmsg.ui.setting.ui.HelpFeedbackActivity;
import com.qz.lockmsg.ui.setting.ui.NoticeMsgActivity;
import com.qz.lockmsg.ui.setting.ui.PhoneSettingActivity;
import com.qz.lockmsg.ui.setting.ui.ScenceActivity;
import com.qz.lockmsg.ui.setting.ui.SettingActivity;
import com.qz.lockmsg.ui.setting.ui.UseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Discovery, and settings (about with the update download), from the first launch. */
public class DiscoverySettingsTest extends AppTestBase {

    private static SharedPrefsStore prefs() {
        return LockMsgApp.getAppComponent().getPrefsStore();
    }

    /** First launch: splash, the guide (default scenes), login by address, the main screen's "me" tab. */
    private static MainActivity firstRunLogin() throws Exception {
        // The splash must go on to the guide on its own; the test then starts the guide.
        GuideActivity guide = start(waitForStart(Robolectric.buildActivity(SplashActivity.class).setup().get(), GuideActivity.class));
        // Leaving the guide before the default scenes are cached would give a "me" tab without its
        // menu.
        waitFor("default scenes", () -> !AppCache.getInstance().getMyMenuList().isEmpty());
        startFromGuide(guide);
        LoginActivity login = start(waitForStart(guide, LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_ip)).setText("127.0.0.1");
        tap(login.findViewById(R.id.btn_login));
        MainActivity main = start(waitForStart(login, MainActivity.class));
        tab(main, "我的");
        return main;
    }

    /** The list row that shows the text, once the list has laid it out. */
    private static View row(ViewGroup list, String text) throws Exception {
        View[] found = new View[1];
        int[] next = {0};
        waitFor(text + " listed", () -> {
            // Each poll scans only the laid-out children, and a later match replaces an earlier
            // one.
            for (int i = 0; i < list.getChildCount(); i++) if (hasText(list.getChildAt(i), text)) found[0] = list.getChildAt(i);
            // When the text is not on screen in a RecyclerView, each poll scrolls one position
            // further, wrapping to the start by the item count, so every row is visited in turn; a
            // ListView is never scrolled.
            if (found[0] == null && list instanceof RecyclerView && list.getChildCount() > 0)
                ((RecyclerView) list).scrollToPosition(next[0]++ % ((RecyclerView) list).getAdapter().getItemCount());
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean hasText(View v, String text) {
        // Unlike ChatTestBase.find, hidden views count too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static <T extends Activity> T openMenu(MainActivity main, String name, Class<T> screen) throws Exception {
        // The menu list exists only once the "me" tab has been built.
        waitFor("me tab", () -> main.findViewById(R.id.recyclerView) != null);
        tap(row(main.findViewById(R.id.recyclerView), name));
        return start(waitForStart(main, screen));
    }

    private static <T extends Activity> T click(Activity from, int view, Class<T> screen) throws Exception {
        tap(from.findViewById(view));
        return start(waitForStart(from, screen));
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole response as UTF-8 text, blocking until the stream ends.
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static ViewPager pager(ViewGroup v) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View c = v.getChildAt(i);
            if (c instanceof ViewPager) return (ViewPager) c;
            // Depth-first, so the first ViewPager in child order wins.
            if (c instanceof ViewGroup && pager((ViewGroup) c) != null) return pager((ViewGroup) c);
        }
        return null;
    }

    @Test
    public void discoveryShowsTheBannerAndOpensNativeAndSignedWebTiles() throws Exception {
        MainActivity main = firstRunLogin();
        DiscoveryActivity find = openMenu(main, "发现", DiscoveryActivity.class);
        ViewPager banner = pager(find.findViewById(R.id.auto_roll_image));
        waitFor("banner", () -> banner.getChildCount() > 0);
        // Tapping the first banner page opens a web screen, and the server's page at that URL must
        // be the expected news item.
        tap(banner.getChildAt(0));
        String ad = waitForStart(find, WebViewActivity.class).getStringExtra("url");
        assertTrue(ad, fetch(ad).contains("LockMsg News #3"));

        RecyclerView tiles = find.findViewById(R.id.rlv_hot);
        tap(row(tiles, "公众号"));
        waitForStart(find, PubListActivity.class);
        tap(row(tiles, "资讯"));
        String page = waitForStart(find, WebViewActivity.class).getStringExtra("url");
        // The page returned for the 资讯 tile must name the logged-in user, so its URL carries the
        // user's identity for the server.
        assertTrue(page, fetch(page).contains("Signed in as " + prefs().getNickname() + " (UID " + prefs().getUserId() + ")"));
        tap(row(find.findViewById(R.id.rlv_more), "设置"));
        waitForStart(find, SettingActivity.class);
        AppLaunchTest.show("discovery", find);
    }

    @Test
    public void settingsOpenTheirScreensAndKeepTheChoices() throws Exception {
        MainActivity main = firstRunLogin();
        SettingActivity settings = openMenu(main, "设置", SettingActivity.class);
        AppLaunchTest.show("settings", settings);
        click(settings, R.id.tv_choose_language, ChooseLanguageActivity.class);
        EncryptActivity encrypt = click(settings, R.id.tv_encryption_scheme, EncryptActivity.class);
        // Each choice is made by tapping its row container, and each is saved to the prefs at
        // once: 强加密 as mode 1 and 六小时 as update token 2.
        tap(row(encrypt.findViewById(R.id.rv_type), "强加密").findViewById(R.id.rl_container));
        tap(row(encrypt.findViewById(R.id.rv_time), "六小时").findViewById(R.id.rl_container));
        assertEquals(1, prefs().getEncryptionMode());
        assertEquals(2, prefs().getUpdateToken());
        click(settings, R.id.tv_application_scenario, ScenceActivity.class);
        click(settings, R.id.tv_phone_setting, PhoneSettingActivity.class);
        NoticeMsgActivity notice = click(settings, R.id.tv_msg_notice, NoticeMsgActivity.class);
        boolean bell = prefs().isBell();
        tap(notice.findViewById(R.id.sb_msg_bell));
        // The bell switch flips the stored choice, whichever value it started from.
        assertEquals(!bell, prefs().isBell());
        click(settings, R.id.tv_usage_statistics, UseActivity.class);
        click(settings, R.id.tv_help_and_feedback, HelpFeedbackActivity.class);

        File note = new File(Constants.PATH_SDCARD, "notes.txt");
        // The folder is created when it is missing, so the file manager has a known file to list.
        assertTrue(note.getParentFile().isDirectory() || note.getParentFile().mkdirs());
        Files.write(note.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        FileManagerActivity files = click(settings, R.id.tv_file_manager, FileManagerActivity.class);
        ListView list = files.findViewById(R.id.lv_file);
        View item = row(list, "notes.txt");
        tapItem(list, list.getPositionForView(item));
        // Tapping the text file asks the system to view it as text/plain rather than opening a
        // screen of the app.
        Intent open = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/plain", open.getType());

        tap(settings.findViewById(R.id.btn_switch_account));
        waitForStart(settings, LoginActivity.class);
        // Switching account logs the user out as well as returning to login.
        assertFalse(prefs().isLoggedIn());
    }

    /** Runs the app for about a second. */
    private static void pause() throws Exception {
        long end = System.currentTimeMillis() + 1000;
        // Polls until the wall clock passes the end, so the looper keeps running for that second.
        waitFor("a second", () -> System.currentTimeMillis() > end);
    }

    private static AboutUsActivity startDownload(String version, byte[] apk) throws Exception {
        // Storage must read as mounted or the download has nowhere to save.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server.publishRelease(version, "Faster sync", 0, apk);
        MainActivity main = firstRunLogin();
        // The app must learn of the newer release before the about screen is opened.
        waitFor("newer version known", () -> version.equals(AppCache.getInstance().getVersionName()));
        AboutUsActivity about = click(openMenu(main, "设置", SettingActivity.class), R.id.tv_about_us, AboutUsActivity.class);
        // The about screen still shows the installed version, not the published one.
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        tap(about.findViewById(R.id.tv_check_update));
        return about;
    }

    @Test
    public void aboutDownloadsTheNewReleaseWithProgressAndInstallsIt() throws Exception {
        // 300,000 seeded random bytes give the same package on every run, which is later compared
        // byte for byte.
        byte[] apk = new byte[300000];
        new Random(7).nextBytes(apk);
        try {
            AboutUsActivity about = startDownload("1.0.1", apk);
            Dialog download = ShadowDialog.getLatestDialog();
            TextView progress = download.findViewById(R.id.tv_progress);
            Intent[] install = new Intent[1];
            // The download is finished when the about screen starts the package installer.
            waitFor("install", () -> (install[0] = shadowOf(about).getNextStartedActivity()) != null);
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertEquals("100%", progress.getText().toString());
            assertFalse(download.isShowing());
            assertArrayEquals(apk, Files.readAllBytes(new File(Constants.PATH_APK, "1.0.1.apk").toPath()));
        } finally {
            server.publishRelease("1.0", "", 0, new byte[0]);
        }
    }

    @Test
    public void cancelledDownloadStopsAndInstallsNothing() throws Exception {
        // 8,000,000 bytes with the server holding downloads keep the transfer from finishing
        // before the cancel.
        byte[] apk = new byte[8000000];
        CountDownLatch slow = server.holdDownloads();
        try {
            AboutUsActivity about = startDownload("1.0.2", apk);
            Dialog download = ShadowDialog.getLatestDialog();
            tap(download.findViewById(R.id.tv_cancel));
            assertFalse(download.isShowing());
            // Releasing the server after the cancel checks that the late data neither resumes the
            // download nor starts an install.
            slow.countDown();
            pause();
            assertNull(shadowOf(about).getNextStartedActivity());
            File part = new File(Constants.PATH_APK, "1.0.2.apk");
            // A partial file may remain, but it must be shorter than the package.
            assertTrue(!part.exists() || part.length() < apk.length);
        } finally {
            // Counting down again releases the server even when the test failed before the first
            // release.
            slow.countDown();
            server.publishRelease("1.0", "", 0, new byte[0]);
        }
    }
}
