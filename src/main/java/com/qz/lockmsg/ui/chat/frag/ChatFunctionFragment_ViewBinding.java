/*
 * Binds the fragment's viewPager and indicator fields to views found by id under the given root
 * view, and clears them again on unbind; the constructor fails if either view is missing or has
 * the wrong type.
 */
package com.qz.lockmsg.ui.chat.frag;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.indicator.CirclePageIndicator;

public class ChatFunctionFragment_ViewBinding implements Unbinder {
    private ChatFunctionFragment target;

    public ChatFunctionFragment_ViewBinding(ChatFunctionFragment chatFunctionFragment, View view) {
        this.target = chatFunctionFragment;
        chatFunctionFragment.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        chatFunctionFragment.indicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    }

    @Override
    public void unbind() {
        ChatFunctionFragment chatFunctionFragment = this.target;
        if (chatFunctionFragment == null) {
            // Unbinding twice is an error because target is set to null on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            chatFunctionFragment.viewPager = null;
            chatFunctionFragment.indicator = null;
        }
    }
}
