/*
 * Backs the global search screen: it fetches the user's groups and the self-type public list from
 * the server, collects matching chat records from local storage, and sends a message over the
 * socket client. Network results arrive through CommonSubscriber objects bound to mView and go to
 * the matching view callback; each subscriber is registered with the base presenter through
 * addSubscribe. The result paths read mView, so a view must be attached first. The DataManager
 * given at construction supplies the user id, the user ip, the stored chats and the message
 * queries.
 */
package com.qz.lockmsg.presenter.search;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.search.SearchAllContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.GroupListBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.req.GetSendMsgReq;
import com.qz.lockmsg.model.http.response.PubRes;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAllPresenter extends RxPresenter<SearchAllContract.View> implements SearchAllContract.Presenter {
    private DataManager mDataManager;

    public SearchAllPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getGroupList() {
        // The group request carries only the user id and ip, and its result goes to getGroupData
        // unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("userid", mDataManager.getUserId());
        params.put("userip", mDataManager.getUserIp());

        Flowable<GroupListBean> observable = mDataManager.fetchGroupList(params)
                .compose(RxUtil.<GroupListBean>rxSchedulerHelper());
        CommonSubscriber<GroupListBean> subscriber = new CommonSubscriber<GroupListBean>(mView) {
            @Override
            public void onNext(GroupListBean groupListBean) {
                mView.getGroupData(groupListBean);
            }
        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void getRecordList(String keyword) {
        // Runs on the caller's thread with no Rx. For each stored chat it queries messages by the
        // chat's unique id and the keyword, keeps some of them, and reports only the chats that
        // kept at least one.
        ArrayList<ChatListBean> chatListBeans = new ArrayList<>();
        List<ChatListBean> dbBeans = mDataManager.getChatList();//联系人及群列表
        if (!Utils.listIsEmpty(dbBeans)) {
            for (int i = 0; i < dbBeans.size(); i++) {
                List<MessageBean> reBeans = mDataManager.queryMessages(dbBeans.get(i).getUniqueid(), keyword);
                if (!Utils.listIsEmpty(reBeans)) {
                    ChatListBean chatListBean = dbBeans.get(i);
                    List<MessageBean> msgBeans = new ArrayList<>();
                    for (int y = 0; y < reBeans.size(); y++) {
                        // Only text or face messages tagged normal_msg or group_msg are kept. For
                        // example, if a chat's query returns a normal_msg text, a group_msg face
                        // and a normal_msg image, only the first two stay; a chat whose query
                        // returns only images is left out.
                        if (("normal_msg".equals(reBeans.get(y).getMsgTag()) ||
                                "group_msg".equals(reBeans.get(y).getMsgTag())) &&
                                ("text".equals(reBeans.get(y).getMsgType())
                                        || "face".equals(reBeans.get(y).getMsgType()))) {
                            msgBeans.add(reBeans.get(y));
                        }
                    }
                    // This writes onto the bean returned by getChatList even when msgBeans is
                    // empty, although empty beans are not added to the result.
                    chatListBean.setMsgList(msgBeans);
                    if (msgBeans.size() > 0) {
                        chatListBeans.add(chatListBean);
                    }
                }
            }
        }
        // This is called even when nothing matched, with an empty list, so the view always gets a
        // reply for the keyword.
        mView.getRecordData(chatListBeans, keyword);
    }

    @Override
    public void queryPubList(String keywords) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", mDataManager.getUserId());
        params.put("userip", mDataManager.getUserIp());
        // The type is fixed to self; the keywords go to fetchPubList apart from this map.
        params.put("type", "self");

        Flowable<PubRes> observable = mDataManager.fetchPubList(params, keywords)
                .compose(RxUtil.<PubRes>rxSchedulerHelper());
        CommonSubscriber<PubRes> subscriber = new CommonSubscriber<PubRes>(mView) {
            @Override
            public void onNext(PubRes pubRes) {
                mView.getPubData(pubRes);
            }
        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void sendMsg(GetSendMsgReq req) {
        try {
            // The toast after the try block runs whether or not this block threw.
            String message = JSONUtil.toJsonString(req);
            NettyClient.getInstance().sendMessage(message, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtil.show("发送成功");
    }
}
