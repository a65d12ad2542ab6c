/*
 * Lets the user pick contacts from a letter-indexed list sorted by pinyin, and then creates a
 * group (type 0), adds members to a group (type 1) or removes members from a group (type 2).
 * initEventAndData reads the intent extras and calls loadMembers before it builds the adapters,
 * because loadMembers reassigns sortBeans and the adapter is given whatever list sortBeans holds
 * at that moment. Tapping a row toggles its check flag and moves the row in or out of
 * selectedBeans, which the horizontal strip shows. Confirm joins the selection into
 * "name:userid:ip" records and sends them through the presenter. updateUI reacts to the server
 * reply according to its msgtag.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.chat.ChatGroupContract;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.GroupBean;
import com.qz.lockmsg.model.bean.MemberBean;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.model.bean.req.GetApplyGroupReq;
import com.qz.lockmsg.model.bean.req.GetGroupKickReq;
import com.qz.lockmsg.presenter.chat.ChatGroupPresenter;
import com.qz.lockmsg.ui.chat.adapter.MemberHAdapter;
import com.qz.lockmsg.ui.main.frag.adapter.SortAdapter;
import com.qz.lockmsg.util.PinyinComparator;
import com.qz.lockmsg.util.PinyinUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.LoadingDialog;
import com.qz.lockmsg.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * description：群管理页面
 */
public class CreateGroupActivity extends BaseActivity<ChatGroupPresenter> implements View.OnClickListener, SortAdapter.SortItemListener, SideBar.OnTouchingLetterChangedListener, ChatGroupContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.rLvMember)
    RecyclerView rLvMember;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etSearch)
    EditText etSearch;
    private String userId;
    /**
     * Used only to post CreateGroupRunnable 3000 ms after a group-create request.
     */
    private Handler mHandler = new Handler();
    List<SortBean> sortBeans = new ArrayList<>();
    SortAdapter sortAdapter;
    private LinearLayoutManager sortLayoutManager;
    private MemberHAdapter memberAdapter;
    /**
     * Rows the user has picked. The member strip adapter is built on this list, and every confirm
     * action reads from it.
     */
    private List<SortBean> selectedBeans = new ArrayList<>();
    /**
     * Set only in create mode, from the "friendid" extra. That row starts checked and cannot be
     * unchecked.
     */
    private String friendId;
    /**
     * Accumulators for the request being built. They are joined with "、" and "|" respectively and
     * reset around each send.
     */
    private String memberNames = "";
    private String memberInfo = "";
    private String owner;
    private int type;//默认为0创建群成员  1添加群成员  2删除群成员
    private String groupId;
    private String groupIp;
    private RealmChatDao friendStore;
    /**
     * Shown after a create request. Dismissed when the create result arrives or in onDestroy.
     */
    private LoadingDialog loadingDialog;

    /**
     * 群成员的横向列表
     */
    private void setupMemberRecycler() {
        // The strip scrolls sideways and shares the selectedBeans list with onItemClick.
        LinearLayoutManager memberLayoutManager = new LinearLayoutManager(this);
        memberLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rLvMember.setLayoutManager(memberLayoutManager);
        memberAdapter = new MemberHAdapter(selectedBeans, this);
        rLvMember.setAdapter(memberAdapter);
    }

    /**
     * 配置通讯录列表
     */
    private void setupSortRecycler() {
        sortLayoutManager = new LinearLayoutManager(this);
        sortLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(sortLayoutManager);
        // The third argument is passed as true. onItemClick is registered as the row listener.
        sortAdapter = new SortAdapter(this, sortBeans, true);
        sortAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(sortAdapter);
    }

    /**
     * Returns new SortBean copies carrying the name, ip, userid, friend flag and check flag, plus
     * a random colour and an index letter taken from the first character of the name's pinyin. For
     * example, a pinyin of "wang" gives "W".
     */
    private List<SortBean> filledData(List<SortBean> data) {
        List<SortBean> mSortList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            SortBean sortModel = new SortBean();
            String name = data.get(i).getName();
            sortModel.setName(name);
            sortModel.setToip(data.get(i).getToip());
            sortModel.setUserid(data.get(i).getUserid());
            sortModel.setFriend(data.get(i).isFriend());
            sortModel.setCheck(data.get(i).isCheck());
            sortModel.setColor(Utils.getRandomColor());
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(name);
            // An empty pinyin string is filed under "#".
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            // Only a single letter A–Z is kept as the index. A pinyin that starts with a digit or
            // a symbol, such as "1abc", is filed under "#".
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * Removes the selected rows from the group. With one row, memberInfo becomes "Tom:u1:ip". With
     * two rows it becomes "|Tom:u1:ip|Ann:u2:ip", because each record gets a leading "|" once more
     * than one row is selected.
     */
    private void kickMembers() {
        if (!Utils.listIsEmpty(selectedBeans)) {
            memberNames = "";
            memberInfo = "";
            for (int i = 0; i < selectedBeans.size(); i++) {
                // memberNames and memberInfo are fields, so they are cleared before each build.
                memberNames = memberNames + "、" + selectedBeans.get(i).getName();
                // ":" and "|" are the field and record separators, so they are stripped from names
                // to keep the records parseable.
                String name = selectedBeans.get(i).getName().replace(":", "").replace("|", "");
                String userid = selectedBeans.get(i).getUserid();
                String fromip = selectedBeans.get(i).getToip();
                if (selectedBeans.size() > 1) {
                    memberInfo = memberInfo + "|" + name + ":" + userid + ":" + fromip;
                } else {
                    memberInfo = name + ":" + userid + ":" + fromip;
                }
            }
            // groupId and groupIp come from the intent extras read in initEventAndData.
            mPresenter.kickGroup(new GetGroupKickReq(groupId, groupIp, memberInfo));
        } else {
            ToastUtil.show("请选择要删除的群成员");
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_add_group;
    }

    @Override
    protected void initEventAndData() {
        rlBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        Eyes.setStatusBarLightMode(CreateGroupActivity.this, Color.WHITE);
        sideBar.setOnTouchingLetterChangedListener(this);
        sideBar.setTextView(dialog);
        userId = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        // A missing extra gives 0, which is create mode.
        type = getIntent().getIntExtra("type", 0);
        groupId = getIntent().getStringExtra("groupid");//群id
        groupIp = getIntent().getStringExtra("groupip");//群Ip
        owner = getIntent().getStringExtra("owner"); //群主
        friendStore = LockMsgApp.getAppComponent().getChatDao();
        // Only delete mode changes the title. The other modes keep the layout's text.
        if (type == 2) {
            tvName.setText("删除群成员");
        }
        loadMembers();
        setupSortRecycler();
        setupMemberRecycler();
        etSearch.addTextChangedListener(new CreateGroupTextWatcher(this));
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectCreateGroupActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvConfirm:
                // Any type other than 0, 1 or 2 makes confirm do nothing.
                if (type == 0) {
                    confirmCreateGroup();
                } else if (type == 1) {
                    applyToGroup();
                } else if (type == 2) {
                    kickMembers();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Makes sure a still-showing loading dialog is closed when the activity goes away.
        dismissLoading();
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        int position = sortAdapter.getPositionForLetter(s.charAt(0));
        // -1 means no row has that letter, so the list stays where it is.
        if (position != -1) {
            // An offset of 0 puts the first row for that letter at the top of the list.
            sortLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void updateUI(GroupBean bean) {
        String msgtag = bean.getMsgtag();
        // An errcode of "0" counts as success. Any other code only shows errmsg, and the screen
        // stays open.
        if (bean.getErrcode().equals("0")) {
            switch (msgtag) {
                // Opens the new group's chat with the group id as targetid and the sender ip as
                // toip, then closes this screen.
                case "group_create_result":
                    dismissLoading();
                    //群聊
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("targetid", bean.getGroupid());
                    intent.putExtra("nick", bean.getGroupname());
                    intent.putExtra("groupname", bean.getGroupname());
                    intent.putExtra("toip", bean.getFromip());
                    intent.putExtra("chatType", 2);
                    startActivity(intent);
                    finish();
                    break;
                // A successful kick or add needs no further UI, so the screen just closes.
                case "group_kick_batch_result":
                    finish();
                    break;
                case "group_apply_batch_result":
                    finish();
                    break;
                default:
                    break;
            }
        } else {
            ToastUtil.show(bean.getErrmsg());
        }
    }

    /**
     * description：点击确认创建群
     */
    private void confirmCreateGroup() {
        // Builds one "|name:userid:ip" record per selected row. The creator's own record is
        // prefixed below.
        for (int i = 0; i < selectedBeans.size(); i++) {
            memberNames = memberNames + "、" + selectedBeans.get(i).getName();
            String name = selectedBeans.get(i).getName().replace(":", "").replace("|", "");
            String userid = selectedBeans.get(i).getUserid();
            String fromip = selectedBeans.get(i).getToip();
            memberInfo = memberInfo + "|" + name + ":" + userid + ":" + fromip;
        }
        if (selectedBeans.size() > 0) {
            SharedPrefsStore sharedPrefsStore = LockMsgApp.getAppComponent().getPrefsStore();
            memberInfo = sharedPrefsStore.getNickname() + ":" + sharedPrefsStore.getUserId() + ":" + sharedPrefsStore.getSocketHost() + memberInfo;
            memberNames = sharedPrefsStore.getNickname() + memberNames;
            mPresenter.createGroup(memberNames, memberInfo);
            // Cleared after the request so the next confirm starts from empty strings.
            memberNames = "";
            memberInfo = "";
        } else if (selectedBeans.size() == 1) {
            //跳转到单聊的页面
            Intent intent1 = new Intent(this, ChatActivity.class);
            intent1.putExtra("targetid", selectedBeans.get(0).getUserid());
            intent1.putExtra("nick", selectedBeans.get(0).getName());
            intent1.putExtra("toip", selectedBeans.get(0).getToip());
            intent1.putExtra("chatType", 2);
            startActivity(intent1);
            finish();
        } else {
            // With nothing selected, a toast is shown and the method returns before the loading
            // dialog appears.
            ToastUtil.show("请选择你要添加的群成员");
            return;
        }

        // Shows a loading dialog, and after 3000 ms CreateGroupRunnable runs against this
        // activity.
        loadingDialog = new LoadingDialog(this, "");
        loadingDialog.show();
        mHandler.postDelayed(new CreateGroupRunnable(this), 3000);
    }

    final void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * 加载已有好友和群成员
     */
    final void loadMembers() {
        //加载成员列表
        ArrayList<MemberBean> members = getIntent().getParcelableArrayListExtra("members");
        // The "members" extra is read for every mode, but only delete and add mode use it, so both
        // modes need it to be non-null.
        if (type == 2) {
            //删除群成员只显示群成员列表
            for (int i = 0; i < members.size(); i++) {
                // The owner is left out, so the owner cannot be picked for removal. owner must be
                // non-null here.
                if (!owner.equals(members.get(i).getUserid())) {
                    SortBean sortBean = new SortBean(members.get(i).getUserid(), members.get(i).getNick(), members.get(i).getFrom_ip());
                    sortBeans.add(sortBean);
                }
            }
        } else if (type == 1) {
            //添加群成员数据库里的好友并判断是否已经是群成员
            sortBeans = friendStore.getSortList(userId);
            //判定数据库好友是否已经存在本群
            for (int i = 0; i < sortBeans.size(); i++) {
                String friendId = sortBeans.get(i).getUserid();
                for (int j = 0; j < members.size(); j++) {
                    // Friends who are already in the group get isFriend set to true. onItemClick
                    // then refuses to select them.
                    if (friendId.equals(members.get(j).getUserid())) {
                        //标记为已是群成员
                        sortBeans.get(i).setFriend(true);
                    }
                }
                System.out.println("data=" + sortBeans.get(i).isFriend());
            }
        } else {
            //创建群成员--只显示数据库里的好友，如果是单聊，会预置一个选中
            sortBeans = friendStore.getSortList(userId);
            friendId = getIntent().getStringExtra("friendid");
            sortBeans = filledData(sortBeans);
            //预置选中传入的好友
            for (int i = 0; i < sortBeans.size(); i++) {
                // Pre-selects the friend whose chat opened this screen, both in the list and in
                // the strip.
                if (sortBeans.get(i).getUserid().equals(friendId)) {
                    sortBeans.get(i).setCheck(true);
                    selectedBeans.add(sortBeans.get(i));
                }
            }
        }
        // Every mode passes through filledData here, which assigns index letters before the pinyin
        // sort.
        sortBeans = filledData(sortBeans);
        //对现有数据进行排序
        PinyinComparator pinyinComparator = new PinyinComparator();
        Collections.sort(sortBeans, pinyinComparator);
    }

    /**
     * Invites the selected rows into the group. memberInfo uses the same record format as
     * kickMembers.
     */
    private void applyToGroup() {
        if (!Utils.listIsEmpty(selectedBeans)) {
            memberNames = "";
            memberInfo = "";
            for (int i = 0; i < selectedBeans.size(); i++) {
                memberNames = memberNames + "、" + selectedBeans.get(i).getName();
                String name = selectedBeans.get(i).getName().replace(":", "").replace("|", "");
                String userid = selectedBeans.get(i).getUserid();
                String fromip = selectedBeans.get(i).getToip();
                if (selectedBeans.size() > 1) {
                    memberInfo = memberInfo + "|" + name + ":" + userid + ":" + fromip;
                } else {
                    memberInfo = name + ":" + userid + ":" + fromip;
                }
            }
            mPresenter.applyGroup(new GetApplyGroupReq(groupId, groupIp, memberInfo));
        } else {
            ToastUtil.show("请选择要添加的群成员");
        }
    }

    /**
     * 通讯录的条目点击
     */
    @Override
    public void onItemClick(View view, int position, SortBean data) {
        // The row passed in may come from a search-filtered list, so its position is looked up
        // again in sortBeans. data must be one of the rows in sortBeans.
        position = sortBeans.indexOf(data);
        // friendId is null outside create mode, so this early return only applies when creating a
        // group.
        if (sortBeans.get(position).getUserid().equals(friendId)) {
            //预置选中的好友不可取消，点击无效
            return;
        }
        if (sortBeans.get(position).isFriend()) {
            ToastUtil.show("已经是群成员");
        } else {
            //状态取反
            boolean status = sortBeans.get(position).isCheck();
            sortBeans.get(position).setCheck(!status);
            // Re-applies the current search so the visible rows show the new check state.
            searchContacts(etSearch.getText().toString());
            // Membership is checked with SortBean.equals, so a second tap removes the same row
            // from the strip.
            if (selectedBeans.contains(sortBeans.get(position))) {
                //包含对象删除
                selectedBeans.remove(sortBeans.get(position));
            } else {
                //添加对象
                selectedBeans.add(sortBeans.get(position));
            }
            //重新渲染
            memberAdapter.setSortList(selectedBeans);
        }
    }

    /**
     * Required by SortItemListener. This screen does nothing on delete, long-press, more or
     * select.
     */
    @Override
    public void onItemDelete(View view, int position, SortBean data) {

    }

    @Override
    public void onItemLongClick(View view, int position, SortBean data) {

    }

    @Override
    public void onItemMore(View view, int position, SortBean data) {

    }

    @Override
    public void onItemSelect(View view, int position, SortBean data) {

    }

    /**
     * 搜索联系人
     *
     * @param s 输入框的文字
     */
    final void searchContacts(String s) {
        // An empty query shows all of sortBeans. Otherwise only names containing the query are
        // shown. The match is case-sensitive, so "An" matches "Anna" but not "anna".
        List<SortBean> filterDateList = new ArrayList<>();
        // 如果搜索框内容为空，显示完整列表
        if (!TextUtils.isEmpty(s)) {
            // 数据为空，直接显示空的 filterDateList
            if (Utils.listIsEmpty(sortBeans)) {
                sortAdapter.updateData(filterDateList, false);
                return;
            }
            filterDateList.clear();
            for (SortBean sortModel : sortBeans) {
                String name = sortModel.getName();
                if (name.indexOf(s.toString()) != -1) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 刷新列表
        sortAdapter.updateData(TextUtils.isEmpty(s) ? sortBeans : filterDateList, false);
    }
}
