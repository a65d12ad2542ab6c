/*
 * Serializes an outgoing chat message (single, burn-after-reading or group) into the socket JSON
 * and, as a side effect of toJson, records it locally. toJson first picks the msgtag. It then
 * writes the header fields either straight into json or, under strong encryption, into an inner
 * object that is DES-encrypted into vdata. sign and content are DES-encrypted with the user token.
 * For first sends it then fills a MessageBean, saves it and a ChatListBean through the chat DAO
 * depending on type and burn flag, and posts the bean on RxBus. Resends only produce JSON.
 */
package com.qz.lockmsg.model.bean.req;

import android.app.Application;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.di.AppComponent;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.rxbus.RxBus;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.DateTimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSendMsgReq extends BaseReq {
    private String msgid;
    private String targerid;
    private String nick;
    private String content;
    private String toip;
    private String msgType;
    private String path;//文件路径
    private int chatType;//会话类型：2-群聊
    private String groupimg;//群组头像
    private String groupname;//群组名称
    private String owner;
    private String remindids;
    /**
     * isFire selects the private_msg tag and send state 5. It also skips all local saving.
     */
    private boolean isFire;
    /**
     * isResend suppresses all local saving and the RxBus post, so only the JSON is written.
     */
    private boolean isResend;
    /**
     * isForward is set only by the fifteen-argument constructor. When true, the message and chat
     * entry are saved even for file, picture and video types.
     */
    private boolean isForward ;


    /**
     * Short form: isFire, isForward, path, groupname and remindids stay false or null. In the
     * group branch, null groupname and remindtargetids are then left out of the JSON, because
     * JSONObject.put with a null value removes the key.
     */
    public GetSendMsgReq(String msgid, String targerid, String content, String nick, String toip, String msgType, int chatType, String owner, boolean isResend, String groupimg) {
        this.msgid = msgid;
        this.targerid = targerid;
        this.content = content;
        this.nick = nick;
        this.toip = toip;
        this.msgType = msgType;
        this.chatType = chatType;
        this.owner = owner;
        this.isResend = isResend;
        this.groupimg = groupimg;
    }

    /**
     * Same as the fourteen-argument form except that remindids stays null, so a group message
     * carries no remindtargetids.
     */
    public GetSendMsgReq(String msgid, String targerid, String content, String nick, String toip, String msgType, boolean isFire, String path,
                         int chatType, String groupimg, String groupname, String owner, boolean isResend) {
        this.msgid = msgid;
        this.targerid = targerid;
        this.content = content;
        this.nick = nick;
        this.toip = toip;
        this.msgType = msgType;
        this.isFire = isFire;
        this.path = path;
        this.chatType = chatType;
        this.groupimg = groupimg;
        this.groupname = groupname;
        this.owner = owner;
        this.isResend = isResend;
    }

    public GetSendMsgReq(String msgid, String targerid, String content, String nick, String toip, String msgType, boolean isFire, String path,
                         int chatType, String groupimg, String groupname, String owner, String remindids, boolean isResend) {
        this.msgid = msgid;
        this.targerid = targerid;
        this.content = content;
        this.nick = nick;
        this.toip = toip;
        this.msgType = msgType;
        this.isFire = isFire;
        this.path = path;
        this.chatType = chatType;
        this.groupimg = groupimg;
        this.groupname = groupname;
        this.owner = owner;
        this.remindids = remindids;
        this.isResend = isResend;
    }

    public GetSendMsgReq(String msgid, String targerid, String content, String nick, String toip, String msgType, boolean isFire, String path,
                         int chatType, String groupimg, String groupname, String owner, String remindids, boolean isResend, boolean isForward) {
        this.msgid = msgid;
        this.targerid = targerid;
        this.content = content;
        this.nick = nick;
        this.toip = toip;
        this.msgType = msgType;
        this.isFire = isFire;
        this.path = path;
        this.chatType = chatType;
        this.groupimg = groupimg;
        this.groupname = groupname;
        this.owner = owner;
        this.remindids = remindids;
        this.isResend = isResend;
        this.isForward = isForward ;
    }


    @Override
    public void toJson(JSONObject json) throws JSONException {
        super.toJson(json);

        AppComponent appComponent = LockMsgApp.getAppComponent();
        SharedPrefsStore prefsHelper = appComponent.getPrefsStore();
        RealmChatDao chatDao = appComponent.getChatDao();
        Application app = appComponent.getContext();

        // The tag is private_msg for burn-after-reading and normal_msg otherwise. It is then
        // overridden by group_msg when chatType is 2, so the burn flag never changes the tag of a
        // group message.
        String mMsgTag;
        if (isFire){
            //阅后即焚
            mMsgTag ="private_msg";
        } else {
            mMsgTag = "normal_msg";
        }

        int encryMode = prefsHelper.getEncryptionMode();

        if (chatType == 2) {//群消息
            mMsgTag = "group_msg";
        }

        JSONObject jsonObejct;
        // With encryption mode 0 the fields go directly into json. Any other mode builds them in a
        // separate object, so the outer json never receives them in plain form.
        if (encryMode != 0) {
            jsonObejct = new JSONObject();//原文
        } else {
            jsonObejct = json;
        }

        String userid = prefsHelper.getUserId();
        String token = prefsHelper.getToken();
        String mNickname = prefsHelper.getNickname();

        // The sign source is plain concatenation. For example, msgid "m1", tag "group_msg", userid
        // "7" and target "g9" give "m1group_msg7g9", which is then DES-encrypted with the token
        // below.
        String sign = msgid + mMsgTag + userid + targerid; //签名的源文
        // The same time string goes into the JSON, into the MessageBean and, parsed by
        // Long.valueOf, into the chat list entry. It must therefore be a decimal number.
        String time = DateTimeUtil.getCurTimeMillis();

        jsonObejct.put("targetid", targerid);
        jsonObejct.put("ack", "1");
        jsonObejct.put("msgid", msgid);
        jsonObejct.put("raw", "des");
        jsonObejct.put("userid", userid);
        jsonObejct.put("nick", mNickname);
        jsonObejct.put("toip", toip);
        jsonObejct.put("fromip", prefsHelper.getSocketHost());
        jsonObejct.put("time", time);
        jsonObejct.put("msgtag", mMsgTag);
        jsonObejct.put("msgtype", msgType);
        jsonObejct.put("strongencrypt", encryMode);
        // Group-only fields. atmembers is always 0 here, and remindtargetids carries the remindids
        // string unchanged.
        if (chatType == 2) {
            jsonObejct.put("atmembers", 0);
            jsonObejct.put("groupname", groupname);
            jsonObejct.put("groupimg", groupimg);
            jsonObejct.put("owner", owner);
            jsonObejct.put("remindtargetids", remindids);
        }

        // If encryption throws, the stack trace is printed and the rest of this block is skipped.
        // A failed sign therefore also leaves content out.
        try {
            jsonObejct.put("sign", DESUtil.encrypt(sign, token));
            jsonObejct.put("content", DESUtil.encrypt(content, token));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // In mode 1 the outer json gets userid DES-encrypted with a fixed key, plus vdata. vdata
        // is the whole inner object as a JSON string, encrypted with the token. The inner object
        // is complete here because all of its fields, including sign and content, were written
        // above.
        if (encryMode == 1) {//强加密
            try {
                //加密userid字段，原文加密后放入vdata字段
                json.put("userid", DESUtil.encrypt(userid, "YOUR_DES_KEY"));
                json.put("vdata", DESUtil.encrypt(jsonObejct.toString(), token));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The bean is created on every call but is filled and posted only when isResend is false.
        final MessageBean msg1 = new MessageBean();

        if(!isResend ){
            msg1.setContent(content);
            msg1.setMsgid(msgid);
            if (isFire) {
                msg1.setSendState(5);
            } else {
                msg1.setSendState(4);
            }
            msg1.setType(2);
            msg1.setMsgTag(mMsgTag);
            msg1.setMsgType(msgType);
            msg1.setUserid(userid);
            msg1.setTargetid(targerid);
            msg1.setNick(LockMsgApp.getAppComponent().getPrefsStore().getNickname());
            msg1.setGroupname(groupname);
            // uniqueId joins the target and own id, for example "g9" + "7" = "g97". It is copied
            // into the chat list entry to link both records.
            msg1.setUniqueId(targerid + userid); //targetid+userid
            msg1.setTime(time); //增加时间字段
            msg1.setFilepath(path);
            // Voice length comes from the stored duration preference, not from this request, and
            // is stored for every message type.
            msg1.setVoiceTime(prefsHelper.getDuration() + "");
            msg1.setStrongencrypt(encryMode);
            msg1.setHeader(groupimg);
            // Burn-after-reading messages get a count of 10 and are neither saved nor added to the
            // chat list here. Only the RxBus post reaches the UI.
            if (isFire) {
                msg1.setCountTime(10);
                msg1.setIfFire(isFire);
            } else {

                // Precondition: msgType must be non-null on this path, or equals throws
                // NullPointerException. File, picture and video messages are not saved at this
                // point.
                if (!msgType.equals("chatFile") && !msgType.equals("pic") && !msgType.equals("video")) {
                    //存储消息
                    chatDao.saveMessage(msg1);
                }


                //会话列表
                ChatListBean cb = new ChatListBean();
                // The chat list preview is a localized placeholder for media and special types.
                // Text and any unrecognized type use the plain, unencrypted content.
                if (msgType.equals("pic")) {
                    cb.setContent(app.getString(R.string.tv_pic));
                } else if (msgType.equals("amr")) {
                    cb.setContent(app.getString(R.string.tv_voice));
                } else if (msgType.equals("location")) { //位置
                    cb.setContent(app.getString(R.string.tv_location));
                } else if (msgType.equals("personCard")) { //名片
                    cb.setContent(app.getString(R.string.tv_personCard));
                } else if (msgType.equals("chatFile")) {
                    cb.setContent(app.getString(R.string.tv_file));
                } else if (msgType.equals("share")) {
                    cb.setContent(app.getString(R.string.tv_share));
                }
                else if (msgType.equals("quote")) {
                    cb.setContent(app.getString(R.string.tv_quote));
                }else {
                    cb.setContent(content);
                }
                // The preview uses the nick passed to the constructor, while the message bean
                // takes the user's own nickname from preferences.
                cb.setNick(nick);
                cb.setTargetid(targerid);
                cb.setUniqueid(msg1.getUniqueId());
                cb.setToip(toip);
                cb.setUserid(userid);
                cb.setTime(Long.valueOf(time));
                cb.setChatType(chatType);
                cb.setHead(groupimg);
                //存储会话列表
                if (!msgType.equals("chatFile") && !msgType.equals("pic") && !msgType.equals("video")) {
                    chatDao.saveChatList(cb);
                }
                // Forwarded messages are saved and listed regardless of type, including file,
                // picture and video.
                if (isForward == true ){
                    //转发的额外添加消息
                    chatDao.saveMessage(msg1);
                    chatDao.saveChatList(cb);
                }

            }

        }


        // 将消息通知页面去更新消息列表
        if (!isResend) {
            RxBus.getInstance().post(msg1); //发送信息
        }
    }

}
