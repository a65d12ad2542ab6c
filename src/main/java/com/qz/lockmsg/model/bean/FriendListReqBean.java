package com.qz.lockmsg.model.bean;

import java.util.List;

/**
 * The "friend_req_list" socket reply: the pending friend requests.
 */
public class FriendListReqBean {
    private List<QRCodeBean> data;

    public List<QRCodeBean> getData() {
        return data;
    }
}
