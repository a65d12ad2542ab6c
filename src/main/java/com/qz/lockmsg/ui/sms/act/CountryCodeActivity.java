/*
 * Country-code picker screen. The "name" extra (source) picks where the list comes from: presenter
 * requests for country, function or rate, whose reply arrives later through getData; a parcelable
 * list for packages; or the local database otherwise. Every list passes through updateList, which
 * copies each entry, sets its index letter, sorts with CodeComparator and gives the result to the
 * adapter. The side bar scrolls to the first entry for a letter, and the search box filters by
 * Chinese name. A tap saves, caches or returns the pick, or opens ChoosePhoneActivity, depending
 * on isShow and source.
 */
package com.qz.lockmsg.ui.sms.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.number.CodeContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.CodeBean;
import com.qz.lockmsg.model.http.response.CodeRes;
import com.qz.lockmsg.presenter.number.CodePresenter;
import com.qz.lockmsg.ui.number.act.ChoosePhoneActivity;
import com.qz.lockmsg.ui.sms.adapter.CountrySortAdapter;
import com.qz.lockmsg.util.CodeComparator;
import com.qz.lockmsg.util.LocalDbUtils;
import com.qz.lockmsg.util.PinyinUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryCodeActivity extends BaseActivity<CodePresenter> implements CountrySortAdapter.OnItemClickListener,
        SideBar.OnTouchingLetterChangedListener, View.OnClickListener,CodeContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_search)
    EditText etSearch;

    private InputMethodManager inputMethodManager;
    private LinearLayoutManager layoutManager;
    private CountrySortAdapter adapter;
    private CodeComparator comparator;
    /**
     * Read from the "isShwo" extra and true by default. When true, a tap stores the pick in
     * SharedPrefsStore, whatever the source is.
     */
    private boolean isShow;
    /**
     * The "name" extra. It picks both the data source in initEventAndData and the branch taken in
     * onItemClick.
     */
    private String source;
    /**
     * The full sorted list. updateList replaces it with a fresh copy, and filterList reads it
     * without changing it, so clearing the search can restore it.
     */
    List<CodeBean> codeList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_country_code;
    }


    @Override
    protected void initInject() {
        getActivityComponent().injectCountryCodeActivity(this);
    }

    @Override
    protected void initEventAndData() {
        // The key is spelled "isShwo", and callers must put the extra under that same spelling.
        isShow = getIntent().getBooleanExtra("isShwo",true);
        source = getIntent().getStringExtra("name");
        String function = getIntent().getStringExtra("type");
        Eyes.setStatusBarLightMode(this,Color.WHITE);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        rlBack.setOnClickListener(this);
        comparator = new CodeComparator();
        sideBar.setOnTouchingLetterChangedListener(this);
        sideBar.setTextView(dialog);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // In the three presenter branches codeList stays empty for now; the adapter shows nothing
        // until getData passes the reply to updateList.
        if("country".equals(source)){
            mPresenter.getListByCountry();
        }else if ("function".equals(source)){
            mPresenter.getListByFunction(function);
        }else if("rate".equals(source)){
            String yuezu = getIntent().getStringExtra("yuezu");
            String shezhi = getIntent().getStringExtra("shezhi");
            String sms = getIntent().getStringExtra("sms");
            String voiceRate = getIntent().getStringExtra("voiceRate");
            String yuezuRate = getIntent().getStringExtra("yuezuRate");
            mPresenter.getListByRate(yuezu,shezhi,sms,voiceRate,yuezuRate);
        }else if("packages".equals(source)){
            ArrayList<CodeBean> packagesList = getIntent().getParcelableArrayListExtra("packagesList");
            codeList.addAll(packagesList);
        }else {
            // Here codeList is replaced by the list object returned from the database query, not
            // filled in place.
            codeList = LocalDbUtils.queryList();
        }
        // The adapter is built on the unsorted list first. updateList then swaps in the sorted
        // copy, so the letters and order the side bar uses are set before any touch.
        adapter = new CountrySortAdapter(this, codeList,isShow);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        updateList(codeList);
        etSearch.addTextChangedListener(new CountryCodeTextWatcher(this));
    }
    /**
     * Shows only the countries whose Chinese name contains the filter text.
     *
     * @param filterStr
     */
    final void filterList(String filterStr) {
        // Filtering is a case-sensitive substring match on getCountry_cn. With an empty filter or
        // an empty codeList the adapter gets an empty list. codeList itself is never changed, so
        // later filters always search the full set.
        List<CodeBean> filterDateList = new ArrayList<>();
        if (!TextUtils.isEmpty(filterStr) && !Utils.listIsEmpty(codeList)) {
            filterDateList.clear();
            for (CodeBean sortModel : codeList) {
                String name = sortModel.getCountry_cn();
                if (name.indexOf(filterStr.toString()) != -1) {
                    filterDateList.add(sortModel);
                }
            }
        }
        adapter.setCodeList(filterDateList);
    }
    /**
     * Copies the entries and sets each one's index letter from the pinyin of its Chinese name.
     *
     * @return
     */
    private List<CodeBean> filledData(List<CodeBean> list) {
        // Builds new CodeBean objects that carry only country_cn, iso, countryCode and country_us.
        // Each one gets an index letter from the first character of the pinyin of its Chinese
        // name, so a pinyin starting with "b" gives "B". The pinyin must be non-empty, because
        // substring(0, 1) needs at least one character.
        List<CodeBean> mSortList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CodeBean sortModel = new CodeBean();
            String name = list.get(i).getCountry_cn();
            sortModel.setCountry_cn(name);
            sortModel.setIso(list.get(i).getIso());
            sortModel.setCountryCode(list.get(i).getCountryCode());
            sortModel.setCountry_us(list.get(i).getCountry_us());
            String pinyin = PinyinUtils.getPingYin(name);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // Anything that is not an ASCII letter after upper-casing, such as a digit, is grouped
            // under "#".
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
        }

    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // s must hold at least one character. A position of -1 means no entry has that letter, and
        // the list stays where it is. Otherwise the offset of 0 puts that entry at the top.
        int position = adapter.getPositionForLetter(s.charAt(0));
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
    /**
     * Derives the letters, sorts the new list in place and hands that same list to the adapter.
     */
    final void updateList(List<CodeBean> list) {
        codeList = filledData(list);
        Collections.sort(codeList, comparator);
        adapter.setCodeList(codeList);
    }

    @Override
    public void onItemClick(View view,int pos, CodeBean item) {
        String countryCode = item.getCountryCode();
        String iso = item.getIso();
        // isShow is checked first. With it true, the "phone", "bindPhone" and "packages" branches
        // are never reached.
        if(isShow){
            SharedPrefsStore prefsStore = LockMsgApp.getAppComponent().getPrefsStore();
            prefsStore.setCountryCode(countryCode);
            prefsStore.setIso(iso);
            finish();
        }else if("phone".equals(source)){
            // The pick goes into AppCache as a temporary value, and prefs are left untouched.
            AppCache.getInstance().setTempCountryCode(countryCode);
            AppCache.getInstance().setTempISO(iso);
            finish();
        }else if("bindPhone".equals(source)){
            Intent data = new Intent();
            data.putExtra("countrycode",countryCode);
            data.putExtra("iso",iso);
            // Returns the pick to the caller under result code 530; the "packages" branch below
            // uses 531 for the same extras.
            setResult(530,data);
            finish();
        }else if("packages".equals(source)){
            Intent data = new Intent();
            data.putExtra("countrycode",countryCode);
            data.putExtra("iso",iso);
            setResult(531,data);
            finish();
        }else {
            // In this branch the screen stays open and ChoosePhoneActivity starts on top, with the
            // iso and type 1.
            Intent intent = new Intent(this,ChoosePhoneActivity.class);
            intent.putExtra("iso",iso);
            intent.putExtra("type",1);
            startActivity(intent);
        }

        // Runs in every branch, including after finish(), because finish() does not end this
        // method.
        hideSoftInput();
    }
    public void hideSoftInput() {
        // Sets the window so the keyboard stays hidden, then hides any keyboard already attached
        // to the search box's window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }

    @Override
    public void getData(CodeRes result) {
        // A null result is ignored. Only code "000000" updates the list, and any other code shows
        // the server's message as a toast.
        if(result!=null){
            if(result.getCode().equals("000000")){
                List<CodeBean> data = result.getData();
                updateList(data);
            }else {
                ToastUtil.show(result.getMsg());
            }
        }
    }
}
