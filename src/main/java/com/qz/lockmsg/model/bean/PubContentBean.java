package com.qz.lockmsg.model.bean;

/**
 * One article of a public account message: title, summary text (draft), cover image and link.
 */
public class PubContentBean {
    private String title;
    private String draft;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDraft() {
        return draft;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "PubContentBean{" +
                "title='" + title + '\'' +
                ", draft='" + draft + '\'' +
                ", img='" + img + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
