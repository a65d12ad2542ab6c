/*
 * Covers recovering an account on a fresh device, either by UID plus security code or by a code
 * mailed to an address. account() creates a TestPeer and sets its security_code or email through
 * update_user. findScreen() opens the recovery screen from a login screen it keeps in a field, so
 * logInAs() can later tap that same screen's login button. Success shows as uniqueCode() becoming
 * the peer's uuid. Each refusal is checked by its toast and by the unique code staying unchanged.
 */
package com.qz.lockmsg;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.qz.lockmsg.ui.login.act.FindCountActivity;
import com.qz.lockmsg.ui.login.act.FindCountByEmailActivity;
import com.qz.lockmsg.ui.login.act.LoginActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.qz.lockmsg.LoginTest.prefs;
import static com.qz.lockmsg.LoginTest.uniqueCode;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A new phone recovers an account by UID and security code, or by a code sent to its email. */
public class RecoveryTest extends AppTestBase {
    /**
     * Set only by findScreen; logInAs reads it, so logInAs only works after findScreen in the same
     * test.
     */
    private LoginActivity login;

    @Before
    public void newDevice() {
        LoginTest.freshDevice();
    }

    @Test
    public void recoverByUidAndSecurityCodeThenLogIn() throws Exception {
        try (TestPeer lost = account("security_code", "246810")) {
            FindCountActivity find = findScreen();
            type(find, R.id.et_uid, lost.userId);
            type(find, R.id.et_code, "246810");
            tap(find.findViewById(R.id.tv_confirm));
            // The recovery reply arrives asynchronously; the stored unique code switching to the
            // lost account's uuid marks it as saved.
            waitFor("key saved", () -> lost.uuid.equals(uniqueCode()));
            assertEquals("账号已找回，请重新登录", ShadowToast.getTextOfLatestToast());
            // After recovery, a normal login must open the recovered account rather than a new
            // one.
            logInAs(lost);
        }
    }

    @Test
    public void recoveryByUidRefusesEmptyFieldsAndAWrongCode() throws Exception {
        try (TestPeer other = account("security_code", "135790")) {
            FindCountActivity find = findScreen();
            String key = uniqueCode();
            type(find, R.id.et_uid, other.userId);
            // Both empty-field toasts are asserted right after the tap without waitFor, so these
            // checks happen on the device before any request is sent.
            tap(find.findViewById(R.id.tv_confirm));
            assertEquals("安全码不能为空", ShadowToast.getTextOfLatestToast());
            type(find, R.id.et_uid, "");
            type(find, R.id.et_code, "135790");
            tap(find.findViewById(R.id.tv_confirm));
            assertEquals("UID不能为空", ShadowToast.getTextOfLatestToast());
            type(find, R.id.et_uid, other.userId);
            type(find, R.id.et_code, "000000");
            tap(find.findViewById(R.id.tv_confirm));
            // A wrong code with a valid UID reaches the server, so the test waits for its refusal
            // toast.
            waitFor("refusal", () -> "wrong UID or security code".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(key, uniqueCode());
        }
    }

    @Test
    public void recoverByEmailCodeThenLogIn() throws Exception {
        // nanoTime makes the address unique, so no other account on the server already uses it.
        String email = "lost" + System.nanoTime() + "@example.com";
        try (TestPeer lost = account("email", email)) {
            FindCountByEmailActivity byEmail = emailScreen();
            type(byEmail, R.id.et_email, email);
            tap(byEmail.findViewById(R.id.tv_send_email));
            // The tip text naming the address is the sign that the server accepted the request and
            // issued a code.
            waitFor("code sent", () -> ((TextView) byEmail.findViewById(R.id.tv_tip)).getText().toString().contains(email));
            // The code field sits inside the view with id code, hence the View overload of type;
            // server.lastCode returns the code issued for this address.
            type(byEmail.findViewById(R.id.code), R.id.et_code, server.lastCode(email));
            tap(byEmail.findViewById(R.id.tv_submit));
            waitFor("key saved", () -> lost.uuid.equals(uniqueCode()));
            logInAs(lost);
        }
    }

    @Test
    public void recoveryByEmailRefusesAnUnknownAddressAndAWrongCode() throws Exception {
        String email = "known" + System.nanoTime() + "@example.com";
        try (TestPeer other = account("email", email)) {
            FindCountByEmailActivity byEmail = emailScreen();
            String key = uniqueCode();
            type(byEmail, R.id.et_email, "nobody@example.com");
            tap(byEmail.findViewById(R.id.tv_send_email));
            waitFor("refusal", () -> "no account uses this email".equals(ShadowToast.getTextOfLatestToast()));
            // Without this, the second tap would land while the button is still counting down and
            // would send nothing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // the send button counts down a minute, refused or not
            type(byEmail, R.id.et_email, email);
            tap(byEmail.findViewById(R.id.tv_send_email));
            waitFor("code sent", () -> server.lastCode(email) != null);
            // The result always differs from the issued code: an issued 0000 gives 1111, and
            // anything else gives 0000.
            String wrong = server.lastCode(email).equals("0000") ? "1111" : "0000";
            type(byEmail.findViewById(R.id.code), R.id.et_code, wrong);
            tap(byEmail.findViewById(R.id.tv_submit));
            waitFor("refusal", () -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(key, uniqueCode());
        }
    }

    /** An account on another phone, with a security code or email set there. */
    private static TestPeer account(String field, String value) throws Exception {
        TestPeer peer = new TestPeer();
        peer.send(new JSONObject().put("msgtag", "update_user").put("msgid", "u1").put(field, value));
        // The method returns only once an update_user message comes back, so the field is stored
        // before recovery is attempted.
        peer.await(m -> "update_user".equals(m.optString("msgtag")));
        return peer;
    }

    private FindCountActivity findScreen() throws Exception {
        login = LoginTest.loginScreen();
        tap(login.findViewById(R.id.tv_find_count));
        return start(waitForStart(login, FindCountActivity.class));
    }

    private FindCountByEmailActivity emailScreen() throws Exception {
        FindCountActivity find = findScreen();
        tap(find.findViewById(R.id.tv_loginbyemail));
        FindCountByEmailActivity byEmail = start(waitForStart(find, FindCountByEmailActivity.class));
        // The email screen must come up with the host prefilled as 127.0.0.1.
        assertEquals("127.0.0.1", ((EditText) byEmail.findViewById(R.id.et_host)).getText().toString());
        return byEmail;
    }

    /** Back on the login screen, logging in now opens the recovered account. */
    private void logInAs(TestPeer account) throws Exception {
        tap(login.findViewById(R.id.btn_login));
        start(waitForStart(login, MainActivity.class));
        assertEquals(account.userId, prefs().getUserId());
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * This overload reaches fields nested in a container view rather than in the activity.
     */
    private static void type(android.view.View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }
}
