/*
 * Stops PrivateMsgActivity's voice animation when MediaPlayer reports that playback has reached
 * its end.
 */
package com.qz.lockmsg.ui.chat.act;

import android.media.MediaPlayer;

class PlaybackCallback implements MediaPlayer.OnCompletionListener {

    final PrivateMsgActivity activity;

    PlaybackCallback(PrivateMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.voiceAnimation.stop();
    }

}
