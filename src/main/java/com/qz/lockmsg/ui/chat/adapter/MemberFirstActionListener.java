/*
 * Sends a tap on a member row's first action to itemClickListener.onEditMembersClick with the
 * captured position and code 1; the tap is ignored when no listener is set.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.view.View;

class MemberFirstActionListener implements View.OnClickListener {
    final MemberAdapter adapter;
    final int position;

    MemberFirstActionListener(MemberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.itemClickListener != null) {
            // Code 1 tells onEditMembersClick this is the first button, as opposed to 2.
            this.adapter.itemClickListener.onEditMembersClick(this.position, 1);
        }
    }
}
