/*
 * Drives the conversation-list screen: chats loaded from the chat DAO in a swipe-menu
 * RecyclerView, a vertical ad banner fed from AppCache or the presenter, a network-error strip and
 * a receiving-status title. The presenter calls back through the MessageContract.View methods
 * (getNetStatus, updateChatList, updateStatus, updateBanner, agreePermissions), while taps come in
 * through onClick and the ConfirmPopWindow item callbacks. refreshChatList reloads the chats from
 * the DAO, copies each unread count into AppCache and hands the new list to the adapter; it runs
 * on resume, when the fragment is shown again, and on every chat-list update. onPositive opens the
 * chat whose index is held in selectedPosition.
 */
package com.qz.lockmsg.ui.main.frag;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseFragment;
import com.qz.lockmsg.base.contract.message.MessageContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.model.bean.AdsBean;
import com.qz.lockmsg.model.bean.AdsContentBean;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.presenter.message.MessagePresenter;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.act.CreateGroupActivity;
import com.qz.lockmsg.ui.login.act.ScanQRCodeActivity;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.ui.main.adapter.BannerAdapter;
import com.qz.lockmsg.ui.main.frag.adapter.MessageSwipeAdapter;
import com.qz.lockmsg.ui.search.act.SearchAllActivity;
import com.qz.lockmsg.ui.search.act.SearchContactsActivity;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.ConfirmPopWindow;
import android.support.v7.widget.DefaultItemAnimator;
import com.qz.lockmsg.widget.GuideDialog;
import com.qz.lockmsg.widget.PinCodeDialog;
import com.qz.lockmsg.widget.PinDialog;
import com.qz.lockmsg.widget.VerticalBannerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageContract.View, View.OnClickListener, ConfirmPopWindow.OnItemClickListener, BannerAdapter.OnBannerClickListener, PinDialog.OnClickListener {

    @BindView(R.id.rl_add)
    RelativeLayout mRlAdd;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.ll_internet)
    LinearLayout mLlNetError;
    @BindView(R.id.banner)
    VerticalBannerView mVerticalBannerView;
    @BindView(R.id.rl_scroll)
    RelativeLayout mRlScroll;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private ConfirmPopWindow confirmPopWindow;
    /**
     * Created in initEventAndData. refreshChatList skips the adapter while this is still null, so
     * a refresh before view setup only reloads the list.
     */
    MessageSwipeAdapter swipeAdapter;
    private BannerAdapter bannerAdapter;
    /**
     * The list's touch handler dismisses this dialog when it is showing and tolerates null.
     */
    PinCodeDialog pinCodeDialog;
    private LinearLayoutManager layoutManager;
    /**
     * Index into chatList that openChat reads. It must be a valid index of the current list when
     * openChat runs, or the list lookup throws.
     */
    int selectedPosition;
    /**
     * refreshChatList replaces this list wholesale, so don't keep a reference to an
     * old one. The adapter gets each new list through setChatList.
     */
    List<ChatListBean> chatList = new ArrayList<>();
    Handler handler = new Handler();
    /**
     * Backing list for BannerAdapter. Both initEventAndData and updateBanner clear and refill this
     * same instance rather than replacing it.
     */
    private ArrayList<AdsContentBean> adsList = new ArrayList<>();
    /**
     * Listener object for PIN code dialogs, constructed with this fragment.
     */
    PinCodeDialog.OnClickListener pinCodeListener = new MessagePinListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectMessageFragment(this);
    }

    /**
     * Only two codes change the error strip: 200 hides it and 500 shows it. Any other code leaves
     * the strip as it was.
     */
    @Override
    public void getNetStatus(int msg) {
        LogUtils.d("net--status", msg + "");
        if (200 == msg) {
            mLlNetError.setVisibility(View.GONE);
        } else if (500 == msg) {
            mLlNetError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEventAndData() {
        mRlAdd.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mLlSearch.setOnClickListener(this);
        swipeAdapter = new MessageSwipeAdapter(getContext(), chatList);
        swipeAdapter.setListener(new MessageSwipeListener(this));
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mRecycleView.setAdapter(swipeAdapter);
        // On touch-down, the first open overlay is closed and the touch is consumed. An open
        // pop-up window takes priority, then an open swipe menu. A showing PIN dialog is dismissed
        // without consuming the touch, so the same touch can still close a swipe menu or reach the
        // list.
        mRecycleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (confirmPopWindow != null && confirmPopWindow.isShowing()) {
                            confirmPopWindow.dismiss();
                            return true;
                        }
                        if (pinCodeDialog != null && pinCodeDialog.isShowing()) {
                            pinCodeDialog.dismiss();
                        }
                        if (SwipeMenuLayout.getViewCache() != null) {
                            SwipeMenuLayout.getViewCache().smoothClose();
                            // Rebinds every row after the cached open menu starts closing.
                            swipeAdapter.notifyDataSetChanged();
                            return true;
                        }
                        return false;
                }
                return false;
            }
        });
        // Cached ads are shown at setup. The strip is made visible only when Utils.listIsEmpty
        // reports at least one ad; otherwise its visibility is left as the layout set it.
        ArrayList<AdsContentBean> appAds = AppCache.getInstance().getAdsList();
        if (!Utils.listIsEmpty(appAds)) {
            mRlScroll.setVisibility(View.VISIBLE);
        }
        adsList.clear();
        adsList.addAll(appAds);
        // The adapter is created once per fragment instance. If the view is rebuilt, the existing
        // adapter is attached to the new banner view.
        if (bannerAdapter == null) {
            bannerAdapter = new BannerAdapter(adsList);
        }
        bannerAdapter.setOnClickListener(this);
        mVerticalBannerView.setAdapter(bannerAdapter);
        mVerticalBannerView.start();
    }

    @Override
    public void agreePermissions() {
        Intent intent = new Intent(getContext(), ScanQRCodeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onAddClick() {
        Intent intent = new Intent(getContext(), SearchContactsActivity.class);
        getContext().startActivity(intent);
    }

    @Override
    public void onScanClick() {
        // The permission check is handed to the presenter. agreePermissions is the View callback
        // that opens the scanner.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        mPresenter.checkPermissions(rxPermissions);
    }

    @Override
    public void onGroupChatClick() {
        Intent intent = new Intent(getContext(), CreateGroupActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add:
                // The pop-up is created lazily and reused. Its item listener is set again before
                // every show.
                if (confirmPopWindow == null) {
                    confirmPopWindow = new ConfirmPopWindow(getActivity());
                }
                confirmPopWindow.setOnItemClickListener(this);
                confirmPopWindow.showAtBottom(mRlAdd);
                break;
            case R.id.iv_close:
                // Closing the banner also empties the cached ad list, so a later initEventAndData
                // in the same process finds no ads and does not show the strip.
                mRlScroll.setVisibility(View.GONE);
                mVerticalBannerView.stop();
                AppCache.getInstance().setAdsList(new ArrayList<>());
                break;
            case R.id.ll_search:
                Intent intent = new Intent(getContext(), SearchAllActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onClick(String url) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Fragments switched with hide/show do not get onResume, so the chat list is reloaded here
     * each time the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshChatList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stored guide step "5" shows guide dialog "6". Its visible-click opens the add pop-up
        // under the add button. Its click closes that pop-up and opens contact search.
        String guideNum = LockMsgApp.getAppComponent().getPrefsStore().getGuideNum();
        LogUtils.d("", "guideNum=" + guideNum);
        if ("5".equals(guideNum)) {
            GuideDialog dialog = new GuideDialog(getActivity(), "6");
            dialog.setOnVisibleClickListener(new GuideDialog.OnVisibleClickListener() {
                @Override
                public void onClick() {
                    if (confirmPopWindow == null) {
                        confirmPopWindow = new ConfirmPopWindow(getActivity());
                    }
                    confirmPopWindow.setOnItemClickListener(MessageFragment.this);
                    confirmPopWindow.showAtBottom(mRlAdd);
                }
            });
            dialog.setOnClickListener(new GuideDialog.OnClickListener() {
                @Override
                public void onClick() {
                    if (confirmPopWindow != null) {
                        confirmPopWindow.dismiss();
                    }
                    startActivity(new Intent(getActivity(), SearchContactsActivity.class));
                }
            });
            dialog.show();
        }

        // The progress bar and title are reset here only for "receive_finish"; the receiving state
        // is shown only through updateStatus.
        refreshChatList();
        String receiveStatus = AppCache.getInstance().getReceiveStatus();
        if ("receive_finish".equals(receiveStatus)) {
            mPb.setVisibility(View.GONE);
            mTvTitle.setText("MOXIN");
        }
    }

    /**
     * The list is always reloaded. Alerts run only while the fragment is resumed and msgType is
     * non-empty and not "group_info_result". The disturb key is uniqueId followed by the user id
     * for "normal_msg" (uniqueId "42" and user "7" give "427"), and uniqueId unchanged for other
     * types. Vibration and sound then follow the isShock and isBell prefs, but only when the
     * disturb status is 0 and isUnreadMsg is false.
     */
    @Override
    public void updateChatList(String msgType, String uniqueId, boolean isUnreadMsg) {
        System.out.println("更新列表");
        refreshChatList();
        if (isResumed() && !TextUtils.isEmpty(msgType) && !"group_info_result".equals(msgType)) {
            final SharedPrefsStore mPrefs = LockMsgApp.getAppComponent().getPrefsStore();
            String userId = mPrefs.getUserId();
            String uniqueid;
            if ("normal_msg".equals(msgType)) {
                uniqueid = uniqueId + userId;
            } else {
                uniqueid = uniqueId;
            }
            if (LockMsgApp.getAppComponent().getChatDao().getDisturbStatus(uniqueid, msgType) == 0) {
                if (!isUnreadMsg) {
                    if (mPrefs.isShock()) {
                        Utils.shock(getContext());
                    }
                    if (mPrefs.isBell()) {
                        // Any exception from starting the sound is caught and dropped, so a player
                        // failure does not interrupt the update.
                        try {
                            Utils.defaultMediaPlayer(getContext());
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Works on the row at selectedPosition. It clears that row's unread count in the DAO and in
     * AppCache and clears its reminder, all keyed by target id plus user id. It then starts
     * ChatActivity for a result with request code 49 through the hosting activity. The result
     * therefore reaches the activity's onActivityResult, not this fragment's. The row's nick is
     * sent both as "nick" and as "groupname".
     */
    final void openChat() {
        final SharedPrefsStore mPrefs = LockMsgApp.getAppComponent().getPrefsStore();
        String userId = mPrefs.getUserId();
        String uniqueidgroup = chatList.get(selectedPosition).getTargetid() + userId;
        LockMsgApp.getAppComponent().getChatDao().updateChatCount(uniqueidgroup, 0);
        AppCache.getInstance().setCount(uniqueidgroup, 0);
        LockMsgApp.getAppComponent().getChatDao().clearRemind(uniqueidgroup);
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("targetid", chatList.get(selectedPosition).getTargetid());
        intent.putExtra("nick", chatList.get(selectedPosition).getNick());
        intent.putExtra("chatType", chatList.get(selectedPosition).getChatType());
        intent.putExtra("toip", chatList.get(selectedPosition).getToip());
        intent.putExtra("groupimg", chatList.get(selectedPosition).getHead());
        intent.putExtra("groupname", chatList.get(selectedPosition).getNick());
        intent.putExtra("owner", chatList.get(selectedPosition).getOwner());
        getActivity().startActivityForResult(intent, 49);
    }

    /**
     * Positive button of the PIN dialog opens the selected chat; the view and from arguments are
     * not used.
     */
    @Override
    public void onPositive(View view, String from) {
        openChat();
    }

    /**
     * Cancelling leaves the count, reminder and selection untouched.
     */
    @Override
    public void onNegative(View view) {
    }

    /**
     * Each row's count is written to AppCache under that row's uniqueid, so the cached counts
     * match the DAO after every reload.
     */
    final void refreshChatList() {
        chatList = LockMsgApp.getAppComponent().getChatDao().getChatList();
        if (!Utils.listIsEmpty(chatList)) {
            for (int i = 0; i < chatList.size(); i++) {
                AppCache.getInstance().setCount(chatList.get(i).getUniqueid(), chatList.get(i).getCount());
            }
        }
        if (swipeAdapter != null) {
            swipeAdapter.setChatList(chatList);
        }
    }

    /**
     * Any other status string leaves the bar and title unchanged.
     */
    @Override
    public void updateStatus(String status) {
        if ("receiving".equals(status)) {
            mPb.setVisibility(View.VISIBLE);
            mTvTitle.setText("收取中...");
        } else if ("receive_finish".equals(status)) {
            mPb.setVisibility(View.GONE);
            mTvTitle.setText("MOXIN");
        }
    }

    /**
     * A content list that Utils.listIsEmpty reports as empty keeps the current ads. Otherwise the
     * banner is stopped, adsList is refilled with the new ads and passed to the adapter, and the
     * banner restarts. The strip is shown even if the user closed it earlier. The new ads are also
     * stored in AppCache for the next initEventAndData.
     */
    @Override
    public void updateBanner(AdsBean adsBean) {
        List<AdsContentBean> content = adsBean.getContent();
        if (!Utils.listIsEmpty(content)) {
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
}
