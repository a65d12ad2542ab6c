/*
 * Shows the profile page: nickname, round avatar and balance, which are read again from
 * preferences on every resume, plus a menu taken from AppCache. Tapping the profile row opens
 * personal data. The phone row opens phone selection with type 2. Each menu item opens the screen
 * that matches its android_class string, and values not listed do nothing.
 */
package com.qz.lockmsg.ui.main.act;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.model.http.response.MyMenuListRes;
import com.qz.lockmsg.ui.login.act.ScanQRCodeActivity;
import com.qz.lockmsg.ui.main.adapter.DiscoveryAdapter;
import com.qz.lockmsg.ui.my.act.DiscoveryActivity;
import com.qz.lockmsg.ui.my.act.PersonalDataActivity;
import com.qz.lockmsg.ui.number.act.ApplyNumberActivity;
import com.qz.lockmsg.ui.number.act.ChoosePhoneActivity;
import com.qz.lockmsg.ui.setting.ui.SettingActivity;
import com.qz.lockmsg.ui.setting.ui.VoucherCenterActivity;
import com.qz.lockmsg.ui.sms.act.SmsActivity;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人页面
 */

public class MyActivity extends BaseActivity implements View.OnClickListener, DiscoveryAdapter.OnItemClickListener {
    @BindView(R.id.rl_item)
    RelativeLayout mRlItem;
    @BindView(R.id.rl_contacts)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    private List<MyMenuListRes> menuList = new ArrayList<>();

    /**
     * The menu is read once from AppCache. It must be loaded before initMenuRecycler, because the
     * adapter receives this list reference.
     */
    private void loadMenuList() {
        menuList = AppCache.getInstance().getMyMenuList();
    }

    private void initMenuRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter and onItemClick index the same menuList, so positions match.
        DiscoveryAdapter adapter = new DiscoveryAdapter(this, menuList);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEventAndData() {
        mRlItem.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        loadMenuList();
        initMenuRecycler();
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_item:
                startActivity(new Intent(this, PersonalDataActivity.class));
                break;
            case R.id.ll_phone:
                Intent intent = new Intent(this, ChoosePhoneActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPrefsStore prefs = LockMsgApp.getAppComponent().getPrefsStore();
        String nickName = prefs.getNickname();
        mTvName.setText(nickName);
        // The avatar URL is built with the "_s.jpg" suffix, and default_icon is passed for when no
        // image is shown.
        String png = AppCacheUtils.getHeadUrl("_s.jpg");
        ImageLoaderUtils.displayCircleImage(this, mIvHeadIcon, png, null, R.mipmap.default_icon, false);
        String balance = prefs.getBalance();
        mTvBalance.setText(balance);
    }

    @Override
    public void onItemClick(int position) {
        // Dispatches on the item's android_class string. A string not listed here starts nothing.
        switch (menuList.get(position).getAndroid_class()) {
            case "set_up":
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case "internation_sms":
                startActivity(new Intent(this, SmsActivity.class));
                break;
            case "rich_scan":
                startActivity(new Intent(this, ScanQRCodeActivity.class));
                break;
            case "find":
                startActivity(new Intent(this, DiscoveryActivity.class));
                break;
            case "pay_center":
                startActivity(new Intent(this, VoucherCenterActivity.class));
                break;
            case "trumpet":
                startActivity(new Intent(this, ApplyNumberActivity.class));
                break;
        }
    }
}
