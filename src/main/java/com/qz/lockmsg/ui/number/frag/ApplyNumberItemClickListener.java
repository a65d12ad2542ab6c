/*
 * Maps row taps from the number list to screens: position 0 opens CountryCodeActivity, 1 opens
 * ChooseFunctionActivity and 2 opens ChooseRateActivity, each started through the held fragment.
 * Any other position does nothing.
 */
package com.qz.lockmsg.ui.number.frag;

import android.content.Intent;

import com.qz.lockmsg.ui.number.act.ChooseFunctionActivity;
import com.qz.lockmsg.ui.number.act.ChooseRateActivity;
import com.qz.lockmsg.ui.number.adapter.NumberAdapter;
import com.qz.lockmsg.ui.sms.act.CountryCodeActivity;

class ApplyNumberItemClickListener implements NumberAdapter.NumberItemClickListener {

    final ApplyNumberFragment fragment;

    ApplyNumberItemClickListener(ApplyNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        switch (position){
            case 0:
                Intent intent = new Intent(fragment.getActivity(),CountryCodeActivity.class);
                // Only position 0 sends extras: isShwo set to false and name set to country.
                intent.putExtra("isShwo",false);
                intent.putExtra("name","country");
                fragment.startActivity(intent);
                break;
            case 1:
                Intent intent1 = new Intent(fragment.getActivity(),ChooseFunctionActivity.class);
                fragment.startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(fragment.getActivity(),ChooseRateActivity.class);
                fragment.startActivity(intent2);
                break;
        }
    }
}
