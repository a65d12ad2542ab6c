/*
 * Stores and queries chat messages, conversation list entries, contacts, groups, nicknames, SMS
 * and call records in one local Realm database opened at construction. Most writes look up their
 * row first, then make the change inside a begin/commit pair on the shared realm field. Several
 * queries filter by the current user id taken from the app component's data manager. getChatList
 * combines the stored list entries with the pin order kept in AppCache, which setTop maintains, so
 * pinned chats come first and the rest follow newest first.
 */
package com.qz.lockmsg.db;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.GroupBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.NoteNickBean;
import com.qz.lockmsg.model.bean.PhoneRecordBean;
import com.qz.lockmsg.model.bean.SmsBean;
import com.qz.lockmsg.model.bean.SmsChatBean;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.model.bean.UserPhoneBean;
import com.qz.lockmsg.util.Utils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Realm存储
 */

public class RealmChatDao implements ChatDao {

    /**
     * Shared by every method; a Realm instance may only be used on the thread that opened it, so
     * this object is bound to the thread that constructed it.
     */
    private Realm realm;

    public RealmChatDao() {
        // Opens the database file named lockMsg.realm; deleteRealmIfMigrationNeeded means a schema
        // change wipes the stored data instead of migrating it.
        realm = Realm.getInstance(new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("lockMsg.realm")
                .build());
    }

    /**
     * copyToRealmOrUpdate inserts the message or overwrites the stored row with the same primary
     * key, so saving a message again replaces it rather than duplicating it.
     */
    public void saveMessage(MessageBean message) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(message);
        realm.commitTransaction();
    }

    /**
     * Queries first, then changes the row inside the transaction, because a managed object may
     * only be modified during a write transaction. When no message matches msgid the transaction
     * commits empty, keeping begin and commit paired; the other update methods follow the same
     * pattern.
     */
    public void updateSendState(String msgId, int sendState) {
        MessageBean message = realm.where(MessageBean.class).equalTo("msgid", msgId).findFirst();
        realm.beginTransaction();
        if (message != null) {
            message.setSendState(sendState);
        }
        realm.commitTransaction();
    }

    public void markMessageRead(String msgId) {
        MessageBean message = realm.where(MessageBean.class).equalTo("msgid", msgId).findFirst();
        realm.beginTransaction();
        if (message != null) {
            message.setIsRead(true);
        }
        realm.commitTransaction();
    }

    /**
     * Changes the content field of the conversation's list entry only, not any stored message.
     */
    public void updateChatContent(String uniqueId, String content) {
        ChatListBean chatListBean = realm.where(ChatListBean.class).equalTo("uniqueid", uniqueId).findFirst();
        realm.beginTransaction();
        if (chatListBean != null) {
            chatListBean.setContent(content);
        }
        realm.commitTransaction();
    }

    @Override
    public void saveNoteNick(NoteNickBean noteNickBean) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(noteNickBean);
        realm.commitTransaction();
    }

    @Override
    public void saveSort(SortBean sortBean) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(sortBean);
        realm.commitTransaction();
    }

    @Override
    public void updateVoiceText(String msgId, String content) {
        MessageBean message = realm.where(MessageBean.class).equalTo("msgid", msgId).findFirst();
        realm.beginTransaction();
        if (message != null) {
            message.setVoiceText(content);
        }
        realm.commitTransaction();
    }

    @Override
    public void updateAvatarName(String uniqueId, String name) {
        SortBean sortBean = realm.where(SortBean.class).equalTo("uniqueid", uniqueId).findFirst();
        realm.beginTransaction();
        if (sortBean != null) {
            sortBean.setAvatarName(name);
        }
        realm.commitTransaction();
    }

    @Override
    public void deleteFriend(String uniqueId, String userId) {
        // Both uniqueid and userid must match, so an entry with the same uniqueid but another
        // userid is left in place.
        SortBean sortBean = realm.where(SortBean.class).equalTo("uniqueid", uniqueId).equalTo("userid", userId).findFirst();
        realm.beginTransaction();
        if (sortBean != null) {
            sortBean.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    /**
     * Removes every message of the conversation in one transaction; with no matches nothing is
     * deleted.
     */
    public void deleteMessagesByUniqueId(String isid) {
        RealmResults<MessageBean> realmResults = realm.where(MessageBean.class).equalTo("uniqueid", isid).findAll();
        realm.beginTransaction();
        if (realmResults != null) {
            realmResults.deleteAllFromRealm();
        }
        realm.commitTransaction();
    }

    public void deleteChatListItem(String uniqueId) {
        ChatListBean chatListBean = realm.where(ChatListBean.class).equalTo("uniqueid", uniqueId).findFirst();
        realm.beginTransaction();
        if (chatListBean != null) {
            chatListBean.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    /**
     * Removes the list entry like deleteChatListItem; 0 when an entry was removed, -1 when there
     * was none.
     */
    public int deleteChat(String uniqueId) {
        // The existence check must run before the delete, since afterwards the entry is gone; an
        // existing id gives 0, and a second call with the same id gives -1.
        boolean exists = realm.where(ChatListBean.class).equalTo("uniqueid", uniqueId).findFirst() != null;
        deleteChatListItem(uniqueId);
        return exists ? 0 : -1;
    }

    /**
     * Pins the chat (top other than 0) or unpins it (0) in the pin list that getChatList orders by.
     */
    public void setTop(String uniqueId, int top) {
        ChatListBean chatListBean = realm.where(ChatListBean.class).equalTo("uniqueid", uniqueId).findFirst();
        // An unknown conversation leaves the pin list unchanged.
        if (chatListBean == null) {
            return;
        }
        // The pin list holds target ids, not uniqueids, and lives in AppCache rather than Realm,
        // so no transaction is opened here.
        List<String> roofPlacementList = AppCache.getInstance().getRoofPlacementList();
        // Removing first keeps setTop from adding a second copy: with pins [A, B], pinning B with
        // top 1 yields [B, A], and top 0 yields [A].
        roofPlacementList.remove(chatListBean.getTargetid());
        if (top != 0) {
            // The newest pin goes to the front, so that chat is listed first among the cached pins
            // in getChatList.
            roofPlacementList.add(0, chatListBean.getTargetid());
        }
        AppCache.getInstance().setRoofPlacementList(roofPlacementList);
    }

    public void deleteMessage(String msgId) {
        MessageBean messageBean = realm.where(MessageBean.class).equalTo("msgid", msgId).findFirst();
        realm.beginTransaction();
        if (messageBean != null) {
            messageBean.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    /**
     * The time is stored as a string, but getMessageList parses it with Long.valueOf, so it must
     * hold a numeric value.
     */
    public void updateMessageTime(String msgId, String time) {
        MessageBean messageBean = realm.where(MessageBean.class).equalTo("msgid", msgId).findFirst();
        realm.beginTransaction();
        if (messageBean != null) {
            messageBean.setTime(time);
        }
        realm.commitTransaction();
    }

    public void deleteSmsChat(String uniqueId) {
        SmsChatBean sms = realm.where(SmsChatBean.class).equalTo("uniqueid", uniqueId).findFirst();
        realm.beginTransaction();
        if (sms != null) {
            sms.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    /**
     * Returns an empty string rather than null when no contact row has this uniqueid.
     */
    public String getSortAvatarName(String uniqueId) {
        SortBean sortBean = realm.where(SortBean.class).equalTo("uniqueid", uniqueId).findFirst();
        if (sortBean != null) {
            return sortBean.getAvatarName();
        }
        return "";
    }

    public List<MessageBean> getMessageList(String uniqueId) {
        RealmResults<MessageBean> realmResults = realm.where(MessageBean.class).equalTo("uniqueid", uniqueId).findAll();
        List<MessageBean> messageBeans = realm.copyToRealm(realmResults);

        if (!Utils.listIsEmpty(messageBeans)) {
            // Sorts ascending by the numeric value of the string time, then reverses, giving
            // newest first: times 100, 300, 200 come out 300, 200, 100. A non-numeric time throws
            // NumberFormatException.
            Collections.sort(messageBeans, (o1, o2) -> {
                return Long.compare(Long.valueOf(o1.getTime()), Long.valueOf(o2.getTime()));
            });
            Collections.reverse(messageBeans);
        }

        return messageBeans;
    }

    public List<GroupBean> getGroupList(String userId) {
        RealmResults<GroupBean> realmResults = realm.where(GroupBean.class).equalTo("userid", userId).findAll();
        return realm.copyToRealm(realmResults);
    }

    @Override
    public List<SortBean> getSortList(String owner) {
        RealmResults<SortBean> realmResults = realm.where(SortBean.class).equalTo("owner", owner).findAll();
        return realm.copyToRealm(realmResults);
    }

    public List<SmsBean> getSmsList(String uniqueid) {
        LockMsgApp.getAppComponent().getDataManager().getUserId();
        RealmResults<SmsBean> realmResults = realm.where(SmsBean.class).equalTo("uniqueid", uniqueid).findAll();
        return realm.copyToRealm(realmResults);
    }

    public List<SmsChatBean> getSmsChatList() {
        String userId = LockMsgApp.getAppComponent().getDataManager().getUserId();
        // Limits SMS conversations to the current user's id from the app data manager.
        RealmResults<SmsChatBean> realmResults = realm.where(SmsChatBean.class).equalTo("userid", userId).findAll();
        return realm.copyToRealm(realmResults);
    }

    @Override
    public void saveGroup(GroupBean groupBean) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(groupBean);
        realm.commitTransaction();
    }


    public void saveChatList(ChatListBean chatListBean) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(chatListBean);
        realm.commitTransaction();
    }

    public void updateChatListTime(String uniqueId, String time) {
        ChatListBean chatListBean = realm.where(ChatListBean.class).equalTo("uniqueid", uniqueId).findFirst();
        realm.beginTransaction();
        if (chatListBean != null) {
            // The time string must be numeric: Long.valueOf turns "1700" into 1700L and throws
            // NumberFormatException on anything else.
            chatListBean.setTime(Long.valueOf(time));
        }
        realm.commitTransaction();
    }

    @Override
    public List<ChatListBean> getChatList() {
        String userId = LockMsgApp.getAppComponent().getDataManager().getUserId();
        RealmResults<ChatListBean> realmResults = realm.where(ChatListBean.class).equalTo("userid", userId).findAll();
        // copyFromRealm yields detached copies, so the lists below can be reordered and returned
        // without touching stored rows.
        List<ChatListBean> chatListBeans = realm.copyFromRealm(realmResults);

        // Target ids in pin order, front first, as setTop maintains them.
        List<String> roofPlacementList = AppCache.getInstance().getRoofPlacementList();
        // Two fixed target ids are put ahead of the cached pins, so those chats, when present,
        // lead the list.
        roofPlacementList.add(0, "150298");
        roofPlacementList.add(1, "150249");

        List<ChatListBean> sortList = new ArrayList<>();
        // Starts as every entry and loses each pinned one in the loop below, leaving the unpinned
        // rest.
        List<ChatListBean> sortTimeList = new ArrayList<>();
        sortTimeList.addAll(chatListBeans);
        if (!Utils.listIsEmpty(roofPlacementList)) {//置顶
            // The outer loop runs over the pins, so pinned entries come out in pin order rather
            // than stored order; a pin with no matching entry adds nothing.
            for (int i = 0; i < roofPlacementList.size(); i++) {
                String roofplacementId = roofPlacementList.get(i);
                if (!Utils.listIsEmpty(chatListBeans)) {
                    for (int j = 0; j < chatListBeans.size(); j++) {
                        if (roofplacementId.equals(chatListBeans.get(j).getTargetid())) {
                            sortList.add(chatListBeans.get(j));
                            // The same object reference that was copied into sortTimeList is
                            // removed here.
                            sortTimeList.remove(chatListBeans.get(j));
                        }
                    }
                }
            }

            // Unpinned entries sort newest first and follow the pinned block. Example: entries X
            // (time 5), Y (9) and Z (7) with the cached pins [Z] come out Z, Y, X.
            Collections.sort(sortTimeList, new ChatListRoofComparator(this));

            sortList.addAll(sortTimeList);
        } else {
            // With no pins, the whole list is simply sorted newest first.
            sortList = chatListBeans;

            Collections.sort(sortList, new ChatListTimeComparator(this));
        }

        return sortList;
    }

    public void updateChatCount(String uniqueId, int count) {
        ChatListBean chatListBean = realm.where(ChatListBean.class).equalTo("uniqueid", uniqueId).findFirst();
        realm.beginTransaction();
        if (chatListBean != null) {
            chatListBean.setCount(count);
        }
        realm.commitTransaction();
    }

    public void clearRemind(String uniqueId) {
        ChatListBean chatListBean = realm.where(ChatListBean.class).equalTo("uniqueid", uniqueId).findFirst();
        realm.beginTransaction();
        if (chatListBean != null) {
            chatListBean.setRemind(false);
        }
        realm.commitTransaction();
    }

    public void updatePrivateVal(String uniqueId, String privateVal) {
        SortBean sortBean = realm.where(SortBean.class).equalTo("uniqueid", uniqueId).findFirst();
        realm.beginTransaction();
        if (sortBean != null) {
            sortBean.setPrivate_val(privateVal);
        }
        realm.commitTransaction();
    }

    public void deletePhoneRecord(String id) {
        PhoneRecordBean phoneRecordBean = realm.where(PhoneRecordBean.class).equalTo("id", id).findFirst();
        realm.beginTransaction();
        if (phoneRecordBean != null) {
            phoneRecordBean.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    public void updateMessageType(String msgId, int type) {
        MessageBean messageBean = realm.where(MessageBean.class).equalTo("msgid", msgId).findFirst();
        realm.beginTransaction();
        if (messageBean != null) {
            messageBean.setType(type);
            // Changing the type also stamps the current time in milliseconds as a string, so the
            // message moves to the newest position in getMessageList's ordering.
            messageBean.setTime(System.currentTimeMillis() + "");
        }
        realm.commitTransaction();
    }

    public void updateProgress(String msgId, int progress) {
        MessageBean messageBean = realm.where(MessageBean.class).equalTo("msgid", msgId).findFirst();
        realm.beginTransaction();
        if (messageBean != null) {
            messageBean.setProgress(progress);
        }
        realm.commitTransaction();
    }

    /**
     * Looks up the nickname the current user set for friendId; returns an empty string when none
     * is stored.
     */
    public String getNoteNick(String friendId) {
        String userId = LockMsgApp.getAppComponent().getDataManager().getUserId();
        NoteNickBean noteNickBean = realm.where(NoteNickBean.class).equalTo("userid", userId).equalTo("friendid", friendId).findFirst();
        if (noteNickBean != null) {
            return noteNickBean.getNote_nick();
        }
        return "";
    }

    public boolean isRemind(String uniqueId) {
        ChatListBean chatListBean = realm.where(ChatListBean.class).equalTo("uniqueid", uniqueId).findFirst();
        boolean isRemind = false;
        // Reads the flag inside a write transaction; a missing entry returns false.
        realm.beginTransaction();
        if (chatListBean != null) {
            isRemind = chatListBean.isRemind();
        }
        realm.commitTransaction();
        return isRemind;
    }

    public String getUserPhoneName(String number) {
        String userId = LockMsgApp.getAppComponent().getDataManager().getUserId();
        // Matches on both the phone number and the current user id; an empty string is returned
        // when no such contact exists.
        UserPhoneBean userPhoneBean = realm.where(UserPhoneBean.class).equalTo("phone", number).equalTo("userid", userId).findFirst();
        if (userPhoneBean != null) {
            return userPhoneBean.getName();
        }
        return "";
    }

    public void updateLanguage(String msgId, String language, String languageText) {
        MessageBean messageBean = realm.where(MessageBean.class).equalTo("msgid", msgId).findFirst();
        realm.beginTransaction();
        if (messageBean != null) {
            messageBean.setLanguage(language);
            messageBean.setLanguageText(languageText);
        }
        realm.commitTransaction();
    }

    public void updateMessageContent(String msgId, String content) {
        MessageBean message = realm.where(MessageBean.class).equalTo("msgid", msgId).findFirst();
        realm.beginTransaction();
        if (message != null) {
            message.setContent(content);
        }
        realm.commitTransaction();
    }

    public List<PhoneRecordBean> getPhoneRecords(String uid) {
        RealmResults<PhoneRecordBean> realmResults = realm.where(PhoneRecordBean.class).equalTo("userid", uid).findAll();
        List<PhoneRecordBean> realmRes = realm.copyToRealm(realmResults);

        // Reverses whatever order the query returns; no explicit sort key is applied.
        Collections.reverse(realmRes);

        return realmRes;
    }

    public void updateGroupDisturb(String groupId, boolean disturb) {
        GroupBean groupBean = realm.where(GroupBean.class).equalTo("groupid", groupId).findFirst();
        realm.beginTransaction();
        if (groupBean != null) {
            // Stored as 1 for true and 0 for false, the values getDisturbStatus hands back.
            groupBean.setDisturb_status(disturb ? 1 : 0);
        }
        realm.commitTransaction();
    }

    public void updateSortDisturb(String uniqueId, boolean disturb) {
        SortBean sortBean = realm.where(SortBean.class).equalTo("uniqueid", uniqueId).findFirst();
        realm.beginTransaction();
        if (sortBean != null) {
            sortBean.setDisturb_status(disturb ? 1 : 0);
        }
        realm.commitTransaction();
    }

    /**
     * type picks the table: normal_msg reads the contact row by uniqueid, and group_msg reads the
     * group row whose groupid equals uniqueid for the current user. Any other type, or a missing
     * row, gives 0; for example getDisturbStatus(id, "other") is 0.
     */
    public int getDisturbStatus(String uniqueid, String type) {
        if ("normal_msg".equals(type)) {
            SortBean sortBean = realm.where(SortBean.class).equalTo("uniqueid", uniqueid).findFirst();
            if (sortBean != null) {
                return sortBean.getDisturb_status();
            }
        } else if ("group_msg".equals(type)) {
            String userId = LockMsgApp.getAppComponent().getDataManager().getUserId();
            GroupBean groupBean = realm.where(GroupBean.class).equalTo("groupid", uniqueid).equalTo("userid", userId).findFirst();
            if (groupBean != null) {
                return groupBean.getDisturb_status();
            }
        }
        return 0;
    }

    public void saveUserPhone(UserPhoneBean userPhoneBean) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(userPhoneBean);
        realm.commitTransaction();
    }

    public void savePhoneRecord(PhoneRecordBean phoneRecordBean) {
        realm.beginTransaction();
        // copyToRealm has no update path, unlike the other save methods, so the record is inserted
        // rather than merged with an existing one by key.
        realm.copyToRealm(phoneRecordBean);
        realm.commitTransaction();
    }

    public void saveSms(SmsBean smsBean) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(smsBean);
        realm.commitTransaction();
    }

    public void saveSmsChat(SmsChatBean smsChatBean) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(smsChatBean);
        realm.commitTransaction();
    }

    @Override
    public List<MessageBean> searchMessages(String uniqueId, String word) {
        // Realm's contains is case sensitive by default, so the word "Hi" does not match content
        // "hi".
        RealmResults<MessageBean> realmResults = realm.where(MessageBean.class).equalTo("uniqueid", uniqueId).contains("content", word).findAll();

        List<MessageBean> messageBeans = realm.copyToRealm(realmResults);

        // Returns results oldest first, the opposite order from getMessageList.
        Collections.sort(messageBeans,new MessageTimeComparator(this));
        return messageBeans;
    }

    /**
     * Returns the managed object, or null when no message matches; the object stays tied to this
     * Realm and its thread.
     */
    public MessageBean findMessage(String msgId) {
        realm.beginTransaction();
        MessageBean messageBean = realm.where(MessageBean.class).equalTo("msgid", msgId).findFirst();
        realm.commitTransaction();
        return messageBean;
    }

    /**
     * Same effect as deleteMessagesByUniqueId: every message with this uniqueid is removed in one
     * transaction.
     */
    public void deleteAllMessages(String uniqueId) {
        RealmResults<MessageBean> realmResults = realm.where(MessageBean.class).equalTo("uniqueid", uniqueId).findAll();
        realm.beginTransaction();
        if (realmResults != null) {
            realmResults.deleteAllFromRealm();
        }
        realm.commitTransaction();
    }
}
