/*
 * Builds the change_phone_ack confirmation for a scanned code. toJson reads a unique code from a
 * file under Constants.PATH_UNIQUE_CODE and a sequence id from a per-user subfolder. It passes the
 * unique code and the scan code to DESUtil.encrypt and sends the result as key, along with the
 * stored token and cmd ok.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.FileUtils;
import com.qz.lockmsg.util.Utils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：确认变更手机请求参数
 */

public class GetConfirmReq extends BaseReq {
    private String scancode;

    public GetConfirmReq(String scancode) {
        this.scancode = scancode;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        String root = Constants.PATH_UNIQUE_CODE;
        String key_unique_code = FileUtils.readFile(root + File.separator + "key_unique_code");
        String userid = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        // The path is root/userid/sequence_id, so the user id must already be stored in
        // preferences. The file's text is sent as a string.
        String sequence_id = FileUtils.readFile(root + File.separator + userid + File.separator + "sequence_id");
        String key = "";
        try {
            key = DESUtil.encrypt(key_unique_code, scancode);
        } catch (Exception e) {
            // on failure the request is not built
            JSONException jsonException = new JSONException("key encryption failed");
            // initCause keeps the DES exception attached, so a caller catching the JSONException
            // can still inspect the original failure.
            jsonException.initCause(e);
            throw jsonException;
        }
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("userid", userid);
        jsonObject.put("key", key);
        jsonObject.put("token", LockMsgApp.getAppComponent().getPrefsStore().getToken());
        jsonObject.put("cmd", "ok");
        jsonObject.put("msgtag", "change_phone_ack");
        jsonObject.put("scancode", scancode);
        jsonObject.put("sequence_id", sequence_id);
    }
}
