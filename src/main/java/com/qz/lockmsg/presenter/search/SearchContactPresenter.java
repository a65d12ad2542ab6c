/*
 * Drives contact search and the local friend table. getFriendList pulls friend changes since a
 * stored binlog value and applies them to local storage, and searchContacts queries users by
 * keyword with a signed request. attachView listens on the bus for one string that asks the view
 * to refresh. The sync keeps its binlog cursor in the prefs store and in AppCache, so each later
 * call sends the last binlog the server returned with data. Search results go to getSearchResult
 * together with the keyword used.
 */
package com.qz.lockmsg.presenter.search;

import android.text.TextUtils;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.search.SearchContactContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.bean.FriendBean;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.model.http.response.UserListRes;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchContactPresenter extends RxPresenter<SearchContactContract.View> implements SearchContactContract.Presenter{
    private DataManager mDataManager;

    public SearchContactPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getFriendList() {
        // This is the binlog saved by the last sync whose response carried a non-empty list.
        int binlog = LockMsgApp.getAppComponent().getPrefsStore().getBinlog();

        Map<String, String> params = new HashMap<>();
        params.put("userid", LockMsgApp.getAppComponent().getPrefsStore().getUserId());
        params.put("binlog", String.valueOf(binlog));

        Flowable<FriendBean> observable = mDataManager.fetchFriendList(params)
                .compose(RxUtil.<FriendBean>rxSchedulerHelper());
        CommonSubscriber<FriendBean> subscriber = new CommonSubscriber<FriendBean>(mView) {
            @Override
            public void onNext(FriendBean friendBean) {
                // Only a non-empty data list moves the stored binlog forward; a null response or
                // an empty list changes neither the cursor nor the friend table. The view is not
                // told about the sync.
                if (friendBean != null) {
                    List<SortBean> dbBeans = friendBean.getData();
                    String owner = friendBean.getUserid();
                    if (!Utils.listIsEmpty(dbBeans)) {
                        int binlog = friendBean.getBinlog();
                        AppCache.getInstance().setTempBinlog(binlog);
                        LockMsgApp.getAppComponent().getPrefsStore().setBinlog(binlog);
                        for (SortBean friend : dbBeans) {
                            String action = friend.getAction();
                            String user = friend.getUserid();
                            // Entries with no action are skipped, DEL removes the friend, and any
                            // other action saves it. The unique id joins the friend and owner ids,
                            // so friend u7 under owner u1 gets u7u1 in both the save and the
                            // delete branch.
                            if (!TextUtils.isEmpty(action)) {
                                if (!"DEL".equals(action)) {
                                    friend.setUniqueid(user + owner);
                                    friend.setOwner(owner);
                                    mDataManager.saveFriend(friend);
                                } else {
                                    mDataManager.deleteFriend(user + owner, user);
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

    @Override
    public void searchContacts(final String keywords) {
        // If reading credentials or signing throws, the exception is printed and no request is
        // made.
        try {
            String userid = mDataManager.getUserId();
            //获取token
            String token = mDataManager.getToken();
            //获取签名
            String sign = Md5Utils.md5(DESUtil.encrypt(userid, token));

            Map<String, String> params = new HashMap<>();
            params.put("userid", userid);
            params.put("userip", mDataManager.getUserIp());
            params.put("sign", sign);

            Flowable<UserListRes> observable = mDataManager.searchUsers(params, keywords)
                    .compose(RxUtil.<UserListRes>rxSchedulerHelper());
            CommonSubscriber<UserListRes> subscriber = new CommonSubscriber<UserListRes>(mView) {
                @Override
                public void onNext(UserListRes userListRes) {
                    // keywords is captured from the method, so the view receives the query text
                    // along with its result.
                    mView.getSearchResult(userListRes, keywords);
                }
            };
            observable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachView(SearchContactContract.View view) {
        super.attachView(view);
        addRxBusSubscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String action) throws Exception {
                // Other strings on the bus are ignored; only this one makes the view call
                // getResult.
                if ("friend_auto_add_update".equals(action)){
                    mView.getResult();
                }
            }
        });
    }
}
