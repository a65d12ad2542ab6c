/*
 * Builds the group_info request for one group from the id and group address given to the
 * constructor, adding only a fresh message id; unlike the other group requests it sends no user id
 * or local address.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群组信息请求
 */

public class GetGroupInfoReq extends BaseReq {
    /*
    * {"groupid":"xxxxxxxxxxxxx",
    * "msgid":"xxxxxxxxxxxxx","
    * groupip":"xxxxxxxxxxxxxx",
    * "msgtag":"group_info"}*/
    private String groupid;
    private String groupip;

    public GetGroupInfoReq(String groupid, String groupip) {
        this.groupid = groupid;
        this.groupip = groupip;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        jsonObject.put("groupid", groupid);
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("groupip", groupip);
        jsonObject.put("msgtag", "group_info");
    }
}
