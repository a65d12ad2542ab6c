/*
 * Lets the user pick one of two options for each of five charge columns, then search by them. Each
 * RateBean holds a title, a chosen flag and a sort value. The adapter reports which option was
 * tapped, and setRateValue turns that into the value. The search button copies all five values
 * into extras for the country picker, opened with "name" set to "rate".
 */
package com.qz.lockmsg.ui.number.act;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.RateBean;
import com.qz.lockmsg.ui.number.adapter.ChargeAdapter;
import com.qz.lockmsg.ui.sms.act.CountryCodeActivity;

import java.util.ArrayList;
import java.util.List;

public class ChooseRateActivity extends BaseActivity implements View.OnClickListener, ChargeAdapter.ChargeItemClickListener {
    @BindView(R.id.linearLayout)
    RecyclerView recyclerView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    private ChargeAdapter chargeAdapter;
    private List<RateBean> rateList = new ArrayList<>();
    /**
     * titles and sortValues are parallel arrays with one entry per row. Row order matters, because
     * onClick reads rows 0 to 4 by index.
     */
    private String[] titles = {"月租", "设置费", "短信费", "话费费率", "月租费率"};
    /**
     * Each start value equals the first option of its row: "1" for the first three rows and "asc"
     * for the last two.
     */
    private String[] sortValues = {"1", "1", "1", "asc", "asc"};

    @Override
    protected int getLayout() {
        return R.layout.activity_rate;
    }

    /**
     * Nothing is injected, because this screen has no presenter.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        // Every row starts with its first option chosen, which matches the start values.
        for (int i = 0; i < titles.length; i++) {
            rateList.add(new RateBean(titles[i], true, sortValues[i]));
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        chargeAdapter = new ChargeAdapter(rateList);
        chargeAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(chargeAdapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_search:
                Intent intent = new Intent(ChooseRateActivity.this, CountryCodeActivity.class);
                intent.putExtra("isShwo", false);
                intent.putExtra("name", "rate");
                // Each extra key is fixed to a row index, so reordering titles would send values
                // under the wrong keys.
                intent.putExtra("yuezu", rateList.get(0).getValue());
                intent.putExtra("shezhi", rateList.get(1).getValue());
                intent.putExtra("sms", rateList.get(2).getValue());
                intent.putExtra("voiceRate", rateList.get(3).getValue());
                intent.putExtra("yuezuRate", rateList.get(4).getValue());
                startActivity(intent);
                break;

        }
    }

    /**
     * Rows 0 to 2 use "1" or "0", and rows 3 and 4 use "asc" or "desc". For example, the second
     * option on row 3 stores "desc", and on row 1 it stores "0".
     */
    private void setRateValue(int position, boolean isFirst) {
        if (position < 3) {
            if (isFirst) {
                rateList.get(position).setValue("1");
            } else {
                rateList.get(position).setValue("0");
            }
        } else {
            if (isFirst) {
                rateList.get(position).setValue("asc");
            } else {
                rateList.get(position).setValue("desc");
            }
        }
    }

    @Override
    public void onFirstOptionClick(int position) {
        // A chosen flag of true means the first option. The full refresh redraws both option
        // states of the row.
        rateList.get(position).setChoose(true);
        setRateValue(position, true);
        chargeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSecondOptionClick(int position) {
        rateList.get(position).setChoose(false);
        setRateValue(position, false);
        chargeAdapter.notifyDataSetChanged();
    }
}
