/*
 * Holds one translation result as two strings, the translated text and the id of the message it
 * belongs to, with plain getters and setters.
 */
package com.qz.lockmsg.model.bean;

/**
 * 类描述：翻译
 */

public class TranslationBean {
    private String transfer_text;
    private String msgid;

    public String getMsgid() {
        return msgid;
    }

    public String getTransfer_text() {
        return transfer_text;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setTransfer_text(String transfer_text) {
        this.transfer_text = transfer_text;
    }

    /**
     * Quotes both fields, so a field that was never set prints as 'null'.
     */
    @Override
    public String toString() {
        return "TranslationBean{" +
                "transfer_text='" + transfer_text + '\'' +
                ", msgid='" + msgid + '\'' +
                '}';
    }
}
