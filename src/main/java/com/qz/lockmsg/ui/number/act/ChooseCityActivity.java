/*
 * Lets the user pick a city from a CityPickerView wheel, then search for numbers there. The picker
 * is created once and initialised in initEventAndData, and a tap on the city name configures and
 * shows it with a ChooseCityListener bound to this activity. Search opens ChoosePhoneActivity with
 * type 3, the text currently in tvCityName, and the rent and month_num values passed through from
 * the incoming intent.
 */
package com.qz.lockmsg.ui.number.act;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;

public class ChooseCityActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private CityPickerView cityPicker;
    /**
     * Read from the launching intent and forwarded unchanged on search. Each is null if its extra
     * was absent.
     */
    private String rentType, monthNum;
    /**
     * Builds a fresh config on every tap, with non-cyclic wheels and five visible items.
     */
    private void showCityWheel() {
        CityConfig cityConfig = new CityConfig.Builder().title("选择城市")
                .visibleItemsCount(5)
                //设置默认显示的省份
                .province("广东省")

                //设置默认显示的城市
                .city("广州市")
                //默认显示的县（区）
                .district("天河区")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                //设置滚轮的风格，两种选择PRO_CITY和PRO_CITY_DIS，前者省市级联，后者省市区级联
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .setCustomItemLayout(R.layout.item_name)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)  //自定义item布局里面的textViewid
                //不显示港澳台地区
                .setShowGAT(false)
                .build();
        // The config and listener are set before showCityPicker so the wheel opens with these
        // settings.
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new ChooseCityListener(this));
        cityPicker.showCityPicker();
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        tvCityName.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        rentType = getIntent().getStringExtra("rent");
        monthNum = getIntent().getStringExtra("month_num");
        // Created lazily so a picker kept from an earlier setup is reused. init still runs here,
        // before any tap can show the wheel.
        if (cityPicker == null) {
            cityPicker = new CityPickerView();
        }
        cityPicker.init(this);
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_city;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_city_name:
                showCityWheel();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(this, ChoosePhoneActivity.class);
                intent.putExtra("type", 3);
                // Sends whatever tvCityName shows at this moment, including its initial layout
                // text if no city was picked.
                intent.putExtra("city", tvCityName.getText().toString());
                intent.putExtra("rent", rentType);
                intent.putExtra("month_num", monthNum);
                startActivity(intent);
                break;
        }
    }
}
