/*
 * Drives the address book screen: it asks for the audio recording permission, syncs friends from
 * the server into local storage by binlog, looks up numbers for the current user or another user,
 * changes a friend's privacy setting, and sends a PIN number over the socket client. Each HTTP
 * call builds a parameter map and signs it with an MD5 of a user id DES-encrypted under the stored
 * token. It then runs the call through RxUtil's scheduler helper and passes the result to the view
 * only while one is attached. Subscriptions are handed to addSubscribe so RxPresenter holds them
 * together with the event bus listeners that attachView registers.
 */
package com.qz.lockmsg.presenter.maillist;

import android.Manifest;
import android.text.TextUtils;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.maillist.AddressBookContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.FriendBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.model.bean.UpdateInfoBean;
import com.qz.lockmsg.model.bean.req.GetSavePinNumReq;
import com.qz.lockmsg.model.http.response.PhoneRes;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressBookPresenter extends RxPresenter<AddressBookContract.View> implements AddressBookContract.Presenter {
    /**
     * Injected once through the constructor and used for the user id, IP and token, the network
     * calls and friend storage.
     */
    private DataManager mDataManager;

    public AddressBookPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * 检查权限
     */
    @Override
    public void checkPermission(RxPermissions rxPermissions) {
        // The request is held with the presenter's other subscriptions. A denial only shows a
        // toast telling the user to enable recording in the system settings, while a grant is
        // passed on to the view.
        addSubscribe(rxPermissions
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean == false) {
                            ToastUtil.shortShow("在设置-应用-MOXIN-权限中开启音频录制权限，以正常使用MOXIN功能");
                        } else {
                            if (mView != null) {
                                mView.agree(aBoolean);
                            }
                        }
                    }
                }));

    }
    /**
     * Asks the server for friend changes since the given binlog. Each returned entry either saves
     * a friend or, when its action is "DEL", removes one, and the response's binlog becomes the
     * next sync point.
     */
    @Override
    public void getFriendsList(String binlog) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userid", LockMsgApp.getAppComponent().getDataManager().getUserId());
        paramsMap.put("binlog", binlog);
        Flowable<FriendBean> observable = mDataManager.getFriends(paramsMap).compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<FriendBean> subscriber = new CommonSubscriber<FriendBean>(mView) {
            @Override
            public void onNext(FriendBean friendBean) {
                if (friendBean != null) {
                    List<SortBean> sortModelList = friendBean.getData();
                    String userid = friendBean.getUserid();
                    // A null response or an empty list leaves the stored binlog unchanged, so the
                    // next call asks again from the same point.
                    if (!Utils.listIsEmpty(sortModelList)) {
                        // The new binlog goes both to the in-memory cache and to the DataManager.
                        int binlog = friendBean.getBinlog();
                        AppCache.getInstance()
                                .setTempBinlog(binlog);
                        LockMsgApp.getAppComponent().getDataManager().setBinlog(binlog);
                        for (SortBean sortModel : sortModelList) {
                            String action = sortModel.getAction();
                            String friendId = sortModel.getUserid();
                            // Entries with an empty action are skipped without being saved or
                            // deleted.
                            if (!TextUtils.isEmpty(action)) {
                                if (!"DEL".equals(action)) {
                                    //保存数据库之前要设置好uniqueid
                                    sortModel.setUniqueid(friendId + userid);
                                    //保存好友信息时，还要保存好owner属性
                                    sortModel.setOwner(userid);
                                    // The uniqueid is the friend id followed by the owner id, so
                                    // friend "42" of user "7" gets "427". The deletion branch
                                    // below rebuilds the same key.
                                    mDataManager.saveFriend(sortModel);
                                } else {
                                    //否则就是删除的
                                    List<SortBean> sortModelList1 = new ArrayList<>();
                                    //查询存在的数据库里的好友信息
                                    sortModelList1 = mDataManager.getFriendsByUserId(mDataManager.getUserId());
                                    //获取整个好友列表与删除的好友对比，如果删除好友在数据库里也有就删除好友
                                    if (!Utils.listIsEmpty(sortModelList1)) {
                                        // A deletion is applied only when the friend appears in
                                        // the locally stored list for the current user. Unknown
                                        // friends are ignored.
                                        for (SortBean sortModel1 : sortModelList1) {
                                            if (friendId.equals(sortModel1.getUserid())) {
                                                mDataManager.deleteFriend(friendId + userid, friendId);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // updateUI runs for every response, including null or empty ones, after all saves
                // and deletes are done.
                if (mView != null) {
                    mView.updateUI();
                }
            }
        };
        observable.subscribe(subscriber);
        addSubscribe(subscriber);
    }


    @Override
    public void queryMyNum() {
        final String myUserId = mDataManager.getUserId();
        String myUserIP = mDataManager.getUserIp();

        try {
            // If encryption or hashing throws, the catch below swallows it, so no request is made
            // and the view gets no callback.
            final String sign = Md5Utils.md5(DESUtil.encrypt(myUserId, mDataManager.getToken()));
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("userid", myUserId);
            paramsMap.put("userip", myUserIP);
            paramsMap.put("sign", sign);
            paramsMap.put("port_val", "queryUserAllXNumber");

            Flowable<PhoneRes> observable = mDataManager.queryNum(paramsMap).compose(RxUtil.rxSchedulerHelper());

            // Own numbers are returned through getMyNumResult, kept apart from getQueryResult in
            // queryNum, so the view receives the two lookups on different callbacks.
            CommonSubscriber<PhoneRes> subscriber = new CommonSubscriber<PhoneRes>(mView) {
                @Override
                public void onNext(PhoneRes phoneRes) {
                    if (mView != null) {
                        mView.getMyNumResult(phoneRes);
                    }
                }
            };


            observable.subscribe(subscriber);
            addSubscribe(subscriber);

        } catch (Exception e) {
            // Failures are only printed and no error reaches the view.
            e.printStackTrace();
        }
    }

    /**
     * Sends the same request as queryMyNum, but for any user id and IP. The sign is derived from
     * toWho rather than from the logged-in user id.
     */
    @Override
    public void queryNum(String toWho, String userIp) {
        try {
            final String sign = Md5Utils.md5(DESUtil.encrypt(toWho, mDataManager.getToken()));

            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("userid", toWho);
            paramsMap.put("userip", userIp);
            paramsMap.put("sign", sign);
            paramsMap.put("port_val", "queryUserAllXNumber");

            Flowable<PhoneRes> observable = mDataManager.queryNum(paramsMap).compose(RxUtil.rxSchedulerHelper());

            CommonSubscriber<PhoneRes> subscriber = new CommonSubscriber<PhoneRes>(mView) {
                @Override
                public void onNext(PhoneRes phoneRes) {
                    if (mView != null) {
                        mView.getQueryResult(phoneRes);
                    }
                }
            };

            observable.subscribe(subscriber);
            addSubscribe(subscriber);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes no HTTP call. The PIN request is serialised to JSON and sent through the NettyClient
     * singleton with a null second argument, and this method registers no callback for a reply.
     */
    @Override
    public void savePinNum(String pinNum) {

        try {
            GetSavePinNumReq getSavePinNumReq = new GetSavePinNumReq(pinNum);
            String gsonStr = JSONUtil.toJsonString(getSavePinNumReq);
            NettyClient.getInstance().sendMessage(gsonStr, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Unlike queryNum, the sign here is derived from the logged-in user id.
     */
    @Override
    public void changePrivacyStatus(String friendid, String action) {
        try {
            String userid = mDataManager.getUserId();

            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("userid", userid);
            paramsMap.put("friendid", friendid);
            paramsMap.put("action", action);
            paramsMap.put("sign", Md5Utils.md5(DESUtil.encrypt(userid, mDataManager.getToken())));

            Flowable<ResponseBean> observable = mDataManager.changePrivacy(paramsMap).compose(RxUtil.rxSchedulerHelper());

            CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
                @Override
                public void onNext(ResponseBean responseBean) {
                    if (mView != null) {
                        // friendid + userid matches the uniqueid format used when friends are
                        // saved in getFriendsList. It is passed to the view together with the
                        // action.
                        mView.getUpdatePrivacyResult(responseBean, friendid + userid, action);
                    }
                }
            };

            observable.subscribe(subscriber);
            addSubscribe(subscriber);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The bus listeners are registered after super.attachView, so mView is set by the time events
     * arrive. String events are passed to updateStatus as the tab value, and UpdateInfoBean events
     * go to getSaveResult.
     */
    @Override
    public void attachView(AddressBookContract.View view) {
        super.attachView(view);
        addRxBusSubscribe(String.class, tab -> {
            if (mView != null) mView.updateStatus(tab);
        });
        addRxBusSubscribe(UpdateInfoBean.class, new Consumer<UpdateInfoBean>() {
            @Override
            public void accept(UpdateInfoBean updateInfoBean) throws Exception {
                if (mView != null) {
                    mView.getSaveResult(updateInfoBean);
                }
            }
        });

    }
}
