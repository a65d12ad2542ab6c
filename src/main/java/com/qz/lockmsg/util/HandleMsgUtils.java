/*
 * Turns JSON pushed by the chat server into local state and in-app events. handle reads the
 * "msgtag" field and runs the block whose literal matches it, which may save a sequence id, write
 * to the Realm chat store, update unread counters in AppCache or the prefs store, send a reply
 * over NettyClient, or post a bean on RxBus. Incoming chat messages go from handle to setMsgData,
 * which decrypts online content and picks a preview text. The message then goes to save2Db
 * directly, or to dowloadFile first for voice clips. save2Db stores the message and rebuilds its
 * conversation row. Conversations are keyed by the concatenation of two ids, and that key links
 * the chat store, the AppCache counts and the deletions done by recall and friend removal.
 */
package com.qz.lockmsg.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.rxbus.RxBus;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.executor.AsyncExecutor;
import com.qz.lockmsg.model.bean.AckBean;
import com.qz.lockmsg.model.bean.AdsBean;
import com.qz.lockmsg.model.bean.CallBean;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.ContentBean;
import com.qz.lockmsg.model.bean.ExitBean;
import com.qz.lockmsg.model.bean.FriendListReqBean;
import com.qz.lockmsg.model.bean.FriendResponse;
import com.qz.lockmsg.model.bean.GroupBean;
import com.qz.lockmsg.model.bean.GroupListBean;
import com.qz.lockmsg.model.bean.GroupMsgBean;
import com.qz.lockmsg.model.bean.LoginBean;
import com.qz.lockmsg.model.bean.MemberListBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.MissCallBean;
import com.qz.lockmsg.model.bean.PhoneRecordBean;
import com.qz.lockmsg.model.bean.PubContentBean;
import com.qz.lockmsg.model.bean.PubMsgBean;
import com.qz.lockmsg.model.bean.RecallBean;
import com.qz.lockmsg.model.bean.RenewBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.RetriveBean;
import com.qz.lockmsg.model.bean.SenceBean;
import com.qz.lockmsg.model.bean.TokenBean;
import com.qz.lockmsg.model.bean.UpdateInfoBean;
import com.qz.lockmsg.model.bean.req.GetNoticeServerReq;
import com.qz.lockmsg.model.bean.req.GetRecallAckReq;
import com.qz.lockmsg.model.http.response.SipBusyRes;
import com.qz.lockmsg.model.http.response.SipRegisterRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.SipRingRes;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.sender.NettyClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stateless holder of static helpers; all shared state lives in AppCache, the prefs store and the
 * chat DAO reached through LockMsgApp's component.
 */
public class HandleMsgUtils {

    /**
     * Builds a conversation row with chat type 1 and a message of type 7 from a "pubsub" bulletin.
     * The key is the sender id followed by the current user id, so sender "p9" and user "u1" give
     * "p9u1". The preview is the draft of the first content item, so the content list must hold at
     * least one entry.
     */
    private static void convert2Msg(PubMsgBean pubMsgBean) {
        List<PubContentBean> pubContent = pubMsgBean.getContent();
        final ChatListBean chatListBean = new ChatListBean();
        chatListBean.setChatType(1);
        chatListBean.setNick(pubMsgBean.getTitle());
        // The bulletin time is a string, and Long.valueOf throws NumberFormatException unless it
        // is plain decimal digits.
        chatListBean.setTime(Long.valueOf(pubMsgBean.getTime()));
        chatListBean.setTargetid(pubMsgBean.getSender());
        String userid = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        String uniqueId = pubMsgBean.getSender() + userid;
        chatListBean.setUniqueid(uniqueId);
        chatListBean.setUserid(userid);
        chatListBean.setToip("");
        chatListBean.setHead(pubMsgBean.getHead());
        chatListBean.setContent(pubContent.get(0).getDraft());

        final MessageBean newMessageBean = new MessageBean();
        newMessageBean.setType(7);
        newMessageBean.setMsgid(pubMsgBean.getMsgid());
        // The whole content list is stored as one JSON string in the pub field, so the message
        // keeps every item while the row shows only the first draft.
        newMessageBean.setPub(new Gson().toJson(pubContent));
        newMessageBean.setTime(pubMsgBean.getTime());
        newMessageBean.setUniqueId(uniqueId);

        // The message is written before the counter changes. The count is then read, raised by one
        // and written back to AppCache before it is copied onto the row, so the row and the cache
        // hold the same unread number.
        LockMsgApp.getAppComponent().getChatDao().saveMessage(newMessageBean);
        int count = AppCache.getInstance().getCount(uniqueId) + 1;
        AppCache.getInstance().setCount(uniqueId, count);
        chatListBean.setCount(count);
        LockMsgApp.getAppComponent().getChatDao().saveChatList(chatListBean);
        // Posting the message bean lets RxBus subscribers refresh the open chat and the
        // conversation list.
        RxBus.getInstance().post(newMessageBean);

    }

    /**
     * Handles voice clips on AsyncExecutor, so the download does not run on the caller's thread.
     * The message is saved only after the download returns, which means save2Db, its 200 ms pause
     * and its RxBus post all run on the executor thread.
     */
    private static void dowloadFile(final String url, final MessageBean messageBean, final boolean isOfflineMsg) {
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // HttpUtils.download returns a file name that is joined to Constants.PATH_SDCARD.
                // The full path is stored on the message before it is saved.
                String fileName = HttpUtils.download(url, ".amr");
                String filePath = Constants.PATH_SDCARD + "/" + fileName;
                messageBean.setFilepath(filePath);
                // The preview is "[阅后即焚]" for private_msg and "[语音]" otherwise. getMsgTag() must
                // not be null here because equals is called on it.
                save2Db(messageBean, messageBean.getMsgTag().equals("private_msg")? "[阅后即焚]" : "[语音]",
                        isOfflineMsg);
            }
        });
    }

    /**
     * 处理服务器返回的消息
     */
    public static void handle(String message, final boolean isOfflineMsg) {
        // Logs the raw text, then reads four top-level fields once. Later blocks mostly reparse
        // the whole text into their own bean type through GsonUtils, and use newBalance and
        // callType straight from this first read.
        LogUtils.d("message=", message);
        JSONObject jsonObjectOri;
        String msgTag = "";
        String type = "";
        String newBalance = "";
        String callType = "";
        // If the text is not valid JSON, the exception is swallowed and all four fields stay "".
        // Every block compares msgTag with a non-empty literal, so such a message changes nothing.
        try {
            jsonObjectOri = new JSONObject(message);
            msgTag = JSONUtil.getString(jsonObjectOri, "msgtag", "");
            type = JSONUtil.getString(jsonObjectOri, "type", "");
            newBalance = JSONUtil.getString(jsonObjectOri, "newbalance", "");
            callType = JSONUtil.getString(jsonObjectOri, "callType", "");
        } catch (Exception e) {
        }

        // The blocks are separate if statements rather than an else-if chain, and a message acts
        // only in the block or blocks whose literal equals its tag.
        if ("sip_ringing".equals(msgTag)) {
            SipRingRes sipRingRes = GsonUtils.getResponse(message, SipRingRes.class);
            RxBus.getInstance().post(sipRingRes);
        }
        if ("sip_register_res".equals(msgTag)) {
            SipRegisterRes sipRegisterRes = GsonUtils.getResponse(message, SipRegisterRes.class);
            RxBus.getInstance().post(sipRegisterRes);
        }
        // Records the sequence id when parsing worked, resets the temporary binlog marker in
        // AppCache to 0 and posts the tag itself as a String event. The friend request, friend
        // result and friend delete blocks reset the same marker.
        if ("friend_auto_add_update".equals(msgTag)) {
            ResponseBean responseBean = GsonUtils.getResponse(message, ResponseBean.class);
            if (responseBean != null) {
                AppCacheUtils.saveSequenceId(responseBean.getSequence_id());
            }
            AppCache.getInstance().setTempBinlog(0);
            RxBus.getInstance().post("friend_auto_add_update");
        }
        //余额变化
        if ("balanceChanged".equals(msgTag)) {
            // The new balance comes from the first parse of "newbalance", not from the bean. It is
            // stored as text, so a missing field stores "".
            ResponseBean responseBean = GsonUtils.getResponse(message, ResponseBean.class);
            if (responseBean != null) {
                AppCacheUtils.saveSequenceId(responseBean.getSequence_id());
            }
            LockMsgApp.getAppComponent().getPrefsStore().setBalance(newBalance);
        }
        //情景、聊天模式变化
        if ("senseChanged".equals(msgTag)) {
            // Maps the top-level type to an Integer event: "sence" gives 10001, "chat" gives
            // 10002, and any other value gives 0. The int is autoboxed when posted, so subscribers
            // receive it as an Integer.
            SenceBean senceBean = GsonUtils.getResponse(message, SenceBean.class);
            AppCacheUtils.saveSequenceId(senceBean.getSequence_id());
            int msgCode = 0;
            if ("sence".equals(type)) {
                msgCode = 10001;
            } else if ("chat".equals(type)) {
                msgCode = 10002;
            }
            RxBus.getInstance().post(msgCode);
        }
        if ("listen_result".equals(msgTag)) {
            ResponseBean responseBean = GsonUtils.getResponse(message, ResponseBean.class);
            RxBus.getInstance().post(responseBean);
        }
        //换绑手机号、被踢下线
        if ("change_phone_result".equals(msgTag) || "change_phone_ack".equals(msgTag) || "change_phone".equals(msgTag)
                || "kickout".equals(msgTag)) {
            ResponseBean responseBean = GsonUtils.getResponse(message, ResponseBean.class);
            if ("change_phone_ack".equals(msgTag)) {
                AppCacheUtils.saveSequenceId(responseBean.getSequence_id());
            }
            RxBus.getInstance().post(responseBean);
        }
        // Both ad tags post an AdsBean, but only when Gson produced one.
        if ("bouns_ad".equals(msgTag) || "notice_ad".equals(msgTag)) {
            AdsBean ads = GsonUtils.getResponse(message, AdsBean.class);
            if (ads != null) {
                RxBus.getInstance().post(ads);
            }
        }
        if ("login".equals(msgTag)) {
            LoginBean m = GsonUtils.getResponse(message, LoginBean.class);
            if (m != null) {
                RxBus.getInstance().post(m);
            }
        }
        //普通、私密消息
        if ("normal_msg".equals(msgTag) || "private_msg".equals(msgTag)) {
            MessageBean normal_msg = GsonUtils.getResponse(message, MessageBean.class);
            if (normal_msg != null) {
                if ("call".equals(normal_msg.getMsgType())) {
                    if ("VIDEO".equals(callType)) {
                        normal_msg.setMsgType("video_chat");
                    }
                    if ("AUDIO".equals(callType)) {
                        normal_msg.setMsgType("audio_chat");
                    }
                }
                setMsgData(normal_msg, isOfflineMsg);
            }
        }
        //正常消息，群聊消息的应答
        if ("ack".equals(msgTag) || "group_msg_ack".equals(msgTag)) {
            // Marks the sent message as send state 5 by msgid only when the status is "ok". The
            // ack is posted whatever its status, so senders can react to failures.
            AckBean ackBean = GsonUtils.getResponse(message, AckBean.class);
            AppCacheUtils.saveSequenceId(ackBean.getSequence_id());
            if ("ok".equals(ackBean.getStatus())) {
                LockMsgApp.getAppComponent().getChatDao().updateSendState(ackBean.getMsgid(), 5);
            }
            RxBus.getInstance().post(ackBean);

        }
        //群消息
        if ("group_msg".equals(msgTag)) {
            GroupMsgBean m = GsonUtils.getResponse(message, GroupMsgBean.class);
            String userid = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
            if (m != null && !userid.equals(m.getUserid())) {
                String content = m.getContent();
                MessageBean messageBean = new MessageBean();
                messageBean.setMsgid(m.getMsgid());
                messageBean.setUserid(m.getTargetid());
                messageBean.setTargetid(userid);
                messageBean.setTime(m.getTime());
                messageBean.setMsgType(m.getMsgtype());
                messageBean.setMsgTag(m.getMsgtag());
                String nick = m.getNick();
                String groupname = m.getGroupname();
                messageBean.setNick(nick);
                messageBean.setGroupname(groupname);
                messageBean.setHeader(m.getGroupimg());
                // The sender's small avatar URL is derived from the sender's server address and id
                // with the "_s.jpg" suffix.
                messageBean.setImageUrl(AppCacheUtils.getFriendHeadUrl(m.getFromip(), m.getUserid(), "_s.jpg"));
                messageBean.setToip(m.getFromip());
                //设置消息强加密、强提醒
                String strongencrypt = m.getStrongencrypt();
                // An empty strongencrypt gives 0. Any other value must be a decimal integer, or
                // Integer.valueOf throws.
                messageBean.setStrongencrypt(TextUtils.isEmpty(strongencrypt) ? 0 : Integer.valueOf(strongencrypt));
                messageBean.setRemindtargetids(m.getRemindtargetids());
                messageBean.setSequence_id(m.getSequence_id());
                messageBean.setFriendid(m.getUserid());
                // Only online group content is decrypted, with the fixed key string. If decryption
                // throws, content keeps its received value. setMsgData skips decryption for
                // group_msg, so this is the only decryption group content gets.
                if (!isOfflineMsg) {
                    try {
                        //只有在线消息才解密
                        content = DESUtil.decrypt(content, "GROUP_MSG_DES_KEY");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                messageBean.setContent(content);
                setMsgData(messageBean, isOfflineMsg);
            }
        }
        //服务器回复添加好友的请求
        if ("friend_add_result".equals(msgTag)) {
            // Forwards the server's answer to a friend request that this user sent, when parsing
            // succeeded.
            ResponseBean responseBean = GsonUtils.getResponse(message, ResponseBean.class);
            if (responseBean != null) {
                RxBus.getInstance().post(responseBean);
            }
        }
        if ("friend_add_req_res_ack".equals(msgTag)) {
            FriendResponse friendResponse = GsonUtils.getResponse(message, FriendResponse.class);
            // The bean's own msgtag is checked again before posting, so the event fires only when
            // Gson read the tag as well.
            if ("friend_add_req_res_ack".equals(friendResponse.getMsgtag())) {
                RxBus.getInstance().post(friendResponse);
            }
        }
        //添加好友请求列表的结果
        if ("friend_req_list".equals(msgTag)) {
            FriendListReqBean friendResponse = GsonUtils.getResponse(message, FriendListReqBean.class);
            if (friendResponse != null) {
                RxBus.getInstance().post(friendResponse);
            }
        }
        //修改个人信息的结果
        if ("update_user".equals(msgTag)) {
            UpdateInfoBean updateInfoBean = GsonUtils.getResponse(message, UpdateInfoBean.class);
            // The profile update result is posted only when the parsed bean's msgtag matches. No
            // sequence id is saved here.
            if ("update_user".equals(updateInfoBean.getMsgtag())) {
                RxBus.getInstance().post(updateInfoBean);
            }
        }
        //修改群信息的结果
        if ("group_update_result".equals(msgTag)) {
            UpdateInfoBean updateInfoBean = GsonUtils.getResponse(message, UpdateInfoBean.class);
            // A successful rename records the sequence id and inserts a gray system notice. For
            // nick "A" and group name "B", the notice reads “A”修改群名为“B”. The bean is posted after
            // the notice is inserted.
            if (updateInfoBean != null && "group_update_result".equals(updateInfoBean.getMsgtag())) {
                AppCacheUtils.saveSequenceId(updateInfoBean.getSequence_id());
                String groupname = updateInfoBean.getGroupname();
                AppCacheUtils.insertMsg(updateInfoBean.getMsgid(), groupname,
                        "“" + updateInfoBean.getNick() + "”修改群名为“" + groupname + "”", updateInfoBean.getGroupid(),
                        updateInfoBean.getGroupimg(), 2, updateInfoBean.getFromip(), 6, "grayPiece",
                        updateInfoBean.getOwner(), updateInfoBean.getMsgtag());
                RxBus.getInstance().post(updateInfoBean);
            }
        }
        //添加好友请求
        if ("friend_add_request".equals(msgTag)) {
            // Switches the stored tab index to 1, resets the binlog marker and posts "tab_mail"
            // before the payload is parsed. After that it records the request's sequence id.
            LockMsgApp.getAppComponent().getPrefsStore().setTabIndex(1);
            AppCache.getInstance().setTempBinlog(0);
            RxBus.getInstance().post("tab_mail");
            ResponseBean bean = GsonUtils.getResponse(message, ResponseBean.class);
            if ("friend_add_request".equals(msgTag)) {
                AppCacheUtils.saveSequenceId(bean.getSequence_id());
            }
        }
        //添加结果
        if ("friend_add_req_res".equals(msgTag)) {
            FriendResponse friendResponse = GsonUtils.getResponse(message, FriendResponse.class);
            // When another user accepts this user's request with errcode "0", a local text message
            // with a fixed greeting is created and stored as already sent (send state 5). It goes
            // straight to save2Db, so it skips setMsgData's decryption and self-message check. Its
            // key is userid followed by friendid.
            if (friendResponse != null && friendResponse.getErrcode()
                    .equals("0") && friendResponse.getMsgtag().equals("friend_add_req_res")) {
                AppCacheUtils.saveSequenceId(friendResponse.getSequence_id());
                AppCache.getInstance().setTempBinlog(0);
                MessageBean messageBean = new MessageBean();
                messageBean.setContent("我通过了你的朋友验证请求，现在我们可以聊天了");
                messageBean.setMsgid(Utils.getMsgID());
                messageBean.setSendState(5);
                messageBean.setType(1);
                messageBean.setMsgTag("normal_msg");
                messageBean.setMsgType("text");
                messageBean.setUserid(friendResponse.getUserid());
                messageBean.setTargetid(friendResponse.getFriendid());
                messageBean.setToip(friendResponse.getFromip());
                messageBean.setNick(friendResponse.getNick());
                messageBean.setUniqueId(friendResponse.getUserid() + friendResponse.getFriendid());
                messageBean.setTime(DateTimeUtil.getCurTimeMillis());
                save2Db(messageBean, messageBean.getContent(), false);
            }
        }
        //删除好友结果
        if ("friend_del_result".equals(msgTag)) {
            FriendResponse friendResponse = GsonUtils.getResponse(message, FriendResponse.class);
            // Removes the conversation keyed by the removed friend's id followed by the current
            // user id. That is the same order setMsgData uses for incoming messages from that
            // friend. The row, its messages and the cached count are cleared, then the result and
            // an empty MessageBean are posted so lists reload.
            if ("friend_del_result".equals(friendResponse.getMsgtag())) {
                AppCache.getInstance().setTempBinlog(0);
                String uniqueid = friendResponse.getUserid() + LockMsgApp.getAppComponent().getPrefsStore().getUserId();
                LockMsgApp.getAppComponent().getChatDao().deleteChatListItem(uniqueid);
                LockMsgApp.getAppComponent().getChatDao().deleteMessagesByUniqueId(uniqueid);
                AppCache.getInstance().setCount(uniqueid, 0);
                RxBus.getInstance().post(friendResponse);
                RxBus.getInstance().post(new MessageBean());
            }
        }
        //收到新token，提交给服务器
        if ("newtoken".equals(msgTag)) {
            TokenBean tokenBean = GsonUtils.getResponse(message, TokenBean.class);
            // Sends the new token back inside a GetNoticeServerReq over NettyClient. Serialization
            // or send errors are only printed.
            if ("newtoken".equals(tokenBean.getMsgtag())) {
                try {
                    String json2 = JSONUtil.toJsonString(new GetNoticeServerReq(tokenBean.getToken()));
                    NettyClient.getInstance().sendMessage(json2, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //提交token成功
        if ("tokenack".equals(msgTag)) {
            TokenBean tokenBean = GsonUtils.getResponse(message, TokenBean.class);
            // When the server confirms with errcode "0", the token held in AppCache's temporary
            // slot becomes the stored token. The slot is cleared only after it has been read, and
            // the time of the update is saved.
            if ("tokenack".equals(tokenBean.getMsgtag()) && tokenBean.getErrcode().equals("0")) {
                LockMsgApp.getAppComponent().getPrefsStore().setToken(AppCache.getInstance().getTempToken());
                LogUtils.d("", "newtoken saved");
                AppCache.getInstance().setTempToken("");
                LockMsgApp.getAppComponent().getPrefsStore().setUpdateTokenTime(System.currentTimeMillis());
            }
        }
        //撤回结果
        if ("retrive".equals(msgTag)) {
            RetriveBean retriveBean = GsonUtils.getResponse(message, RetriveBean.class);
            // Posts the retraction first, then sets the old message's type to 8. The preview of
            // the conversation keyed by from followed by to is then replaced with “nick”撤回了一条消息.
            if ("retrive".equals(retriveBean.getMsgtag())) {
                AppCacheUtils.saveSequenceId(retriveBean.getSequence_id());
                RxBus.getInstance().post(retriveBean);
                RealmChatDao chatDao = LockMsgApp.getAppComponent().getChatDao();
                chatDao.updateMessageType(retriveBean.getOldmsgid(), 8);
                chatDao.updateChatContent(retriveBean.getFrom() + retriveBean.getTo(),
                        "“" + retriveBean.getNick() + "”" + "撤回了一条消息");
            }
        }

        //撤回请求
        if ("recall".equals(msgTag)) {
            // Wipes the whole conversation keyed by from followed by to: its preview text, its
            // messages, its stored unread count and the AppCache count. It then posts the bean and
            // "tab_msg" and sends a recall acknowledgement back to the sender's address.
            RecallBean recallBean = GsonUtils.getResponse(message, RecallBean.class);
            if ("recall".equals(recallBean.getMsgtag())) {
                AppCacheUtils.saveSequenceId(recallBean.getSequence_id());
                // 清空会话内容和未读数
                String uniqueid = recallBean.getFrom() + recallBean.getTo();

                LockMsgApp.getAppComponent().getChatDao().updateChatContent(uniqueid, "");
                LockMsgApp.getAppComponent().getChatDao().deleteMessagesByUniqueId(uniqueid);
                LockMsgApp.getAppComponent().getChatDao().updateChatCount(uniqueid, 0);

                AppCache.getInstance().setCount(uniqueid, 0);

                RxBus.getInstance().post(recallBean);
                RxBus.getInstance().post("tab_msg");
                sendRecallAck(recallBean.getFrom(), recallBean.getFromip());
            }
        }

        //撤回结果应答
        if ("recall_result".equals(msgTag)) {
            // The outcome of this user's own recall request is posted only when the parsed tag
            // matches, after its sequence id is saved.
            RecallBean recallBean = GsonUtils.getResponse(message, RecallBean.class);
            if ("recall_result".equals(recallBean.getMsgtag())) {
                AppCacheUtils.saveSequenceId(recallBean.getSequence_id());
                RxBus.getInstance().post(recallBean);
            }
        }

        if ("callack".equals(msgTag)) {
            AckBean ackBean = GsonUtils.getResponse(message, AckBean.class);
            if ("callack".equals(ackBean.getMsgtag())) {
                RxBus.getInstance().post(ackBean);
            }
        }

        //音视频电话
        if ("videocall".equals(msgTag) || "audiocall".equals(msgTag)) {
            CallBean callBean = GsonUtils.getResponse(message, CallBean.class);
            // Incoming call invitations are not turned into beans for subscribers. The raw JSON
            // text is kept in the prefs call cache for later reading.
            if ("videocall".equals(callBean.getMsgtag()) || "audiocall".equals(callBean.getMsgtag())) {
                LockMsgApp.getAppComponent().getPrefsStore().setCallCache(message);
            }
        }

        //图文消息
        if ("pubsub".equals(msgTag)) {
            // A bulletin whose parsed tag matches is turned into a conversation row and a stored
            // message by convert2Msg.
            PubMsgBean pubMsgBean = GsonUtils.getResponse(message, PubMsgBean.class);
            if ("pubsub".equals(pubMsgBean.getMsgtag())) {
                convert2Msg(pubMsgBean);
            }
        }
        //群聊消息的处理
        //群的创建、删除群成员、添加群成员,请求加入群的结果
        if ("group_create_result".equals(msgTag) || "group_kick_batch_result".equals(msgTag)
                || "group_apply_batch_result".equals(msgTag)) {
            // Create and kick results are accepted whatever their error code, while a join result
            // needs errcode "0". Each accepted result records its sequence id before the notice
            // text is built.
            GroupBean group = GsonUtils.getResponse(message, GroupBean.class);
            if ("group_create_result".equals(group.getMsgtag()) || "group_kick_batch_result".equals(group.getMsgtag())
                    || ("group_apply_batch_result".equals(group.getMsgtag()) && "0".equals(group.getErrcode()))) {
                AppCacheUtils.saveSequenceId(group.getSequence_id());
                String userid = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
                List<String> nicks = group.getNick();
                List<String> kickids = new ArrayList<String>();
                String joinGroup = "";
                String kickedNames = "";
                String content = "";
                boolean isExit = false;
                // Each nick is appended after a comma, so ["A","B"] gives ",A,B" and a join result
                // reads "添加了群成员,A,B".
                if (!Utils.listIsEmpty(nicks)) {
                    for (int i = 0; i < nicks.size(); i++) {
                        joinGroup = joinGroup + "," + nicks.get(i);
                    }
                }
                List<String> kickinfo = group.getKickinfo();
                if (!Utils.listIsEmpty(kickinfo)) {
                    //格式: userid:昵称
                    for (int i = 0; i < kickinfo.size(); i++) {
                        // Each kickinfo entry must contain ':'. An entry like "u7:Bob" gives the
                        // id u7 and the name Bob, and the ",Bob" part goes into the notice.
                        String[] nickArray = kickinfo.get(i).split(":");
                        kickedNames = kickedNames + "," + nickArray[1];
                        kickids.add(nickArray[0]);
                    }
                }
                if ("group_kick_batch_result".equals(group.getMsgtag())) {
                    content = "删除了群成员" + kickedNames;
                    // If the current user is among those kicked, the group conversation (group id
                    // followed by user id) and its count are removed. isExit then stops a notice
                    // from being written into the removed conversation.
                    if (kickids.contains(userid)) {
                        String uniqueId = group.getGroupid() + userid;
                        LockMsgApp.getAppComponent().getChatDao().deleteChatListItem(uniqueId);
                        AppCache.getInstance().setCount(uniqueId, 0);
                        isExit = true;
                        RxBus.getInstance().post(new MessageBean());
                    }
                } else if ("group_apply_batch_result".equals(group.getMsgtag())) {
                    content = "添加了群成员" + joinGroup;
                } else {
                    // For a create result, the text depends on whether the owner is the current
                    // user: the owner gets "你创建了群聊" and everyone else gets "你加入了群聊".
                    if (userid.equals(group.getOwner())) {
                        content = "你创建了群聊";
                    } else {
                        content = "你加入了群聊";
                    }
                }
                // The group bean is posted before the system notice is inserted, even when the
                // current user was kicked.
                RxBus.getInstance().post(group);

                if (!isExit) {
                    //添加一条系统消息存至消息列表
                    String groupimg = "";
                    // A create result carries its image in headimg, while kick and join results
                    // use newheadimg.
                    if ("group_create_result".equals(group.getMsgtag())) {
                        groupimg = group.getHeadimg();
                    } else {
                        groupimg = group.getNewheadimg();
                    }
                    AppCacheUtils.insertMsg(group.getMsgid(), group.getGroupname(), content, group.getGroupid(), groupimg, 2, group.getGroupip(), 6, "grayPiece",
                            group.getOwner(), group.getMsgtag());
                }
            }
        }
        //群列表的结果
        if ("group_list_result".equals(msgTag)) {
            GroupListBean groupList = GsonUtils.getResponse(message, GroupListBean.class);
            // The group list is forwarded only when the parsed tag matches.
            if ("group_list_result".equals(groupList.getMsgtag())) {
                RxBus.getInstance().post(groupList);
            }
        }
        //获取群信息的结果
        if ("group_info_result".equals(msgTag)) {
            GroupBean groupList = GsonUtils.getResponse(message, GroupBean.class);
            // Group details are parsed as a GroupBean and posted under the same tag check.
            if ("group_info_result".equals(groupList.getMsgtag())) {
                RxBus.getInstance().post(groupList);
            }
        }
        //解散群、退出群
        if ("group_exit_result".equals(msgTag) || "group_dismiss_result".equals(msgTag)) {
            ExitBean group = GsonUtils.getResponse(message, ExitBean.class);
            // The sequence id is saved before either tag is checked. The rest depends on the
            // parsed tag rather than the first parse.
            SharedPrefsStore sharedPrefsStore = LockMsgApp.getAppComponent().getPrefsStore();
            AppCacheUtils.saveSequenceId(group.getSequence_id());
            if ("group_exit_result".equals(group.getMsgtag())) {
                // When AppCacheUtils.isOwner is true for the exiting user, the local conversation
                // is removed and the bean posted. Otherwise a gray “nick”退出了群聊 notice is added to
                // the group.
                if (AppCacheUtils.isOwner(group.getExituser())) {
                    String uniqueId = group.getGroupid() + sharedPrefsStore.getUserId();
                    LockMsgApp.getAppComponent().getChatDao().deleteChatListItem(uniqueId);
                    AppCache.getInstance().setCount(uniqueId, 0);
                    RxBus.getInstance().post(group);
                } else {
                    String content = "“" + group.getNick() + "”退出了群聊";
                    AppCacheUtils.insertMsg(group.getMsgid(), group.getGroupname(), content, group.getGroupid(), group.getGroupimg(), 2, group.getGroupip(), 6, "grayPiece",
                            group.getOwner(), group.getMsgtag());
                }
            }
            if ("group_dismiss_result".equals(group.getMsgtag())) {
                // A dismissal always removes the group conversation and its count. The extra empty
                // MessageBean is posted only when isOwner is false for the group owner.
                String uniqueId = group.getGroupid() + sharedPrefsStore.getUserId();
                LockMsgApp.getAppComponent().getChatDao().deleteChatListItem(uniqueId);
                AppCache.getInstance().setCount(uniqueId, 0);
                RxBus.getInstance().post(group);
                if (!AppCacheUtils.isOwner(group.getOwner()))
                    RxBus.getInstance().post(new MessageBean());
            }
        }
        //获取群成员列表的结果
        if ("group_member_result".equals(msgTag)) {
            MemberListBean groupList = GsonUtils.getResponse(message, MemberListBean.class);
            // The member list is posted only when the parsed tag matches.
            if ("group_member_result".equals(groupList.getMsgtag())) {
                RxBus.getInstance().post(groupList);
            }
        }
        //#************************VoIP相关****************************
        //sip_calling 视讯拨打电话给SIP服务器
        //sip_calling_res
        //sip_cancel 视讯主动取消电话给SIP服务器
        //sip_cancel_res
        //sip_connected 主动连接电话给SIP服务器
        //sip_connected_res
        //sip_disconnected 主动断开电话给SIP服务器
        //sip_disconnected_res
        //sip_rejected 主动拒绝电话给SIP服务器
        //sip_rejected_res
        //sip_calling_auto 被叫时候，SIP服务器给视讯发拨打命令
        //sip_ringing 被叫，振铃时候，SIP服务器通知给视讯
        //sip_user_busy  用户正忙
        //sip_no_response 无应答
        if ("sip_calling".equals(msgTag) || "sip_calling_res".equals(msgTag)
                || "sip_cancel".equals(msgTag) || "sip_cancel_res".equals(msgTag)
                || "sip_connected".equals(msgTag) || "sip_connected_res".equals(msgTag)
                || "sip_disconnected".equals(msgTag) || "sip_disconnected_res".equals(msgTag)
                || "sip_rejected".equals(msgTag) || "sip_rejected_res".equals(msgTag)
                || "sip_calling_auto".equals(msgTag) || "sip_no_response".equals(msgTag)) {
            // These call signalling tags share SipRes. sip_ringing, sip_register_res and
            // sip_user_busy are parsed into their own response types in separate blocks.
            SipRes sipRes = GsonUtils.getResponse(message, SipRes.class);
            RxBus.getInstance().post(sipRes);
        }
        if ("sip_user_busy".equals(msgTag)) {
            LogUtils.d("", "用户正忙");
            SipBusyRes sipRes = GsonUtils.getResponse(message, SipBusyRes.class);
            RxBus.getInstance().post(sipRes);
        }
        //未接来电
        if ("missed_call".equals(msgTag)) {
            // The missed-call counter in AppCache is raised before the payload is parsed.
            int i = AppCache.getInstance().getMissCallNum() + 1;
            AppCache.getInstance().setMissCallNum(i);
            MissCallBean missCallBean = GsonUtils.getResponse(message, MissCallBean.class);
            AppCacheUtils.saveSequenceId(missCallBean.getSequence_id());
            RealmChatDao dao = LockMsgApp.getAppComponent().getChatDao();
            String caller_number_iso = missCallBean.getCaller_number_iso();
            String countryCodeByIso = LocalDbUtils.getCountryCodeByIso(caller_number_iso);
            String caller_number = missCallBean.getCaller_number();
            // The caller's display name is looked up by number in the chat store. The dialing code
            // comes from the caller's ISO country through LocalDbUtils.
            String name = dao.getUserPhoneName(caller_number);
            // The call is stored as an "unanswered" phone record with a fresh id, the converted
            // calling time and the room id. It is tagged with the current user id.
            PhoneRecordBean phoneRecordBean = new PhoneRecordBean(Utils.getId(), caller_number, "unanswered",
                    caller_number_iso, countryCodeByIso, missCallBean.getRoomid(),
                    DateTimeUtil.getLongTime(missCallBean.getCalling_time()),
                    missCallBean.getUser_id(),
                    name);
            phoneRecordBean.setUserid(LockMsgApp.getAppComponent().getPrefsStore().getUserId());
            dao.savePhoneRecord(phoneRecordBean);
        }

        //续费通知
        if ("small_num_alert".equals(msgTag)) {
            // Renewal alerts are posted as RenewBean with no sequence id or storage.
            RenewBean ttl = GsonUtils.getResponse(message, RenewBean.class);
            RxBus.getInstance().post(ttl);
        }
    }

    /**
     * 把消息保存入库
     */
    private static void save2Db(final MessageBean messageBean, String tempContent, boolean isOfflineMsg) {
        // Stores one incoming message and rebuilds its conversation row. It gives up early for
        // short group keys or an already stored msgid. It then normalises the time, saves the
        // message, builds the row, raises the unread count and posts the message.
        String uniqueid = messageBean.getUniqueId();
        String msgTag = messageBean.getMsgTag();

        //如果msgTag等于group_msg，并且uniqueid的长度小于13，则不做处理
        if ("group_msg".equals(msgTag) && uniqueid.length() < 13) {
            return;
        }
        RealmChatDao chatDao = LockMsgApp.getAppComponent().getChatDao();
        String time = messageBean.getTime();
        // A 10-character seconds timestamp gets three zeros appended: "1234567890" becomes
        // "1234567890000". Any other length is kept as is, and the value must parse with
        // Long.valueOf further down.
        if (time.length() == 10) {//为了保证都是13位时间戳
            time = time + "000";
        }
        messageBean.setTime(time);
        //消息过滤,如果已经存在此条消息，则不存入数据库
        MessageBean existingMessage = chatDao.findMessage(messageBean.getMsgid());
        // Duplicate detection by msgid happens before any write, so a redelivered message neither
        // adds a second copy nor raises the unread count.
        if (existingMessage != null) {
            LogUtils.d("", "--------消息过滤-----------\n已经存在相同的消息id");
            return;
        }
        //存消息入库
        chatDao.saveMessage(messageBean);

        //更新最近聊天列表
        final ChatListBean chatListBean = new ChatListBean();
        chatListBean.setTime(Long.valueOf(time));
        // The row's target is the message's userid (the other side) and the row's owner is the
        // message's targetid, matching the key order set in setMsgData.
        chatListBean.setTargetid(messageBean.getUserid());
        chatListBean.setUniqueid(messageBean.getUniqueId());
        chatListBean.setUserid(messageBean.getTargetid());
        chatListBean.setToip(messageBean.getToip());
        chatListBean.setHead(messageBean.getHeader());
        //判断群提醒
        chatListBean.setRemind(chatDao.isRemind(uniqueid));

        String remindtargetids = "";
        String listNick = "";
        String listContent = "";
        String nick = messageBean.getNick();
        String groupname = messageBean.getGroupname();
        int chatType = 0;//群聊、单聊
        // Group rows use chat type 2, show the group name and prefix the preview with the sender's
        // nick, so nick "A" with "[图片]" shows "A:[图片]". Single chats use type 0 with the sender's
        // nick and the bare preview.
        if ("group_msg".equals(msgTag)) {
            chatType = 2;
            listNick = groupname;
            listContent = nick + ":" + tempContent;
            remindtargetids = messageBean.getRemindtargetids();
            if (!TextUtils.isEmpty(remindtargetids)) {
                String mid = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
                // Wrapping both sides in commas matches whole ids only. In "u1,u12", id "u1"
                // matches through ",u1,", while "u2" does not match even though "u12" contains it.
                if (("," + remindtargetids + ",").contains("," + mid + ",")) {
                    //有消息提醒
                    chatListBean.setRemind(true);
                }
            }
        } else {
            listNick = nick;
            listContent = tempContent;
        }
        chatListBean.setContent(listContent);
        chatListBean.setChatType(chatType);
        chatListBean.setNick(listNick);

        try {
            // Sleeps 200 ms on whichever thread called. If the sleep is interrupted, the catch
            // skips the count, the row save and the post, while the message itself is already
            // stored.
            Thread.sleep(200);
            int count = AppCache.getInstance().getCount(messageBean.getUniqueId()) + 1;
            AppCache.getInstance().setCount(messageBean.getUniqueId(), count);
            chatListBean.setCount(count);
            chatDao.saveChatList(chatListBean);
            RxBus.getInstance().post(messageBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a GetRecallAckReq for the recalling user and address through NettyClient. Any failure
     * is discarded without logging.
     */
    private static void sendRecallAck(String from, String fromip) {
        try {
            String json = JSONUtil.toJsonString(new GetRecallAckReq(from, fromip));
            NettyClient.getInstance().sendMessage(json, null);
        } catch (Exception e) {
        }
    }

    /**
     * 把消息设置基本数据
     */
    private static void setMsgData(MessageBean messageBean, boolean isOfflineMsg) {
        // The sequence id is recorded first, so it is kept even when the message is then ignored
        // as self-sent or has an unknown type.
        AppCacheUtils.saveSequenceId(messageBean.getSequence_id());
        messageBean.setType(1);
        messageBean.setOffline(isOfflineMsg);
        String userid = messageBean.getUserid();
        String targetid = messageBean.getTargetid();
        // The conversation key is the sender id followed by the target id, so "u5" and "u1" give
        // "u5u1". Equal ids return before the key is set and nothing is stored.
        String uniqueid = userid + targetid;
        if (userid.equals(targetid)) {
            LogUtils.d("", "本人发的消息不做处理");
            return;//本人发的消息不做处理
        }
        messageBean.setUniqueId(uniqueid);
        String msgType = messageBean.getMsgType();
        String msgTag = messageBean.getMsgTag();
        String content = messageBean.getContent();
        //normal_msg、private_msg消息需要解密
        if (!("group_msg").equals(msgTag)) {
            //在线则解密
            if (!isOfflineMsg) {
                try {
                    String token = LockMsgApp.getAppComponent().getPrefsStore().getToken();
                    content = DESUtil.decrypt(content, token);
                    messageBean.setContent(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The preview text depends on msgType. For pic, location, personCard, text/face and, in
        // dowloadFile, voice clips, a private_msg preview becomes "[阅后即焚]". A msgType matching
        // none of the branches stores nothing.
        if ("pic".equals(msgType)) {
            //图片消息
            String tempContent = "[图片]";
            if (msgTag.equals("private_msg")) {
                tempContent = "[阅后即焚]";
            }
            save2Db(messageBean, tempContent, isOfflineMsg);
        } else if ("location".equals(msgType)) {
            //位置消息
            String tempContent = "[位置]";
            if (msgTag.equals("private_msg")) {
                tempContent = "[阅后即焚]";
            }
            save2Db(messageBean, tempContent, isOfflineMsg);
        } else if ("personCard".equals(msgType)) {
            String tempContent = "[个人名片]";
            if (msgTag.equals("private_msg")) {
                tempContent = "[阅后即焚]";
            }
            save2Db(messageBean, tempContent, isOfflineMsg);
        } else if ("amr".equals(msgType)) {
            //录音消息、阅后即焚
            if (!TextUtils.isEmpty(content)) {
                ContentBean contentBean = GsonUtils.getResponse(content, ContentBean.class);
                messageBean.setVoiceTime("" + contentBean.getDuration());
                dowloadFile(contentBean.getUrl(), messageBean, isOfflineMsg);
            }

        } else if (msgType.equals("text") || msgType.equals("face")) {
            //文字消息、表情消息、阅后即焚
            String tempContent = messageBean.getContent();
            if (msgTag.equals("private_msg")) {
                tempContent = "[阅后即焚]";
            }
            save2Db(messageBean, tempContent, isOfflineMsg);
        } else if ("redpacket".equals(msgType)) {
            //红包消息
            String tempContent = "[红包]";
            save2Db(messageBean, tempContent, isOfflineMsg);
        } else if ("chatFile".equals(msgType)) {
            //文件
            String tempContent = "[文件]";
            save2Db(messageBean, tempContent, isOfflineMsg);
        } else if ("video_chat".equals(msgType) || "audio_chat".equals(msgType)) {
            //电话聊天
            String tempContent = content;
            save2Db(messageBean, tempContent, isOfflineMsg);
        } else if ("share".equals(msgType)) {
            //分享
            String tempContent = "[分享]";
            save2Db(messageBean, tempContent, isOfflineMsg);
        } else if ("video".equals(msgType)) {
            //视频
            String tempContent = "[视频]";
            save2Db(messageBean, tempContent, isOfflineMsg);
        } else if ("quote".equals(msgType)) {
            //引用
            String tempContent = "[引用]";
            save2Db(messageBean, tempContent, isOfflineMsg);
        }
    }
}
