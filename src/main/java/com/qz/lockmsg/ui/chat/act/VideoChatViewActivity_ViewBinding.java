/*
 * ButterKnife binding that resolves twenty views of VideoChatViewActivity by id from one root view
 * and assigns them to its fields. unbind sets the same twenty fields and its own target back to
 * null. Each lookup fails if the id is missing from the layout or if the view is not of the class
 * passed with it, so the layout must contain every one of these ids with matching view types.
 */
package com.qz.lockmsg.ui.chat.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class VideoChatViewActivity_ViewBinding implements Unbinder {
    private VideoChatViewActivity target;

    public VideoChatViewActivity_ViewBinding(VideoChatViewActivity target, View source) {
        this.target = target;

        // The ids without a _b suffix bind to fields without a B suffix, for example iv_head to
        // mIvHead.
        target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", RelativeLayout.class);
        target.mRlCaller = Utils.findRequiredViewAsType(source, R.id.rl_caller, "field 'mRlCaller'", RelativeLayout.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvMsgType = Utils.findRequiredViewAsType(source, R.id.tv_msg_type, "field 'mTvMsgType'", TextView.class);
        target.mTvCallerHangup = Utils.findRequiredViewAsType(source, R.id.tv_caller_hangup, "field 'mTvCallerHangup'", TextView.class);
        // From rl_called on, the head, name and type views use the _b ids and the B fields, such
        // as iv_head_b to mIvHeadB; swapping a pair would put data in the other set's views.
        target.mRlCalled = Utils.findRequiredViewAsType(source, R.id.rl_called, "field 'mRlCalled'", RelativeLayout.class);
        target.mIvHeadB = Utils.findRequiredViewAsType(source, R.id.iv_head_b, "field 'mIvHeadB'", ImageView.class);
        target.mTvNameB = Utils.findRequiredViewAsType(source, R.id.tv_name_b, "field 'mTvNameB'", TextView.class);
        target.mTvMsgTypeB = Utils.findRequiredViewAsType(source, R.id.tv_msg_type_b, "field 'mTvMsgTypeB'", TextView.class);
        // These six TextViews are bound by id only; their click handling is set up outside this
        // binding.
        target.mTvHangupVideo = Utils.findRequiredViewAsType(source, R.id.tv_hangup_video, "field 'mTvHangupVideo'", TextView.class);
        target.mTvAnswerVideo = Utils.findRequiredViewAsType(source, R.id.tv_answer_video, "field 'mTvAnswerVideo'", TextView.class);
        target.mTvIbCamera = Utils.findRequiredViewAsType(source, R.id.tv_ib_camera, "field 'mTvIbCamera'", TextView.class);
        target.mTvHangupVideoChat = Utils.findRequiredViewAsType(source, R.id.tv_hangup_video_chat, "field 'mTvHangupVideoChat'", TextView.class);
        target.mTvHangupAudio = Utils.findRequiredViewAsType(source, R.id.tv_hangup_audio, "field 'mTvHangupAudio'", TextView.class);
        target.mTvAnswerAudio = Utils.findRequiredViewAsType(source, R.id.tv_answer_audio, "field 'mTvAnswerAudio'", TextView.class);
        // The last four bind two RelativeLayouts and two ImageViews; changing any of them to
        // another view class in the layout makes its lookup fail here.
        target.mRlHandsFree = Utils.findRequiredViewAsType(source, R.id.rl_hands_free, "field 'mRlHandsFree'", RelativeLayout.class);
        target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
        target.mIvHandsfree = Utils.findRequiredViewAsType(source, R.id.iv_handsfree, "field 'mIvHandsfree'", ImageView.class);
        target.mIvMini = Utils.findRequiredViewAsType(source, R.id.iv_mini, "field 'mIvMini'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the lines below can
        // still null its views.
        VideoChatViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so any new binding has to be added in
        // both places.
        target.mRlBg = null;
        target.mRlCaller = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvMsgType = null;
        target.mTvCallerHangup = null;
        target.mRlCalled = null;
        target.mIvHeadB = null;
        target.mTvNameB = null;
        target.mTvMsgTypeB = null;
        target.mTvHangupVideo = null;
        target.mTvAnswerVideo = null;
        target.mTvIbCamera = null;
        target.mTvHangupVideoChat = null;
        target.mTvHangupAudio = null;
        target.mTvAnswerAudio = null;
        target.mRlHandsFree = null;
        target.mRlContainer = null;
        target.mIvHandsfree = null;
        target.mIvMini = null;
    }
}
