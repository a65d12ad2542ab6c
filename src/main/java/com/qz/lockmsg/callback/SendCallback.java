/*
 * Netty listener that turns a finished write into onSuccess or onFailure; a cancelled write is not
 * a success, so it reaches onFailure.
 */
package com.qz.lockmsg.callback;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

/**
 * Result of one socket write.
 */
public abstract class SendCallback implements ChannelFutureListener {

    @Override
    public void operationComplete(ChannelFuture future) {
        if (future.isSuccess()) {
            onSuccess();
        } else {
            onFailure();
        }
    }

    public abstract void onSuccess();

    public abstract void onFailure();
}
