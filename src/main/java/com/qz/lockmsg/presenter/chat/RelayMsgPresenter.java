/*
 * Sends relayed chat messages and delivery acks as JSON over the NettyClient socket, uploads chat
 * attachments through DataManager, and passes server acks to the view. sendAck and sendMsg
 * serialise with JSONUtil and swallow any exception after printing it. uploadFile builds a
 * multipart map of type, user id and file, then sends the upload result to getUploadResult. Send
 * results reach the view through the AckBean subscription made in attachView.
 */
package com.qz.lockmsg.presenter.chat;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.chat.RelayMsgContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.AckBean;
import com.qz.lockmsg.model.bean.FileBean;
import com.qz.lockmsg.model.bean.req.GetSendAckReq;
import com.qz.lockmsg.model.bean.req.GetSendMsgReq;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RelayMsgPresenter extends RxPresenter<RelayMsgContract.View>
        implements RelayMsgContract.Presenter {

    private DataManager mDataManager;

    public RelayMsgPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void sendAck(String id) {
        LogUtils.d(RelayMsgPresenter.class.getSimpleName(),"发送回执给服务器");
        try {
            GetSendAckReq obj = new GetSendAckReq(id);
            String msg = JSONUtil.toJsonString(obj);
            NettyClient.getInstance().sendMessage(msg, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendMsg(GetSendMsgReq obj) {
        try {
            String msg = JSONUtil.toJsonString(obj);
            NettyClient.getInstance().sendMessage(msg, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadFile(String path) {
        String userId = mDataManager.getUserId();
        File file = new File(path);
        Map<String, RequestBody> map = new HashMap<>();
        addMultiPart(map, "type", "chat");
        addMultiPart(map, "userid", userId);
        addMultiPart(map, "file", file);

        Flowable<FileBean> observable=mDataManager.uploadFile(map)
                .compose(RxUtil.<FileBean>rxSchedulerHelper());
        CommonSubscriber<FileBean> subscriber=new CommonSubscriber<FileBean>(mView) {
            @Override
            public void onNext(FileBean fileBean) {
                mView.getUploadResult(fileBean);
            }
        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    // File and String values are added as parts; other values are ignored.
    private static void addMultiPart(Map<String, RequestBody> map, String key, Object object) {
        if (object instanceof File) {
            File file = (File) object;
            // A name containing ".amr" anywhere gets ".amr" and every other name gets ".jpg":
            // "v.amr.tmp" gives ".amr", "clip.mp4" gives ".jpg".
            String suffix = file.getName().contains(".amr") ? ".amr" : ".jpg";
            RequestBody rb = RequestBody.create(MediaType.parse("application/octet-stream"),
                    (File) object);
            // The key closes the part name's quote and appends a filename attribute, so the part
            // is named "file" with a file name made of the current time in milliseconds and the
            // chosen suffix, such as 1700000000000.jpg; the original file name is not sent.
            map.put(key + "\"; filename=\"" + DateTimeUtil.getCurTimeMillis() + suffix, rb);
        } else if (object instanceof String) {
            // String values are sent as text/plain parts under their plain key.
            RequestBody rb = RequestBody.create(MediaType.parse("text/plain"), (String) object);
            map.put(key, rb);
        }
    }

    @Override
    public void attachView(RelayMsgContract.View view) {
        // super.attachView runs first so that mView is set before an AckBean can arrive.
        super.attachView(view);

        addRxBusSubscribe(AckBean.class, new Consumer<AckBean>() {
            @Override
            public void accept(AckBean ackBean) throws Exception {
                // Each AckBean on the bus is forwarded unchanged to the view's getSendResult.
                mView.getSendResult(ackBean);
            }
        });
    }
}
