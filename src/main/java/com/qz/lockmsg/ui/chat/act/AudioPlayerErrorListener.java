package com.qz.lockmsg.ui.chat.act;

import android.media.MediaPlayer;

/**
 * Resets the ringtone player after a playback error.
 */
class AudioPlayerErrorListener implements MediaPlayer.OnErrorListener {
    final AudioChatActivity activity;

    AudioPlayerErrorListener(AudioChatActivity activity) {
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public boolean onError(MediaPlayer mp, int what, int extra) {
        try {
            this.activity.ringtonePlayer.stop();
        } catch (IllegalStateException ignored) {
            // stop is not valid in the error state; reset below still recovers the player.
        }
        this.activity.ringtonePlayer.reset();
        // Returning false lets MediaPlayer go on to call its completion listener.
        return false;
    }
}
