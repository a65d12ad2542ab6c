/*
 * Declares the chat storage operations the app calls. They cover message search, saving groups,
 * nicknames and contacts, contact edits and removal, the conversation list and message send state.
 */
package com.qz.lockmsg.db;

import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.GroupBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.NoteNickBean;
import com.qz.lockmsg.model.bean.SortBean;

import java.util.List;

public interface ChatDao {
    /**
     * Finds the messages of one conversation whose content contains the given word.
     */
    List<MessageBean> searchMessages(String uniqueId, String word);

    void saveGroup(GroupBean groupBean);

    void saveNoteNick(NoteNickBean noteNickBean);

    void saveSort(SortBean sortBean);

    List<SortBean> getSortList(String owner);

    void updateVoiceText(String msgId, String content);

    void updateAvatarName(String uniqueId, String name);

    void deleteFriend(String uniqueId, String userId);

    List<ChatListBean> getChatList();

    void updateSendState(String msgId, int sendState);
}
