package com.qz.lockmsg.ui.chat.act;

import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.req.GetSendMsgReq;
import com.qz.lockmsg.widget.CommonDialog;

/**
 * Confirms a resend of the message at index resendPosition.
 */
class DialogClickListener implements CommonDialog.OnClickListener {

    final ChatActivity activity;

    DialogClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        // resendPosition must be a valid index into messages, or get() throws.
        MessageBean msg = activity.messages.get(activity.resendPosition);
        // Only a message whose send state is 4 is resent. Other states do nothing.
        if (4 == activity.messages.get(activity.resendPosition).getSendState()) {
            GetSendMsgReq req = null;
            String msgType = msg.getMsgType();
            // Only "text" and "face" build a request, both with the same arguments. For any other
            // type req stays null and nothing is sent.
            switch (msgType) {
                case "text":
                    req = new GetSendMsgReq(msg.getMsgid(), msg.getTargetid(),
                            msg.getContent(), msg.getNick(), activity.targetIp, msg.getMsgType(),
                            activity.fireMode, "", activity.chatType, activity.groupImg,
                            activity.groupName, activity.owner, true);
                    break;
                case "face":
                    req = new GetSendMsgReq(msg.getMsgid(), msg.getTargetid(),
                            msg.getContent(), msg.getNick(), activity.targetIp, msg.getMsgType(),
                            activity.fireMode, "", activity.chatType, activity.groupImg,
                            activity.groupName, activity.owner, true);
                default:
                    break;
            }
            if (req != null) {
                activity.mPresenter.sendMsg(req);
            }
        }
    }

    @Override
    public void onNegative() {
    }
}
