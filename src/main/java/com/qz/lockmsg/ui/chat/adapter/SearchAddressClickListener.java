/*
 * Marks the tapped address as selected in the adapter, then notifies clickListener if one is set.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.view.View;

class SearchAddressClickListener implements View.OnClickListener {
    final SearchAddressAdapter adapter;

    SearchAddressClickListener(SearchAddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // the item position is stored in the view's tag
        int position = ((Integer) view.getTag()).intValue();
        // Selection changes even when no listener is set; the tag must be a non-null Integer, or
        // the cast or unboxing throws.
        this.adapter.setSelectedPosition(position);
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onAddressClick(position);
        }
    }
}
