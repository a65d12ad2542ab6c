/*
 * Binds 24 views of ChatActivity's layout into the activity's fields at construction and nulls
 * each of them in unbind. All lookups are required, so the constructor throws if an id is missing
 * or its view is not of the stated class. This includes library widgets such as EasyRecyclerView
 * and SmartRefreshLayout as well as the app's own MentionEditText and NoScrollViewPager. Any field
 * added in the constructor needs a matching null in unbind.
 */
package com.qz.lockmsg.ui.chat.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.MentionEditText;
import com.qz.lockmsg.widget.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Lookups are limited to source, so the tv_name id bound here does not clash with the same id
   * used in another activity's layout.
   */
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // The message list is an EasyRecyclerView, while mRvMenu below is a plain RecyclerView.
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chatList, "field 'chatList'", EasyRecyclerView.class);
    target.emotionVoice = Utils.findRequiredViewAsType(source, R.id.emotion_voice, "field 'emotionVoice'", ImageView.class);
    // MentionEditText is the widget type whose listener interface ChatMentionInputListener
    // implements.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", MentionEditText.class);
    target.voiceText = Utils.findRequiredViewAsType(source, R.id.voice_text, "field 'voiceText'", TextView.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.emotionAdd = Utils.findRequiredViewAsType(source, R.id.emotion_add, "field 'emotionAdd'", ImageView.class);
    target.emotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'emotionSend'", ImageView.class);
    // The pager's class is the app's NoScrollViewPager, so the cast fails if the layout holds a
    // plain ViewPager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.emotionFire = Utils.findRequiredViewAsType(source, R.id.emotion_fire, "field 'emotionFire'", ImageView.class);
    target.mRlChatDetail = Utils.findRequiredViewAsType(source, R.id.rl_chat_detail, "field 'mRlChatDetail'", RelativeLayout.class);
    target.mLlSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
    // emotion_keyboard and emotion_switch keep their underscore names, which match the field names
    // in ChatActivity.
    target.emotion_keyboard = Utils.findRequiredViewAsType(source, R.id.emotion_keyboard, "field 'emotion_keyboard'", ImageView.class);
    target.emotion_switch = Utils.findRequiredViewAsType(source, R.id.emotion_switch, "field 'emotion_switch'", ImageView.class);
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mLlSelectFunction = Utils.findRequiredViewAsType(source, R.id.ll_select_function, "field 'mLlSelectFunction'", LinearLayout.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mTvForward = Utils.findRequiredViewAsType(source, R.id.tv_forward, "field 'mTvForward'", TextView.class);
    target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'mTvTranslate'", TextView.class);
    // A SmartRefreshLayout from the smartRefreshLayout id; the id keeps its camel case as written.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatList = null;
    target.emotionVoice = null;
    target.editText = null;
    target.voiceText = null;
    target.emotionButton = null;
    target.emotionAdd = null;
    target.emotionSend = null;
    target.viewpager = null;
    target.emotionLayout = null;
    target.mTvName = null;
    target.mRlBack = null;
    target.emotionFire = null;
    target.mRlChatDetail = null;
    target.mLlSend = null;
    target.mLlMenu = null;
    target.emotion_keyboard = null;
    target.emotion_switch = null;
    target.mRvMenu = null;
    target.mTvCancel = null;
    target.mLlSelectFunction = null;
    target.mTvDelete = null;
    target.mTvForward = null;
    target.mTvTranslate = null;
    target.mSmartRefreshLayout = null;
  }
}
