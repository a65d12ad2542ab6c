/*
 * Searches the text messages of a single conversation. The conversation is identified by the
 * intent extras, and its messages are looked up in the local chat store under a key built from the
 * target ID and the current user ID. Each text change re-reads that conversation and shows the
 * matching messages. Tapping any result reopens the same conversation in ChatActivity with the
 * extras it was started with.
 */
package com.qz.lockmsg.ui.search.act;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.search.adapter.SearchSingleChatAdapter;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchChatRecordActivity extends BaseActivity implements View.OnClickListener, SearchSingleChatAdapter.OnSingleChatItemClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private SearchSingleChatAdapter chatAdapter;
    private List<MessageBean> messageList = new ArrayList<>();

    private String chatKey;
    private String targetIp;
    private int chatType;
    private String targetId;
    private String nickName;
    private String groupName;
    private String groupImg;
    private String owner;


    /**
     * No presenter is injected; this screen talks to the chat DAO directly.
     */
    @Override
    protected void initInject() {

    }

    /**
     * 过滤内容
     */
    final void filterMessages(String filterStr) {
        List<MessageBean> filterDateList = new ArrayList<>();
        List<MessageBean> messageList = LockMsgApp.getAppComponent().getChatDao().getMessageList(chatKey);
        if (!TextUtils.isEmpty(filterStr) && !Utils.listIsEmpty(messageList)) {
            filterDateList.clear();
            for (MessageBean message : messageList) {
                String msgType = message.getMsgTag();
                String type = message.getMsgType();
                if (("normal_msg".equals(msgType) || "group_msg".equals(msgType)) && ("text".equals(type) || "face".equals(type))) {
                    if (message.getContent().indexOf(filterStr.toString()) != -1) {
                        filterDateList.add(message);
                    }
                }
            }
        }
        chatAdapter.updateData(filterDateList, filterStr);
    }


    private void initListener() {
        etSearch.addTextChangedListener(new SearchChatRecordTextWatcher(this));
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_search_single_chat;
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, 0xffffffff);
        tvCancel.setOnClickListener(this);

        targetId = getIntent().getStringExtra("targetid");
        // The key is the plain concatenation of the two IDs. For example, target "g1" and user
        // "u9" give "g1u9".
        chatKey = targetId + LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        // The chat type is -1 when the extra is absent, and it is passed back unchanged on a tap.
        chatType = getIntent().getIntExtra("chatType", -1);
        targetIp = getIntent().getStringExtra("toip");
        nickName = getIntent().getStringExtra("nick");
        groupImg = getIntent().getStringExtra("groupimg");
        groupName = getIntent().getStringExtra("groupname");
        owner = getIntent().getStringExtra("owner");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        chatAdapter = new SearchSingleChatAdapter(this, messageList);
        chatAdapter.setOnItemClickListener(this);
        recyclerview.setAdapter(chatAdapter);

        initListener();


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }


    @Override
    public void onItemClick(View view, int position, MessageBean message) {
        LogUtils.d("", message.getUserid() + ":" + message.getFriendid() + ":" + message.getTargetid());
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("targetid", targetId);
        intent.putExtra("toip", targetIp);
        intent.putExtra("nick", nickName);
        intent.putExtra("chatType", chatType);
        intent.putExtra("groupimg", groupImg);
        intent.putExtra("groupname", groupName);
        intent.putExtra("owner", owner);
        startActivity(intent);
    }
}
