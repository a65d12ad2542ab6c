/*
 * Shows the conversation list and a vertical ad banner, and opens the add, group-chat and scan
 * actions from a pop-up menu. The chat list is reloaded from the local database on every resume
 * and whenever the presenter reports a change, and each row's count is stored in AppCache. Banner
 * content starts from the ads cached in AppCache. updateBanner replaces it, and closing the banner
 * clears the cache. The scanner opens only after the presenter's permission check calls back
 * agreePermissions.
 */
package com.qz.lockmsg.ui.main.act;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.message.MessageContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.model.bean.AdsBean;
import com.qz.lockmsg.model.bean.AdsContentBean;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.presenter.message.MessagePresenter;
import com.qz.lockmsg.ui.chat.act.CreateGroupActivity;
import com.qz.lockmsg.ui.login.act.ScanQRCodeActivity;
import com.qz.lockmsg.ui.main.adapter.BannerAdapter;
import com.qz.lockmsg.ui.main.frag.adapter.MessageSwipeAdapter;
import com.qz.lockmsg.ui.search.act.SearchContactsActivity;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.ConfirmPopWindow;
import com.qz.lockmsg.widget.VerticalBannerView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContract.View, View.OnClickListener,
        ConfirmPopWindow.OnItemClickListener, BannerAdapter.OnBannerClickListener {
    @BindView(R.id.rl_title_add)
    RelativeLayout mRlAdd;
    @BindView(R.id.msg_recyclerView)
    RecyclerView mRecycleView;
    @BindView(R.id.ll_net_error)
    LinearLayout mLlNetError;
    @BindView(R.id.vb_banner)
    VerticalBannerView mVerticalBannerView;
    @BindView(R.id.rl_scroll)
    RelativeLayout mRlScroll;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    /**
     * Replaced by each loadChatList, which hands the new list to the adapter.
     */
    List<ChatListBean> chatList = new ArrayList<>();
    MessageSwipeAdapter adapter;
    LinearLayoutManager layoutManager;
    private ConfirmPopWindow popWindow;
    /**
     * Backing list shared with bannerAdapter. updateBanner clears and refills it in place, then
     * passes it to setData.
     */
    private ArrayList<AdsContentBean> adsList = new ArrayList<>();
    private BannerAdapter bannerAdapter;

    @Override
    protected void initEventAndData() {
        mRlAdd.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        adapter = new MessageSwipeAdapter(this, chatList);
        adapter.setListener(new MessageSwipeListener(this));
        mRecycleView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setOnTouchListener(new MessageTouchListener(this));
        ArrayList<AdsContentBean> adsLists = AppCache.getInstance().getAdsList();
        // The banner area is shown only when cached ads exist. Otherwise it keeps its layout
        // visibility.
        if (!Utils.listIsEmpty(adsLists))
            mRlScroll.setVisibility(View.VISIBLE);
        adsList.addAll(adsLists);
        // The banner adapter is created once and keeps a reference to adsList.
        if (bannerAdapter == null)
            bannerAdapter = new BannerAdapter(adsList);
        bannerAdapter.setOnClickListener(this);
        mVerticalBannerView.setAdapter(bannerAdapter);
        mVerticalBannerView.start();
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectMessageActivity(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void updateStatus(String tab) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_add:
                if (popWindow == null)
                    popWindow = new ConfirmPopWindow(this);
                popWindow.setOnItemClickListener(this);
                popWindow.showAtBottom(mRlAdd);
                break;
            case R.id.iv_close:
                mRlScroll.setVisibility(View.GONE);
                mVerticalBannerView.stop();
                // Storing an empty list keeps the banner hidden the next time initEventAndData
                // reads the cache.
                AppCache.getInstance().setAdsList(new ArrayList<>());
                break;
        }
    }

    @Override
    public void onAddClick() {
        startActivity(new Intent(this, SearchContactsActivity.class));
    }

    @Override
    public void onGroupChatClick() {
        startActivity(new Intent(this, CreateGroupActivity.class));
    }

    @Override
    public void onScanClick() {
        // The scanner screen is not opened here. The presenter calls agreePermissions once
        // permission is granted.
        mPresenter.checkPermissions(new RxPermissions(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadChatList();
    }

    @Override
    public void updateBanner(AdsBean adsBean) {
        List<AdsContentBean> content = adsBean.getContent();
        // Empty or missing content leaves the current banner and cache untouched.
        if (!Utils.listIsEmpty(content)) {
            // The banner is stopped while its data is replaced and restarted afterwards. The new
            // list is then also written to AppCache.
            mVerticalBannerView.stop();
            adsList.clear();
            for (int i = 0; i < content.size(); i++) {
                adsList.add(content.get(i));
            }
            bannerAdapter.setData(adsList);
            mVerticalBannerView.start();
            mRlScroll.setVisibility(View.VISIBLE);
            AppCache.getInstance().setAdsList(adsList);
        }
    }

    @Override
    public void updateChatList(String uniqueid, String targetId, boolean isGroup) {
        System.out.println("更新列表");
        // The arguments are not used. The whole list is reloaded.
        loadChatList();
    }

    @Override
    public void agreePermissions() {
        startActivity(new Intent(this, ScanQRCodeActivity.class));
    }

    @Override
    public void getNetStatus(int state) {
        // Status 200 hides the network-error bar and 500 shows it. Any other value leaves it
        // unchanged.
        if (200 == state) {
            mLlNetError.setVisibility(View.GONE);
        } else if (500 == state) {
            mLlNetError.setVisibility(View.VISIBLE);
        }
    }

    private void loadChatList() {
        chatList = LockMsgApp.getAppComponent().getChatDao().getChatList();
        if (!Utils.listIsEmpty(chatList)) {
            LogUtils.d("实时更新", chatList.toString());
            for (int i = 0; i < chatList.size(); i++) {
                // Records each conversation's count in AppCache, keyed by its unique id.
                AppCache.getInstance().setCount(chatList.get(i).getUniqueid(), chatList.get(i).getCount());
            }
        }
        // The adapter may still be null if this runs before initEventAndData has created it.
        if (adapter != null)
            adapter.setChatList(chatList);
    }

    @Override
    public void onClick(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
