/*
 * Keeps one process-wide Netty TCP client. connect builds a fresh event loop group and bootstrap
 * off the caller's thread, the pipeline handler reports status back through the
 * ConnectionListener, and reconnect retries after a fixed delay until the budget or the
 * reconnectable flag stops it. NettyMessageHandler shares the connected flag, the channel and
 * workerGroup: it sets the channel and the flag on activation and checks isCurrent on close.
 * setListener has to run before connect, because the listener is captured when the bootstrap is
 * built.
 */
package com.qz.lockmsg.sender;

import com.google.gson.Gson;
import com.qz.lockmsg.callback.ConnectionListener;
import com.qz.lockmsg.callback.SendCallback;
import com.qz.lockmsg.executor.AsyncExecutor;
import com.qz.lockmsg.util.LogUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

public class NettyClient  {

    private static Gson gson;
    private ConnectionListener listener;
    private Channel channel;
    /**
     * Retries left: every connect restores this to Integer.MAX_VALUE, and each reconnect takes
     * one.
     */
    private int reconnectCount = Integer.MAX_VALUE;
    private boolean connected = false;
    private Bootstrap bootstrap;
    private EventLoopGroup workerGroup;

    private boolean reconnectable = true;
    private long reconnectDelay = 5000;

    /**
     * Holder idiom: the instance is made when getInstance first loads this class, which the JVM
     * does once.
     */
    private static class InstanceHolder {
        private static NettyClient instance = new NettyClient();
    }

    public static NettyClient getInstance() {
        return InstanceHolder.instance;
    }

    private NettyClient() {
        gson = new Gson();
    }


    /**
     * Runs on the executor thread and blocks in sync until the attempt ends. The old group is shut
     * down first, so channels from it fail isCurrent and their late close is ignored. When sync
     * throws, the listener gets status 0.
     */
    private synchronized void doConnect(String ip, int port){
        if(!connected){
            if(workerGroup != null){
                workerGroup.shutdownGracefully();
            }
            workerGroup = new NioEventLoopGroup();
            // The handler is built with the listener held at this moment, so a later setListener
            // only reaches the next bootstrap.
            bootstrap = new Bootstrap()
                    .group(workerGroup)
                    .option(ChannelOption.SO_KEEPALIVE, true)
                    .option(ChannelOption.SO_BACKLOG, 128)
                    .option(ChannelOption.TCP_NODELAY, true)
                    .channel(NioSocketChannel.class)
                    .handler(new MainHandler(listener));
            try{
                ChannelFuture future = bootstrap.connect(ip, port);
                channel = future.channel();
                future.sync();
                if(future != null && future.isSuccess()){
                    channel = future.channel();
                    connected = true;
                }else{
                    connected = false;
                    reconnectable = false;
                }
            }catch(Exception e){
                e.printStackTrace();
                // 0：连接失败
                listener.onConnectStatus(0);
            }
        }
    }


    public synchronized NettyClient connect(final String ip, final int port) {
        AsyncExecutor.execute(()->{
            reconnectable = true;
            reconnectCount = Integer.MAX_VALUE;
            doConnect(ip, port);
        });
        return this;
    }

    /**
     * Sleeps reconnectDelay (5000 ms) on the calling thread, then calls connect, which resets the
     * budget. When the client is already connected or reconnectable is cleared, it falls through
     * to disconnect. For example, disconnect closes the channel; the close still counts as current
     * and calls reconnect; reconnectable is false, so disconnect runs again and nothing retries.
     */
    public void reconnect(String ip, int socketPort) {
        LogUtils.d("","重新连接:\nip:"+ip+" \nsocketPort="+socketPort);
        if (reconnectCount > 0 && !connected && reconnectable) {
            --reconnectCount;
            try {
                Thread.sleep(reconnectDelay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            connect(ip,socketPort);
        } else {
            disconnect();
        }

    }


    public void disconnect(){
        LogUtils.d("","disconnect--关闭连接--");
        reconnectable = false;
        connected = false;
        if(workerGroup != null){
            workerGroup.shutdownGracefully();
        }
    }

    public boolean isConnected(){
        return connected;
    }

    /** The channel once it is up, so that what its listener sends goes on it. */
    void setChannel(Channel channel){
        this.channel = channel;
    }

    /** Whether the channel runs in the connection's current event loops, not in ones a later connect replaced. */
    boolean isCurrent(Channel channel){
        // parent() of a channel's event loop is the group that owns it, and it is compared by
        // identity with the latest workerGroup.
        return channel.eventLoop().parent() == workerGroup;
    }


    /**
     * A leftover channel is still written to while connected is false; only a null channel skips
     * the send. With no callback given, MessageSendListener logs the outcome.
     */
    public void sendMessage(String msg, SendCallback sendCallback){
        if (!(null != channel && connected)) {
            LogUtils.d(NettyClient.class.getSimpleName(), "尚未连接");
        }
        if (null == channel) {
            return;
        }
        if (sendCallback == null) {
            channel.writeAndFlush(msg).addListener(new MessageSendListener(this, msg));
        } else {
            channel.writeAndFlush(msg).addListener(sendCallback);
        }
    }


    public void setReconnectCount(int reconnectCount) {
        this.reconnectCount = reconnectCount;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setListener(ConnectionListener listener) {
        if (null == listener) {
            throw new IllegalArgumentException("listener == null ");
        }
        this.listener = listener;
    }


}
