/*
 * Drives recharge and real-name authentication through the app's own screens: the balance row on
 * the me tab opens the voucher center, which leads to the recharge screen or, through the cash
 * entry, to AuthActivity. Each test logs in, walks the screens with the static helpers at the
 * bottom, then checks both the text the screens show and the server's records of orders, balance
 * and uploaded files. get reads any page the flow hands out as UTF-8 text.
 */
package com.qz.lockmsg;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.ui.setting.ui.AuthActivity;
import com.qz.lockmsg.ui.setting.ui.VoucherActivity;
import com.qz.lockmsg.ui.setting.ui.VoucherCenterActivity;
import com.qz.lockmsg.ui.setting.ui.VoucherResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.qz.lockmsg.NumbersTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voucher center, recharge through the billing stand-in, result and balance, real-name auth. */
public class BalanceTest extends AppTestBase {

    /**
     * With no payment made, the first pay type still creates exactly one order and ends on a
     * failure result with the balance at 0.00. The second pay type instead opens a web page for
     * the same user, and the balance stays at 0.00.
     */
    @Test
    public void rechargeIsUnpaidSoTheResultIsFailureAndTheBalanceStays() throws Exception {
        MainActivity main = firstLogin();
        String uid = prefs().getUserId();
        VoucherActivity voucher = voucherScreen(main);
        RecyclerView amounts = voucher.findViewById(R.id.rcv_money);
        // Row 1 of the preset amounts fills the amount field, and the next line pins that value to
        // 10.
        tap(row(amounts, 1).findViewById(R.id.tv_amount));
        assertEquals("10", text(voucher, R.id.et_money));
        // Pay type 0 is the path that ends on VoucherResultActivity.
        tap(row(voucher.findViewById(R.id.rcv_pay_type), 0).findViewById(R.id.ll_select_icon));
        tap(voucher.findViewById(R.id.btn_pay));
        VoucherResultActivity result = start(waitForStart(voucher, VoucherResultActivity.class));
        // The result screen fills its balance label later, so the test polls until it reads 0.00
        // before checking the message beside it.
        waitFor("balance shown", () -> text(result, R.id.tv_balance).equals("余额：0.00"));
        assertEquals("充值失败", text(result, R.id.tv_voucher_msg));
        AppLaunchTest.show("recharge result", result);
        // The order counts even though it was never paid, and the server balance is unchanged.
        assertEquals(1, server.orders(uid).size());
        assertEquals("0.00", server.balance(uid));

        // Pay type 1 on the same screen starts a WebViewActivity, whose url extra must begin with
        // the pay page for this user id.
        tap(row(voucher.findViewById(R.id.rcv_pay_type), 1).findViewById(R.id.ll_select_icon));
        tap(voucher.findViewById(R.id.btn_pay));
        String url = waitForStart(voucher, WebViewActivity.class).getStringExtra("url");
        assertTrue(url, url.startsWith("http://127.0.0.1:8888/pay/?user_id=" + uid));
        // The page still reports that it is awaiting payment, which is why the balance below is
        // still 0.00.
        assertTrue(get(url).contains("Awaiting payment"));
        assertEquals("0.00", server.balance(uid));
    }

    /**
     * A typed amount replaces the preset rows. PayTask.setPaid(true) makes the pay call report
     * success, and the finally block resets it so later tests run unpaid.
     */
    @Test
    public void aPaidRechargeShowsSuccessAndTheNewBalance() throws Exception {
        MainActivity main = firstLogin();
        String uid = prefs().getUserId();
        VoucherActivity voucher = voucherScreen(main);
        ((EditText) voucher.findViewById(R.id.et_money)).setText("15");
        tap(row(voucher.findViewById(R.id.rcv_pay_type), 0).findViewById(R.id.ll_select_icon));
        PayTask.setPaid(true);
        try {
            tap(voucher.findViewById(R.id.btn_pay));
            Intent done = waitForStart(voucher, VoucherResultActivity.class);
            // The order is marked paid on the server before the result screen starts, so the
            // balance that screen loads already includes the 15.
            assertTrue(server.payOrder(server.orders(uid).get(0)));
            VoucherResultActivity result = start(done);
            waitFor("balance shown", () -> text(result, R.id.tv_balance).equals("余额：15.00"));
            assertEquals("充值成功", text(result, R.id.tv_voucher_msg));
        } finally {
            PayTask.setPaid(false);
        }
    }

    /**
     * With the amount field empty, pay only raises a toast asking for an amount: no order reaches
     * the server and no screen starts.
     */
    @Test
    public void anEmptyAmountOrdersNothing() throws Exception {
        MainActivity main = firstLogin();
        VoucherActivity voucher = voucherScreen(main);
        tap(row(voucher.findViewById(R.id.rcv_pay_type), 0).findViewById(R.id.ll_select_icon));
        tap(voucher.findViewById(R.id.btn_pay));
        assertEquals("请填写充值金额", ShadowToast.getTextOfLatestToast());
        assertTrue(server.orders(prefs().getUserId()).isEmpty());
        assertNull(shadowOf(voucher).getNextStartedActivity());
    }

    /**
     * Camera permission is granted before login so that the taps on the card views can start the
     * capture intent.
     */
    @Test
    public void realNameAuthBeforeWithdrawUploadsNameAndCardPhotos() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = firstLogin();
        String uid = prefs().getUserId();
        VoucherCenterActivity center = voucherCenter(main);
        tap(center.findViewById(R.id.tv_cash));
        confirm();
        AuthActivity auth = start(waitForStart(center, AuthActivity.class));
        ((EditText) auth.findViewById(R.id.et_name)).setText("Li Lei");
        ((EditText) auth.findViewById(R.id.et_id_number)).setText("110101199001011234");
        // Name and ID number alone are refused with a toast asking for photos of both sides of the
        // card.
        tap(auth.findViewById(R.id.tv_submit));
        assertEquals("请拍摄身份证正反面", ShadowToast.getTextOfLatestToast());
        // Each of iv_card_z and iv_card_f goes through the same steps. The tap starts a capture
        // for result, and the test writes four bytes to the file named by that intent's output URI
        // under the external image folder. It then returns RESULT_OK with that intent.
        for (int id : new int[]{R.id.iv_card_z, R.id.iv_card_f}) {
            tap(auth.findViewById(id));
            // The capture starts asynchronously, so the test polls until it is pending before
            // reading it.
            waitFor("camera", () -> shadowOf(auth).peekNextStartedActivityForResult() != null);
            Intent capture = shadowOf(auth).getNextStartedActivityForResult().intent;
            android.net.Uri uri = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            File photo = new File(new File(android.os.Environment.getExternalStorageDirectory(), "image"), uri.getLastPathSegment());
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
            shadowOf(auth).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        }
        tap(auth.findViewById(R.id.tv_submit));
        waitFor("submitted", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The uploaded _f file must be exactly 4 characters long, the same as the four bytes
        // written for it, which shows the photo file itself was sent.
        assertEquals(4, get("http://127.0.0.1:" + server.httpPort() + "/files/auth_" + uid + "_f.jpg").length());
    }

    static VoucherCenterActivity voucherCenter(MainActivity main) throws Exception {
        // The balance row on the me tab is the way into the voucher center.
        tap(meTab(main).findViewById(R.id.ll_balance));
        return start(waitForStart(main, VoucherCenterActivity.class));
    }

    static VoucherActivity voucherScreen(MainActivity main) throws Exception {
        VoucherCenterActivity center = voucherCenter(main);
        tap(center.findViewById(R.id.tv_voucher));
        VoucherActivity voucher = start(waitForStart(center, VoucherActivity.class));
        RecyclerView amounts = voucher.findViewById(R.id.rcv_money);
        // The tests tap rows by index, so this waits until the amount list has at least one row
        // and exactly two pay types are loaded.
        waitFor("amounts and pay types", () -> amounts.getAdapter().getItemCount() > 0
                && ((RecyclerView) voucher.findViewById(R.id.rcv_pay_type)).getAdapter().getItemCount() == 2);
        return voucher;
    }

    static String get(String url) throws Exception {
        // toASCIIString percent-encodes any non-ASCII characters before java.net.URL opens the
        // address.
        try (java.io.InputStream in = new java.net.URL(new java.net.URI(url).toASCIIString()).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
