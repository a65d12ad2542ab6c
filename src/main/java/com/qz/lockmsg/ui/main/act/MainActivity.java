package com.qz.lockmsg.ui.main.act;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.main.MainContract;
import com.qz.lockmsg.rxbus.RxBus;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.executor.AsyncExecutor;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.callback.ConnectionListener;
import com.qz.lockmsg.model.bean.AdsBean;
import com.qz.lockmsg.model.bean.AdsContentBean;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.ExtraBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.MissCallBean;
import com.qz.lockmsg.model.bean.NotificationBean;
import com.qz.lockmsg.model.bean.RenewBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.http.response.FootListRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.VersionRes;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.presenter.main.MainPresenter;
import com.qz.lockmsg.receiver.NetWorkChangReceiver;
import com.qz.lockmsg.ui.chat.act.AudioChatActivity;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.act.RelayMsgActivity;
import com.qz.lockmsg.ui.chat.act.VideoChatViewActivity;
import com.qz.lockmsg.ui.common.act.DialogActivity;
import com.qz.lockmsg.ui.login.act.LoginActivity;
import com.qz.lockmsg.ui.login.frag.ScanQRCodeFragment;
import com.qz.lockmsg.ui.main.frag.AddressBookFragment;
import com.qz.lockmsg.ui.main.frag.MessageFragment;
import com.qz.lockmsg.ui.main.frag.MyFragment;
import com.qz.lockmsg.ui.main.frag.PhoneFragment;
import com.qz.lockmsg.ui.main.frag.PubListFragment;
import com.qz.lockmsg.ui.main.frag.WebViewFragment;
import com.qz.lockmsg.ui.my.frag.DiscoveryFragment;
import com.qz.lockmsg.ui.my.frag.MessageRecallFragment;
import com.qz.lockmsg.ui.number.frag.ApplyNumberFragment;
import com.qz.lockmsg.ui.setting.frag.SettingFragment;
import com.qz.lockmsg.ui.setting.frag.VoucherCenterFragment;
import com.qz.lockmsg.ui.sms.frag.SmsFragment;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.AppShortCutUtil;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.ExampleUtil;
import com.qz.lockmsg.util.GsonUtils;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.NotificationUtils;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.AdDialog;
import com.qz.lockmsg.widget.CommonDialog;
import com.qz.lockmsg.widget.GuideDialog;
import com.qz.lockmsg.widget.MissCallDialog;
import com.qz.lockmsg.widget.MyFragmentTabHost;
import com.qz.lockmsg.widget.UpdateDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity<MainPresenter> implements TabHost.OnTabChangeListener, MainContract.View, ConnectionListener {
    @BindView(R.id.rl_main_content)
    RelativeLayout nRlMainContent;
    @BindView(R.id.tabhost)
    MyFragmentTabHost mTabHost;
    private Map<String, ImageView> tabIconViews = new HashMap<>();
    List<FootListRes> footList = new ArrayList<>();
    private boolean receiverRegistered = false;
    private NetWorkChangReceiver netWorkReceiver;
    private boolean useNetworkIcons = true;
    private int[] normalIconIds = {R.mipmap.icon_message, R.mipmap.icon_address_book,
            R.mipmap.icon_phone, R.mipmap.icon_mine};
    private int[] selectedIconIds = {R.mipmap.icon_message_blue, R.mipmap.icon_address_book_blue,
            R.mipmap.icon_phone_blue, R.mipmap.icon_mine_blue};

    private MessageReceiver messageReceiver;

    private int launchType;
    private long updateIntervalMillis = 5 * 60 * 1000;
    private Timer timer = new Timer();
    private TimerTask timerTask = new MainTimerTask(MainActivity.this);
    Handler mHandler = new MainHandler(this);
    private boolean loginDone = false;
    private List<Integer> notificationIds = new ArrayList<>();
    private NotificationManager notificationManager;
    private NotificationUtils notificationUtils;
    private String jpushExtras;
    public static boolean isForeground = false;

    @Override
    protected int getLayout() {
        return R.layout.main_act;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectMainActivity(this);
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.rl_main_content);
        mTabHost.setOnTabChangedListener(this);
        footList = AppCache.getInstance().getFootList();
        System.out.println("mFootList=" + footList);
        if (Utils.listIsEmpty(footList)) {
            footList.add(new FootListRes("sms", "消息", 1));
            footList.add(new FootListRes("address_book", "通讯录", 1));
            footList.add(new FootListRes("phone", "电话", 1));
            footList.add(new FootListRes("my_menu", "我的", 1));
            useNetworkIcons = false;
        }
        for (int i = 0; i < footList.size(); i++) {
            TabHost.TabSpec tSpecHelp = mTabHost.newTabSpec(footList.get(i).getPlate_name())
                    .setIndicator(createTabView(i));
            Bundle bundle = new Bundle();
            Class fragmentClass = null;
            if ("sms".equals(footList.get(i).getAndroid_class())) {
                fragmentClass = MessageFragment.class;
            } else if ("address_book".equals(footList.get(i).getAndroid_class())) {
                fragmentClass = AddressBookFragment.class;
            } else if ("phone".equals(footList.get(i).getAndroid_class())) {
                fragmentClass = PhoneFragment.class;
            } else if ("my_menu".equals(footList.get(i).getAndroid_class())) {
                fragmentClass = MyFragment.class;
            } else if ("rich_scan".equals(footList.get(i).getAndroid_class())) {
                fragmentClass = ScanQRCodeFragment.class;
            } else if ("pay_center".equals(footList.get(i).getAndroid_class())) {
                fragmentClass = VoucherCenterFragment.class;
            } else if ("trumpet".equals(footList.get(i).getAndroid_class())) {
                fragmentClass = ApplyNumberFragment.class;
            } else if ("internation_sms".equals(footList.get(i).getAndroid_class())) {
                fragmentClass = SmsFragment.class;
            } else if ("set_up".equals(footList.get(i).getAndroid_class())) {
                fragmentClass = SettingFragment.class;
            } else if ("find".equals(footList.get(i).getAndroid_class())) {
                fragmentClass = DiscoveryFragment.class;
            } else if ("official".equals(footList.get(i).getAndroid_class())) {
                fragmentClass = PubListFragment.class;
            } else if ("message_recall".equals(footList.get(i).getAndroid_class())) {
                fragmentClass = MessageRecallFragment.class;
            } else if ("internal_trumpet".equals(footList.get(i).getAndroid_class())) {
                fragmentClass = ApplyNumberFragment.class;
            } else if (footList.get(i).getAndroid_class() == null) {
                fragmentClass = WebViewFragment.class;
            }
            if (footList.get(i).getType() == 0) {
                String key = footList.get(i).getKey();
                String url = footList.get(i).getUrl();
                String ext = footList.get(i).getExt();
                SharedPrefsStore sharedPrefsStore = LockMsgApp.getAppComponent().getPrefsStore();
                String userId = sharedPrefsStore.getUserId();
                String usrIp = sharedPrefsStore.getSocketHost();
                String userNick = sharedPrefsStore.getNickname();
                String headUrl = URLEncoder.encode(AppCacheUtils.getHeadUrl(""));
                String params = "userid=" + userId + "&userip=" + usrIp + "&nick=" + URLEncoder.encode(String.valueOf(userNick)) + "&head=" + headUrl;
                String sign = "";
                try {
                    sign = DESUtil.encrypt(params, key);
                } catch (Exception e) {
                }
                params += "&sign=" + URLEncoder.encode(sign) + "&ext=" + ext;
                bundle.putString("url", url + "/?" + params);
            }
            mTabHost.addTab(tSpecHelp, fragmentClass, bundle);
        }
        mTabHost.getTabWidget().setDividerDrawable(null);
        launchType = getIntent().getIntExtra("type", 0);
        if (launchType == 1) {
            //检查升级
            String versionName = AppCache.getInstance().getVersionName();
            String versioncode = Utils.packageName(this);
            if (TextUtils.isEmpty(versionName) || !versioncode.equals(versionName)) {
                mPresenter.checkVersion(this);
            }
            mPresenter.getOfflineMsg();
        } else {
            connectIm();
        }
        //监听网络变化
        netWorkReceiver = new NetWorkChangReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netWorkReceiver, filter);
        receiverRegistered = true;
        mTabHost.setOnTabChangedListener(new MainTabChangeListener(this));
        timer.schedule(timerTask, updateIntervalMillis);
        //开通套餐
        initPackageMode();
        //注册广播接收消息
        registerMessageReceiver();
        //极光推送
        JPushInterface.setAlias(this, LockMsgApp.getAppComponent().getPrefsStore().getUserId(), new MainAliasCallback(this));
        //通知栏点击触发的消息
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            jpushExtras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (!TextUtils.isEmpty(jpushExtras))
                openChatFromPush(GsonUtils.getResponse(jpushExtras, ExtraBean.class));
        }
        handleShareIntent();
        if (TextUtils.isEmpty(LockMsgApp.getAppComponent().getPrefsStore().getGuideNum())) {
            GuideDialog guideDialog = new GuideDialog(this, "1");
            guideDialog.setOnClickListener(new MainGuideClickListener(this));
            guideDialog.show();
        }
        handleIntentData();
        //息屏广播
        IntentFilter screenOffFilter = new IntentFilter();
        screenOffFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenOffFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenOffFilter.addAction(Intent.ACTION_USER_PRESENT);
        screenOffFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(screenReceiver, screenOffFilter);
    }

    private void handleIntentData() {
        if (getIntent().getData() == null) return;
        String jsonData = getIntent().getData().toString();
        if (!TextUtils.isEmpty(jsonData)) {
            NotificationBean notificationBean = GsonUtils.getResponse(jsonData, NotificationBean.class);
            if (notificationBean != null)
                openChatFromPush(notificationBean.getN_extras());
        }
    }

    BroadcastReceiver screenReceiver = new MainScreenReceiver(this);

    /**
     * 接入IM
     */
    final void connectIm() {
        SharedPrefsStore sharedPrefsStore = LockMsgApp.getAppComponent().getPrefsStore();
        String host = sharedPrefsStore.getSocketHost();
        int port = sharedPrefsStore.getSocketPort();
        NettyClient.getInstance().setListener(this);
        NettyClient.getInstance().connect(host, port);
    }

    private void handleShareIntent() {
        Intent i = getIntent();
        String action = i.getAction();
        String type = i.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            Intent intent = new Intent(this, RelayMsgActivity.class);
            Uri stream = i.getParcelableExtra(Intent.EXTRA_STREAM);
            String path = "";
            if (stream != null) {
                path = getPathFromUri(stream);
                intent.putExtra("file", path);
                intent.putExtra("name", "share_pic");
            }
            CharSequence text = i.getCharSequenceExtra(Intent.EXTRA_TEXT);
            CharSequence subject = i.getCharSequenceExtra(Intent.EXTRA_SUBJECT);
            String content = text == null ? null : text.toString();
            String title = subject == null ? null : subject.toString();
            if (!TextUtils.isEmpty(content)) {
                LogUtils.d("", "内容:\n" + content);
                LogUtils.d("", "标题:\n" + title);
                intent.putExtra("content", content);
                intent.putExtra("title", title);
                intent.putExtra("name", "shareUrl");
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    String url = bundle.getString("pageUrl");
                    if (TextUtils.isEmpty(url)) {
                        if (!TextUtils.isEmpty(content))
                            if (content.contains("http"))
                                url = content.substring(content.indexOf("http"), content.length());
                    }
                    intent.putExtra("url", url);
                    LogUtils.d("", "URL:\n" + url);

                    AsyncExecutor.execute(new ShareImageFetcher(this, url));
                }
            }
            LogUtils.d("", "文件路径:" + path);
            startActivity(intent);
        }
    }

    private void initPackageMode() {
        String intValue = AppCache.getInstance().getPackageType();
        if (!TextUtils.isEmpty(intValue)) {
            switch (Integer.valueOf(intValue)) {
                case 0:
                    mTabHost.setOnTabChangedListener(new MainTabSwitchListener(this));
                    break;
                case 1:
                    openPackagesIfNeeded();
                    break;
            }
        }
    }

    private void openPackagesIfNeeded() {
        String number = LockMsgApp.getAppComponent().getPrefsStore().getSmallNum();
        if (!TextUtils.isEmpty(number)) {
            int num = Integer.valueOf(number);
            if (num == 0) {//套餐用完了，去购买
                startActivity(new Intent(this, PackagesActivity.class));
            }
        }
    }

    private View createTabView(final int position) {
        View view = View.inflate(this, R.layout.main_tab_item_view, null);
        ImageView tabIcon = view.findViewById(R.id.iconIv);
        ImageView iconRed = view.findViewById(R.id.iconRed);
        tabIconViews.put(footList.get(position).getAndroid_class(), iconRed);
        TextView tabName = view.findViewById(R.id.tabName);
        tabName.setText(footList.get(position).getPlate_name());
        if (useNetworkIcons) {
            AsyncExecutor.execute(new MainIconLoader(this, position, tabIcon));
        } else {
            StateListDrawable iconDrawable = new StateListDrawable();
            iconDrawable.addState(new int[]{android.R.attr.state_selected}, getResources().getDrawable(selectedIconIds[position]));
            iconDrawable.addState(new int[]{}, getResources().getDrawable(normalIconIds[position]));
            tabIcon.setBackground(iconDrawable);

        }
        return view;
    }

    /**
     * 设置我的红点
     *
     * @param visible 0:没有红点 1：有小红点
     */
    private void setMyMenuDotVisible(int visible) {
        ImageView nIvRedPoint = tabIconViews.get("my_menu");
        if (nIvRedPoint != null) {
            if (visible == 1) {
                nIvRedPoint.setVisibility(View.VISIBLE);
            } else {
                nIvRedPoint.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 设置消息未读数
     *
     * @param visible 0:没有红点 1：有小红点
     */
    public void setSmsDotVisible(int visible) {
        ImageView nIvRedPoint = tabIconViews.get("sms");
        if (nIvRedPoint != null) {
            if (visible == 1) {
                nIvRedPoint.setVisibility(View.VISIBLE);
            } else {
                nIvRedPoint.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * 设置通讯录未读数
     *
     * @param visible 0:没有红点 1：有小红点
     */
    public void setAddressBookDotVisible(int visible) {
        ImageView nIvRedPoint = tabIconViews.get("address_book");
        if (nIvRedPoint != null) {
            if (visible == 1) {
                nIvRedPoint.setVisibility(View.VISIBLE);
            } else {
                nIvRedPoint.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public void checkVersion(VersionRes versionRes) {
        String code = versionRes.getCode();
        if ("000000".equals(code)) {
            String is_newest = versionRes.getIs_newest();
            //0非最新不升级1是最新
            if ("0".equals(is_newest)) {
                if (versionRes != null) {
                    AppCache.getInstance().setVersionName(versionRes.getVersion());
                    AppCache.getInstance().setApkUrl(versionRes.getDown_load_path());
                    AppCache.getInstance().setTotalLength(versionRes.getFile_size());
                    String update_text = versionRes.getUpdate_text();
                    int type = versionRes.getUpdate_type();
                    if (type > 0) {
                        UpdateDialog updateDialog = new UpdateDialog(MainActivity.this, update_text, type);
                        updateDialog.show();
                    }
                }
                setMyMenuDotVisible(1);
            } else if ("1".equals(is_newest)) {
                AppCache.getInstance().setVersionName(Utils.packageName(this));
            }
        }
    }

    @Override
    public void getCalling(SipRes sipRes) {
        String cacheRoomId = AppCache.getInstance().getTempRoomId();
        if ("sip_calling".equals(sipRes.getMsgtag()) || "sip_calling_auto".equals(sipRes.getMsgtag())) {
            if ("NO".equals(sipRes.getIsSip())) {
                if (TextUtils.isEmpty(cacheRoomId)) {
                    if (!BaseActivity.isActive) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            showCallNotification(sipRes.getCallerNick());
                            AppCache.getInstance().setSipRes(sipRes);
                        } else {
                            startVideoChatActivity(sipRes);
                        }
                    } else {
                        startVideoChatActivity(sipRes);
                    }
                } else {
                    mHandler.postDelayed(() -> {
                        mPresenter.setSipBusy(sipRes.getCaller(), sipRes.getCallee(), sipRes.getCallType(), "NO", sipRes.getRoomID(), Utils.getMsgID());
                    }, 1000);
                }
            } else if ("YES".equals(sipRes.getIsSip())) {
                if (!BaseActivity.isActive) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        showCallNotification(sipRes.getCallerNick());
                        AppCache.getInstance().setSipRes(sipRes);
                    } else {
                        startAudioChatActivity(sipRes);
                    }
                } else {
                    startAudioChatActivity(sipRes);
                }
            }
        }
        if ("sip_cancel".equals(sipRes.getMsgtag())) {
            if (!BaseActivity.isActive) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    SipRes sipResCache = AppCache.getInstance().getSipRes();
                    if (sipResCache != null) {
                        if (sipResCache.getRoomID().equals(sipRes.getRoomID())) {
                            AppCache.getInstance().setSipRes(null);
                            if ("NO".equals(sipRes.getIsSip())) {
                                RealmChatDao chatDao = LockMsgApp.getAppComponent().getChatDao();
                                String userId = sipRes.getCaller();
                                String targetId = sipRes.getCallee();
                                MessageBean messageBean = new MessageBean();
                                messageBean.setContent("对方已取消");
                                messageBean.setMsgid(Utils.getMsgID());
                                messageBean.setSendState(5);
                                messageBean.setType(1);
                                messageBean.setToip(sipRes.getCallerIP());
                                messageBean.setMsgTag("normal_msg");
                                String type = "VIDEO".equals(sipRes.getCallType()) ? "video_chat" : "audio_chat";
                                messageBean.setMsgType(type);
                                messageBean.setUserid(userId);
                                messageBean.setTargetid(targetId);
                                messageBean.setNick(sipRes.getCallerNick());
                                messageBean.setUniqueId(userId + targetId);
                                String time = DateTimeUtil.getCurTimeMillis();
                                messageBean.setTime(time);
                                chatDao.saveMessage(messageBean);
                                ChatListBean chatListBean = new ChatListBean();
                                if ("video_chat".equals(type))
                                    chatListBean.setContent(getString(R.string.conversation_video));
                                else
                                    chatListBean.setContent(getString(R.string.conversation_voice));
                                chatListBean.setNick(sipRes.getCallerNick());
                                chatListBean.setTargetid(userId);
                                chatListBean.setUniqueid(messageBean.getUniqueId());
                                chatListBean.setToip(sipRes.getCallerIP());
                                chatListBean.setUserid(targetId);
                                chatListBean.setTime(Long.valueOf(time));
                                int count = AppCache.getInstance().getCount(messageBean.getUniqueId()) + 1;
                                AppCache.getInstance().setCount(messageBean.getUniqueId(), count);
                                chatListBean.setCount(count);
                                chatDao.saveChatList(chatListBean);
                                RxBus.getInstance().post(messageBean);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getLoginResult() {
        if (!loginDone) {
            initPackageMode();
            loginDone = true;
        }
    }

    @Override
    public void getMissCallResult(MissCallBean missCallBean) {
        if ("missed_call".equals(missCallBean.getMsgtag())) {
            MissCallDialog missCallDialog = new MissCallDialog(MainActivity.this, String.valueOf(AppCache.getInstance().getMissCallNum()));
            missCallDialog.setOnClickListener(() -> {
                int position = 0;
                for (int i = 0; i < footList.size(); i++) {
                    if ("phone".equals(footList.get(i).getAndroid_class())) {
                        position = i;
                        break;
                    }
                }
                mTabHost.setCurrentTab(position);

            });
            missCallDialog.show();
        }
    }

    @Override
    public void getNetStatus(int state) {
        LogUtils.d("", "网络连接状态=" + state);
        if (200 == state) {
            LogUtils.d("", "重新登录连接tcp");
            connectIm();
        } else if (500 == state) {
            LogUtils.d("", "网络错误连接失败");
        }
    }

    @Override
    public void getRenewTips(RenewBean renewBean) {
        String msgTag = renewBean.getMsgtag();
        if ("small_num_alert".equals(msgTag)) {
            String content = renewBean.getContent();
            CommonDialog dialog = new CommonDialog(this, content, "前往续期");
            dialog.setOnClickListener(new MainChoosePhoneListener(this));
            dialog.show();
        }
    }

    @Override
    public void getRespone(ResponseBean responseBean) {
        LogUtils.d("ResponseBean", responseBean.toString());
        if (responseBean != null) {
            if ("change_phone".equals(responseBean.getMsgtag())) {
                Intent phoneChange = new Intent(this, DialogActivity.class);
                phoneChange.putExtra("scancode", responseBean.getScancode());
                phoneChange.putExtra("phoneinfo", responseBean.getPhoneinfo());
                startActivity(phoneChange);
            }
            if ("kickout".equals(responseBean.getMsgtag())) {
                SharedPrefsStore sharedPrefsStore = LockMsgApp.getAppComponent().getPrefsStore();
                sharedPrefsStore.setLoggedIn(false);
                Intent mIntent = new Intent(this, LoginActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                finish();
            }
        }

    }

    @Override
    public void onBackPressedSupport() {
        moveTaskToBack(false);
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(netWorkReceiver);
            unregisterReceiver(screenReceiver);
        }
        if (messageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        }
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onTabChanged(String tabId) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onResume() {
        AppShortCutUtil.setCount(0, this);
        isForeground = true;
        if (isForeground) {
            connectIm();
        }
        refreshMessageDot();
        refreshAddressBookDot();
        if (!Utils.listIsEmpty(notificationIds) && notificationManager != null) {
            for (int id : notificationIds) {
                notificationManager.cancel(id);
            }
        }
        notificationIds.clear();
        super.onResume();

    }

    @Override
    public void showDialog(AdsBean adsBean) {
        List<AdsContentBean> adsBeans = adsBean.getContent();
        if (!Utils.listIsEmpty(adsBeans)) {
            AdDialog adDialog = new AdDialog(this, adsBeans.get(0).getImgcontent(), adsBeans.get(0).getActionurl());
            adDialog.show();
        }
    }

    @Override
    public void updateMsg(MessageBean messageBean) {
        if (!BaseActivity.isActive) {
            LogUtils.d("app后台", messageBean.toString());
            String msgTag = messageBean.getMsgTag();
            String uniqueId;
            if ("group_msg".equals(msgTag))
                uniqueId = messageBean.getUserid();
            else
                uniqueId = messageBean.getUserid() + messageBean.getTargetid();
            LogUtils.d("", msgTag + ":userid" + messageBean.getUserid() + ":targetid=" + messageBean.getTargetid());
            RealmChatDao chatDao = LockMsgApp.getAppComponent().getChatDao();
            boolean disturb = chatDao.getDisturbStatus(uniqueId, msgTag) == 1;
            if (disturb) {
                LogUtils.d("", "该用户为免打扰");
                return;
            }
            if ("normal_msg".equals(msgTag) || "private_msg".equals(msgTag) || "group_msg".equals(msgTag)) {
                String content = AppCacheUtils.getContent(this, messageBean);
                String type = messageBean.getMsgType();
                if ("audio_chat".equals(type) || "video_chat".equals(type)) return;
                if (notificationUtils == null)
                    notificationUtils = new NotificationUtils(this);
                if (!TextUtils.isEmpty(content)) {
                    String nick = "";
                    if (messageBean.getNick() != null)
                        nick = messageBean.getNick() + ":";
                    if ("group_msg".equals(msgTag))
                        nick = "群消息:";
                    int num = Utils.getRandomNum();
                    notificationIds.add(num);
                    notificationUtils.sendNotification(num, getString(R.string.app_name), nick + content);
                }
            }
        }
        refreshMessageDot();

    }

    @Override
    public void updateTab(String msg) {
        if (msg.equals("tab_mail")) {
            refreshAddressBookDot();
        } else if (msg.equals("tab_msg")) {
            refreshMessageDot();
        }
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("com.qz.lockmsg.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String messge = intent.getStringExtra("message");
                    String extras = intent.getStringExtra("extras");
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.qz.lockmsg.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
    }

    @Override
    public void onMessageReceived(String text) {

    }

    @Override
    public void onConnectStatus(int state) {
        if (1 == state) {
            mPresenter.login();
        }
    }

    private void openChatFromPush(ExtraBean extraBean) {
        if (extraBean != null) {
            Intent openChat = new Intent(this, ChatActivity.class);
            String chat_type = extraBean.getChat_type();
            String push_type = extraBean.getPush_type();
            String targetid = extraBean.getTargetid();
            String targetname = extraBean.getTargetname();
            if (!TextUtils.isEmpty(chat_type) && !"sip_calling_notify".equals(chat_type) && !TextUtils.isEmpty(push_type)
                    && !TextUtils.isEmpty(targetid) && !TextUtils.isEmpty(targetname)) {
                if ("private".equals(chat_type)) {
                    openChat.putExtra("chatType", 0);
                }
                if ("group".equals(chat_type)) {
                    openChat.putExtra("chatType", 2);
                }
                if ("public".equals(chat_type)) {
                    openChat.putExtra("chatType", 1);
                }
                openChat.putExtra("targetid", targetid);
                openChat.putExtra("nick", targetname);
                openChat.putExtra("groupname", targetname);
                startActivity(openChat);
            }
        }
    }

    private void startVideoChatActivity(SipRes sipRes) {
        Intent intent = new Intent(MainActivity.this, VideoChatViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("name", "callee");
        intent.putExtra("nick", sipRes.getCallerNick());
        intent.putExtra("sip_res", sipRes);
        startActivity(intent);
    }

    private void refreshAddressBookDot() {
        int tab_index = LockMsgApp.getAppComponent().getPrefsStore().getTabIndex();
        if (tab_index == 1) {
            setAddressBookDotVisible(1);
        } else {
            setAddressBookDotVisible(0);
        }
    }


    private void startAudioChatActivity(SipRes sipRes) {
        Intent intent = new Intent(this, AudioChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("caller", sipRes.getCaller());
        intent.putExtra("callee", sipRes.getCallee());
        intent.putExtra("callType", sipRes.getCallType());
        intent.putExtra("roomID", sipRes.getRoomID());
        intent.putExtra("isSip", sipRes.getIsSip());
        intent.putExtra("direction", sipRes.getDirection());
        intent.putExtra("type", 2);
        intent.putExtra("caller_x", sipRes.getCaller_x());
        intent.putExtra("caller_x_iso", sipRes.getCaller_x_iso());
        intent.putExtra("callerNick", sipRes.getCallerNick());
        startActivity(intent);
    }

    public void refreshMessageDot() {
        int count = 0;
        RealmChatDao dao = LockMsgApp.getAppComponent().getChatDao();
        List<ChatListBean> chatListBeans = dao.getChatList();
        if (!Utils.listIsEmpty(chatListBeans)) {
            for (int i = 0; i < chatListBeans.size(); i++) {
                count += chatListBeans.get(i).getCount();
            }
        } else {
            LogUtils.d("", "添加机器人和在线客服");
            dao.saveChatList(AppCache.getInstance().getSystemService());
            dao.saveChatList(AppCache.getInstance().getCustomService());
        }
        if (count > 0)
            setSmsDotVisible(1);
        else
            setSmsDotVisible(0);
    }

    Drawable loadDrawableFromUrl(String url) {
        URL imageUrl;
        Drawable drawable = null;
        try {
            imageUrl = new URL(url);
            InputStream in = imageUrl.openStream();
            try {
                drawable = Drawable.createFromStream(in, "netUrl.jpg");
            } finally {
                in.close();
            }
        } catch (IOException e) {
        }
        return drawable;
    }

    private void showCallNotification(String nick) {
        if (notificationManager == null) {
            notificationManager = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
        }
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), "default");
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(nick + ":[Calling...]");
        builder.setSmallIcon(R.mipmap.tag_ic_launcher);
        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(true);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND
                | NotificationCompat.DEFAULT_LIGHTS);
        int id = Utils.getRandomNum();
        notificationIds.add(id);
        notificationManager.notify(id, builder.build());

    }

    private String getPathFromUri(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(uri, proj, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToNext())
                    return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            } finally {
                cursor.close();
            }
        }
        return null;
    }
}
