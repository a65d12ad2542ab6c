package com.qz.lockmsg.ui.chat.frag;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.IndicatorView;

public class ChatEmotionFragment_ViewBinding implements Unbinder {
    private ChatEmotionFragment target;

    public ChatEmotionFragment_ViewBinding(ChatEmotionFragment chatEmotionFragment, View view) {
        this.target = chatEmotionFragment;
        chatEmotionFragment.fragmentChatGroup = Utils.findRequiredViewAsType(view, R.id.fragment_chat_group, "field 'fragmentChatGroup'", IndicatorView.class);
        chatEmotionFragment.fragmentChatVp = Utils.findRequiredViewAsType(view, R.id.fragment_chat_vp, "field 'fragmentChatVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ChatEmotionFragment chatEmotionFragment = this.target;
        if (chatEmotionFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        chatEmotionFragment.fragmentChatGroup = null;
        chatEmotionFragment.fragmentChatVp = null;
    }
}
