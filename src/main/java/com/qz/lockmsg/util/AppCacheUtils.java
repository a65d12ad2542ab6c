/*
 * Static helpers built on the app component's prefs store, which supplies the current user id and
 * the socket host. They build head image URLs on port 8888 and derive conversation ids as targetId
 * followed by the user id. They also map message tags and types to display strings or icons and
 * update the stored user settings. The insertMsg overloads save a conversation row and a message
 * to RealmChatDao under the same uniqueid and timestamp, then post the message on RxBus for
 * subscribers.
 */
package com.qz.lockmsg.util;

import android.content.Context;
import android.text.TextUtils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.rxbus.RxBus;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.di.AppComponent;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.UserBean;
import com.qz.lockmsg.prefs.SharedPrefsStore;

import java.io.File;

/**
 * App tool
 */
public class AppCacheUtils {

    /**
     * Only the socket host and myUserId go into the URL; targetid and avatar have no effect on the
     * result.
     */
    public static String getFriendHeadUrl(String targetid, String myUserId, String avatar) {
        return "http://" + LockMsgApp.getAppComponent().getPrefsStore().getSocketHost() + ":8888/head/" + myUserId + "_s.jpg";
    }

    public static String getAvatar(String avatar, String userId) {
        String path;
        if (!TextUtils.isEmpty(avatar)) {
            String localFilePath = Constants.PATH_UNIQUE_CODE + File.separator + userId;
            File file = new File(localFilePath, avatar);
            if (file.exists()) {
                path = localFilePath + File.separator + avatar;
            } else {
                path = "";
            }
        } else {
            SharedPrefsStore store = LockMsgApp.getAppComponent().getPrefsStore();
            path = "http://" + store.getSocketHost() + ":8888/head/" + userId + "_s.jpg";
        }
        return path;
    }

    /**
     * Same id scheme as insertMsg: targetid 7 and user id 42 give "742".
     */
    public static String getUniqueid(String targetid) {
        SharedPrefsStore appConfig = LockMsgApp.getAppComponent().getPrefsStore();
        return targetid + appConfig.getUserId();
    }

    /**
     * Produces a list preview for a message. For normal_msg and group_msg, each known msgType is
     * replaced by its string resource, and any other type keeps the raw content. private_msg
     * always becomes the privacy string. Any other tag returns the content unchanged.
     */
    public static String getContent(Context context, MessageBean chat) {
        String tag = chat.getMsgTag();
        String msg_type = chat.getMsgType();
        String content = chat.getContent();
        if ("normal_msg".equals(tag) || "group_msg".equals(tag)) {
            if ("amr".equals(msg_type)) {
                content = context.getString(R.string.chat_voice);
            } else if ("pic".equals(msg_type)) {
                content = context.getString(R.string.chat_pic);
            } else if ("location".equals(msg_type)) {
                content = context.getString(R.string.chat_location);

            } else if ("personCard".equals(msg_type)) {
                content = context.getString(R.string.chat_card);
            } else if ("chatFile".equals(msg_type)) {
                content = context.getString(R.string.chat_file);
            } else if ("redpacket".equals(msg_type)) {
                content = context.getString(R.string.chat_red_packet);
            } else if ("share".equals(msg_type)) {
                content = context.getString(R.string.chat_share);
            } else if ("video".equals(msg_type)) {
                content = context.getString(R.string.chat_video);
            } else if ("text".equals(msg_type)) {
                content = context.getString(R.string.chat_txt);
            } else if ("face".equals(msg_type)) {
                content = context.getString(R.string.chat_face);
            } else if ("quote".equals(msg_type)) {
                content = context.getString(R.string.chat_quote);
            }
        } else if ("private_msg".equals(tag)) {
            content = context.getString(R.string.chat_alter_privacy);
        }
        return content;
    }

    public static boolean isOwner(String owner) {
        SharedPrefsStore appConfig = LockMsgApp.getAppComponent().getPrefsStore();
        // A null owner gives false. A null stored user id would throw here.
        return appConfig.getUserId().equals(owner);
    }

    public static String getHeadUrl(String param) {
        SharedPrefsStore store = LockMsgApp.getAppComponent().getPrefsStore();
        String userid = store.getUserId();
        // param is appended as is, so a caller passes the suffix, for example "_s.jpg".
        return "http://" + store.getSocketHost() + ":8888/head/" + userid + param;

    }

    public static boolean isHasBalance() {
        SharedPrefsStore store = LockMsgApp.getAppComponent().getPrefsStore();
        String balance = store.getBalance();
        // An empty or null balance counts as no balance. A non-numeric value makes Double.valueOf
        // throw NumberFormatException.
        if (TextUtils.isEmpty(balance)) {
            return false;
        }
        double isBalance = Double.valueOf(balance);
        return isBalance > 0;
    }

    /**
     * 保存最后对话序列号
     */
    public static void saveSequenceId(long seq) {
        // Zero and negative sequence numbers are not written. Otherwise the decimal text goes to
        // the file sequence_id in the user's own directory.
        if (seq > 0) {
            SharedPrefsStore appConfig = LockMsgApp.getAppComponent().getPrefsStore();
            String userId = appConfig.getUserId();
            FileUtils.saveFile(seq + "", Constants.PATH_UNIQUE_CODE + File.separator + userId, "sequence_id");
        }
    }

    /**
     * 更新本地保存的用户信息
     */
    public static void updateUser(UserBean userInfo) {
        SharedPrefsStore appConfig = LockMsgApp.getAppComponent().getPrefsStore();
        // Marks the user as logged in and copies the profile, token, balance and codes into prefs.
        appConfig.setLoggedIn(true);
        appConfig.setNickname(userInfo.getNick());
        appConfig.setPhone(userInfo.getPhone());
        appConfig.setBindCode(userInfo.getCountry_code());
        appConfig.setSex(userInfo.getSex());
        appConfig.setEmail(userInfo.getEmail());
        appConfig.setKeyUserId(userInfo.getUserid());
        appConfig.setToken(userInfo.getUsertoken());
        appConfig.setBalance(userInfo.getBalance());
        appConfig.setSecurityCode(userInfo.getSecurity_code());
        appConfig.setPin(userInfo.getPin_num());
        // The binlog goes only to the in-memory AppCache and is not written to prefs.
        AppCache.getInstance().setTempBinlog(userInfo.getBinlog());
    }

    /**
     * Saves the conversation row first and then the message, and both share one timestamp. Here
     * the message tag comes straight from isPrivate, and chatType affects only the conversation
     * row.
     */
    public static void insertMsg(String msgid, String noteName, String content, String targetId, String avatar, int chatType, String toip, int sendSuccess, String msgType, String owner, String isPrivate) {
        AppComponent appComponent = LockMsgApp.getAppComponent();
        SharedPrefsStore appConfig = appComponent.getPrefsStore();
        RealmChatDao networkHelper = appComponent.getChatDao();
        String userId = appConfig.getUserId();
        String uniqueid = targetId + userId;
        long time = System.currentTimeMillis();
        ChatListBean chatList = new ChatListBean();
        chatList.setNick(noteName);
        chatList.setTime(time);
        chatList.setTargetid(targetId);
        chatList.setUniqueid(uniqueid);
        chatList.setUserid(userId);
        chatList.setToip(toip);
        chatList.setOwner(owner);
        // File and video messages show a fixed placeholder in the conversation list, while the
        // message itself keeps the real content.
        if ("chatFile".equals(msgType)) {
            chatList.setContent("[文件]");
        } else if ("video".equals(msgType)) {
            chatList.setContent("[视频]");
        } else {
            chatList.setContent(content);
        }
        chatList.setHead(avatar);
        chatList.setChatType(chatType);
        networkHelper.saveChatList(chatList);
        MessageBean chat = new MessageBean();
        chat.setMsgid(msgid);
        chat.setUniqueId(uniqueid);
        chat.setType(sendSuccess);
        chat.setContent(content);
        chat.setTime(time + "");
        chat.setMsgType(msgType);
        // Records the encryption setting that was current when the message was stored.
        chat.setStrongencrypt(appConfig.getEncryptionAlgorithm());
        chat.setMsgTag(isPrivate);

        // A sendSuccess of 2 is stored as type 2 and also sets sendState to 3. Every other value
        // leaves sendState at its default.
        if (2 == sendSuccess) {
            chat.setSendState(3);
        }
        networkHelper.saveMessage(chat);
        // Posted after saving, so subscribers receive a message that is already stored.
        RxBus.getInstance().post(chat);
    }

    /**
     * Chooses an icon by substring match rather than by true extension, and the first match wins.
     * For example, "a.txt.zip" gets the txt icon and "report.pptx" the ppt icon. A null, empty or
     * unmatched name gets the generic icon.
     */
    public static int getSuffix(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (name.contains("txt")) {
                return R.mipmap.ic_suffix_txt;
            } else if (name.contains("xlsx") || name.contains("xls")) {
                return R.mipmap.ic_suffix_execl;
            } else if (name.contains("pptx") || name.contains("ppt")) {
                return R.mipmap.ic_suffix_ppt;
            } else if (name.contains("docx") || name.contains("doc")) {
                return R.mipmap.ic_suffix_word;
            } else if (name.contains("png") || name.contains("jpg")) {
                return R.mipmap.ic_suffix_pic;
            } else if (name.contains("rar") || name.contains("zip")) {
                return R.mipmap.ic_suffix_zip;
            } else if (name.contains("mp3")) {
                return R.mipmap.ic_suffix_mp3;
            } else if (name.contains("mp4")) {
                return R.mipmap.ic_suffix_mp4;
            } else if (name.contains("pdf")) {
                return R.mipmap.ic_suffix_pdf;
            } else if (name.contains("apk")) {
                return R.mipmap.ic_suffix_apk;
            }
        }
        return R.mipmap.ic_suffix_other;
    }

    /**
     * Same flow as the other overload, and it also stores the file and video paths. The message
     * tag is derived from chatType instead of being passed in.
     */
    public static void insertMsg(String msgid, String noteName, String content, String targetId, String avatar, int chatType, String toip, int sendSuccess, String msgType, String owner, String filePath, String videoPath) {
        AppComponent appComponent = LockMsgApp.getAppComponent();
        SharedPrefsStore appConfig = appComponent.getPrefsStore();
        RealmChatDao networkHelper = appComponent.getChatDao();
        String userId = appConfig.getUserId();
        String uniqueid = targetId + userId;
        long time = System.currentTimeMillis();
        ChatListBean chatList = new ChatListBean();
        chatList.setNick(noteName);
        chatList.setTime(time);
        chatList.setTargetid(targetId);
        chatList.setUniqueid(uniqueid);
        chatList.setUserid(userId);
        chatList.setToip(toip);
        chatList.setOwner(owner);
        if ("chatFile".equals(msgType)) {
            chatList.setContent("[文件]");
        } else if ("video".equals(msgType)) {
            chatList.setContent("[视频]");
        } else {
            chatList.setContent(content);
        }
        chatList.setHead(avatar);
        chatList.setChatType(chatType);
        networkHelper.saveChatList(chatList);
        MessageBean chat = new MessageBean();
        chat.setMsgid(msgid);
        chat.setUniqueId(uniqueid);
        chat.setType(sendSuccess);
        chat.setContent(content);
        chat.setTime(time + "");
        chat.setMsgType(msgType);
        chat.setFilepath(filePath);
        chat.setVideoPath(videoPath);
        chat.setStrongencrypt(appConfig.getEncryptionAlgorithm());
        // chatType 0 gives normal_msg and 2 gives group_msg. Any other value leaves the tag unset,
        // and getContent then returns such a message's content unchanged.
        if (chatType == 0) {
            chat.setMsgTag("normal_msg");
        } else if (2 == chatType) {
            chat.setMsgTag("group_msg");
        }
        if (2 == sendSuccess) {
            chat.setSendState(3);
        }
        networkHelper.saveMessage(chat);
        RxBus.getInstance().post(chat);
    }
}
