/*
 * Drives the friend detail screen: it loads a friend's profile, downloads and stores their avatar,
 * asks for microphone permission, fetches the user's numbers and sets up calls. HTTP requests go
 * through DataManager with the shared scheduler transformer, and a CommonSubscriber forwards each
 * result to one view method. Call messages go out as JSON over the NettyClient socket. attachView
 * also subscribes to AckBean and SipRes bus events and forwards them to sendCall and
 * getCallingResult, so those callbacks only fire after the view is attached.
 */
package com.qz.lockmsg.presenter.friend;

import android.Manifest;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.friend.FriendDataContract;
import com.qz.lockmsg.executor.AsyncExecutor;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.AckBean;
import com.qz.lockmsg.model.bean.req.GetCallingReq;
import com.qz.lockmsg.model.bean.req.GetSendCallReq;
import com.qz.lockmsg.model.http.response.PhoneRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.UserInfoRes;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.widget.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class FriendDataPresenter extends RxPresenter<FriendDataContract.View> implements FriendDataContract.Presenter {

  private DataManager mDataManager;

  public FriendDataPresenter(DataManager dataManager) {
    mDataManager = dataManager;
  }

  /**
   * Null is ignored and an IOException is printed instead of thrown. This lets the download's
   * finally block close both streams without checking whether they were opened or already closed.
   */
  private static void closeQuietly(Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void getUserInfo(String userId, String toip) {
    // Unlike the other HTTP requests here, no sign is computed; only the id and the IP are sent.
    Map<String, String> map = new HashMap<>();
    map.put("userid", userId);
    map.put("userip", toip);

    Flowable observable = mDataManager.fetchUserInfo(map)
        .compose(RxUtil.rxSchedulerHelper());

    CommonSubscriber<UserInfoRes> subscriber = new CommonSubscriber<UserInfoRes>(mView) {
      @Override
      public void onNext(UserInfoRes userInfoRes) {
        mView.getData(userInfoRes);
      }
    };
    observable.subscribeWith(subscriber);

    addSubscribe((Disposable) subscriber);
  }

  /**
   * 下载图片并保存到本地
   * @param downloadUrl 图片url
   * @param friendid 好友Id
   */
  @Override
  public void downLoadAndSaveAvatar(String downloadUrl, String friendid) {
    // The name is the friend id followed by the current milliseconds, for example friend 42 at
    // time 1000 gives 421000. It is fixed when the request is made, and a later download gets a
    // new name instead of overwriting this file.
    final String newFileName = friendid + DateTimeUtil.getCurTimeMillis();
    Flowable observable = mDataManager.downloadFile(downloadUrl)
        .compose(RxUtil.rxSchedulerHelper());

    CommonSubscriber<Response<ResponseBody>> subscriber = new CommonSubscriber<Response<ResponseBody>>(mView) {
      @Override
      public void onNext(Response<ResponseBody> response) {
        // The copy is submitted to AsyncExecutor as a Runnable. Failures inside run are caught
        // there and never reach the subscriber's onError.
        AsyncExecutor.execute(new Runnable() {
          @Override
          public void run() {
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
              ResponseBody body = response.body();
              // With no body the task ends here: nothing is written and no file name is saved.
              if (body == null) {
                return;
              }
              inputStream = body.byteStream();
              inputStream.available();
              // Avatars go in a folder for each friend under Constants.PATH_UNIQUE_CODE, and
              // mkdirs creates any missing parent directories.
              String qrcodePath = Constants.PATH_UNIQUE_CODE + File.separatorChar + friendid;
              File dir = new File(qrcodePath);
              if (!dir.exists()) {
                dir.mkdirs();
              }
              File file = new File(qrcodePath, newFileName);
              fileOutputStream = new FileOutputStream(file);
              BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
              // Copies in chunks of 1024 bytes; each pass writes only the count actually read,
              // which can be fewer than 1024 on the last read, until read returns -1.
              byte[] bytes = new byte[1024];
              int count;
              while ((count = bufferedInputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, count);
              }
              fileOutputStream.flush();
              fileOutputStream.close();
              bufferedInputStream.close();
              inputStream.close();

              // This runs only after the copy has finished without error.
              String userid = mDataManager.getUserId();

              // The key joins the friend id and the current user id, so the saved name belongs to
              // this friend for this logged-in user.
              mDataManager.saveAvatarFileName(friendid + userid, newFileName);
            } catch (IOException e) {
              // Any IOException skips saving the file name, and the finally block still closes
              // both streams.
              e.printStackTrace();
            } finally {
              closeQuietly(fileOutputStream);
              closeQuietly(inputStream);
            }
          }
        });
      }
    };

    observable.subscribeWith(subscriber);

    addSubscribe((Disposable) subscriber);
  }

  @Override
  public void checkPermission(RxPermissions rxPermission) {
    // If the user refuses, a short toast is shown and the view is not told. Only a grant calls
    // agree. The subscription is passed to addSubscribe like the HTTP ones.
    addSubscribe(rxPermission.request(Manifest.permission.RECORD_AUDIO)
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean granted) throws Exception {
            if (!granted) {
              ToastUtil.shortShow("在设置-应用-MOXIN-权限中开启音频录制权限，以正常使用MOXIN功能");
            } else {
              mView.agree(granted);
            }
          }
        }));
  }

  @Override
  public void getRoomID( String callee, String callType, String isSip) {
    Map<String, String> map = new HashMap<>();
    String userId = mDataManager.getUserId();
    // The app id comes from string resources. The sign is the MD5 of the app id followed by the
    // user id, not the DES-based sign used by queryMyNum.
    String appId = LockMsgApp.getInstance().getString(R.string.rd_appid);
    map.put("appid", appId);
    map.put("userid", userId);
    // The current user is sent both as userid and as caller.
    map.put("caller", userId);
    map.put("callee", callee);
    map.put("callType", callType);
    map.put("isSip", isSip);

    String sign = Md5Utils.md5(appId + userId);
    map.put("sign", sign);

    Flowable observable = mDataManager.fetchRoomId(map)
        .compose(RxUtil.rxSchedulerHelper());

    CommonSubscriber<SipRes> subscriber = new CommonSubscriber<SipRes>(mView) {
      @Override
      public void onNext(SipRes response) {
        mView.getRoomIDResult(response);
      }
    };
    observable.subscribeWith(subscriber);

    addSubscribe((Disposable) subscriber);
  }

  @Override
  public void calling(String userid, String friendid, String callType, String isSip, String roomID) {
    try {
      // sendMessage gets null as its second argument and nothing here waits for a reply. Errors
      // from JSON conversion or sending are only printed.
      GetCallingReq callingReq = new GetCallingReq(userid, friendid, callType, isSip, roomID);
      String json = JSONUtil.toJsonString(callingReq);
      NettyClient.getInstance().sendMessage(json, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void sendCallMsg(GetSendCallReq getSendCallReq) {
    try {
      String json = JSONUtil.toJsonString(getSendCallReq);
      NettyClient.getInstance().sendMessage(json, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 获取自己的号码
   */
  @Override
  public void queryMyNum() {
    // These two reads happen before the try, so only encryption and request setup fall under the
    // catch below.
    String userid = mDataManager.getUserId();
    String userIp = mDataManager.getUserIp();
    try {
      String encrypt = DESUtil.encrypt(userid, mDataManager.getToken());
      String sign = Md5Utils.md5(encrypt);

      Map<String, String> map = new HashMap<>();
      map.put("userid", userid);
      map.put("userip", userIp);
      map.put("sign", sign);
      map.put("port_val", "queryUserAllXNumber");

      Flowable observable = mDataManager.queryUserNumbers(map)
          .compose(RxUtil.rxSchedulerHelper());

      CommonSubscriber<PhoneRes> subscriber = new CommonSubscriber<PhoneRes>(mView) {
        @Override
        public void onNext(PhoneRes response) {
          mView.getMyNumResult(response);
        }
      };
      observable.subscribeWith(subscriber);

      addSubscribe((Disposable) subscriber);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void attachView(FriendDataContract.View view) {
    super.attachView(view);

    // Each bus event is passed straight to the view with no filtering.
    addRxBusSubscribe(AckBean.class, new Consumer<AckBean>() {
      @Override
      public void accept(AckBean ackBean) throws Exception {
        mView.sendCall(ackBean);
      }
    });

    addRxBusSubscribe(SipRes.class, new Consumer<SipRes>() {
      @Override
      public void accept(SipRes sipRes) throws Exception {
        mView.getCallingResult(sipRes);
      }
    });
  }
}
