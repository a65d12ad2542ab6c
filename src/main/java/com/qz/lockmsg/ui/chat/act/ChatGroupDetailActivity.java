/*
 * Runs the settings screen for a group chat. The launch extras give the group id, address and
 * owner. initEventAndData restores the do-not-disturb and roof-placement switches, builds a
 * four-column member grid and asks the presenter for group info, while onResume asks for the
 * member list each time the screen returns. Presenter replies come back through getData,
 * getMemberData, getExitResult and getNoDisturbResult, which update the fields that later clicks
 * pass on to the search, rename and member-edit screens. A rename returns through
 * onActivityResult, and leaving the group is confirmed in a dialog whose outcome arrives in
 * getExitResult.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.chat.ChatGroupDetailContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.ExitBean;
import com.qz.lockmsg.model.bean.GroupBean;
import com.qz.lockmsg.model.bean.MemberBean;
import com.qz.lockmsg.model.bean.MemberListBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.presenter.chat.ChatGroupDetailPresenter;
import com.qz.lockmsg.ui.chat.adapter.MemberAdapter;
import com.qz.lockmsg.ui.friend.act.FriendDataActivity;
import com.qz.lockmsg.ui.my.act.PersonalDataActivity;
import com.qz.lockmsg.ui.my.act.UpdateInfoActivity;
import com.qz.lockmsg.ui.search.act.SearchChatRecordActivity;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.CommonDialog;
import com.qz.lockmsg.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupDetailActivity extends BaseActivity<ChatGroupDetailPresenter> implements View.OnClickListener, ChatGroupDetailContract.View, MemberAdapter.OnMemberClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rlv_member)
    RecyclerView rlvMember;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_set_remark)
    TextView tvSetRemark;
    @BindView(R.id.tv_find_chat_content)
    TextView tvFindChatContent;
    @BindView(R.id.tv_clear_chat_data)
    TextView tvClearChatData;
    @BindView(R.id.btn_del)
    Button btnDel;
    @BindView(R.id.tv_all_members)
    TextView tvAllMembers;
    @BindView(R.id.rl_group_name)
    RelativeLayout rlGroupName;
    @BindView(R.id.sBtn)
    SwitchButton sBtn;
    @BindView(R.id.tv_no_disturb)
    TextView tv;
    @BindView(R.id.sb_noDisturb)
    SwitchButton sbNoDisturb;
    private MemberAdapter memberAdapter;
    /**
     * The entries the grid shows: at most 13 members, or every member plus one or two blank
     * entries. The adapter receives each new list through updateMembers.
     */
    private ArrayList<MemberBean> displayMembers = new ArrayList<>();
    /**
     * The full member list from the last successful fetch, passed whole to the member editor.
     */
    private ArrayList<MemberBean> allMembers = new ArrayList<>();
    private String groupName, groupImg;
    /**
     * ownerId starts from the launch extra and is replaced when getData delivers group info.
     */
    String groupId, groupIp, ownerId;
    private boolean noDisturb;
    private String chatKey;


    @Override
    protected int getLayout() {
        return R.layout.activity_chat_group_detail;
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, -1);
        rlBack.setOnClickListener(this);
        rlGroupName.setOnClickListener(this);
        btnDel.setOnClickListener(this);
        tvClearChatData.setOnClickListener(this);
        tvFindChatContent.setOnClickListener(this);
        tv.setOnClickListener(this);
        sbNoDisturb.setOnClickListener(this);
        groupId = getIntent().getStringExtra("groupid");
        groupIp = getIntent().getStringExtra("groupip");
        ownerId = getIntent().getStringExtra("owner");
        String myId = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        LogUtils.d("", "群列表=" + LockMsgApp.getAppComponent().getChatDao().getGroupList(myId).toString());
        // chatKey (groupId followed by myId) keys the unread count, while the do-not-disturb state
        // is read and saved under groupId alone.
        chatKey = groupId + myId;
        int normal_msg = LockMsgApp.getAppComponent().getChatDao().getDisturbStatus(groupId, "group_msg");
        // Only a stored status of 1 counts as do-not-disturb.
        noDisturb = normal_msg == 1;
        LogUtils.d("ChatGroupDetailActivity", "isNoDisturb=" + noDisturb);
        if (noDisturb) {
            sbNoDisturb.setChecked(true);
        } else {
            sbNoDisturb.setChecked(false);
        }
        // The grid must have its adapter before any member reply arrives, because getMemberData
        // calls memberAdapter.updateMembers.
        initMemberList();
        // Group info is fetched once here, but the member list is fetched in onResume, so either
        // reply may arrive first.
        mPresenter.getGroupInfo(groupId, groupIp);
        List<String> placementList = AppCache.getInstance().getRoofPlacementList();
        if (!Utils.listIsEmpty(placementList) && placementList.contains(groupId)) {
            sBtn.setChecked(true);
        }
        // The switch is checked before the listener is attached, so restoring the saved state does
        // not reach the listener.
        sBtn.setOnCheckedChangeListener(new GroupDetailRoofPlacementListener(this, placementList));

    }

    @Override
    protected void initInject() {
        getActivityComponent().injectChatGroupDetailActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 291 matches the rename request started from rl_group_name. Only result 33 carries a new
        // groupname, which then also becomes the name that the back and search actions pass on.
        if (requestCode == 291) {
            if (resultCode == 33) {
                groupName = data.getStringExtra("groupname");
                tvGroupName.setText(groupName);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_back:
                // The current groupName travels back with result 296. It is null if neither group
                // info nor a rename has arrived.
                intent = new Intent();
                intent.putExtra("groupname", groupName);
                setResult(296, intent);
                finish();
                break;
            case R.id.btn_del:
                CommonDialog dialog = new CommonDialog(this, getString(R.string.whether_exit_the_group_chat), getString(R.string.no));
                dialog.setOnClickListener(deleteDialogListener);
                dialog.show();
                break;
            case R.id.tv_find_chat_content:
                intent = new Intent(this, SearchChatRecordActivity.class);
                intent.putExtra("targetid", groupId);
                // chatType 2 is sent here, against 0 on the one-to-one screen, along with the
                // group's name, owner and image.
                intent.putExtra("chatType", 2);
                intent.putExtra("toip", groupIp);
                intent.putExtra("nick", groupName);
                intent.putExtra("groupname", groupName);
                intent.putExtra("owner", ownerId);
                intent.putExtra("groupimg", groupImg);
                startActivity(intent);
                break;
            case R.id.tv_clear_chat_data:
                CommonDialog clearDialog = new CommonDialog(this, getString(R.string.clear_chat_records), getString(R.string.no));
                clearDialog.setOnClickListener(clearDialogListener);
                clearDialog.show();
                break;
            case R.id.rl_group_name:
                intent = new Intent(this, UpdateInfoActivity.class);
                intent.putExtra("type", "groupname");
                intent.putExtra("groupid", groupId);
                intent.putExtra("content", groupName);
                intent.putExtra("owner", ownerId);
                startActivityForResult(intent, 291);
                break;
            case R.id.sb_noDisturb:
            case R.id.tv_no_disturb:
                // The unread count under chatKey is zeroed in the DAO and AppCache before the
                // request is sent, whatever its outcome. The request direction follows the
                // confirmed flag.
                LockMsgApp.getAppComponent().getChatDao().updateChatCount(chatKey, 0);
                AppCache.getInstance().setCount(chatKey, 0);
                if (noDisturb) {
                    mPresenter.clearNoDisturb(groupId);
                } else {
                    mPresenter.setNoDisturb(groupId);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from the member editor reloads
        // the grid.
        mPresenter.getMemberList(groupId, groupIp);//更新成员列表
    }

    private void initMemberList() {
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rlvMember.setLayoutManager(layoutManager);
        memberAdapter = new MemberAdapter(displayMembers, this);
        memberAdapter.setOnItemClickListener(this);
        rlvMember.setAdapter(memberAdapter);
    }

    //成员条目点击事件
    @Override
    public void onItemClick(int position) {
        Intent intent;
        // The user's own entry opens the personal data screen with no extras. Any other member
        // opens the friend profile with that member's id and address.
        String userid = displayMembers.get(position).getUserid();
        String myId = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        if (myId.equals(userid)) {
            intent = new Intent(this, PersonalDataActivity.class);
        } else {
            intent = new Intent(this, FriendDataActivity.class);
            intent.putExtra("userid", displayMembers.get(position).getUserid());
            intent.putExtra("toip", displayMembers.get(position).getFrom_ip());
        }
        startActivity(intent);
    }

    //打开群成员编辑页面
    @Override
    public void onEditMembersClick(int position, int type) {
        // The editor gets the full list rather than the trimmed grid list, plus the type chosen by
        // the adapter. The refreshed list arrives on the next resume.
        Intent intent = new Intent(this, CreateGroupActivity.class);
        intent.putExtra("type", type);
        intent.putParcelableArrayListExtra("members", allMembers);
        intent.putExtra("groupid", groupId);
        intent.putExtra("groupip", groupIp);
        intent.putExtra("owner", ownerId);
        startActivity(intent);
    }

    @Override
    public void getData(GroupBean groupInfoBean) {
        // A null bean leaves the name, image and owner unchanged.
        if (groupInfoBean != null) {
            LogUtils.d("getData=", groupInfoBean.toString());
            groupName = groupInfoBean.getGroupname();
            groupImg = groupInfoBean.getGroupimg();
            ownerId = groupInfoBean.getOwnerid();
            tvGroupName.setText(groupName);
        }
    }

    @Override
    public void getExitResult(ExitBean exitBean) {
        if (exitBean != null) {
            // errcode "0" shows a toast and closes with result 258. Any other code shows errmsg,
            // and a null bean is ignored.
            if (exitBean.getErrcode().equals("0")) {
                ToastUtil.show("退出群聊成功");
                setResult(258);
                finish();
            } else {
                ToastUtil.show(exitBean.getErrmsg());
            }
        }
    }

    @Override
    public void getMemberData(MemberListBean listBean) {
        if (listBean == null) {
            return;
        }
        // A non-zero errcode leaves both lists and the grid as they were.
        if (listBean.getErrcode().equals("0")) {
            // allMembers gets its own copy before trimming, so it keeps every member.
            allMembers.clear();
            allMembers.addAll(listBean.getMembers());
            // isOwner uses whichever ownerId is known now, which is the launch extra until getData
            // has run.
            boolean isOwner = AppCacheUtils.isOwner(ownerId);
            displayMembers = listBean.getMembers();
            // Above 12 members, removing every index over 12 keeps indices 0 to 12; going from the
            // end keeps the remaining indices valid. For example, 20 members leave 13 cells and no
            // blank entries.
            if (displayMembers.size() > 12) {
                for (int i = displayMembers.size() - 1; i >= 0; i--) {
                    if (i > 12) {
                        displayMembers.remove(i);
                    }
                }
            } else {
                // With 12 or fewer members, one blank entry is appended, or two for the owner. For
                // example, 5 members give 6 cells, or 7 for the owner.
                if (isOwner) {
                    displayMembers.add(new MemberBean());
                }
                displayMembers.add(new MemberBean());
            }
            LogUtils.d("", "size=" + displayMembers.size());
            // The all-members link is shown only when the grid cannot hold every member.
            if (allMembers.size() > 12) {
                tvAllMembers.setVisibility(View.VISIBLE);
            } else {
                tvAllMembers.setVisibility(View.GONE);
            }
            // displayMembers now refers to a different list than the one given to the adapter's
            // constructor, so it is passed in again together with the owner flag.
            memberAdapter.updateMembers(displayMembers, isOwner);
        }
    }

    /**
     * These listeners are created with the activity, before any click can show a dialog.
     */
    private CommonDialog.OnClickListener deleteDialogListener = new GroupDetailDialogListener(this);
    private CommonDialog.OnClickListener clearDialogListener = new ClearGroupChatRecordListener(this);

    @Override
    public void getNoDisturbResult(ResponseBean responseBean) {
        // Only code "000000" counts as success; any other code shows the message and leaves the
        // flag and switch alone.
        if ("000000".equals(responseBean.getCode())) {
            if (noDisturb) {
                noDisturb = false;
                sbNoDisturb.setChecked(false);
            } else {
                noDisturb = true;
                sbNoDisturb.setChecked(true);
            }
            // The state is saved under groupId, the same key initEventAndData reads it with.
            LockMsgApp.getAppComponent().getChatDao().updateGroupDisturb(groupId, noDisturb);
        } else {
            ToastUtil.show(responseBean.getMsg());
        }
    }
}
