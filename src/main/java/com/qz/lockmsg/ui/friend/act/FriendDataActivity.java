/*
 * Shows one user's profile and starts contact with them. initEventAndData reads the user id and
 * address from the intent, picks the visible buttons by friendship and asks the presenter for user
 * info, and getData renders that info. Tapping a listed number leads through a confirm dialog and
 * the balance and own-number checks in getMyNumResult; agree(true) then runs startAudioChat. The
 * audio/video sheet instead requests a room id and then a call, and getCallingResult opens the
 * video screen. Fields such as prefix, phoneNum, iso, callPrefix, callerIso and callType carry
 * state between these steps, so each must be set before the next step reads it.
 */
package com.qz.lockmsg.ui.friend.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.friend.FriendDataContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.di.AppComponent;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.AckBean;
import com.qz.lockmsg.model.bean.PhoneBean;
import com.qz.lockmsg.model.bean.QRCodeBean;
import com.qz.lockmsg.model.bean.UserPhoneBean;
import com.qz.lockmsg.model.http.response.PhoneRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.UserInfoRes;
import com.qz.lockmsg.presenter.friend.FriendDataPresenter;
import com.qz.lockmsg.ui.chat.act.AudioChatActivity;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.act.FullImageActivity;
import com.qz.lockmsg.ui.chat.act.VideoChatViewActivity;
import com.qz.lockmsg.ui.friend.adapter.PhoneAdapter;
import com.qz.lockmsg.ui.my.act.UpdateInfoActivity;
import com.qz.lockmsg.ui.setting.ui.VoucherCenterActivity;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.BottomDialog;
import com.qz.lockmsg.widget.CommonDialog;
import com.qz.lockmsg.widget.GlideRoundTransform;
import com.qz.lockmsg.widget.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 好友信息页
 */
public class FriendDataActivity extends BaseActivity<FriendDataPresenter> implements FriendDataContract.View,
    View.OnClickListener, BottomDialog.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sendMsg)
    TextView tvSendMsg;
    @BindView(R.id.tv_video_chat)
    TextView tvVideoChat;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.tv_userid)
    TextView tvUserid;
    @BindView(R.id.rl_note_nick)
    RelativeLayout rlNoteNick;
    @BindView(R.id.tv_note_nick)
    TextView tvNoteNick;
    /**
     * userId and toIp come from the launching intent's "userid" and "toip" extras. nick is filled
     * only after getData succeeds.
     */
    private String userId;
    private String toIp;
    private String nick;

    /**
     * PhoneItemClickListener shares this list and reads rows from it by the clicked position.
     * getData replaces it with the server's list.
     */
    List<UserInfoRes.DidBean.DataBean> didList = new ArrayList<>();
    private PhoneAdapter adapter;


    private String friendKey;
    /**
     * PhoneItemClickListener sets these from the chosen number, and getMyNumResult and
     * startAudioChat read them. They are package-visible so that listener can write them.
     */
    String prefix, phoneNum, xType, iso;

    private BottomDialog bottomDialog;

    @Override
    public void getData(UserInfoRes data) {
        // A null response or an errcode other than "0" leaves the whole screen untouched,
        // including the phone list.
        if (data == null || !data.getErrcode().equals("0")) return;
        nick = data.getName();
        this.tvName.setText(this.nick);
        final String userid = data.getUserid();
        this.tvUserid.setText(MessageFormat.format("UID {0}", userid));
        final String headimg = data.getHeadimg();

        // The signature is the current time in milliseconds, so the cache key changes on every
        // load and Glide fetches the avatar fresh instead of reusing a cached copy.
        com.bumptech.glide.DrawableTypeRequest request = Glide.with(this).load(headimg);
        request.transform(new GlideRoundTransform(this, 7));
        request.placeholder(R.mipmap.com_default_photo_2);
        request.signature(new com.bumptech.glide.signature.StringSignature(DateTimeUtil.getCurTimeMillis()));
        request.into(this.ivHeadIcon);
        ivHeadIcon.setOnClickListener(v -> startActivity(new Intent(this, FullImageActivity.class).putExtra("url", headimg)));
        //下载头像保存
        mPresenter.downLoadAndSaveAvatar(headimg, userid);
        // Sex "1" shows the female icon and text; every other value shows male.
        ivSex.setImageResource(data.getSex().equals("1") ? R.mipmap.chat_sex : R.mipmap.man_icon);
        tvSex.setText(data.getSex().equals("1") ? "女" : "男");
        // The field itself is reassigned, not only the adapter, because PhoneItemClickListener
        // indexes didList by the tapped position. The label above the list appears only when the
        // list has entries.
        didList = data.getDid().getData();

        adapter.updateData(didList);
        if (!Utils.listIsEmpty(didList)) {
            tvPhoneNum.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void sendCall(AckBean ackBean) {
    }

    @Override
    public void agree(boolean agree) {
        if (agree) {
            startAudioChat();
        }
    }

    @Override
    public void getCallingResult(SipRes sipRes) {
        // Only a "sip_calling_res" reply is handled. With isSip "NO", the loading dialog closes
        // and the video screen opens as caller. Any other isSip value returns early and leaves the
        // dialog to the delayed dismissal that showLoading scheduled.
        if (!"sip_calling_res".equals(sipRes.getMsgtag())) {
            return;
        }

        if ("NO".equals(sipRes.getIsSip())) {
            dismissLoading();
        } else {
            return;
        }

        Intent intent = new Intent(this, VideoChatViewActivity.class);
        intent.putExtra("name", "caller");
        intent.putExtra("nick", nick);
        intent.putExtra("sip_res", sipRes);
        this.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_friend_data;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectFriendDataActivity(this);
    }

    /**
     * sipFlag stays "NO" and is sent with both getRoomID and calling. onFunction1 or onFunction2
     * sets callType before getRoomID, so getRoomIDResult can reuse it.
     */
    private String sipFlag = "NO";
    private String callType;
    private String msgId;

    /**
     * Holds the user's own numbers from the last accepted getMyNumResult; startAudioChat picks the
     * caller number from this list.
     */
    private List<PhoneBean> phoneBeans = new ArrayList<>();


    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        tvSendMsg.setOnClickListener(this);
        tvVideoChat.setOnClickListener(this);
        tvAddFriend.setOnClickListener(this);
        rlNoteNick.setOnClickListener(this);

        toIp = getIntent().getStringExtra("toip");
        userId = getIntent().getStringExtra("userid");
        // friendKey is the MD5 of userId followed by toIp.
        friendKey = Md5Utils.md5(userId + toIp);

        AppComponent appComponent = LockMsgApp.getAppComponent();
        SharedPrefsStore prefsStore = appComponent.getPrefsStore();
        RealmChatDao dao = appComponent.getChatDao();
        isFriend = Utils.isFriend(userId);
        // When the viewed profile is the signed-in user's own, it counts as a friend, so the
        // non-friend branch below is skipped and the note-nickname row is hidden.
        if (userId.equals(prefsStore.getUserId())) {//查看的是自己
            rlNoteNick.setVisibility(View.GONE);
            isFriend = true;
        }
        // Non-friends get the add-friend button, while messaging, calling and the phone list are
        // hidden.
        if (!isFriend) {//不是好友，就显示加好友
            tvAddFriend.setVisibility(View.VISIBLE);
            tvSendMsg.setVisibility(View.GONE);
            tvVideoChat.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        // A locally stored note nickname, if one exists, replaces the default note text.
        String noteNick = dao.getNoteNick(userId);
        if (!TextUtils.isEmpty(noteNick)) {
            tvNoteNick.setText(noteNick);
        }

        AppComponent component = LockMsgApp.getAppComponent();
        if (component.getPrefsStore().getUserId().equals(userId)) {//自己
            tvVideoChat.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with the empty list, and getData later fills it through updateData.
        adapter = new PhoneAdapter(didList, this);
        adapter.setOnClickListener(phoneItemListener);
        recyclerView.setAdapter(adapter);

        LogUtils.d("", userId + toIp);
        mPresenter.getUserInfo(userId, toIp);
    }


    /**
     * Both listeners hold this activity. Field initializers run at construction, so
     * phoneItemListener exists before initEventAndData attaches it.
     */
    private PhoneAdapter.OnPhoneItemClickListener phoneItemListener = new PhoneItemClickListener(this);

    private boolean isFriend = false;
    CommonDialog.OnClickListener dialogListener = new FriendDataDialogListener(this);

    /**
     * Set to "92" for calling a CN number from an owned CN number and to "91" otherwise, then
     * passed to AudioChatActivity as "callprefix".
     */
    private String callPrefix;
    @Override
    public void getMyNumResult(PhoneRes phoneRes) {
        // Only code "000000" is processed, and the stored list of own numbers is replaced before
        // any check runs.
        if (!"000000".equals(phoneRes.getCode())) {
            return;
        }
        phoneBeans = phoneRes.getData();
        //判断余额
        String balance = LockMsgApp.getAppComponent().getPrefsStore().getBalance();
        // An empty balance counts as 0.0, and a balance of 0 or less sends the user to the top-up
        // screen instead of calling.
        double bal = Double.valueOf(TextUtils.isEmpty(balance) ? "0.0" : balance);
        if (bal > 0) {
            // With own numbers [CN, US], choosing a GB number gives callPrefix "91" and callerIso
            // "US", while choosing a CN number gives "92". If the needed kind of own number is
            // missing, no call starts and no message is shown.
            if (!Utils.listIsEmpty(phoneBeans)) {//我已经拥有了9x号码
                boolean hasCNPhone = false;
                boolean hasNotCNPhone = false;
                for (PhoneBean info : phoneBeans) {
                    if ("CN".equals(info.getIso())) {
                        hasCNPhone = true;
                    } else {
                        hasNotCNPhone = true;
                    }
                }
                if ("CN".equals(iso)) {
                    if (hasCNPhone) {
                        callPrefix = "92";
                        mPresenter.checkPermission(new RxPermissions(FriendDataActivity.this));
                    }
                } else {//打给国外手机号
                    if (hasNotCNPhone) {
                        callPrefix = "91";
                        //取列表中最后一个非中国号码
                        for (PhoneBean bean : phoneBeans) {
                            if (!"CN".equals(bean.getIso())) {
                                callerIso = bean.getIso();
                            }
                        }
                        mPresenter.checkPermission(new RxPermissions(FriendDataActivity.this));
                    }
                }
            } else {//应该提醒购买号码
                // With no own numbers, calling a CN number is refused with a toast. Any other
                // country proceeds with prefix "91" and whatever callerIso currently holds.
                if ("CN".equals(iso)) {//打给中国用户
                    ToastUtil.show("请先购买中国小号");
                    return;
                }
                callPrefix = "91";
                mPresenter.checkPermission(new RxPermissions(this));
            }
        } else {//余额不足，去充值
            startActivity(new Intent(this, VoucherCenterActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 17 is the chat screen, and result 37 from it also closes this profile. Request
        // 33 is the note editor, and result 34 carries the new note in "note_nick".
        if (requestCode == 17 && resultCode == 37) {
            this.finish();
        }
        if (requestCode == 33 && resultCode == 34) {//对某个好友设置了备注
            String note = data.getStringExtra("note_nick");
            tvNoteNick.setText(note);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back://返回
                setResult(49);
                finish();
                break;
            case R.id.tv_sendMsg://发送信息
                Intent intent = new Intent(FriendDataActivity.this, ChatActivity.class);
                intent.putExtra("targetid", userId);
                intent.putExtra("nick", nick);
                intent.putExtra("toip", toIp);
                // The chat screen is started with request code 17 so onActivityResult can react
                // when it closes.
                startActivityForResult(intent, 17);
                break;
            case R.id.tv_video_chat://视频聊天

                // The bottom sheet is created once and then reused; its listener is set to this
                // activity again before every show.
                if (bottomDialog == null) {
                    bottomDialog = new BottomDialog(this, getString(R.string.chat_audio), getString(R.string.chat_video));
                }
                bottomDialog.setOnClickListener(this);
                bottomDialog.show();


                break;
            case R.id.tv_add_friend:
                sureAddFriend();
                break;
            case R.id.rl_note_nick://备注昵称
                intent = new Intent(this, UpdateInfoActivity.class);
                intent.putExtra("type", "note_nick");
                intent.putExtra("friendid", this.userId);
                startActivityForResult(intent, 33);
                break;
        }
    }

    private void sureAddFriend() {
        QRCodeBean qrCodeBean = new QRCodeBean(nick, toIp, userId);
        Intent intent = new Intent(this, AddFriendActivithy.class);
        intent.putExtra("result", qrCodeBean);
        intent.putExtra("msgtag", "friend_add");
        startActivity(intent);

    }

    @Override
    public void onFunction1() {
        // A non-empty temporary room id in AppCache means a call is already being set up, so the
        // tap is ignored; onFunction2 follows the same rule for video.
        if (TextUtils.isEmpty(AppCache.getInstance().getTempRoomId())) {
            callType = "AUDIO";
            mPresenter.getRoomID(userId, callType, sipFlag);
            showLoading();
        }
    }

    @Override
    public void onFunction2() {
        if (TextUtils.isEmpty(AppCache.getInstance().getTempRoomId())) {
            callType = "VIDEO";
            mPresenter.getRoomID(userId, callType, sipFlag);
            showLoading();
        }
    }

    private LoadingDialog loadingDialog;

    /**
     * The handler is created during construction on the main thread, so the delayed dismissal runs
     * on the UI thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onResume() {
        super.onResume();
    }

    final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each call creates a new dialog and schedules DismissLoadingTask after 10000 ms, so the
     * dialog closes after ten seconds even if no call result arrives.
     */
    private void showLoading() {
        loadingDialog = new LoadingDialog(this, "");
        loadingDialog.show();

        mHandler.postDelayed(new DismissLoadingTask(this), 10000);
    }

    @Override
    public void getRoomIDResult(SipRes sipRes) {
        // A null result is ignored, and an empty room id shows a busy-line toast. Otherwise a
        // fresh message id is made and the call request goes out with the stored callType.
        if (sipRes == null) {
            return;
        }
        String roomID = sipRes.getRoomID();
        if (!TextUtils.isEmpty(roomID)) {
            msgId = Utils.getMsgID();
            mPresenter.calling(userId, callType, sipFlag, roomID, msgId);
        } else {
            ToastUtil.show("线路繁忙，请稍候再试");
        }
    }


    private String callerIso = "CN";

    //开始打9x
    private void startAudioChat() {

        // callerX becomes the phone_n of the last own number whose iso equals callerIso, or stays
        // empty when none matches.
        String callerX = "";
        if (!Utils.listIsEmpty(phoneBeans)) {
            for (PhoneBean info : phoneBeans) {
                if (info.getIso().equals(callerIso)) {
                    callerX = info.getPhone_n();
                }
            }
        }

        // This local userId is the signed-in user and shadows the field; this.userId is the friend
        // being called, and both go into the saved UserPhoneBean.
        String userId = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        UserPhoneBean bean = new UserPhoneBean();
        bean.setFriendid(this.userId);
        bean.setFriednip(toIp);
        bean.setName(nick);
        bean.setPhone(phoneNum);
        bean.setUserid(userId);
        LockMsgApp.getAppComponent().getChatDao().saveUserPhone(bean);

        // AudioChatActivity receives the dialed number and its prefix, callPrefix, the caller
        // number and its country, the chosen number's type as "name", type 1, the nick and the
        // target country.
        Intent intent = new Intent(this, AudioChatActivity.class);
        intent.putExtra("phone", phoneNum);//对方手机
        intent.putExtra("code", prefix);
        intent.putExtra("callprefix", callPrefix);
        intent.putExtra("caller_x_iso", callerIso);
        intent.putExtra("caller_x", callerX);
        intent.putExtra("name", xType);
        intent.putExtra("type", 1);
        intent.putExtra("nick", nick);

        intent.putExtra("iso", iso);//对方号码的国家
        startActivity(intent);
    }

}
