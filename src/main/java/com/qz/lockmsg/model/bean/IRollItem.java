/*
 * Three String accessors that an item must supply: picture URL, title and content.
 */
package com.qz.lockmsg.model.bean;

/**
 * 定义好滚动的item的标准协议
 */

public interface IRollItem {

    String getPicUrl();

    String getTitle();

    String getContent();

}
