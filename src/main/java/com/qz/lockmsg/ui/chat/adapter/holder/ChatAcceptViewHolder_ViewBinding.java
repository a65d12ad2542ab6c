/*
 * Wires a ChatAcceptViewHolder to the child views of its item layout and later releases them. The
 * constructor looks up each view by resource id inside the given root and writes it straight into
 * a field of the holder. unbind sets those same fields back to null and forgets the holder. The
 * two must run in that order and unbind only once, because a second call finds the target already
 * cleared and throws. The fields are written from outside the holder, so they must stay
 * non-private and the holder must stay in this package.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.GifTextView;
import com.qz.lockmsg.widget.ShapeImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps the binding can release every view without
 * knowing the holder's field list.
 */
public class ChatAcceptViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private ChatAcceptViewHolder target;

  /**
   * source is the root view that is searched for every id below.
   */
  public ChatAcceptViewHolder_ViewBinding(ChatAcceptViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view with the given id under source and casts it
    // to the given class. If the id is absent or the view has another type, it throws
    // IllegalStateException with a message naming the field from the quoted string. A layout
    // lacking any one of these ids therefore fails here, at construction, instead of with a
    // NullPointerException during a later bind.
    target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
    target.chatItemHeader = Utils.findRequiredViewAsType(source, R.id.chat_item_header, "field 'chatItemHeader'", ImageView.class);
    // The message text is requested as the app's GifTextView, so the layout must declare that
    // class or a subclass of it for this id.
    target.chatItemContentText = Utils.findRequiredViewAsType(source, R.id.chat_item_content_text, "field 'chatItemContentText'", GifTextView.class);
    target.chatItemContentImage = Utils.findRequiredViewAsType(source, R.id.chat_item_content_image, "field 'chatItemContentImage'", ImageView.class);
    target.chatItemVoice = Utils.findRequiredViewAsType(source, R.id.chat_item_voice, "field 'chatItemVoice'", ImageView.class);
    // Containers are requested with their exact class (LinearLayout or RelativeLayout). Changing a
    // container's type in the layout also means changing the field type here and in the holder, or
    // the cast fails.
    target.chatItemLayoutContent = Utils.findRequiredViewAsType(source, R.id.chat_item_layout_content, "field 'chatItemLayoutContent'", LinearLayout.class);
    target.chatItemVoiceTime = Utils.findRequiredViewAsType(source, R.id.chat_item_voice_time, "field 'chatItemVoiceTime'", TextView.class);
    target.chatItemPrivateMsg = Utils.findRequiredViewAsType(source, R.id.chat_item_privateMsg, "field 'chatItemPrivateMsg'", ImageView.class);
    target.chatItemStrict = Utils.findRequiredViewAsType(source, R.id.chat_item_strict, "field 'chatItemStrict'", ImageView.class);
    // The quoted field name only feeds the error message. The lookup goes by id alone, so renaming
    // a holder field needs the assignment changed but not the id.
    target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'mTvDetailAddress'", TextView.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    target.chatCardHeader = Utils.findRequiredViewAsType(source, R.id.chat_card_header, "field 'chatCardHeader'", ImageView.class);
    target.chatCardName = Utils.findRequiredViewAsType(source, R.id.chat_card_name, "field 'chatCardName'", TextView.class);
    target.chatItemCard = Utils.findRequiredViewAsType(source, R.id.chat_item_card, "field 'chatItemCard'", LinearLayout.class);
    target.ivRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_red_packet, "field 'ivRedPacket'", ImageView.class);
    target.chatRedPacketDesc = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_desc, "field 'chatRedPacketDesc'", TextView.class);
    target.chatRedPacketStatus = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_status, "field 'chatRedPacketStatus'", TextView.class);
    target.chatItemRedPacket = Utils.findRequiredViewAsType(source, R.id.chat_item_red_packet, "field 'chatItemRedPacket'", LinearLayout.class);
    target.chatFileName = Utils.findRequiredViewAsType(source, R.id.chat_file_name, "field 'chatFileName'", TextView.class);
    target.chatFileSize = Utils.findRequiredViewAsType(source, R.id.chat_file_size, "field 'chatFileSize'", TextView.class);
    target.chatFileIv = Utils.findRequiredViewAsType(source, R.id.chat_file_iv, "field 'chatFileIv'", ImageView.class);
    target.chatFilePb = Utils.findRequiredViewAsType(source, R.id.chat_file_pb, "field 'chatFilePb'", ProgressBar.class);
    target.chatItemFile = Utils.findRequiredViewAsType(source, R.id.chat_item_file, "field 'chatItemFile'", RelativeLayout.class);
    target.chatItemCall = Utils.findRequiredViewAsType(source, R.id.chat_item_call, "field 'chatItemCall'", LinearLayout.class);
    target.chatCallIv = Utils.findRequiredViewAsType(source, R.id.chat_call_iv, "field 'chatCallIv'", ImageView.class);
    target.chatCallTv = Utils.findRequiredViewAsType(source, R.id.chat_call_tv, "field 'chatCallTv'", TextView.class);
    target.chatVoiceRed = Utils.findRequiredViewAsType(source, R.id.chat_voice_red, "field 'chatVoiceRed'", ImageView.class);
    target.chatCardUid = Utils.findRequiredViewAsType(source, R.id.chat_card_uid, "field 'chatCardUid'", TextView.class);
    target.chatNick = Utils.findRequiredViewAsType(source, R.id.chat_nick, "field 'chatNick'", TextView.class);
    target.chatItemVoiceText = Utils.findRequiredViewAsType(source, R.id.chat_item_voice_text, "field 'chatItemVoiceText'", RelativeLayout.class);
    target.chatVoiceText = Utils.findRequiredViewAsType(source, R.id.chat_voice_text, "field 'chatVoiceText'", TextView.class);
    // The checkbox is bound like any other view. The constructor attaches no listeners to it or to
    // any other view; it only assigns fields.
    target.chatItemCb = Utils.findRequiredViewAsType(source, R.id.chat_item_cb, "field 'chatItemCb'", CheckBox.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.chatItemShare = Utils.findRequiredViewAsType(source, R.id.chat_item_share, "field 'chatItemShare'", RelativeLayout.class);
    target.chatShareTitle = Utils.findRequiredViewAsType(source, R.id.chat_share_title, "field 'chatShareTitle'", TextView.class);
    target.ivSharePic = Utils.findRequiredViewAsType(source, R.id.iv_share_pic, "field 'ivSharePic'", ImageView.class);
    target.chatShareContent = Utils.findRequiredViewAsType(source, R.id.chat_share_content, "field 'chatShareContent'", TextView.class);
    target.chatItemTransferText = Utils.findRequiredViewAsType(source, R.id.chat_item_transfer_text, "field 'chatItemTransferText'", RelativeLayout.class);
    target.chatTransferText = Utils.findRequiredViewAsType(source, R.id.chat_transfer_text, "field 'chatTransferText'", TextView.class);
    target.chatItemVideo = Utils.findRequiredViewAsType(source, R.id.chat_item_video, "field 'chatItemVideo'", RelativeLayout.class);
    // The video thumbnail uses the app's ShapeImageView type and passes through the same checked
    // cast.
    target.chatVideoPic = Utils.findRequiredViewAsType(source, R.id.chat_video_pic, "field 'chatVideoPic'", ShapeImageView.class);
    target.chatVideoDuration = Utils.findRequiredViewAsType(source, R.id.chat_video_duration, "field 'chatVideoDuration'", TextView.class);
    // The quote block and its text views come last. The order of lookups has no effect on the
    // result, since each one searches source independently.
    target.chatItemQuote = Utils.findRequiredViewAsType(source, R.id.chat_item_quote, "field 'chatItemQuote'", RelativeLayout.class);
    target.tvQuoteName = Utils.findRequiredViewAsType(source, R.id.tv_quote_name, "field 'tvQuoteName'", TextView.class);
    target.tvQuoteTime = Utils.findRequiredViewAsType(source, R.id.tv_quote_time, "field 'tvQuoteTime'", TextView.class);
    target.tvQuoteContent = Utils.findRequiredViewAsType(source, R.id.tv_quote_content, "field 'tvQuoteContent'", TextView.class);
    target.tvQuoteReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_quote_reply_content, "field 'tvQuoteReplyContent'", TextView.class);
  }

  /**
   * Drops the view references, so the holder no longer keeps the item's view tree reachable
   * through its fields.
   */
  @Override
  public void unbind() {
    // The target is copied to a local first, so the field can be marked cleared before the nulling
    // below while the local is still used.
    ChatAcceptViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding also drops its own reference to the
    // holder.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, in the same order. A field
    // added to one list must be added to the other, or it keeps its view reachable after unbind.
    target.chatItemDate = null;
    target.chatItemHeader = null;
    target.chatItemContentText = null;
    target.chatItemContentImage = null;
    target.chatItemVoice = null;
    target.chatItemLayoutContent = null;
    target.chatItemVoiceTime = null;
    target.chatItemPrivateMsg = null;
    target.chatItemStrict = null;
    target.mLlLocation = null;
    target.mTvName = null;
    target.mTvDetailAddress = null;
    target.mIvLocation = null;
    target.chatCardHeader = null;
    target.chatCardName = null;
    target.chatItemCard = null;
    target.ivRedPacket = null;
    target.chatRedPacketDesc = null;
    target.chatRedPacketStatus = null;
    target.chatItemRedPacket = null;
    target.chatFileName = null;
    target.chatFileSize = null;
    target.chatFileIv = null;
    target.chatFilePb = null;
    target.chatItemFile = null;
    target.chatItemCall = null;
    target.chatCallIv = null;
    target.chatCallTv = null;
    target.chatVoiceRed = null;
    target.chatCardUid = null;
    target.chatNick = null;
    target.chatItemVoiceText = null;
    target.chatVoiceText = null;
    target.chatItemCb = null;
    target.rlItem = null;
    target.chatItemShare = null;
    target.chatShareTitle = null;
    target.ivSharePic = null;
    target.chatShareContent = null;
    target.chatItemTransferText = null;
    target.chatTransferText = null;
    target.chatItemVideo = null;
    target.chatVideoPic = null;
    target.chatVideoDuration = null;
    target.chatItemQuote = null;
    target.tvQuoteName = null;
    target.tvQuoteTime = null;
    target.tvQuoteContent = null;
    target.tvQuoteReplyContent = null;
  }
}
