package com.qz.lockmsg.ui.setting.ui;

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
import com.qz.lockmsg.model.bean.LanguageBean;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.ui.setting.adapter.ChooseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Encryption scheme: mode, algorithm and token update time. Each list checks the stored choice.
 */
public class EncryptActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_algorithm)
    RecyclerView rvAlgorithm;
    @BindView(R.id.rv_time)
    RecyclerView rvTime;

    List<LanguageBean> types = new ArrayList<>();
    List<LanguageBean> algorithms = new ArrayList<>();
    // Same order as MainPresenter.checkUpdateToken: 0 一周 ... 4 半小时
    List<LanguageBean> times = new ArrayList<>();
    ChooseAdapter typeAdapter;
    ChooseAdapter algorithmAdapter;
    ChooseAdapter timeAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_encrypt;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        SharedPrefsStore prefs = LockMsgApp.getAppComponent().getPrefsStore();
        typeAdapter = initList(rvType, types, new String[]{"普通加密", "强加密"}, prefs.getEncryptionMode());
        typeAdapter.setOnClickListener(new LanguageChoiceListener(this));
        algorithmAdapter = initList(rvAlgorithm, algorithms, new String[]{"DES"}, prefs.getEncryptionAlgorithm());
        algorithmAdapter.setOnClickListener(new ThemeChoiceListener(this));
        timeAdapter = initList(rvTime, times, new String[]{"一周", "二十四天", "六小时", "一小时", "半小时"}, prefs.getUpdateToken());
        timeAdapter.setOnClickListener(new RegionChoiceListener(this));
    }

    private ChooseAdapter initList(RecyclerView rv, List<LanguageBean> list, String[] names, int checked) {
        for (int i = 0; i < names.length; i++) {
            LanguageBean bean = new LanguageBean(names[i]);
            bean.setCheck(i == checked);
            list.add(bean);
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        ChooseAdapter adapter = new ChooseAdapter(list, mContext);
        rv.setAdapter(adapter);
        return adapter;
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
