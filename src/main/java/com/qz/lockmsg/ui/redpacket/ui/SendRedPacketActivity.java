/*
 * Collects an amount, a count and a remark for a red packet and sends them through the injected
 * RedPacketPresenter. initEventAndData reads the chat target's id, address, nickname, group image
 * and chat type from the launching Intent. submitRedPacket packs the typed fields into a content
 * request, serialises it to JSON and wraps it with those values in a send request. updateUI
 * receives the presenter's acknowledgement and, on status "ok", updates the stored message status,
 * hands a result back to the caller and closes.
 */
package com.qz.lockmsg.ui.redpacket.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.redpacket.RedPacketContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.AckBean;
import com.qz.lockmsg.model.bean.req.GetRedPacketContentReq;
import com.qz.lockmsg.model.bean.req.GetSendRedPacketReq;
import com.qz.lockmsg.presenter.redpacket.RedPacketPresenter;

public class SendRedPacketActivity extends BaseActivity<RedPacketPresenter>
        implements View.OnClickListener, RedPacketContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;


    /**
     * This field and the three after it hold Intent extras and are null when the extra was not
     * supplied; chatType falls back to 0.
     */
    private String targetId;

    private String toIp;

    private String nick;

    private String groupImg;

    private int chatType;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_red_packet_name)
    TextView tvRedPacketName;
    @BindView(R.id.tv_red_packet_type)
    TextView tvRedPacketType;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_pin)
    TextView tvPin;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_get_moeny)
    TextView tvGetMoeny;

    @Override
    protected int getLayout() {
        return R.layout.activity_send_red_packet;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectSendRedPacketActivity(this);
    }

    private void submitRedPacket() {
        // Text is trimmed and passed on as strings, without being parsed into numbers here.
        String tempMoney = etMoney.getText().toString().trim();
        String tempNum = etNum.getText().toString().trim();
        String tempRemark = etRemark.getText().toString().trim();
        // 红包类型固定为普通红包
        GetRedPacketContentReq contentReq = new GetRedPacketContentReq(tempMoney, "", tempNum, "normal", "", "", tempRemark);
        // The content request travels inside the send request as a JSON string, beside the chat
        // target values read in initEventAndData.
        GetSendRedPacketReq sendReq = new GetSendRedPacketReq(contentReq.toJson(), targetId, toIp, groupImg, chatType, nick);
        // The outcome does not come back as a return value but later through updateUI.
        mPresenter.sendRedPacket(sendReq);
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        ivBack.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        targetId = getIntent().getStringExtra("targetid");
        toIp = getIntent().getStringExtra("toip");
        nick = getIntent().getStringExtra("nick");
        groupImg = getIntent().getStringExtra("groupimg");
        chatType = getIntent().getIntExtra("chatType", 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back){
            finish();
        } else if (id == R.id.tv_send){
            submitRedPacket();
        }
    }

    @Override
    public void updateUI(AckBean object) {
        // A null acknowledgement, or any status other than "ok", leaves the screen open with
        // nothing changed.
        if (object != null) {
            String status = object.getStatus();
            if ("ok".equals(status)) {
                // The acknowledged message id gets stored status 5 before the screen returns.
                LockMsgApp.getAppComponent().getDataManager().updateMsgStatus(object.getMsgid(), 5);
                Intent intent = new Intent();
                intent.putExtra("status", "ok");
                // The caller sees result code 49 with the extra "status" set to "ok".
                setResult(49, intent);
                finish();
            }
        }
    }
}
