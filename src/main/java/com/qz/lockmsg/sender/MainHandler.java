/*
 * Builds the pipeline for each new socket channel. Inbound bytes are split at line ends and
 * decoded as UTF-8 strings. Outbound strings get a Unix newline and UTF-8 encoding. An idle
 * handler raises a writer-idle event, and NettyMessageHandler receives the decoded lines and idle
 * events. The order matters: the handler must come after both decoders and the idle handler to see
 * whole strings and the events.
 */
package com.qz.lockmsg.sender;

import com.qz.lockmsg.callback.ConnectionListener;

import java.util.concurrent.TimeUnit;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.LineEncoder;
import io.netty.handler.codec.string.LineSeparator;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.CharsetUtil;

/**
 * 每条消息是一行 UTF-8 JSON；30秒内没有写出则发送心跳
 */
class MainHandler extends ChannelInitializer<SocketChannel> {

    private final ConnectionListener listener;

    MainHandler(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initChannel(SocketChannel ch) {
        ChannelPipeline pipeline = ch.pipeline();
        // A line longer than 8 MiB is rejected with a too-long-frame error instead of being
        // buffered further.
        pipeline.addLast(new LineBasedFrameDecoder(8 * 1024 * 1024));
        pipeline.addLast(new StringDecoder(CharsetUtil.UTF_8));
        pipeline.addLast(new LineEncoder(LineSeparator.UNIX, CharsetUtil.UTF_8));
        // Reader-idle and all-idle times of 0 turn those checks off, so only the writer-idle event
        // fires.
        pipeline.addLast(new IdleStateHandler(0, 30, 0, TimeUnit.SECONDS));
        pipeline.addLast(new NettyMessageHandler(listener));
    }
}
