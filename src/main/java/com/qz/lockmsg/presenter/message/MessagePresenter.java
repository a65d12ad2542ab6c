/*
 * Presents the message list screen. It asks for camera permission before scanning, and once a view
 * is attached it listens on the bus for events that refresh the chat list, the banner, the network
 * state and the status text. attachView sets up these listeners by calling receiverMsg. Each
 * listener forwards to the view only while mView is non-null. Subscriptions go to the RxPresenter
 * base through addSubscribe and addRxBusSubscribe.
 */
package com.qz.lockmsg.presenter.message;

import android.Manifest;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.message.MessageContract;
import com.qz.lockmsg.model.bean.AdsBean;
import com.qz.lockmsg.model.bean.GroupBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.RecallBean;
import com.qz.lockmsg.model.bean.RetriveBean;
import com.qz.lockmsg.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MessagePresenter extends RxPresenter<MessageContract.View>
        implements MessageContract.Presenter {

    @Override
    public void checkPermissions(final RxPermissions rxPermissions) {
        // The CAMERA request answers with a Boolean later on, so the granted branch checks mView
        // again before calling agreePermissions.
        Disposable disposable = rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (mView != null)
                                mView.agreePermissions();
                        } else {
                            // On denial the view gets no callback; a short toast tells the user
                            // where in the settings to turn on the camera permission for scanning.
                            ToastUtil.shortShow("在设置-应用-LockMsg-权限中开启相机权限，以正常使用扫码功能");
                        }
                    }
                });
        // The disposable is handed to the base presenter so it is held with the presenter's other
        // subscriptions.
        addSubscribe(disposable);
    }

    public void receiverMsg() {
        // For a direct message the view gets the tag, the sender id and the offline flag, after a
        // 200 ms pause on the thread that delivers the event.
        addRxBusSubscribe(MessageBean.class, messageBean -> {
            if (mView != null) {
                try {
                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mView.updateChatList(messageBean.getMsgTag(),
                        messageBean.getUserid(),
                        messageBean.isOffline());
            }
        });

        // Group events reuse updateChatList, with the group id in the user-id slot and the offline
        // flag always false.
        addRxBusSubscribe(GroupBean.class, groupBean -> {
            if (mView != null) {
                mView.updateChatList(groupBean.getMsgtag(),
                        groupBean.getGroupid(),
                        false);
            }
        });

        addRxBusSubscribe(AdsBean.class, adsBean -> {
            // Only ads tagged notice_ad update the banner; an AdsBean with any other tag is
            // ignored.
            if (adsBean.getMsgtag().equals("notice_ad")) {
                if (mView != null)
                    mView.updateBanner(adsBean);
            }
        });

        // Retrieve and recall events pass no ids to the view; they differ only in the last
        // argument, false here and true for recall.
        addRxBusSubscribe(RetriveBean.class, retriveBean -> {
            if (mView != null)
                mView.updateChatList("", "", false);
        });

        addRxBusSubscribe(RecallBean.class, recallBean -> {
            if (mView != null)
                mView.updateChatList("", "", true);
        });

        // Integer and String events are matched by type alone, so any Integer posted on the bus
        // goes to getNetStatus and any String goes to updateStatus.
        addRxBusSubscribe(Integer.class, i -> {
            if (mView != null)
                mView.getNetStatus(i);
        });

        addRxBusSubscribe(String.class, update1 -> {
            if (mView != null)
                mView.updateStatus(update1);
        });

    }

    @Override
    public void attachView(MessageContract.View view) {
        super.attachView(view);

        // The listeners are registered only after super.attachView has stored the view, so the
        // first events find mView set.
        receiverMsg();
    }
}
