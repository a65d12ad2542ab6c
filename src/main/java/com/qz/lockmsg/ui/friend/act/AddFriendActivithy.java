/*
 * Shows one friend request in one of two modes, chosen by the "msgtag" intent extra. With
 * "friend_add_request" the user is answering an incoming request carried in the "data" extra. Any
 * other tag shows the sending layout for the user in the "result" extra. On a button click, the
 * presenter's addFriend runs only for the tag "friend_add"; every other tag runs handleRequest.
 * The presenter replies through addFriendRes or handleRes. A successful handleRes writes two local
 * chat messages and a chat list row, posts the messages on RxBus, returns result code 25 and
 * closes the screen.
 */
package com.qz.lockmsg.ui.friend.act;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.friend.FriendContract;
import com.qz.lockmsg.rxbus.RxBus;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.FriendResponse;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.QRCodeBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.presenter.friend.FriendPresenter;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;

public class AddFriendActivithy extends BaseActivity<FriendPresenter>implements FriendContract.View,View.OnClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.iv_headicon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.btn_addfriend)
    Button btnAddFriend;
    @BindView(R.id.tv_addremark)
    TextView tvAddRemark;
    /**
     * nick and remark are filled only in the answering branch, and saveFriendMessages reads them.
     * toIp is set in both modes and goes to the profile screen and the stored messages.
     */
    private String nick, toIp, remark;
    private String msgTag;
    private QRCodeBean qrCode;



    @Override
    protected void initInject() {
        getActivityComponent().injectAddFriendActivity(this);
    }


    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        msgTag = getIntent().getStringExtra("msgtag");
        // The intent must carry a "msgtag" extra, because equals is called on it directly.
        if(msgTag.equals("friend_add_request")){
            //被添加好友
            tvAddRemark.setVisibility(View.VISIBLE);
            btnAddFriend.setText("通过验证");
            // When answering, the remark box only displays the requester's remark and cannot be
            // edited.
            etRemark.setClickable(false);
            etRemark.setFocusable(false);
            qrCode = getIntent().getParcelableExtra("data");
            remark = qrCode.getRemark();

            nick = qrCode.getNick();
            etRemark.setText(remark);
            tvName.setText(nick);
            toIp = qrCode.getToip();
            String url = AppCacheUtils.getFriendHeadUrl(toIp, qrCode.getFriendid(),"_s.jpg");
            ImageLoaderUtils.displayCircleImage(this, ivHeadIcon, url,null, R.mipmap.ic_default_headicon, false);

        }else {
            //请求添加好友
            qrCode = getIntent().getParcelableExtra("result");
            // If there is no "result" extra, no view is filled in and qrCode stays null.
            if (qrCode != null) {
                tvName.setText(qrCode.getNick());
                String userid = qrCode.getUserid();
                toIp = qrCode.getToip();
                String url = AppCacheUtils.getFriendHeadUrl(qrCode.getToip(), userid,"_s.jpg");
                ImageLoaderUtils.displayCircleImage(this, ivHeadIcon, url,null, R.mipmap.ic_default_headicon, false);
                // The add button is hidden when the scanned code belongs to the logged-in user.
                if (LockMsgApp.getAppComponent().getDataManager().getUserId().equals(userid)) {
                    btnAddFriend.setVisibility(View.GONE);
                }
            }

        }

        mRlBack.setOnClickListener(this);
        btnAddFriend.setOnClickListener(this);
        ivHeadIcon.setOnClickListener(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void addFriendRes(ResponseBean responseBean) {
        // Replies with other tags are ignored. An errcode of "0" means the request was sent and
        // closes the screen; any other value shows the server's errmsg.
        if("friend_add_result".equals(responseBean.getMsgtag())){
            //添加好友结果
            if(responseBean.getErrcode().equals("0")){
                ToastUtil.show("发送添加好友申请成功");
                finish();
            }else {
                ToastUtil.show(responseBean.getErrmsg());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // This trimmed local shadows the remark field and is only sent when adding a friend.
        // Answering a request does not use it.
        String remark = etRemark.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_addfriend:
                if(msgTag.equals("friend_add")){
                    //添加好友
                    mPresenter.addFriend(qrCode,remark);
                }else {
                    //处理请求
                    mPresenter.handleRequest(qrCode);
                    // The requester's nick is cached before the server's reply arrives.
                    AppCache.getInstance().setFriendNick(nick);
                }

                break;
            case R.id.iv_headicon:
                // The profile screen receives the request's userid together with the toIp taken in
                // initEventAndData.
                Intent intent = new Intent(this, FriendDataActivity.class);
                intent.putExtra("userid", qrCode.getUserid());
                intent.putExtra("toip",toIp);
                startActivity(intent);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }
   //申请的回调
    @Override
    public void handleRes(FriendResponse response) {
        if(response.getErrcode().equals("0")){
            //添加好友成功
            AppCache.getInstance().setTempBinlog(0);
            ToastUtil.show("添加好友成功");
            //显示一条消息
            saveFriendMessages(response);
            // Result code 25 makes AddFriendListActivity, which started this screen with request
            // code 18, close as well.
            setResult(25);
            finish();
        }else{
            ToastUtil.show(response.getErrmsg());
        }


    }

    /**
     * Saves the request remark as a text message (type 1) and a gray notice (type 6), both with
     * send state 5. Both are keyed by friendid concatenated with userid; for example, "A1" and
     * "B2" give "A1B2". It then stores a chat list row showing the notice, raises that
     * conversation's count by one and posts both messages.
     */
    private void saveFriendMessages(FriendResponse response) {
        RealmChatDao chatDao = LockMsgApp.getAppComponent().getChatDao();
        //要添加好友申请消息
        MessageBean bean = new MessageBean();
        bean.setContent(remark);
        bean.setMsgid(Utils.getMsgID());
        bean.setSendState(5);
        bean.setType(1);
        bean.setMsgTag("normal_msg");
        bean.setMsgType("text");
        bean.setUserid(response.getFriendid());
        bean.setTargetid(response.getUserid());
        bean.setToip(toIp);
        bean.setNick("");
        bean.setUniqueId(response.getFriendid()+response.getUserid());
        // This timestamp is shared by the text message and the chat list row. It must be numeric
        // because Long.valueOf parses it below.
        String currentTime = DateTimeUtil.getCurTimeMillis();
        bean.setTime(currentTime);
        chatDao.saveMessage(bean);
        //灰条消息
        MessageBean bean0 = new MessageBean();
        bean0.setContent("你已添加了" + nick + ",现在可以聊天了");
        bean0.setMsgid(Utils.getMsgID());
        bean0.setSendState(5);
        bean0.setType(6);
        bean0.setMsgTag("normal_msg");
        bean0.setMsgType("grayPiece");
        bean0.setUserid(response.getFriendid());
        bean0.setTargetid(response.getUserid());
        bean0.setNick("");
        bean0.setToip(toIp);
        bean0.setUniqueId(response.getFriendid()+response.getUserid());
        bean0.setTime(DateTimeUtil.getCurTimeMillis());
        chatDao.saveMessage(bean0);

        //更新chatlist
        ChatListBean chatListBean = new ChatListBean();
        chatListBean.setContent(bean0.getContent());
        chatListBean.setNick(nick);
        chatListBean.setTargetid(response.getFriendid());
        chatListBean.setUniqueid(bean0.getUniqueId());
        chatListBean.setToip(bean0.getToip());
        chatListBean.setUserid(response.getUserid());
        chatListBean.setTime(Long.valueOf(currentTime));
        chatDao.saveChatList(chatListBean);
        // The new count is the cached count plus one, so 2 becomes 3. It is written to AppCache
        // and to the database. setCount on chatListBean runs after saveChatList, so the stored
        // count comes from updateChatCount.
        int count = AppCache.getInstance().getCount(bean.getUniqueId()) + 1;
        AppCache.getInstance().setCount(bean.getUniqueId(), count);
        chatListBean.setCount(count);
        LockMsgApp.getAppComponent().getChatDao().updateChatCount(bean.getUniqueId(), count);

        //通知更新
        RxBus.getInstance().post(bean);
        RxBus.getInstance().post(bean0);

    }


}
