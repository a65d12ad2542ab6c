/*
 * Robolectric tests that launch SplashActivity and follow the screens it starts: start builds each
 * activity from an intent, and waitForStart picks up the next intent for a given class. The first
 * test takes a fresh install through the four-page guide to login. The second presets the stored
 * flags and expects the main screen. show prints each screen's visible texts and writes a PNG of
 * it.
 */
package com.qz.lockmsg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.ui.GuideActivity;
import com.qz.lockmsg.ui.SplashActivity;
import com.qz.lockmsg.ui.login.act.LoginActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Launch and guide: the app from its launcher, as the README's start command runs it. */
public class AppLaunchTest extends AppTestBase {

    @Test
    public void firstRunGoesThroughTheGuideToLogin() throws Exception {
        SplashActivity splash = start(new android.content.Intent(app(), SplashActivity.class));
        // GuideActivity is built from the intent SplashActivity started rather than being created
        // directly.
        GuideActivity guide = start(waitForStart(splash, GuideActivity.class));
        show("guide", guide);
        ViewPager vp = guide.findViewById(R.id.vp);
        assertEquals(4, vp.getAdapter().getCount());
        // Polled rather than read once, since the lists may fill only while the looper and
        // background threads run.
        waitFor("default scenes", () -> !(LockMsgApp.getAppComponent().getPrefsStore().getFootList()
                + LockMsgApp.getAppComponent().getPrefsStore().getFootListTmp()).isEmpty());
        assertEquals(View.GONE, guide.findViewById(R.id.btn_start).getVisibility());  // the last page shows it
        startFromGuide(guide);
        show("login", start(waitForStart(guide, LoginActivity.class)));
    }

    @Test
    public void laterStartWithALoggedInUserGoesToMain() throws Exception {
        // Both flags are set before launch, so SplashActivity skips the guide and login.
        LockMsgApp.getAppComponent().getPrefsStore().setNotFirstLogin(true);
        LockMsgApp.getAppComponent().getPrefsStore().setLoggedIn(true);
        SplashActivity splash = start(new android.content.Intent(app(), SplashActivity.class));
        show("main", start(waitForStart(splash, MainActivity.class)));
    }

    /** Prints the texts that the screen shows and saves a screenshot to target/screenshots. */
    static void show(String name, android.app.Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        StringBuilder sb = new StringBuilder();
        texts(root, sb);
        System.out.println("[" + name + "] " + activity.getClass().getSimpleName() + ": " + sb);
        // At least 1px each way, since Bitmap.createBitmap rejects a zero width or height, which a
        // view not yet laid out has.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // Passes if the folder already exists or was just made.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE skips its whole subtree. Empty text
     * falls back to the hint, so an empty field with hint "IP" adds "[IP] ".
     */
    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0) t = ((TextView) v).getHint();
            if (t != null && t.length() > 0) sb.append('[').append(t).append("] ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
