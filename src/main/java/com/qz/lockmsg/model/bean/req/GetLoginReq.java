/*
 * Builds the login message. toJson reads a device code from a file under the unique-code path and
 * DES-encrypts it with a fixed key literal. It then adds the device model, the push registration
 * id from the app cache, the appid, package information and the Android ID. A failed encryption
 * stops serialization with a JSONException.
 */
package com.qz.lockmsg.model.bean.req;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.FileUtils;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.Utils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送登录消息
 */
public class GetLoginReq extends BaseReq {
    public GetLoginReq() {
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        // The code is read from disk on every toJson call; it is not cached in the request.
        String content = FileUtils.readFile(Constants.PATH_UNIQUE_CODE +
                File.separator + "key_unique_code");
        LogUtils.d("", "uuid loaded");
        try {
            content = DESUtil.encrypt(content, "DES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            // Wrapping keeps the method's JSONException signature, while initCause keeps the
            // original encryption error available to callers and logs.
            JSONException je = new JSONException("uuid encryption failed");
            je.initCause(e);
            throw je;
        }

       /*
         "msgid":"xxxxxxxxxxxxxxxxx",
        "msgtag":"login",
        "uuid":"xxxxxxxxxxxxx",
        "os":"xxxxxxxx",
        "push_type":jpush,
        "push_regist_id":"xxxxxxxxxxxxxxxxxxxx",
        "appid":"xxxxxxxx",
        "version":"xxxx",
        "os_type":"android",
        "device_id":"xxxxxxxxxxxxxxxxxxx"//设备ID
         */

        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("msgtag", "login");
        jsonObject.put("uuid", content);
        jsonObject.put("os", Build.MODEL);
        jsonObject.put("push_type", "jpush");
        jsonObject.put("push_regist_id", AppCache.getInstance().getRegisterId());
        jsonObject.put("appid", LockMsgApp.getInstance().getString(R.string.appid));
        jsonObject.put("version", Utils.packageName(LockMsgApp.getInstance()));
        jsonObject.put("os_type", "android");
        String deviceId = Settings.System.getString(LockMsgApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        LogUtils.d("", "android_id=" + deviceId);
        // A null or empty Android ID is sent as an empty string, so device_id is always present in
        // the message.
        jsonObject.put("device_id", TextUtils.isEmpty(deviceId) ? "" : deviceId);

    }
}
