/*
 * Asks the server for the friend-request list and shows the entries on the view. getFriendListReq
 * sends a GetAddFriendListReq as JSON through NettyClient and returns at once. Entries reach the
 * view only through the FriendListReqBean bus subscription that attachView sets up.
 */
package com.qz.lockmsg.presenter.friend;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.friend.FriendListReqContract;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.FriendListReqBean;
import com.qz.lockmsg.model.bean.req.GetAddFriendListReq;
import com.qz.lockmsg.util.JSONUtil;

import io.reactivex.functions.Consumer;

public class FriendListReqPresenter extends RxPresenter<FriendListReqContract.View> implements FriendListReqContract.Presenter {

  @Override
  public void attachView(FriendListReqContract.View view) {
    super.attachView(view);
    receiverMsg();
  }

  private void receiverMsg() {
    addRxBusSubscribe(FriendListReqBean.class, new Consumer<FriendListReqBean>() {
      @Override
      public void accept(FriendListReqBean friendListReqBean) throws Exception {
        // Only the bean's data payload is passed to updateUI.
        mView.updateUI(friendListReqBean.getData());
      }
    });
  }

  @Override
  public void getFriendListReq() {
    try {
      GetAddFriendListReq addFriendListReq = new GetAddFriendListReq();
      String json = JSONUtil.toJsonString(addFriendListReq);
      NettyClient.getInstance().sendMessage(json, null);
    } catch (Exception e) {
      // JSON or send failures are only printed; the view is not notified.
      e.printStackTrace();
    }
  }

}
