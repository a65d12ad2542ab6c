/*
 * Renders one outgoing chat message row in a list. setData first hides every content block, then
 * shows and fills only the block that matches the message's tag and type, and finally sets the
 * send-state indicator. Taps and long presses go through small inner listener classes. Each
 * captures the select-mode flag at bind time, reads the row's current data position at click time,
 * and calls the shared ChatAdapter.MessageActionListener. The inner long-click classes open a
 * MsgPopFuncWindow registered with this holder as its item listener, so menu choices land in
 * onCopy, onForward and the like. Those methods read the message field stored by the last setData.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.annotation.SuppressLint;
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
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.model.bean.ContentBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.ui.chat.adapter.ChatAdapter;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.GsonUtils;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.widget.GifTextView;
import com.qz.lockmsg.widget.GlideRoundTransform;
import com.qz.lockmsg.widget.MsgPopFuncWindow;
import com.qz.lockmsg.widget.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatSendViewHolder extends BaseViewHolder<MessageBean> implements MsgPopFuncWindow.OnItemClickListener {
    /**
     * ButterKnife fills these annotated view fields in the constructor, so none of them may be
     * touched before the bind call there.
     */
    @BindView(R.id.chat_item_header)
    ImageView chatItemHeader;
    @BindView(R.id.chat_item_strict)
    ImageView chatItemStrict;
    /**
     * Public so code outside the holder can reach the date label; setData still overrides its
     * visibility on every bind.
     */
    @BindView(R.id.chat_item_date)
    public TextView chatItemDate;
    @BindView(R.id.chat_item_private_msg)
    ImageView chatItemPrivateMsg;
    @BindView(R.id.chat_item_fail)
    ImageView chatItemFail;
    @BindView(R.id.chat_item_progress)
    ProgressBar chatItemProgress;
    @BindView(R.id.chat_item_content_text)
    GifTextView chatItemContentText;
    @BindView(R.id.chat_item_content_image)
    ShapeImageView chatItemContentImage;
    @BindView(R.id.chat_video_pic)
    ShapeImageView chatVideoPic;
    @BindView(R.id.chat_video_duration)
    TextView chatVideoDuration;
    @BindView(R.id.chat_video_pb)
    ProgressBar chatVideoPb;
    @BindView(R.id.chat_video_play)
    ImageView chatVideoPlay;
    @BindView(R.id.chat_item_voice)
    ImageView chatItemVoice;
    @BindView(R.id.chat_item_voice_time)
    TextView chatItemVoiceTime;
    @BindView(R.id.chat_item_call_iv)
    ImageView chatCallIv;
    @BindView(R.id.chat_item_call_tv)
    TextView chatCallTv;
    @BindView(R.id.chat_item_card_header)
    ImageView chatCardHeader;
    @BindView(R.id.chat_item_card_name)
    TextView chatCardName;
    @BindView(R.id.chat_item_card_uid)
    TextView chatCardUid;
    @BindView(R.id.chat_item_file_iv)
    ImageView chatFileIv;
    @BindView(R.id.chat_item_file_name)
    TextView chatFileName;
    @BindView(R.id.chat_item_file_size)
    TextView chatFileSize;
    @BindView(R.id.chat_item_file_pb)
    ProgressBar chatFilePb;
    @BindView(R.id.chat_voice_text)
    TextView chatVoiceText;
    @BindView(R.id.chat_transfer_text)
    TextView chatTransferText;
    @BindView(R.id.chat_red_packet_desc)
    TextView chatRedPacketDesc;
    @BindView(R.id.chat_red_packet_status)
    TextView chatRedPacketStatus;
    @BindView(R.id.iv_red_packet)
    ImageView ivRedPacket;
    @BindView(R.id.chat_item_cb)
    CheckBox chatItemCb;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R.id.iv_share_pic)
    ImageView ivSharePic;
    @BindView(R.id.chat_share_title)
    TextView chatShareTitle;
    @BindView(R.id.chat_share_content)
    TextView chatShareContent;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_detail_address)
    TextView mTvDetailAddress;
    @BindView(R.id.chat_item_layout_content)
    LinearLayout chatItemLayoutContent;
    @BindView(R.id.chat_item_card)
    LinearLayout chatItemCard;
    @BindView(R.id.chat_item_red_packet)
    LinearLayout chatItemRedPacket;
    @BindView(R.id.chat_item_file)
    RelativeLayout chatItemFile;
    @BindView(R.id.chat_item_call)
    LinearLayout chatItemCall;
    @BindView(R.id.chat_item_voice_text)
    RelativeLayout chatItemVoiceText;
    @BindView(R.id.chat_item_share)
    RelativeLayout chatItemShare;
    @BindView(R.id.chat_item_transfer_text)
    RelativeLayout chatItemTransferText;
    /**
     * Public like the date label; setData hides it on every bind and never shows it again itself.
     */
    @BindView(R.id.chat_count_time)
    public TextView mChatCountTime;
    @BindView(R.id.chat_item_video)
    RelativeLayout chatItemVideo;
    @BindView(R.id.chat_item_quote)
    RelativeLayout chatItemQuote;
    @BindView(R.id.tv_quote_name)
    TextView tvQuoteName;
    @BindView(R.id.tv_quote_content)
    TextView tvQuoteContent;
    @BindView(R.id.tv_quote_reply_content)
    TextView tvQuoteReplyContent;
    @BindView(R.id.tv_quote_time)
    TextView tvQuoteTime;
    /**
     * Passed to GifTextView.setSpanText when a text or face message is rendered.
     */
    private Handler handler;
    /**
     * This holds the value of getDataPosition() from the last bind only. It is not updated if the row later
     * moves.
     */
    private int position;
    /**
     * Set at the top of every setData and read later by the popup callbacks (onTranslate,
     * onDelete) and the resend listener, so those act on the last bound message.
     */
    MessageBean message;
    /**
     * May be null; every use checks it first, so a holder built without a listener renders
     * normally but ignores clicks.
     */
    ChatAdapter.MessageActionListener listener;

    /**
     * super inflates R.layout.chat_item_send into itemView, which must exist before
     * ButterKnife.bind can resolve the annotated views.
     */
    public ChatSendViewHolder(ViewGroup parent, ChatAdapter.MessageActionListener ml, Handler handler) {
        super(parent, R.layout.chat_item_send);
        ButterKnife.bind(this, itemView);
        listener = ml;
        this.handler = handler;
    }

    /**
     * Unlike the position field, this asks for the data position at call time, so it stays correct
     * after the row moves.
     */
    int getBindPosition() {
        return getDataPosition();
    }

    /**
     * Called by the popup when an item is chosen. The position is looked up at that moment, not
     * taken from the last bind.
     */
    @Override
    public void onQuote() {
        if(listener != null){
            listener.onQuote(getDataPosition());
        }
    }

    @Override
    public void onCopy() {
        // Copies whatever is currently displayed in the text view, so it only carries message text
        // for text or face rows; the toast confirms the copy.
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(chatItemContentText.getText().toString());
        ToastUtil.show("内容已复制");
    }

    @Override
    public void onTranslate() {
        // Sends the raw message type and content of the last bound message, letting the listener
        // decide how to translate it.
        if(listener != null){
            listener.onTranslate(getDataPosition(), message.getMsgType(), message.getContent());
        }
    }

    @Override
    public void onDelete() {
        if(listener != null){
            // Passes the whole bound bean along with its current position, so the listener can
            // remove it even if positions shifted.
            listener.onMessageDelete(getDataPosition(), message);
        }
    }

    @Override
    public void onReturnMsg() {
        if(listener != null){
            listener.onReturnClick(getDataPosition());
        }
    }

    @Override
    public void onSelectAll() {
        if(listener != null){
            listener.onSelectAll(getDataPosition());
        }
    }

    @Override
    public void onForward() {
        if(listener != null){
            listener.onForward(getDataPosition());
        }
    }

    @Override
    public void onVoice2Text() {
        if (listener != null){
            listener.onVoiceToText(getDataPosition());
        }
    }

    /**
     * In select mode a tap selects the message; otherwise the position goes to
     * onRedPacketClick (the red packet action).
     */
    class ContentActionClickListener implements View.OnClickListener {
        boolean showSelectAll;
        ContentBean response;
        public ContentActionClickListener(boolean showSelectAll, ContentBean response) {
            this.showSelectAll = showSelectAll;
            this.response = response;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                if (showSelectAll) {
                    listener.onSelectAll(getDataPosition());
                } else {
                    listener.onRedPacketClick(getDataPosition());
                }
            }
        }
    }

    /**
     * Backs taps on the person-card block; outside select mode the parsed card content goes to
     * onCardClick.
     */
    class ContentClickListener implements View.OnClickListener {
        boolean showSelectAll;
        ContentBean response;
        public ContentClickListener(boolean showSelectAll, ContentBean response) {
            // response is the ContentBean parsed in setData, kept so the click needs no second
            // JSON parse.
            this.showSelectAll = showSelectAll;
            this.response = response;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                if (showSelectAll) {
                    listener.onSelectAll(getDataPosition());
                } else {
                    listener.onCardClick(getDataPosition(), response);
                }
            }
        }
    }

    /**
     * In select mode a tap selects the message; otherwise the bound bean goes to onAvatarClick.
     */
    class MessageClickListener implements View.OnClickListener {
        boolean showSelectAll;
        MessageBean bean;

        public MessageClickListener(boolean showSelectAll, MessageBean bean) {
            this.showSelectAll = showSelectAll;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                if (showSelectAll) {
                    listener.onSelectAll(getDataPosition());
                } else {
                    // bean is the one captured at bind time, while the position is read at click
                    // time.
                    listener.onAvatarClick(1, getDataPosition(), bean);
                }
            }
        }
    }

    /**
     * Each long-click class below differs only in the type string it passes to showPopupMenu,
     * which decides the menu items; all return true so the long press is consumed and no click
     * follows.
     */
    class FileLongClickListener implements View.OnLongClickListener {
        String msgTag;

        public FileLongClickListener(String msgTag) {
            this.msgTag = msgTag;
        }

        @Override
        public boolean onLongClick(View v) {
            showPopupMenu(v, "file", msgTag, null);
            return true;
        }
    }

    class ShareLongClickListener implements View.OnLongClickListener {
        String msgTag;

        public ShareLongClickListener(String msgTag) {
            this.msgTag = msgTag;
        }

        @Override
        public boolean onLongClick(View v) {
            showPopupMenu(v, "share", msgTag, null);
            return true;
        }
    }

    class QuoteLongClickListener implements View.OnLongClickListener {
        String msgTag;
        public QuoteLongClickListener(String msgTag) {
            this.msgTag = msgTag;
        }

        @Override
        public boolean onLongClick(View v) {
            showPopupMenu(v, "quote", msgTag, null);
            return true;
        }
    }

    class VideoLongClickListener implements View.OnLongClickListener {
        String msgTag;

        public VideoLongClickListener(String msgTag) {
            this.msgTag = msgTag;
        }

        @Override
        public boolean onLongClick(View v) {
            showPopupMenu(v, "video", msgTag, null);
            return true;
        }
    }

    class LocationLongClickListener implements View.OnLongClickListener {
        String msgTag;

        public LocationLongClickListener(String msgTag) {
            this.msgTag = msgTag;
        }

        @Override
        public boolean onLongClick(View v) {
            showPopupMenu(v, "location", msgTag, null);
            return true;
        }
    }

    class PersonCardLongClickListener implements View.OnLongClickListener {

        String msgTag;

        public PersonCardLongClickListener(String msgTag) {
            this.msgTag = msgTag;
        }

        @Override
        public boolean onLongClick(View v) {
            showPopupMenu(v, "personCard", msgTag, null);
            return true;
        }
    }

    class PicLongClickListener implements View.OnLongClickListener {
        String msgTag;

        public PicLongClickListener(String msgTag) {
            this.msgTag = msgTag;
        }

        @Override
        public boolean onLongClick(View v) {
            showPopupMenu(v, "pic", msgTag, null);
            return true;
        }
    }

    class VoiceLongClickListener implements View.OnLongClickListener {
        String msgTag;
        MessageBean mMessageBean;

        public VoiceLongClickListener(String msgTag, MessageBean mMessageBean) {
            this.msgTag = msgTag;
            this.mMessageBean = mMessageBean;
        }

        @Override
        public boolean onLongClick(View v) {
            // Passes the bound message's voice text so the menu offers speech-to-text only while
            // that text is empty.
            showPopupMenu(v, "amr", msgTag, mMessageBean.getVoiceText());
            return true;
        }
    }

    class CopyTextLongClickListener implements View.OnLongClickListener {
        String msgTag;

        public CopyTextLongClickListener(String msgTag) {
            this.msgTag = msgTag;
        }

        @Override
        public boolean onLongClick(View v) {
            showPopupMenu(v, "text", msgTag, null);
            return true;
        }
    }

    /**
     * Backs the failure icon; it resends the message held in the message field, not a bean
     * captured at construction.
     */
    class ResendClickListener implements View.OnClickListener {
        public ResendClickListener() {
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onMessageResend(getDataPosition(), message);
            }
        }
    }

    /**
     * Outside select mode this opens the location (onLocationClick). The location card uses it for taps.
     */
    class RetryClickListener implements View.OnClickListener {
        boolean showSelectAll;
        public RetryClickListener(boolean showSelectAll) {
            this.showSelectAll = showSelectAll;
        }
        @Override
        public void onClick(View v) {
            if (listener != null) {
                if (showSelectAll) {
                    listener.onSelectAll(getDataPosition());
                } else {
                    listener.onLocationClick(getDataPosition());
                }
            }
        }
    }

    /**
     * Call rows ignore taps entirely in select mode instead of toggling selection, unlike the
     * content and location listeners.
     */
    class SendButtonClickListener implements View.OnClickListener {
        boolean showSelectAll;
        public SendButtonClickListener(boolean showSelectAll) {
            this.showSelectAll = showSelectAll;
        }

        @Override
        public void onClick(View v) {
            if (listener != null && !showSelectAll) {
                listener.onCallClick(getDataPosition());
            }
        }
    }

    /**
     * Hands the voice icon view itself to the listener along with the position, so the listener
     * can act on that exact view.
     */
    class VoiceClickListener implements View.OnClickListener {
        boolean showSelectAll;

        public VoiceClickListener(boolean showSelectAll) {
            this.showSelectAll = showSelectAll;
        }

        @Override
        public void onClick(View v) {
            if (listener != null && !showSelectAll) {
                listener.onVoiceClick(chatItemVoice, getDataPosition());
            }
        }
    }

    /**
     * Like the voice listener, it passes the image view so the listener can work with the
     * displayed picture.
     */
    class ImageClickListener implements View.OnClickListener {
        boolean showSelectAll;

        public ImageClickListener(boolean showSelectAll) {
            this.showSelectAll = showSelectAll;
        }

        @Override
        public void onClick(View v) {
            if (listener != null && !showSelectAll) {
                listener.onPictureClick(chatItemContentImage, getDataPosition());
            }
        }
    }

    /**
     * Text rows: select mode toggles selection through onSelectAll, otherwise the tap becomes
     * onTextClick.
     */
    class SendActionClickListener implements View.OnClickListener {
        boolean showSelectAll;

        public SendActionClickListener(boolean showSelectAll) {
            this.showSelectAll = showSelectAll;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                if (showSelectAll) {
                    listener.onSelectAll(getDataPosition());
                } else {
                    listener.onTextClick(getDataPosition());
                }
            }
        }
    }

    /**
     * Backs taps on the file block. response can be null here when the content parses to nothing,
     * and it is passed on unchanged.
     */
    class ContentOptionClickListener implements View.OnClickListener{
        boolean showSelectAll;
        ContentBean response;

        public ContentOptionClickListener(boolean showSelectAll, ContentBean response) {
            this.showSelectAll = showSelectAll;
            this.response = response;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                if (showSelectAll) {
                    listener.onSelectAll(getDataPosition());
                } else {
                    listener.onFileClick(getDataPosition(), response);
                }
            }
        }
    }

    /**
     * Share rows carry the link URL captured at bind time; taps in select mode are ignored rather
     * than selecting.
     */
    class SendItemClickListener implements View.OnClickListener{
        boolean showSelectAll;
        String detailUrl;

        public SendItemClickListener(boolean showSelectAll, String detailUrl) {
            this.showSelectAll = showSelectAll;
            this.detailUrl = detailUrl;
        }

        @Override
        public void onClick(View v) {
            if (listener != null && !showSelectAll) {
                listener.onLinkClick(getDataPosition(), detailUrl);
            }
        }
    }

    /**
     * Used on the whole row only in select mode, where any tap toggles that row's selection; the
     * captured bean is not read.
     */
    class MessageItemClickListener implements View.OnClickListener{
        MessageBean bean;

        public MessageItemClickListener(MessageBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onSelectToggle(getDataPosition());
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(MessageBean bean) {
        // Stored first so popup callbacks triggered later refer to this bean.
        message = bean;
        // Holders are recycled, so every content block, the checkbox and the translation block are
        // hidden before the matching one is shown again. Without this, views from the previously
        // bound message type would remain visible.
        chatItemVoice.setVisibility(View.GONE);
        chatItemVoiceTime.setVisibility(View.GONE);
        chatItemContentText.setVisibility(View.GONE);
        chatItemLayoutContent.setVisibility(View.GONE);
        chatItemContentImage.setVisibility(View.GONE);
        chatItemPrivateMsg.setVisibility(View.GONE);
        mChatCountTime.setVisibility(View.GONE);
        mLlLocation.setVisibility(View.GONE);
        chatItemCard.setVisibility(View.GONE);
        chatItemRedPacket.setVisibility(View.GONE);
        chatItemFile.setVisibility(View.GONE);
        chatItemCall.setVisibility(View.GONE);
        chatItemVoiceText.setVisibility(View.GONE);
        chatItemShare.setVisibility(View.GONE);
        chatItemCb.setVisibility(View.GONE);
        chatItemTransferText.setVisibility(View.GONE);
        chatItemVideo.setVisibility(View.GONE);
        chatItemQuote.setVisibility(View.GONE);

        // Read once per bind; every listener created below captures this value, so switching
        // select mode needs a rebind for taps to change behaviour.
        boolean showSelectAll = AppCache.getInstance().isShowSelectAll();
        if (showSelectAll) {
            chatItemCb.setVisibility(View.VISIBLE);
            // contains uses the bean's equals, so a row shows as checked only if an equal bean
            // sits in the cached selection list.
            boolean b = AppCache.getInstance().getMsgList().contains(bean);
            if (b) {
                chatItemCb.setChecked(true);
            } else {
                chatItemCb.setChecked(false);
            }
        }

        // getTime is a string parsed with Long.valueOf; a non-numeric value throws
        // NumberFormatException, while null gives an empty label.
        chatItemDate.setText(bean.getTime() != null ? DateTimeUtil.formatMsgList(Long.valueOf(bean.getTime())) : "");
        position = getDataPosition();
        // The date is shown only when getDataPosition() returns 0. On every other row it is hidden, whatever the
        // time gap between messages.
        if (position == 0) {
            chatItemDate.setVisibility(View.VISIBLE);
        } else {
            chatItemDate.setVisibility(View.GONE);
        }

        // The avatar is always the current user's, built from the stored avatar path and user id,
        // since every row here is an outgoing message. It is rounded with radius 7 and shows
        // default_pic while loading.
        SharedPrefsStore store = LockMsgApp.getAppComponent().getPrefsStore();
        String  mUrl = AppCacheUtils.getAvatar(store.getAvatarFilePath(), store.getUserId());
        DrawableTypeRequest glide = Glide.with(getContext()).load(mUrl);
        glide.transform(new GlideRoundTransform(getContext(), 7));
        glide.placeholder(R.mipmap.default_pic);
        glide.into(chatItemHeader);
        chatItemHeader.setOnClickListener(new MessageClickListener(showSelectAll, bean));

        // The strict icon is shown for any non-zero isStrongencrypt value, not just 1.
        if (bean.isStrongencrypt() == 0) {
            chatItemStrict.setVisibility(View.GONE);
        } else {
            chatItemStrict.setVisibility(View.VISIBLE);
        }

        // msgTag and msgType must be non-null: equals is called on them directly, so null throws
        // here.
        String msgTag = bean.getMsgTag();
        String msgType = bean.getMsgType();
        // Tags other than normal_msg and group_msg render only a type icon and no content, so no
        // content listeners are attached for them.
        if(!msgTag.equals("normal_msg") && !msgTag.equals("group_msg")){
            if (msgType.equals("text") || msgType.equals("face")) {
                chatItemPrivateMsg.setImageResource(R.mipmap.chat_widget_text);
            } else if (msgType.equals("pic")) {
                chatItemPrivateMsg.setImageResource(R.mipmap.chat_widget_pic);
            } else if (msgType.equals("amr")) {
                chatItemPrivateMsg.setImageResource(R.mipmap.chat_widget_voice);
            } else if (msgType.equals("location")) {
                chatItemPrivateMsg.setImageResource(R.mipmap.chat_widget_location);
            }
            chatItemPrivateMsg.setVisibility(View.VISIBLE);
        }else{
            // Normal and group messages fill exactly one block chosen by msgType. An unknown type
            // leaves every content block hidden.
            if (msgType.equals("text") || msgType.equals("face")) {
                chatItemContentText.setVisibility(View.VISIBLE);
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                String content = bean.getContent();
                // Empty content gets no click listener and no text update, so the view keeps
                // whatever span text it last held.
                if (!TextUtils.isEmpty(content)) {
                    chatItemContentText.setOnClickListener(new SendActionClickListener(showSelectAll));
                    chatItemContentText.setSpanText(handler, content, false);
                }
                String languageText = bean.getLanguageText();
                // A non-empty translation shows the translation block under the text; otherwise it
                // stays hidden from the reset above.
                if (!TextUtils.isEmpty(languageText)) {
                    chatItemTransferText.setVisibility(View.VISIBLE);
                    chatTransferText.setText(languageText);
                }
            }else if(msgType.equals("pic")){
                String content = bean.getContent();
                String filepath = bean.getFilepath();
                // A non-empty content is parsed as JSON and its url is used; otherwise the local
                // filepath is loaded. For example, empty content with filepath "/sdcard/a.jpg"
                // loads that file.
                String url = !TextUtils.isEmpty(content) ? GsonUtils.getResponse(content, ContentBean.class).getUrl() : filepath;
                DrawableTypeRequest glideRequestBuilder = Glide.with(getContext()).load(url);
                // CenterCrop runs before the radius-8 rounding, so corners are cut from the
                // cropped image rather than from the original.
                glideRequestBuilder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{
                        new CenterCrop(getContext()),
                        new GlideRoundTransform(getContext(), 8)
                });
                // Placeholder 0 means no placeholder drawable is shown while loading.
                glideRequestBuilder.placeholder(0);
                glideRequestBuilder.into(chatItemContentImage);
                chatItemContentImage.setVisibility(View.VISIBLE);
                chatItemContentImage.setOnClickListener(new ImageClickListener(showSelectAll));
            }else if(msgType.equals("amr")){
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemVoiceTime.setVisibility(View.VISIBLE);
                chatItemVoice.setVisibility(View.VISIBLE);
                // The duration is shown as a number with a closing quote mark appended, e.g. voice
                // time 12 shows as 12”.
                chatItemVoiceTime.setText(bean.getVoiceTime() + "”");
                chatItemVoice.setOnClickListener(new VoiceClickListener(showSelectAll));
                String voiceText = bean.getVoiceText();
                // The recognised speech text block appears only when voice text exists; it is set
                // explicitly in both branches.
                if (!TextUtils.isEmpty(voiceText)) {
                    chatItemVoiceText.setVisibility(View.VISIBLE);
                    chatVoiceText.setText(voiceText);
                } else {
                    chatItemVoiceText.setVisibility(View.GONE);
                }
            }else if(msgType.equals("location")){
                mLlLocation.setVisibility(View.VISIBLE);
                String content = bean.getContent();
                // With empty content the location block is shown but no image, text or tap
                // listener is set for it.
                if (!TextUtils.isEmpty(content)) {
                    ContentBean response = GsonUtils.getResponse(content, ContentBean.class);
                    String url = response.getUrl();
                    ImageLoaderUtils.displayImage(getContext(), mIvLocation,url,null,0,false);
                    mTvName.setText(response.getName());
                    mTvDetailAddress.setText(response.getDetailAddress());
                    mLlLocation.setOnClickListener(new RetryClickListener(showSelectAll));
                }
            }else if (msgType.equals("personCard")) {
                chatItemCard.setVisibility(View.VISIBLE);
                String content = bean.getContent();
                if (!TextUtils.isEmpty(content)) {
                    ContentBean response = GsonUtils.getResponse(content, ContentBean.class);
                    // The card avatar URL is derived from the card's user ip and id with the
                    // "_s.jpg" suffix, and default_header is used as a placeholder.
                    String url = AppCacheUtils.getFriendHeadUrl(response.getUserip(), response.getUserid(), "_s.jpg");
                    ImageLoaderUtils.displayCircleImage(getContext(),chatCardHeader,url,null,R.mipmap.default_header,false);
                    chatCardName.setText(response.getName());
                    chatCardUid.setText("UID:" + response.getUserid());
                    chatItemCard.setOnClickListener(new ContentClickListener(showSelectAll, response));
                }
            }else if (msgType.equals("redpacket")) {
                chatItemRedPacket.setVisibility(View.VISIBLE);
                String content = bean.getContent();
                if (!TextUtils.isEmpty(content)) {
                    ContentBean response = GsonUtils.getResponse(content, ContentBean.class);
                    // A red packet shows only its container; the parsed content is kept in the
                    // listener but its click reports just the position.
                    chatItemRedPacket.setOnClickListener(new ContentActionClickListener(showSelectAll, response));
                }
            }else if("chatFile".equals(msgType)){
                chatItemFile.setVisibility(View.VISIBLE);
                // The progress bar is hidden only when progress is exactly 100. Lower values show
                // it again.
                int progress = bean.getProgress();
                chatFilePb.setProgress(progress);
                String content = bean.getContent();
                // INVISIBLE rather than GONE keeps the bar's space, so the file block does not
                // change size when an upload finishes.
                if (progress == 100) {
                    chatFilePb.setVisibility(View.INVISIBLE);
                } else {
                    chatFilePb.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(content)) {
                    ContentBean response = GsonUtils.getResponse(content, ContentBean.class);
                    if(response != null){
                        String name = response.getName();
                        chatFileName.setText(name);
                        // The raw size is shown in bytes with a B suffix, e.g. size 2048 shows as
                        // 2048B.
                        chatFileSize.setText(response.getSize() + "B");
                        String type = response.getType();
                        int resid;
                        // The file icon is chosen from the explicit type when present, otherwise
                        // from the file name, for example a name ending in a known suffix.
                        if(!TextUtils.isEmpty(type)){
                            resid = AppCacheUtils.getSuffix(type);
                        }else{
                            resid = AppCacheUtils.getSuffix(name);
                        }
                        chatFileIv.setImageResource(resid);
                    }
                    chatItemFile.setOnClickListener(new ContentOptionClickListener(showSelectAll,response));
                }
            }else if("video_chat".equals(msgType) || "audio_chat".equals(msgType)){
                chatItemCall.setVisibility(View.VISIBLE);
                // video_chat uses call_len_icon and audio_chat uses call_icon; the content string
                // is shown as the call text.
                chatCallIv.setImageResource("video_chat".equals(msgType) ? R.mipmap.call_len_icon:R.mipmap.call_icon);
                chatCallTv.setText(bean.getContent());
                chatItemCall.setOnClickListener(new SendButtonClickListener(showSelectAll));
            }else if("share".equals(msgType)){
                chatItemShare.setVisibility(View.VISIBLE);
                String content = bean.getContent();
                // Content is parsed without an empty check here, and all share fields are skipped
                // when the result is null.
                ContentBean response = GsonUtils.getResponse(content, ContentBean.class);
                if(response != null){
                    String detail = response.getDetail();
                    String detailUrl = response.getDetailUrl();
                    String title = response.getTitle();
                    String imageUrl = response.getImageUrl();
                    // An empty title hides the title line; it is shown again explicitly whenever a
                    // title exists, since the view is recycled.
                    if (TextUtils.isEmpty(title)) {
                        chatShareTitle.setVisibility(View.GONE);
                    } else {
                        chatShareTitle.setVisibility(View.VISIBLE);
                        chatShareTitle.setText(title);
                    }
                    chatShareContent.setText(detail);
                    // Without an image URL the bundled share_pic drawable is shown.
                    if (TextUtils.isEmpty(imageUrl)) {
                        ivSharePic.setImageResource(R.mipmap.share_pic);
                    }else{
                        ImageLoaderUtils.displayImage(getContext(),ivSharePic,imageUrl,null,0,false);
                    }
                    chatItemShare.setOnClickListener(new SendItemClickListener(showSelectAll, detailUrl));
                }
            }else if("video".equals(msgType)){
                chatItemVideo.setVisibility(View.VISIBLE);
                // Until content arrives, the spinner shows and the play button hides. Once content
                // exists the states swap, and the thumbnail comes from the content's imageUrl
                // instead of the local filepath.
                chatVideoPb.setVisibility(View.VISIBLE);
                chatVideoPlay.setVisibility(View.GONE);
                String content = bean.getContent();
                String filepath = bean.getFilepath();
                if (!TextUtils.isEmpty(content)) {
                    chatVideoPb.setVisibility(View.GONE);
                    chatVideoPlay.setVisibility(View.VISIBLE);
                    ContentBean response = GsonUtils.getResponse(content, ContentBean.class);
                    filepath = response.getImageUrl();
                    String videoUrl = response.getVideoUrl();
                    String duration = response.getDuration();
                    chatVideoDuration.setText(duration);
                    // The lambda captures this bind's showSelectAll and parsed response; taps in
                    // select mode are ignored.
                    chatItemVideo.setOnClickListener(v -> {
                        if (listener != null && !showSelectAll) {
                            listener.onVideoClick(getDataPosition(), response);
                        }
                    });
                }
                // filepath is either the local path or, when content exists, the imageUrl from the
                // parsed content.
                DrawableTypeRequest glideRequestBuilder = Glide.with(getContext()).load(filepath);
                glideRequestBuilder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{
                        new CenterCrop(getContext()),
                        new GlideRoundTransform(getContext(), 8)
                });
                glideRequestBuilder.placeholder(0);
                glideRequestBuilder.into(chatVideoPic);
            }else if ("quote".equals(msgType)){
                chatItemQuote.setVisibility(View.VISIBLE);
                String content = bean.getContent();
                if (!TextUtils.isEmpty(content)) {
                    ContentBean response = GsonUtils.getResponse(content, ContentBean.class);
                    if (response != null) {
                        String quoteUserid = response.getQuoteUserid();
                        String quoteName = response.getQuoteName();
                        // A locally stored note nickname for the quoted user replaces the name
                        // carried in the message when it is non-empty.
                        String userName = LockMsgApp.getAppComponent().getChatDao().getNoteNick(quoteUserid);
                        if (!TextUtils.isEmpty(userName)) {
                            quoteName = userName;
                        }
                        tvQuoteName.setText(quoteName);
                        tvQuoteContent.setText(response.getQuoteContent());
                        tvQuoteReplyContent.setText(response.getReplyContent());
                        String quoteTime = response.getQuoteTime();
                        // The quote time is parsed like the message time; an empty value leaves
                        // the label's previous text in place.
                        if (!TextUtils.isEmpty(quoteTime)) {
                            tvQuoteTime.setText(DateTimeUtil.formatMsgList(Long.valueOf(quoteTime)));
                        }
                    }
                }
            }
        }

        // setOnClickListener makes a view clickable, so the row listener is cleared and
        // clickability reset before select mode possibly adds it back.
        rlItem.setOnClickListener(null);
        rlItem.setClickable(false);
        // Outside select mode, long presses and the resend icon are wired. In select mode, only
        // the row tap toggling selection is wired.
        if (!showSelectAll) {
            // The fully qualified name refers to a class at package level taking this holder and
            // the tag, not the inner CopyTextLongClickListener declared above.
            chatItemContentText.setOnLongClickListener(new com.qz.lockmsg.ui.chat.adapter.holder.CopyTextLongClickListener(this, msgTag));
            chatItemContentImage.setOnLongClickListener(new PicLongClickListener(msgTag));
            chatItemVoice.setOnLongClickListener(new VoiceLongClickListener(msgTag, bean));
            chatItemFile.setOnLongClickListener(new FileLongClickListener(msgTag));
            chatItemCard.setOnLongClickListener(new PersonCardLongClickListener(msgTag));
            mLlLocation.setOnLongClickListener(new LocationLongClickListener(msgTag));
            chatItemShare.setOnLongClickListener(new ShareLongClickListener(msgTag));
            chatItemVideo.setOnLongClickListener(new VideoLongClickListener(msgTag));
            chatItemQuote.setOnLongClickListener(new QuoteLongClickListener(msgTag));
            chatItemFail.setOnClickListener(new ResendClickListener());
        }else{
            rlItem.setOnClickListener(new MessageItemClickListener(bean));
        }

        // 3 发送中，4 发送失败，5 发送成功
        int sendState = bean.getSendState();
        // Values other than 3, 4 and 5 leave the progress spinner and failure icon as the previous
        // bind set them.
        switch (sendState){
            case 5:
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.GONE);
                break;
            case 4:
                chatItemProgress.setVisibility(View.GONE);
                chatItemFail.setVisibility(View.VISIBLE);
                break;
            case 3:
                chatItemProgress.setVisibility(View.VISIBLE);
                chatItemFail.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取弹出菜单
     * @param v 点击的android.view.View
     * @param type 消息类型
     * @param msgTag 消息tag
     */
    final void showPopupMenu(View v, String type, String msgTag, String voice) {
        // Example: type "text" with tag normal_msg yields seven items, in this order: copy,
        // forward, translate, quote, delete, select all, recall. Type "amr" with existing voice
        // text in a group yields only delete and select all.
        List<String> mMenuItems = new ArrayList<>();
        if ("text".equals(type)) {
            mMenuItems.add("复制");
            mMenuItems.add("转发");
            mMenuItems.add("翻译");
            mMenuItems.add("引用");
        } else if ("amr".equals(type)) {
            // Speech-to-text is offered only while the voice message has no text yet; amr never
            // gets forward.
            if (TextUtils.isEmpty(voice)) {
                mMenuItems.add("转文字");
            }
        } else {
            mMenuItems.add("转发");
        }
        mMenuItems.add("删除");
        mMenuItems.add("全选");
        // Recall is left out only for group_msg; every other tag, including null, gets it.
        if (!"group_msg".equals(msgTag)){
            mMenuItems.add("撤回");
        }

        // This holder is the item listener, so choices come back to onCopy, onForward and the
        // other methods above. The window is shown above the pressed view.
        MsgPopFuncWindow popupWindow = new MsgPopFuncWindow(v.getContext(), mMenuItems, true);
        popupWindow.setOnItemClickListener(this);
        popupWindow.showUp2(v);
    }
}
