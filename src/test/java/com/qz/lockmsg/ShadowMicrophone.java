package com.qz.lockmsg;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The microphone: Robolectric's recorder writes nothing, so a stopped recording leaves an AMR-NB
 * file of silent 12.2 kbit/s frames (50 a second) as long as the recording ran.
 */
@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {
    private long started;

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = System.currentTimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        long frames = (System.currentTimeMillis() - started) / 20;
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write("#!AMR\n".getBytes("ISO-8859-1"));
            for (long i = 0; i < frames; i++) {
                out.write(0x3C);
                out.write(new byte[31]);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
