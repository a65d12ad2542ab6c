/*
 * Holds the message being quoted. When the user confirms the quote dialog, it packs the quote and
 * the reply into a JSON body and sends it as a "quote" message to the current chat through the
 * activity's presenter.
 */
package com.qz.lockmsg.ui.chat.act;

import com.qz.lockmsg.model.bean.req.GetSendMsgReq;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.QuoteDialog;

import org.json.JSONObject;

class QuoteReplyListener implements QuoteDialog.OnClickListener {

    final String quoteName;
    final String quoteUserid;
    final String quoteTime;
    final String quoteContent;//引用的内容
    /**
     * Gives access to the chat activity's target, nickname, chat type, group fields and presenter.
     */
    final ChatActivityItemListener outer;

    QuoteReplyListener(ChatActivityItemListener outer,String quoteName, String quoteUserid, String quoteTime, String quoteContent) {
        this.outer=outer;
        this.quoteName = quoteName;
        this.quoteUserid = quoteUserid;
        this.quoteTime = quoteTime;
        this.quoteContent = quoteContent;
    }

    @Override
    public void onPositive(String replyContent) {
        try {
            // The keys quoteName, quoteUserid, quoteTime, quoteContent and replyContent make up
            // the body of a "quote" message.
            JSONObject object = new JSONObject();
            object.put("quoteName", quoteName);
            object.put("quoteUserid", quoteUserid);
            object.put("quoteTime", quoteTime);
            object.put("quoteContent", quoteContent);
            object.put("replyContent", replyContent);
            String msgJson = object.toString();
            // Each send gets a new id from Utils.getMsgID and is addressed to the activity's
            // current targetId and targetIp.
            GetSendMsgReq req = new GetSendMsgReq(Utils.getMsgID(), outer.activity.targetId, msgJson, outer.activity.nickName, outer.activity.targetIp,
                    "quote", false, "", outer.activity.chatType, outer.activity.groupImg, outer.activity.groupName,
                    outer.activity.owner, false);
            outer.activity.mPresenter.sendMsg(req);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNegative() {

    }
}
