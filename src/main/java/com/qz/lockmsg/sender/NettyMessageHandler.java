/*
 * Handles inbound text frames on the client's channel. Frames containing vdata and userid are
 * DES-decrypted with the stored token; offline batches are acknowledged, then dispatched item by
 * item; anything else goes whole to HandleMsgUtils. Activation hands the channel to NettyClient
 * and reports status 1, and as its own ConnectionListener this handler answers status 1 with a
 * login request. Closing the current channel reports status 2, makes this handler the client's
 * listener and reconnects to the host and port kept in preferences, while writer-idle events send
 * a heartbeat.
 */
package com.qz.lockmsg.sender;

import android.text.TextUtils;
import android.util.Log;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.callback.ConnectionListener;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.model.bean.StrictBean;
import com.qz.lockmsg.model.bean.req.GetHBReq;
import com.qz.lockmsg.model.bean.req.GetLoginReq;
import com.qz.lockmsg.model.bean.req.GetOfflineAckReq;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.GsonUtils;
import com.qz.lockmsg.util.HandleMsgUtils;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.LogUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：
 * 0.连接成功->进行Login
 * 1.判断是否离线消息
 */
public class NettyMessageHandler extends SimpleChannelInboundHandler<String> implements ConnectionListener {
    private static final String TAG = "com.qz.lockmsg.h.a.e";
    /**
     * Receives the raw frames and the status codes 0 (failed), 1 (connected) and 2 (closed).
     */
    private ConnectionListener listener;

    public NettyMessageHandler(ConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * 发送离线消息确认
     *
     * @param msgId
     */
    private static void sendOfflineAck(String msgId) {
        try {
            GetOfflineAckReq ackReq = new GetOfflineAckReq(msgId);

            String text = JSONUtil.toJsonString(ackReq);

            NettyClient.getInstance().sendMessage(text, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String msg) throws Exception {
        // The listener sees the frame before decryption, so for an encrypted frame it gets the
        // ciphertext envelope.
        listener.onMessageReceived(msg);
        try {
            //解密
            if (msg.contains("vdata") && msg.contains("userid")) {
                String decryptOld = msg;
                StrictBean strictBean = GsonUtils.getResponse(decryptOld, StrictBean.class);
                String encryptNew = strictBean.getVdata();

                String token = LockMsgApp.getAppComponent().getPrefsStore().getToken();
                String encrypt = DESUtil.decrypt(encryptNew, token);

                msg = encrypt;

                LogUtils.d("解密", encrypt);
            }

            JSONObject jsonObject = new JSONObject(msg);

            //如果是离线消息
            if (!jsonObject.isNull("msgtag") && "offline".equals(jsonObject.getString("msgtag"))) {
                //先进行回复
                sendOfflineAck(jsonObject.getString("msgid"));
                //获取数据
                if (!jsonObject.isNull("data") && !TextUtils.isEmpty(jsonObject.getString("data"))) {
                    JSONArray dataJSONArray = jsonObject.getJSONArray("data");
                    for (int i = 0, length = dataJSONArray.length(); i < length; i++) {
                        // Each item has its own try, so one bad item is logged and the rest of the
                        // batch still runs.
                        try {
                            HandleMsgUtils.handle(dataJSONArray.getString(i), false);
                        } catch (Exception e) {
                            Log.e(TAG, "handle offline message failed", e);
                        }
                    }
                }
            } else {//如果非离线消息则正常处理
                HandleMsgUtils.handle(msg, false);
            }
        } catch (Exception e) {
            Log.e(TAG, "handle incoming message failed", e);
        }
    }

    @Override
    public void onConnectStatus(int connectStatus) {
        // 1：连接成功
        if (connectStatus == 1) {
            try {
                //连接成功则执行登录
                String loginStr = JSONUtil.toJsonString(new GetLoginReq());

                // Sends through the singleton, which works because channelActive set the channel
                // before reporting status 1.
                NettyClient.getInstance().sendMessage(loginStr, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "connect fail statusCode = " + connectStatus);
        }
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        // The channel and the flag must be set before status 1, or the login send would find no
        // channel.
        NettyClient.getInstance().setChannel(ctx.channel());
        NettyClient.getInstance().setConnected(true);
        listener.onConnectStatus(1);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // A replaced connection's late close must not mark, reconnect or shut down the one in use.
        if (!NettyClient.getInstance().isCurrent(ctx.channel())) return;
        NettyClient.getInstance().setConnected(false);
        // 2：连接关闭
        listener.onConnectStatus(2);

        SharedPrefsStore ssp = LockMsgApp.getAppComponent().getPrefsStore();
        String ip = ssp.getSocketHost();
        int port = ssp.getSocketPort();

        // Later bootstraps are then built with this handler as their listener.
        NettyClient.getInstance().setListener(this);
        // Runs on this channel's event loop thread, which reconnect keeps asleep for its whole
        // delay.
        NettyClient.getInstance().reconnect(ip, port);
    }

    @Override
    public void onMessageReceived(String message) {
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // super passes the event on down the pipeline first.
        super.userEventTriggered(ctx, evt);

        // Only writer-idle events send a heartbeat; reader-idle and all-idle events pass without
        // one.
        if (evt instanceof IdleStateEvent && ((IdleStateEvent) evt).state().equals(IdleState.WRITER_IDLE)) {
            String pingStr = JSONUtil.toJsonString(new GetHBReq());

            // Written on ctx directly, so it goes out regardless of NettyClient's connected flag.
            ctx.writeAndFlush(pingStr).addListener(new HeartbeatListener(this));

        }
    }
}
