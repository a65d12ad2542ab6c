/*
 * Drives the virtual number ("small number") flows against the test server, starting from a first
 * login and the "trumpet" entry of the "me" tab menu. `ApplyNumberActivity` lists tiles that lead
 * to searches by country (0), function (1), rate (2) and city (3). Buying, renewing and deleting
 * are checked against the server balance and the stored small-number count. The static helpers
 * (`firstLogin`, `menu`, `row`, `text`, `confirm`, `prefs`) are shared with `PackagesTest` through
 * a static import. `row` scrolls or lays out a list until the wanted row can be tapped.
 */
package com.qz.lockmsg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.model.http.response.MyMenuListRes;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.ui.GuideActivity;
import com.qz.lockmsg.ui.SplashActivity;
import com.qz.lockmsg.ui.login.act.LoginActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.number.act.ApplyNumberActivity;
import com.qz.lockmsg.ui.number.act.ChooseCityActivity;
import com.qz.lockmsg.ui.number.act.ChooseFunctionActivity;
import com.qz.lockmsg.ui.number.act.ChoosePhoneActivity;
import com.qz.lockmsg.ui.number.act.ChooseRateActivity;
import com.qz.lockmsg.ui.sms.act.CountryCodeActivity;
import com.qz.lockmsg.util.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Numbers by country, function, rate or city; buy from the balance; my numbers. */
public class NumbersTest extends AppTestBase {

    /**
     * Walks the country list in order until a country offers numbers. It then buys the first
     * offered number and expects the balance to drop by the sum of the first two fee rows.
     */
    @Test
    public void buyANumberByCountryPaidFromTheBalance() throws Exception {
        MainActivity main = firstLogin();
        String uid = prefs().getUserId(), count = prefs().getSmallNum();
        ApplyNumberActivity apply = start(menu(main, "trumpet", ApplyNumberActivity.class));
        tap(row(apply.findViewById(R.id.recyclerView), 0));
        CountryCodeActivity countries = start(waitForStart(apply, CountryCodeActivity.class));
        RecyclerView list = countries.findViewById(R.id.recyclerview);
        waitFor("countries", () -> list.getAdapter().getItemCount() > 0);
        ChoosePhoneActivity phones = null;
        // The loop ends only once a country's list has rows. When a country shows the fixed tip
        // text instead, the next row is tried.
        for (int i = 0; phones == null; i++) {
            tap(row(list, i));
            ChoosePhoneActivity shown = start(waitForStart(countries, ChoosePhoneActivity.class));
            waitFor("numbers", () -> text(shown, R.id.tv_tip).equals("当前国家没有小号")
                    || ((RecyclerView) shown.findViewById(R.id.linearLayout)).getAdapter().getItemCount() > 0);
            if (((RecyclerView) shown.findViewById(R.id.linearLayout)).getAdapter().getItemCount() > 0) phones = shown;
        }
        RecyclerView numbers = phones.findViewById(R.id.linearLayout);
        AppLaunchTest.show("numbers", phones);
        View first = row(numbers, 0);
        RecyclerView fees = first.findViewById(R.id.number_rate_list);
        String number = text(first, R.id.item_number);
        // The price is the sum of the first two fee values. For example, with fees of 5 and 3, the
        // balance after buying from 20 must be 12.
        double price = Double.parseDouble(text(row(fees, 0), R.id.tv_value)) + Double.parseDouble(text(row(fees, 1), R.id.tv_value));
        // The balance is credited only after the price has been read and before buying.
        server.creditBalance(uid, 20);
        tap(first.findViewById(R.id.text_buy));
        confirm();
        // After the purchase, a second `ChoosePhoneActivity` opens that lists the numbers the user
        // owns.
        ChoosePhoneActivity mine = start(waitForStart(phones, ChoosePhoneActivity.class));
        RecyclerView owned = mine.findViewById(R.id.linearLayout);
        waitFor("my numbers", () -> owned.getAdapter().getItemCount() == 1);
        assertEquals(number, text(row(owned, 0), R.id.item_number));
        assertEquals(20 - price, Double.parseDouble(server.balance(uid)), 0.001);
        // The stored small-number count goes up by one on purchase and returns to its first value
        // once the number is deleted.
        assertEquals(Integer.parseInt(count) + 1, Integer.parseInt(prefs().getSmallNum()));

        forward(owned, "13900139000");
        tap(row(owned, 0).findViewById(R.id.text_delete));
        confirm();
        waitFor("number deleted", () -> owned.getAdapter().getItemCount() == 0);
        assertEquals(count, prefs().getSmallNum());
    }

    @Test
    public void chinaNumberByCityThenRenewForwardAndDelete() throws Exception {
        MainActivity main = firstLogin();
        String uid = prefs().getUserId(), count = prefs().getSmallNum();
        // The amounts show that a city number costs 10: buying takes the balance from 30 to 20.00,
        // and renewing takes it from 20 to 10.00.
        server.creditBalance(uid, 30);
        ChoosePhoneActivity mine = buyInCity(main, "广州市");
        RecyclerView owned = mine.findViewById(R.id.linearLayout);
        waitFor("my numbers", () -> owned.getAdapter().getItemCount() == 1);
        AppLaunchTest.show("my numbers", mine);
        assertEquals("20.00", server.balance(uid));
        assertEquals(Integer.parseInt(count) + 1, Integer.parseInt(prefs().getSmallNum()));

        tap(row(owned, 0).findViewById(R.id.text_renew));
        confirm();
        waitFor("renewed", () -> "10.00".equals(server.balance(uid)));

        forward(owned, "13800138000");
        tap(row(owned, 0).findViewById(R.id.text_delete));
        confirm();
        waitFor("number released", () -> owned.getAdapter().getItemCount() == 0);
        assertEquals(count, prefs().getSmallNum());
    }

    @Test
    public void countriesByFunctionAndByRate() throws Exception {
        MainActivity main = firstLogin();
        ApplyNumberActivity apply = start(menu(main, "trumpet", ApplyNumberActivity.class));
        // Tile 1 searches by function. Row 2 of the function list is sent as type "fax".
        tap(row(apply.findViewById(R.id.recyclerView), 1));
        ChooseFunctionActivity function = start(waitForStart(apply, ChooseFunctionActivity.class));
        tap(row(function.findViewById(R.id.recyclerView), 2));
        tap(function.findViewById(R.id.btn_search));
        Intent byFunction = waitForStart(function, CountryCodeActivity.class);
        assertEquals("fax", byFunction.getStringExtra("type"));
        RecyclerView faxCountries = start(byFunction).findViewById(R.id.recyclerview);
        waitFor("countries with fax numbers", () -> faxCountries.getAdapter().getItemCount() > 0);

        tap(row(apply.findViewById(R.id.recyclerView), 2));
        ChooseRateActivity rate = start(waitForStart(apply, ChooseRateActivity.class));
        // On the rate screen, the second option of row 2 and the option labelled 降序 in row 3
        // arrive in the intent as sms "0" and voiceRate "desc".
        tap(row(rate.findViewById(R.id.linearLayout), 2).findViewById(R.id.second_option_layout));
        tap(ChatTestBase.find(row(rate.findViewById(R.id.linearLayout), 3), "降序"));
        tap(rate.findViewById(R.id.btn_search));
        Intent byRate = waitForStart(rate, CountryCodeActivity.class);
        assertEquals("0", byRate.getStringExtra("sms"));
        assertEquals("desc", byRate.getStringExtra("voiceRate"));
        RecyclerView rated = start(byRate).findViewById(R.id.recyclerview);
        waitFor("countries by rate", () -> rated.getAdapter().getItemCount() > 0);
    }

    @Test
    public void tooLowABalanceBuysNothing() throws Exception {
        // No balance is credited here, so the server balance stays at 0.00. The buy is refused
        // with a toast and no screen is started.
        MainActivity main = firstLogin();
        String uid = prefs().getUserId();
        ChoosePhoneActivity phones = (ChoosePhoneActivity) cityNumbers(main, "广州市");
        RecyclerView list = phones.findViewById(R.id.linearLayout);
        waitFor("numbers for sale", () -> list.getAdapter().getItemCount() > 0);
        tap(row(list, 0).findViewById(R.id.text_buy));
        confirm();
        waitFor("refused", () -> "insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.00", server.balance(uid));
        assertNull(shadowOf(phones).getNextStartedActivity());
    }

    @Test
    public void aSoldOutCityOffersNothingToBuy() throws Exception {
        // A peer first buys 50 numbers in the city through the server's generalInterface call.
        // Each response must contain 000000. The posted city name has no 市 suffix, while the wheel
        // value picked later has it.
        try (TestPeer peer = new TestPeer()) {
            server.creditBalance(peer.userId, 1000);
            for (int i = 0; i < 50; i++) {
                String res = post("generalInterface", "userid=" + peer.userId + "&port_val=buyAxnNumber&city=" + URLEncoder.encode("珠海", "UTF-8")).toString();
                assertTrue(res, res.contains("000000"));
            }
        }
        MainActivity main = firstLogin();
        server.creditBalance(prefs().getUserId(), 30);
        ChoosePhoneActivity phones = (ChoosePhoneActivity) cityNumbers(main, "珠海市");
        RecyclerView list = phones.findViewById(R.id.linearLayout);
        waitFor("city offer", () -> list.getAdapter().getItemCount() > 0);
        // The first row of a sold-out city shows the remaining-count text in place of a number.
        assertEquals("剩余小号0个", text(row(list, 0), R.id.item_number));
        Dialog before = ShadowDialog.getLatestDialog();
        tap(row(list, 0).findViewById(R.id.text_buy));
        assertEquals("暂无可以购买的小号", ShadowToast.getTextOfLatestToast());
        // The same latest dialog before and after the tap shows that no confirm dialog was opened.
        // The unchanged 30.00 balance shows that nothing was charged.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("30.00", server.balance(prefs().getUserId()));
    }

    /** Sets call forwarding of the first owned number to that phone, with the code the server sent. */
    static void forward(RecyclerView owned, String phone) throws Exception {
        // Uses only the first row. The code is read from the server once it has recorded one for
        // that phone, and the row's status must then end with ")" plus the phone.
        tap(row(owned, 0).findViewById(R.id.text_phone_dialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone_num)).setText(phone);
        tap(dialog.findViewById(R.id.tv_get_code));
        waitFor("code sent", () -> server.lastCode(phone) != null);
        ((EditText) dialog.findViewById(R.id.et_code)).setText(server.lastCode(phone));
        tap(dialog.findViewById(R.id.tv_confirm));
        waitFor("forwarding shown", () -> text(row(owned, 0), R.id.text_status).endsWith(")" + phone));
        assertFalse(dialog.isShowing());
    }

    /** From the numbers menu, the city tile, picks the city in the wheel and searches; returns the offer screen. */
    static Activity cityNumbers(MainActivity main, String city) throws Exception {
        ApplyNumberActivity apply = start(menu(main, "trumpet", ApplyNumberActivity.class));
        // Tile 3 searches by city. The city name view opens a wheel in an alert dialog.
        tap(row(apply.findViewById(R.id.recyclerView), 3));
        ChooseCityActivity choose = start(waitForStart(apply, ChooseCityActivity.class));
        tap(choose.findViewById(R.id.tv_city_name));
        AlertDialog wheel = ShadowAlertDialog.getLatestAlertDialog();
        pickCity(wheel, city);
        tap(wheel.getButton(AlertDialog.BUTTON_POSITIVE));
        // Idles the main looper so that work posted by the positive button has run before the
        // chosen city is read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(city, text(choose, R.id.tv_city_name));
        tap(choose.findViewById(R.id.tv_search));
        return start(waitForStart(choose, ChoosePhoneActivity.class));
    }

    /**
     * Buys the first number offered in that city and returns the owned-numbers screen that opens
     * after the confirm. The caller must credit the balance beforehand, as
     * `tooLowABalanceBuysNothing` shows by not doing so.
     */
    static ChoosePhoneActivity buyInCity(MainActivity main, String city) throws Exception {
        ChoosePhoneActivity offer = (ChoosePhoneActivity) cityNumbers(main, city);
        RecyclerView list = offer.findViewById(R.id.linearLayout);
        waitFor("city offer", () -> list.getAdapter().getItemCount() > 0);
        tap(row(list, 0).findViewById(R.id.text_buy));
        confirm();
        return start(waitForStart(offer, ChoosePhoneActivity.class));
    }

    static SharedPrefsStore prefs() {
        return LockMsgApp.getAppComponent().getPrefsStore();
    }

    /**
     * Accepts either an Activity or a View as the place to search. Any other type fails on the
     * cast.
     */
    static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Confirms the latest dialog (its tv_confirm button). */
    static void confirm() {
        // Idles the main looper after the tap so that work posted by the dialog's confirm handler
        // has run before the caller checks anything.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects the dialog's number pickers in depth-first order and sets the second one to the
     * city's index among its displayed values, so the city must be one of those values.
     */
    private static void pickCity(AlertDialog wheel, String city) {
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(wheel.getWindow().getDecorView(), wheels);
        NumberPicker cities = wheels.get(1);
        cities.setValue(Arrays.asList(cities.getDisplayedValues()).indexOf(city));
    }

    /**
     * Recurses through child views in index order, which fixes the order of the pickers in `out`.
     */
    private static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
    }

    /** First start of a new device (a new user): splash, the guide (which fetches the default scene lists), login; returns the main screen. */
    static MainActivity firstLogin() throws Exception {
        FileUtils.saveFile("", Constants.PATH_UNIQUE_CODE, "key_unique_code");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        GuideActivity guide = start(waitForStart(splash, GuideActivity.class));
        // Waits until the stored menu list contains "trumpet", the class that `menu` looks up to
        // open the numbers screens.
        waitFor("scenes", () -> LockMsgApp.getAppComponent().getPrefsStore().getMyMenuList().contains("trumpet"));
        startFromGuide(guide);
        LoginActivity login = start(waitForStart(guide, LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_ip)).setText("127.0.0.1");
        tap(login.findViewById(R.id.btn_login));
        return start(waitForStart(login, MainActivity.class));
    }

    /** Switches to the "me" tab; returns its view. */
    static View meTab(MainActivity main) throws Exception {
        tab(main, "我的");
        // Waits for `tv_balance` to appear before returning, since the tab's view may not exist
        // right after switching tabs.
        waitFor("me tab", () -> main.findViewById(R.id.tv_balance) != null);
        return main.findViewById(R.id.tv_balance).getRootView();
    }

    /** Opens the "me" tab's menu entry of that class and returns the screen it starts. */
    static Intent menu(MainActivity main, String cls, Class<? extends Activity> screen) throws Exception {
        List<MyMenuListRes> menu = AppCache.getInstance().getMyMenuList();
        RecyclerView rv = meTab(main).findViewById(R.id.recyclerView);
        int pos = -1;
        // The position is the index in the cached menu list whose Android class matches. The last
        // match wins, and the list row is assumed to sit at that same position.
        for (int i = 0; i < menu.size(); i++) if (cls.equals(menu.get(i).getAndroid_class())) pos = i;
        assertTrue(cls + " in the menu", pos >= 0);
        tap(row(rv, pos));
        return waitForStart(main, screen);
    }

    /**
     * The row view at that adapter position. A list on the screen is scrolled to the row first, as a user would, and
     * the row is the one it shows; a list not on the screen is laid out on its own.
     */
    static View row(RecyclerView rv, int pos) throws Exception {
        // A row already whole on the screen is returned at once. Otherwise the wait below retries
        // until one can be found.
        View shown = shownRow(rv, pos);
        if (shown != null) return shown;
        waitFor("row " + pos, () -> {
            if (rv.isShown() && rv.getHeight() > 0) {
                if (shownRow(rv, pos) != null) return true;
                if (pos < rv.getAdapter().getItemCount()) rv.scrollToPosition(pos);
                return false;
            }
            // A list that is not on the screen is measured 1080 wide and at most 20000 high, then
            // laid out with a height of at least 1, so that rows within that height get view
            // holders.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 1));
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        // An on-screen list returns the row that `shownRow` accepts. An off-screen list returns
        // the bound item view.
        return rv.isShown() && rv.getHeight() > 0 ? shownRow(rv, pos) : rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The row at that position if the list on the screen shows it whole (or fills the list), else null. */
    private static View shownRow(RecyclerView rv, int pos) {
        // No row is returned while a layout is pending, so positions and bounds are current.
        RecyclerView.ViewHolder h = rv.isShown() && rv.getHeight() > 0 && !rv.isLayoutRequested() ? rv.findViewHolderForAdapterPosition(pos) : null;
        if (h == null) return null;
        View v = h.itemView;
        // A row counts as whole if it lies fully inside the list or covers the list's full height.
        // For example, in an 800-high list, a row from 700 to 900 fails both checks, so `row`
        // scrolls to it.
        boolean whole = v.getTop() >= 0 && v.getBottom() <= rv.getHeight() || v.getTop() <= 0 && v.getBottom() >= rv.getHeight();
        return whole ? v : null;
    }
}
