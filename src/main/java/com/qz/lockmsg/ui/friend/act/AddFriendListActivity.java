/*
 * Lists incoming friend requests. initEventAndData sets up a vertical RecyclerView backed by
 * FriendReqAdapter and then asks the presenter for the requests. The presenter answers through
 * updateUI, which hands the adapter the requests plus the ids of the current user's friends.
 * Tapping a row opens AddFriendActivithy in answering mode with request code 18. A result of 25
 * means the request was accepted, and this screen closes too.
 */
package com.qz.lockmsg.ui.friend.act;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.friend.FriendListReqContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.QRCodeBean;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.presenter.friend.FriendListReqPresenter;
import com.qz.lockmsg.ui.friend.adapter.FriendReqAdapter;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddFriendListActivity extends BaseActivity<FriendListReqPresenter>
        implements FriendListReqContract.View, View.OnClickListener, FriendReqAdapter.OnFriendReqItemClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private List<QRCodeBean> friendRequests = new ArrayList<>();
    private FriendReqAdapter adapter;



    @Override
    protected void initInject() {
        getActivityComponent().injectAddFriendListActivity(this);
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        mRlBack.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with the empty list. Rows appear only after updateUI.
        adapter = new FriendReqAdapter(friendRequests,this);
        adapter.setOnClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mPresenter.getFriendListReq();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_friend_req;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        //item监听事件
        Intent intent = new Intent(this, AddFriendActivithy.class);
        intent.putExtra("msgtag", "friend_add_request");
        intent.putExtra("data", friendRequests.get(position));
        startActivityForResult(intent, 18);
    }

    @Override
    public void updateUI(List<QRCodeBean> requests) {
        LogUtils.d("","updateUI");
        // The field is replaced so that onItemClick positions index the same list the adapter
        // displays.
        this.friendRequests = requests;
        adapter.updateData(requests,getFriendUserIds());

    }

    /**
     * Collects the userid of every entry in the current user's stored friend list. Returns null,
     * not an empty list, when that list is empty.
     */
    private List<String> getFriendUserIds() {
        List<String> datas = new ArrayList<>();
        String curClientId = LockMsgApp.getAppComponent().getDataManager().getUserId();
        List<SortBean> friendList = LockMsgApp.getAppComponent().getChatDao().getSortList(curClientId);
        List<String> friendIds = new ArrayList<>();
        if (!Utils.listIsEmpty(friendList)) {
            for (int i = 0; i < friendList.size(); i++) {
                friendIds.add(friendList.get(i).getUserid());
            }
            LogUtils.d("",friendIds.toString());
            return friendIds;
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pairing of request code 18 with result code 25 closes the screen. Backing out
        // of the request screen leaves this list open.
        if (requestCode == 18 && resultCode == 25) {
            finish();
        }
    }
}
