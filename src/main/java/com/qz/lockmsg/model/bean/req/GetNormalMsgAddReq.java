/*
 * Builds the normal_msg_add text message. toJson reads the encryption mode from the prefs store.
 * With mode 0 all fields go straight into the given object; any other mode collects them in a
 * separate object. Sign and content are DES-encrypted with the user's token. In mode 1 the
 * collected object is encrypted with the token into vdata, next to a user id encrypted with a
 * fixed key literal.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *发送普通消息的请求
 */

public class GetNormalMsgAddReq extends BaseReq {
  /*
  *
  *
  * msgid,msgtag,userid,targetid,content,time,nick,head,raw,startmsg,endmsg
   *
   * */
  private String targerid;
  private String toip;

    public GetNormalMsgAddReq(String targerid, String toip) {
        this.targerid = targerid;
        this.toip = toip;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);

        SharedPrefsStore mPrefsStore = LockMsgApp.getAppComponent()
                .getPrefsStore();

        int encryption = mPrefsStore.getEncryptionMode();
        // 加密模式下消息内容单独放入vdata
        JSONObject vjsonObject = jsonObject;
        // When the mode is 0, vjsonObject is the outgoing object itself, so the puts below land
        // directly in the message. Any other mode gives a fresh object that reaches the outer
        // message only through vdata.
        if (encryption != 0){
            vjsonObject = new JSONObject();
        }

        //获取配置文件信息
        String localMyId = mPrefsStore.getUserId();
        String localToken = mPrefsStore.getToken();
        String localMyNick = mPrefsStore.getNickname();

        //拼接参数
        String myId = localMyId;
        String msgId = Utils.getMsgID();
        // The sign plaintext is msgid + tag + own id + target id, e.g.
        // "M1"+"normal_msg_add"+"u1"+"u2". It is encrypted with the token further down.
        String sign = msgId+"normal_msg_add"+myId+targerid;

        /**
         "targetid":"STR(对端id)",
         "ack":1,
         "msgid":"STR(msgid)",
         "raw":"des",
         "userid":"STR(userid)",
         "nick":"STR(昵称)",
         "quote":"STR(引用改写：id:string<如果非空表示是引用消息>)",
         "quote_type":"STR(引用：类型：text box file image music video location <文本、名片、文件、图片、	语音、视频，位置>)",
         "quote_image":"STR(引用：图片）",
         "quote_content":"STR(引用：内容)",
         "toip":"STR(toip)",
         "fromip":"STR(fromip)",
         "msgtag":"normal_msg_add",
         "msgtype":"STR",//调函数可以把normal_msg_add换成normal_msg_file_add
         "time":"STR",
         "quote_display":0,
         "to_type":"single/group",
         "user_type":"single/group",
         "strongencrypt":"0/1",
         "sign":"SRT",
         "content":"DES(CONTENT)",
         "receiver_list":"STR:不超过256字节,为每个用户id用逗号分隔,格式:[id1,id2,id3.......] 最大不超过500个用户id总字节5000字节"
         vdata = encrypt(memcpy(msg...))
         vdara":"encrypt(DES)",
         "userid"
         }
         */


        //编译Data参数
        vjsonObject.put("targetid", targerid);
        vjsonObject.put("ack", "1");
        vjsonObject.put("msgid", msgId);
        vjsonObject.put("raw", "des");
        vjsonObject.put("userid", myId);
        vjsonObject.put("nick", localMyNick);
        vjsonObject.put("toip", toip);
        vjsonObject.put("fromip", mPrefsStore.getSocketHost());
        vjsonObject.put("time", System.currentTimeMillis()+"");
        vjsonObject.put("msgtag", "normal_msg_add");
        vjsonObject.put("msgtype", "text");
        // strongencrypt carries the stored mode number itself, not a yes/no flag.
        vjsonObject.put("strongencrypt", encryption);


        // If either encryption throws, the exception is printed, the missing keys stay absent, and
        // serialization goes on.
        try {
            //对参数进行加密
            vjsonObject.put("sign",DESUtil.encrypt(sign,localToken));
            vjsonObject.put("content", DESUtil.encrypt("",localToken));

        } catch (Exception e) {
            e.printStackTrace();
        }



        // In mode 1 the outer object also gets userid and vdata, where vdata is the inner object's
        // whole JSON text DES-encrypted under the token.
        if (encryption == 1){
            // 1:进行对称加密
            try {
                jsonObject.put("userid",DESUtil.encrypt(localMyId,"DES_KEY_PLACEHOLDER"));
                jsonObject.put("vdata",DESUtil.encrypt(vjsonObject.toString(),localToken));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
