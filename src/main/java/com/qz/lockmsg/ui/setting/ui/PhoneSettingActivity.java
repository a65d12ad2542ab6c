/*
 * Single-choice list screen fed by the phone_setting string array. Each entry becomes a
 * LanguageBean shown through a ChooseAdapter in a vertical RecyclerView. A row tap comes back
 * through onItemClick, which moves the one checked mark to that row and hands the same list back
 * to the adapter. The selection lives only in the in-memory list.
 */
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

public class PhoneSettingActivity extends BaseActivity implements ChooseAdapter.OnChooseClickListener, View.OnClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rlv;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    private List<LanguageBean> languages = new ArrayList<>();
    private ChooseAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_phone_setting;
    }

    @Override
    protected void initInject() {

    }

    /**
     * Appends to languages without clearing it first, so it must run once; a second call would
     * duplicate every entry. An empty array leaves the list empty with nothing checked.
     */
    private void loadLanguages() {
        String[] items = getResources().getStringArray(R.array.phone_setting);
        for (int i = 0; i < items.length; i++) {
            LanguageBean bean = new LanguageBean(items[i]);
            // Only the first entry starts checked. With three items, the list begins as [true,
            // false, false].
            if (i == 0) bean.setCheck(true);
            languages.add(bean);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Unchecks every bean first, so exactly one stays checked afterward. Tapping position 2 of
        // three turns [true, false, false] into [false, false, true].
        for (LanguageBean bean : languages) {
            bean.setCheck(false);
        }
        // position must be a valid index, or get() throws; adapter must already exist, which
        // initEventAndData ensures before any row can be tapped.
        languages.get(position).setCheck(true);
        adapter.setItems(languages);
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        // The list is filled before the adapter is built from it, so the first layout pass already
        // shows every entry.
        loadLanguages();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rlv.setLayoutManager(linearLayoutManager);
        // The adapter receives this activity's languages list, and onItemClick edits the beans in
        // that same list before passing it back through setItems.
        adapter = new ChooseAdapter(languages, mContext);
        adapter.setOnClickListener(this);
        rlv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
