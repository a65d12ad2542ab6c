/*
 * Builds the friend_add_req_res reply to a friend request. The constructor takes the requester's
 * address and id plus an error code and message chosen by the caller. toJson adds the local socket
 * host and user id from the prefs store, and a fresh message id.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 好友添加请求的处理结果
* */

public class GetHandleReq extends BaseReq {

    private String toip;
    private String friendid;
    private String errorCode;
    private String errorMsg;

    public GetHandleReq(String toip, String friendid,String errorCode,String errorMsg) {
        this.toip = toip;
        this.friendid = friendid;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     "msgtag":"friend_add_req_res",
     "msgid":"xxxxxxxxxxxxxx",
     "fromip":"xxxxxxxx",
     "toip":"xxxxxxxx",
     "userid":"xxxxxxxxxxxxx",//被邀请人ID
     "friendid":"xxxxxxxxxxxxx",
     "errcode":"errcode",//错误码
     "errmsg":"answer"//回复给好友的内容
     }
     * @param jsonObject
     * @throws JSONException
     */
    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        SharedPrefsStore mPrefsStore = LockMsgApp.getAppComponent()
                .getPrefsStore();
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("msgtag", "friend_add_req_res");
        jsonObject.put("fromip", mPrefsStore.getSocketHost());
        jsonObject.put("toip", toip);
        jsonObject.put("friendid", friendid);
        jsonObject.put("userid", mPrefsStore.getUserId());
        // errcode and errmsg are sent as the strings given. If either is null, org.json's put
        // removes that key, so the field is simply absent from the message.
        jsonObject.put("errcode", errorCode);
        jsonObject.put("errmsg", errorMsg);
    }

}
