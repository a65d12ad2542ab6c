/*
 * Holds a user profile reply: identity and display fields, several status flags and error and
 * message fields, all as Strings, plus a nested DidBean that wraps its own errcode and a list of
 * DataBean number records. Every value is reached through plain getters and setters that store
 * references unchanged. A caller therefore walks getDid(), then getData(), then each entry, and
 * must check for null at every level because nothing here is initialised. No level has a toString
 * override.
 */
package com.qz.lockmsg.model.http.response;

import java.util.List;

public class UserInfoRes {
    /**
     * code and errcode are separate text fields, with msgtag and msgid alongside them, and this
     * class neither relates nor validates any of them.
     */
    private String code;
    private String binlog;
    /**
     * encrypt, strict, locked and vip are Strings rather than booleans, so a caller must compare
     * text and decide how to treat null.
     */
    private String encrypt;
    private String name;
    private String userid;
    private String sex;
    /**
     * headimg is stored exactly as given, with no path or format check.
     */
    private String headimg;
    private String strict;
    private String locked;
    /**
     * did stays null unless it is set, so getDid().getData() throws NullPointerException on a
     * profile that has none.
     */
    private DidBean did;

    private String errmsg;
    private String errcode;
    private String msgtag;

    private String msgid;
    private String vip;

    public String getBinlog() {
        return binlog;
    }

    public String getCode() {
        return code;
    }

    public DidBean getDid() {
        return did;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getLocked() {
        return locked;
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

    public String getSex() {
        return sex;
    }

    public String getStrict() {
        return strict;
    }

    public String getUserid() {
        return userid;
    }

    public String getVip() {
        return vip;
    }

    public void setBinlog(String binlog) {
        this.binlog = binlog;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDid(DidBean did) {
        this.did = did;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setLocked(String locked) {
        this.locked = locked;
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

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStrict(String strict) {
        this.strict = strict;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * Wraps the list of number records together with its own errcode, which is separate from the
     * outer errcode. data may be null or empty, and when it is empty there are simply no records
     * to walk.
     */
    public static class DidBean {
        private String errcode;
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public String getErrcode() {
            return errcode;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setErrcode(String errcode) {
            this.errcode = errcode;
        }

        /**
         * One number record, holding user and SIP user ids, a local field, ISO code, prefix and
         * number, fee and rate fields, SMS and voice fields, type and status fields, and two
         * country name fields, all as Strings.
         */
        public static class DataBean {
            private String userid;
            private String sipuser;
            private String local;
            private String iso;
            private String prefix;
            private String number;
            /**
             * setup_fee, monthly_fee, sms_rate and voice_rate are text, so summing or comparing
             * them needs parsing, and the caller must handle null or malformed values.
             */
            private String setup_fee;
            private String monthly_fee;
            private String sms_rate;
            private String sms;
            private String voice;
            private String voice_rate;
            /**
             * x_type, national, mobile, fax and status are also Strings, and no allowed values are
             * enforced for them.
             */
            private String x_type;
            private String national;
            private String mobile;
            private String fax;
            private String status;
            private String country_cn;

            public String getCountry_cn() {
                return country_cn;
            }

            public String getCountry_us() {
                return country_us;
            }

            /**
             * country_us is declared between methods but behaves like the other private fields,
             * reached only through its getter and setter.
             */
            private String country_us;

            public String getFax() {
                return fax;
            }

            public String getIso() {
                return iso;
            }

            public String getLocal() {
                return local;
            }

            public String getMobile() {
                return mobile;
            }

            public String getMonthly_fee() {
                return monthly_fee;
            }

            public String getNational() {
                return national;
            }

            public String getNumber() {
                return number;
            }

            public String getPrefix() {
                return prefix;
            }

            public String getSetup_fee() {
                return setup_fee;
            }

            public String getSipuser() {
                return sipuser;
            }

            public String getSms() {
                return sms;
            }

            public String getSms_rate() {
                return sms_rate;
            }

            public String getStatus() {
                return status;
            }

            public String getUserid() {
                return userid;
            }

            public String getVoice() {
                return voice;
            }

            public String getVoice_rate() {
                return voice_rate;
            }

            public String getX_type() {
                return x_type;
            }

            public void setCountry_cn(String country_cn) {
                this.country_cn = country_cn;
            }

            public void setCountry_us(String country_us) {
                this.country_us = country_us;
            }

            public void setFax(String fax) {
                this.fax = fax;
            }

            public void setIso(String iso) {
                this.iso = iso;
            }

            public void setLocal(String local) {
                this.local = local;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setMonthly_fee(String monthly_fee) {
                this.monthly_fee = monthly_fee;
            }

            public void setNational(String national) {
                this.national = national;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setPrefix(String prefix) {
                this.prefix = prefix;
            }

            public void setSetup_fee(String setup_fee) {
                this.setup_fee = setup_fee;
            }

            public void setSipuser(String sipuser) {
                this.sipuser = sipuser;
            }

            public void setSms(String sms) {
                this.sms = sms;
            }

            public void setSms_rate(String sms_rate) {
                this.sms_rate = sms_rate;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setVoice(String voice) {
                this.voice = voice;
            }

            public void setVoice_rate(String voice_rate) {
                this.voice_rate = voice_rate;
            }

            public void setX_type(String x_type) {
                this.x_type = x_type;
            }
        }
    }
}
