/*
 * Reacts to the mention character typed in a MentionEditText by opening MessageRecallActivity for
 * a result, passing the chat's group ip and id.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.Intent;

import com.qz.lockmsg.ui.my.act.MessageRecallActivity;
import com.qz.lockmsg.widget.MentionEditText;

class ChatMentionInputListener implements MentionEditText.OnMentionInputListener {
    final ChatActivity activity;
    ChatMentionInputListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMentionCharacterInput(String s) {
        // Only a chatType of 2 opens the screen; any other chat type ignores the mention
        // character.
        if(2 == activity.chatType) {
            Intent intent2 = new Intent(activity, MessageRecallActivity.class);
            intent2.putExtra("type", 2);
            intent2.putExtra("groupip", activity.targetIp);
            intent2.putExtra("groupid", activity.targetId);
            // The result comes back to ChatActivity with request code 40, so the activity's result
            // handling must use that code.
            activity.startActivityForResult(intent2,40);
        }
    }
}
