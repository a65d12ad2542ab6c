/*
 * Runs the settings screen for a one-to-one chat. The launch intent supplies the peer's id,
 * address and nickname; from these it shows the peer's avatar, restores the roof-placement switch
 * from AppCache and the do-not-disturb switch from the chat DAO. Clicks open the profile, record
 * search and group creation screens, or raise confirmation dialogs whose listeners carry out
 * deleting or clearing. Toggling do-not-disturb asks the presenter to flip the server setting, and
 * the local flag, switch and stored row change only when getNoDisturbResult reports success. The
 * friend-deletion reply comes back through updateUI, which removes local data and closes the
 * screen with a result code.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.chat.ChatDetailContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.FriendResponse;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.presenter.chat.ChatDetailPresenter;
import com.qz.lockmsg.ui.friend.act.FriendDataActivity;
import com.qz.lockmsg.ui.search.act.SearchChatRecordActivity;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.CommonDialog;
import com.qz.lockmsg.widget.SwitchButton;

import java.util.List;

public class ChatDetailActivity extends BaseActivity<ChatDetailPresenter> implements ChatDetailContract.View, View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_check_data)
    TextView tvCheckData;
    @BindView(R.id.tv_set_remark)
    TextView tvSetRemark;
    @BindView(R.id.tv_find_chat_content)
    TextView tvFindChatContent;
    @BindView(R.id.tv_clear_chat_data)
    TextView tvClearChatData;
    @BindView(R.id.btn_del)
    Button btnDel;
    @BindView(R.id.iv_add_member)
    ImageView ivAddMember;
    @BindView(R.id.sBtn)
    SwitchButton sBtn;
    @BindView(R.id.rl_roof_place)
    RelativeLayout rlRoofPlace;
    @BindView(R.id.sb_noDisturb)
    SwitchButton sbNoDisturb;
    @BindView(R.id.rl_no_disturb)
    RelativeLayout rlNoDisturb;
    @BindView(R.id.tv_no_disturb)
    TextView tv;
    String friendId;
    private String chatKey;
    String toIp;
    private String myId;
    private String nick;
    /**
     * Mirror of the confirmed do-not-disturb state. It decides whether a click sends a clear or a
     * set request, and it changes only after the server reports success.
     */
    private boolean noDisturb;
    @Override
    protected int getLayout() {
        return R.layout.activity_chat_detail;
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, -1);
        rlBack.setOnClickListener(this);
        btnDel.setOnClickListener(this);
        ivHeadIcon.setOnClickListener(this);
        ivAddMember.setOnClickListener(this);
        tvClearChatData.setOnClickListener(this);
        tvFindChatContent.setOnClickListener(this);
        tv.setOnClickListener(this);
        sbNoDisturb.setOnClickListener(this);
        // A missing friendid extra reaches the string concatenation below as the text "null", so
        // chatKey would begin with "null".
        toIp = getIntent().getStringExtra("toip");
        friendId = getIntent().getStringExtra("friendid");
        nick = getIntent().getStringExtra("nick");
        myId = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        // Key for this chat's rows in the chat DAO and its counts in AppCache: the friend id
        // followed by the user id, so "12" and "34" give "1234".
        chatKey = friendId + myId;
        String url = AppCacheUtils.getFriendHeadUrl(toIp, friendId, "_s.jpg");
        ImageLoaderUtils.displayCircleImage(mContext, ivHeadIcon, url, null, R.mipmap.head_icon, false);
        // Only a stored status of 1 counts as do-not-disturb; any other value leaves the switch
        // off.
        int normal_msg = LockMsgApp.getAppComponent().getChatDao().getDisturbStatus(chatKey, "normal_msg");
        noDisturb = normal_msg == 1;
        LogUtils.d("ChatDetailActivity", "isNoDisturb=" + noDisturb);
        if (noDisturb) {
            sbNoDisturb.setChecked(true);
        } else {
            sbNoDisturb.setChecked(false);
        }

        // The switch is checked before its listener is attached, so restoring the saved state
        // never reaches the listener. The switch stays unchecked unless the list holds this friend
        // id.
        List<String> placementList = AppCache.getInstance().getRoofPlacementList();
        if (!Utils.listIsEmpty(placementList) && placementList.contains(friendId)) {
            sBtn.setChecked(true);
        }
        sBtn.setOnCheckedChangeListener(new ChatDetailRoofPlacementListener(this, placementList));
        // Delete is offered only when Utils.isFriend accepts this id.
        if (!Utils.isFriend(friendId)) {
            btnDel.setVisibility(View.GONE);
        }
        // For these two fixed ids, the roof-placement and do-not-disturb rows are hidden.
        if ("150249".equals(friendId) || "150298".equals(friendId)) {
            rlRoofPlace.setVisibility(View.GONE);
            rlNoDisturb.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectChatDetailActivity(this);
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_back:
                // The caller receives result code 25 when the user leaves by the back control.
                setResult(25);
                finish();
                break;
            case R.id.btn_del:
                // The dialog only asks for confirmation. deleteDialogListener performs the
                // deletion, and its outcome returns through updateUI.
                CommonDialog dialog = new CommonDialog(this, getString(R.string.whether_delete_the_chat_records), getString(R.string.no));
                dialog.setOnClickListener(deleteDialogListener);
                dialog.show();
                break;
            case R.id.iv_add_member:
                intent = new Intent(this, CreateGroupActivity.class);
                intent.putExtra("friendid", friendId);
                startActivity(intent);
                break;
            case R.id.iv_head_icon:
                intent = new Intent(this, FriendDataActivity.class);
                intent.putExtra("userid", friendId);
                intent.putExtra("toip", toIp);
                startActivity(intent);
                break;
            case R.id.tv_find_chat_content:
                intent = new Intent(this, SearchChatRecordActivity.class);
                intent.putExtra("targetid", friendId);
                intent.putExtra("chatType", 0);
                intent.putExtra("toip", toIp);
                intent.putExtra("nick", nick);
                startActivity(intent);
                break;
            case R.id.tv_clear_chat_data:
                CommonDialog clearDialog = new CommonDialog(this, getString(R.string.clear_chat_records), getString(R.string.no));
                clearDialog.setOnClickListener(clearDialogListener);
                clearDialog.show();
                break;
            case R.id.sb_noDisturb:
            case R.id.tv_no_disturb:
                // The unread count for this chat is zeroed in both the DAO and AppCache before the
                // request is sent, whatever the request's outcome.
                LockMsgApp.getAppComponent().getChatDao().updateChatCount(chatKey, 0);
                AppCache.getInstance().setCount(chatKey, 0);
                // The request direction follows the confirmed flag, not the switch's current look.
                if (noDisturb) {
                    mPresenter.clearNoDisturb(friendId);
                } else {
                    mPresenter.setNoDisturb(friendId);
                }
                break;
        }
    }

    /**
     * Field initializers run when the activity is constructed, so both listeners exist before any
     * click can reach onClick.
     */
    private CommonDialog.OnClickListener deleteDialogListener = new DeleteFriendListener(this);
    private CommonDialog.OnClickListener clearDialogListener = new ClearChatRecordListener(this);

    @Override
    public void updateUI(FriendResponse friendResponse) {
        if (friendResponse != null) {
            // Success needs both errcode "0" and the friend_del_result tag. Any other reply only
            // shows its errmsg, and a null reply is ignored.
            if (friendResponse.getErrcode().equals("0") && friendResponse.getMsgtag().equals("friend_del_result")) {
                String i = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
                // Local friend data is removed under the same friend-id-plus-user-id key that
                // chatKey uses. The screen then closes with result 18.
                LockMsgApp.getAppComponent().getChatDao().deleteFriend(friendId + i, friendId);
                ToastUtil.show("删除好友成功");
                setResult(18);
                finish();
            } else {
                ToastUtil.show(friendResponse.getErrmsg());
            }
        }
    }

    @Override
    public void getNoDisturbResult(ResponseBean responseBean) {
        // Only code "000000" counts as success. The flag then flips, the switch follows it, and
        // the new state is saved under chatKey; any other code shows the message and changes
        // nothing.
        if ("000000".equals(responseBean.getCode())) {
            if (noDisturb) {
                noDisturb = false;
                sbNoDisturb.setChecked(false);
            } else {
                noDisturb = true;
                sbNoDisturb.setChecked(true);
            }
            LockMsgApp.getAppComponent().getChatDao().updateSortDisturb(chatKey, noDisturb);
        } else {
            ToastUtil.show(responseBean.getMsg());
        }
    }
}
