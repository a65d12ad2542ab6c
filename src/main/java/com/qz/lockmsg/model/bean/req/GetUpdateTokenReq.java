/*
 * Builds an updatetoken request with a fresh message id and the device's stored unique code. The
 * code is read from a file under Constants.PATH_UNIQUE_CODE and DES-encrypted with a fixed key.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.FileUtils;
import com.qz.lockmsg.util.Utils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUpdateTokenReq extends BaseReq {

    @Override
    public void toJson(JSONObject json) throws JSONException {
        super.toJson(json);

        json.put("msgid", Utils.getMsgID());
        json.put("msgtag", "updatetoken");
        try {
            String uuid = FileUtils.readFile(Constants.PATH_UNIQUE_CODE + File.separator + "key_unique_code");
            json.put("uuid", DESUtil.encrypt(uuid, "YOUR_DES_KEY"));
        } catch (Exception e) {
            // Any failure in reading or encrypting is rethrown as a JSONException with the
            // original exception as cause. Callers therefore get an error instead of a request
            // without uuid.
            JSONException je = new JSONException("uuid encryption failed");
            je.initCause(e);
            throw je;
        }
    }

}
