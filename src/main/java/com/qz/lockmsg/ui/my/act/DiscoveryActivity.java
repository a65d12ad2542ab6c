/*
 * Shows a discovery screen: a rolling ad banner plus two three-column grids of entries taken from
 * the cached find list. loadFindList splits that list between the hot and more grids and then asks
 * the presenter for ads, which arrive in getAdsResult. The static helpers turn an entry into
 * navigation. openTarget maps the entry's class key to a native screen or opens a web page, and
 * buildSignedUrl builds the web URL from stored user data plus a DES signature. The click
 * listeners for the grids and the banner receive this activity.
 */
package com.qz.lockmsg.ui.my.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.discovery.DiscoveryContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.AdsBean;
import com.qz.lockmsg.model.bean.AdsContentBean;
import com.qz.lockmsg.model.http.response.FindListRes;
import com.qz.lockmsg.presenter.discovery.DiscoveryPresenter;
import com.qz.lockmsg.ui.login.act.ScanQRCodeActivity;
import com.qz.lockmsg.ui.main.act.PubListActivity;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.ui.my.adapter.PlateAdapter;
import com.qz.lockmsg.ui.number.act.ApplyNumberActivity;
import com.qz.lockmsg.ui.setting.ui.SettingActivity;
import com.qz.lockmsg.ui.setting.ui.VoucherCenterActivity;
import com.qz.lockmsg.ui.sms.act.SmsActivity;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.AutoRollPic;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class DiscoveryActivity extends BaseActivity<DiscoveryPresenter> implements View.OnClickListener, DiscoveryContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.rlv_hot)
    RecyclerView rlvHot;
    @BindView(R.id.rlv_more)
    RecyclerView rlvMore;
    @BindView(R.id.auto_roll_image)
    AutoRollPic mAutoRollPic;

    /**
     * Backing lists for the two grids. The first six entries go into hotList and any further
     * entries into moreList.
     */
    List<FindListRes> hotList = new ArrayList<>();
    List<FindListRes> moreList = new ArrayList<>();

    private PlateAdapter hotAdapter;

    private PlateAdapter moreAdapter;


    @Override
    protected int getLayout() {
        return R.layout.activity_discovery;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectDiscoveryActivity(this);
    }

    /**
     * Field initializers run before initEventAndData, so these listeners exist by the time the
     * adapters are given them.
     */
    private PlateAdapter.OnItemClickListener hotItemClickListener = new DiscoveryFindListClickListener(this);

    private PlateAdapter.OnItemClickListener moreItemClickListener = new DiscoveryAltListClickListener(this);

    @Override
    protected void initEventAndData() {

        Eyes.setStatusBarLightMode(this, Color.WHITE);

        rlBack.setOnClickListener(this);

        // Must run before the adapters are built. When there are six entries or fewer it replaces
        // hotList with the cached list itself, and the adapter keeps whichever list object it
        // receives.
        loadFindList();
        hotAdapter = new PlateAdapter(hotList, this);
        hotAdapter.setOnItemClickListener(hotItemClickListener);

        // Three columns, so the six hot entries fill two rows.
        rlvHot.setLayoutManager(new GridLayoutManager(this, 3));
        rlvHot.setAdapter(hotAdapter);

        moreAdapter = new PlateAdapter(moreList, this);
        moreAdapter.setOnItemClickListener(moreItemClickListener);
        rlvMore.setLayoutManager(new GridLayoutManager(this, 3));
        rlvMore.setAdapter(moreAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Splits the cached list by position. For example, eight entries put indexes 0 to 5 into
     * hotList and 6 to 7 into moreList, while exactly six leave moreList empty.
     */
    private void loadFindList() {
        List<FindListRes> findList = AppCache.getInstance().getFindList();
        Log.d("findList=", findList.toString());
        if (Utils.listIsEmpty(findList)) {
            // An empty cache falls back to two built-in entries, the official-accounts and
            // message-recall tiles.
            findList.add(new FindListRes("official","公众号",R.drawable.gongzhongpinpai));
            findList.add(new FindListRes("message_recall","消息召回",R.drawable.find_xiaoxizhaohui));
        }
        if (findList.size() > 6) {
            for (int i = 0; i < 6; i++) {
                hotList.add(findList.get(i));
            }
            for (int j = 6; j < findList.size(); j++) {
                moreList.add(findList.get(j));
            }
        } else {
            hotList = findList;
        }
        // Ad loading is asynchronous, and the presenter delivers the result to getAdsResult.
        mPresenter.getAdsList();
    }

    @Override
    public void getAdsResult(AdsBean adsBean) {
        // The banner is filled only for errcode "0" with a non-empty list. Anything else leaves
        // the banner untouched.
        if (adsBean != null) {
            if ("0".equals(adsBean.getErrcode())) {
                List<AdsContentBean> adsContentBeen = adsBean.getHeadAdertList();
                if (!Utils.listIsEmpty(adsContentBeen)) {
                    mAutoRollPic.setOnImgClickListener(bannerClickListener);
                    mAutoRollPic.setItems(adsContentBeen);
                }
            }
        }
    }

    private AutoRollPic.OnImgClickListener bannerClickListener = new DiscoveryImageClickListener(this);

    /** Opens a find-list entry: its key, url and ext build the signed URL, and getType is passed on as coinPrice. */
    public static void openEntry(Context context, FindListRes entry) {
        openTarget(context, entry.getAndroid_class(), buildSignedUrl(entry.getKey(), entry.getUrl(), entry.getExt()), entry.getType());
    }

    /**
     * Dispatches on turnAddrtype: 1 opens a native screen chosen by ecodeType, 0 opens
     * WebViewActivity with url, and any other value does nothing. ecodeType must not be null when
     * turnAddrtype is 1, because a switch on a null String throws NullPointerException.
     */
    static void openTarget(Context context, String ecodeType, String url, int turnAddrtype) {
        if (turnAddrtype == 1) {
            int type = -1;
            // The first switch maps the key to a number, for example "rich_scan" to 2, which the
            // second switch turns into ScanQRCodeActivity. A key not listed here leaves type at
            // -1, so nothing starts.
            switch (ecodeType) {
                case "internation_sms":
                    type = 1;
                    break;

                case "rich_scan":
                    type = 2;
                    break;

                case "find":
                    type = 3;
                    break;

                case "pay_center":
                    type = 4;
                    break;

                case "trumpet":
                    type = 5;
                    break;

                case "official":
                    type = 6;
                    break;

                case "message_recall":
                    type = 7;
                    break;

                case "internal_trumpet":
                    type = 8;
                    break;

                case "set_up":
                    type = 0;
                    break;
            }

            switch (type) {
                case 0:
                    context.startActivity(new Intent(context, SettingActivity.class));
                    break;

                case 1:
                    context.startActivity(new Intent(context, SmsActivity.class));
                    break;

                case 2:
                    context.startActivity(new Intent(context, ScanQRCodeActivity.class));
                    break;

                case 3:
                    context.startActivity(new Intent(context, DiscoveryActivity.class));
                    break;

                case 4:
                    context.startActivity(new Intent(context, VoucherCenterActivity.class));
                    break;

                case 5:
                    context.startActivity(new Intent(context, ApplyNumberActivity.class));
                    break;

                case 6:
                    context.startActivity(new Intent(context, PubListActivity.class));
                    break;

                case 7:
                    context.startActivity(new Intent(context, MessageRecallActivity.class));
                    break;
                // Keys "trumpet" (5) and "internal_trumpet" (8) both lead to ApplyNumberActivity.
                case 8:
                    context.startActivity(new Intent(context, ApplyNumberActivity.class));
                    break;
            }

        } else if (turnAddrtype == 0) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    // 拼接用户参数，并附加DES签名
    static String buildSignedUrl(String ecodeType, String baseUrl, String ext) {
        SharedPrefsStore prefs = LockMsgApp.getAppComponent().getPrefsStore();
        String signedUrl = "";
        // User id, socket host and nickname come from the shared preferences store, and the head
        // image URL comes from the app cache.
        String userId = prefs.getUserId();
        String userIp = prefs.getSocketHost();
        String nickName = prefs.getNickname();
        String headUrl = AppCacheUtils.getHeadUrl("");
        // Builds the plain query string, for example
        // userid=42&userip=<host>&nick=<encoded>&head=<encoded>. Only nick and head are
        // URL-encoded, and a null nickname becomes the text "null" through String.valueOf.
        String signSource = "userid=" + userId + "&userip=" + userIp + "&nick=" + URLEncoder.encode(String.valueOf(nickName)) + "&head=" + URLEncoder.encode(headUrl);
        String sign = "";
        try {
            // The entry key passed as ecodeType serves as the DES key. Any exception is swallowed,
            // leaving sign as "", so the URL is still built with an empty signature.
            sign = DESUtil.encrypt(signSource, ecodeType);
        } catch (Exception e) {
        }

        // Result shape: baseUrl + "/?" + the plain query + "&sign=" + the encoded signature +
        // "&ext=" + ext. ext is appended without encoding.
        signedUrl = baseUrl + "/?" + signSource + "&sign=" + URLEncoder.encode(sign) + "&ext=" + ext;
        return signedUrl;
    }
}
