/*
 * Shows a letter-indexed contact list and acts on the chosen person according to the Intent's
 * "type" extra. With type 0 it sends a message-recall request for that contact, and once the
 * presenter calls updateUI it clears the local chat with them. With type 1 (chat contacts) or type
 * 2 (members of a group, fetched through the presenter) it returns the chosen person as an
 * activity result. The contacts are rebuilt by filledData with index letters and sorted, and the
 * side bar scrolls the list to a letter.
 */
package com.qz.lockmsg.ui.my.act;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.my.MsgRecallContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.MemberBean;
import com.qz.lockmsg.model.bean.MemberListBean;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.presenter.my.MsgRecallPresenter;
import com.qz.lockmsg.ui.main.frag.adapter.SortAdapter;
import com.qz.lockmsg.util.PinyinComparator;
import com.qz.lockmsg.util.PinyinUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageRecallActivity extends BaseActivity<MsgRecallPresenter> implements View.OnClickListener, SortAdapter.SortItemListener, SideBar.OnTouchingLetterChangedListener,MsgRecallContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private SortAdapter sortAdapter;
    private LinearLayoutManager layoutManager;
    private List<SortBean> sortList = new ArrayList<>();
    /**
     * 0 sends a recall, and 1 and 2 pick a friend from chat contacts or from group members. It
     * defaults to 0 when the extra is absent.
     */
    private int type;
    private String myUserId;
    /**
     * Set on each item click and read later by updateUI to find the conversation to clear.
     */
    private String selectedUserId;

    @Override
    protected int getLayout() {
        return R.layout.activity_message_recall;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectMessageRecallActivity(this);
    }

    @Override
    protected void initEventAndData() {
        rlBack.setOnClickListener(this);

        Eyes.setStatusBarLightMode(this, Color.WHITE);

        sideBar.setOnTouchingLetterChangedListener(this);
        sideBar.setTextView(dialog);

        type = getIntent().getIntExtra("type", 0);
        myUserId = LockMsgApp.getAppComponent().getPrefsStore().getUserId();

        if (type == 1 || type == 2) {
            tvTitle.setText("选择好友");
        }

        if (type == 1 || type == 0) {
            // Types 0 and 1 load contacts from the local chat store synchronously, so the list is
            // ready before the adapter is built.
            sortList = LockMsgApp.getAppComponent().getChatDao().getSortList(myUserId);
            sortMembers();
        } else if(type == 2){
            String groupId = getIntent().getStringExtra("groupid");
            String groupIp = getIntent().getStringExtra("groupip");
            // Group members arrive asynchronously in getMemberData, so for type 2 the adapter
            // starts with an empty list.
            mPresenter.getMemberList(groupId, groupIp);
        }

        initRecyclerView();
    }

    /**
     * Replaces sortList with a new list object, so an adapter already holding the old list must be
     * given the new one. getMemberData does this through updateData.
     */
    private void sortMembers() {
        sortList = filledData(sortList);
        //根据a-z进行排序源数据
        Collections.sort(sortList, new PinyinComparator());
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        sortAdapter = new SortAdapter(this, sortList, false);
        sortAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(sortAdapter);
    }


    /**
     * 为列表填充数据
     */
    private List<SortBean> filledData(List<SortBean> sortList) {
        List<SortBean> list = new ArrayList<SortBean>();
        // Copies ip, user id and name into a new SortBean and adds a random color and an index
        // letter. The source beans are not modified.
        for (int i = 0; i < sortList.size(); i++) {
            SortBean sortModel = new SortBean();
            String name = sortList.get(i).getName();
            //设置IP
            sortModel.setToip(sortList.get(i).getToip());
            //设置用户ID
            sortModel.setUserid(sortList.get(i).getUserid());
            //设置姓名
            sortModel.setName(name);
            //设置随机颜色
            sortModel.setColor(Utils.getRandomColor());
            //得到拼音
            String pinyin = PinyinUtils.getPingYin(name);
            //得到首字母
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                // The letter is the upper-cased first pinyin character when it is A to Z. For
                // example pinyin "li" gives "L", while an empty pinyin or one starting with a
                // digit goes under "#".
                sortModel.setLetters("#");
            }
            list.add(sortModel);
        }
        return list;
    }

    @Override
    public void getMemberData(MemberListBean memberListBean) {
        if (memberListBean != null) {
            ArrayList<MemberBean> memberBeans = memberListBean.getMembers();
            if (!Utils.listIsEmpty(memberBeans)) {
                for (int i = 0; i < memberBeans.size(); i++) {
                    // Leaves the current user out of the group member list.
                    if (!myUserId.equals(memberBeans.get(i).getUserid())) {
                        sortList.add(new SortBean(memberBeans.get(i).getUserid(), memberBeans.get(i).getNick(), memberBeans.get(i).getFrom_ip()));
                    }
                }
                sortMembers();
                sortAdapter.updateData(sortList, false);
            }
        }
    }


    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Uses only the first character of the touched letter. A result of -1 means no contact has
        // that letter, and the list is not scrolled.
        int position = sortAdapter.getPositionForLetter(s.charAt(0));
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void updateUI() {
        // The conversation key is the two ids joined without a separator, selected first, for
        // example "12" + "34" gives "1234". Both the stored messages and the conversation's
        // preview text are cleared.
        String key = selectedUserId + myUserId;
        LockMsgApp.getAppComponent().getChatDao().deleteAllMessages(key);
        LockMsgApp.getAppComponent().getChatDao().updateChatContent(key, "");
        ToastUtil.show("发送消息召回成功");
        finish();
    }

    @Override
    public void onItemClick(View v, int pos, SortBean sortBean) {
        // Reads from sortList at pos rather than from the sortBean argument.
        selectedUserId = sortList.get(pos).getUserid();
        String toip = sortList.get(pos).getToip();
        Intent intent = new Intent();
        intent.putExtra("name", sortList.get(pos).getName());
        intent.putExtra("userid", selectedUserId);
        intent.putExtra("userip", toip);
        if (type == 1) {
            // Result code 289 answers type 1 and 290 answers type 2, and both carry name, userid
            // and userip.
            setResult(289, intent);
            finish();
        } else if (type == 0){
            // Only sends the request. The activity stays open until the presenter calls updateUI.
            mPresenter.snedMsgRecall(selectedUserId, toip);
        } else if (type == 2) {
            setResult(290, intent);
            finish();
        }
    }

    /**
     * The other adapter callbacks do nothing on this screen.
     */
    @Override
    public void onItemMore(View v, int pos, SortBean sortBean) {

    }

    @Override
    public void onItemLongClick(View v, int pos, SortBean sortBean) {

    }

    @Override
    public void onItemDelete(View v, int pos, SortBean sortBean) {

    }

    @Override
    public void onItemSelect(View v, int pos, SortBean sortBean) {

    }
}
