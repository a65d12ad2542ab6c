package com.qz.lockmsg.ui.setting.ui;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.LanguageBean;
import com.qz.lockmsg.ui.setting.adapter.ChooseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice language list, same pattern as PhoneSettingActivity.
 */
public class ChooseLanguageActivity extends BaseActivity implements ChooseAdapter.OnChooseClickListener, View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rv_list)
    RecyclerView rlv;

    private String[] languageName = new String[] { "中文", "英文" };
    private List<LanguageBean> languages = new ArrayList<>();
    private ChooseAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_language;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        for (int i = 0; i < languageName.length; i++) {
            LanguageBean bean = new LanguageBean(languageName[i]);
            if (i == 0) bean.setCheck(true);
            languages.add(bean);
        }
        rlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseAdapter(languages, mContext);
        adapter.setOnClickListener(this);
        rlv.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        for (LanguageBean bean : languages) {
            bean.setCheck(false);
        }
        languages.get(position).setCheck(true);
        adapter.setItems(languages);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
