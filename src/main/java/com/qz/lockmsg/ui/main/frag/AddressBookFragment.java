/*
 * Shows the user's friends as a letter-indexed contact list in which entries marked private can be
 * opened only after PIN entry, and starts a number lookup that can lead to an audio call. The
 * contact list is read from the local chat database by reloadContacts, rebuilt into SortBeans with
 * pinyin index letters, sorted, and prefixed with a fixed header row. syncFriendList asks the
 * presenter for a server fetch when the stored binlog differs from the cached one, and the
 * presenter answers through the View callbacks. The shared showHidden flag gates every item action
 * and is reset whenever the fragment is hidden or resumed.
 */
package com.qz.lockmsg.ui.main.frag;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseFragment;
import com.qz.lockmsg.base.contract.maillist.AddressBookContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.model.bean.PhoneBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.model.bean.UpdateInfoBean;
import com.qz.lockmsg.model.bean.UserPhoneBean;
import com.qz.lockmsg.model.http.response.PhoneRes;
import com.qz.lockmsg.presenter.maillist.AddressBookPresenter;
import com.qz.lockmsg.ui.chat.act.AudioChatActivity;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.friend.act.FriendDataActivity;
import com.qz.lockmsg.ui.main.frag.adapter.SortAdapter;
import com.qz.lockmsg.ui.setting.ui.VoucherCenterActivity;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.PinyinComparator;
import com.qz.lockmsg.util.PinyinUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.PinCodeDialog;
import com.qz.lockmsg.widget.SideBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressBookFragment extends BaseFragment<AddressBookPresenter> implements AddressBookContract.View, SideBar.OnTouchingLetterChangedListener, View.OnClickListener, SortAdapter.SortItemListener {

    @BindView(R.id.rv_mail_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.tv_hidden)
    TextView mTvHidden;

    @BindView(R.id.tv_hidden_contacts)
    TextView mTvHiddenContacts;

    @BindView(R.id.iv_hidden_contacts_switch)
    ImageView mIvSwithc;

    /**
     * Orders SortBeans after buildSortList has assigned their index letters.
     */
    private PinyinComparator pinyinComparator;

    SortAdapter adapter;

    /**
     * Pinned at index 0 on every reload, so the list is never empty and a size of 1 means there
     * are no contacts.
     */
    private SortBean headerBean;

    List<SortBean> sortBeans = new ArrayList<>();

    /**
     * Checked on resume and when the fragment is shown again.
     */
    private boolean needsRefresh = true;

    /**
     * True only after PIN entry; while false, items whose private_val is "yes" ignore clicks.
     */
    boolean showHidden = false;

    /**
     * Written to the prefs store as the PIN only when getSaveResult gets errcode "0".
     */
    String pinCode;
    private String phone;
    private String code;
    private String callPrefix;
    private String xType;
    private String nick;
    private String iso;
    private String friendId;
    private String friendIp;
    /**
     * Call-target fields: filled by onItemDelete and getMyNumResult, then read by saveUserPhone
     * and startAudioChat.
     */
    private int clickedPosition;

    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_book;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initEventAndData() {
        mTvHidden.setOnClickListener(this);
        mTvHiddenContacts.setOnClickListener(this);

        pinyinComparator = new PinyinComparator();
        sideBar.setOnTouchingLetterChangedListener(this);
        sideBar.setTextView(dialog);
        headerBean = new SortBean(1);
        // Guards against adding a second header if the view is rebuilt while this field list still
        // holds its items.
        if (sortBeans.size() == 0) {
            sortBeans.add(0, headerBean);
        }

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new SortAdapter(getContext(), sortBeans, false, true);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // Fills the list from the local database first, before any server sync.
        reloadContacts(false);
        refreshHiddenState();

    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectAddressBookFragment(this);
    }

    @Override
    public void onTouchingLetterChanged(String s) {

        // The adapter returns -1 when no row starts with that letter, so the list only scrolls
        // when a section exists.
        int position = adapter.getPositionForLetter(s.charAt(0));
        if (position != -1) {
            // Offset 0 puts the first row of the section at the top of the list.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }

    }

    @Override
    public void updateStatus(String tab) {
        // Only the "tab_mail" tab triggers a sync.
        if (!TextUtils.isEmpty(tab) && tab.equals("tab_mail")) {
            syncFriendList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding the fragment locks private contacts again, so returning to it needs a new PIN
            // entry.
            showHidden = false;
            refreshHiddenState();
        }
        if (needsRefresh && !hidden) {
            syncFriendList();
        }
    }

    private Handler handler = new Handler();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hidden:
                // With no PIN stored yet, the PIN dialog opens only after a quick triple click, so
                // it can be used to set a first PIN.
                if (TextUtils.isEmpty(LockMsgApp.getAppComponent().getPrefsStore().getPin())) {
                    // 记录最近三次点击时间
                    System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                    clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                    // 2秒内连续点击三次才弹出PIN码对话框
                    if (clickTimes[0] >= (SystemClock.uptimeMillis() - (2000))) {
                        PinCodeDialog dialog = new PinCodeDialog(getContext());
                        dialog.setOnClickListener(pinCodeListener);
                        dialog.show();
                    }
                } else {
                    // A second tap while private contacts are shown hides them again without
                    // asking for the PIN.
                    if (showHidden) {
                        showHidden = false;
                        refreshHiddenState();
                    } else {
                        final PinCodeDialog dialog = new PinCodeDialog(getContext());
                        dialog.setOnClickListener(pinCodeListener);
                        dialog.show();
                        mIvSwithc.setImageResource(R.mipmap.icon_default_locked);
                        // Closes the dialog after 5000 ms if it is still open and shows a timeout
                        // toast, so the PIN must be entered within five seconds.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                    ToastUtil.show("验证超时,请重试");
                                }
                            }
                        }, 5000);
                    }
                }

                break;
        }

    }

    /**
     * Stays all zero until the first clicks, so the first two taps rarely pass the two-second
     * check.
     */
    private final long[] clickTimes = new long[3];

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment always starts with private contacts hidden.
        showHidden = false;
        refreshHiddenState();
        if (needsRefresh) syncFriendList();
    }

    /**
     * Chooses between a server fetch and a local reload by comparing the binlog stored in prefs
     * with the one in AppCache.
     */
    private void syncFriendList() {
        int binlog = LockMsgApp.getAppComponent().getPrefsStore().getBinlog();
        int tempBinlog = AppCache.getInstance().getTempBinlog();
        LogUtils.d("", "binlog=" + binlog + " tempBinlog=" + tempBinlog);
        // Example: binlog 0 requests "0"; binlog 7 against cached 5 requests "7"; 7 against 7 with
        // only the header row requests "0"; 7 against 7 with contacts reloads the database.
        if (binlog == 0) {
            mPresenter.getFriendsList(binlog + "");
        } else if (binlog != tempBinlog) {
            mPresenter.getFriendsList(binlog + "");
        } else if (sortBeans.size() == 1) {
            mPresenter.getFriendsList("0");
        } else {
            reloadContacts(false);
        }
    }

    @Override
    public void updateUI() {
        reloadContacts(false);
    }

    @Override
    public void onItemSelect(View view, int viewType, SortBean bean) {
        // Shown private contacts and non-private contacts can be opened; private ones are ignored
        // while locked.
        if (showHidden || (!showHidden && !"yes".equals(bean.getPrivate_val()))) {
            Intent intent = new Intent(getContext(), FriendDataActivity.class);
            intent.putExtra("userid", bean.getUserid());
            intent.putExtra("toip", bean.getToip());
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(View view, int viewType, SortBean bean) {
        String private_val = bean.getPrivate_val();
        if (showHidden || (!showHidden && !"yes".equals(private_val))) {
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("targetid", bean.getUserid());
            intent.putExtra("nick", bean.getName());
            intent.putExtra("toip", bean.getToip());
            startActivity(intent);
        }
    }

    @Override
    public void onItemMore(View view, int viewType, SortBean bean) {
        if (showHidden || (!showHidden && !"yes".equals(bean.getPrivate_val()))) {
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("targetid", bean.getUserid());
            intent.putExtra("nick", bean.getName());
            intent.putExtra("toip", bean.getToip());
            startActivity(intent);
        }
    }

    @Override
    public void onItemDelete(View view, int position, SortBean bean) {
        nick = bean.getName();
        friendId = bean.getUserid();
        friendIp = bean.getToip();
        clickedPosition = position;
        if (showHidden || !showHidden && !"yes".equals(bean.getPrivate_val())) {
            mPresenter.queryNum(bean.getUserid(), bean.getToip());
        }
    }

    private List<PhoneBean> myNumbers = new ArrayList<>();
    private List<PhoneBean> friendNumbers = new ArrayList<>();
    /**
     * Country code for the caller number; startAudioChat picks from myNumbers with it, and it
     * defaults to "CN".
     */
    private String callerIso = "CN";

    @Override
    public void getMyNumResult(PhoneRes mNumRes) {
        if ("000000".equals(mNumRes.getCode())) {
            myNumbers = mNumRes.getData();
            callPrefix = null;
            boolean isForeignPhone = false;
            boolean isChinaPhone = false;

            // Records whether the friend has any "CN" number and any other number; both flags can
            // be true.
            if (!Utils.listIsEmpty(friendNumbers)) {
                for (PhoneBean phoneBean : friendNumbers) {
                    if ("CN".equals(phoneBean.getIso())) {
                        isChinaPhone = true;
                    } else {
                        isForeignPhone = true;
                    }
                }
            }
            String balance = LockMsgApp.getAppComponent().getPrefsStore().getBalance();
            // A missing balance counts as zero, which opens the top-up screen instead of a call.
            if (TextUtils.isEmpty(balance)) {
                balance = "0.0";
            }
            double d_balance = Double.valueOf(balance);
            if (d_balance > 0) {
                if (!Utils.listIsEmpty(myNumbers)) {
                    boolean myIsChinaPhone = false;
                    boolean myIsForeignPhone = false;
                    for (PhoneBean phoneBean : myNumbers) {
                        if ("CN".equals(phoneBean.getIso())) {
                            myIsChinaPhone = true;
                        } else {
                            myIsForeignPhone = true;
                        }
                    }
                    // When both sides have foreign numbers, callerIso becomes the iso of the last
                    // non-CN friend number.
                    if (isForeignPhone && myIsForeignPhone) {
                        callPrefix = "91";
                        if (!Utils.listIsEmpty(friendNumbers)) {
                            for (PhoneBean phoneBean : friendNumbers) {
                                if (!"CN".equals(phoneBean.getIso())) {
                                    callerIso = phoneBean.getIso();
                                }
                            }
                        }
                    }
                    // Checked after the foreign case, so when both sides have both kinds the "92"
                    // prefix and "CN" win.
                    if (isChinaPhone && myIsChinaPhone) {
                        callerIso = "CN";
                        callPrefix = "92";
                    }
                    // Neither side has a matching pair, so a toast is shown and no call starts.
                    if (TextUtils.isEmpty(callPrefix)) {
                        ToastUtil.show("请先购买中国小号");
                        return;
                    }
                    // With "92", the first CN number wins through the break; otherwise every entry
                    // overwrites the fields, so the last number wins. Example: friend [US, CN]
                    // with prefix "92" ends on the CN entry.
                    for (PhoneBean phoneBean : friendNumbers) {
                        if ("CN".equals(phoneBean.getIso()) && "92".equals(callPrefix)) {
                            phone = phoneBean.getNumber();
                            code = phoneBean.getPrefix();
                            xType = phoneBean.getX_type();
                            iso = phoneBean.getIso();
                            break;
                        } else {
                            phone = phoneBean.getNumber();
                            code = phoneBean.getPrefix();
                            xType = phoneBean.getX_type();
                            iso = phoneBean.getIso();
                        }
                    }
                    saveUserPhone();
                    // The permission result comes back through agree, which starts the call.
                    mPresenter.checkPermission(new RxPermissions(getActivity()));
                } else {
                    // With no own numbers, only a friend with no CN number can be called; any CN
                    // entry shows the toast and returns.
                    if (isForeignPhone) {
                        callPrefix = "91";
                    }
                    if (isChinaPhone) {
                        ToastUtil.show("请先购买中国小号");
                        return;
                    }
                    // Picks the last non-CN friend number when the prefix is "91".
                    for (PhoneBean phoneBean : friendNumbers) {
                        if (!"CN".equals(phoneBean.getIso()) && "91".equals(callPrefix)) {
                            phone = phoneBean.getNumber();
                            code = phoneBean.getPrefix();
                            xType = phoneBean.getX_type();
                            iso = phoneBean.getIso();
                        }
                    }
                    saveUserPhone();
                    mPresenter.checkPermission(new RxPermissions(getActivity()));
                }
            } else {
                startActivity(new Intent(getActivity(), VoucherCenterActivity.class));
            }
        }
    }

    /**
     * Stores the chosen friend number locally with the friend id, ip, nick and the signed-in
     * user's id.
     */
    private void saveUserPhone() {
        String uid = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        UserPhoneBean userPhoneBean = new UserPhoneBean();
        userPhoneBean.setFriendid(friendId);
        userPhoneBean.setFriednip(friendIp);
        userPhoneBean.setName(nick);
        userPhoneBean.setPhone(phone);
        userPhoneBean.setUserid(uid);
        LockMsgApp.getAppComponent().getChatDao().saveUserPhone(userPhoneBean);
    }

    @Override
    public void getQueryResult(PhoneRes mNumRes) {
        // Responses with any other code are ignored without a message.
        if ("000000".equals(mNumRes.getCode())) {
            friendNumbers = mNumRes.getData();
            if (!Utils.listIsEmpty(friendNumbers)) {
                // Own numbers are fetched only when the friend has at least one number.
                mPresenter.queryMyNum();
            } else {
                ToastUtil.show("该好友还未绑定小号");
            }
        }
    }

    @Override
    public void agree(boolean result) {
        if (result) {
            startAudioChat();
        }
    }

    private void startAudioChat() {
        // Stays empty when no own number matches callerIso; otherwise it holds the last matching
        // number.
        String callerPhone = "";
        if (!Utils.listIsEmpty(myNumbers)) {
            for (PhoneBean phoneBean : myNumbers) {
                if (phoneBean.getIso().equals(callerIso)) {
                    callerPhone = phoneBean.getPhone_n();
                }
            }
        }
        Intent intent = new Intent(getActivity(), AudioChatActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("callprefix", callPrefix);
        intent.putExtra("name", xType);
        // The call is started with type 1.
        intent.putExtra("type", 1);
        intent.putExtra("nick", nick);
        intent.putExtra("iso", iso);
        intent.putExtra("caller_x", callerPhone);
        intent.putExtra("caller_x_iso", callerIso);
        intent.putExtra("userid", friendId);
        startActivity(intent);
    }

    @Override
    public void getSaveResult(UpdateInfoBean bean) {
        if ("0".equals(bean.getErrcode())) {
            LogUtils.d("", "设置PIN码成功");
            LockMsgApp.getAppComponent().getPrefsStore().setPin(pinCode);
        } else {
            // Any other errcode clears the stored PIN, so the triple-click setup path is used
            // again.
            LockMsgApp.getAppComponent().getPrefsStore().setPin("");
        }
        refreshHiddenState();
    }

    /**
     * Builds fresh SortBeans rather than changing the DAO's objects, and gives each one a new
     * random color on every reload.
     */
    private List<SortBean> buildSortList(List<SortBean> contactList) {
        List<SortBean> sortBeans = new ArrayList<>();
        for (int i = 0; i < contactList.size(); i++) {
            SortBean sortBean = new SortBean();
            String name = contactList.get(i).getName();
            String uid = contactList.get(i).getUserid();
            sortBean.setUserid(uid);
            String otherName = LockMsgApp.getAppComponent().getChatDao().getNoteNick(uid);
            // A non-empty note nickname replaces the contact's name, and it also sets the index
            // letter.
            if (!TextUtils.isEmpty(otherName)) name = otherName;
            sortBean.setName(name);
            sortBean.setToip(contactList.get(i).getToip());
            sortBean.setColor(Utils.getRandomColor());
            sortBean.setHeadimg(contactList.get(i).getHeadimg());
            sortBean.setPrivate_val(contactList.get(i).getPrivate_val());
            sortBean.setUniqueid(contactList.get(i).getUniqueid());
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(name);
            // Example: "张三" gives pinyin "zhangsan", so the letter is "Z"; "3D" gives "3", which
            // fails the A-Z check and becomes "#".
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortBean.setLetters(sortString.toUpperCase());
            } else {
                sortBean.setLetters("#");
            }
            sortBeans.add(sortBean);
        }
        return sortBeans;
    }

    @Override
    public void getUpdatePrivacyResult(ResponseBean bean, String uid, String action) {
        if ("000000".equals(bean.getCode())) {
            // Any action other than "add" stores "no".
            String value = "add".equals(action) ? "yes" : "no";
            LockMsgApp.getAppComponent().getChatDao().updatePrivateVal(uid, value);
        }
        // Reloads even when the code does not match, so the list always shows what the database
        // holds.
        reloadContacts(true);
        adapter.updateData(sortBeans, true);
    }


    /**
     * Clears and refills the list from the database; needsNotify tells the adapter whether to
     * refresh rows.
     */
    private void reloadContacts(boolean needsNotify) {

        sortBeans.clear();
        String uid = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        List<SortBean> sortBeanList = LockMsgApp.getAppComponent().getChatDao().getSortList(uid);
        sortBeans.addAll(sortBeanList);

        LogUtils.d("", "好友列表=" + sortBeans.toString());

        if (!Utils.listIsEmpty(sortBeans)) {
            // Replaces the field with a new list, so the adapter is handed that new list in
            // updateData.
            sortBeans = buildSortList(sortBeans);
            Collections.sort(sortBeans, pinyinComparator);
        }
        // Added after sorting so the header stays first and outside the letter order.
        sortBeans.add(0, headerBean);
        adapter.updateData(sortBeans, needsNotify);

    }

    @Override
    public void onItemLongClick(View view, int viewType, SortBean bean) {
        // Privacy can be toggled only while private contacts are shown; a "yes" contact gets
        // "del", any other gets "add".
        if (showHidden) {
            String uid = bean.getUserid();
            String action = "yes".equals(bean.getPrivate_val()) ? "del" : "add";
            mPresenter.changePrivacyStatus(uid, action);
        }
    }

    /**
     * Can run before the views are bound or after they are released, so the view and adapter are
     * checked for null first.
     */
    final void refreshHiddenState() {
        if (mIvSwithc != null) {
            // The switch icon shows only once a PIN is stored; INVISIBLE keeps its layout space.
            if (!TextUtils.isEmpty(LockMsgApp.getAppComponent().getPrefsStore().getPin())) {
                mIvSwithc.setVisibility(View.VISIBLE);
            } else {
                mIvSwithc.setVisibility(View.INVISIBLE);
            }
            if (showHidden) {
                mIvSwithc.setImageResource(R.mipmap.icon_open_not_locked);
            } else {
                mIvSwithc.setImageResource(R.mipmap.icon_default_not_locked);
            }
        }

        // 刷新列表显示
        if (adapter != null) adapter.updateData(sortBeans, false);
    }

    //set PIN码验证监听
    private PinCodeDialog.OnClickListener pinCodeListener = new AddressBookPinListener(this);

}
