/*
 * Lets the view change the user's own details and a group's names, and manage per-friend note
 * nicknames. Profile and group edits are serialised to JSON and sent through the NettyClient
 * singleton without waiting for a reply. Note nicknames go over signed HTTP requests through
 * DataManager and are cached locally. attachView also subscribes to UpdateInfoBean events on the
 * bus and forwards each one to the view's updateUI.
 */
package com.qz.lockmsg.presenter.my;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.my.UpdateInfoContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.NoteNickBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.UpdateInfoBean;
import com.qz.lockmsg.model.bean.req.GetUpdateGroupInfoReq;
import com.qz.lockmsg.model.bean.req.GetUpdateInfoReq;
import com.qz.lockmsg.model.http.response.NoteNickRes;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class UpdateInfoPresenter extends RxPresenter<UpdateInfoContract.View>
        implements UpdateInfoContract.Presenter {
    private DataManager mDataManager;

    public UpdateInfoPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Registered through addRxBusSubscribe, so the base presenter owns the subscription. Because
     * the callback calls mView, it must run only after a view is attached.
     */
    private void receiveMsg() {
        addRxBusSubscribe(UpdateInfoBean.class, new Consumer<UpdateInfoBean>() {
            @Override
            public void accept(UpdateInfoBean updateInfoBean) throws Exception {
                mView.updateUI(updateInfoBean);
            }
        });
    }

    @Override
    public void attachView(UpdateInfoContract.View view) {
        // super.attachView runs first so that mView is set before any bus event can reach
        // updateUI.
        super.attachView(view);
        receiveMsg();
    }

    @Override
    public void getNoteNickList() {
        try {
            String userId = mDataManager.getUserId();
            String sign = DESUtil.encrypt(userId, mDataManager.getToken());

            Map<String, String> params = new HashMap<>();
            params.put("userid", userId);
            params.put("sign", Md5Utils.md5(sign));

            addSubscribe(mDataManager.getNoteNickList(params)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<NoteNickRes>(mView) {
                        @Override
                        public void onNext(NoteNickRes noteNickRes) {
                            // Only a response whose code equals "000000" is used. Any other code
                            // is dropped silently, without telling the view.
                            if (!"000000".equals(noteNickRes.getCode())) {
                                return;
                            }
                            List<NoteNickBean> list = noteNickRes.getData();
                            // Each returned entry is passed to saveNoteNick in order, and an empty
                            // list saves nothing.
                            if (!Utils.listIsEmpty(list)) {
                                for (NoteNickBean bean : list) {
                                    mDataManager.saveNoteNick(bean);
                                }
                            }

                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateInfo(String nickname, String sex, String age, String note, String avatar) {
        try {
            GetUpdateInfoReq req = new GetUpdateInfoReq(nickname, sex, age, note, avatar);
            String body = JSONUtil.toJsonString(req);
            // Nothing waits for a reply here. Only JSONException is caught, so a runtime exception
            // from NettyClient reaches the caller.
            NettyClient.getInstance().sendMessage(body, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateNoteNick(String userId ,String nickname) {
        try {
            String currentUserId = mDataManager.getUserId();
            String sign = DESUtil.encrypt(currentUserId, mDataManager.getToken());

            Map<String, String> params = new HashMap<>();
            params.put("userid", currentUserId);
            params.put("friendid", userId);
            params.put("sign", Md5Utils.md5(sign));

            addSubscribe(mDataManager.updateNoteNick(params ,nickname)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            // The view gets every response, failures included. Only on code
                            // "000000" is the nickname list fetched again, so the local cache is
                            // refilled from the server.
                            mView.setNoteNickResult(responseBean);
                            if ("000000".equals(responseBean.getCode())) {
                                getNoteNickList();
                            }
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateGroupName(String groupId, String groupName, String groupNick, String noteNick) {
        try {
            // Unlike updateInfo, this catches and prints any Exception from building or sending
            // the request.
            GetUpdateGroupInfoReq req = new GetUpdateGroupInfoReq(groupId, groupName, groupNick, noteNick);
            String body = JSONUtil.toJsonString(req);
            NettyClient.getInstance().sendMessage(body, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
