package com.qz.lockmsg.ui.chat.act;

import android.media.MediaPlayer;

class VideoChatMediaErrorListener implements MediaPlayer.OnErrorListener {
    final VideoChatViewActivity activity;

    VideoChatMediaErrorListener(VideoChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // stop followed by reset leaves the player ready to be set up again. Returning false also
        // lets a completion listener run.
        activity.ringtonePlayer.stop();
        activity.ringtonePlayer.reset();
        return false;
    }
}
