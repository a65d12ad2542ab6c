/*
 * Lists call packages for sale and the user's own packages, with a pair of text tabs switching
 * between two lists. initEventAndData requests the data from the presenter and builds both
 * adapters, and getResult fills both adapters from one response. A purchase result arrives in
 * getBuyResult, which on success requests the lists again so both tabs refresh. The dialog and
 * item listeners receive this activity, and the package-private fields here can be reached by
 * other classes in this package.
 */
package com.qz.lockmsg.ui.my.act;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.my.PackageListContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.AppUserPackageListBean;
import com.qz.lockmsg.model.bean.CallBilltimeGroupListBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.http.response.PackageListRes;
import com.qz.lockmsg.presenter.my.PackagesListPresenter;
import com.qz.lockmsg.ui.my.adapter.MyPackageListAdapter;
import com.qz.lockmsg.ui.my.adapter.PackageListAdapter;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class PackagesListActivity extends BaseActivity<PackagesListPresenter> implements PackageListContract.View, View.OnClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_my_package)
    TextView tvMyPackage;
    @BindView(R.id.tv_package)
    TextView tvPackage;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rlv_my_package)
    RecyclerView rlvMyPackage;
    /**
     * These fields are package-private, so the listener classes in this package can reach them
     * through the activity.
     */
    CommonDialog confirmDialog;

    List<CallBilltimeGroupListBean> callPackageList = new ArrayList<>();
    private PackageListAdapter packageAdapter;
    int selectedPosition;
    int pendingIndex;
    boolean pendingFlag;
    /**
     * Starts false, so the purchasable-package tab counts as selected and tapping it first changes
     * nothing.
     */
    private boolean isMyPackageTab;

    private MyPackageListAdapter myPackageAdapter;
    private List<AppUserPackageListBean> myPackageList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_packages_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectPackagesListActivity(this);
    }

    CommonDialog.OnClickListener dialogClickListener = new PackagesListDialogClickListener(this);


    private PackageListAdapter.OnItemClickListener packageItemClickListener = new PackagesListItemClickListener(this);

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        // The request is asynchronous, and getResult uses both adapters, so initAdapters must have
        // run before the response is handled.
        mPresenter.getPackagesList();
        tvMyPackage.setOnClickListener(this);
        tvPackage.setOnClickListener(this);
        initAdapters();
    }


    @Override
    public void getResult(PackageListRes response) {
        // "000000" marks success. Both lists are then replaced with the response's lists, and any
        // other code shows the server's message.
        if ("000000".equals(response.getCode())) {
            callPackageList = response.getCallBilltimeGroupList();
            packageAdapter.setPackages(callPackageList);

            myPackageList = response.getAppUserPackageList();
            myPackageAdapter.setPackages(myPackageList);
        } else {
            ToastUtil.show(response.getMsg());
        }
    }

    @Override
    public void getBuyResult(ResponseBean responseBean) {
        if ("000000".equals(responseBean.getCode())) {
            ToastUtil.show("购买套餐成功");
            // Fetching again after a successful purchase makes the bought package show up under
            // the user's own packages.
            mPresenter.getPackagesList();
        } else {
            ToastUtil.show("购买失败");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.tv_my_package:
                // Each tab acts only when switching away from the other one. The selected tab gets
                // dark 15sp text and the other light 13sp text, and the tip line shows only on the
                // purchasable tab.
                if (!isMyPackageTab) {
                    tvMyPackage.setTextColor(Color.parseColor("#333333"));
                    tvMyPackage.setTextSize(15);
                    tvPackage.setTextColor(Color.parseColor("#B3B3B3"));
                    tvPackage.setTextSize(13);
                    isMyPackageTab = true;
                    tvTip.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    rlvMyPackage.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_package:
                if (isMyPackageTab) {
                    tvPackage.setTextColor(Color.parseColor("#333333"));
                    tvPackage.setTextSize(15);
                    tvMyPackage.setTextColor(Color.parseColor("#B3B3B3"));
                    tvMyPackage.setTextSize(13);
                    isMyPackageTab = false;
                    tvTip.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    rlvMyPackage.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Each list gets its own layout manager, because a RecyclerView cannot share a layout manager
     * with another RecyclerView.
     */
    private void initAdapters() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        packageAdapter = new PackageListAdapter(callPackageList, this);
        packageAdapter.setOnItemClickListener(packageItemClickListener);
        recyclerView.setAdapter(packageAdapter);

        LinearLayoutManager myLayoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvMyPackage.setLayoutManager(myLayoutManager);

        myPackageAdapter = new MyPackageListAdapter(myPackageList, this);
        rlvMyPackage.setAdapter(myPackageAdapter);

    }
}
