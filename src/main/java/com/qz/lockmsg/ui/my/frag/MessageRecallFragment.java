/*
 * Lists the current user's chat contacts, sorted by the initial letter of their pinyin, with a
 * side bar that jumps to a letter. initEventAndData loads the contacts from the chat DAO, rebuilds
 * them with letters, sorts them, and only then creates the adapter. Tapping a row stores that user
 * id and asks the presenter to send a message recall. When the presenter calls updateUI, the
 * conversation's local messages are deleted and its chat content is blanked. That step relies on
 * selectedUserId having been set by an earlier tap.
 */
package com.qz.lockmsg.ui.my.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseFragment;
import com.qz.lockmsg.base.contract.my.MsgRecallContract;
import com.qz.lockmsg.model.bean.MemberListBean;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.presenter.my.MsgRecallPresenter;
import com.qz.lockmsg.ui.main.frag.adapter.SortAdapter;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.PinyinComparator;
import com.qz.lockmsg.util.PinyinUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageRecallFragment extends BaseFragment<MsgRecallPresenter> implements SortAdapter.SortItemListener, SideBar.OnTouchingLetterChangedListener, MsgRecallContract.View {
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
    private List<SortBean> contactList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private SortAdapter adapter;
    /**
     * currentUserId comes from prefs in initEventAndData; selectedUserId is set by onItemClick and
     * read later in updateUI.
     */
    private String currentUserId, selectedUserId;

    @Override
    public void getMemberData(MemberListBean memberListBean) {

    }

    @Override
    public void updateUI() {
        // The conversation table name is the selected id followed by the current id. For example,
        // "200" and "100" give "200100".
        String tableSms = selectedUserId + currentUserId;
        // Removes the stored messages first, then clears the conversation's content text to an
        // empty string.
        LockMsgApp.getAppComponent().getChatDao().deleteAllMessages(tableSms);
        LockMsgApp.getAppComponent().getChatDao().updateChatContent(tableSms,"");
        ToastUtil.show("发送消息召回成功");
    }


    @Override
    protected void initInject() {
        getFragmentComponent().injectMessageRecallFragment(this);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Built last in initEventAndData so the adapter receives the final, sorted contactList.
        adapter = new SortAdapter(getContext(), contactList, false);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position, SortBean sortBean) {
        // Reads the row from contactList by position instead of using the sortBean argument, so
        // adapter order must match contactList order.
        selectedUserId = contactList.get(position).getUserid();
        String toIp = contactList.get(position).getToip();
        mPresenter.snedMsgRecall(selectedUserId,toIp);

    }

    @Override
    public void onItemLongClick(View view, int position, SortBean sortBean) {

    }

    @Override
    public void onItemSelect(View view, int count, SortBean sortBean) {

    }

    @Override
    public void onItemMore(View view, int position, SortBean sortBean) {

    }

    @Override
    public void onItemDelete(View view, int position, SortBean sortBean) {

    }


    @Override
    protected void initEventAndData() {
        rlBack.setVisibility(View.GONE);
        sideBar.setOnTouchingLetterChangedListener(this);
        sideBar.setTextView(dialog);
        currentUserId = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        // getSortList gives raw rows. buildSortList returns a new list with letters and colors, so
        // contactList is reassigned before it is sorted.
        contactList = LockMsgApp.getAppComponent().getChatDao().getSortList(currentUserId);
        contactList = buildSortList(contactList);
        LogUtils.d("", contactList.toString());
        PinyinComparator pinyinComparator = new PinyinComparator();
        Collections.sort(contactList, pinyinComparator);
        initRecyclerView();

    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Uses only the first character of s. A result of -1 means no row has that letter, so the
        // list does not scroll.
        int position = adapter.getPositionForLetter(s.charAt(0));
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Copies name, toip and userid into fresh SortBeans and assigns a random color, so colors
     * change on every load. The letter is the uppercased first pinyin character if it is A–Z,
     * otherwise "#". For example, pinyin "zhang" gives "Z" and "3abc" gives "#". An empty input
     * yields an empty list.
     */
    private List<SortBean> buildSortList(List<SortBean> contacts) {
        List<SortBean> mData = new ArrayList<>();
        for (int index = 0; index < contacts.size(); index++) {
            SortBean model = new SortBean();
            String name = contacts.get(index).getName();
            model.setName(name);
            model.setToip(contacts.get(index).getToip());
            model.setUserid(contacts.get(index).getUserid());
            model.setColor(Utils.getRandomColor());
            //将中文转化成拼音,并转成大写
            String pinyin = PinyinUtils.getPingYin(name);
            // An empty pinyin string is filed under "#".
            String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (letter.matches("[A-Z]")) {
                model.setLetters(letter.toUpperCase());
            } else {
                model.setLetters("#");
            }
            mData.add(model);
        }
        return mData;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_recall;
    }
}
