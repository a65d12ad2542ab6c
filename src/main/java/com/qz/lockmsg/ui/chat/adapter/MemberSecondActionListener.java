/*
 * Sends a tap on a member row's second action to itemClickListener.onEditMembersClick with the
 * captured position and code 2; the tap is ignored when no listener is set.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.view.View;

class MemberSecondActionListener implements View.OnClickListener {
    final MemberAdapter adapter;
    final int position;

    MemberSecondActionListener(MemberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.itemClickListener != null) {
            // Code 2 tells onEditMembersClick this is the second button, as opposed to 1.
            this.adapter.itemClickListener.onEditMembersClick(this.position, 2);
        }
    }
}
