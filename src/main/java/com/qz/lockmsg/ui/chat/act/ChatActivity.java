/*
 * Runs the screen for one conversation: one-to-one when chatType is 0, a public account when it is
 * 1, and a group when it is 2. Messages are read from RealmChatDao by loadMessages into the shared
 * messages list and pushed into ChatAdapter, usually through refreshMessages. The
 * ChatContract.View callbacks from ChatPresenter handle upload results, acks, translations and
 * call setup. Outgoing content is built into a JSON body, wrapped in a GetSendMsgReq and handed to
 * mPresenter.sendMsg. initEventAndData must set uniqueId, chatType and the adapter before any
 * reload, because every later load and store update is keyed by uniqueId.
 */
package com.qz.lockmsg.ui.chat.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.leon.lfilepickerlibrary.utils.Constant;
import com.qz.lockmsg.R;
import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.chat.ChatContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.di.AppComponent;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.AckBean;
import com.qz.lockmsg.model.bean.AlbumPhoto;
import com.qz.lockmsg.model.bean.FileBean;
import com.qz.lockmsg.model.bean.LoginBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.PubMenuBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.model.bean.TranslationBean;
import com.qz.lockmsg.model.bean.req.GetSendMsgReq;
import com.qz.lockmsg.model.http.response.PubMenuRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.TranslationListRes;
import com.qz.lockmsg.model.http.response.TranslationRes;
import com.qz.lockmsg.presenter.chat.ChatPresenter;
import com.qz.lockmsg.ui.chat.adapter.ChatAdapter;
import com.qz.lockmsg.ui.chat.adapter.CommonFragmentPagerAdapter;
import com.qz.lockmsg.ui.chat.frag.ChatEmotionFragment;
import com.qz.lockmsg.ui.chat.frag.ChatFunctionFragment;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.ui.main.adapter.MenuAdapter;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.GlobalOnItemClickManagerUtils;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.MediaManager;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.CommonDialog;
import com.qz.lockmsg.widget.EmotionInputDetector;
import com.qz.lockmsg.widget.LoadingDialog;
import com.qz.lockmsg.widget.MentionEditText;
import com.qz.lockmsg.widget.NoScrollViewPager;
import com.qz.lockmsg.widget.SelectLanguageDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ChatActivity extends BaseActivity<ChatPresenter> implements ChatContract.View,
        View.OnClickListener, MenuAdapter.OnMenuClickListener {

    @BindView(R.id.emotion_add)
    ImageView emotionAdd;
    @BindView(R.id.emotion_button)
    ImageView emotionButton;
    @BindView(R.id.editText)
    MentionEditText editText;
    @BindView(R.id.emotion_voice)
    ImageView emotionVoice;
    @BindView(R.id.voice_text)
    TextView voiceText;
    @BindView(R.id.emotion_send)
    ImageView emotionSend;
    @BindView(R.id.emotion_fire)
    ImageView emotionFire;
    @BindView(R.id.emotion_keyboard)
    ImageView emotion_keyboard;
    @BindView(R.id.emotion_switch)
    ImageView emotion_switch;
    @BindView(R.id.chatList)
    EasyRecyclerView chatList;
    /**
     * Store for messages and conversation rows, taken from the app component in initEventAndData
     * and keyed mostly by uniqueId or a message id.
     */
    RealmChatDao chatStore;
    LinearLayoutManager layoutManager;
    ChatAdapter chatAdapter;
    /**
     * Messages currently shown, oldest first. loadMessages refills it, updateMsg appends to it,
     * and isShown scans it to avoid duplicates.
     */
    List<MessageBean> messages = new ArrayList<>();
    int voiceAnimationRes = 0;
    int voiceIdleRes = 0;
    String targetIp;
    String groupImg;
    String groupName;
    String nickName;
    String owner;
    String targetId;
    /**
     * Passed to mPresenter.calling together with callStatus once a room id arrives in
     * getRoomIDResult.
     */
    String callTarget; //呼叫目标点
    private String myUserId; //自己ID

    int chatType;
    private ArrayList<Fragment> fragments;
    /**
     * Sent as the call status argument when a room id comes back; it stays "NO" unless set
     * elsewhere.
     */
    String callStatus = "NO";
    private SharedPrefsStore userPrefs;
    private InputMethodManager inputMethodManager;
    ImageView playingVoiceIcon;
    private ChatEmotionFragment emotionFragment;
    private ChatFunctionFragment functionFragment;
    private CommonFragmentPagerAdapter pagerAdapter;
    EmotionInputDetector inputDetector;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.rl_chat_detail)
    RelativeLayout mRlChatDetail;
    @BindView(R.id.ll_menu)
    LinearLayout mLlMenu;
    @BindView(R.id.rv_menu)
    RecyclerView mRvMenu;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Page size for loadMessages, starting at 30. updateMsg adds one per incoming event so the
     * newest message still fits in the next reload.
     */
    int resendPosition;
    int msgCount = 30;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.ll_select_function)
    LinearLayout mLlSelectFunction;
    @BindView(R.id.tv_forward)
    TextView mTvForward;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_translate)
    TextView mTvTranslate;
    private String callMsgId;
    private double latitude;
    private double longitude;
    private String detailAddress;
    private String locationName;
    AnimationDrawable voiceAnimation = null;
    private LoadingDialog callingDialog;
    LoadingDialog voiceDialog;
    SelectLanguageDialog languageDialog;
    String translateLang;
    String translateContent;
    /**
     * Set to false when the translate button opens the language dialog.
     */
    boolean autoRefresh = true;
    /**
     * When true, sendPicture and sendVideo skip the local insert, updateMsgStatus skips its
     * reload, and outgoing requests carry the flag.
     */
    boolean fireMode = false;
    /**
     * Together with scrollIndex, holds the first visible child's top and adapter position as read
     * by saveScrollPosition, so a rebuilt list can be scrolled back there.
     */
    int scrollOffset = 0;
    /**
     * Set when the detail screen reports the chat was deleted, so onDestroy also removes every
     * stored message of this conversation.
     */
    private boolean chatDeleted;
    /**
     * Conversation key, built as targetId followed by the user's own id. Unread counts, previews,
     * message loads and the loadMessages length check all use it.
     */
    private String uniqueId;
    /**
     * True only between onResume and onPause. Call results and notification sounds are ignored
     * while it is false.
     */
    private boolean isForeground = false;
    private Handler mHandler = new Handler();
    SelectLanguageDialog.OnClickListener languageClickListener = new LanguageSelectListener(this);

    int totalMsgCount;
    CommonDialog.OnClickListener dialogClickListener = new DialogClickListener(this);
    String roomTitle;
    String translateMsgId;
    private AppComponent appComponent;


    private ChatAdapter.MessageActionListener adapterListener = new ChatActivityItemListener(this);
    @BindView(R.id.emotion_layout)
    RelativeLayout emotionLayout;

    @Override
    protected void initInject() {
        getActivityComponent().injectChatActivity(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    public void getCallingResult(SipRes result) {

        // Only the calling-response tag is handled. A response that arrives while the screen is
        // paused is dropped and the calling dialog stays open.
        if ("sip_calling_res".equals(result.getMsgtag())) {
            if (isForeground == false) {
                return;
            }
            dismissCallingDialog();
            Intent intent = new Intent(this, VideoChatViewActivity.class);
            intent.putExtra("name", "caller");
            intent.putExtra("nick", nickName);
            intent.putExtra("sip_res", result);
            startActivity(intent);
        }
    }

    @Override
    public void getFilrUrl(FileBean info, String msgTime, String msgId, String type) {
        LogUtils.d("File", info.toString());
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", info.getUrl());
            String msgType;
            if (!".jpg".equals(info.getType())) {
                msgType = type;
                if (info.getType().equals(".amr")) {
                    msgType = "amr";
                    jsonObject.put("duration", userPrefs.getDuration());
                }
            } else if ("location".equals(type)) {
                jsonObject.put("name", locationName);
                jsonObject.put("latitude", latitude);
                jsonObject.put("longitude", longitude);
                jsonObject.put("detailAddress", detailAddress);
                msgType = type;
            } else {
                jsonObject.put("size", info.getSize());
                msgType = "pic";
                LockMsgApp.getAppComponent().getChatDao().updateChatContent(uniqueId, getString(R.string._pic));
                LockMsgApp.getAppComponent().getChatDao().updateMessageContent(msgId, jsonObject.toString());
            }
            String mgsBody = jsonObject.toString();
            GetSendMsgReq getSendMsgReq;
            // An empty msgId gets a fresh id from Utils.getMsgID(). A given id keeps the request
            // tied to the row already inserted for it.
            if (TextUtils.isEmpty(msgId)) {
                getSendMsgReq = new GetSendMsgReq(Utils.getMsgID(), targetId, mgsBody, nickName, targetIp, msgType, fireMode, msgTime, chatType, groupImg, groupName, owner, false);
            } else {
                getSendMsgReq = new GetSendMsgReq(msgId, targetId, mgsBody, nickName, targetIp, msgType, fireMode, msgTime, chatType, groupImg, groupName, owner, false);
            }
            mPresenter.sendMsg(getSendMsgReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getGroupName(String getName) {
        groupName = getName;
        mTvName.setText(groupName);
    }

    @Override
    public void getLoginStatus(LoginBean loginBean) {
        if (loginBean != null) {
            "0".equals(loginBean.getErrcode());
        }
    }

    @Override
    public void getPubMenu(PubMenuRes pubMenuRes) {
        List<PubMenuBean> list = pubMenuRes.getList();
        int width = getWindowManager().getDefaultDisplay().getWidth() - Utils.dp2px(this, 49f);
        MenuAdapter adapter = new MenuAdapter(list, this, width);
        adapter.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvMenu.setLayoutManager(linearLayoutManager);
        mRvMenu.setAdapter(adapter);
    }

    @Override
    public void getRoomIDResult(SipRes call_id) {
        if (call_id != null) {
            String roomID = call_id.getRoomID();
            if (!TextUtils.isEmpty(roomID)) {
                callMsgId = Utils.getMsgID();
                mPresenter.calling(targetId, callTarget, callStatus, roomID, callMsgId);
            } else {
                ToastUtil.show("线路繁忙，请稍候再试");
            }
        }
    }

    @Override
    public void getVoiceText(ResponseBean responseBean) {
        if (null != voiceDialog) {
            voiceDialog.dismiss();
        }
        String code = responseBean.getCode();
        if ("000000".equals(code)) {
            String content = responseBean.getText();
            LogUtils.d("语音转文字", content);
            refreshMessages(1);
        } else {
            ToastUtil.shortShow("语音转文字失败");
        }
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        appComponent = LockMsgApp.getAppComponent();
        chatStore = appComponent.getChatDao();
        userPrefs = appComponent.getPrefsStore();
        targetId = getIntent().getStringExtra("targetid");
        myUserId = userPrefs.getUserId();
        // Example: targetId "g1001" and own id "u7" give uniqueId "g1001u7". Every store lookup
        // below depends on this value.
        uniqueId = targetId + myUserId;
        nickName = getIntent().getStringExtra("nick");
        targetIp = getIntent().getStringExtra("toip");
        groupImg = getIntent().getStringExtra("groupimg");
        groupName = getIntent().getStringExtra("groupname");
        chatType = getIntent().getIntExtra("chatType", 0);
        owner = getIntent().getStringExtra("owner");
        MaterialHeader materialHeader = new MaterialHeader(this);
        mSmartRefreshLayout.setRefreshHeader(materialHeader);
        mSmartRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        // For chatType 1 the target id is the public account's id.
        if (chatType == 1) {
            // A public account chat starts with the menu bar in place of the send bar, offers the
            // switch button to swap them, and hides burn-after-reading. The menu is then requested
            // from the presenter.
            mLlSend.setVisibility(View.GONE);
            mLlMenu.setVisibility(View.VISIBLE);
            emotion_switch.setVisibility(View.VISIBLE);
            emotionFire.setVisibility(View.GONE);
            mPresenter.getPubMenu(targetId, userPrefs.getUserId(), userPrefs.getSocketHost());
        } else if (chatType == 2) {
            //进入自己所在的群组，显示的是群组名称
            emotionFire.setVisibility(View.GONE);
        }


        mRlBack.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        emotionFire.setOnClickListener(this);
        mRlChatDetail.setOnClickListener(this);
        emotion_keyboard.setOnClickListener(this);
        emotion_switch.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        mTvForward.setOnClickListener(this);
        mTvTranslate.setOnClickListener(this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        fragments = new ArrayList<>();
        emotionFragment = new ChatEmotionFragment();
        fragments.add(emotionFragment);
        functionFragment = new ChatFunctionFragment();
        // The function page (the add panel) receives the same target details it needs to send
        // content on its own.
        Bundle bundle = new Bundle();
        bundle.putString("userid", targetId);
        bundle.putString("toip", targetIp);
        bundle.putString("nick", nickName);
        bundle.putString("groupimg", groupImg);
        bundle.putInt("chatType", chatType);
        functionFragment.setArguments(bundle);
        fragments.add(functionFragment);
        pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        mPresenter.checkPermissions(new RxPermissions(this));


        // 绑定控件   添加事件关联
        inputDetector = EmotionInputDetector.with(this)
                .setEmotionView(emotionLayout)
                .setViewPager(viewpager)
                .bindToContent(chatList)
                .bindToEditText(editText)
                .bindToEmotionButton(emotionButton)
                .bindToAddButton(emotionAdd)
                .bindToSendButton(emotionSend, mPresenter, targetId, nickName, targetIp, chatType, groupImg, groupName, owner)
                .bindToVoiceButton(emotionVoice)
                .bindToVoiceText(voiceText)
                .build();
        // Typing a mention trigger is handled by the listener class; a chosen contact comes back
        // through request 40 in onActivityResult.
        editText.setOnMentionInputListener(new ChatMentionInputListener(this));
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        globalOnItemClickManager.attachToEditText(editText);
        chatAdapter = new ChatAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        chatList.setOnScrollListener(new ChatScrollListener(this));

        chatAdapter.setListener(adapterListener);


        // First load, scrolled to the newest message.
        refreshMessages(1);


        chatList.setOnScrollListener(new ChatLoadMoreScrollListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 2 replaces the conversation preview with the returned content.
        if (requestCode == 1 && resultCode == 2) {
            String content = data.getStringExtra("content");
            chatStore.updateChatContent(uniqueId, content);
            refreshMessages(1);
        }
        // Request 17 is the chat or group detail screen opened from onClick. 18 means the chat was
        // deleted: the row is removed now, and the stored messages are removed in onDestroy
        // through chatDeleted. 296 means a new group name, 258 just closes, and 25 reloads.
        if (requestCode == 17) {
            if (resultCode == 18) {
                chatDeleted = true;
                chatAdapter.setAutoScroll(false);
                LockMsgApp.getAppComponent().getChatDao().deleteChatListItem(uniqueId);
                setResult(37);
                finish();
            } else if (resultCode == 296) {
                groupName = data.getStringExtra("groupname");
                LogUtils.d("", "groupName=" + groupName);
                updateList();
            } else if (resultCode == 258) {
                finish();
            } else if (resultCode == 25) {
                updateList();
            }
        }
        // Location picker results 50 and 306 are handled the same way. The map snapshot at
        // PATH_SDCARD/picName.jpg is uploaded as "location", and the fields saved here are read
        // later by getFilrUrl's location branch.
        if (resultCode == 50 && requestCode == 35) {
            locationName = data.getStringExtra("name");
            String picName = data.getStringExtra("picName");
            detailAddress = data.getStringExtra("detailAddress");
            latitude = data.getDoubleExtra("latitude", 0.0);
            longitude = data.getDoubleExtra("longitude", 0.0);
            String uri = Constants.PATH_SDCARD + File.separator + picName + ".jpg";
            mPresenter.uploadFile(uri, "", "location");
        }
        if (resultCode == 306 && requestCode == 35) {
            locationName = data.getStringExtra("name");
            String picName = data.getStringExtra("picName");
            detailAddress = data.getStringExtra("detailAddress");
            latitude = data.getDoubleExtra("latitude", 0.0);
            longitude = data.getDoubleExtra("longitude", 0.0);
            String uri = Constants.PATH_SDCARD + File.separator + picName + ".jpg";
            mPresenter.uploadFile(uri, "", "location");
        }
        // A chosen contact card is sent at once as a "personCard" message whose body holds name,
        // ip and id.
        if (resultCode == 289 && requestCode == 36) {
            try {
                String name = data.getStringExtra("name");
                String userid = data.getStringExtra("userid");
                String userip = data.getStringExtra("userip");
                JSONObject obj = new JSONObject();
                obj.put("name", name);
                obj.put("userip", userip);
                obj.put("userid", userid);
                String mgsBody = obj.toString();
                GetSendMsgReq getSendMsgReq = new GetSendMsgReq(Utils.getMsgID(), targetId, mgsBody, nickName, targetIp, "personCard", chatType, owner, false, groupImg);
                mPresenter.sendMsg(getSendMsgReq);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode == 39) {
            if (resultCode == 49) {
                String status = data.getStringExtra("status");
                if ("ok".equals(status)) {
                    refreshMessages(1);
                }
            }
        }
        //发送聊天文件
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            List<String> list = data.getStringArrayListExtra(Constant.RESULT_INFO);
            for (String path : list) {
                mPresenter.uploadChatFile(path, nickName, targetId, groupImg, chatType, targetIp, owner);
                LogUtils.d("path--------", path);
            }
        }
        // A mention pick appends the name and a space to the typed text, then registers the
        // contact with the input detector. Example: "hi @" plus "Ann" gives "hi @Ann ".
        if (resultCode == 290 && requestCode == 40) {  //从@好友返回
            String userid = data.getStringExtra("userid");
            String name = data.getStringExtra("name");
            String userip = data.getStringExtra("userip");
            String content = editText.getText().toString() + name + " ";
            editText.setText(content);
            inputDetector.setAtData(new SortBean(userid, name, userip));
        }
        if (resultCode == 54 && requestCode == 41) {
            // Album picks are sent one by one. "VIDEO" items go through sendVideo with a formatted
            // duration, "PIC" items through sendPicture, and any other type is skipped.
            ArrayList<AlbumPhoto> pic_list = data.getParcelableArrayListExtra("pic_list");
            for (int i = 0; i < pic_list.size(); i++) {
                String contentType = pic_list.get(i).getType();
                String picPath = pic_list.get(i).getImagePath();
                if ("VIDEO".equals(contentType)) {
                    String videoThumbnailPath = pic_list.get(i).getThumbnailPath();
                    String duration = Utils.long2String(pic_list.get(i).getDuratuin());
                    sendVideo(videoThumbnailPath, picPath, duration);
                } else if ("PIC".equals(contentType)) {
                    sendPicture(picPath);
                }
            }
        }
        if (resultCode == 49 && requestCode == 48) {
            //取消转发刷新
            refreshMessages(1);
        }
        // A finished multi-forward clears the shared selection and leaves select mode before
        // reloading.
        if (requestCode == 49 && resultCode == 51) {  //转发成功
            AppCache.getInstance().setMsgList(new ArrayList<>());
            hideSelectMode();
            AppCache.getInstance().setShowSelectAll(false);
            refreshMessages(1);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                hideKeyboard();
                Intent intent = new Intent();
                intent.putExtra("uniqueid", uniqueId);
                // Result 38 returns uniqueId so the caller knows which conversation was open.
                setResult(38, intent);
                finish();
                break;
            case R.id.tv_cancel:
                // Cancel clears the shared selection and redraws, so the adapter drops its checked
                // state.
                AppCache.getInstance().setMsgList(new ArrayList<>());
                hideSelectMode();
                AppCache.getInstance().setShowSelectAll(false);
                chatAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_chat_detail:
                // Only one-to-one and group chats open a detail screen; a public account chat does
                // nothing here. Both screens use request 17.
                if (chatType == 0) {
                    Intent intent1 = new Intent(this, ChatDetailActivity.class);
                    intent1.putExtra("toip", targetIp);
                    intent1.putExtra("friendid", targetId);
                    intent1.putExtra("nick", nickName);
                    startActivityForResult(intent1, 17);
                } else if (chatType == 2) {
                    Intent intent1 = new Intent(this, ChatGroupDetailActivity.class);
                    intent1.putExtra("groupip", targetIp);
                    intent1.putExtra("groupid", targetId);
                    intent1.putExtra("owner", owner);
                    startActivityForResult(intent1, 17);
                }
                break;
            case R.id.emotion_fire:
                // Toggles burn-after-reading and restyles the input, voice and send controls to
                // match. The detector is told the new mode so its own sends carry it.
                if (fireMode) {
                    fireMode = false;
                    emotionFire.setImageResource(R.mipmap.fire);
                    editText.setBackgroundResource(R.drawable.corners_edit_white);
                    voiceText.setBackgroundResource(R.drawable.corners_edit);
                    voiceText.setTextColor(Color.parseColor("#ADADAD"));
                    emotionSend.setImageResource(R.mipmap.send);
                    ToastUtil.show(view.getContext().getString(R.string.close_fire));
                } else {
                    fireMode = true;
                    emotionFire.setImageResource(R.mipmap.fireon);
                    editText.setBackgroundResource(R.drawable.corners_edit_orange);
                    voiceText.setBackgroundResource(R.drawable.corners_edit_orange);
                    voiceText.setTextColor(Color.parseColor("#F7A875"));
                    emotionSend.setImageResource(R.mipmap.firesend);
                    ToastUtil.show(view.getContext().getString(R.string.open_fire));
                }
                inputDetector.setFire(fireMode);
                break;
            case R.id.emotion_switch:
                mLlSend.setVisibility(View.GONE);
                mLlMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.emotion_keyboard:
                mLlSend.setVisibility(View.VISIBLE);
                mLlMenu.setVisibility(View.GONE);
                break;
            case R.id.tv_forward:
                // Forwarding needs at least one selected message in AppCache. The forward screen
                // reports back through request 49.
                if (!Utils.listIsEmpty(AppCache.getInstance().getMsgList())) {
                    Intent intent2 = new Intent(this, RelayMsgActivity.class);
                    intent2.putExtra("name", "multiple_selection");
                    startActivityForResult(intent2, 49);
                } else {
                    ToastUtil.show("请选择一条消息");
                }
                break;
            case R.id.tv_delete:
                // Deletes each selected message by id, then clears the selection and reloads. The
                // toast and mode change run even when nothing was selected.
                List<MessageBean> msgList = AppCache.getInstance().getMsgList();
                if (!Utils.listIsEmpty(msgList)) {
                    String msgId;
                    for (MessageBean messageBean : msgList) {
                        msgId = messageBean.getMsgid();
                        chatStore.deleteMessage(msgId);
                    }
                }
                AppCache.getInstance().setShowSelectAll(false);
                AppCache.getInstance().setMsgList(new ArrayList<>());
                refreshMessages(1);
                ToastUtil.show("删除完成");
                hideSelectMode();
                break;
            case R.id.tv_translate:
                // The dialog is created once and reused. The chosen language is handled by
                // languageClickListener.
                autoRefresh = false;
                if (languageDialog == null) {
                    languageDialog = new SelectLanguageDialog(this);
                }
                languageDialog.setOnClickListener(languageClickListener);
                languageDialog.show();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The select-all flag and the selection live in the shared AppCache, which outlives this
        // screen, so they are reset here.
        AppCache.getInstance().setShowSelectAll(false);
        AppCache.getInstance().setMsgList(new ArrayList<>());
        MediaManager.release();
        // Messages are removed only when the detail screen reported the chat as deleted.
        if (chatDeleted) {
            LockMsgApp.getAppComponent().getChatDao().deleteAllMessages(uniqueId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // A one-to-one title prefers the note name stored for the friend and falls back to the
        // nick from the intent.
        if (chatType == 0) {
            String name = chatStore.getNoteNick(targetId);
            if (!TextUtils.isEmpty(name)) {
                nickName = name;
            }
            mTvName.setText(nickName);
        } else if (2 == chatType) {
            mTvName.setText(groupName);
        }

    }

    @Override
    public void onUpdateProgress(final String msgid, final int progress) {
        runOnUiThread(() -> {
            chatStore.updateProgress(msgid, progress);
            refreshMessages(1);
        });
    }

    @Override
    public void sendChatFile(FileBean info, String msgBody, String msgId) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", info.getUrl());
            jsonObject.put("size", info.getSize());
            String fileName = info.getOriginal();
            jsonObject.put("name", fileName);
            String type = "";
            // The extension is the text after the last dot. Example: "report.v2.pdf" gives "pdf".
            // "notes" and "a." give "", since split drops the trailing empty part and leaves one
            // element.
            if (!TextUtils.isEmpty(fileName)) {
                String regex = "\\.";
                if (fileName.contains(".")) {
                    String[] parts = fileName.split(regex);
                    if (parts.length > 1)
                        type = parts[parts.length - 1];
                }
            }
            jsonObject.put("type", type);
            String mgsBody = jsonObject.toString();

            GetSendMsgReq getSendMsgReq = new GetSendMsgReq(msgBody, targetId, mgsBody, nickName, targetIp, "chatFile", fireMode, msgId, chatType, groupImg, groupName, owner, false);
            chatStore.updateMessageContent(msgBody, mgsBody);
            mPresenter.sendMsg(getSendMsgReq);
        } catch (Exception e) {
        }

    }


    @Override
    public void stateError() {
        super.stateError();
        if (null != voiceDialog) {
            voiceDialog.dismiss();
        }
    }

    @Override
    public void updateList() {
        refreshMessages(1);
    }

    /**
     * 消息到来 刷新最后一条
     */
    @Override
    public void updateMsg(final MessageBean messageBean) {
        LogUtils.d("", "---------------------------updateMsg-------------------------------------");
        // Raised before any filter so the next reload still includes this message within the page.
        msgCount++;
        clearUnread();
        // Messages of type 2 (the type sendPicture and sendVideo store for locally inserted rows)
        // are skipped when they are pictures outside burn mode, files or videos. Those rows are
        // already shown and are refreshed through the upload and ack paths.
        if ("pic".equals(messageBean.getMsgType()) && !fireMode && 2 == messageBean.getType()) {
            LogUtils.d("", "图片消息不做更新");
            return;
        }
        if ("chatFile".equals(messageBean.getMsgType()) && 2 == messageBean.getType()) {
            LogUtils.d("", "文件消息不做更新");
            return;
        }
        if ("video".equals(messageBean.getMsgType()) && 2 == messageBean.getType()) {
            LogUtils.d("", "视频消息不做更新");
            return;
        }
        //如果与当前聊天的是同一个人则马上设置为已读
        int sendState = messageBean.getSendState();
        // Type 2 messages not yet at state 5, the state updateMsgStatus stores for an ok ack, are
        // set to 3 in memory.
        if (2 == messageBean.getType()) {
            if (5 != sendState) {
                messageBean.setSendState(3);
            }
        }
        // A message flagged "1" asks for an ack, which is sent whatever conversation it belongs
        // to.
        if ("1".equals(messageBean.getAck())) {
            mPresenter.sendAck(messageBean.getMsgid());
        }
        // Only messages for this conversation are shown, and the list scrolls to the newest. A
        // message is stored before this event comes, so a reload in between (an ack's refresh)
        // may already show it.
        if (uniqueId.equals(messageBean.getUniqueId())) {
            // isShown prevents a second row when a reload already picked this message up from the
            // store.
            if (!isShown(messageBean.getMsgid())) {
                messages.add(messageBean);
                chatAdapter.add(messageBean);
            }
            chatList.scrollToPosition(chatAdapter.getCount() - 1);

            //单聊和群聊
            String messageTag = chatType == 0 ? "normal_msg" : "group_msg";
            //查看是否开启了免打扰
            String targetId = "normal_msg".equals(messageTag) ? uniqueId : this.targetId;
            int status = LockMsgApp.getAppComponent().getChatDao()
                    .getDisturbStatus(targetId, messageTag);

            // Vibration and sound play only when disturb status is 0, the message is not offline,
            // the screen is in front and the message is of type 1. Each effect follows its own
            // preference. A sound failure is ignored.
            if (status == 0) {
                if (messageBean.isOffline() == false) {
                    if (isForeground) {
                        if (1 == messageBean.getType()) {
                            //查看是否开启了消息震动
                            boolean isShake = LockMsgApp.getAppComponent().getPrefsStore().isShock();
                            if (isShake) {
                                Utils.shock(this);
                            }
                            //查看是否开启了消息提示音
                            boolean isBell = LockMsgApp.getAppComponent().getPrefsStore().isBell();
                            if (isBell) {
                                try {
                                    Utils.defaultMediaPlayer(this);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Linear scan of the shown messages by id. TextUtils.equals also matches two null ids.
     */
    private boolean isShown(String msgId) {
        for (MessageBean shown : messages) {
            if (TextUtils.equals(msgId, shown.getMsgid())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void updateMsgStatus(final AckBean bean) {
        runOnUiThread(() -> {
            if ("ok".equals(bean.getStatus())) {
                LockMsgApp.getAppComponent().getChatDao().updateSendState(bean.getMsgid(), 5);
                LockMsgApp.getAppComponent().getChatDao().updateMessageTime(bean.getMsgid(), bean.getSys_time());
                LockMsgApp.getAppComponent().getChatDao().updateChatListTime(uniqueId, bean.getSys_time());
            } else {
                LockMsgApp.getAppComponent().getChatDao().updateSendState(bean.getMsgid(), 4);
            }
        });

        if (!fireMode)
            refreshMessages(1);

    }

    @Override
    public void updateMultipleTranslate(TranslationListRes multipleTranslateRes) {
        if (null != voiceDialog) {
            voiceDialog.dismiss();
        }
        String code = multipleTranslateRes.getCode();
        if ("000000".equals(code)) {
            List<TranslationBean> list = multipleTranslateRes.getData();
            if (!Utils.listIsEmpty(list)) {
                for (TranslationBean translationBean : list) {
                    String msgid = translationBean.getMsgid();
                    String transfer_text = translationBean.getTransfer_text();
                    LockMsgApp.getAppComponent().getChatDao().updateLanguage(msgid, translateLang, transfer_text);
                    if (!Utils.listIsEmpty(messages)) {
                        int size = messages.size();
                        // Only the last shown message feeds the conversation preview, so
                        // translating older ones leaves the preview alone.
                        if (msgid.equals(messages.get(size - 1).getMsgid()))
                            LockMsgApp.getAppComponent().getChatDao().updateChatContent(uniqueId, transfer_text);
                    }
                }
                chatAdapter.clear();
                loadMessages();
                chatAdapter.addAll(messages);
                saveScrollPosition();

                layoutManager.scrollToPositionWithOffset(scrollIndex, scrollOffset);
            }
        } else {
            ToastUtil.show(multipleTranslateRes.getMsg());
        }
    }

    @Override
    public void updateSingleTranslate(TranslationRes translationRes) {
        if (null != voiceDialog) {
            voiceDialog.dismiss();
        }
        String code = translationRes.getCode();
        if ("000000".equals(code)) {

            TranslationBean list = translationRes.getData();
            String msgid = list.getMsgid();
            String transfer_text = list.getTransfer_text();
            LockMsgApp.getAppComponent().getChatDao().updateLanguage(msgid, translateLang, transfer_text);
            if (!Utils.listIsEmpty(messages)) {
                int size = messages.size();
                if (msgid.equals(messages.get(size - 1).getMsgid()))
                    LockMsgApp.getAppComponent().getChatDao().updateChatContent(uniqueId, transfer_text);
            }
            chatAdapter.clear();
            loadMessages();
            chatAdapter.addAll(messages);
            saveScrollPosition();
            layoutManager.scrollToPositionWithOffset(scrollIndex, scrollOffset);
        } else {
            ToastUtil.show(translationRes.getMsg());
        }


    }

    @Override
    public void upload(AlbumPhoto albumPhoto) {

        String type = albumPhoto.getType();
        String picPath = albumPhoto.getImagePath();
        if ("PIC".equals(type)) {
            sendPicture(picPath);
        } else {
            String thumbnailPath = albumPhoto.getThumbnailPath();
            String duration = Utils.long2String(albumPhoto.getDuratuin());
            sendVideo(thumbnailPath, picPath, duration);
        }
    }

    @Override
    public void uploadVideoResult(String videoThumbnailUrl, String picUrl, String videoUrl, String videoDuration) {
        LogUtils.d("", "-----------------发送视频-----------------------");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("videoUrl", videoUrl);
            jsonObject.put("imageUrl", picUrl);
            jsonObject.put("duration", videoDuration);
            String mgsBody = jsonObject.toString();
            LogUtils.d("", "-----------------content-----------------------" + mgsBody);
            GetSendMsgReq getSendMsgReq = new GetSendMsgReq(videoThumbnailUrl, targetId, mgsBody, nickName, targetIp, "video", fireMode, "", chatType, groupImg, groupName, owner, false);
            //更新数据库中消息的内容
            chatStore.updateMessageContent(videoThumbnailUrl, mgsBody);
            mPresenter.sendMsg(getSendMsgReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    int scrollIndex = 0;

    /**
     * 记录最新的滚动条位置，以便复原最新
     */
    final void saveScrollPosition() {
        if (layoutManager == null || messages.size() <= 0) {
            return;
        }
        // Get current visible top and index from view
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            scrollOffset = topView.getTop();
            scrollIndex = layoutManager.getPosition(topView);
        }
    }

    /**
     * 加载消息数据，每次加载指定数量的数据
     */
    final void loadMessages() {
        //判断是群聊还是单聊
        if (2 == chatType) {
            // A key shorter than 13 characters for a group, or longer than 13 for a one-to-one
            // chat, returns early and leaves messages as it was.
            if (uniqueId.length() < 13)
                return;
        } else if (chatType == 0) {
            if (uniqueId.length() > 13)
                return;
        }
        List list = chatStore.getMessageList(uniqueId);
        if (!Utils.listIsEmpty(list)) {
            totalMsgCount = list.size();
            int min = msgCount;
            if (totalMsgCount < msgCount)
                min = totalMsgCount;
            messages.clear();
            for (int i = 0; i < min; i++)
                ((List) messages).add(list.get(i));
            Collections.reverse(messages);
            LogUtils.d("", "msgCounts=" + msgCount);
            LogUtils.d("", "msgTotalCounts=" + totalMsgCount);
        } else {
            // With no stored entries the field is replaced by a new empty list rather than cleared
            // in place.
            messages = new ArrayList<>();
        }
    }

    /**
     * Select mode hides back, menu and send bars and shows the forward, delete and translate
     * actions with Cancel.
     */
    final void showSelectMode() {
        mRlBack.setVisibility(View.GONE);
        mLlMenu.setVisibility(View.GONE);
        mLlSend.setVisibility(View.GONE);
        mLlSelectFunction.setVisibility(View.VISIBLE);
        mTvCancel.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the unread count, reloads the page and rebuilds the adapter. Position 0 scrolls to
     * the top and any other value to the newest row; every call in this file passes 1.
     */
    final void refreshMessages(int position) {
        clearUnread();
        loadMessages();
        LogUtils.d("", "-加载数据-\n" + messages.toString());
        chatAdapter.clear();
        chatAdapter.addAll(messages);
        if (position == 0)
            chatList.scrollToPosition(0);
        else
            chatList.scrollToPosition(chatAdapter.getCount() - 1);
    }

    /**
     * Rebuilds the list, restores the saved scroll, then sets the conversation preview. With a
     * positive flag and a non-empty list the preview is the last message's text, or the withdrawn
     * notice when its type is 8; otherwise it becomes "". Example: flag 0 always clears the
     * preview.
     */
    final void updateLastMessage(int flag) {
        chatAdapter.clear();
        loadMessages();
        chatAdapter.addAll(messages);
        saveScrollPosition();
        layoutManager.scrollToPositionWithOffset(scrollIndex, scrollOffset);
        MessageBean lastBean;
        String lastContent = "";
        if (flag > 0) {
            if (!Utils.listIsEmpty(messages)) {
                lastBean = messages.get(messages.size() - 1);
                lastContent = AppCacheUtils.getContent(this, lastBean);
                if (lastBean.getType() == 8)
                    lastContent = getString(R.string.You_withdrew_a_message);
            }
        }
        chatStore.updateChatContent(uniqueId, lastContent);
    }

    //将消息标记为类型8，并更新会话列表内容
    final void saveStatusMessage(String msgId, String content) {
        // Reloads first, then marks the message as type 8 and stores the given preview text.
        updateList();
        chatStore.updateMessageType(msgId, 8);
        chatStore.updateChatContent(uniqueId, content);
    }

    private void hideSelectMode() {
        mRlBack.setVisibility(View.VISIBLE);
        mTvCancel.setVisibility(View.GONE);
        mLlSelectFunction.setVisibility(View.GONE);
        // Restores the bar that fits the chat: the menu for a public account, the send bar
        // otherwise.
        if (chatType == 1) {
            mLlMenu.setVisibility(View.VISIBLE);
        } else {
            mLlSend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Zeroes the unread count both in the store and in AppCache, so the conversation list and
     * in-memory badges agree.
     */
    private void clearUnread() {
        LockMsgApp.getAppComponent().getChatDao().updateChatCount(uniqueId, 0);
        AppCache.getInstance().setCount(uniqueId, 0);
    }

    //InputMethodManager类是从属于Context的所以我们使用的
    // getSystemService(Context.INPUT_METHOD_SERVICE);返回的对象是一个InputMethodManager对象
    public void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(mRlBack.getWindowToken(), 0);
    }

    /**
     * A new dialog is created on each call. ChatRefreshTask runs after 10 seconds whatever the
     * call outcome.
     */
    public void showCallingDialog() {
        callingDialog = new LoadingDialog(this, "呼叫中");
        callingDialog.show();
        mHandler.postDelayed(new ChatRefreshTask(this), 10000);
    }

    //--------------------------------------------------------------------------------------------------------------------------------
    //发送消息
    //--------------------------------------------------------------------------------------------------------------------------------

    //发送图片
    public void sendPicture(String picPath) {
        //异步上传图片
        LogUtils.d("图片path=", picPath);
        // Outside burn mode a local type-2 "pic" row with the local path is inserted and shown
        // before the upload begins. The upload reports back through getFilrUrl with this id.
        String msgID = Utils.getMsgID();
        if (!fireMode) {
            AppCacheUtils.insertMsg(msgID, nickName, "", targetId, groupImg, chatType, targetIp, 2, "pic", owner, picPath, "");
            refreshMessages(1);
        }
        mPresenter.uploadFile(picPath, msgID, "pic");

    }

    //发送视频
    public void sendVideo(String videoThumbnailPath, String videoPath, String duration) {
        // Same pattern as sendPicture. The local row keeps both the thumbnail and the video path,
        // and uploadVideo receives the id and duration.
        String msgID = Utils.getMsgID();
        //判断是否不是阅后即焚 保存数据到数据库
        if (!fireMode) {
            AppCacheUtils.insertMsg(msgID, nickName, "", targetId, groupImg, chatType, targetIp, 2, "video", owner, videoThumbnailPath, videoPath);
            refreshMessages(1);
        }
        mPresenter.uploadVideo(videoThumbnailPath, videoPath, msgID, duration);
    }


    /**
     * Asks for a room first; the call proper starts in getRoomIDResult. The calling dialog shows
     * right after the request is made.
     */
    public void startCall(String target, String roomId, String status) {
        mPresenter.getRoomID(target, roomId, status);
        showCallingDialog();
    }


    public void dismissCallingDialog() {
        if (callingDialog != null) {
            callingDialog.dismiss();
        }
    }

    @Override
    public void onClick(String s) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url",s);
        startActivity(intent);
    }
}
