/*
 * Binds one received chat message to a reused list row and routes the user's taps, long presses
 * and menu choices to the adapter's MessageActionListener. setData first hides every content view,
 * then shows the select-mode checkbox, the date, the avatar and nickname. It then branches on the
 * message tag and type to reveal exactly one content view and attach its click handler. Long
 * presses open a MsgPopFuncWindow whose actions depend on the content type, with this holder as
 * its item listener. The menu callbacks report getDataPosition() and, for translate and delete,
 * the message stored by the most recent setData call.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.model.bean.ContentBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.ui.chat.adapter.ChatAdapter;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.GsonUtils;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.GifTextView;
import com.qz.lockmsg.widget.GlideRoundTransform;
import com.qz.lockmsg.widget.MsgPopFuncWindow;
import com.qz.lockmsg.widget.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息接受ViewHolder
 */
public class ChatAcceptViewHolder extends BaseViewHolder<MessageBean> implements MsgPopFuncWindow.OnItemClickListener {

    @BindView(R.id.chat_item_header)
    ImageView chatItemHeader;
    @BindView(R.id.chat_nick)
    TextView chatNick;
    @BindView(R.id.chat_voice_red)
    ImageView chatVoiceRed;
    @BindView(R.id.chat_item_voice)
    ImageView chatItemVoice;
    @BindView(R.id.chat_item_voice_time)
    TextView chatItemVoiceTime;
    @BindView(R.id.chat_item_content_text)
    GifTextView chatItemContentText;    //内容
    @BindView(R.id.chat_item_content_image)
    ImageView chatItemContentImage;     //图片
    @BindView(R.id.chat_item_private_msg)
    ImageView chatItemPrivateMsg;
    @BindView(R.id.chat_item_date)
    public TextView chatItemDate;
    @BindView(R.id.chat_voice_text)
    TextView chatVoiceText;
    @BindView(R.id.chat_transfer_text)
    TextView chatTransferText;
    @BindView(R.id.chat_item_strict)
    ImageView chatItemStrict;
    @BindView(R.id.chat_item_layout_content)
    LinearLayout chatItemLayoutContent;
    @BindView(R.id.chat_item_voice_text)
    RelativeLayout chatItemVoiceText;
    @BindView(R.id.chat_item_transfer_text)
    RelativeLayout chatItemTransferText;
    @BindView(R.id.chat_item_card)
    LinearLayout chatItemCard;
    @BindView(R.id.chat_card_header)
    ImageView chatCardHeader;
    @BindView(R.id.chat_card_name)
    TextView chatCardName;
    @BindView(R.id.chat_card_uid)
    TextView chatCardUid;
    @BindView(R.id.chat_item_file)
    RelativeLayout chatItemFile;//文件
    @BindView(R.id.chat_file_iv)
    ImageView chatFileIv;
    @BindView(R.id.chat_file_name)
    TextView chatFileName;
    @BindView(R.id.chat_file_size)
    TextView chatFileSize;
    @BindView(R.id.chat_file_pb)
    ProgressBar chatFilePb;
    @BindView(R.id.chat_item_share)
    RelativeLayout chatItemShare;
    @BindView(R.id.chat_share_title)
    TextView chatShareTitle;
    @BindView(R.id.chat_share_content)
    TextView chatShareContent;
    @BindView(R.id.iv_share_pic)
    ImageView ivSharePic;
    @BindView(R.id.chat_video_pic)
    ShapeImageView chatVideoPic;
    @BindView(R.id.chat_video_duration)
    TextView chatVideoDuration;
    @BindView(R.id.chat_item_vedio)
    RelativeLayout chatItemVideo;
    @BindView(R.id.tv_quote_name)
    TextView tvQuoteName;
    @BindView(R.id.tv_quote_content)
    TextView tvQuoteContent;
    @BindView(R.id.tv_quote_reply_content)
    TextView tvQuoteReplyContent;
    @BindView(R.id.tv_quote_time)
    TextView tvQuoteTime;
    @BindView(R.id.chat_item_quote)
    RelativeLayout chatItemQuote;
    @BindView(R.id.chat_item_redpacket)
    LinearLayout chatItemRedPacket;
    @BindView(R.id.chat_red_packet_status)
    TextView chatRedPacketStatus;
    @BindView(R.id.chat_red_packet_desc)
    TextView chatRedPacketDesc;
    @BindView(R.id.iv_red_packet)
    ImageView ivRedPacket;
    @BindView(R.id.chat_item_call)
    LinearLayout chatItemCall;
    @BindView(R.id.chat_call_tv)
    TextView chatCallTv;
    @BindView(R.id.chat_call_iv)
    ImageView chatCallIv;
    @BindView(R.id.chat_item_cb)
    CheckBox chatItemCb;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_detail_address)
    TextView mTvDetailAddress;

    /**
     * Adapter callback sink. The location, card, red-packet, file, call, share and video handlers
     * check it for null, but the avatar, text, picture and burn-icon handlers call it directly, so
     * those rows need a non-null listener.
     */
    private ChatAdapter.MessageActionListener listener;
    /**
     * Passed to GifTextView.setSpanText when a text or face message is rendered. It is not used
     * anywhere else in this holder.
     */
    private Handler handler;
    /**
     * The message from the last setData call, which onTranslate and onDelete read when a popup
     * entry is chosen. Because the holder is reused, it always refers to the row's current
     * binding, not the one that first opened a menu.
     */
    private MessageBean message;

    public ChatAcceptViewHolder(ViewGroup parent, ChatAdapter.MessageActionListener listener, Handler handler) {
        super(parent, R.layout.item_chat_accept);
        ButterKnife.bind(this, this.itemView);
        this.listener = listener;
        this.handler = handler;
    }

    /**
     * Rebuilds the whole row from a MessageBean every time the holder is bound or rebound, so
     * every visibility, text and listener that differs between messages is set again here.
     */
    @Override
    public void setData(final MessageBean messageBean) {
        // Kept so the popup menu callbacks, which fire later and receive no arguments, can reach
        // the bound message.
        message = messageBean;
        //其它布局全隐藏
        {
            // A recycled holder may still show the views of a previously bound message of another
            // type. Hiding them all first lets each type branch below turn on only its own views.
            chatItemVoice.setVisibility(View.GONE);
            chatItemVoiceTime.setVisibility(View.GONE);
            chatItemContentText.setVisibility(View.GONE);
            chatItemContentImage.setVisibility(View.GONE);
            chatItemPrivateMsg.setVisibility(View.GONE);
            mLlLocation.setVisibility(View.GONE);
            chatItemCard.setVisibility(View.GONE);
            chatItemRedPacket.setVisibility(View.GONE);
            chatItemFile.setVisibility(View.GONE);
            chatItemCall.setVisibility(View.GONE);
            chatVoiceRed.setVisibility(View.GONE);
            chatItemCb.setVisibility(View.GONE);
            chatItemShare.setVisibility(View.GONE);
            chatItemTransferText.setVisibility(View.GONE);
            chatItemVideo.setVisibility(View.GONE);
            chatItemQuote.setVisibility(View.GONE);
            chatItemVoiceText.setVisibility(View.GONE);
        }

        //加载聊天消息item
        final boolean isSelectAll = AppCache.getInstance().isShowSelectAll();
        // The checkbox state mirrors whether AppCache's selected-message list contains this bean,
        // as decided by List.contains and MessageBean's equality. Both checked and unchecked are
        // set explicitly so a reused row does not keep an old tick.
        if (isSelectAll) {
            chatItemCb.setVisibility(View.VISIBLE);
            if (AppCache.getInstance().getMsgList().contains(messageBean)) {
                chatItemCb.setChecked(true);
            } else {
                chatItemCb.setChecked(false);
            }
        }
        //时间
        chatItemDate.setText(null != messageBean.getTime() ? DateTimeUtil.formatMsgList(Long.valueOf(messageBean.getTime())) : "");
        // Only the row at data position 0 shows the date; every other row hides it explicitly,
        // because a recycled holder may have shown it before.
        if (getDataPosition() == 0) {
            chatItemDate.setVisibility(View.VISIBLE);
        } else {
            chatItemDate.setVisibility(View.GONE);
        }

        String msgTag = messageBean.getMsgTag();        //消息类型  normal_msg/group_msg 私聊/群聊消息
        String userId = messageBean.getUserid();
        String friendId = messageBean.getFriendid();

        // Stays an empty string when the message has no user id and is not a group message, so
        // Glide then shows only the placeholder.
        String imageUrl = "";
        if (!TextUtils.isEmpty(userId)) {
            // The avatar lookup key is the sender id concatenated with the logged-in user's id
            // from the prefs store, for example "A" and "B" give "AB". The chat DAO resolves that
            // key to a stored avatar name, and AppCacheUtils.getAvatar combines it with the id.
            String fullKey = userId + LockMsgApp.getAppComponent().getPrefsStore().getUserId();
            imageUrl = AppCacheUtils.getAvatar(LockMsgApp.getAppComponent().getChatDao().getSortAvatarName(fullKey), userId);
        }
        // For group messages the friend id replaces the user id in the avatar key, overriding the
        // value computed just above. The nickname label is shown only in this branch.
        if ("group_msg".equals(msgTag)) {
            String fullKey = friendId + LockMsgApp.getAppComponent().getPrefsStore().getUserId();
            imageUrl = AppCacheUtils.getAvatar(LockMsgApp.getAppComponent().getChatDao().getSortAvatarName(fullKey), friendId);
            chatNick.setVisibility(View.VISIBLE);

            String gchat_msgid = LockMsgApp.getAppComponent().getChatDao().getNoteNick(friendId);
            String nick = messageBean.getNick();
            // A non-empty note name from the chat DAO for friendId takes precedence over the nick
            // carried in the message.
            nick = (null != gchat_msgid && !TextUtils.isEmpty(gchat_msgid)) ? gchat_msgid : nick;
            chatNick.setText(nick);
        }
        //显示头像
        DrawableTypeRequest requestBuilder = Glide.with(getContext()).load(imageUrl);
        requestBuilder.transform(new GlideRoundTransform(getContext(), 7));
        requestBuilder.placeholder(R.mipmap.default_icon_);
        requestBuilder.into(chatItemHeader);
        // In select mode the tap is ignored here, so avatar taps never open the avatar action
        // while messages are being picked.
        chatItemHeader.setOnClickListener(view -> {
            if (!isSelectAll) {
                listener.onAvatarClick(2, getDataPosition(), messageBean);
            }
        });

        // A strongencrypt value of 0 hides the strict indicator; any other value, including
        // negatives, shows it.
        if(messageBean.isStrongencrypt() == 0){
            chatItemStrict.setVisibility(View.GONE);
        }else{
            chatItemStrict.setVisibility(View.VISIBLE);
        }

        String msgType = messageBean.getMsgType();      //MsgType:文字/表情/图片def_msg/自定义消息 /语音/位置信息/个人名片/文件/红包

        //通用消息
        if (msgTag.equals("normal_msg") || msgTag.equals("group_msg")) {
            // Text and face messages share the GifTextView, which renders the content through
            // setSpanText. The click handler is attached only when there is content.
            if (msgType.equals("text") || msgType.equals("face")) {
                //文字消息
                chatItemContentText.setVisibility(View.VISIBLE);
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                String context = messageBean.getContent();
                if (!TextUtils.isEmpty(context)) {
                    chatItemContentText.setOnClickListener(v -> {
                        if (!isSelectAll) {
                            listener.onTextClick(getDataPosition());
                        }
                    });
                    chatItemContentText.setSpanText(handler, context, false);
                }
                String translateMsg = messageBean.getLanguageText();
                // The translation row appears only when the message already carries translated
                // text. Otherwise it stays hidden from the reset block.
                if (!TextUtils.isEmpty(translateMsg)) {
                    chatItemTransferText.setVisibility(View.VISIBLE);
                    chatTransferText.setText(translateMsg);
                }
            } else if (msgType.equals("pic")) {
                //图片
                String content = messageBean.getContent();
                if (!TextUtils.isEmpty(content)) {
                    // The content is JSON parsed into ContentBean, and its url must be non-null,
                    // since contains is called on it.
                    String imageContent = GsonUtils.getResponse(content, ContentBean.class).getUrl();
                    // Requests a thumbnail by inserting "_s" before the extension: "a.jpg" becomes
                    // "a_s.jpg". String.replace changes every ".jpg" occurrence, and URLs without
                    // ".jpg" pass through unchanged.
                    if (imageContent.contains(".jpg")) {
                        imageContent = imageContent.replace(".jpg", "_s.jpg");
                    }
                    ImageLoaderUtils.displayCircleImage(getContext(), chatItemContentImage, imageContent, null, 0, false);
                }
                // The image view is shown and made clickable even when the content is empty; in
                // that case nothing is loaded into it.
                chatItemContentImage.setVisibility(View.VISIBLE);
                chatItemContentImage.setOnClickListener(view -> {
                    if (!isSelectAll) {
                        listener.onPictureClick((View) chatItemContentImage, getDataPosition());
                    }
                });
            } else if (msgType.equals("amr")) {
                //语音
                chatItemVoice.setVisibility(View.VISIBLE);
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemVoiceTime.setVisibility(View.VISIBLE);
                // The duration is shown with a closing quote mark appended, so a voice time of 5
                // displays as 5”.
                chatItemVoiceTime.setText(messageBean.getVoiceTime() + "”");
                // The red dot appears only for unread voice messages. Read ones keep it hidden
                // from the reset block.
                if(!messageBean.getIsRead()) {
                    chatVoiceRed.setVisibility(View.VISIBLE);
                }
                chatItemVoice.setOnClickListener(v -> {
                    if (null != listener && !isSelectAll) {
                        listener.onVoiceClick(chatItemVoice, getDataPosition());
                    }
                });

                String voiceToText = messageBean.getVoiceText();
                if (!TextUtils.isEmpty(voiceToText)) {
                    chatItemVoiceText.setVisibility(View.VISIBLE);
                    chatVoiceText.setText(voiceToText);
                } else {
                    // The voice-to-text row is also hidden in the reset list above.
                    chatItemVoiceText.setVisibility(View.GONE);
                }
            } else if (msgType.equals("location")) {
                //位置信息
                mLlLocation.setVisibility(View.VISIBLE);
                // The thumbnail, place name and detail address all come from the same parsed
                // ContentBean. The tap handler is set only when content exists.
                String content = messageBean.getContent();
                if (!TextUtils.isEmpty(content)) {
                    ContentBean contentBean = GsonUtils.getResponse(content, ContentBean.class);
                    String url = contentBean.getUrl();
                    ImageLoaderUtils.displayImage(getContext(), mIvLocation, url, null, 0, false);
                    String name = contentBean.getName();
                    mTvName.setText(name);
                    String detailAddress = contentBean.getDetailAddress();
                    mTvDetailAddress.setText(detailAddress);
                    mLlLocation.setOnClickListener(view -> {
                        if (null != listener && !isSelectAll) {
                            listener.onLocationClick(getDataPosition());
                        }
                    });
                }
            } else if (msgType.equals("personCard")) {
                //个人名片
                chatItemCard.setVisibility(View.VISIBLE);
                String content = messageBean.getContent();
                if (!TextUtils.isEmpty(content)) {
                    ContentBean bean = GsonUtils.getResponse(content, ContentBean.class);
                    String cardUserIp = bean.getUserip();
                    String cardUserId = bean.getUserid();
                    String initials = ".jpg";
                    // Builds the card owner's head image URL from the card's user ip and user id
                    // plus the "_s.jpg" suffix, and falls back to default_icon if loading fails or
                    // is pending.
                    String strImage = AppCacheUtils.getFriendHeadUrl(cardUserIp, cardUserId, "_s" + initials);
                    ImageLoaderUtils.displayCircleImage(getContext(), chatCardHeader, strImage, null, R.mipmap.default_icon, false);
                    chatCardName.setText(bean.getName());
                    // The card shows the user id with a "UID:" prefix, for example "UID:42".
                    chatCardUid.setText("UID:" + bean.getUserid());
                    chatItemCard.setOnClickListener(v -> {
                        if (null != listener && !isSelectAll) {
                            listener.onCardClick(getDataPosition(), bean);
                        }
                    });
                }
            } else if (msgType.equals("redpacket")) {
                //红包
                chatItemRedPacket.setVisibility(View.VISIBLE);
                String content = messageBean.getContent();
                if (!TextUtils.isEmpty(content)) {
                    // Only the click handler depends on content being present; the tap reports
                    // just the position to the listener.
                    final ContentBean bean = GsonUtils.getResponse(content, ContentBean.class);
                    chatItemRedPacket.setOnClickListener(v -> {
                        if (null != listener && !isSelectAll) {
                            listener.onRedPacketClick(getDataPosition());
                        }
                    });
                }
            } else if ("chatFile".equals(msgType)) {
                //文件
                chatItemFile.setVisibility(View.VISIBLE);
                String content = messageBean.getContent();
                if (!TextUtils.isEmpty(content)) {
                    final ContentBean bean = GsonUtils.getResponse(content, ContentBean.class);
                    if (null != bean) {
                        String name = bean.getName();
                        chatFileName.setText(name);

                        String type = bean.getType();
                        int drawableId;
                        if (!TextUtils.isEmpty(type)) {
                            // The file icon is chosen from the bean's type when one is given,
                            // otherwise from the file name, through AppCacheUtils.getSuffix.
                            drawableId = AppCacheUtils.getSuffix(type);
                        } else {
                            drawableId = AppCacheUtils.getSuffix(name);
                        }
                        chatFileIv.setImageResource(drawableId);

                        if (!TextUtils.isEmpty(bean.getSize())) {
                            // The raw size string is shown with a "B" suffix and no unit
                            // conversion, so "2048" displays as "2048B".
                            chatFileSize.setText(bean.getSize() + "B");
                        }
                    }
                    // The click handler is attached whenever content is non-empty, even if parsing
                    // returned null. In that case onFileClick receives a null bean.
                    chatItemFile.setOnClickListener(v -> {
                        if (null != listener && !isSelectAll) {
                            listener.onFileClick(getDataPosition(), bean);
                        }
                    });
                }
            } else if ("video_chat".equals(msgType) || "audio_chat".equals(msgType)) {
                //音视频通话
                chatItemCall.setVisibility(View.VISIBLE);
                // video_chat rows use the videotime icon and audio_chat rows the calltime icon.
                // The message content is shown as the call's text.
                chatCallIv.setImageResource("video_chat".equals(msgType) ? R.mipmap.videotime : R.mipmap.calltime);
                chatCallTv.setText(messageBean.getContent());
                chatItemCall.setOnClickListener(v -> {
                    if (null != listener && !isSelectAll) {
                        listener.onCallClick(getDataPosition());
                    }
                });
            } else if ("share".equals(msgType)) {
                //分享
                chatItemShare.setVisibility(View.VISIBLE);
                String content = messageBean.getContent();
                // Unlike the other parsed types, the content is not checked for emptiness first;
                // only a non-null bean leads to the views being filled and the tap handler being
                // set.
                ContentBean bean = GsonUtils.getResponse(content, ContentBean.class);
                if (null != bean) {
                    final String detail = bean.getDetail();
                    final String detailUrl = bean.getDetailUrl();
                    String title = bean.getTitle();
                    String shareImageUrl = bean.getImageUrl();
                    // An empty title hides the title view entirely instead of leaving a blank
                    // line.
                    if (!TextUtils.isEmpty(title)) {
                        chatShareTitle.setText(title);
                        chatShareTitle.setVisibility(View.VISIBLE);
                    } else {
                        chatShareTitle.setVisibility(View.GONE);
                    }
                    chatShareContent.setText(detail);
                    // Without an image URL the app's icon is shown as the share picture.
                    if (TextUtils.isEmpty(shareImageUrl)) {
                        ivSharePic.setImageResource(R.mipmap.icon);
                    } else {
                        ImageLoaderUtils.displayImage(getContext(), ivSharePic, shareImageUrl, null, 0, false);
                    }
                    chatItemShare.setOnClickListener(v -> {
                        if (null != listener && !isSelectAll) {
                            listener.onLinkClick(getDataPosition(), detailUrl);
                        }
                    });
                }
            } else if ("video".equals(msgType)) {
                //小视频
                chatItemVideo.setVisibility(View.VISIBLE);
                String content = messageBean.getContent();
                if (!TextUtils.isEmpty(content)) {
                    final ContentBean bean = GsonUtils.getResponse(content, ContentBean.class);
                    String cover = bean.getImageUrl();        //视频封面Uri
                    String duration = bean.getDuration();     //视频长度
                    // A duration without a colon is treated as seconds and turned into a number
                    // 1000 times larger by appending "000": "15" becomes 15000, which is passed to
                    // Utils.long2String. A duration that contains ":" is shown as it is.
                    String duration1 = (!TextUtils.isEmpty(duration) && !duration.contains(":")) ? Utils.long2String(Long.valueOf(duration + "000")) : duration;
                    chatVideoDuration.setText(duration1);

                    DrawableTypeRequest request = Glide.with(getContext()).load(cover);
                    // Applies CenterCrop first and then rounded corners of radius 8. The order
                    // matters because rounding must act on the already cropped bitmap.
                    request.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 8)});
                    request.placeholder(0);
                    request.into(chatVideoPic);
                    chatItemVideo.setOnClickListener(v -> {
                        if (null != listener && !isSelectAll) {
                            listener.onVideoClick(getDataPosition(), bean);
                        }
                    });
                }
            } else if ("quote".equals(msgType)) {
                //引用
                chatItemQuote.setVisibility(View.VISIBLE);
                String content = messageBean.getContent();
                if (!TextUtils.isEmpty(content)) {
                    ContentBean bean = GsonUtils.getResponse(content, ContentBean.class);
                    if (null != bean) {
                        String quoteUserId = bean.getQuoteUserid();
                        String quoteUsername = bean.getQuoteName();
                        // As with group nicknames, a non-empty note name for the quoted user
                        // replaces the quoted name carried in the content.
                        String gchat_msgid = LockMsgApp.getAppComponent().getChatDao().getNoteNick(quoteUserId);
                        quoteUsername = (null != gchat_msgid && !TextUtils.isEmpty(gchat_msgid)) ? gchat_msgid : quoteUsername;

                        tvQuoteName.setText(quoteUsername);
                        tvQuoteContent.setText(bean.getQuoteContent());
                        tvQuoteReplyContent.setText(bean.getReplyContent());
                        String time = bean.getQuoteTime();
                        if (!TextUtils.isEmpty(time)) {
                            // The quote time is parsed as epoch-style millisecond text with
                            // Long.valueOf, so a non-numeric value throws NumberFormatException.
                            tvQuoteTime.setText(DateTimeUtil.formatMsgList(Long.valueOf(time)));
                        }
                    }
                }
            }
        } else {
            //其它消息只显示类型图标
            if (msgType.equals("text") || msgType.equals("face")) {
                // Messages with other tags show only an icon chosen by msgType, never their
                // content. A tap on the icon hands the view and position to onBurnMessageClick.
                chatItemPrivateMsg.setImageResource(R.mipmap.messageburn);
            } else if (msgType.equals("pic")) {
                chatItemPrivateMsg.setImageResource(R.mipmap.picburn);
            } else if (msgType.equals("amr")) {
                chatItemPrivateMsg.setImageResource(R.mipmap.vioceburn);
            } else if (msgType.equals("location")) {
                chatItemPrivateMsg.setImageResource(R.mipmap.placeburn);
            }
            chatItemPrivateMsg.setVisibility(View.VISIBLE);
            chatItemPrivateMsg.setOnClickListener(v -> {
                if (!isSelectAll) {
                    listener.onBurnMessageClick(chatItemPrivateMsg, getDataPosition());
                }
            });
        }
        // Long-click menus are set only outside select mode. Each returns true to consume the long
        // press, so the view's click listener does not also run on release.
        chatItemHeader.setOnLongClickListener(null);
        rlItem.setOnClickListener(null);
        rlItem.setClickable(false);
        if (!isSelectAll) {
            // The text is copied to the clipboard only when the copy entry is chosen.
            chatItemContentText.setOnLongClickListener(v -> {
                // The text popup is anchored at the avatar view rather than at the text view that
                // was pressed; every other type anchors at its own view.
                showPopMenu(chatItemHeader, "text", "");
                return true;
            });
            chatItemContentImage.setOnLongClickListener(v -> {
                showPopMenu(v, "pic", "");
                return true;
            });
            chatItemVoice.setOnLongClickListener(v -> {
                // Passing the existing transcription lets showPopMenu leave out the voice-to-text
                // entry once a transcription exists.
                showPopMenu(v, "amr", messageBean.getVoiceText());
                return true;
            });
            chatItemFile.setOnLongClickListener(v -> {
                showPopMenu(v, "chatFile", "");
                return true;
            });
            chatItemCard.setOnLongClickListener(v -> {
                showPopMenu(v, "personCard", "");
                return true;
            });
            mLlLocation.setOnLongClickListener(v -> {
                showPopMenu(v, "location", "");
                return true;
            });
            chatItemShare.setOnLongClickListener(v -> {
                showPopMenu(v, "share", "");
                return true;
            });
            chatItemVideo.setOnLongClickListener(v -> {
                showPopMenu(v, "video", "");
                return true;
            });
            chatItemQuote.setOnLongClickListener(v -> {
                showPopMenu(v, "quote", "");
                return true;
            });
            if ("group_msg".equals(msgTag)) {
                // Like the content views, this listener returns true, which consumes the long
                // press so the avatar's click listener does not also fire.
                chatItemHeader.setOnLongClickListener(v -> {
                    if (null != listener) {
                        listener.onAvatarLongClick(getDataPosition());
                    }
                    return true;
                });
            }
        } else {
            // In select mode a tap anywhere on the row toggles selection through onSelectToggle, in
            // place of the per-view content actions.
            rlItem.setOnClickListener(v -> {
                if (null != listener) {
                    listener.onSelectToggle(getDataPosition());
                }
            });
        }
    }

    /**
     * Builds the action labels for the pressed content type. Text gets four extra entries, a voice
     * message gets one only while it has no transcription, and every other type gets only the
     * forward label. The delete and select-all labels are always appended last, so a transcribed
     * voice message offers just those two. This holder is registered as the window's item
     * listener, so a chosen entry arrives in one of the callbacks below.
     */
    private void showPopMenu(View v, String type, String voiceText) {
        List<String> actions = new ArrayList<>();
        if ("text".equals(type)) {
            actions.add("复制");
            actions.add("转发");
            actions.add("翻译");
            actions.add("引用");
        } else if ("amr".equals(type)) {
            if (TextUtils.isEmpty(voiceText)) {
                actions.add("转文字");
            }
        } else {
            actions.add("转发");
        }
        actions.add("删除");
        actions.add("全选");
        MsgPopFuncWindow popFuncWindow = new MsgPopFuncWindow(v.getContext(), actions, false);
        popFuncWindow.setOnItemClickListener(this);
        popFuncWindow.showUp2(v);
    }

    /**
     * Copies the message text to the clipboard and confirms it.
     */
    @Override
    public void onCopy() {
        // Copies whatever the GifTextView currently displays, converted to a plain string, which
        // is the bound message's text for text and face rows.
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(chatItemContentText.getText().toString());
        ToastUtil.show("内容已复制");
    }

    /**
     * Each menu callback passes getDataPosition() to the adapter listener and does nothing when no listener was
     * supplied.
     */
    @Override
    public void onForward() {
        if (null != listener) {
            listener.onForward(getDataPosition());
        }
    }

    @Override
    public void onTranslate() {
        if (null != listener) {
            // Sends the bound message's type and raw content along with the position, so the
            // listener can translate without looking the message up.
            listener.onTranslate(getDataPosition(), message.getMsgType(), message.getContent());
        }
    }

    @Override
    public void onQuote() {
        if (null != listener) {
            listener.onQuote(getDataPosition());
        }
    }

    @Override
    public void onReturnMsg() {
        if (null != listener) {
            listener.onReturnClick(getDataPosition());
        }
    }

    @Override
    public void onVoice2Text() {
        if (null != listener) {
            listener.onVoiceToText(getDataPosition());
        }
    }

    @Override
    public void onSelectAll() {
        if (null != listener) {
            listener.onSelectAll(getDataPosition());
        }
    }

    @Override
    public void onDelete() {
        if (null != listener) {
            // Passes the bound message object as well as its position, so the listener can
            // identify the message to delete directly.
            listener.onMessageDelete(getDataPosition(), message);
        }
    }
}
