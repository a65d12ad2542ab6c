/*
 * Wires a ChatSendViewHolder to its row layout with ButterKnife. The constructor looks up each of
 * 52 view ids under the given root view and stores each result in the matching holder field.
 * unbind later sets the same 52 fields back to null. The holder's listeners and bind code read
 * these fields, so construction must finish before any of them run. The binding keeps the holder
 * in target until unbind, which may be called only once; a second call throws.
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
 * Implements ButterKnife's Unbinder, so whoever creates it can release the holder's view
 * references by calling unbind.
 */
public class ChatSendViewHolder_ViewBinding implements Unbinder {
	/**
	 * The holder being filled. It is non-null from construction until the first unbind, and its
	 * null value is how unbind detects a repeated call.
	 */
	private ChatSendViewHolder target;

	/**
	 * source must be the inflated row root, since each lookup searches that view's subtree by id.
	 * If an id is absent, or the view found is not an instance of the requested class,
	 * findRequiredViewAsType throws IllegalStateException with a message naming the quoted field
	 * text. For example, a missing chat_item_quote gives field 'chatItemQuote'. Fields assigned
	 * before the failing line keep their views, but no binding object is returned, so unbind can
	 * never clear them.
	 */
	public ChatSendViewHolder_ViewBinding(ChatSendViewHolder target, View source) {
		this.target = target;

		// The quoted string only feeds the error message; the id and the class decide what is
		// found and how it is cast.
		target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
		target.chatItemHeader = Utils.findRequiredViewAsType(source, R.id.chat_item_header, "field 'chatItemHeader'", ImageView.class);
		// The view under chat_item_content_text must be a GifTextView, and chat_item_content_image
		// on the next line must be a ShapeImageView. A plain TextView or ImageView in the layout
		// would fail the cast check.
		target.chatItemContentText = Utils.findRequiredViewAsType(source, R.id.chat_item_content_text, "field 'chatItemContentText'", GifTextView.class);
		target.chatItemContentImage = Utils.findRequiredViewAsType(source, R.id.chat_item_content_image, "field 'chatItemContentImage'", ShapeImageView.class);
		target.chatItemFail = Utils.findRequiredViewAsType(source, R.id.chat_item_fail, "field 'chatItemFail'", ImageView.class);
		target.chatItemProgress = Utils.findRequiredViewAsType(source, R.id.chat_item_progress, "field 'chatItemProgress'", ProgressBar.class);
		target.chatItemVoice = Utils.findRequiredViewAsType(source, R.id.chat_item_voice, "field 'chatItemVoice'", ImageView.class);
		target.chatItemLayoutContent = Utils.findRequiredViewAsType(source, R.id.chat_item_layout_content, "field 'chatItemLayoutContent'", LinearLayout.class);
		target.chatItemVoiceTime = Utils.findRequiredViewAsType(source, R.id.chat_item_voice_time, "field 'chatItemVoiceTime'", TextView.class);
		target.chatItemPrivateMsg = Utils.findRequiredViewAsType(source, R.id.chat_item_private_msg, "field 'chatItemPrivateMsg'", ImageView.class);
		target.mChatCountTime = Utils.findRequiredViewAsType(source, R.id.chat_count_time, "field 'mChatCountTime'", TextView.class);
		target.chatItemStrict = Utils.findRequiredViewAsType(source, R.id.chat_item_strict, "field 'chatItemStrict'", ImageView.class);
		// The four lookups from ll_location to iv_location are required, like every lookup here.
		// The layout must contain all 52 ids; none is treated as optional.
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
		// chat_item_file is bound as a RelativeLayout, while chat_item_card above is a
		// LinearLayout. The class passed must match the container type the layout uses for that
		// id.
		target.chatItemFile = Utils.findRequiredViewAsType(source, R.id.chat_item_file, "field 'chatItemFile'", RelativeLayout.class);
		target.chatItemCall = Utils.findRequiredViewAsType(source, R.id.chat_item_call, "field 'chatItemCall'", LinearLayout.class);
		target.chatCallIv = Utils.findRequiredViewAsType(source, R.id.chat_call_iv, "field 'chatCallIv'", ImageView.class);
		target.chatCallTv = Utils.findRequiredViewAsType(source, R.id.chat_call_tv, "field 'chatCallTv'", TextView.class);
		target.chatCardUid = Utils.findRequiredViewAsType(source, R.id.chat_card_uid, "field 'chatCardUid'", TextView.class);
		target.chatItemVoiceText = Utils.findRequiredViewAsType(source, R.id.chat_item_voice_text, "field 'chatItemVoiceText'", RelativeLayout.class);
		target.chatVoiceText = Utils.findRequiredViewAsType(source, R.id.chat_voice_text, "field 'chatVoiceText'", TextView.class);
		// chatItemCb is the only CheckBox lookup; a view of another type under chat_item_cb makes
		// the constructor throw.
		target.chatItemCb = Utils.findRequiredViewAsType(source, R.id.chat_item_cb, "field 'chatItemCb'", CheckBox.class);
		target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
		target.chatItemShare = Utils.findRequiredViewAsType(source, R.id.chat_item_share, "field 'chatItemShare'", RelativeLayout.class);
		target.chatShareTitle = Utils.findRequiredViewAsType(source, R.id.chat_share_title, "field 'chatShareTitle'", TextView.class);
		target.ivSharePic = Utils.findRequiredViewAsType(source, R.id.iv_share_pic, "field 'ivSharePic'", ImageView.class);
		target.chatShareContent = Utils.findRequiredViewAsType(source, R.id.chat_share_content, "field 'chatShareContent'", TextView.class);
		target.chatItemTransferText = Utils.findRequiredViewAsType(source, R.id.chat_item_transfer_text, "field 'chatItemTransferText'", RelativeLayout.class);
		target.chatTransferText = Utils.findRequiredViewAsType(source, R.id.chat_transfer_text, "field 'chatTransferText'", TextView.class);
		target.chatItemVideo = Utils.findRequiredViewAsType(source, R.id.chat_item_video, "field 'chatItemVideo'", RelativeLayout.class);
		target.chatVideoPic = Utils.findRequiredViewAsType(source, R.id.chat_video_pic, "field 'chatVideoPic'", ShapeImageView.class);
		target.chatVideoDuration = Utils.findRequiredViewAsType(source, R.id.chat_video_duration, "field 'chatVideoDuration'", TextView.class);
		target.chatVideoPb = Utils.findRequiredViewAsType(source, R.id.chat_video_pb, "field 'chatVideoPb'", ProgressBar.class);
		target.chatVideoPlay = Utils.findRequiredViewAsType(source, R.id.chat_video_play, "field 'chatVideoPlay'", ImageView.class);
		// The last four lookups fill the quote group. After this line, every one of the 52 fields
		// holds a view.
		target.chatItemQuote = Utils.findRequiredViewAsType(source, R.id.chat_item_quote, "field 'chatItemQuote'", RelativeLayout.class);
		target.tvQuoteName = Utils.findRequiredViewAsType(source, R.id.tv_quote_name, "field 'tvQuoteName'", TextView.class);
		target.tvQuoteTime = Utils.findRequiredViewAsType(source, R.id.tv_quote_time, "field 'tvQuoteTime'", TextView.class);
		target.tvQuoteContent = Utils.findRequiredViewAsType(source, R.id.tv_quote_content, "field 'tvQuoteContent'", TextView.class);
		target.tvQuoteReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_quote_reply_content, "field 'tvQuoteReplyContent'", TextView.class);
	}

	/**
	 * Releases the holder's view references and may be called once. Afterwards the holder's view
	 * fields are null, and code that dereferences them throws NullPointerException.
	 */
	@Override
	public void unbind() {
		// Copies target into a local so the field can be cleared before the view fields are
		// nulled.
		ChatSendViewHolder target = this.target;
		// On a second call, target was already set to null by the first, so this throws with
		// "Bindings already cleared." instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first drops the binding's own reference to the holder and makes any
		// later unbind call fail at the check above.
		this.target = null;

		// Nulls the same 52 fields in the same order as the constructor. A field added there must
		// also be added here, or its view stays referenced after unbind.
		target.chatItemDate = null;
		target.chatItemHeader = null;
		target.chatItemContentText = null;
		target.chatItemContentImage = null;
		target.chatItemFail = null;
		target.chatItemProgress = null;
		target.chatItemVoice = null;
		target.chatItemLayoutContent = null;
		target.chatItemVoiceTime = null;
		target.chatItemPrivateMsg = null;
		target.mChatCountTime = null;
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
		target.chatCardUid = null;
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
		target.chatVideoPb = null;
		target.chatVideoPlay = null;
		target.chatItemQuote = null;
		target.tvQuoteName = null;
		target.tvQuoteTime = null;
		target.tvQuoteContent = null;
		target.tvQuoteReplyContent = null;
	}
}
