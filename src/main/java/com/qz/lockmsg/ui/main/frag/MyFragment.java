/*
 * Builds the account screen: a header with user id, nickname, avatar, balance and secondary
 * number, above a menu list rendered by DiscoveryAdapter. The menu is assembled in
 * initEventAndData from the menu cached in AppCache, or from a built-in fallback when none is
 * cached. Each item click is dispatched by its android_class key to a screen, or to
 * WebViewActivity when the item carries a URL. onResume refreshes the header from stored
 * preferences each time the screen returns. Both setup and resume may show a step of the first-use
 * guide, depending on the stored guide step.
 */
package com.qz.lockmsg.ui.main.frag;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.SimpleFragment;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.model.http.response.MyMenuListRes;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.login.act.ScanQRCodeActivity;
import com.qz.lockmsg.ui.main.act.PubListActivity;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.ui.main.adapter.DiscoveryAdapter;
import com.qz.lockmsg.ui.my.act.DiscoveryActivity;
import com.qz.lockmsg.ui.my.act.MessageRecallActivity;
import com.qz.lockmsg.ui.my.act.PackagesListActivity;
import com.qz.lockmsg.ui.my.act.PersonalDataActivity;
import com.qz.lockmsg.ui.number.act.ApplyNumberActivity;
import com.qz.lockmsg.ui.number.act.ChoosePhoneActivity;
import com.qz.lockmsg.ui.setting.ui.SettingActivity;
import com.qz.lockmsg.ui.setting.ui.VoucherCenterActivity;
import com.qz.lockmsg.ui.sms.act.SmsActivity;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.GlideRoundTransform;
import com.qz.lockmsg.widget.GuideDialog;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends SimpleFragment implements View.OnClickListener, DiscoveryAdapter.OnItemClickListener {
    @BindView(R.id.rl_item)
    RelativeLayout mRlItem;
    @BindView(R.id.tv_userid)
    TextView mTvUserid;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_balance)
    LinearLayout mLlBalance;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_small_num)
    TextView tvSmallNum;
    private DiscoveryAdapter discoveryAdapter;
    /**
     * Passed to DiscoveryAdapter. onItemClick looks up clicked positions in this same list, so
     * adapter positions and list indexes must stay in step.
     */
    private List<MyMenuListRes> menuList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initEventAndData() {
        mRlItem.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        mLlBalance.setOnClickListener(this);
        //加载图标
        loadMenuItems();
        // Runs after loadMenuItems, so the list is already filled when the adapter first binds.
        initRecycler();
        mTvUserid.setText("UID " + LockMsgApp.getAppComponent().getPrefsStore().getUserId());
        String guideNum = LockMsgApp.getAppComponent().getPrefsStore().getGuideNum();
        LogUtils.d("", "guideNum=" + guideNum);
        // An empty guide step means the guide was never started. It shows step "2", which leads to
        // the personal data screen (step "3").
        if (TextUtils.isEmpty(guideNum)) {
            GuideDialog dialog = new GuideDialog(getActivity(), "2");
            dialog.setOnClickListener(new MyFragmentGuideListener(this));
            dialog.show();
        }
    }

    /**
     * Cached items are copied in, each cached "pay_center" entry is removed, and one local
     * "pay_center" entry is appended at the end. The recharge item therefore comes from this code
     * with its local icon. Example: a cached [find, pay_center, set_up] becomes [find, set_up,
     * pay_center].
     */
    private void loadMenuItems() {
        List<MyMenuListRes> myMenuList = AppCache.getInstance().getMyMenuList();
        menuList.addAll(myMenuList);
        if (!Utils.listIsEmpty(myMenuList)) {
            for (MyMenuListRes myMenuListRes : myMenuList) {
                if ("pay_center".equals(myMenuListRes.getAndroid_class())) {
                    menuList.remove(myMenuListRes);
                }
            }
        }
        // With no cached menu, the fallback menu, which holds its own pay_center entry, is shown.
        if (Utils.listIsEmpty(myMenuList)) {
            menuList.add(new MyMenuListRes("rich_scan", "扫一扫", R.mipmap.saoyisao));
            menuList.add(new MyMenuListRes("pay_center", "充值中心", R.mipmap.chongzhizhongxin));
            menuList.add(new MyMenuListRes("cost_query", "资费查询", R.mipmap.zfcx));
            menuList.add(new MyMenuListRes("trumpet", "开通小号", R.mipmap.smallnumber));
            menuList.add(new MyMenuListRes("internation_sms", "国际短信", R.mipmap.guojiduanxin));
            menuList.add(new MyMenuListRes("set_up", "设置", R.mipmap.mine_setting));
            menuList.add(new MyMenuListRes("find", "发现", R.mipmap.find));
        } else {
            menuList.add(new MyMenuListRes("pay_center", "充值中心", R.mipmap.chongzhizhongxin));
        }
        Log.d("MyFragment=", menuList.toString());
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        discoveryAdapter = new DiscoveryAdapter(getContext(), menuList);
        discoveryAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(discoveryAdapter);
    }

    /**
     * Header taps: the profile row opens PersonalDataActivity, the phone row opens
     * ChoosePhoneActivity with "type" 2, and the balance row opens VoucherCenterActivity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_item:
                Intent intent = new Intent(getContext(), PersonalDataActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_phone:
                Intent intent1 = new Intent(getContext(), ChoosePhoneActivity.class);
                intent1.putExtra("type", 2);
                startActivity(intent1);
                break;
            case R.id.ll_balance:
                Intent intent2 = new Intent(getContext(), VoucherCenterActivity.class);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Items without a URL are dispatched in two steps: android_class is mapped to an action
     * number, then the number picks the activity. An unknown key leaves action at -1, and the tap
     * does nothing. "trumpet" and "internal_trumpet" both open ApplyNumberActivity. Items with a
     * URL open WebViewActivity instead.
     */
    @Override
    public void onItemClick(int position) {
        String android_class = menuList.get(position).getAndroid_class();
        String url = menuList.get(position).getUrl();
        if (TextUtils.isEmpty(url)) {
            Intent intent;
            int action = -1;
            switch (android_class) {
                case "set_up":
                    action = 0;
                    break;
                case "internation_sms":
                    action = 1;
                    break;
                case "rich_scan":
                    action = 2;
                    break;
                case "find":
                    action = 3;
                    break;
                case "pay_center":
                    action = 4;
                    break;
                case "trumpet":
                    action = 5;
                    break;
                case "official":
                    action = 6;
                    break;
                case "message_recall":
                    action = 7;
                    break;
                case "internal_trumpet":
                    action = 8;
                    break;
                case "customer":
                    action = 9;
                    break;
                case "call_package":
                    action = 10;
                    break;
            }
            switch (action) {
                case 0:
                    //设置
                    intent = new Intent(getContext(), SettingActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    //国际短信
                    startActivity(new Intent(getContext(), SmsActivity.class));
                    break;
                case 2:
                    //扫一扫
                    startActivity(new Intent(getContext(), ScanQRCodeActivity.class));
                    break;
                case 3:
                    //发现
                    startActivity(new Intent(getContext(), DiscoveryActivity.class));
                    break;
                case 4:
                    //充值中心
                    startActivity(new Intent(getContext(), VoucherCenterActivity.class));
                    break;
                case 5:
                    //开通小号
                    startActivity(new Intent(getContext(), ApplyNumberActivity.class));
                    break;
                case 6:
                    //公众号
                    startActivity(new Intent(getContext(), PubListActivity.class));
                    break;
                case 7:
                    startActivity(new Intent(getContext(), MessageRecallActivity.class));
                    break;
                case 8:
                    //内部小号
                    startActivity(new Intent(getContext(), ApplyNumberActivity.class));
                    break;
                case 9:
                    //客服
                    intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("targetid", "150249");
                    intent.putExtra("nick", "客服");
                    intent.putExtra("toip", LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
                    startActivity(intent);
                    break;
                case 10:
                    startActivity(new Intent(getContext(), PackagesListActivity.class));
                    break;
            }
        } else {
            //说明是商城
            boolean equals = getContext().getString(R.string.mall).equals(menuList.get(position).getPlate_name());
            // Only items whose plate_name equals the mall string get query parameters: ext goes
            // after "?", then the user id and socket host as param allows. Example: url "u", ext
            // "a=1", param "userid,userip", user 7 and host h give "u?a=1&userid=7&userip=h".
            // Other URLs are opened unchanged.
            if (equals) {
                SharedPrefsStore mPrefs = LockMsgApp.getAppComponent().getPrefsStore();
                url += "?" + menuList.get(position).getExt();
                String params = menuList.get(position).getParam();
                if (!TextUtils.isEmpty(params)) {
                    // param is read as comma-separated names. The first is matched only against
                    // "userid", the second, if present, only against "userip".
                    String[] split = params.split(",");
                    if ("userid".equals(split[0]))
                        url += "&" + split[0] + "=" + mPrefs.getUserId();
                    if (split.length > 1 && "userip".equals(split[1]))
                        url += "&" + split[1] + "=" + mPrefs.getSocketHost();
                }
            }
            LogUtils.d("url===========", url);
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        // The header is rebuilt on every resume, so values changed while the screen was away show
        // up on return.
        super.onResume();
        final SharedPrefsStore mPrefs = LockMsgApp.getAppComponent().getPrefsStore();
        String nick = mPrefs.getNickname();
        mTvName.setText(nick);
        // The avatar path comes from AppCacheUtils for the stored file path and user id. Glide
        // loads it with GlideRoundTransform and shows head_img as the placeholder.
        String headicon = AppCacheUtils.getAvatar(mPrefs.getAvatarFilePath(), mPrefs.getUserId());
        DrawableTypeRequest requestBuilder = Glide.with(this).load(headicon);
        requestBuilder.transform(new GlideRoundTransform(getContext(), 7));
        requestBuilder.placeholder(R.mipmap.head_img);
        requestBuilder.into(mIvHeadIcon);
        String balance = mPrefs.getBalance();
        mTvBalance.setText(TextUtils.isEmpty(balance) ? "0.0" : balance);
        String smallNum = mPrefs.getSmallNum();
        tvSmallNum.setText(smallNum);
        // The newest and installed version names are only logged here.
        String newestVersion = AppCache.getInstance().getVersionName();
        String versionName = Utils.packageName(getContext());
        LogUtils.d("", "versionName=" + versionName);
        LogUtils.d("", "newestVersion=" + newestVersion);
        String guideNum = LockMsgApp.getAppComponent().getPrefsStore().getGuideNum();
        LogUtils.d("", "guideNum=" + guideNum);
        // Stored guide step "3" shows guide dialog "4", whose click opens ApplyNumberActivity.
        if ("3".equals(guideNum)) {
            GuideDialog dialog = new GuideDialog(getActivity(), "4");
            dialog.setOnClickListener(new GuideDialog.OnClickListener() {
                @Override
                public void onClick() {
                    Intent intent = new Intent(getContext(), ApplyNumberActivity.class);
                    startActivity(intent);
                }
            });
            dialog.show();
        }
    }
}
