/*
 * Builds a red-packet chat message and stores it locally in the same call. toJson generates its
 * own message id and time, and signs like a normal message using the token. It writes the content
 * in plain form with strongencrypt 0. It then saves a MessageBean and a chat list entry with a
 * fixed preview text through the chat DAO; nothing is posted on RxBus.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSendRedPacketReq extends BaseReq {

    private String content;//红包内容
    private String targetid;
    private String toip;
    private String groupimg;
    private int chatType;
    private String nickName;

    public GetSendRedPacketReq(String content, String targetid, String toip, String groupimg, int chatType, String nickName) {
        this.content = content;
        this.targetid = targetid;
        this.toip = toip;
        this.groupimg = groupimg;
        this.chatType = chatType;
        this.nickName = nickName;
    }

    @Override
    public void toJson(JSONObject json) throws JSONException {
        super.toJson(json);

        SharedPrefsStore prefsStore = LockMsgApp.getAppComponent().getPrefsStore();

        String msgid = Utils.getMsgID();
        String userid = prefsStore.getUserId();
        String token = prefsStore.getToken();

        String curTime = Utils.getCurrentTime();
        // The sign source is plain concatenation, for example msgid "m1", userid "7" and target
        // "9" give "m1normal_msg79". If DES encryption throws, the trace is printed and sign is
        // omitted, but the remaining fields are still written.
        String signOrigin = msgid + "normal_msg" + userid + targetid; //签名的源文

        try {
            json.put("sign", DESUtil.encrypt(signOrigin, token));
        } catch (Exception e) {
            e.printStackTrace();
        }

        json.put("ack", "1");
        // content is sent unencrypted, unlike the chat message path, which encrypts it with the
        // token.
        json.put("content", content);
        json.put("fromip", prefsStore.getSocketHost());
        json.put("msgid", msgid);
        json.put("msgtag", "normal_msg");
        json.put("msgtype", "redpacket");
        json.put("strongencrypt", 0);
        json.put("nick", prefsStore.getNickname());
        json.put("raw", "");
        json.put("targetid", targetid);
        json.put("time", curTime);
        json.put("toip", toip);
        json.put("userid", userid);


        //在数据库中插入消息数据
        RealmChatDao chatDao = LockMsgApp.getAppComponent().getChatDao();

        // Saved with send state 3 on every call, so calling toJson twice stores two messages with
        // different ids. The nick stored is the constructor's nickName, not the preference
        // nickname sent in the JSON.
        final MessageBean msg3 = new MessageBean();
        msg3.setContent(content);
        msg3.setMsgid(msgid);
        msg3.setSendState(3);
        msg3.setType(2);
        msg3.setMsgTag("normal_msg");
        msg3.setMsgType("redpacket");
        msg3.setUserid(userid);
        msg3.setTargetid(targetid);
        msg3.setNick(nickName);
        msg3.setUniqueId(targetid + userid); //targetid+userid
        msg3.setTime(curTime); //增加时间字段
        msg3.setVoiceTime(prefsStore.getDuration() + "");
        msg3.setHeader(groupimg);
        //存储消息
        chatDao.saveMessage(msg3);
        //会话列表
        ChatListBean cb = new ChatListBean();
        cb.setContent("[红包]");
        cb.setNick(nickName);
        cb.setTargetid(targetid);
        cb.setUniqueid(msg3.getUniqueId());
        cb.setToip(toip);
        cb.setUserid(userid);
        // curTime must parse as a decimal long, or Long.valueOf throws NumberFormatException.
        cb.setTime(Long.valueOf(curTime));
        cb.setChatType(chatType);
        cb.setHead(groupimg);
        chatDao.saveChatList(cb);


    }

}
