/*
 * Drives QR login and the change-phone handshake on a fresh device through the real login screen.
 * The scan helper taps a scan button, feeds a generated QR bitmap to the camera, and routes the
 * scanner's result back to the login screen. A TestPeer plays the other account, sending and
 * awaiting JSON messages keyed by msgtag. Outcomes are read from prefs() and from uniqueCode(),
 * which the change-phone flow replaces with the old phone's uuid.
 */
package com.qz.lockmsg;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.qz.lockmsg.ui.common.act.DialogActivity;
import com.qz.lockmsg.ui.login.act.LoginActivity;
import com.qz.lockmsg.ui.login.act.ScanQRCodeActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.util.DESUtil;
import com.uuzuche.lib_zxing.activity.QrCodeUtil;
import com.uuzuche.lib_zxing.camera.CameraManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.qz.lockmsg.LoginTest.prefs;
import static com.qz.lockmsg.LoginTest.uniqueCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR login, and moving an account to a new phone (scan on the new one, confirm on the old one). */
public class QrLoginTest extends AppTestBase {

    @Before
    public void newDevice() {
        LoginTest.freshDevice();
    }

    @Test
    public void qrLoginUsesTheServerNamedInAFriendsCode() throws Exception {
        try (TestPeer friend = new TestPeer()) {
            LoginActivity login = LoginTest.loginScreen();
            ((EditText) login.findViewById(R.id.et_ip)).setText("");
            // btn_qrCode leads to plain QR login, while the tests below use iv_qrCode for taking
            // over an account.
            scan(login, R.id.btn_qrCode, userCode(friend, "localhost"));
            start(waitForStart(login, MainActivity.class));
            assertEquals("localhost", prefs().getSocketHost());
            assertTrue(prefs().isLoggedIn());
        }
    }

    @Test
    public void newPhoneTakesOverTheAccountOnceTheOldPhoneConfirms() throws Exception {
        try (TestPeer oldPhone = new TestPeer()) {
            LoginActivity login = LoginTest.loginScreen();
            scan(login, R.id.iv_qrCode, userCode(oldPhone, "127.0.0.1"));
            oldPhone.await(m -> "change_phone".equals(m.optString("msgtag")));  // declined: the old phone answers nothing
            scan(login, R.id.iv_qrCode, userCode(oldPhone, "127.0.0.1"));  // asked again, on the live connection
            // The second request's scancode must be echoed in the reply and is also the DES key
            // for the old phone's uuid.
            String sc = oldPhone.await(m -> "change_phone".equals(m.optString("msgtag"))).getString("scancode");
            oldPhone.send(new JSONObject().put("msgtag", "change_phone_ack").put("msgid", "ack-" + sc).put("cmd", "ok")
                    .put("scancode", sc).put("key", DESUtil.encrypt(oldPhone.uuid, sc)));
            start(waitForStart(login, MainActivity.class));
            assertEquals(oldPhone.userId, prefs().getUserId());
            assertEquals(oldPhone.uuid, uniqueCode());
        }
    }

    @Test
    public void oldPhoneConfirmsAndHandsOverItsKey() throws Exception {
        // Here this device is the logged-in old phone, and the TestPeer is the new phone asking to
        // take it over.
        MainActivity main = login();
        try (TestPeer newPhone = new TestPeer()) {
            // The request names this device's own user id and a fixed 16-character scancode; the
            // confirm dialog must show the phoneinfo text.
            newPhone.send(new JSONObject().put("msgtag", "change_phone").put("msgid", "cp1").put("userid", prefs().getUserId())
                    .put("phoneinfo", "Pixel 9").put("scancode", "0123456789abcdef"));
            DialogActivity dialog = start(waitForStart(main, DialogActivity.class));
            assertTrue(((TextView) dialog.findViewById(R.id.act_dialog_content)).getText().toString().contains("Pixel 9"));
            tap(dialog.findViewById(R.id.dialog_confirm));
            JSONObject ack = newPhone.await(m -> "change_phone_ack".equals(m.optString("msgtag")));
            assertEquals(uniqueCode(), DESUtil.decrypt(ack.getString("key"), "0123456789abcdef"));
        }
    }

    @Test
    public void changePhoneToAnAccountNotOnlineIsRefused() throws Exception {
        TestPeer gone = new TestPeer();
        // The peer is closed before the scan, so its account is offline when the request arrives.
        gone.close();
        LoginActivity login = LoginTest.loginScreen();
        String key = uniqueCode();
        scan(login, R.id.iv_qrCode, userCode(gone, "127.0.0.1"));
        waitFor("refusal", () -> "account not online".equals(ShadowToast.getTextOfLatestToast()));
        // A refused takeover must leave the stored unique code as it was and must not open the
        // main screen.
        assertEquals(key, uniqueCode());
        assertFalse(LoginTest.startedMain(login));
    }

    /** Opens the scanner from the login screen's button, shows it the picture, hands its result back. */
    private static void scan(LoginActivity login, int button, Bitmap picture) throws Exception {
        tap(login.findViewById(button));
        Intent request = waitForStart(login, ScanQRCodeActivity.class);
        ScanQRCodeActivity scanner = start(request);
        assertTrue(CameraManager.get().deliverFrame(picture));
        assertTrue(scanner.isFinishing());
        // Robolectric does not return results by itself, so the scanner's result code and intent
        // are handed to the login screen against the original request.
        shadowOf(login).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** The picture of a user's QR code, as the app's "my QR code" screen draws it. */
    static Bitmap userCode(TestPeer user, String server) {
        // The same user id fills both nick and userid, toip carries the server, and the code is
        // 400 pixels with no logo.
        return QrCodeUtil.createQRCodeWithLogo("http://lockMsg/code?type=user&nick=" + user.userId + "&toip=" + server
                + "&userid=" + user.userId, 400, null);
    }
}
