/*
 * Single-choice list screen built from the application_scenario string array, with the same flow
 * as PhoneSettingActivity. Each string becomes a LanguageBean with the first one preselected, and
 * a ChooseAdapter shows the beans in a vertical RecyclerView. Row taps return through onItemClick,
 * which moves the single check mark. Nothing here writes the choice anywhere beyond the scences
 * list.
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

public class ScenceActivity extends BaseActivity implements ChooseAdapter.OnChooseClickListener, View.OnClickListener{
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rv_list)
    RecyclerView rlv;

    private ChooseAdapter adapter;
    private List<LanguageBean> scences = new ArrayList<>();
    @Override
    protected int getLayout() {
        return R.layout.activity_scence;
    }

    @Override
    protected void initInject() {

    }

    /**
     * Appends without clearing, so it is called once from initEventAndData. An empty string array
     * leaves scences empty and nothing checked.
     */
    private void loadScences() {
        String[] items = getResources().getStringArray(R.array.application_scenario);
        for (int i=0;i<items.length;i++){
            LanguageBean bean=new LanguageBean(items[i]);
            // Only index 0 starts checked; four scenarios give [true, false, false, false].
            if (i==0)bean.setCheck(true);
            scences.add(bean);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Clearing every bean before setting one keeps exactly one checked. Tapping position 1 of
        // four gives [false, true, false, false].
        for (LanguageBean bean:scences){
            bean.setCheck(false);
        }
        // An out-of-range position throws from get(); the adapter is set in initEventAndData,
        // before any click can arrive.
        scences.get(position).setCheck(true);
        adapter.setItems(scences);
    }


    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        loadScences();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rlv.setLayoutManager(linearLayoutManager);
        // The adapter gets the same scences list that onItemClick later edits and passes back
        // through setItems.
        adapter =new ChooseAdapter(scences,mContext);
        adapter.setOnClickListener(this);
        rlv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
