/*
 * Drives the main screen: it subscribes to RxBus events once a view attaches, and on a successful
 * login result it stores the account's SIP and plan settings and then starts background syncs of
 * offline messages, friends, token, note nicknames and groups. Each HTTP request goes through
 * mDataManager and is moved onto the schedulers from RxUtil. Its subscriber is kept with
 * addSubscribe so the base presenter can dispose it. Offline messages are pulled page by page from
 * a sequence id kept in a per-user file, falling back to getLastSeqId when that file has no usable
 * id. Login, token refresh and SIP busy requests are instead serialized to JSON and sent over the
 * NettyClient socket.
 */
package com.qz.lockmsg.presenter.main;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.main.MainContract;
import com.qz.lockmsg.rxbus.RxBus;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.bean.AdsBean;
import com.qz.lockmsg.model.bean.FriendBean;
import com.qz.lockmsg.model.bean.GroupBean;
import com.qz.lockmsg.model.bean.GroupListBean;
import com.qz.lockmsg.model.bean.LoginBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.MissCallBean;
import com.qz.lockmsg.model.bean.NoteNickBean;
import com.qz.lockmsg.model.bean.OfflineResponse;
import com.qz.lockmsg.model.bean.RenewBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.model.bean.UserBean;
import com.qz.lockmsg.model.bean.req.GetLoginReq;
import com.qz.lockmsg.model.bean.req.GetSipBusyReq;
import com.qz.lockmsg.model.bean.req.GetUpdateTokenReq;
import com.qz.lockmsg.model.http.response.NoteNickRes;
import com.qz.lockmsg.model.http.response.SenceRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.VersionRes;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.FileUtils;
import com.qz.lockmsg.util.HandleMsgUtils;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Source of the user id, ip, token and the HTTP and storage calls; getCommonMap,
     * getFriendsList and the login handler read these values through
     * LockMsgApp.getAppComponent().getDataManager() instead of this field.
     */
    DataManager mDataManager;

    public MainPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * Builds the shared request parameters userid, userip and sign, where sign is the DES
     * encryption of the user id keyed by the token, then MD5-hashed and lowercased. If either step
     * throws, the exception is swallowed and sign keeps its last value: empty if encryption
     * failed, the raw ciphertext if only hashing failed.
     */
    private Map<String, String> getCommonMap() {

        String userId = LockMsgApp.getAppComponent().getDataManager().getUserId();
        String userIp = LockMsgApp.getAppComponent().getDataManager().getUserIp();
        String token = LockMsgApp.getAppComponent().getDataManager().getToken();

        String sign = "";
        try {
            sign = DESUtil.encrypt(userId, token);
            sign = Md5Utils.md5(sign).toLowerCase();//加密
        } catch (Exception e) {
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId);
        map.put("userip", userIp);
        map.put("sign", sign);
        return map;
    }

    /**
     * 注册RxBus事件订阅
     */
    private void receiveMsg() {

        /**
         * 通用返回处理
         */
        addRxBusSubscribe(ResponseBean.class, response -> {
            if (mView != null) {
                mView.getRespone(response);
            }
        });

        /**
         * 网络连接状态变化处理
         */
        addRxBusSubscribe(Integer.class, integerEvent -> {
            // Integer events are shared with the second Integer subscription below: 1 triggers a
            // socket login, 10001 and 10002 are left to that other subscription, and any other
            // code is passed to the view as a network status.
            if (integerEvent == 1) {
                login();
            } else if (integerEvent != 10001 && integerEvent != 10002) {
                mView.getNetStatus(integerEvent);
            }
        });

        /**
         * 登录结果处理
         */
        addRxBusSubscribe(LoginBean.class, loginResponse -> {
            // Only an errcode of "0" counts as success; anything else, including a null bean, is
            // ignored without telling the view.
            if (loginResponse != null && loginResponse.getErrcode().equals("0")) {
                UserBean user = loginResponse.getData();
                if (user != null) {
                    // The SIP address, port, user and call prefix are only updated when the
                    // response carries user data; otherwise the previous values stay.
                    mDataManager.setSipUrl(user.getSipurl());
                    mDataManager.setSipPort(user.getSipport());
                    mDataManager.setSipUser(user.getSipuser());
                    mDataManager.setCallPrefix(user.getCallprefix());
                }
                AppCache.getInstance().setPackageType(loginResponse.getX_package_buy_tip());

                LockMsgApp.getAppComponent().getDataManager().setTypeName(loginResponse.getType_name()); //版本类型
                LockMsgApp.getAppComponent().getDataManager().setSymbol(loginResponse.getSymbol());
                LockMsgApp.getAppComponent().getDataManager().setSmallNum(loginResponse.getSmallnum()); //smallnum

                // The in-China flag is true only when location equals the exact lowercase string
                // "china"; "China" would give false.
                LockMsgApp.getAppComponent().getDataManager().setInChina(loginResponse.getLocation().equals("china"));

                if (user != null) {
                    AppCacheUtils.updateUser(user);
                }

                String version = AppCache.getInstance().getVersionName();
                String currentVersion = Utils.packageName(LockMsgApp.getInstance());
                if (!TextUtils.isEmpty(version)) {
                    currentVersion.equals(version);
                }
                // These follow-up requests all start asynchronously, so the view's getLoginResult
                // below runs before any of them has returned. getFriendsList is given binlog "0"
                // here rather than a stored binlog.
                getOfflineMsg();
                getFriendsList("0");
                checkUpdateToken();
                initNoteNickList();
                initGroupList();
                if (mView != null) {
                    mView.getLoginResult();
                }
            }
        });

        //更新tab
        addRxBusSubscribe(String.class, tabChange -> mView.updateTab(tabChange));

        //更新消息列表
        addRxBusSubscribe(MessageBean.class, messageEvent -> {
            if (mView != null) {
                mView.updateMsg(messageEvent);
            }
        });

        //添加网络接收广告处理
        addRxBusSubscribe(AdsBean.class, adsBean -> {
            LogUtils.d("adsBean", adsBean.toString());
            // Only ads tagged "bouns_ad" open a dialog; ads with any other tag are just logged.
            if (adsBean.getMsgtag().equals("bouns_ad")) {
                if (mView != null) {
                    mView.showDialog(adsBean);
                }
            }
        });

        //刷新发现、我的
        addRxBusSubscribe(Integer.class, integerMsg -> {
            // Handles the codes the first Integer subscription skips: 10002 refreshes the chat
            // scene list and 10001 the other scene lists.
            if (integerMsg == 10002) {
                getChatSence();
            } else if (integerMsg == 10001) {
                getSence();
            }
        });

        //sip回调
        addRxBusSubscribe(SipRes.class, sipRes -> {
            if (mView != null) {
                mView.getCalling(sipRes);
            }
        });

        //未接来电
        addRxBusSubscribe(MissCallBean.class, missCallBean -> {
            if (mView != null) {
                mView.getMissCallResult(missCallBean);
            }
        });

        //package续费
        addRxBusSubscribe(RenewBean.class, renewBean -> {
            if (mView != null) {
                mView.getRenewTips(renewBean);
            }
        });

    }


    /**
     * Asks the server for the user's latest sequence id. A positive id is saved with
     * AppCacheUtils.saveSequenceId and getOfflineMsg is called again; zero or less means there is
     * nothing to pull, so the receive status is set to finished directly.
     */
    @Override
    public void getLastSeqId() {
        Map<String, String> map = new HashMap<>();
        String userId = mDataManager.getUserId();
        map.put("userid", userId);
        Flowable<ResponseBean> observable = mDataManager.fetchLastSeqId(map)
                .compose(RxUtil.rxSchedulerHelper());
        CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
            @Override
            public void onNext(ResponseBean response) {
                if (response.getSequence_id() > 0) {
                    AppCacheUtils.saveSequenceId(response.getSequence_id());
                    getOfflineMsg();
                } else {
                    //没有sequence_id时直接标记接收完成
                    RxBus.getInstance().post("receive_finish");
                    AppCache.getInstance().setReceiveStatus("receive_finish");
                }
            }

        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * Pulls pending offline messages after the stored sequence id. The status is set to
     * "receiving" first so listeners know a pull is underway; the normal end of onNext sets it
     * back to "receive_finish", except after a full page, which leaves it at "receiving" while the
     * next page is fetched.
     */
    @Override
    public void getOfflineMsg() {
        RxBus.getInstance().post("receiving");
        AppCache.getInstance().setReceiveStatus("receiving");

        String userId = mDataManager.getUserId();
        String userIp = mDataManager.getUserIp();
        String sequenceId = "";
        String sign = "";
        // The sequence id is read as text from a per-user file, laid out as
        // PATH_UNIQUE_CODE/userId/sequence_id.
        sequenceId = FileUtils.readFile(Constants.PATH_UNIQUE_CODE +
                File.separator + userId +
                File.separator + "sequence_id");
        try {
            // This sign differs from getCommonMap's: it encrypts "userId:userIp" rather than the
            // user id alone and is not lowercased. If signing fails the request still goes out
            // with an empty sign.
            sign = Md5Utils.md5(DESUtil.encrypt(userId + ":" + userIp, mDataManager.getToken()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId);
        map.put("userip", userIp);
        map.put("sequence_id", sequenceId);
        map.put("sign", sign);
        // An empty file or an id of 0 or less means there is no starting point, so getLastSeqId
        // fetches one first.
        if (!TextUtils.isEmpty(sequenceId) && Long.valueOf(sequenceId) > 0) {
            Flowable<OfflineResponse> observable = mDataManager.fetchOfflineMsg(map)
                    .compose(RxUtil.rxSchedulerHelper());
            CommonSubscriber<OfflineResponse> subscriber = new CommonSubscriber<OfflineResponse>(mView) {
                @Override
                public void onNext(OfflineResponse response) {
                    // A non-zero errcode skips the messages but still falls through to the
                    // missed-call check and the finish status.
                    if ("0".equals(response.getErrcode())) {
                        List<String> list = response.getData();
                        if (!Utils.listIsEmpty(list)) {
                            int size = list.size();
                            // The offline count is overwritten with the size of the current page,
                            // not added to, so after several pages it holds only the last page's
                            // size.
                            AppCache.getInstance().setOfflineNum(size);
                            for (String msg : list) {
                                HandleMsgUtils.handle(msg, true);
                            }
                            // A page of exactly 20 is taken to mean more messages wait, so another
                            // pull runs after 500 ms and this call returns before the missed-call
                            // and finish steps. For example 45 pending messages could arrive as
                            // pages of 20, 20 and 5, with the finish posted only after the 5.
                            if (list.size() == 20) {
                                addSubscribe(Flowable.timer(500, TimeUnit.MILLISECONDS)
                                        .compose(RxUtil.rxSchedulerHelper())
                                        .subscribe(t -> getOfflineMsg()));
                                return;
                            }
                        }
                    }
                    // Once the last page is in, a missed_call MissCallBean is posted if the cache
                    // counts any missed calls; it reaches the MissCallBean subscription in
                    // receiveMsg, which passes it to the view.
                    if (AppCache.getInstance().getMissCallNum() > 0) {
                        MissCallBean bean = new MissCallBean();
                        bean.setMsgtag("missed_call");
                        RxBus.getInstance().post(bean);
                    }
                    RxBus.getInstance().post("receive_finish");
                    AppCache.getInstance().setReceiveStatus("receive_finish");
                }

            };
            observable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        } else {
            getLastSeqId();
        }

    }

    /**
     * Applies friend-list changes since the given binlog. The returned binlog is stored in both
     * the AppCache temp slot and the DataManager, but only when the change list is non-empty.
     * Entries with no action are skipped, DEL entries remove the friend, and any other action
     * inserts the entry.
     */
    @Override
    public void getFriendsList(String lastBinlog) {
        Map<String, String> map = new HashMap<>();
        String userId = LockMsgApp.getAppComponent().getDataManager().getUserId();
        map.put("userid", userId);
        map.put("binlog", lastBinlog);
        Flowable<FriendBean> observable = mDataManager.fetchFriendList(map)
                .compose(RxUtil.rxSchedulerHelper());
        CommonSubscriber<FriendBean> subscriber = new CommonSubscriber<FriendBean>(mView) {
            @Override
            public void onNext(FriendBean friendBean) {
                if (friendBean != null) {
                    List<SortBean> data = friendBean.getData();
                    String userid = friendBean.getUserid();
                    if (!Utils.listIsEmpty(data)) {
                        int binlog = friendBean.getBinlog();
                        AppCache.getInstance().setTempBinlog(binlog);
                        LockMsgApp.getAppComponent().getDataManager().setBinlog(binlog);
                        for (SortBean bean : data) {
                            String action = bean.getAction();
                            String friendUserid = bean.getUserid();
                            if (!TextUtils.isEmpty(action)) {
                                if (!"DEL".equals(action)) {
                                    // The local key is the friend's id followed by the owner's id,
                                    // e.g. friend "123" and owner "456" give "123456"; the owner
                                    // id comes from the response, not from mDataManager.
                                    bean.setUniqueid(friendUserid + userid);
                                    bean.setOwner(userid);
                                    mDataManager.insertFriend(bean);
                                } else {
                                    //删除好友
                                    List<SortBean> list = new ArrayList<>();
                                    // Deletion scans the current user's stored friends and deletes
                                    // each one whose userid matches, using the same
                                    // friend-plus-owner key built for inserts.
                                    String myId = mDataManager.getUserId();
                                    list = mDataManager.queryFriends(myId);
                                    if (!Utils.listIsEmpty(list)) {
                                        for (SortBean sort : list) {
                                            String existUserid = sort.getUserid();
                                            if (friendUserid.equals(existUserid)) {
                                                String uniqueid = friendUserid + userid;
                                                mDataManager.deleteFriend(uniqueid, existUserid);
                                            }
                                        }
                                    }

                                }
                            }

                        }
                    }
                }
            }


        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * Sends the installed version name with app_type "android" and hands the server's VersionRes
     * to the view unchanged.
     */
    @Override
    public void checkVersion(Context context) {
        Map<String, String> map = new HashMap<>();
        String versionName = Utils.packageName(context);
        map.put("version", versionName);
        map.put("app_type", "android");
        Flowable<VersionRes> observable = mDataManager.fetchVersion(map)
                .compose(RxUtil.rxSchedulerHelper());
        CommonSubscriber<VersionRes> subscriber = new CommonSubscriber<VersionRes>(mView) {
            @Override
            public void onNext(VersionRes response) {
                if (mView != null) mView.checkVersion(response);
            }
        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * Serializes the given fields into a GetSipBusyReq and sends it over the Netty socket with no
     * callback; serialization or send failures are only printed.
     */
    @Override
    public void setSipBusy(String userid, String sip_busy, String detail, String token, String useip, String sign) {
        try {
            String content = "";
            content = JSONUtil.toJsonString(new GetSipBusyReq(userid, sip_busy, detail, token, useip, sign));
            NettyClient.getInstance().sendMessage(content, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the cached chat scene list: the response's list is converted back to a JSON string
     * with Gson and stored as text through saveChatSenceList.
     */
    @Override
    public void getChatSence() {
        Flowable<SenceRes> observable = mDataManager.fetchChatSence(getCommonMap())
                .compose(RxUtil.rxSchedulerHelper());
        CommonSubscriber<SenceRes> subscriber = new CommonSubscriber<SenceRes>(mView) {
            @Override
            public void onNext(SenceRes senceBean) {
                Gson gson = new Gson();
                mDataManager.saveChatSenceList(gson.toJson(senceBean.getChatScnenList()));
            }

        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * Like getChatSence, but stores three lists from one response (foot, find and my-menu), each
     * as its own JSON string; a null response leaves the stored lists unchanged.
     */
    @Override
    public void getSence() {
        Flowable<SenceRes> observable = mDataManager.fetchSence(getCommonMap())
                .compose(RxUtil.rxSchedulerHelper());
        CommonSubscriber<SenceRes> subscriber = new CommonSubscriber<SenceRes>(mView) {
            @Override
            public void onNext(SenceRes senceBean) {
                if (senceBean != null) {
                    Gson gson = new Gson();
                    mDataManager.saveFootList(gson.toJson(senceBean.getFootList()));
                    mDataManager.saveFindList(gson.toJson(senceBean.getFindList()));
                    mDataManager.saveMyMenuList(gson.toJson(senceBean.getMyMenuList()));
                }
            }

        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * The RxBus subscriptions are registered after super.attachView so the handlers see the
     * attached mView; each call to attachView registers another full set of subscriptions.
     */
    @Override
    public void attachView(MainContract.View view) {
        super.attachView(view);
        receiveMsg();
    }

    /**
     * Downloads the user's note nicknames and inserts each one locally; success here is the code
     * "000000", unlike the "0" errcode checked for login and offline responses. A failure while
     * signing is caught, so no request is sent.
     */
    @Override
    public void initNoteNickList() {
        try {
            String userId = mDataManager.getUserId();
            Map<String, String> map = new HashMap<>();
            map.put("userid", userId);
            map.put("sign", Md5Utils.md5(DESUtil.encrypt(userId, mDataManager.getToken())));
            Flowable<NoteNickRes> observable = mDataManager.fetchNoteNickList(map)
                    .compose(RxUtil.rxSchedulerHelper());
            CommonSubscriber<NoteNickRes> subscriber = new CommonSubscriber<NoteNickRes>(mView) {
                @Override
                public void onNext(NoteNickRes res) {
                    if ("000000".equals(res.getCode())) {
                        List<NoteNickBean> list = res.getData();
                        if (!Utils.listIsEmpty(list)) {
                            for (NoteNickBean bean : list) {
                                mDataManager.insertNoteNick(bean);
                            }
                        }
                    }
                }
            };
            observable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user's groups with only userid and userip, no sign, and stamps each group with
     * the current user id before storing it.
     */
    @Override
    public void initGroupList() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", mDataManager.getUserId());
        map.put("userip", mDataManager.getUserIp());
        Flowable<GroupListBean> observable = mDataManager.fetchGroupList(map)
                .compose(RxUtil.rxSchedulerHelper());
        CommonSubscriber<GroupListBean> subscriber = new CommonSubscriber<GroupListBean>(mView) {
            @Override
            public void onNext(GroupListBean listBean) {
                if (listBean != null) {
                    List<GroupBean> list = listBean.getList();
                    if (!Utils.listIsEmpty(list)) {
                        for (GroupBean bean : list) {
                            bean.setUserid(mDataManager.getUserId());
                            mDataManager.insertGroup(bean);
                        }
                    }
                }
            }

        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * Sends a token refresh over the socket when more time has passed since the last recorded
     * update than the interval picked by the stored expires code: 0 one week, 1 twenty-four days,
     * 2 six hours, 3 one hour, 4 thirty minutes. Any other code leaves the interval at 0, so any
     * elapsed time triggers a refresh.
     */
    public void checkUpdateToken() {
        //获取本地缓存
        int expires = LockMsgApp.getAppComponent().getDataManager().getTokenExpires();
        long mills = 0;
        if (expires == 0) {
            //一周
            mills = 1000 * 60 * 60 * 24 * 7;
        } else if (expires == 1) {
            //二十四天
            mills = 1000L * 60 * 60 * 24 * 24;
        } else if (expires == 2) {
            //六小时
            mills = 1000 * 60 * 60 * 6;
        } else if (expires == 3) {
            //一小时
            mills = 1000 * 60 * 60 * 1;
        } else if (expires == 4) {
            //半小时
            mills = 1000 * 60 * 30 * 1;
        }
        long lastUpdateTime = LockMsgApp.getAppComponent().getDataManager().getTokenUpdateTime();
        long nowTime = System.currentTimeMillis();
        // Example with code 2: an update recorded 7 hours ago gives 25,200,000 ms elapsed, above
        // 21,600,000, so a refresh is sent; this method does not record a new update time itself.
        if (nowTime - lastUpdateTime > mills) {
            LogUtils.d("", "更新token");
            try {
                String content = "";
                content = JSONUtil.toJsonString(new GetUpdateTokenReq());
                NettyClient.getInstance().sendMessage(content, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a login request over the Netty socket; it is also triggered by the Integer event 1 in
     * receiveMsg. Nothing here waits for the reply.
     */
    @Override
    public void login() {
        try {
            String content = "";
            content = JSONUtil.toJsonString(new GetLoginReq());
            NettyClient.getInstance().sendMessage(content, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
