/*
 * Builds the acktoken message that confirms a new token to the server. toJson decrypts the
 * received token with the current token from the prefs store. It then encrypts the device code
 * file with a fixed key literal as uuid and a fixed string with the new token as data. Last, it
 * stores the new token in the app cache as a temporary token.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.FileUtils;
import com.qz.lockmsg.util.Utils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class GetNoticeServerReq extends BaseReq {

    /**
     {
     "msgtag":"acktoken",
     "msgid":"xxxxxxx",
     "uuid":"xxxxxx",//DES加密
     "data":"yyyyyyy",//token加密
     //通知服务器新的key
     }
     */


    private String newtoken;


    public GetNoticeServerReq(String newtoken) {
        this.newtoken = newtoken;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);

        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("msgtag", "acktoken");

        try {
            //用当前token解密新token
            newtoken = DESUtil.decrypt(newtoken,LockMsgApp.getAppComponent().getPrefsStore().getToken());
            //设置
            jsonObject.put("uuid", DESUtil.encrypt(FileUtils.readFile(Constants.PATH_UNIQUE_CODE +
                    File.separator + "key_unique_code"),"DES_KEY_PLACEHOLDER"));
            jsonObject.put("data", DESUtil.encrypt("qzlink",newtoken));
            //储存
            AppCache.getInstance().setTempToken(newtoken);

        } catch (Exception e) {
            e.printStackTrace();
            throw new JSONException(String.valueOf(e.getMessage()));
        }
    }
}
