/*
 * Sends friend requests and replies to them over the socket, and forwards the server's answers to
 * the view. addFriend and handleRequest each turn a request bean into JSON and send it through
 * NettyClient without waiting. Answers arrive only through the ResponseBean and FriendResponse bus
 * subscriptions made in attachView, which route them to addFriendRes and handleRes.
 */
package com.qz.lockmsg.presenter.friend;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.friend.FriendContract;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.FriendResponse;
import com.qz.lockmsg.model.bean.QRCodeBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.req.GetAddFriendReq;
import com.qz.lockmsg.model.bean.req.GetHandleReq;
import com.qz.lockmsg.util.JSONUtil;

import io.reactivex.functions.Consumer;

import org.json.JSONException;

public class FriendPresenter extends RxPresenter<FriendContract.View> implements FriendContract.Presenter {

  @Override
  public void attachView(FriendContract.View view) {
    super.attachView(view);
    receiverMsg();
  }

  private void receiverMsg() {
    addRxBusSubscribe(ResponseBean.class, new Consumer<ResponseBean>() {
      @Override
      public void accept(ResponseBean addFriendResBean) throws Exception {
        mView.addFriendRes(addFriendResBean);
      }
    });

    addRxBusSubscribe(FriendResponse.class, new Consumer<FriendResponse>() {
      @Override
      public void accept(FriendResponse friendResponse) throws Exception {
        mView.handleRes(friendResponse);
      }
    });
  }

  @Override
  public void addFriend(QRCodeBean qrCodeBean, String message) {
    // A null QR bean is ignored silently. This presenter has no DataManager field, so the sender
    // id is read from the app component's DataManager.
    if (qrCodeBean != null) {
      try {
        String userid = LockMsgApp.getAppComponent().getDataManager().getLoginUserId();
        String toUserId = qrCodeBean.getUserid();
        String toUserIp = qrCodeBean.getToip();

        GetAddFriendReq addFriendReq = new GetAddFriendReq(userid, toUserId, toUserIp, message);

        String json = JSONUtil.toJsonString(addFriendReq);
        NettyClient.getInstance().sendMessage(json, null);
      } catch (JSONException e) {
        // Only JSONException is caught here, so runtime exceptions thrown above reach the caller.
        e.printStackTrace();
      }
    }
  }

  @Override
  public void handleRequest(QRCodeBean qrCodeBean) {
    try {
      // There is no null check on the bean here: a null bean throws inside the try and the
      // exception is only printed. The third argument is always "0".
      GetHandleReq handleReq = new GetHandleReq(qrCodeBean.getToip(), qrCodeBean.getFriendid(), "0", "");

      String json = JSONUtil.toJsonString(handleReq);

      NettyClient.getInstance().sendMessage(json, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
