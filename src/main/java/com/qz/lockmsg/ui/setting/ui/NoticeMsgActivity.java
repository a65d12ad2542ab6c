/*
 * Settings screen with five SwitchButton toggles, each preset from one boolean in the app's
 * SharedPrefsStore. Setup runs in a fixed order: status bar and back click first, then the stored
 * states are copied onto the switches, and only then does each switch get a listener object built
 * with this activity. After that, all reaction to a toggle happens inside those listener objects;
 * the rl_back layout just closes the screen.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.widget.SwitchButton;

public class NoticeMsgActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.sb_msg_bell)
    SwitchButton sbMsgBell;
    @BindView(R.id.sb_msg_shock)
    SwitchButton sbMsgShock;
    @BindView(R.id.sb_call_bell)
    SwitchButton sbCallBell;
    @BindView(R.id.sb_call_shock)
    SwitchButton sbCallShock;
    @BindView(R.id.sb_click_bell)
    SwitchButton sbClickBell;

    @Override
    protected int getLayout() {
        return R.layout.activity_notice_msg;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);

        // The stored states are applied before any listener is attached, so these setChecked calls
        // run while the switches have no change listener yet.
        loadSwitchStates();

        sbMsgBell.setOnCheckedChangeListener(new SoundSwitchListener(this));
        sbMsgShock.setOnCheckedChangeListener(new VibrateSwitchListener(this));
        sbCallShock.setOnCheckedChangeListener(new PushSwitchListener(this));
        sbCallBell.setOnCheckedChangeListener(new ShakeSwitchListener(this));
        sbClickBell.setOnCheckedChangeListener(new LockSwitchListener(this));
    }

    /**
     * Fetches the store from the app component each time it runs. Each getter feeds exactly one
     * switch; for example, isBellCall() sets sbCallBell and isBellClick() sets sbClickBell.
     */
    private void loadSwitchStates() {
        SharedPrefsStore prefsStore= LockMsgApp.getAppComponent().getPrefsStore();
        boolean isMsgShockOpen=prefsStore.isShock();
        sbMsgShock.setChecked(isMsgShockOpen);

        boolean isMsgRingOpen=prefsStore.isBell();
        sbMsgBell.setChecked(isMsgRingOpen);

        boolean isCallRingOpen=prefsStore.isBellCall();
        sbCallBell.setChecked(isCallRingOpen);

        boolean isCallShockOpen=prefsStore.isShockCall();
        sbCallShock.setChecked(isCallShockOpen);

        boolean isClickBellOpen=prefsStore.isBellClick();
        sbClickBell.setChecked(isClickBellOpen);
    }

    /**
     * Only rlBack is registered with this listener, so any click that arrives here closes the
     * screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
