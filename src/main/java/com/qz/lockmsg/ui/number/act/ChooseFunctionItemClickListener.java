/*
 * Flips the chosen flag of the tapped function and hands the whole list back to the adapter so the
 * row redraws. Other rows are not cleared, so several functions can be chosen at once.
 */
package com.qz.lockmsg.ui.number.act;

import com.qz.lockmsg.ui.number.adapter.ChooseFunctionAdapter;

class ChooseFunctionItemClickListener implements ChooseFunctionAdapter.ChooseFunctionItemClickListener {
    final ChooseFunctionActivity activity;

    ChooseFunctionItemClickListener(ChooseFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFunctionClick(int position) {
        boolean isChoose = activity.functionList.get(position).isChoose();
        activity.functionList.get(position).setChoose(!isChoose);
        activity.adapter.setFunctions(activity.functionList);
    }
}
