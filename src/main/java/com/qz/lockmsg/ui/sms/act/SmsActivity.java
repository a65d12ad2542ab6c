/*
 * List of SMS conversations. Each resume reloads every conversation from the chat DAO and gives it
 * to SmsSwipeAdapter, so messages sent meanwhile show on return. The edit button opens
 * SendSmsActivity in type 1, and swipe actions and touch-to-close go to listener objects that
 * receive this activity.
 */
package com.qz.lockmsg.ui.sms.act;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.SmsChatBean;
import com.qz.lockmsg.ui.sms.adapter.SmsSwipeAdapter;
import com.qz.lockmsg.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SmsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Starts empty for the adapter and is replaced by a new list from the DAO on each resume.
     */
    List<SmsChatBean> chatList = new ArrayList<>();
    SmsSwipeAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayout() {
        return R.layout.activity_sms;
    }

    /**
     * Left empty: this screen declares no presenter type and injects nothing.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this,Color.WHITE);
        rlBack.setOnClickListener(this);
        rlEdit.setOnClickListener(this);
        adapter = new SmsSwipeAdapter(this, chatList);
        adapter.setOnSwipeListener(new SmsItemActionListener(this));
        mRecyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Touches on the list go to SwipeMenuCloseListener, which receives this activity.
        mRecyclerView.setOnTouchListener(new SwipeMenuCloseListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_edit:
                Intent intent = new Intent(this,SendSmsActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here covers both the first start and every return from SendSmsActivity.
        chatList = LockMsgApp.getAppComponent().getChatDao().getSmsChatList();
        LogUtils.d("SmsChatBean",chatList.toString());
        adapter.setSmsList(chatList);
    }

}
