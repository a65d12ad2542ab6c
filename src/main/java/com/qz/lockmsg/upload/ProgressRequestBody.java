/*
 * Streams a file as an octet-stream upload body in segments of up to 2048 bytes. After each
 * segment is flushed to the sink, the running byte count and the file length are posted to the
 * subscriber on the main looper, so progress callbacks may update views.
 */
package com.qz.lockmsg.upload;

import android.os.Handler;
import android.os.Looper;

import com.qz.lockmsg.upload2.UploadSubscriber;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * File request body that reports the bytes written to its UploadSubscriber on the main thread.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int SEGMENT_SIZE = 2048;

    private final File mFile;
    private final UploadSubscriber<?> mSubscriber;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, UploadSubscriber<?> subscriber) {
        this.mFile = file;
        this.mSubscriber = subscriber;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // total is the file length taken once before copying, so every callback reports against
        // the same denominator.
        final long total = contentLength();
        long written = 0;
        try (Source source = Okio.source(mFile)) {
            long read;
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                written += read;
                sink.flush();
                // Copying written into a final local lets each posted lambda keep this iteration's
                // value, e.g. 2048 and then 4096 for two full segments.
                final long done = written;
                mHandler.post(() -> mSubscriber.onProgressChange(done, total));
            }
        }
    }
}
