/*
 * Shows the groups returned by the presenter, sorted by initial letter, with a letter side bar for
 * jumping. Each onResume asks the presenter for the list. getData then saves every returned group
 * through the chat DAO, rebuilds the list with letter tags, sorts it with GroupComparator and
 * passes it to the adapter. Touching a side-bar letter scrolls to that section's first row, and
 * tapping a row opens ChatActivity as a group chat.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.chat.GroupListContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.GroupBean;
import com.qz.lockmsg.model.bean.GroupListBean;
import com.qz.lockmsg.presenter.chat.GroupListPresenter;
import com.qz.lockmsg.ui.chat.adapter.GroupListAdapter;
import com.qz.lockmsg.util.GroupComparator;
import com.qz.lockmsg.util.PinyinUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.widget.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupListActivity extends BaseActivity<GroupListPresenter>
        implements GroupListContract.View, View.OnClickListener, SideBar.OnTouchingLetterChangedListener,
        GroupListAdapter.OnGroupItemClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_group_chat)
    ImageView mIvGroupChat;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    private GroupListAdapter adapter;
    /**
     * Starts as the empty list given to the adapter; getData swaps in a new sorted list and passes
     * it on through setGroups, and onItemClick reads rows from this field, so it must match what
     * the adapter shows.
     */
    private List<GroupBean> groups = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    private void initRecyclerView() {
        // 设置下拉刷新
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GroupListAdapter(this, groups);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Builds new beans instead of reusing the input, copying only the listed fields (the userid
     * set in getData is not copied), and tags each bean with a section letter.
     */
    private List<GroupBean> filledData(List<GroupBean> data) {
        List<GroupBean> mS = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            GroupBean g = new GroupBean();
            String content = data.get(i).getGroupname();
            g.setGroupname(content);
            g.setFromip(data.get(i).getFromip());
            g.setGroupid(data.get(i).getGroupid());
            g.setGroupimg(data.get(i).getGroupimg());
            g.setGroupname(data.get(i).getGroupname());
            g.setGroupnick(data.get(i).getGroupnick());
            g.setGroupip(data.get(i).getGroupip());
            g.setOwnerid(data.get(i).getOwnerid());
            // The first pinyin character of the name, upper-cased, is the section: pinyin starting
            // with "b" gives "B", while a digit or symbol gives "#". Names must yield a non-empty
            // pinyin string for substring(0, 1).
            String pinyin = PinyinUtils.getPingYin(content).substring(0, 1).toUpperCase();
            if (pinyin.matches("[A-Z]")) {
                g.setLetters(pinyin.toUpperCase());
            } else {
                g.setLetters("#");
            }
            mS.add(g);
        }
        return mS;
    }

    @Override
    public void getData(GroupListBean groupListBean) {
        // A null bean is ignored and the current list is kept. errcode "0" is the success case;
        // any other code hands the adapter a null list and shows a "no data" toast.
        if (groupListBean != null) {
            if (groupListBean.getErrcode().equals("0")) {
                List<GroupBean> list = groupListBean.getList();
                for (GroupBean g : list) {
                    // Each group is stamped with the current user id before it is saved, so stored
                    // groups belong to that account.
                    g.setUserid(LockMsgApp.getAppComponent().getDataManager().getUserId());
                    LockMsgApp.getAppComponent().getChatDao().saveGroup(g);
                }
                groups = filledData(list);
                GroupComparator comparator = new GroupComparator();
                Collections.sort(this.groups, comparator);
                adapter.setGroups(groups);
            } else {
                groups = null;
                adapter.setGroups(groups);
                ToastUtil.show("暂无数据");
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void initEventAndData() {
        rlBack.setOnClickListener(this);
        mIvGroupChat.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        sideBar.setOnTouchingLetterChangedListener(this);
        sideBar.setTextView(dialog);
        initRecyclerView();
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectGroupListActivity(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_group_chat:
                intent = new Intent(this, CreateGroupActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_search:
                intent=new Intent(this,SearchGroupActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again every time the screen returns to the foreground, including
        // after CreateGroupActivity or SearchGroupActivity close.
        mPresenter.getGroupList();
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Only the first character of the touched letter is used; the adapter returns -1 when no
        // row has that section, and then the list stays put. Offset 0 puts the section's first row
        // at the top.
        char section = s.charAt(0);
        int position = adapter.getSectionPosition(section);
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // chatType 2 opens ChatActivity in group mode, with the group id as targetid and the group
        // ip as toip; both "nick" and "groupname" carry the group name.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("targetid", groups.get(position).getGroupid());
        intent.putExtra("toip", groups.get(position).getGroupip());
        intent.putExtra("nick", groups.get(position).getGroupname());
        intent.putExtra("chatType", 2);
        intent.putExtra("groupimg", groups.get(position).getGroupimg());
        intent.putExtra("groupname", groups.get(position).getGroupname());
        intent.putExtra("owner", groups.get(position).getOwnerid());
        startActivity(intent);
    }
}
