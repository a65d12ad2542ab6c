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
        try {
            activity.ringtonePlayer.stop();
        } catch (IllegalStateException ignored) {
            // stop is not valid in the error state; reset below still recovers the player.
        }
        activity.ringtonePlayer.reset();
        return false;
    }
}
