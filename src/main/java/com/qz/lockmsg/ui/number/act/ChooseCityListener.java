/*
 * Receives the city picker's result for ChooseCityActivity and writes only the chosen city's name
 * into its label. The province and district are ignored, and cancelling leaves the label
 * unchanged.
 */
package com.qz.lockmsg.ui.number.act;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

class ChooseCityListener extends OnCityItemClickListener {
    final ChooseCityActivity activity;

    ChooseCityListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
        activity.tvCityName.setText(city.getName());
    }

    @Override
    public void onCancel() {

    }
}
