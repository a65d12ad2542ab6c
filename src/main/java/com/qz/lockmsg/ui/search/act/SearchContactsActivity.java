/*
 * Searches users through the presenter as text is typed and shows each result returned through
 * getSearchResult. When the presenter reports success through getResult, it refreshes the friend
 * list and opens ChatActivity for the stored target. On entry, a guide dialog is shown if the
 * stored guide step matches.
 */
package com.qz.lockmsg.ui.search.act;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.search.SearchContactContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.http.response.UserListRes;
import com.qz.lockmsg.model.http.response.UserRes;
import com.qz.lockmsg.presenter.search.SearchContactPresenter;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.search.adapter.SearchContactAdapter;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.widget.GuideDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchContactsActivity extends BaseActivity<SearchContactPresenter> implements View.OnClickListener, SearchContactContract.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rlv_contact)
    RecyclerView rlvContact;

    private SearchContactAdapter contactAdapter;
    private List<UserRes> userList = new ArrayList<>();

    /**
     * Row taps go to a separate listener object that holds this activity.
     */
    private SearchContactAdapter.ItemClickListener itemClickListener = new SearchContactItemClickListener(this);

    /**
     * These are read by getResult but not assigned anywhere in this class, so whoever handles the
     * row tap must set them before the presenter calls back.
     */
    String targetId;
    String nickName;


    @Override
    public void getSearchResult(UserListRes userListRes, String filterStr) {
        contactAdapter.updateData(userListRes.getUserList(), filterStr);
    }

    @Override
    public void getResult() {
        mPresenter.getFriendList();
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("targetid", targetId);
        intent.putExtra("nick", nickName);
        intent.putExtra("toip", LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_contact;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectSearchContactsActivity(this);
    }

    @Override
    protected void initEventAndData() {

        Eyes.setStatusBarLightMode(this, 0xffffffff);
        tvCancel.setOnClickListener(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvContact.setLayoutManager(layoutManager);
        contactAdapter = new SearchContactAdapter(this, userList);
        contactAdapter.setOnItemClickListener(itemClickListener);
        rlvContact.setAdapter(contactAdapter);

        // Typing drives the search through a separate watcher object that holds this activity.
        etSearch.addTextChangedListener(new SearchContactTextWatcher(this));

        String guideNum = LockMsgApp.getAppComponent().getPrefsStore().getGuideNum();
        LogUtils.d("", "guideNum=" + guideNum);
        // The guide dialog is shown only when the stored guide value is exactly "5"; a null value
        // does not match.
        if ("5".equals(guideNum)) {
            new GuideDialog(this, "7").show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Keeps the soft keyboard hidden and dismisses it before finishing, matching the
                // cancel handling of the combined search screen.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                inputManager.hideSoftInputFromWindow(tvCancel.getWindowToken(), 0);
                finish();
                break;
        }
    }

}
