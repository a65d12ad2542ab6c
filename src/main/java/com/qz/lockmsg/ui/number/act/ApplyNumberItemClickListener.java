/*
 * Routes taps on the rows of the number-application list to the screen that sets each filter. Row
 * 0 opens the country picker, and rows 1 to 3 open the function, rate and city choosers. Any other
 * position does nothing. The activity reference is used only to build and start intents.
 */
package com.qz.lockmsg.ui.number.act;

import android.content.Intent;

import com.qz.lockmsg.ui.number.adapter.NumberAdapter;
import com.qz.lockmsg.ui.sms.act.CountryCodeActivity;

class ApplyNumberItemClickListener implements NumberAdapter.NumberItemClickListener {
    final ApplyNumberActivity activity;

    ApplyNumberItemClickListener(ApplyNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent;
        // Positions are fixed row indexes, so reordering the list rows changes which screen each
        // row opens.
        switch (position) {
            case 0:
                intent = new Intent(activity, CountryCodeActivity.class);
                // These extras tell the country picker which flow opened it: "name" is "country"
                // here, while ChooseRateActivity passes "rate".
                intent.putExtra("isShwo", false);
                intent.putExtra("name", "country");
                activity.startActivity(intent);
                break;
            case 1:
                intent = new Intent(activity, ChooseFunctionActivity.class);
                activity.startActivity(intent);
                break;
            case 2:
                intent = new Intent(activity, ChooseRateActivity.class);
                activity.startActivity(intent);
                break;
            case 3:
                intent = new Intent(activity, ChooseCityActivity.class);
                activity.startActivity(intent);
                break;
        }
    }
}
