package com.qz.lockmsg.ui.chat.frag;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.IndicatorView;

public class ChatEmotionFragment_ViewBinding implements Unbinder {
    private ChatEmotionFragment target;

    public ChatEmotionFragment_ViewBinding(ChatEmotionFragment target, View source) {
        this.target = target;
        target.fragmentChatGroup = Utils.findRequiredViewAsType(source, R.id.fragment_chat_group, "field 'fragmentChatGroup'", IndicatorView.class);
        target.fragmentChatVp = Utils.findRequiredViewAsType(source, R.id.fragment_chat_vp, "field 'fragmentChatVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ChatEmotionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.fragmentChatGroup = null;
        target.fragmentChatVp = null;
    }
}
