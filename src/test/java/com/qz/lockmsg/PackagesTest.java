/*
 * Tests the rate tables and the call packages, reusing `NumbersTest`'s helpers through a static
 * import. After the first login, the main screen opens `PackagesActivity` by itself. The test
 * checks its China price, picks the United States through a for-result country screen and follows
 * the month tile to the number list for that country's iso code. It then buys the first call
 * package from a credited balance. The second test shows that a balance equal to the price leads
 * to the top-up screen and buys nothing.
 */
package com.qz.lockmsg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.main.act.PackagesActivity;
import com.qz.lockmsg.ui.my.act.PackagesListActivity;
import com.qz.lockmsg.ui.number.act.ChoosePhoneActivity;
import com.qz.lockmsg.ui.setting.ui.VoucherCenterActivity;
import com.qz.lockmsg.ui.sms.act.CountryCodeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.qz.lockmsg.NumbersTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rate tables a user without numbers is shown, and call packages bought from the balance. */
public class PackagesTest extends AppTestBase {

    @Test
    public void rateTablesByCountryThenBuyACallPackage() throws Exception {
        MainActivity main = firstLogin();
        String uid = prefs().getUserId();
        // The main screen itself starts the rates screen after the first login, so the test waits
        // for that start instead of tapping anything.
        PackagesActivity rates = start(waitForStart(main, PackagesActivity.class));
        waitFor("China rates", () -> text(rates, R.id.tv_month_price).startsWith("10.00"));
        AppLaunchTest.show("rates", rates);
        tap(rates.findViewById(R.id.rl_country));
        // The country screen is started for a result. Its result is handed back to the rates
        // screen by hand through `receiveResult` below.
        Intent pick = shadowOf(rates).getNextStartedActivityForResult().intent;
        CountryCodeActivity countries = start(pick);
        RecyclerView list = countries.findViewById(R.id.recyclerview);
        int us = -1;
        // Scans every row and keeps the last row titled 美国. If none is found, `us` stays -1.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (text(row(list, i), R.id.title).equals("美国")) us = i;
        tap(row(list, us));
        shadowOf(rates).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("美国", text(rates, R.id.tv_name));
        tap(rates.findViewById(R.id.rl_month));
        Intent phones = waitForStart(rates, ChoosePhoneActivity.class);
        assertEquals("US", phones.getStringExtra("iso"));

        PackagesListActivity packages = start(menu(main, "call_package", PackagesListActivity.class));
        RecyclerView offers = packages.findViewById(R.id.recyclerView);
        waitFor("call packages", () -> offers.getAdapter().getItemCount() > 0);
        AppLaunchTest.show("call packages", packages);
        server.creditBalance(uid, 20);
        // Waits until the credited amount reaches the app's stored balance before the price is
        // read and the buy is tapped.
        waitFor("balance pushed", () -> "20.00".equals(prefs().getBalance()));
        // The first package costs 10, which the final balance of 10.00 (20 minus 10) confirms.
        assertEquals("首月费用$10.00", text(row(offers, 0), R.id.tv_amount));
        tap(row(offers, 0).findViewById(R.id.tv_amount));
        confirm();
        waitFor("bought", () -> "购买套餐成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView mine = packages.findViewById(R.id.rlv_my_package);
        waitFor("my packages", () -> mine.getAdapter().getItemCount() == 1);
        assertEquals("10.00", server.balance(uid));
    }

    @Test
    public void aBalanceNotAboveThePriceLeadsToTopUp() throws Exception {
        MainActivity main = firstLogin();
        String uid = prefs().getUserId();
        // The balance of 10 equals the first package's price of 10, so a balance equal to the
        // price is treated as too low.
        server.creditBalance(uid, 10);
        waitFor("balance pushed", () -> "10.00".equals(prefs().getBalance()));
        PackagesListActivity packages = start(menu(main, "call_package", PackagesListActivity.class));
        RecyclerView offers = packages.findViewById(R.id.recyclerView);
        waitFor("call packages", () -> offers.getAdapter().getItemCount() > 0);
        tap(row(offers, 0).findViewById(R.id.tv_amount));
        // The dialog's decor view is passed to `text` as a View, so its content text can be read.
        assertEquals("此账号余额不足，请前往充值", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        confirm();
        // Confirming the dialog opens the top-up screen. The balance stays at 10.00 and the
        // package list stays empty.
        waitForStart(packages, VoucherCenterActivity.class);
        assertEquals("10.00", server.balance(uid));
        assertTrue(((RecyclerView) packages.findViewById(R.id.rlv_my_package)).getAdapter().getItemCount() == 0);
    }
}
