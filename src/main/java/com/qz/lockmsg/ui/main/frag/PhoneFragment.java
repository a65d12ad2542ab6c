/*
 * Runs the dialer tab: a keypad that builds a phone number and country code, a call-record list
 * and a phone-contact list, both filtered by one search box. Key presses, list taps and the
 * presenter's result callbacks all write to shared fields (phoneNumber, countryCode, countryIso,
 * callPrefix, isoList, phoneBeans), and updateUI reloads the code and flag from preferences.
 * Dialing runs permission check, then agree, then the presenter's number list arriving in
 * getPhoneDatas, then an optional user lookup in getUserInfoResultByNum, and ends in
 * startAudioCall. The callRequested flag tells getUserInfoResultByNum whether a lookup came from
 * the dial button or from a record tap.
 */
package com.qz.lockmsg.ui.main.frag;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseFragment;
import com.qz.lockmsg.base.contract.phone.PhoneContract;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.model.bean.PhoneBean;
import com.qz.lockmsg.model.bean.PhoneDto;
import com.qz.lockmsg.model.bean.PhoneRecordBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.http.response.PhoneRes;
import com.qz.lockmsg.presenter.phone.PhonePresenter;
import com.qz.lockmsg.ui.chat.act.AudioChatActivity;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.main.frag.adapter.PhoneListAdapter;
import com.qz.lockmsg.ui.main.frag.adapter.RecordAdapter;
import com.qz.lockmsg.ui.setting.ui.VoucherCenterActivity;
import com.qz.lockmsg.ui.sms.act.CountryCodeActivity;
import com.qz.lockmsg.util.LocalDbUtils;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.MediaManager;
import com.qz.lockmsg.util.PhoneComparator;
import com.qz.lockmsg.util.PhoneUtils;
import com.qz.lockmsg.util.PinyinUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.SideBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PhoneFragment extends BaseFragment<PhonePresenter> implements View.OnClickListener, PhoneContract.View,
        SideBar.OnTouchingLetterChangedListener, PhoneListAdapter.PhoneItemListener, RecordAdapter.RecordItemListener {

    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_eight)
    TextView tvEight;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.tv_nine)
    TextView tvNine;
    @BindView(R.id.tv_zero)
    TextView tvZero;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_jing)
    TextView tvJing;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.iv_dial)
    ImageView ivDial;
    @BindView(R.id.rlv_record)
    RecyclerView mRlvRecord;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_country)
    ImageView ivCountry;
    @BindView(R.id.rl_get_code)
    RelativeLayout mRlGetCode;

    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    @BindView(R.id.tv_phone_address)
    TextView mTvPhoneAddress;
    @BindView(R.id.iv_key_board_blue)
    ImageView ivKeyBoardBlue;
    @BindView(R.id.iv_key_board)
    ImageView ivKeyBoard;

    @BindView(R.id.rl_contact)
    RelativeLayout mRlContact;

    @BindView(R.id.iv_no_permissino)
    ImageView ivNoPermissino;

    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.ll_dial)
    LinearLayout mLlDial;

    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.rlv_contact)
    RecyclerView mRlvContact;

    @BindView(R.id.twinklingRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Country code without the plus in normal use, but keypad entry and stripCountryPrefix can
     * store it with a leading "+" until the next updateUI strips it.
     */
    String countryCode = "86";
    private String countryIso = "CN";
    String phoneNumber;
    private List<PhoneBean> phoneBeans;
    private List<PhoneBean> countryBeans = new ArrayList();
    private PhoneListAdapter contactAdapter;
    private RecordAdapter recordAdapter;
    /**
     * Call route sent to the call screen: "92" when a Chinese caller number is used, otherwise
     * "91"; changed by the number watcher, getPhoneDatas and getUserInfoResultByNum.
     */
    private String callPrefix = "91";
    boolean recordTabSelected = true;//当前是否是拨号记录界面选定状态？
    /**
     * Only written by the keyboard toggles; no code shown here reads it.
     */
    private boolean dialPadVisible = false;
    private List<PhoneDto> contactDtos = new ArrayList<PhoneDto>();
    List<PhoneRecordBean> recordBeans = new ArrayList<PhoneRecordBean>();
    private int pageNum = 1;

    private boolean countryPickerOpened = false;

    /**
     * Set by the dial button and cleared by a record tap, so a user-lookup result either continues
     * the call flow or opens a chat.
     */
    private boolean callRequested = false;

    /**
     * Written by the delete key but not read back, because the field text is reset right after the
     * deletion.
     */
    int cursorPosition = 0;

    /**
     * 输入法管理器;
     */
    private InputMethodManager inputMethodManager;
    private SharedPrefsStore userSettings;

    private LinearLayoutManager contactLayoutManager;
    /**
     * ISO codes of the user's own caller numbers, appended on each successful getPhoneDatas and
     * never cleared here, so repeated dials add the same ISOs again.
     */
    private List<String> isoList = new ArrayList<>();
    /**
     * ISO of the caller number picked by startAudioCall; it keeps its last value when no
     * non-Chinese entry is found.
     */
    private String callerIso = "CN";
    private String contactName;
    private String contactPhone;
    private String nickname;
    /**
     * Number as tapped, before onCallClick strips prefixes, so the SMS invite goes to the number
     * shown in the list.
     */
    private String invitePhone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone;
    }

    @Override
    protected void initEventAndData() {
        //设置拨号按钮监听
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvFour.setOnClickListener(this);
        tvFive.setOnClickListener(this);
        tvSix.setOnClickListener(this);
        tvSeven.setOnClickListener(this);
        tvEight.setOnClickListener(this);
        tvNine.setOnClickListener(this);
        tvZero.setOnClickListener(this);
        tvStar.setOnClickListener(this);
        tvJing.setOnClickListener(this);
        ivDial.setOnClickListener(this);
        mRlGetCode.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        mTvRecord.setOnClickListener(this);
        mTvPhoneAddress.setOnClickListener(this);
        ivKeyBoardBlue.setOnClickListener(this);
        ivKeyBoard.setOnClickListener(this);

        //字母设置
        sideBar.setOnTouchingLetterChangedListener(this);
        sideBar.setTextView(dialog);

        // Needed by hideSoftInput, which list taps call after filling the number field.
        inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        userSettings = LockMsgApp.getAppComponent().getPrefsStore();

        // Long-pressing delete clears the stored country code and ISO; returning false leaves the
        // event unconsumed, so the normal click, which deletes one character, still runs on
        // release.
        ivBack.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (v == ivBack) {
                    userSettings.setCountryCode("");
                    userSettings.setIso("");
                    tvCode.setText("");
                    updateUI();
                }
                return false;
            }
        });

        // Both adapters must exist before initTextWatchers, since the search watcher calls into
        // them on the first keystroke.
        initRecordList();
        initContactList();

        initTextWatchers();

        MaterialHeader header = new MaterialHeader (getContext());
        mSmartRefreshLayout.setRefreshHeader(header);

        // The number field keeps its cursor for editing but takes input only from the on-screen
        // keypad.
        disableSoftKeyboard();

        // Long-pressing 0 replaces the whole number with "+" to start an international number;
        // returning true consumes the event, so no "0" is also appended.
        tvZero.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (v == tvZero) {
                    etPhoneNum.setText("");
                    etPhoneNum.append("+");
                }
                return true;
            }
        });
    }

    private void initTextWatchers() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (recordTabSelected) {
                    filterRecords(s.toString());
                } else {
                    filterContacts(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                int len = str.length();
                if (len > 4) {
                    if (str.startsWith("0") || str.startsWith("+")) {
                        return;
                    }
                    if ("CN".equals(countryIso)) {
                        callPrefix = "92";
                    } else {
                        callPrefix = "91";
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void initContactList() {
        contactLayoutManager = new LinearLayoutManager(getContext());
        contactLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRlvContact.setLayoutManager(contactLayoutManager);
        // The adapter starts on the empty contactDtos list; agreeContact later hands it the loaded
        // contacts.
        contactAdapter = new PhoneListAdapter(getContext(), contactDtos);
        contactAdapter.setOnItemClickListener(PhoneFragment.this);
        mRlvContact.setAdapter(contactAdapter);
    }

    private void initRecordList() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRlvRecord.setLayoutManager(manager);
        recordAdapter = new RecordAdapter(getContext(), recordBeans);
        recordAdapter.setOnItemClickListener(this);
        mRlvRecord.setAdapter(recordAdapter);
    }

    public void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
    }

    @Override
    protected void initInject() {

        getFragmentComponent().injectPhoneFragment(this);
    }

    @Override
    public void onClick(View v) {
        // Every click first rereads the field, so edits from long presses and list taps are picked
        // up here.
        phoneNumber = etPhoneNum.getText().toString().trim();
        int cursor;
        switch (v.getId()) {
            case R.id.iv_back:
                // Delete on an empty field clears the selected country instead of text.
                if (TextUtils.isEmpty(phoneNumber)) {
                    userSettings.setCountryCode("");
                    userSettings.setIso("");
                    tvCode.setText("");
                } else {
                    // 获取光标所在的位置
                    int selectionStart = etPhoneNum.getSelectionStart();
                    //获取光标所在的结束位置
                    cursor = etPhoneNum.getSelectionEnd();
                    // With the cursor at 0, the last character is removed; for "1385" this gives
                    // "138".
                    if (!TextUtils.isEmpty(phoneNumber) && cursor == 0) {
                        phoneNumber = this.phoneNumber.substring(0,
                                this.phoneNumber.length() - 1);
                        etPhoneNum.setText(phoneNumber);
                        cursorPosition = this.phoneNumber.length();
                    } else if (cursor > 0) {
                        Editable editable = etPhoneNum.getEditableText();
                        //光标所在位置删除一个字符
                        cursorPosition = cursor - 1;
                        if (cursorPosition < 0) {
                            cursorPosition = 0;
                        } else if (cursorPosition > etPhoneNum.length()) {
                            cursorPosition = etPhoneNum.length();
                        }
                        editable.delete(cursorPosition, cursor);
                        phoneNumber = editable.toString();
                    }

                }
                // setText here puts the cursor back at the start of the field, which is why the
                // cursor-0 branch above falls back to deleting from the end.
                etPhoneNum.setText(phoneNumber);
                updateUI();
                break;
            case R.id.tv_one:
            case R.id.tv_two:
            case R.id.tv_three:
            case R.id.tv_four:
            case R.id.tv_five:
            case R.id.tv_six:
            case R.id.tv_seven:
            case R.id.tv_eight:
            case R.id.tv_nine:
            case R.id.tv_zero:
            case R.id.tv_star:
            case R.id.tv_jing:
                mRlPhone.setVisibility(View.VISIBLE);
                String keyText = ((TextView) v).getText().toString();
                playKeySound(keyText);
                phoneNumber += keyText;
                // Typing "00" turns into "+", so dialing 0, 0, 4, 4 shows "+44".
                if (phoneNumber.startsWith("00")) {
                    keyText = this.phoneNumber.substring(2, this.phoneNumber.length());
                    phoneNumber = "+" + keyText;
                }
                if (phoneNumber.startsWith("+")) {
                    // A "+" plus one to three digits that matches a known country code becomes the
                    // selected code and the field is cleared, so "+44" moves into the code label
                    // and the number starts fresh.
                    if (phoneNumber.length() == 4 || phoneNumber.length() == 3 || phoneNumber.length() == 2) {
                        if (LocalDbUtils.isHasCountryCode(phoneNumber)) {
                            countryCode = phoneNumber;
                            String isoCode = LocalDbUtils.getIsoByCode(countryCode);
                            tvCode.setText(countryCode);
                            userSettings.setIso(isoCode);
                            userSettings.setCountryCode(countryCode);
                            phoneNumber = "";
                        }
                    }
                }
                int length4 = phoneNumber.length();
                // Past 18 characters the key is ignored: the field keeps its previous text, and
                // the next click rereads it.
                if (length4 > 18) {
                    return;
                }
                etPhoneNum.setText(phoneNumber);
                etPhoneNum.setSelection(length4);
                updateUI();
                // updateUI has just reloaded the code from preferences; if none is stored, "86" is
                // used in memory and on the label but not saved.
                if (TextUtils.isEmpty(this.countryCode)) {
                    countryCode = "86";
                    tvCode.setText("+" + countryCode);
                }
                break;
            case R.id.iv_dial:
                // Both checks must pass before the permission request; the flow then continues in
                // agree and getPhoneDatas.
                if (TextUtils.isEmpty(countryCode)) {
                    ToastUtil.show("请输入国际区号");
                } else if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.show("请输入手机号码");
                } else {
                    callRequested = true;
                    mPresenter.checkPermission(new RxPermissions(getActivity()));
                }
                break;
            case R.id.rl_get_code:
                // Tells onResume to reload the code and flag when the picker screen returns.
                countryPickerOpened = true;
                Intent intent4 = new Intent(this.getContext(), CountryCodeActivity.class);
                startActivity(intent4);
                break;
            case R.id.tv_record:
                //点击拨号记录
                if (!recordTabSelected) {
                    mTvRecord.setTextColor(Color.parseColor("#333333"));
                    mTvRecord.setTextSize(15);
                    mTvPhoneAddress.setTextColor(Color.parseColor("#B3B3B3"));
                    mTvPhoneAddress.setTextSize(13);
                    recordTabSelected = true;
                    mRlvRecord.setVisibility(View.VISIBLE);
                    mRlContact.setVisibility(View.GONE);

                }

                break;

            case R.id.tv_phone_address:
                //点击电话联系人
                if (recordTabSelected) {
                    mTvPhoneAddress.setTextColor(Color.parseColor("#333333"));
                    mTvPhoneAddress.setTextSize(15);
                    mTvRecord.setTextColor(Color.parseColor("#B3B3B3"));
                    mTvRecord.setTextSize(13);
                    recordTabSelected = false;
                    mRlvRecord.setVisibility(View.GONE);
                    mRlContact.setVisibility(View.VISIBLE);
                    // The contact list is reloaded from the phone every time this tab is selected,
                    // through the permission callback agreeContact.
                    mPresenter.checkContactPermission(new RxPermissions(getActivity()));
                }

                break;

            case R.id.iv_key_board_blue:
                // Opening the keypad starts with an empty number.
                etPhoneNum.setText("");
                mLlDial.setVisibility(View.VISIBLE);
                dialPadVisible = true;
                break;
            case R.id.iv_key_board:
                mRlPhone.setVisibility(View.GONE);
                mLlDial.setVisibility(View.GONE);
                dialPadVisible = false;
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateUI runs only after the country picker so a code typed on the keypad is not
        // overwritten on every resume.
        if (countryPickerOpened) {
            updateUI();
            countryPickerOpened = false;
        }


        // Call records are reloaded on every resume so calls made from another screen show up.
        String userId = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        recordBeans = LockMsgApp.getAppComponent().getChatDao().getPhoneRecords(userId);
        if (recordAdapter != null) {
            recordAdapter.setRecordList(recordBeans);
        }
    }

    /**
     * The local userSettings shadows the field but reads the same preferences store.
     */
    private void updateUI() {
        SharedPrefsStore userSettings = LockMsgApp.getAppComponent().getPrefsStore();
        countryCode = userSettings.getCountryCode();
        // Stored codes may carry a "+" from keypad or list entry; it is removed so the label shows
        // exactly one "+", e.g. "+44" is displayed as "+44", not "++44".
        if (countryCode.contains("+")) {
            countryCode = countryCode.replace("+", "");
        }
        if (!TextUtils.isEmpty(countryCode)) {
            tvCode.setText("+" + countryCode);
        } else {
            tvCode.setText("");
        }

        countryIso = userSettings.getIso();
        if (TextUtils.isEmpty(countryIso)) {
            countryIso = "CN";
        }
        // The flag image is looked up by resource name from the ISO, falling back to "CN" when
        // none is stored.
        int resourceId = Utils.getResIdByName(countryIso, getContext());
        ivCountry.setImageResource(resourceId);
        ivCountry.setVisibility(View.VISIBLE);
    }


    @Override
    public void onTouchingLetterChanged(String s) {
        // The adapter returns -1 when no contact starts with the touched letter, and the list then
        // stays where it is.
        int position = contactAdapter.getPositionForLetter(s.charAt(0));

        if (position != -1) {
            contactLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void updateRecord() {
        String userId = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        recordBeans = LockMsgApp.getAppComponent().getChatDao().getPhoneRecords(userId);
        if (recordAdapter != null) {
            recordAdapter.setRecordList(recordBeans);
        }
    }

    /**
     * 在记录中过滤数据
     *
     * @param s 过滤的条件名称
     */
    final void filterRecords(String s) {
        // A new list is built on each keystroke, so the original recordBeans is never changed by
        // filtering.
        List filteredList = new ArrayList();
        if (!TextUtils.isEmpty(s)) {
            if (!Utils.listIsEmpty(recordBeans)) {
                filteredList.clear();
                String name;
                String phone;
                Iterator iterator = recordBeans.iterator();
                while (iterator.hasNext()) {
                    PhoneRecordBean phoneRecordBean = (PhoneRecordBean) iterator.next();
                    name = phoneRecordBean.getTargetName();
                    phone = phoneRecordBean.getPhone();
                    // A record matches if its name contains the query, if the initials string from
                    // PinyinUtils.getFirstSpell starts with it as returned, lower-cased or
                    // upper-cased, or if its phone contains it; the three initials checks let the
                    // query's letter case match either form.
                    if (name.indexOf(s.toString()) == -1
                            && PinyinUtils.getFirstSpell(name).startsWith(s.toString()) == false
                            && PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(s.toString()) == false
                            && PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(s.toString()) == false
                            && phone.indexOf(s.toString()) == -1) {
                        continue;
                    }
                    filteredList.add(phoneRecordBean);
                }
            }
            recordAdapter.setRecordList(filteredList);
        } else {
            // An empty query restores the full record list.
            recordAdapter.setRecordList(recordBeans);
        }
    }

    public void disableSoftKeyboard() {
        // On API 10 and below the field's input type is cleared so no soft keyboard opens; there
        // the cursor cannot be shown either.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            etPhoneNum.setInputType(InputType.TYPE_NULL);
        } else {
            // On newer APIs the keyboard is turned off by reflection, trying both method names
            // because either may exist; any failure is ignored and the keyboard may then still
            // appear.
            try {
                Method m = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                m.setAccessible(true);
                m.invoke(etPhoneNum, false);
            } catch (Exception e) {
            }

            try {
                Method m = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
                m.setAccessible(true);
                m.invoke(etPhoneNum, false);

            } catch (Exception e) {
            }
        }
    }

    /**
     * 获取本地联系人在联系人界面过滤
     *
     * @param s
     */
    final void filterContacts(String s) {
        // Same match rules as filterRecords, applied to contact name and phone; an empty query
        // restores all contacts.
        List filteredList = new ArrayList();
        if (!TextUtils.isEmpty(s)) {
            if (!Utils.listIsEmpty(contactDtos)) {
                filteredList.clear();
                String name;
                String phone;
                Iterator iterator = contactDtos.iterator();
                while (iterator.hasNext()) {
                    PhoneDto phoneDto = (PhoneDto) iterator.next();
                    name = phoneDto.getName();
                    phone = phoneDto.getTelPhone();
                    if (name.indexOf(s.toString()) == -1
                            && PinyinUtils.getFirstSpell(name).startsWith(s.toString()) == false
                            && PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(s.toString()) == false
                            && PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(s.toString()) == false
                            && phone.indexOf(s.toString()) == -1) {
                        continue;
                    }
                    filteredList.add(phoneDto);
                }
            }
            contactAdapter.setPhoneList(filteredList);
        } else {
            contactAdapter.setPhoneList(contactDtos);
        }
    }

    /**
     * 生成首字母好
     *
     * @param beans 原数据
     * @return 处理后数据
     */
    private List<PhoneDto> buildSortedContacts(List<PhoneDto> beans) {
        // Builds new PhoneDto objects with name and phone only, plus a section letter, so the
        // result does not share objects with the input list.
        List contacts = new ArrayList();
        for (int i = 0; i < beans.size(); i++) {
            PhoneDto contact = new PhoneDto();
            String name = beans.get(i).getName();
            contact.setName(name);
            contact.setTelPhone(beans.get(i).getTelPhone());
            String pinyin = PinyinUtils.getPingYin(name);
            // The section letter is the first pinyin letter in upper case, e.g. a name with pinyin
            // "zhang" goes under "Z"; an empty pinyin or any non A to Z first character goes under
            // "#".
            String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            if (letter.matches("[A-Z]")) {
                contact.setLetters(letter.toUpperCase());
            } else {
                contact.setLetters("#");
            }
            contacts.add(contact);
        }
        return contacts;
    }

    private void playKeySound(String keyValue) {
        // -1 stands for no sound, so only the twelve keypad texts produce a tone.
        int keyPressedSound = -1;
        if ("0".equals(keyValue)) {
            keyPressedSound = R.raw.keypad_0;
        } else if ("1".equals(keyValue)) {
            keyPressedSound = R.raw.keypad_1;
        } else if ("2".equals(keyValue)) {
            keyPressedSound = R.raw.keypad_2;
        } else if ("3".equals(keyValue)) {
            keyPressedSound = R.raw.keypad_3;
        } else if ("4".equals(keyValue)) {
            keyPressedSound = R.raw.keypad_4;
        } else if ("5".equals(keyValue)) {
            keyPressedSound = R.raw.keypad_5;
        } else if ("6".equals(keyValue)) {
            keyPressedSound = R.raw.keypad_6;
        } else if ("7".equals(keyValue)) {
            keyPressedSound = R.raw.keypad_7;
        } else if ("8".equals(keyValue)) {
            keyPressedSound = R.raw.keypad_8;
        } else if ("9".equals(keyValue)) {
            keyPressedSound = R.raw.keypad_9;
        } else if ("*".equals(keyValue)) {
            keyPressedSound = R.raw.keypad_star;
        } else if ("#".equals(keyValue)) {
            keyPressedSound = R.raw.keypad_pound;
        }
        if (keyPressedSound != -1) {
            // The tone plays only when the key-click setting in preferences is on.
            if (LockMsgApp.getAppComponent().getPrefsStore().isBellClick()) {
                MediaManager.playSound(getContext(), keyPressedSound);
            }
        }
    }

    @Override
    public void onItemClick(View itemView, int position, String phoneNum, String nick) {
        nickname = nick;
        mRlPhone.setVisibility(View.VISIBLE);
        mLlDial.setVisibility(View.VISIBLE);
        int cutCount;
        // A "00" start is turned into "+", so "0044..." is parsed as "+44...".
        if (phoneNum.startsWith("00")) {
            phoneNum = phoneNum.substring(2, phoneNum.length());
            phoneNum = "+" + phoneNum;
        }
        if (phoneNum.startsWith("+")) {
            // The country code is found by trying the longest prefix first: "+" and three digits,
            // then two, then one. For "+8613800000000", if "+861" is unknown and "+86" is known,
            // three characters are cut and the field shows "13800000000".
            if (phoneNum.length() > 4) {
                String countryCode4 = phoneNum.substring(0, 4);
                cutCount = stripCountryPrefix(countryCode4, 4);
                phoneNumber = phoneNum.substring(cutCount, phoneNum.length());
                // A cut of 0 means no match at that length, so the next shorter prefix is tried;
                // if none match, the whole "+" number is kept.
                if (cutCount == 0) {
                    String countryCode3 = phoneNum.substring(0, 3);
                    cutCount = stripCountryPrefix(countryCode3, 3);
                    phoneNumber = phoneNum.substring(cutCount, phoneNum.length());
                    if (cutCount == 0) {
                        String countryCode2 = phoneNum.substring(0, 2);
                        cutCount = stripCountryPrefix(countryCode2, 2);
                        phoneNumber = phoneNum.substring(cutCount, phoneNum.length());
                    }
                }
            }
        } else {
            // A number without "+" or "00" is taken as Chinese and the selection is saved as
            // CN/86.
            userSettings.setIso("CN");
            userSettings.setCountryCode("86");
            phoneNumber = phoneNum;
        }
        etPhoneNum.setText(phoneNumber);
        int len = phoneNumber.length();
        etPhoneNum.setSelection(len);
        hideSoftInput();
        updateUI();
    }

    private void sendSmsInvite(String phone, String invitation) {
        Uri uri = Uri.parse("smsto:" + phone);
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra("sms_body", invitation);
        startActivity(it);
    }

    /**
     * Returns how many leading characters to cut: prefixLength on a match, otherwise 0. On a match, it also
     * stores the code and its ISO in preferences and shows the code.
     */
    private int stripCountryPrefix(String countryCode, int prefixLength) {
        // The code kept here still has its "+", which updateUI strips when it next runs.
        if (LocalDbUtils.isHasCountryCode(countryCode)) {
            this.countryCode = countryCode;
            String isoCode = LocalDbUtils.getIsoByCode(this.countryCode);
            tvCode.setText(this.countryCode);
            userSettings.setIso(isoCode);
            userSettings.setCountryCode(this.countryCode);
            return prefixLength;
        } else {
            return 0;
        }
    }

    @Override
    public void onCallClick(View itemView, String phoneNum) {
        // The unmodified number is kept for a later SMS invite.
        invitePhone = "" + phoneNum;
        phoneNum = phoneNum.trim();
        // Normalizes to a local number before lookup: every "+" is removed, then a leading "86",
        // then a leading "00"; "+8613800000000" becomes "13800000000".
        if (phoneNum.contains("+")) {
            phoneNum = phoneNum.replace("+", "");
        }
        if (phoneNum.startsWith("86")) {
            phoneNum = phoneNum.substring(2, phoneNum.length());
        }
        if (phoneNum.startsWith("00")) {
            phoneNum = phoneNum.substring(2, phoneNum.length());
        }
        mPresenter.getUserInfoByPhone(phoneNum);
    }

    @Override
    public void onAddContactClick(String phoneNum, String iso, String countryCode) {
        LogUtils.d("", "phoneNum=" + phoneNum + " iso=" + iso + " countryCode="
                + countryCode);
        mRlPhone.setVisibility(View.VISIBLE);
        mLlDial.setVisibility(View.VISIBLE);
        SharedPrefsStore mUserSettings = LockMsgApp.getAppComponent().getPrefsStore();
        String code;
        // An empty code is filled in from the ISO so both preferences are always written together.
        if (TextUtils.isEmpty(countryCode)) {
            code = LocalDbUtils.getCountryCodeByIso(iso);
        } else {
            code = countryCode;
        }
        mUserSettings.setIso(iso);
        mUserSettings.setCountryCode(code);
        // updateUI runs before the number is set so the code label and flag already match the
        // number shown.
        updateUI();
        etPhoneNum.setText(phoneNum);
        int len = phoneNum.length();
        etPhoneNum.setSelection(len);
        this.hideSoftInput();
    }

    @Override
    public void onRecordClick(View itemView, String phoneNum, String iso) {
        // Records of Chinese numbers are looked up as "china_x", all others as "internation_x".
        String phoneType = "CN".equals(iso) ? "china_x" : "internation_x";
        // Clearing the flag makes the lookup result open a chat rather than place a call.
        callRequested = false;
        mPresenter.getUserInfoBySmallNum(phoneNum, phoneType);
    }

    @Override
    public void onSmsClick(String name, String phoneNum) {
        contactName = name;
        contactPhone = phoneNum;
        mPresenter.checkWriteContactPermission(new RxPermissions(getActivity()));
    }

    @Override
    public void onDeleteClick(String phoneNum) {
        // After deleting, the list is reloaded from the database instead of removing the item from
        // the adapter.
        LockMsgApp.getAppComponent().getChatDao().deletePhoneRecord(phoneNum);

        String userId = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        recordBeans = LockMsgApp.getAppComponent().getChatDao().getPhoneRecords(userId);
        if (recordAdapter != null) {
            recordAdapter.setRecordList(recordBeans);
        }
    }

    @Override
    public void getUserInfoResultByNum(ResponseBean resp) {
        String code = resp.getCode();
        // "000000" means the number belongs to a registered user.
        if ("000000".equals(code)) {
            if (callRequested) {
                //判断小号list中是否有中国小号，有则发起通话
                if (!Utils.listIsEmpty(isoList)) {
                    for (String iso : isoList) {
                        if ("CN".equals(iso)) {
                            callPrefix = "92";
                            startAudioCall();
                            break;
                        }
                    }
                } else {
                    ToastUtil.show("请先购买中国小号");
                }
            } else {
                //发起通讯录好友交流
                String userid = resp.getUserid();
                String selfid = userSettings.getUserId();
                // A chat opens only for another user; the server address falls back to the stored
                // socket host when the response gives none.
                if (!selfid.equals(userid)) {
                    String userip = resp.getUserip();
                    Intent chatIntent = new Intent(getContext(), ChatActivity.class);
                    chatIntent.putExtra("targetid", userid);
                    chatIntent.putExtra("nick", resp.getName());
                    String defaultHost = userSettings.getSocketHost();
                    chatIntent.putExtra("toip",
                            TextUtils.isEmpty(userip) ? defaultHost
                                    : userip);
                    startActivity(chatIntent);
                } else {
                    ToastUtil.show("该号码绑定的是当前默信用户");
                }
            }
        } else {
            // On the dial path an unregistered number is still called: with "92" if a CN number is
            // owned, else "91". A failed lookup from a record tap does nothing.
            if (callRequested) {
                //通讯录不为默信好友，直接查询是否有小号
                callPrefix = "91";
                if (isoList.contains("CN")) {
                    callPrefix = "92";
                }
                startAudioCall();
            }
        }
    }

    /*
         * 发起语音通话
         */
    private void startAudioCall() {
        String callerIso4Api;
        // With prefix "91", the caller ISO becomes the last non-Chinese ISO in the list. Otherwise
        // it is "CN".
        if (callPrefix.equals("91") && !Utils.listIsEmpty(isoList)) {
            for (String iso : isoList) {
                if (!"CN".equals(iso)) {
                    callerIso = iso;
                }
            }
        } else {
            callerIso = "CN";
        }

        if (!Utils.listIsEmpty(phoneBeans)) {
            String isoNow = callerIso;
            callerIso4Api = "";
            // The caller number is the phone_n of the last owned number whose ISO equals
            // callerIso, or empty when none matches or the list is empty.
            for (PhoneBean phoneBean : phoneBeans) {
                if (phoneBean.getIso().equals(isoNow)) {
                    callerIso4Api = phoneBean.getPhone_n();
                }
            }
        } else {
            callerIso4Api = "";
        }

        Intent intent = new Intent(getActivity(), AudioChatActivity.class);
        // The call screen gets both the dialed country (code and countryIso) and the caller side
        // (caller_x, caller_x_iso, callprefix).
        intent.putExtra("phone", phoneNumber);
        intent.putExtra("code", countryCode);
        intent.putExtra("iso", countryIso);
        intent.putExtra("caller_x", callerIso4Api);
        intent.putExtra("caller_x_iso", callerIso);
        intent.putExtra("callprefix", callPrefix);
        intent.putExtra("type", 0);
        intent.putExtra("nick", nickname);
        startActivity(intent);
        // The number field is cleared after the call screen is started, but the phoneNumber field
        // keeps the dialed number until the next click.
        etPhoneNum.setText("");
    }

    @Override
    public void getUserInfoResult(ResponseBean resp) {
        String code = resp.getCode();
        // "000000" means the contact is already registered; "000021" is the case that sends an SMS
        // invite; other codes are ignored.
        if ("000000".equals(code)) {
            ToastUtil.show("该通讯录好友已注册默信");
        } else if ("000021".equals(code)) {
            sendSmsInvite(invitePhone, "我正在使用默信，真的很好用，一起来使用吧\n下载请点击：app.example");
        }
    }

    @Override
    public void getPhoneDatas(PhoneRes phoneRes) {
        String code = phoneRes.getCode();
        if ("000000".equals(code)) {
            // phoneBeans is replaced on each successful response, while isoList keeps growing.
            phoneBeans = phoneRes.getData();
            if (!Utils.listIsEmpty(phoneBeans)) {
                for (PhoneBean data : phoneBeans) {
                    isoList.add(data.getIso());
                }
            }
            String balance = userSettings.getBalance();
            // A missing balance counts as zero, which sends the user to the top-up screen.
            if (TextUtils.isEmpty(balance)) {
                balance = "0.00";
            }
            boolean hasBalance = Double.valueOf(balance) > 0f;
            if (hasBalance) {
                // For a Chinese destination the number is looked up first, with callRequested
                // still true from the dial button, and getUserInfoResultByNum places the call;
                // other destinations call at once with "91".
                if ("CN".equals(countryIso)) {
                    mPresenter.getUserInfoBySmallNum(phoneNumber, "china_x");
                } else {
                    callPrefix = "91";
                    startAudioCall();
                }
            } else {
                Intent intent3 = new Intent(getActivity(), VoucherCenterActivity.class);
                startActivity(intent3);
            }
        }
    }

    @Override
    public void agree(boolean agree) {
        // A denied permission does nothing, so the dial button has no visible effect.
        if (agree) {
            mPresenter.getMyPhoneList();
        }
    }

    @Override
    public void agreeContact(boolean agree) {
        if (agree) {
            // Contacts are read from the phone and saved to preferences as JSON in raw form,
            // before section letters and sorting are applied.
            contactDtos = new PhoneUtils(getContext()).getPhone();
            LockMsgApp.getAppComponent().getPrefsStore().setAddressBook(new Gson().toJson(contactDtos));
            contactDtos = buildSortedContacts(contactDtos);
            PhoneComparator comparator = new PhoneComparator();
            // Sorting after buildSortedContacts groups contacts by section letter, which
            // getPositionForLetter relies on for sidebar jumps.
            Collections.sort(contactDtos, comparator);
            contactAdapter.setPhoneList(contactDtos);
            ivNoPermissino.setVisibility(View.GONE);
        } else {
            ToastUtil.show("在设置-应用-MOXIN-权限中开启访问手机通讯录，以正常使用MOXIN功能");
            // The no-permission image stays until a later grant hides it.
            ivNoPermissino.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void agreeWriteContact(boolean agree) {
        if (agree) {
            // Each setType call replaces the previous type, so the insert screen gets the
            // raw_contact type, with the tapped name and phone as extras.
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setType("vnd.android.cursor.dir/person");
            intent.setType("vnd.android.cursor.dir/contact");
            intent.setType("vnd.android.cursor.dir/raw_contact");

            intent.putExtra("name", contactName);
            intent.putExtra("phone", contactPhone);
            startActivity(intent);
        }
    }
}
