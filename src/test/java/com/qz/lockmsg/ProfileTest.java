/*
 * Exercises the profile screens of a logged-in user end to end, from the "me" tab to the server's
 * stored data. openPersonalData logs in, keeps the main screen in main and opens the profile
 * screen. Each test then opens sub-screens through click, types into them, and waits until prefs,
 * the server (post) or saved files show the change. The avatar and QR tests go through activity
 * results by hand, since Robolectric does not run the screens that would return them. Codes for
 * phone and email binding are read from the server's lastCode.
 */
package com.qz.lockmsg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.QRCodeBean;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.ui.login.act.ScanQRCodeActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.main.act.MyActivity;
import com.qz.lockmsg.ui.my.act.AvatarActivity;
import com.qz.lockmsg.ui.my.act.BindEmailActivity;
import com.qz.lockmsg.ui.my.act.BindPhoneActivity;
import com.qz.lockmsg.ui.my.act.BindSuccessActivity;
import com.qz.lockmsg.ui.my.act.ClipImageActivity;
import com.qz.lockmsg.ui.my.act.PersonalDataActivity;
import com.qz.lockmsg.ui.my.act.QRCodeActivity;
import com.qz.lockmsg.ui.my.act.UpdateInfoActivity;
import com.qz.lockmsg.ui.sms.act.CountryCodeActivity;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.LocalDbUtils;
import com.qz.lockmsg.widget.SetSecurityCodeDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile and avatar, binding a phone and an email, and my QR code, each from the app's start. */
public class ProfileTest extends AppTestBase {

    /**
     * The app's shared preferences store, where each edit is checked after it is saved.
     */
    private static SharedPrefsStore prefs() {
        return LockMsgApp.getAppComponent().getPrefsStore();
    }

    /**
     * Set by openPersonalData, so tests that reopen screens from the main tab must call it first.
     */
    private MainActivity main;

    /** Logs in, opens the "me" tab and its profile row. */
    private PersonalDataActivity openPersonalData() throws Exception {
        // The tab is found by its label, and its content arrives later, so the wait keeps the tap
        // from hitting a missing rl_item.
        main = login();
        tab(main, "我的");
        waitFor("me tab", () -> main.findViewById(R.id.rl_item) != null);
        tap(main.findViewById(R.id.rl_item));
        return start(waitForStart(main, PersonalDataActivity.class));
    }

    /** Opens a screen that from starts with its click on the view, and runs it. */
    private static <T extends Activity> T click(Activity from, int view, Class<T> screen) throws Exception {
        tap(from.findViewById(view));
        return start(waitForStart(from, screen));
    }

    /** The pixel is the colour within JPEG and 16-bit rounding. */
    static boolean near(int pixel, int r, int g, int b) {
        // Each channel may be off by up to 11, e.g. a pixel read back as 28, 121, 198 still
        // matches 30, 120, 200.
        return Math.abs(Color.red(pixel) - r) < 12 && Math.abs(Color.green(pixel) - g) < 12 && Math.abs(Color.blue(pixel) - b) < 12;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void editNickSexAndSecurityCodeOverTcp() throws Exception {
        PersonalDataActivity data = openPersonalData();
        String uid = prefs().getUserId();
        UpdateInfoActivity nick = click(data, R.id.rl_nick, UpdateInfoActivity.class);
        type(nick, R.id.et_msg, "Alice");
        tap(nick.findViewById(R.id.tv_confirm));
        // The screen finishes only after the save, so waiting for both shows the change went
        // through before the next row is opened.
        waitFor("nick saved", () -> "Alice".equals(prefs().getNickname()) && nick.isFinishing());

        UpdateInfoActivity sex = click(data, R.id.rl_sex, UpdateInfoActivity.class);
        tap(sex.findViewById(R.id.rl_female));
        tap(sex.findViewById(R.id.tv_confirm));
        // Choosing female is saved as sex "1", both in prefs and, as checked below, on the server.
        waitFor("sex saved", () -> "1".equals(prefs().getSex()) && sex.isFinishing());

        UpdateInfoActivity code = click(data, R.id.rl_code, UpdateInfoActivity.class);
        type(code, R.id.et_security_code, "24681357");
        tap(code.findViewById(R.id.tv_confirm));
        waitFor("code saved", () -> "24681357".equals(prefs().getSecurityCode()) && code.isFinishing());

        // Reads the user back from the server, so the edits are known to have left the device and
        // not only prefs.
        JSONObject info = post("getUserInfo", "userid=" + uid);
        assertEquals("Alice", info.getString("name"));
        assertEquals("1", info.getString("sex"));
        PersonalDataActivity again = click(main, R.id.rl_item, PersonalDataActivity.class);
        assertEquals("Alice", ((TextView) again.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("24681357", ((TextView) again.findViewById(R.id.tv_code)).getText().toString());
        AppLaunchTest.show("personal_data", again);
        // The "me" page as a screen of its own opens the same profile from its header.
        click(start(new Intent(main, MyActivity.class)), R.id.rl_item, PersonalDataActivity.class);
    }


    @Test
    public void securityCodeShorterThanSixIsRefusedAndItsDialogIsForcedWhileNoneIsSet() throws Exception {
        PersonalDataActivity data = openPersonalData();
        // Kept to show that a refused code leaves the stored one unchanged.
        String given = prefs().getSecurityCode();
        UpdateInfoActivity code = click(data, R.id.rl_code, UpdateInfoActivity.class);
        assertFalse(ShadowDialog.getLatestDialog() instanceof SetSecurityCodeDialog);
        type(code, R.id.et_security_code, "12345");
        tap(code.findViewById(R.id.tv_confirm));
        assertEquals(code.getString(R.string.input_code), ShadowToast.getTextOfLatestToast());
        // A condition already true only lets a round of pending work run before the screen is
        // checked again.
        waitFor("a moment", () -> true);
        assertFalse(code.isFinishing());
        assertEquals(given, prefs().getSecurityCode());

        // An empty stored code makes the code screen open the set-code dialog at once.
        prefs().setSecurityCode("");
        UpdateInfoActivity forced = click(data, R.id.rl_code, UpdateInfoActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SetSecurityCodeDialog && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.ed_phone_number)).setText(" 12345 ");
        // In this dialog the iv_back view submits the entry.
        tap(dialog.findViewById(R.id.iv_back));
        assertEquals(forced.getString(R.string.please_set_6), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.ed_phone_number)).setText("13572468");
        tap(dialog.findViewById(R.id.iv_back));
        waitFor("code set", () -> "13572468".equals(prefs().getSecurityCode()) && forced.isFinishing());
    }

    @Test
    public void avatarFromTheAlbumIsClippedUploadedAndSaved() throws Exception {
        PersonalDataActivity data = openPersonalData();
        String uid = prefs().getUserId();
        AvatarActivity avatar = click(data, R.id.rl_item, AvatarActivity.class);
        tap(avatar.findViewById(R.id.iv_point));
        // tv_function2 in the dialog asks for a picture from the album.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_function2));
        Intent pick = shadowOf(avatar).getNextStartedActivityForResult().intent;
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/album.png");
        assertTrue(picture.getParentFile().isDirectory() || picture.getParentFile().mkdirs());
        // A 400 by 300 picture of one colour, so any pixel of the clipped and displayed image can
        // be compared with it.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file to the avatar screen as the album would, which makes it start the clip
        // screen.
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent clipIntent = shadowOf(avatar).getNextStartedActivityForResult().intent;
        assertEquals(ClipImageActivity.class.getName(), clipIntent.getComponent().getClassName());
        ClipImageActivity clip = start(clipIntent);
        tap(clip.findViewById(R.id.confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        Intent clipped = shadowOf(clip).getResultIntent();
        // Hands the clip result back by hand so the avatar screen uploads and saves it.
        shadowOf(avatar).receiveResult(clipIntent, Activity.RESULT_OK, clipped);
        waitFor("avatar saved", () -> !prefs().getAvatarFilePath().isEmpty());
        File saved = new File(AppCacheUtils.getAvatar(prefs().getAvatarFilePath(), uid));
        // The saved avatar must be byte for byte the file the clip screen produced.
        assertArrayEquals(Files.readAllBytes(new File(clipped.getData().getPath()).toPath()), Files.readAllBytes(saved.toPath()));
        ImageView head = avatar.findViewById(R.id.iv_head_icon);
        // The new image arrives as layer 1 of a TransitionDrawable, and pixel (4, 4) must show the
        // picture's colour.
        waitFor("new avatar shown", () -> head.getDrawable() instanceof TransitionDrawable
                && near(((GlideBitmapDrawable) ((TransitionDrawable) head.getDrawable()).getDrawable(1)).getBitmap().getPixel(4, 4), 30, 120, 200));
        AppLaunchTest.show("avatar", avatar);
    }

    /**
     * The code field sits inside a composite view, so it is found within the view with that id.
     */
    private static void code(Activity a, int view, String code) {
        ((EditText) a.findViewById(view).findViewById(R.id.et_code)).setText(code);
    }

    @Test
    public void bindPhoneWithCountryCodeAndSmsCode() throws Exception {
        PersonalDataActivity data = openPersonalData();
        LocalDbUtils.CopySqliteFileFromRawToDatabases(); // the first launch's copy; login() skips the guide
        BindPhoneActivity bind = click(data, R.id.rl_phone, BindPhoneActivity.class);
        tap(bind.findViewById(R.id.iv_country));
        Intent pick = shadowOf(bind).getNextStartedActivityForResult().intent;
        CountryCodeActivity countries = start(pick);
        ((EditText) countries.findViewById(R.id.et_search)).setText("英国");
        RecyclerView list = countries.findViewById(R.id.recyclerview);
        // Waits for exactly one listed country matching the search.
        waitFor("United Kingdom listed", () -> list.getChildCount() == 1);
        tap(list.getChildAt(0));
        // The picker returns result code 530, and the bind screen accepts the result only when it
        // is passed on with that code.
        assertEquals(530, shadowOf(countries).getResultCode());
        shadowOf(bind).receiveResult(pick, 530, shadowOf(countries).getResultIntent());
        assertEquals("44", ((TextView) bind.findViewById(R.id.tv_code)).getText().toString());

        // A tail that changes between runs keeps the number new to the server, e.g. a nanoTime
        // ending in 04321 gives 104321 and the phone "77009104321".
        String phone = "77009" + (System.nanoTime() % 100000 + 100000);
        type(bind, R.id.et_phone_num, phone);
        tap(bind.findViewById(R.id.tv_get_code));
        waitFor("SMS code sent", () -> server.lastCode(phone) != null);
        String sent = server.lastCode(phone), before = prefs().getPhone();
        // Picks a code that surely differs from the sent one: "1111" when "0000" was sent,
        // otherwise "0000".
        code(bind, R.id.security_code, sent.equals("0000") ? "1111" : "0000");
        tap(bind.findViewById(R.id.tv_confirm));
        waitFor("refused", () -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, prefs().getPhone());
        code(bind, R.id.security_code, sent);
        tap(bind.findViewById(R.id.tv_confirm));
        BindSuccessActivity done = start(waitForStart(bind, BindSuccessActivity.class));
        assertEquals(phone, prefs().getPhone());
        // The server now maps the country code plus the number to this user.
        assertEquals(prefs().getUserId(), post("checkUserIdForPhone", "userid=" + prefs().getUserId() + "&phone=44" + phone).getString("userid"));
        tap(done.findViewById(R.id.tv_confirm));
        // The success screen's confirm also closes the bind screen below it.
        assertTrue(bind.isFinishing());
    }

    @Test
    public void bindEmailRefusesAWrongCodeThenBinds() throws Exception {
        PersonalDataActivity data = openPersonalData();
        // Built from the user id, so each run's new user has an address of its own.
        String email = "u" + prefs().getUserId() + "@mail.test";
        BindEmailActivity bind = click(data, R.id.rl_email, BindEmailActivity.class);
        type(bind, R.id.et_email, email);
        tap(bind.findViewById(R.id.tv_get_code));
        waitFor("mail code sent", () -> server.lastCode(email) != null);
        String sent = server.lastCode(email);
        code(bind, R.id.code, sent.equals("0000") ? "1111" : "0000");
        tap(bind.findViewById(R.id.tv_confirm));
        waitFor("refused", () -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(email, prefs().getEmail());
        // A refused code starts no screen.
        assertEquals(null, shadowOf(bind).getNextStartedActivity());

        code(bind, R.id.code, sent);
        tap(bind.findViewById(R.id.tv_confirm));
        start(waitForStart(bind, BindSuccessActivity.class));
        assertEquals(email, prefs().getEmail());
        try (TestPeer other = new TestPeer()) {
            // Once bound, the address cannot get a code for another account.
            assertEquals("email already bound to another account", post("sendMailCode", "userid=" + other.userId + "&email=" + email).getString("msg"));
        }
    }

    @Test
    public void myQrCodeCarriesTheUserAndTheAvatarAndIsSavedAndScanned() throws Exception {
        PersonalDataActivity data = openPersonalData();
        String uid = prefs().getUserId();
        QRCodeActivity qr = click(data, R.id.rl_qrcode, QRCodeActivity.class);
        ImageView image = qr.findViewById(R.id.iv_qrcode);
        waitFor("QR code drawn", () -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Samples a point a little up and left of the centre, inside the area the avatar covers,
        // which is neither of the code's two colours.
        int logo = code.getPixel(code.getWidth() / 2 - code.getWidth() / 11, code.getHeight() / 2 - code.getHeight() / 11);
        assertTrue("avatar logo in the middle", logo != Color.BLACK && logo != Color.WHITE);
        AppLaunchTest.show("qrcode", qr);

        tap(qr.findViewById(R.id.tv_download));
        // Confirming the dialog saves the code as a JPEG into the camera folder.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/qrcode.jpg");
        // A one-element array lets the callback hand the decoded text out to the test.
        String[] text = new String[1];
        CodeUtils.analyzeBitmap(saved.getPath(), new CodeUtils.AnalyzeCallback() {
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                text[0] = result;
            }

            public void onAnalyzeFailed() {
            }
        });
        // The decoded text carries the user's nickname and id.
        assertEquals("http://lockMsg/code?type=user&nick=" + prefs().getNickname() + "&toip=127.0.0.1&userid=" + uid, text[0]);

        ScanQRCodeActivity scan = start(new Intent(app(), ScanQRCodeActivity.class));
        tap(scan.findViewById(R.id.tv_album));
        // Returns the saved file as the album result, with result code 35 and the path under
        // "url", the form the scan screen reads.
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, 35, new Intent().putExtra("url", saved.getPath()));
        Intent opened = shadowOf(scan).getNextStartedActivity();
        // The scan screen opens the next screen with the decoded user as a QRCodeBean.
        assertEquals(uid, ((QRCodeBean) opened.getParcelableExtra("result")).getUserid());
    }
}
