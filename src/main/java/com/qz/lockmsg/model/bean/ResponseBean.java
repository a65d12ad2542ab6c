/*
 * Collects twenty-three fields, twenty-two Strings and one long, in a mutable bean with the
 * implicit no-argument constructor and public getters and setters. Each setter stores its argument
 * as given, with no parsing or validation, so values such as port, balance and errcode stay as
 * text and keep whatever form they were set with. toString reports most fields but leaves out
 * server_ip and signal_port.
 */
package com.qz.lockmsg.model.bean;

public class ResponseBean {

    /**
     * errcode is a String, so any check against it compares text rather than numbers, and null
     * means it was never set.
     */
    private String errcode;
    private String data;
    private String msgid;
    private String errmsg;
    private String msgtag;
    private String userid;
    private String userip;
    private String token;
    private String senseChanged;
    private String phoneinfo;
    private String scancode;
    private String key;
    private String cmd;
    /**
     * balance is kept as text, so no rounding or numeric range applies here; getBalance returns
     * exactly the String that was last set.
     */
    private String balance;
    private String code;
    private String msg;
    /**
     * port is a String, so setPort accepts any text, including a non-numeric value, and leaves the
     * parsing to whoever reads it.
     */
    private String port;
    private String uuid_key;
    /**
     * sequence_id is the only primitive field, so it reads 0 rather than null when never set and
     * cannot represent "absent".
     */
    private long sequence_id;
    private String name;
    private String text;
    /**
     * server_ip and signal_port are stored like the other fields but are not printed by toString.
     */
    private String server_ip;
    private String signal_port;

    public String getBalance() {
        return balance;
    }

    public String getCmd() {
        return cmd;
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getKey() {
        return key;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public String getName() {
        return name;
    }

    public String getPhoneinfo() {
        return phoneinfo;
    }

    public String getPort() {
        return port;
    }

    public String getScancode() {
        return scancode;
    }

    public String getSenseChanged() {
        return senseChanged;
    }

    public long getSequence_id() {
        return sequence_id;
    }

    public String getServer_ip() {
        return server_ip;
    }

    public String getSignal_port() {
        return signal_port;
    }

    public String getText() {
        return text;
    }

    public String getToken() {
        return token;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserip() {
        return userip;
    }

    public String getUuid_key() {
        return uuid_key;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneinfo(String phoneinfo) {
        this.phoneinfo = phoneinfo;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setScancode(String scancode) {
        this.scancode = scancode;
    }

    public void setSenseChanged(String senseChanged) {
        this.senseChanged = senseChanged;
    }

    /**
     * Takes any long value, including negative ones, with no range check.
     */
    public void setSequence_id(long sequence_id) {
        this.sequence_id = sequence_id;
    }

    public void setServer_ip(String server_ip) {
        this.server_ip = server_ip;
    }

    public void setSignal_port(String signal_port) {
        this.signal_port = signal_port;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUserip(String userip) {
        this.userip = userip;
    }

    public void setUuid_key(String uuid_key) {
        this.uuid_key = uuid_key;
    }

    @Override
    public String toString() {
        // String fields are quoted and sequence_id is printed bare. The string covers twenty-one
        // of the twenty-three fields and omits server_ip and signal_port, so log output built from
        // it will not show those two values.
        return "ResponseBean{" +
                "errcode='" + errcode + '\'' +
                ", data='" + data + '\'' +
                ", msgid='" + msgid + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", msgtag='" + msgtag + '\'' +
                ", userid='" + userid + '\'' +
                ", userip='" + userip + '\'' +
                ", token='" + token + '\'' +
                ", senseChanged='" + senseChanged + '\'' +
                ", phoneinfo='" + phoneinfo + '\'' +
                ", scancode='" + scancode + '\'' +
                ", key='" + key + '\'' +
                ", cmd='" + cmd + '\'' +
                ", balance='" + balance + '\'' +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", port='" + port + '\'' +
                ", uuid_key='" + uuid_key + '\'' +
                ", sequence_id=" + sequence_id +
                ", name='" + name + '\'' +
                ", text='" + text + '\'' +
                '}';
    }
}
