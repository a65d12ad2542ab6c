/*
 * Declares the chat-screen View callbacks and a Presenter typed on that View for messaging,
 * uploads, calls, voice-to-text and translation. All Presenter methods return void, so new
 * messages, ack status changes, upload progress and translated text come back through the View
 * methods.
 */
package com.qz.lockmsg.base.contract.chat;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.AckBean;
import com.qz.lockmsg.model.bean.AlbumPhoto;
import com.qz.lockmsg.model.bean.FileBean;
import com.qz.lockmsg.model.bean.LoginBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.req.GetReturnMsgReq;
import com.qz.lockmsg.model.bean.req.GetSendMsgReq;
import com.qz.lockmsg.model.http.response.PubMenuRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.TranslationListRes;
import com.qz.lockmsg.model.http.response.TranslationRes;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public interface ChatContract {

    interface View extends BaseView {

        void updateMsg(MessageBean messageBean);

        void updateMsgStatus(AckBean ackBean);

        /**
         * getFilrUrl must keep this spelling for implementers to override it. It carries the local
         * filePath, msgType and duration as strings alongside the FileBean.
         */
        void getFilrUrl(FileBean fileBean, String filePath, String msgType, String duration);

        void updateList();

        void getRoomIDResult(SipRes roomIDBean);

        void getPubMenu(PubMenuRes pubMenuRes);

        void getCallingResult(SipRes sipRes);

        void getLoginStatus(LoginBean loginBean);

        void getGroupName(String groupName);

        void getVoiceText(ResponseBean responseBean);

        void sendChatFile(FileBean fileBean,String type,String userId);

        void updateSingleTranslate(TranslationRes translationRes);

        void updateMultipleTranslate(TranslationListRes translationListRes);

        /**
         * Progress is keyed by the item's path plus an int pos, so updates for several files can
         * be told apart.
         */
        void onUpdateProgress(String path,int pos);

        /**
         * uploadVideoResult returns the path, videoUrl, avatar and type, all as strings.
         */
        void uploadVideoResult(String path,String videoUrl,String avatar,String type);

        void upload(AlbumPhoto albumPhoto);

    }

    interface Presenter extends BasePresenter<ChatContract.View> {

        void sendMsg(GetSendMsgReq msgReq);//发送消息

        void sendReturnMsg(GetReturnMsgReq reqReq);

        void sendAck(String msgId);

        void uploadFile(String filePath, String token, String userId);

        /**
         * Unlike uploadFile, this takes a time window as startTimeTemp and endTimeTemp strings,
         * plus a camera role, an int cameraId and a phone, with the token last.
         */
        void uploadChatFile(String filePath, String startTimeTemp, String endTimeTemp, String cameraRole, int cameraId, String phone, String token);

        /**
         * Takes both the video file and a cover image path.
         */
        void uploadVideo(String videoPath,String coverPath, String token, String userId);

        void getRoomID(String userId, String from_userid, String url);

        /**
         * The five strings come in the order roomId, friendPhone, friendNo, type, myNo, which is
         * the same order ChatFunctionContract and FriendDataContract use.
         */
        void calling(String roomId, String friendPhone, String friendNo, String type, String myNo);

        void getPubMenu(String myPhone, String url, String language);

        /**
         * The RxPermissions instance is supplied by the caller.
         */
        void checkPermissions(RxPermissions rxPermissions);

        void voice2Text(String path, String voiceTime);

        void translateSingle(String sourceTxt, String sourceCode, String targetCode,String msgId);

        /**
         * Takes a List of MessageBean, while updateMultipleTranslate receives one
         * TranslationListRes for the whole batch.
         */
        void translateMultiple(List<MessageBean> list, String sourceCode, String targetCode);
    }
}
