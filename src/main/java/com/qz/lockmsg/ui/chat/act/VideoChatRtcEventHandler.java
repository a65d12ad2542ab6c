/*
 * Agora RTC event callbacks for the video chat screen. Each handled event posts the matching
 * activity update through runOnUiThread, because the engine may deliver callbacks off the main
 * thread, while views can only be changed on the UI thread.
 */
package com.qz.lockmsg.ui.chat.act;

import io.agora.rtc.IRtcEngineEventHandler;

class VideoChatRtcEventHandler extends IRtcEngineEventHandler {
    final VideoChatViewActivity activity;

    VideoChatRtcEventHandler(VideoChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setupRemoteVideo(uid);
            }
        });
    }

    /**
     * reason is not checked, so every kind of remote user departure clears the remote view.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.clearRemoteView();
            }
        });
    }

    @Override
    public void onUserMuteVideo(final int uid, final boolean muted) {
        // uid and muted are final so the posted Runnable can capture them for the UI-thread
        // update.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setVideoViewVisibility(uid, muted);
            }
        });
    }
}
