/*
 * Tests scanning with the camera or from an album picture on a logged-in, freshly set-up device
 * that has the CAMERA permission granted. A PC login takes a scancode from webInit/pcInit and uses
 * a TestPeer as the browser listening on it. User codes open AddFriend for a stranger and
 * FriendData for a friend, and plain links open the web view. pickFromAlbum writes a PNG,
 * registers Gallery as the media provider, and returns the album's pick to the scanner, just as
 * QrLoginTest.scan does for the camera.
 */
package com.qz.lockmsg;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.qz.lockmsg.model.bean.QRCodeBean;
import com.qz.lockmsg.ui.friend.act.AddFriendActivithy;
import com.qz.lockmsg.ui.friend.act.FriendDataActivity;
import com.qz.lockmsg.ui.login.act.AlbumActivity;
import com.qz.lockmsg.ui.login.act.PCLoginActivity;
import com.qz.lockmsg.ui.login.act.ScanQRCodeActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.util.Utils;
import com.uuzuche.lib_zxing.activity.QrCodeUtil;
import com.uuzuche.lib_zxing.camera.CameraManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.qz.lockmsg.LoginTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PC web login by QR code; scanning user codes and web links, also from an album picture. */
public class ScanTest extends AppTestBase {

    @Before
    public void newDevice() {
        LoginTest.freshDevice();
        // The permission is granted before any test opens the scanner.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void pcLoginByScanningTheBrowsersCode() throws Exception {
        MainActivity main = login();
        try (TestPeer browser = new TestPeer()) {
            // The browser peer listens on a freshly issued scancode, so it receives listen_result
            // once the phone confirms.
            String sc = post("webInit/pcInit", "").getString("scancode");
            browser.send(new JSONObject().put("msgtag", "listen").put("msgid", "l1").put("scancode", sc));
            ScanQRCodeActivity scanner = openScanner(main);
            // A link whose type is login_pc opens PCLoginActivity for that scancode instead of a
            // friend or web screen.
            assertTrue(CameraManager.get().deliverFrame(code("http://127.0.0.1:8888/web?type=login_pc&scancode=" + sc)));
            PCLoginActivity pc = start(waitForStart(scanner, PCLoginActivity.class));
            tap(pc.findViewById(R.id.tv_confirm));
            JSONObject heard = browser.await(m -> "listen_result".equals(m.optString("msgtag")));
            assertEquals(prefs().getUserId(), heard.getString("userid"));
            // The success toast and the PC screen closing are awaited together.
            waitFor("done", () -> "登录成功".equals(ShadowToast.getTextOfLatestToast()) && pc.isFinishing());
        }
    }

    @Test
    public void pcLoginWithAnUnknownCodeIsRefused() throws Exception {
        MainActivity main = login();
        ScanQRCodeActivity scanner = openScanner(main);
        // This scancode was never issued by pcInit, so confirming it must fail.
        CameraManager.get().deliverFrame(code("http://127.0.0.1:8888/web?type=login_pc&scancode=0badc0de"));
        PCLoginActivity pc = start(waitForStart(scanner, PCLoginActivity.class));
        tap(pc.findViewById(R.id.tv_confirm));
        waitFor("refusal", () -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void userCodeOpensAddFriendForAStrangerAndFriendDataForAFriend() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            Bitmap peerCode = QrLoginTest.userCode(peer, "127.0.0.1");
            ScanQRCodeActivity scanner = openScanner(main);
            CameraManager.get().deliverFrame(peerCode);
            // The scanned user arrives as a parcelled QRCodeBean in the result extra.
            QRCodeBean shown = waitForStart(scanner, AddFriendActivithy.class).getParcelableExtra("result");
            assertEquals(peer.userId, shown.getUserid());

            // After the peer's add message, tab 1 is opened and the test waits until
            // Utils.isFriend reports the peer as a friend.
            peer.send(new JSONObject().put("msgtag", "normal_msg_add").put("msgid", "f1").put("targetid", prefs().getUserId()));
            tab(main, 1);
            waitFor("friend synced", () -> Utils.isFriend(peer.userId));
            scanner = openScanner(main);
            // The same bitmap scanned again now leads to FriendDataActivity, carrying the peer's
            // id in the userid extra.
            CameraManager.get().deliverFrame(peerCode);
            assertEquals(peer.userId, waitForStart(scanner, FriendDataActivity.class).getStringExtra("userid"));
        }
    }

    @Test
    public void webLinkInAnAlbumPictureOpensTheWebView() throws Exception {
        MainActivity main = login();
        String link = "http://127.0.0.1:8888/pub/1/1";
        ScanQRCodeActivity scanner = openScanner(main);
        pickFromAlbum(scanner, code(link));
        assertEquals(link, waitForStart(scanner, WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void albumPictureWithoutACodeShowsAFailure() throws Exception {
        MainActivity main = login();
        ScanQRCodeActivity scanner = openScanner(main);
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // An all-white bitmap contains no code; the failure toast appears, and the scanner stays
        // open for another try.
        blank.eraseColor(0xffffffff);
        pickFromAlbum(scanner, blank);
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.isFinishing());
    }

    /** The chat list's + menu, then "scan". */
    private static ScanQRCodeActivity openScanner(MainActivity main) throws Exception {
        tab(main, 0);
        tap(main.findViewById(R.id.rl_add));
        // The + menu shows as a popup window, so the scan entry is found in the latest popup's
        // content view.
        tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_scan));
        return start(waitForStart(main, ScanQRCodeActivity.class));
    }

    /** The picture is the only one in the phone's gallery; the user opens the album and taps it. */
    private static void pickFromAlbum(ScanQRCodeActivity scanner, Bitmap picture) throws Exception {
        // A unique name under the app's external files dir keeps pictures from earlier calls from
        // being picked.
        File file = new File(app().getExternalFilesDir(null), "qr" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registering Gallery under the media authority routes the album's media-store queries to
        // this one file.
        ShadowContentResolver.registerProviderInternal("media", new Gallery(file.getAbsolutePath()));
        tap(scanner.findViewById(R.id.tv_album));
        Intent request = waitForStart(scanner, AlbumActivity.class);
        AlbumActivity album = start(request);
        RecyclerView grid = album.findViewById(R.id.rv_album);
        // The first cell in the album grid is the only picture, so tapping it picks the file just
        // written.
        tap(grid.getChildAt(0).findViewById(R.id.imag_photo));
        // As in QrLoginTest.scan, the album's result is handed back to the scanner by hand.
        shadowOf(scanner).receiveResult(request, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    static Bitmap code(String text) {
        return QrCodeUtil.createQRCodeWithLogo(text, 400, null);
    }

    /** The phone's media store, holding one picture. */
    private static class Gallery extends ContentProvider {
        private final String path;

        Gallery(String path) {
            this.path = path;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor takes the caller's column names, but each row holds exactly two values,
            // an id and the path, so a query for a different number of columns makes addRow throw.
            MatrixCursor c = new MatrixCursor(columns);
            // Only URIs whose path contains images get the row; every other query returns an empty
            // cursor.
            if (uri.getPath().contains("images")) c.addRow(new Object[]{"1", path});
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported; only queries are answered.
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }
}
