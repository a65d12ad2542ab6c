// Stand-in for Agora RTC (not served): no media; engines in one channel see each other join, mute and leave. remote() gives a peer a test or relay can drive.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine {
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final ExecutorService EVENTS = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rtc-events");
        t.setDaemon(true);
        return t;
    });
    private static RtcEngine instance;

    private volatile IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private boolean video;
    private boolean videoMuted;
    private VideoEncoderConfiguration.VideoDimensions dimensions = VideoEncoderConfiguration.VD_640x360;
    private String recordingPath;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * The app ID is ignored and nothing is thrown, while the SDK's create declares throws
     * Exception and fails on a bad ID; a repeat call here keeps the one instance and swaps in the
     * new handler.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        instance.handler = handler;
        return instance;
    }

    /** Another party's engine, for a test or a relay to join, mute and leave with. */
    public static RtcEngine remote(IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private static void post(RtcEngine to, java.util.function.Consumer<IRtcEngineEventHandler> event) {
        EVENTS.execute(() -> {
            IRtcEngineEventHandler h = to.handler;
            if (h != null) {
                event.accept(h);
            }
        });
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (CHANNELS) {
            if (channel != null) {
                return -17;
            }
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
            List<RtcEngine> peers = CHANNELS.get(channelName);
            if (peers == null) {
                peers = new ArrayList<>();
                CHANNELS.put(channelName, peers);
            }
            final int myUid = uid;
            // Every elapsed argument sent from this class is 0, whereas the SDK reports the
            // milliseconds since joining.
            post(this, h -> h.onJoinChannelSuccess(channelName, myUid, 0));
            for (RtcEngine peer : peers) {
                meet(this, peer);
                meet(peer, this);
            }
            peers.add(this);
        }
        return 0;
    }

    // Tells "to" that "from" is in the channel, and shows from's video if it sends any.
    private static void meet(RtcEngine to, RtcEngine from) {
        final int fromUid = from.uid;
        final VideoEncoderConfiguration.VideoDimensions size = from.dimensions;
        post(to, h -> h.onUserJoined(fromUid, 0));
        if (from.video && !from.videoMuted) {
            post(to, h -> h.onFirstRemoteVideoDecoded(fromUid, size.width, size.height, 0));
        }
    }

    /**
     * The leaving engine's own handler hears nothing, while the SDK reports onLeaveChannel to it.
     */
    public int leaveChannel() {
        synchronized (CHANNELS) {
            List<RtcEngine> peers = channel == null ? null : CHANNELS.get(channel);
            if (peers != null) {
                peers.remove(this);
                final int myUid = uid;
                for (RtcEngine peer : peers) {
                    post(peer, h -> h.onUserOffline(myUid, 0));
                }
                if (peers.isEmpty()) {
                    CHANNELS.remove(channel);
                }
            }
            channel = null;
        }
        return 0;
    }

    private void tellPeers(java.util.function.Consumer<IRtcEngineEventHandler> event) {
        synchronized (CHANNELS) {
            List<RtcEngine> peers = channel == null ? null : CHANNELS.get(channel);
            for (int i = 0; peers != null && i < peers.size(); i++) {
                if (peers.get(i) != this) {
                    post(peers.get(i), event);
                }
            }
        }
    }

    public int enableVideo() {
        video = true;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        dimensions = config.dimensions;
        return 0;
    }

    // No media: views stay blank, and camera, speaker and profile choices change nothing heard or seen.
    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        videoMuted = muted;
        final int myUid = uid;
        tellPeers(h -> h.onUserMuteVideo(myUid, muted));
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        final int myUid = uid;
        tellPeers(h -> h.onUserMuteAudio(myUid, muted));
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    /**
     * The quality argument is ignored: the file written later always describes 32 kHz, 16-bit mono
     * audio, whatever quality is asked for.
     */
    public int startAudioRecording(String filePath, int quality) {
        recordingPath = filePath;
        return 0;
    }

    /** Ends the recording; with no media to hear, the file is a WAV holding no samples. */
    public int stopAudioRecording() {
        if (recordingPath == null) {
            return -1;
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(32000).putInt(64000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(0);
        try (FileOutputStream out = new FileOutputStream(recordingPath)) {
            out.write(header.array());
        } catch (IOException e) {
            return -1;
        } finally {
            recordingPath = null;
        }
        return 0;
    }
}
