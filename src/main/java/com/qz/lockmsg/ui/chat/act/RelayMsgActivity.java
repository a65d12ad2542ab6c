/*
 * Screen for forwarding or sharing content into an existing conversation. It lists recent chats
 * from the chat DAO and reads what to send, and how, from the launching intent. Tapping a chat
 * stores that chat's target details and asks for confirmation; a confirmed dialog calls sendMsg2,
 * which builds a GetSendMsgReq from the stored fields and hands it to the presenter. The
 * presenter's ack arrives in getSendResult, which updates send state and times in the local store
 * and then closes the screen or opens the chat, depending on actionName. onChatClick must set the
 * target fields before any send.
 */
package com.qz.lockmsg.ui.chat.act;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.chat.RelayMsgContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.di.AppComponent;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.AckBean;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.FileBean;
import com.qz.lockmsg.model.bean.req.GetSendMsgReq;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.presenter.chat.RelayMsgPresenter;
import com.qz.lockmsg.ui.chat.adapter.RecentChatAdapter;
import com.qz.lockmsg.ui.search.act.SearchAllActivity;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.CommonDialog;
import com.qz.lockmsg.widget.LoadingDialog;
import com.qz.lockmsg.widget.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RelayMsgActivity extends BaseActivity<RelayMsgPresenter> implements View.OnClickListener, RelayMsgContract.View, CommonDialog.OnClickListener, RecentChatAdapter.OnChatClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    private RecentChatAdapter adapter;
    /**
     * Replaced by the DAO's list in initEventAndData before the adapter is built, so the adapter
     * receives that list and not this initial empty one.
     */
    private List<ChatListBean> chatList = new ArrayList<>();

    private LinearLayoutManager layoutManager;

    /**
     * content and msgType become the message body and type in sendMsg2. actionName picks the flow
     * in onChatClick and getSendResult, and file is set only for share_pic and is passed to
     * MessageDialog.
     */
    String content, msgType, actionName, file;

    /**
     * These describe the chat tapped in onChatClick. They stay null until a row is tapped, and
     * both sendMsg2 and getSendResult read them.
     */
    private String targetId, nickName, toIp, groupImg, owner;
    private int chatType;


    /**
     * Dismissed after an upload result or a request error, but only when non-null.
     */
    LoadingDialog loadingDialog;

    @Override
    protected int getLayout() {
        return R.layout.act_relay_msg;
    }


    @Override
    protected void initInject() {
        getActivityComponent().injectRelayMsgActivity(this);
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, 0xFFFFFFFF);
        rlBack.setOnClickListener(this);
        rlSearch.setOnClickListener(this);

        // Loaded before initRecyclerView, so the adapter is created with the stored chat list.
        chatList = LockMsgApp.getAppComponent().getChatDao().getChatList();
        initRecyclerView();

        Intent intent = getIntent();
        actionName = intent.getStringExtra("name");

        // share_pic carries only a file path and content stays unset here; getUploadResult later
        // fills content with the uploaded url and size.
        if ("share_pic".equals(actionName)) {
            file = intent.getStringExtra("file");
            msgType = "pic";
        } else if ("shareUrl".equals(actionName)) {
            // Packs the intent's text, title and url, plus the cached share image url, into one
            // JSON string such as {"imageUrl":...,"title":...,"detailUrl":...,"detail":...}. If
            // building it throws, content and msgType stay unset.
            try {
                String detail = intent.getStringExtra("content");
                String value = intent.getStringExtra("title");
                String detailUrl = intent.getStringExtra("url");
                String imageUrl = AppCache.getInstance().getShareImgUrl();
                JSONObject json = new JSONObject();
                json.put("imageUrl", imageUrl);
                json.put("title", value);
                json.put("detailUrl", detailUrl);
                json.put("detail", detail);

                content = json.toString();
                msgType = "share";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any other action, multiple_selection included, takes the body and type straight from
            // the intent extras.
            content = intent.getStringExtra("content");
            msgType = intent.getStringExtra("msgtype");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.rl_search:
                // Hands the pending content and type, with type 1, on to SearchAllActivity.
                Intent intent = new Intent(this, SearchAllActivity.class);
                intent.putExtra("type", 1);

                intent.putExtra("content", content);
                intent.putExtra("msgtype", msgType);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getSendResult(AckBean bean) {
        // Only status "ok" touches storage; any other status shows a failure toast and leaves the
        // screen open.
        if ("ok".equals(bean.getStatus())) {
            AppComponent appComponent = LockMsgApp.getAppComponent();
            SharedPrefsStore preferenceHelper = appComponent.getPrefsStore();
            RealmChatDao realmChatDao = appComponent.getChatDao();
            // Marks the acked message with send state 5, then stamps the message and its chat list
            // entry with the server time from the ack.
            realmChatDao.updateSendState(bean.getMsgid(), 5);
            realmChatDao.updateMessageTime(bean.getMsgid(), bean.getSys_time());

            // The chat list key is the target id followed by the user id; for example, target "g1"
            // and user "u9" give "g1u9".
            String item = targetId + preferenceHelper.getUserId();
            realmChatDao.updateChatListTime(item, bean.getSys_time());

            // On success, share_pic and shareUrl both open the chat with the selected target,
            // passing nickName as both the nick and the group name.
            if ("share_pic".equals(actionName)) {
                ToastUtil.show("发送成功");

                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("targetid", targetId);
                intent.putExtra("nick", nickName);
                intent.putExtra("chatType", chatType);
                intent.putExtra("toip", toIp);
                intent.putExtra("groupimg", groupImg);
                intent.putExtra("groupname", nickName);
                intent.putExtra("owner", owner);
                startActivity(intent);
                finish();
            } else if ("multiple_selection".equals(actionName)) {
                // Counts one ack per message; the screen closes with result code 51 only when
                // sentCount equals totalCount.
                sentCount = sentCount + 1;

                if (sentCount == totalCount) {
                    ToastUtil.show("发送成功");

                    setResult(51);
                    finish();

                }
            } else if ("shareUrl".equals(actionName)) {
                ToastUtil.show("发送成功");

                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("targetid", targetId);
                intent.putExtra("nick", nickName);
                intent.putExtra("chatType", chatType);
                intent.putExtra("toip", toIp);
                intent.putExtra("groupimg", groupImg);
                intent.putExtra("groupname", nickName);
                intent.putExtra("owner", owner);
                startActivity(intent);
                finish();
            } else {
                ToastUtil.show("发送成功");

                finish();
            }
        } else {
            ToastUtil.show("发送失败");
        }
    }

    /**
     * Confirm runs sendMsg2; save and cancel do nothing.
     */
    private MessageDialog.OnClickListener dialogListener = new MessageDialog.OnClickListener() {
        @Override
        public void onPositive() {
            sendMsg2();
        }

        public void onSaveMsg() {

        }

        @Override
        public void onNegative() {

        }
    };

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new RecentChatAdapter(this, chatList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Used for share_pic and multiple_selection. The dialog receives the chosen target and the
     * file, and a RelayMsgDialogListener bound to this activity takes its clicks.
     */
    private void showMessageDialog(String action) {
        MessageDialog dialog = new MessageDialog(this, action, targetId, nickName, toIp, file);
        dialog.setOnClickListener(new RelayMsgDialogListener(this));
        dialog.show();
    }


    /**
     * Confirming the CommonDialog shown for shareUrl and plain forwards sends at once; cancelling
     * does nothing.
     */
    @Override
    public void onPositive() {
        sendMsg2();
    }

    @Override
    public void onNegative() {

    }

    /**
     * Both start at 0; sentCount grows by one per successful ack in the multiple_selection flow.
     */
    int totalCount, sentCount = 0;

    @Override
    public void getUploadResult(FileBean bean) {
        // The dialog closes first, whatever the upload outcome.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Only errcode "0" continues: the uploaded url and size replace content as JSON, for
        // example {"url":...,"size":...}, and the message is sent.
        if (bean.getErrcode().equals("0")) {
            try {
                //上串成功后发送消息
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", bean.getUrl());
                jsonObject.put("size", bean.getSize());
                content = jsonObject.toString();
                sendMsg2();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void stateError() {
        super.stateError();

        // Beyond the base error handling, closes the loading dialog so it doesn't stay up after a
        // failed request.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    final void sendMsg2() {
        try {
            // Waits 200 ms on the calling thread before the request is built; an interrupted sleep
            // is ignored and the send goes ahead.
            Thread.sleep(200);
        } catch (Exception e) {
        }

        // Each call gets a fresh id from Utils.getMsgID, and nickName fills both the nick slot and
        // the group name slot. The remaining flags and empty strings are the same for every
        // relayed message.
        GetSendMsgReq req = new GetSendMsgReq(Utils.getMsgID(), targetId, content, nickName,
                toIp, msgType, false, "", chatType, groupImg, nickName, owner,
                "", false, true);
        mPresenter.sendMsg(req);
    }

    @Override
    public void onChatClick(View v, int position, ChatListBean contact) {
        // Copies the tapped row's target into the fields that sendMsg2 and getSendResult read, so
        // this has to run before any confirm.
        targetId = contact.getTargetid();
        nickName = contact.getNick();
        toIp = contact.getToip();
        chatType = contact.getChatType();
        groupImg = contact.getHead();
        owner = contact.getOwner();

        // share_pic and multiple_selection confirm through MessageDialog. shareUrl and every other
        // action confirm through a CommonDialog, whose confirm lands in onPositive.
        if ("share_pic".equals(actionName)) {
            showMessageDialog("share_pic");
        } else if ("multiple_selection".equals(actionName)) {
            showMessageDialog("multiple_selection");
        } else if ("shareUrl".equals(actionName)) {
            CommonDialog dialog = new CommonDialog(this, "确认分享？", "确定");
            dialog.setOnClickListener(this);
            dialog.show();
        } else {
            CommonDialog dialog = new CommonDialog(this, "确认发送消息？", "确定");
            dialog.setOnClickListener(this);
            dialog.show();
        }
    }
}
