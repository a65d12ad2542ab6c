/*
 * Shows the signed-in user's contact list, sorted by pinyin initial with a fixed header row first,
 * and lets contacts be hidden and shown again. loadContacts builds two lists from the local
 * database: the full list `contacts` and `visibleContacts`, which drops any user id in
 * `hiddenUserIds`. Long-pressing a contact toggles whether it is hidden. Three quick taps on the
 * hidden-toggle view open a PIN dialog, and confirming it shows the full list. The side bar jumps
 * the list to the first row for a letter, and a presenter callback to updateUI rebuilds both
 * lists.
 */
package com.qz.lockmsg.ui.main.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.maillist.AddressBookContract;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.model.bean.UpdateInfoBean;
import com.qz.lockmsg.model.http.response.PhoneRes;
import com.qz.lockmsg.presenter.maillist.AddressBookPresenter;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.friend.act.AddFriendListActivity;
import com.qz.lockmsg.ui.friend.act.FriendDataActivity;
import com.qz.lockmsg.ui.main.frag.adapter.SortAdapter;
import com.qz.lockmsg.util.KeyboardUtils;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.PinyinComparator;
import com.qz.lockmsg.util.PinyinUtils;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.PinDialog;
import com.qz.lockmsg.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressBookActivity extends BaseActivity<AddressBookPresenter>
        implements AddressBookContract.View, SideBar.OnTouchingLetterChangedListener, View.OnClickListener,
        SortAdapter.SortItemListener, PinDialog.OnClickListener {
    @BindView(R.id.rl_contacts)
    RecyclerView mRecyclerView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.tv_hidden)
    TextView mTvHidden;
    @BindView(R.id.tv_hidden_contacts)
    TextView mTvHiddenContacts;
    /**
     * The adapter is created once in initEventAndData. Later lists are passed to it through
     * updateData rather than by building a new adapter.
     */
    private SortAdapter sortAdapter;
    private PinyinComparator comparator;
    /**
     * Full contact list, sorted, with headerBean at index 0. loadContacts replaces this reference,
     * so the adapter's copy is only refreshed through updateData.
     */
    private List<SortBean> contacts = new ArrayList<>();
    /**
     * Same order as contacts, minus any bean whose user id is in hiddenUserIds. loadContacts and
     * resetHiddenList both keep headerBean at index 0.
     */
    private List<SortBean> visibleContacts = new ArrayList<>();
    private RealmChatDao contactDao;
    private LinearLayoutManager layoutManager;
    private SortBean headerBean;
    /**
     * User ids hidden by long-press, held in memory by this activity. loadContacts filters against
     * it.
     */
    private List<String> hiddenUserIds = new ArrayList<>();
    private PinDialog pinDialog;
    /**
     * Uptime in milliseconds of the last three taps on tv_hidden, oldest first. Each tap shifts
     * the array left and writes the new time at the end.
     */
    private final long[] clickTimestamps = new long[3];

    @Override
    public void getSaveResult(UpdateInfoBean saveRes) {
    }

    @Override
    public void getQueryResult(PhoneRes phoneRes) {
    }

    private void loadFriendsList() {
        // The friend list is only requested from the presenter when the stored binlog value is 0.
        if (LockMsgApp.getAppComponent().getPrefsStore().getBinlog() == 0)
            mPresenter.getFriendsList("0");
    }

    /**
     * 通讯录列表
     */
    private void loadContacts() {
        // Both lists are cleared first, so a reload never keeps stale rows or a second header.
        contacts.clear();
        visibleContacts.clear();
        String userId = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        List<SortBean> beans = contactDao.getSortList(userId);
        LogUtils.d("数据库=", beans.toString());
        if (!Utils.listIsEmpty(beans)) {
            // filledData returns fresh beans that carry a sort letter, and the comparator then
            // orders them. An empty database result skips both steps and leaves only the header.
            contacts = filledData(beans);
            Collections.sort(contacts, comparator);
        }
        // The header is inserted after sorting, so the comparator never moves it out of first
        // place.
        contacts.add(0, headerBean);
        for (int i = 0; i < contacts.size(); i++) {
            String userid = contacts.get(i).getUserid();
            // Each id is looked up in hiddenUserIds with a list contains check, so one pass over n
            // contacts costs n times the number of hidden ids.
            if (!hiddenUserIds.contains(userid)) {
                visibleContacts.add(contacts.get(i));
            }
        }
    }

    private void refreshList() {
        sortAdapter.updateData(contacts, true);
    }

    /**
     * 为列表填充数据
     */
    private List<SortBean> filledData(List<SortBean> beans) {
        // Copies name, toip and userid into new beans, gives each a random color, and derives the
        // section letter from the first pinyin character.
        List<SortBean> sortBeans = new ArrayList<>();

        for (int i = 0; i < beans.size(); i++) {
            SortBean sortModel = new SortBean();
            String name = beans.get(i).getName();
            sortModel.setName(name);
            sortModel.setToip(beans.get(i).getToip());
            sortModel.setUserid(beans.get(i).getUserid());
            sortModel.setColor(Utils.getRandomColor());
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(name);
            // An empty pinyin becomes "#". Otherwise the first character is upper-cased, so pinyin
            // "li" gives "L".
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }

            sortBeans.add(sortModel);
        }
        return sortBeans;

    }

    @Override
    public void agree(boolean isSuccess) {
    }

    @Override
    public void getMyNumResult(PhoneRes myNumRes) {
    }

    @Override
    public void getUpdatePrivacyResult(ResponseBean responseBean, String privacy, String address_book) {
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initEventAndData() {
        mTvHidden.setOnClickListener(this);
        mTvHiddenContacts.setOnClickListener(this);
        comparator = new PinyinComparator();
        sideBar.setOnTouchingLetterChangedListener(this);
        sideBar.setTextView(dialog);
        contactDao = LockMsgApp.getAppComponent().getChatDao();
        // Header row bean that every list built here puts at index 0.
        headerBean = new SortBean(1);
        // Puts the header into the empty list, so the adapter starts with at least the header row
        // before any data loads.
        if (contacts.size() == 0) {
            contacts.add(0, headerBean);
        }
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        sortAdapter = new SortAdapter(this, contacts, false);
        sortAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(sortAdapter);
        LogUtils.d("", hiddenUserIds.toString());
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectAddressBookActivity(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_address_book;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_new_friend:
                LockMsgApp.getAppComponent().getPrefsStore().setTabIndex(0);
                startActivity(new Intent(AddressBookActivity.this, AddFriendListActivity.class));
                break;
            case R.id.tv_hidden:
                // 2秒内连续点击三次才弹出PIN输入框
                System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
                clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
                if (clickTimestamps[0] >= (SystemClock.uptimeMillis() - 2000L)) {
                    // The dialog is built once and reused. The listener is set again on every
                    // show.
                    if (pinDialog == null)
                        pinDialog = new PinDialog(this);
                    pinDialog.setOnClickListener(this);
                    pinDialog.show();
                }
                break;
            case R.id.tv_hidden_contacts:
                // Swaps the two toggle views back and shows visibleContacts again, re-sorted.
                mTvHiddenContacts.setVisibility(View.GONE);
                mTvHidden.setVisibility(View.VISIBLE);
                resetHiddenList();
                break;
            case R.id.rl_title_scan:
                startActivity(new Intent(this, PubListActivity.class));
                break;
        }
    }


    @Override
    public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        int position = sortAdapter.getPositionForLetter(s.charAt(0));
        // -1 means no row starts with that letter, so the list does not move.
        if (position != -1) {
            // Scrolls to one row past the adapter's reported position, with that row aligned to
            // the top.
            layoutManager.scrollToPositionWithOffset(position + 1, 0);
        }
    }

    @Override
    public void updateStatus(String tab) {
        if (tab.equals("tab_mail")) {
            loadFriendsList();
        }
    }

    @Override
    public void updateUI() {
        LogUtils.d("更新联系人", "---------------------------");
        // Rebuilds both lists from the database and then shows only the visible ones.
        loadContacts();
        sortAdapter.updateData(visibleContacts, false);
    }

    @Override
    public void onItemSelect(View view, int position, SortBean userBean) {
        Intent intent = new Intent(this, FriendDataActivity.class);
        String userid = userBean.getUserid();
        String toip = userBean.getToip();
        intent.putExtra("userid", userid);
        intent.putExtra("toip", toip);
        startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int position, SortBean userBean) {
    }

    @Override
    public void onItemDelete(View view, int position, SortBean userBean) {
    }

    @Override
    public void onItemLongClick(View view, int position, SortBean userBean) {
        String userid = userBean.getUserid();
        // Toggles the contact. Un-hiding appends the bean to the end of visibleContacts, which
        // stays out of order until resetHiddenList sorts it.
        if (hiddenUserIds.contains(userid)) {
            hiddenUserIds.remove(userid);
            visibleContacts.add(userBean);
        } else {
            hiddenUserIds.add(userid);
            visibleContacts.remove(userBean);
        }
        LogUtils.d("", hiddenUserIds.toString());
        // refreshList shows the full contacts list, so the toggle only shows up once
        // visibleContacts is displayed again by resetHiddenList or updateUI.
        refreshList();
    }

    @Override
    public void onNegative(View view) {
        KeyboardUtils.hideKeyboard(view);
    }

    @Override
    public void onPositive(View view, String pin) {
        KeyboardUtils.hideKeyboard(view);
        // Any non-empty PIN swaps the toggle views and shows the full list. An empty PIN only
        // hides the keyboard.
        if (!TextUtils.isEmpty(pin)) {
            mTvHidden.setVisibility(View.GONE);
            mTvHiddenContacts.setVisibility(View.VISIBLE);
            refreshList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFriendsList();
    }

    private void resetHiddenList() {
        // Precondition: visibleContacts is non-empty with the header at index 0. An empty list
        // makes remove(0) throw IndexOutOfBoundsException. The header is taken out, the rest are
        // sorted, and the header is put back first.
        visibleContacts.remove(0);
        Collections.sort(visibleContacts, comparator);
        visibleContacts.add(0, headerBean);
        sortAdapter.updateData(visibleContacts, false);
    }

    @Override
    public void onItemMore(View view, int position, SortBean userBean) {
        Intent intent = new Intent(this, ChatActivity.class);
        String userid = userBean.getUserid();
        String name = userBean.getName();
        String toip = userBean.getToip();
        intent.putExtra("targetid", userid);
        intent.putExtra("nick", name);
        intent.putExtra("toip", toip);
        startActivity(intent);
    }
}
