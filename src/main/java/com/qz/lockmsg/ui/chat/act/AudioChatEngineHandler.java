/*
 * Agora engine event handler for AudioChatActivity. It overrides three callbacks with empty
 * bodies: first remote video frame decoded, user offline and user video mute. Those events are
 * received and ignored.
 */
package com.qz.lockmsg.ui.chat.act;

import io.agora.rtc.IRtcEngineEventHandler;

class AudioChatEngineHandler extends IRtcEngineEventHandler {
    final AudioChatActivity activity;

    AudioChatEngineHandler(AudioChatActivity activity) {
        this.activity = activity;
    }

    @Override // io.agora.rtc.IRtcEngineEventHandler
    public void onFirstRemoteVideoDecoded(int i, int i2, int i3, int i4) {
    }

    @Override // io.agora.rtc.IRtcEngineEventHandler
    public void onUserOffline(int i, int i2) {
    }

    @Override // io.agora.rtc.IRtcEngineEventHandler
    public void onUserMuteVideo(int i, boolean b) {
    }
}
