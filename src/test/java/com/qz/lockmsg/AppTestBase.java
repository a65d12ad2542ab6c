package com.qz.lockmsg;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.server.LockMsgServer;
import com.qz.lockmsg.ui.GuideActivity;
import com.qz.lockmsg.ui.SplashActivity;
import com.qz.lockmsg.ui.login.act.LoginActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server replacement once on 127.0.0.1 (HTTP 8888, TCP 9269, the ports the app uses) and
 * points the app's socket_host setting at it before each test. One sandbox configuration for all
 * tests (native graphics for screenshots), so the server is started once.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected static LockMsgServer server;
    static final List<ActivityController<?>> screens = new ArrayList<>(), stopped = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        synchronized (AppTestBase.class) {
            if (server == null) {
                server = new LockMsgServer().start();
                // The map SDK's web service is the server's stand-in, trusted by its certificate.
                System.setProperty("javax.net.ssl.trustStore", server.mapTrustStore());
                System.setProperty("javax.net.ssl.trustStorePassword", "lockmsg");
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
                // Nothing leaves this machine: HTTP to any other host (map SDKs, fixed addresses) meets a closed local port.
                ProxySelector.setDefault(new ProxySelector() {
                    @Override
                    public List<Proxy> select(URI uri) {
                        return Collections.singletonList("127.0.0.1".equals(uri.getHost()) ? Proxy.NO_PROXY
                                : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1",
                                "restapi.amap.com".equals(uri.getHost()) ? server.mapProxyPort() : 9)));
                    }

                    @Override
                    public void connectFailed(URI uri, SocketAddress address, IOException e) {
                    }
                });
            }
        }
        // A new device for each test (the app makes a new unique code), so each test has a new user.
        com.qz.lockmsg.util.FileUtils.saveFile("", com.qz.lockmsg.app.Constants.PATH_UNIQUE_CODE, "key_unique_code");
        app().getSharedPreferences("lockMsg_sp", Context.MODE_PRIVATE).edit()
                .putString("socket_host", "127.0.0.1").commit();
        // The app's paths (Constants) keep the first test's external storage, as a device keeps one.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.PATH_UNIQUE_CODE).getParentFile().toPath());
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Destroys the screens the test started, so their presenters leave the event bus. */
    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!stopped.contains(screens.get(i))) screens.get(i).pause().stop();
            screens.get(i).destroy();
        }
        screens.clear();
        stopped.clear();
    }

    /** The app goes to the background: every screen still showing is paused and stopped. */
    protected static void toBackground() {
        for (ActivityController<?> s : screens) if (!stopped.contains(s)) stopped.add(s.pause().stop());
    }

    /** The screen comes back to the front. */
    protected static void toFront(Activity activity) {
        for (ActivityController<?> s : screens) if (s.get() == activity && stopped.remove(s)) s.restart().resume();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Posts a form to the server replacement's HTTP API, as the app does; returns its JSON answer. */
    protected static org.json.JSONObject post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:8888/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new org.json.JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** Runs the main looper (and lets background threads work) until the condition holds. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the activity starts the given screen; returns that intent. */
    protected static Intent waitForStart(Activity from, Class<? extends Activity> screen) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName() + " started", () -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Creates the started screen from its intent and runs it to the resumed state. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(c, intent);
        screens.add(controller);
        T activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Taps the view as a user does: it must show, have a width and a height, and lie in the window and on the screen.
     * A view that takes no click passes the touch on to the view under it.
     */
    protected static void tap(View view) {
        if (tappable(view).isClickable()) {
            view.performClick();
            return;
        }
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) touchCentre(view, action, now);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's touch event at the view's centre, as its window gets it; downTime is when the finger went down. */
    protected static void touchCentre(View view, int action, long downTime) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(downTime, android.os.SystemClock.uptimeMillis(), action, x, y, 0));
    }

    protected static void longTap(View view) {
        tappable(view).performLongClick();
    }

    /** Taps the list's row at that position, which must be on the screen. */
    protected static void tapItem(AdapterView<?> list, int position) {
        tappable(list);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + position + " on the screen", row);
        list.performItemClick(tappable(row), position, list.getItemIdAtPosition(position));
    }

    /** Swipes the row to the left, as a user does to show its menu. */
    protected static View swiped(View row) {
        ((SwipeMenuLayout) row).smoothOpen();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return row;
    }

    /** Swipes the first-run guide to its last page, which shows the start button, and taps it. */
    protected static void startFromGuide(GuideActivity guide) {
        ((ViewPager) guide.findViewById(R.id.vp)).setCurrentItem(3);
        tap(guide.findViewById(R.id.btn_start));
    }

    /** Taps the main screen's tab with that name. */
    protected static void tab(MainActivity main, String name) {
        TabWidget tabs = ((TabHost) main.findViewById(R.id.tabhost)).getTabWidget();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tabName)).getText())) {
                tab(main, i);
                return;
            }
        }
        fail("no tab " + name);
    }

    /** Taps the main screen's tab at that place. */
    protected static void tab(MainActivity main, int i) {
        tap(((TabHost) main.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(i));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View tappable(View view) {
        // The window draws its pending layout first, as the screen shows it before a user taps.
        if (!view.isLaidOut() || view.getRootView().isLayoutRequested()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        String name;
        try {
            name = view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            name = view.getClass().getSimpleName();
        }
        assertTrue(name + " is shown", view.isShown());
        assertTrue(name + " has a size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " lies in the window", view.getGlobalVisibleRect(new Rect()));
        // A popup's window can be placed off the screen: the view lies across the screen's width.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        assertTrue(name + " lies on the screen", at[0] >= 0 && at[0] + view.getWidth() <= view.getResources().getDisplayMetrics().widthPixels);
        return view;
    }

    /**
     * From the app's start (splash, then the login screen) logs in by server address, this machine,
     * and opens the main screen. Returns the main screen.
     */
    protected static MainActivity login() throws Exception {
        LockMsgApp.getAppComponent().getPrefsStore().setNotFirstLogin(true);
        SplashActivity splash = start(new Intent(app(), SplashActivity.class));
        LoginActivity login = start(waitForStart(splash, LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_ip)).setText("127.0.0.1");
        tap(login.findViewById(R.id.btn_login));
        return start(waitForStart(login, MainActivity.class));
    }
}
