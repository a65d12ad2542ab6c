/*
 * Runs the combined search screen, which filters local contacts and joined groups against the
 * search box and shows public-account and chat-record results that the presenter pushes back
 * through the view callbacks. initEventAndData reads the intent extras and builds one vertical
 * list per section. It then asks the presenter for groups and attaches the text watcher. A tap on
 * a contact or group either opens ChatActivity, or, when the "type" extra is 1, stores the tapped
 * target and asks for confirmation. After confirmation, onPositive forwards the "content" extra to
 * that target through the presenter.
 */
package com.qz.lockmsg.ui.search.act;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.search.SearchAllContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.GroupBean;
import com.qz.lockmsg.model.bean.GroupListBean;
import com.qz.lockmsg.model.bean.PubBean;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.model.bean.req.GetSendMsgReq;
import com.qz.lockmsg.model.http.response.PubRes;
import com.qz.lockmsg.presenter.search.SearchAllPresenter;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.search.adapter.SearchGroupAdapter;
import com.qz.lockmsg.ui.search.adapter.SearchLocalContactAdapter;
import com.qz.lockmsg.ui.search.adapter.SearchPubAdapter;
import com.qz.lockmsg.ui.search.adapter.SearchRecordAdapter;
import com.qz.lockmsg.util.PinyinComparator;
import com.qz.lockmsg.util.PinyinUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.CommonDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as its own listener for the cancel and "more" labels, for contact and group row taps, and
 * for the forward confirmation dialog.
 */
public class SearchAllActivity extends BaseActivity<SearchAllPresenter> implements SearchAllContract.View, View.OnClickListener, SearchLocalContactAdapter.LocalContactItemClickListener, SearchGroupAdapter.GroupItemClickListener, CommonDialog.OnClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rlv_contact)
    RecyclerView rlvContact;
    @BindView(R.id.rlv_group_chat)
    RecyclerView rlvGroupChat;
    @BindView(R.id.rlv_chat_record)
    RecyclerView rlvChatRecord;
    @BindView(R.id.rlv_pub)
    RecyclerView rlvPub;
    @BindView(R.id.tv_more_contact)
    TextView tvMoreContact;
    @BindView(R.id.tv_more_group_chat)
    TextView tvMoreGroupChat;
    @BindView(R.id.tv_more_chat_record)
    TextView tvMoreChatRecord;
    @BindView(R.id.tv_more_pub)
    TextView tvMorePub;
    @BindView(R.id.tv_pub_tag)
    TextView tvPubTag;

    /**
     * Holds the constructor list given to the contact adapter; filterContacts later replaces the
     * reference with a fresh database read.
     */
    private List<SortBean> contactList = new ArrayList<>();
    private SearchLocalContactAdapter contactAdapter;
    private PinyinComparator pinyinComparator;
    /**
     * Reused buffer for the capped top-three contact result, cleared on each filter pass that has
     * more than three matches.
     */
    private List<SortBean> filteredContacts = new ArrayList<>();
    private SearchGroupAdapter groupAdapter;
    /**
     * Replaced wholesale by getPubData; the pub adapter is refreshed through updatePubs, not
     * through this reference.
     */
    List<PubBean> pubList = new ArrayList<>();

    /**
     * Starts empty and is replaced by getGroupData. Until that happens, filterGroups finds no
     * matches.
     */
    private List<GroupBean> groupList = new ArrayList<>();
    ArrayList<ChatListBean> recordList = new ArrayList<>();
    SearchRecordAdapter recordAdapter;
    int searchType;//搜索界面入口：1表示从转发消息入口；0表示普通入口
    private String content;

    SearchPubAdapter pubAdapter;
    /**
     * Public-account taps go to a separate listener object that holds this activity, not to the
     * activity itself.
     */
    private SearchPubAdapter.OnPubItemClickListener pubItemListener = new
            SearchAllItemClickListener(this);

    /**
     * Written by onItemClick in forward mode and read by onPositive. A contact tap clears
     * headImg and owner.
     */
    private String targetId;
    private String targetName;
    private String targetIp;
    private int targetType;
    private String headImg;
    private String owner;
    /**
     * Copied from the "msgtype" extra and sent unchanged in the forward request.
     */
    private String msgType;

    /**
     * Returns new SortBean copies carrying only name, toip and userid, plus a section letter taken
     * from the first pinyin character. For example, a pinyin starting with "z" is upper-cased to
     * "Z" and kept. A pinyin starting with a digit fails the [A-Z] test and is filed under "#".
     */
    private List<SortBean> filledData(List<SortBean> date) {
        List<SortBean> mList = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            SortBean sortBean = new SortBean();
            sortBean.setName(date.get(i).getName());
            sortBean.setToip(date.get(i).getToip());
            sortBean.setUserid(date.get(i).getUserid());
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(date.get(i).getName());
            // An empty name gives an empty pinyin string, which is filed under "#".
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortBean.setLetters(sortString.toUpperCase());
            } else {
                sortBean.setLetters("#");
            }
            mList.add(sortBean);
        }
        return mList;
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_search_all;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectSearchAllActivity(this);
    }

    @Override
    protected void initEventAndData() {
        // The forwarded text and its type are read only by onPositive, so in normal mode they go
        // unused.
        content = getIntent().getStringExtra("content");
        msgType = getIntent().getStringExtra("msgtype");
        Eyes.setStatusBarLightMode(this, 0xffffffff);
        tvCancel.setOnClickListener(this);

        tvMoreContact.setOnClickListener(this);
        tvMoreChatRecord.setOnClickListener(this);
        tvMoreGroupChat.setOnClickListener(this);
        tvMorePub.setOnClickListener(this);

        pinyinComparator = new PinyinComparator();
        // Any value other than 1, including the default 0 when the extra is absent, selects normal
        // mode, in which taps open the chat.
        searchType = getIntent().getIntExtra("type", 0);
        // The adapters must exist before the presenter callbacks and the text watcher run, because
        // those call updateData and updatePubs on them.
        initContactList();
        initPubList();
        initGroupList();
        initRecordList();
        // Requests the group list; getGroupData is where it lands.
        mPresenter.getGroupList();
        // The watcher is attached last, so typing cannot trigger a filter before every adapter is
        // built.
        initListener();
    }

    private void initListener() {
        etSearch.addTextChangedListener(new SearchAllTextWatcher(this));
    }


    @Override
    public void getGroupData(GroupListBean groups) {
        // Only the field is swapped; the group adapter receives filtered results through
        // updateData, so it does not need the new reference.
        groupList = groups.getList();
    }

    @Override
    public void getPubData(PubRes pubs) {
        // The pub section header is shown only when the returned list has entries, and is hidden
        // otherwise.
        pubList = pubs.getList();
        if (!Utils.listIsEmpty(pubList)) {
            tvPubTag.setVisibility(View.VISIBLE);
        } else {
            tvPubTag.setVisibility(View.GONE);
        }
        pubAdapter.updatePubs(pubList);
    }

    @Override
    public void getRecordData(ArrayList<ChatListBean> messages, String key) {
        // Hands the messages and the search key to the record adapter; nothing is kept in
        // recordList.
        recordAdapter.updateData(messages, key);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Sets the window to keep the soft keyboard hidden and then hides it explicitly
                // before finishing, so it does not linger over the previous screen.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                inputManager.hideSoftInputFromWindow(tvCancel.getWindowToken(), 0);
                finish();
                break;
            // The "more" labels only show a toast; no extra results are loaded.
            case R.id.tv_more_contact:
                ToastUtil.show("更多好友");
                break;
            case R.id.tv_more_group_chat:
                ToastUtil.show("更多群聊");
                break;
            case R.id.tv_more_chat_record:
                ToastUtil.show("更多群聊");
                break;
            case R.id.tv_more_pub:
                ToastUtil.show("更多公众号");
                break;
        }
    }

    @Override
    public void onPositive() {
        GetSendMsgReq req = new GetSendMsgReq(Utils.getMsgID(), targetId, content, targetName, targetIp, msgType, false, "", targetType, headImg, targetName, owner, "", false);

        mPresenter.sendMsg(req);
    }

    /**
     * Nothing happens on cancel; the stored target stays until the next tap overwrites it.
     */
    @Override
    public void onNegative() {

    }

    /**
     * Each init method attaches a vertical LinearLayoutManager and an adapter over the current
     * list. The chat-record list gets no item click listener.
     */
    private void initPubList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvPub.setLayoutManager(layoutManager);
        pubAdapter = new SearchPubAdapter(this, pubList);
        pubAdapter.setOnItemClickListener(pubItemListener);
        rlvPub.setAdapter(pubAdapter);
    }

    private void initRecordList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvChatRecord.setLayoutManager(layoutManager);
        recordAdapter = new SearchRecordAdapter(this, recordList);
        rlvChatRecord.setAdapter(recordAdapter);
    }

    private void initContactList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvContact.setLayoutManager(layoutManager);
        contactAdapter = new SearchLocalContactAdapter(this, contactList);
        contactAdapter.setOnItemClickListener(this);
        rlvContact.setAdapter(contactAdapter);
    }

    private void initGroupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvGroupChat.setLayoutManager(layoutManager);
        groupAdapter = new SearchGroupAdapter(this, groupList);
        groupAdapter.setOnItemClickListener(this);
        rlvGroupChat.setAdapter(groupAdapter);
    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    final void filterGroups(String content) {
        List<GroupBean> filterDateList = new ArrayList<>();
        if (!TextUtils.isEmpty(content) && !Utils.listIsEmpty(groupList)) {
            filterDateList.clear();
            for (GroupBean groupBean : groupList) {
                String name = groupBean.getGroupname();
                if (name.indexOf(content.toString()) != -1) {
                    filterDateList.add(groupBean);
                }
            }
        }

        groupAdapter.updateData(filterDateList, content);
    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    final void filterContacts(String filterStr) {
        List<SortBean> filterDateList = new ArrayList<>();
        if (!TextUtils.isEmpty(filterStr)) {
            // The user ID scopes both the sort list and the chat DAO, so results follow the
            // logged-in account.
            String userid = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
            contactList = LockMsgApp.getAppComponent().getChatDao().getSortList(userid);
            if (!Utils.listIsEmpty(contactList)) {
                filterDateList.clear();
                for (SortBean sortBean : contactList) {
                    String name = sortBean.getName();
                    String friendId = sortBean.getUserid();
                    String remarkName = LockMsgApp.getAppComponent().getChatDao().getNoteNick(friendId);
                    if (TextUtils.isEmpty(remarkName)) {
                        remarkName = name;
                    }
                    if (name.indexOf(filterStr.toString()) != -1 || remarkName.indexOf(filterStr.toString()) != -1) {
                        filterDateList.add(sortBean);
                    }
                }
                filterDateList = filledData(filterDateList);
                // 根据a-z进行排序源数据
                Collections.sort(filterDateList, pinyinComparator);
                if (filterDateList.size() > 3) {
                    // 只显示前三个结果
                    filteredContacts.clear();
                    for (int i = 0; i < 3; i++) {
                        filteredContacts.add(filterDateList.get(i));
                    }
                    // The adapter now receives the shared filteredContacts buffer itself, which
                    // the next filter pass over three matches clears and refills.
                    filterDateList = filteredContacts;
                    tvMoreContact.setVisibility(View.VISIBLE);
                } else {
                    tvMoreContact.setVisibility(View.GONE);
                }
            }
        }
        contactAdapter.updateData(filterDateList, filterStr);
    }


    @Override
    public void onItemClick(View view, int position, SortBean contact) {

        if (searchType == 1) {
            targetId = contact.getUserid();
            targetName = contact.getName();
            targetIp = contact.getToip();
            targetType = 0;
            headImg = null;
            owner = null;
            CommonDialog dialog = new CommonDialog(this, "确认转发消息？", "确定");
            dialog.setOnClickListener(this);
            dialog.show();
        } else {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("targetid", contact.getUserid());
            intent.putExtra("nick", contact.getName());
            intent.putExtra("toip", contact.getToip());
            mContext.startActivity(intent);

        }


    }

    @Override
    public void onItemClick(View view, int position, GroupBean group) {
        if (searchType == 1) {
            targetId = group.getGroupid();
            targetName = group.getGroupname();
            targetIp = group.getGroupip();
            targetType = 2;
            headImg = group.getHeadimg();
            owner = group.getOwner();
            CommonDialog dialog = new CommonDialog(this, "确认转发消息？", "确定");
            dialog.setOnClickListener(this);
            dialog.show();
        } else {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("targetid", group.getGroupid());
            intent.putExtra("toip", group.getGroupip());
            intent.putExtra("nick", group.getGroupname());
            intent.putExtra("chatType", 2);
            intent.putExtra("groupimg", group.getGroupimg());
            intent.putExtra("groupname", group.getGroupname());
            intent.putExtra("owner", group.getOwnerid());
            mContext.startActivity(intent);
        }

    }
}
