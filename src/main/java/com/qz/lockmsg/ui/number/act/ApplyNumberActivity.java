/*
 * Shows NumberAdapter's rows in a vertical list. Item clicks go to ApplyNumberItemClickListener,
 * which is given this activity. The back bar finishes the activity. On setup the activity
 * registers itself with LockMsgApp, and it shows a GuideDialog with step "5" only when the stored
 * guide number is "3".
 */
package com.qz.lockmsg.ui.number.act;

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
import com.qz.lockmsg.ui.number.adapter.NumberAdapter;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.widget.GuideDialog;

public class ApplyNumberActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private NumberAdapter.NumberItemClickListener itemClickListener = new ApplyNumberItemClickListener(this);

    @Override
    protected void initEventAndData() {
            Eyes.setStatusBarLightMode(this, Color.WHITE);
            // Registers this activity in the application's activity list.
            LockMsgApp.getInstance().addActivity(this);
            rlBack.setOnClickListener(this);
            NumberAdapter adapter = new NumberAdapter();
            adapter.setOnItemClickListener(itemClickListener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            String guideNum = LockMsgApp.getAppComponent().getPrefsStore().getGuideNum();
            LogUtils.d("","guideNum="+guideNum);
            // Calling equals on the literal keeps a missing guide number from throwing.
            if ("3".equals(guideNum)) {
                new GuideDialog(this, "5").show();
            }
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_number;
    }



    @Override
    public void onClick(View v) {
        // Only rlBack has this listener, so any click here finishes the activity.
        finish();
    }
}
