/*
 * Holds the content fields of a red packet and turns them into a JSON string; unlike the request
 * classes around it, it does not extend BaseReq and builds its own object.
 */
package com.qz.lockmsg.model.bean.req;

import org.json.JSONObject;

/**
 * 红包内容
 */

public class GetRedPacketContentReq {
    /*
    * "msgtag":"qzredpacketpick",
    "userid":"xxxxxxxxx",
    "siguserid":"userid加密后",
    "msgid":"xxxxxxxxxxxxxx",
    "nick":"xxxxxxxxxxxxxx",
    "content":"base64(javascript:)"
    javascript:
    {
    "amount":xxxxxx,//红包金额
    "current":xxxxx,//红包授权码
    "limit":xxxxx,//红包领取人数
    "type":"qzredpack",//qzredpack以外的,红包对应的链接不一样
    "img":"xxxxxxxxxxx",
    "oid":"xxxxxxxxxxx",//订单号
    "remark":"xxxxxxxxxxxx"
     }
  */
    private String amount;
    private String current;
    private String limit;
    private String type;
    private String img;
    private String oid;
    private String remark;

    public GetRedPacketContentReq(String amount, String current, String limit, String type, String img, String oid, String remark) {
        this.amount = amount;
        this.current = current;
        this.limit = limit;
        this.type = type;
        this.img = img;
        this.oid = oid;
        this.remark = remark;
    }

    /**
     * Returns the JSON text instead of filling an object it is given. Errors from put are only
     * printed, so any fields added before a failure are still returned, and org.json leaves null
     * fields out of the output.
     */
    public String toJson(){
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("amount",amount);
            jsonObject.put("current",current);
            jsonObject.put("limit",limit);
            jsonObject.put("type",type);
            jsonObject.put("img",img);
            jsonObject.put("oid",oid);
            jsonObject.put("remark",remark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
