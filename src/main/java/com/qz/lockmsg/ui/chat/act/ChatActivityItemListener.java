/*
 * Turns each per-message action reported by the chat list adapter into navigation, a dialog or a
 * presenter call for ChatActivity. Each callback first reads the MessageBean at the given position
 * from activity.messages (or uses the bean or ContentBean passed in), then starts another activity
 * with extras, shows a dialog, or calls activity.mPresenter. Several handlers only park values in
 * ChatActivity fields, such as the translate text and msgid, the resend position and the voice
 * icon and animation resources. Later dialog listeners or the playback-completion callback read
 * those values, so those fields are shared state between this class and the activity.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.model.bean.ContentBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.QRCodeBean;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.model.bean.req.GetReturnMsgReq;
import com.qz.lockmsg.ui.chat.adapter.ChatAdapter;
import com.qz.lockmsg.ui.friend.act.AddFriendActivithy;
import com.qz.lockmsg.ui.friend.act.FriendDataActivity;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.ui.my.act.PersonalDataActivity;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.GsonUtils;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.MediaManager;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.CommonDialog;
import com.qz.lockmsg.widget.LoadingDialog;
import com.qz.lockmsg.widget.QuoteDialog;
import com.qz.lockmsg.widget.RedPacketDialog;
import com.qz.lockmsg.widget.SelectLanguageDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

class ChatActivityItemListener implements ChatAdapter.MessageActionListener {
    /**
     * Every handler reads and writes this activity's package-visible fields directly; the listener
     * keeps no state of its own.
     */
    final ChatActivity activity;

    ChatActivityItemListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvatarClick(int type, int position, MessageBean message) {
        Intent intent;
        // Type 2 opens FriendDataActivity for a result under request code 48; every other type
        // opens PersonalDataActivity with no result expected.
        if (type == 2) {
            intent = new Intent(activity, FriendDataActivity.class);
            String userId = message.getUserid();
            // In chat type 2, which is the chatType GroupListActivity opens chats with, the id
            // comes from friendid instead of userid.
            if (2 == activity.chatType) {
                userId = message.getFriendid();
            }

            String ipStr = message.getToip();
            LogUtils.d("", "userid=" + userId + "toip=" + ipStr);
            intent.putExtra("userid", userId);
            intent.putExtra("toip", ipStr);
            activity.startActivityForResult(intent, 48);
        } else {
            intent = new Intent(activity, PersonalDataActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onBurnMessageClick(ImageView view, int position) {
        Intent intent = new Intent(activity, PrivateMsgActivity.class);
        // The message goes in as a Parcelable, so the MessageBean in the list must implement it or
        // the cast throws ClassCastException.
        intent.putExtra("data", (Parcelable) activity.messages.get(position));
        intent.putExtra("targetid", activity.targetId);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onRedPacketClick(int position) {
        // The dialog shows the chat target's small head image, whose URL is built from targetIp,
        // targetId and the "_s.jpg" suffix, together with the nickname. Its clicks go to a
        // RedPacketDialogListener that holds both the activity and this dialog.
        String url = AppCacheUtils.getFriendHeadUrl(activity.targetIp, activity.targetId, "_s.jpg");
        RedPacketDialog dialog = new RedPacketDialog(activity, url, "恭喜发财", activity.nickName);
        dialog.setOnClickListener(new RedPacketDialogListener(activity, dialog));
        dialog.show();
    }

    @Override
    public void onSelectAll(int position) {
        // The order matters: selection mode is switched on and the shared AppCache flag is set
        // first, and only then is the whole adapter refreshed, so every row rebinds after the flag
        // has changed.
        activity.showSelectMode();
        final AppCache appCache = AppCache.getInstance();
        appCache.setShowSelectAll(true);
        activity.chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReturnClick(int position) {
        String sendTime = activity.messages.get(position).getTime();
        final long currentTime = System.currentTimeMillis();
        // The send time is parsed as epoch milliseconds; a null or non-numeric time makes
        // Long.valueOf throw NumberFormatException.
        final long sendTimee = Long.valueOf(sendTime).longValue();

        // 120000 ms is two minutes. A message sent at 1,000,000 is refused when recalled at
        // 1,120,000 and goes through when recalled at 1,119,999.
        if ((currentTime - sendTimee) >= 120000) {
            ToastUtil.show("消息撤回必须在两分钟之内");
        } else {
            MessageBean bean = activity.messages.get(position);
            String userId = LockMsgApp.getAppComponent().getDataManager().getAccount();
            GetReturnMsgReq request = new GetReturnMsgReq(bean.getMsgid(), userId,
                    bean.getToip(), activity.targetId);
            // The recall request is sent, and then, in this same method, the local message is
            // replaced by a status line keyed by msgid, without waiting for anything from the
            // request.
            activity.mPresenter.sendReturnMsg(request);
            activity.saveStatusMessage(bean.getMsgid(), activity.getString(R.string.You_withdrew_a_message));
        }
    }

    @Override
    public void onVoiceToText(int position) {
        // The loading dialog is stored on the activity so it outlives this call and can be reached
        // after the presenter answers.
        activity.voiceDialog = new LoadingDialog(activity, "转换中");
        activity.voiceDialog.show();
        String content = activity.messages.get(position).getContent();
        String msgId = activity.messages.get(position).getMsgid();
        if (!TextUtils.isEmpty(content)) {
            // The message content is JSON; only its url field is used, sent with the msgid so the
            // transcription result can be matched to this message.
            ContentBean contentBean = GsonUtils.getResponse(content, ContentBean.class);
            String url = contentBean.getUrl();
            activity.mPresenter.voice2Text(url, msgId);
        }
    }

    @Override
    public void onMessageDelete(int position, MessageBean message) {
        LockMsgApp.getAppComponent().getChatDao().deleteMessage(message.getMsgid());
        // The message handed in is deleted by msgid first (the position can come from the
        // adapter's older copy of the list). The activity then updates its list and last-message state.
        activity.updateLastMessage(position);
    }

    @Override
    public void onTextClick(int position) {
        String fullUrl, content = activity.messages.get(position).getContent();
        if (!TextUtils.isEmpty(content)) {
            // Patterns.WEB_URL also matches bare domains, so the extra check requires "http" to
            // appear somewhere in the text before anything opens. Only the first match found is
            // opened.
            final Matcher m = Patterns.WEB_URL.matcher(content);
            LogUtils.d("content", content);
            if (m.find() && (content.contains("http")
                    || content.contains("https"))) {
                fullUrl = m.group();
                LogUtils.d("url=", fullUrl);
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", fullUrl);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onTranslate(int position, String msgType, String msgTxt) {
        // These fields hold the text and msgid until languageClickListener runs after a language
        // is picked. The msgid goes into translateMsgId.
        activity.translateContent = activity.messages.get(position).getContent();
        activity.translateMsgId = activity.messages.get(position).getMsgid();
        activity.autoRefresh = true;
        // The language dialog is built once and reused, and its click listener is set again before
        // every show.
        if (activity.languageDialog == null) {
            activity.languageDialog = new SelectLanguageDialog(activity);
        }
        activity.languageDialog.setOnClickListener(activity.languageClickListener);
        activity.languageDialog.show();
    }

    @Override
    public void onForward(int position) {

        Intent intent = new Intent(activity, RelayMsgActivity.class);
        String content = activity.messages.get(position).getContent();
        intent.putExtra("content", content);
        intent.putExtra("msgtype", activity.messages.get(position).getMsgType());
        activity.startActivity(intent);
    }

    @Override
    public void onReEdit(int position) {
        String text = activity.messages.get(position).getContent();
        // The message content is put back into the input and the cursor is moved to its end;
        // content must be non-null for text.length().
        activity.editText.setText(text);
        activity.editText.setSelection(text.length());
    }

    @Override
    public void onLocationClick(int position) {
        Intent intent;
        // DataManager's useDomesticMap setting picks which map activity opens; both receive the
        // raw message content under "content".
        if (LockMsgApp.getAppComponent().getDataManager().useDomesticMap()) {
            intent = new Intent(activity, MapViewActivity.class);
        } else {
            intent = new Intent(activity, GoogleMapViewActivity.class);
        }
        intent.putExtra("content", activity.messages.get(position).getContent());
        activity.startActivity(intent);
    }

    @Override
    public void onMessageResend(int position, MessageBean message) {
        // The position to resend is kept in resendPosition so dialogClickListener can read it when
        // the user confirms.
        activity.resendPosition = position;
        CommonDialog dialog = new CommonDialog(activity, "确认重发消息？", "确定");
        dialog.setOnClickListener(activity.dialogClickListener);
        dialog.show();
    }

    @Override
    public void onFileClick(int position, ContentBean contentBean) {

        LogUtils.d("", "contentBean====" + contentBean.toString());

        Intent intent = new Intent(activity, DownLoadFileActivity.class);
        intent.putExtra("url", contentBean.getUrl());
        intent.putExtra("name", contentBean.getName());
        intent.putExtra("size", contentBean.getSize());
        activity.startActivity(intent);
    }

    @Override
    public void onCallClick(int position) {
        // A call is started only when AppCache holds no temp room id; otherwise the tap does
        // nothing. Message type "video_chat" maps to VIDEO and any other type maps to AUDIO.
        if (TextUtils.isEmpty(AppCache.getInstance().getTempRoomId())) {
            if ("video_chat".equals(activity.messages.get(position).getMsgType())) {
                activity.callTarget = "VIDEO";
            } else {
                activity.callTarget = "AUDIO";
            }
            activity.startCall(activity.targetId, activity.callTarget, activity.callStatus);
        }
    }

    @Override
    public void onPictureClick(View view, int position) {
        ArrayList<String> list = new ArrayList<>();
        // Gathers the content of every "pic" message in list order so the preview can page through
        // all chat images; each message's msgType must be non-null for equals to be called on it.
        for (int i = 0; i < activity.messages.size(); i++) {
            if (activity.messages.get(i).getMsgType().equals("pic")) {
                list.add(activity.messages.get(i).getContent());
            }
        }

        // indexOf returns the first equal content. With pictures A, B, A, tapping the third one
        // gives index 0, and a tapped message that is not a picture gives -1.
        int nowPosition = list.indexOf(activity.messages.get(position).getContent());
        Intent intent = new Intent(activity, PicPreviewActivity.class);
        intent.putStringArrayListExtra("pic_list", list);
        intent.putExtra("position", nowPosition);
        activity.startActivity(intent);
    }

    @Override
    public void onAvatarLongClick(int position) {
        MessageBean message = activity.messages.get(position);
        String temp = activity.editText.getText().toString();
        String nickName = message.getNick();
        // "@nick " is appended after whatever is already typed, and the mentioned member
        // (friendid, nick, toip) is registered with the input detector.
        temp = temp + "@" + nickName + " ";
        activity.editText.setText(temp);
        SortBean sortBean = new SortBean(message.getFriendid(), nickName, message.getToip());
        activity.inputDetector.setAtData(sortBean);
    }

    @Override
    public void onVoiceClick(ImageView img, final int position) {

        // This reset must run before the switch below overwrites voiceIdleRes, so the previously
        // playing icon gets the idle image that matches its own side.
        if (activity.playingVoiceIcon != null) {
            activity.playingVoiceIcon.setImageResource(activity.voiceIdleRes);
            activity.playingVoiceIcon = null;
        }



        final int type = activity.messages.get(position).getType();
        // Type 1 uses the left-side animation and idle icon and type 2 the right-side ones; any
        // other type keeps the resources from the previous play.
        switch (type) {
            case 1:
                activity.voiceAnimationRes = R.drawable.voice_left;
                activity.voiceIdleRes = R.mipmap.icon_voice_left3;

                break;

            case 2:
                activity.voiceAnimationRes = R.drawable.voice_right;
                activity.voiceIdleRes = R.mipmap.icon_voice_right3;
                break;
        }

        activity.playingVoiceIcon = img;
        activity.playingVoiceIcon.setImageResource(activity.voiceAnimationRes);
        // The drawable behind voiceAnimationRes must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        activity.voiceAnimation = (AnimationDrawable) img.getDrawable();
        activity.voiceAnimation.start();
        String filePath = activity.messages.get(position).getFilepath();
        LogUtils.d("录音路径", filePath);
        LogUtils.d("", activity.messages.get(position).getContent());
        // When playback completes, the idle icon is restored and the animation stopped, and then
        // the message is marked read and the list is rebuilt.
        MediaManager.playSound(filePath, player -> {
            activity.playingVoiceIcon.setImageResource(activity.voiceIdleRes);
            activity.voiceAnimation.stop();
            // This marks the message read before loadMessages replaces the list, so position still
            // refers to the list the tap came from. The adapter is then refilled and scrolled back
            // to the index and offset held by the activity.
            activity.chatStore.markMessageRead(activity.messages.get(position).getMsgid());
            activity.chatAdapter.clear();
            activity.loadMessages();
            activity.chatAdapter.addAll(activity.messages);
            activity.saveScrollPosition();
            activity.layoutManager.scrollToPositionWithOffset(activity.scrollIndex, activity.scrollOffset);
        });
    }

    @Override
    public void onCardClick(int position, ContentBean contentBean) {

        // The card's name, ip and userid become a QRCodeBean. A known friend opens
        // FriendDataActivity with toip and userid added, and anyone else opens AddFriendActivithy;
        // both get the bean as "result" and msgtag "friend_add".
        String userid = contentBean.getUserid();

        final QRCodeBean bean = new QRCodeBean(contentBean.getName(),
                contentBean.getUserip(), userid);
        Intent intent;
        boolean friend = Utils.isFriend(userid);
        if (friend) {
            intent = new Intent(activity, FriendDataActivity.class);
            intent.putExtra("toip", bean.getToip());
            intent.putExtra("userid", bean.getUserid());
        } else {
            intent = new Intent(activity, AddFriendActivithy.class);
        }
        intent.putExtra("result", bean);
        intent.putExtra("msgtag", "friend_add");
        activity.startActivity(intent);
    }

    @Override
    public void onSelectToggle(int position) {
        MessageBean message = activity.messages.get(position);
        // AppCache's message list holds the current selection. A tap toggles membership using
        // MessageBean.equals, so this path never adds the same message twice, and then the whole
        // adapter is refreshed to redraw the checks.
        List<MessageBean> msgList = AppCache.getInstance().getMsgList();
        if (!msgList.contains(message)) {
            msgList.add(message);
        } else {
            msgList.remove(message);
        }
        activity.chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLinkClick(int position, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public void onVideoClick(int position, ContentBean content) {
        String videoImg = content.getImageUrl(), videoUrl = content.getVideoUrl();
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        intent.putExtra("imageUrl", videoImg);
        intent.putExtra("videoUrl", videoUrl);
        activity.startActivity(intent);
    }

    @Override
    public void onQuote(int position) {
        MessageBean bean = activity.messages.get(position);
        String nick = bean.getNick();
        String time = bean.getTime();
        String content = bean.getContent();
        // Chat type 2 quotes against the sender's friendid, while other chats use the chat target
        // id. The reply listener receives this listener itself along with the quoted nick, target,
        // time and content.
        String targetId = activity.targetId;
        if (2 == activity.chatType) {
            targetId = bean.getFriendid();
        }
        LogUtils.d("", "nick=" + nick + " time=" + time + " content=" + content);
        final QuoteDialog dialog = new QuoteDialog(activity, nick, time, content, targetId);
        dialog.setOnClickListener(new QuoteReplyListener(this, nick, targetId, time, content));
        dialog.show();
    }
}
