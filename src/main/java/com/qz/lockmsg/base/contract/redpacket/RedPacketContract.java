/*
 * Binds a View taking an AckBean to a Presenter that sends a red packet described entirely by one
 * GetSendRedPacketReq object.
 */
package com.qz.lockmsg.base.contract.redpacket;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.AckBean;
import com.qz.lockmsg.model.bean.req.GetSendRedPacketReq;

public interface RedPacketContract {
    interface View extends BaseView {
        void updateUI(AckBean bean);
    }

    interface Presenter extends BasePresenter<RedPacketContract.View> {
        void sendRedPacket(GetSendRedPacketReq req);
    }
}
