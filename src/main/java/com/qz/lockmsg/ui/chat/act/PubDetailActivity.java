/*
 * Shows the profile of one public account, identified by the "pubsubid" int extra, and lets the
 * user follow or unfollow it. Loading goes through PubDetailPresenter with the current user's id
 * and IP. The presenter reports back through getPubDetail, which fills the views, and through
 * updateUI after a follow change, which starts a fresh load. The follow button's label also serves
 * as the subscription state, and a followed account offers an entry into ChatActivity.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.pub.PubDetailContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.http.response.PubDetailRes;
import com.qz.lockmsg.model.http.response.PubRes;
import com.qz.lockmsg.presenter.pub.PubDetailPresenter;
import com.qz.lockmsg.util.ImageLoaderUtils;

public class PubDetailActivity extends BaseActivity<PubDetailPresenter> implements PubDetailContract.View, View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_article)
    TextView tvArticle;
    @BindView(R.id.tv_concern)
    TextView tvConcern;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_enter_publc)
    TextView tvEnterPub;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    private int pubSubId;
    private String userId;
    private String userIp;

    @Override
    public void getPubDetail(PubDetailRes res) {
        tvName.setText(res.getName());
        tvTitle.setText(res.getName());
        ImageLoaderUtils.displayCircleImage(this, ivHead, res.getHead(), null, 0, false);
        tvArticle.setText(res.getNews_count() + "");
        tvConcern.setText(res.getSub_num() + "");
        tvDesc.setText(res.getDesc());
        // An is_sub value of 1 means followed. onClick compares against the exact "取消关注" label set
        // here, so the two strings must stay the same.
        if (res.getIs_sub() == 1) {
            tvEnterPub.setVisibility(View.VISIBLE);
            ivLine.setVisibility(View.VISIBLE);
            tvSub.setText("取消关注");
        } else {
            tvEnterPub.setVisibility(View.GONE);
            ivLine.setVisibility(View.GONE);
            tvSub.setText("关注公众号");
        }
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        mRlBack.setOnClickListener(this);
        tvSub.setOnClickListener(this);
        tvEnterPub.setOnClickListener(this);
        // A missing extra gives -1, and that value is still sent to the presenter.
        pubSubId = getIntent().getIntExtra("pubsubid", -1);
        userId = LockMsgApp.getAppComponent().getDataManager().getUserId();
        userIp = LockMsgApp.getAppComponent().getDataManager().getUserIp();
        System.out.println("pubsubid=" + pubSubId + " userid" + userId + " userip" + userIp);
        mPresenter.getPubDetail(pubSubId, userId, userIp);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pub_detail;
    }

    @Override
    protected void initInject() {
        // Supplies mPresenter through the activity component.
        getActivityComponent().injectPubDetailActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_sub:
                // The label "取消关注" means the account is already followed, so the tap unfollows.
                // Any other label subscribes.
                if (tvSub.getText().toString().equals("取消关注")) {
                    mPresenter.unSubPub(pubSubId, userId, userIp);
                } else {
                    mPresenter.subPub(pubSubId, userId, userIp);
                }
                break;
            case R.id.tv_enter_publc:
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("nick", tvName.getText().toString());
                // The account id goes out as a string "targetid", with chatType 1 and the
                // displayed name as "nick".
                intent.putExtra("targetid", "" + pubSubId);
                intent.putExtra("chatType", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUI(PubRes res) {
        // After a follow change, the whole detail is reloaded, so the label, counts and entry
        // visibility come from a fresh getPubDetail response rather than from res.
        mPresenter.getPubDetail(pubSubId, userId, userIp);
    }
}
