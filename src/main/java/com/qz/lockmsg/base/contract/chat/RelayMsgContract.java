/*
 * Declares a View with callbacks for an AckBean and a FileBean, and a Presenter typed on it for
 * sending messages, acknowledging by msgId and uploading files.
 */
package com.qz.lockmsg.base.contract.chat;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.AckBean;
import com.qz.lockmsg.model.bean.FileBean;
import com.qz.lockmsg.model.bean.req.GetSendMsgReq;

public interface RelayMsgContract {

    interface View extends BaseView {

        void getSendResult(AckBean ackBean);

        void getUploadResult(FileBean fileBean);
    }


    interface Presenter extends BasePresenter<View> {

        void sendMsg(GetSendMsgReq msgBean);//发送消息

        void sendAck(String msgId);//回执
        /**
         * Takes only the path, unlike ChatContract's uploadFile, which also takes a token and a
         * userId.
         */
        void uploadFile(String filePath);//上传文件、图片、语音
    }

}
