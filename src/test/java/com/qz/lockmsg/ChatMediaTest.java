/*
 * Runs media messages end to end between the app and a TestPeer. It covers voice recording and
 * transcription, album and camera pictures and video, file upload and download, and places on the
 * Google map and the domestic map. openChatWith logs in, befriends the peer and grants the chat's
 * permission request. startedForResult and deliver carry a child screen's intent and result back
 * to its caller by hand. peerGets decrypts what the peer receives, while received and sent read
 * the stored history. MediaStoreStandIn is registered under the "media" authority so that the
 * album lists the files a test writes. ShadowMediaPlayer, the shadow location manager and the test
 * server's settings supply decoding, GPS and the map region.
 */
package com.qz.lockmsg;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.location.Location;
import android.media.MediaPlayer;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;
import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.ui.chat.act.CameraActivity;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.act.DownLoadFileActivity;
import com.qz.lockmsg.ui.chat.act.FullImageActivity;
import com.qz.lockmsg.ui.chat.act.GoogleMapViewActivity;
import com.qz.lockmsg.ui.chat.act.LocationActivity;
import com.qz.lockmsg.ui.chat.act.MapViewActivity;
import com.qz.lockmsg.ui.chat.act.SearchActivity;
import com.qz.lockmsg.ui.chat.act.PicPreviewActivity;
import com.qz.lockmsg.ui.chat.act.PlayVideoActivity;
import com.qz.lockmsg.ui.friend.act.FriendDataActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.pic.LocalPhotoSelectorActiviy;
import com.qz.lockmsg.ui.pic.PhotoPreviewActivity;
import com.qz.lockmsg.util.DESUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voice, pictures and video, files and location between the app's user and a peer. */
public class ChatMediaTest extends ChatTestBase {

    /** Logs in, befriends a new peer and opens the chat from the message list. */
    static ChatActivity openChatWith(TestPeer peer) throws Exception {
        MainActivity main = login();
        befriend(main, peer);
        RecyclerView list = main.findViewById(R.id.recycleView);
        // The chat row is found by the friend's nickname. The view tapped inside it is looked up
        // by its numeric resource id.
        tap(rowWithText(list, chat(peer.userId).getNick()).findViewById(2131296811));
        ChatActivity chat = start(waitForStart(main, ChatActivity.class));
        // Opening the chat asks for permissions at once. Answering here lets the chat go on as if
        // every permission were granted.
        answerPermissions(chat);
        return chat;
    }

    /** The system's permission dialog for the newest request: the user grants what the activity asked for. */
    static void answerPermissions(Activity activity) {
        // Reads the newest start-for-result, which must be the platform's permission request, and
        // grants every permission name it asks for.
        ShadowActivity.IntentForResult i = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", i.intent.getAction());
        String[] names = i.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(app()).grantPermissions(names);
        // A new int array holds only zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission reads as granted.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        // The result is dispatched under the requestPermissions key, so it reaches the activity's
        // permission callback rather than onActivityResult.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", i.requestCode, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The peer sends the app's user a message of this type; the body goes as plain JSON. */
    static void peerSends(TestPeer peer, String type, JSONObject body) throws Exception {
        // Unlike what the app sends, the body here goes as plain JSON text. The time field is the
        // current epoch milliseconds as a string.
        peer.send(new JSONObject().put("msgtag", "normal_msg").put("msgid", UUID.randomUUID().toString()).put("targetid", me()).put("toip", "127.0.0.1")
                .put("msgtype", type).put("content", body.toString()).put("time", "" + System.currentTimeMillis()));
    }

    /** The next message of this type that the peer receives, its body decrypted. */
    static JSONObject peerGets(TestPeer peer, String type) throws Exception {
        // peer.await blocks, so it runs on another thread while waitFor keeps the test's looper
        // turning. An exception there is wrapped and then rethrown by get() below.
        CompletableFuture<JSONObject> m = CompletableFuture.supplyAsync(() -> {
            try {
                return peer.await(x -> type.equals(x.optString("msgtype")));
            } catch (Exception e) {
                throw new CompletionException(e);
            }
        });
        waitFor("peer receives " + type, m::isDone);
        // Only the content field is decrypted, with the peer's token, and parsed as the message
        // body.
        return new JSONObject(DESUtil.decrypt(m.get().getString("content"), peer.token));
    }

    /** The view with this id in the chat list's row of the message with this id, scrolled into sight. */
    static View row(ChatActivity chat, String msgId, int id) throws Exception {
        // The chat's message list is found by its numeric resource id; its inner RecyclerView
        // holds the rows.
        RecyclerView list = ((EasyRecyclerView) chat.findViewById(2131296391)).getRecyclerView();
        View[] found = new View[1];
        waitFor("row of " + msgId, () -> {
            // Polls are skipped while a layout or an adapter update is pending, because positions
            // and view holders would not yet match the data then.
            if (list.isLayoutRequested() || list.hasPendingAdapterUpdates()) return false;
            List<?> data = ((RecyclerArrayAdapter<?>) list.getAdapter()).getAllData();
            // Searches the adapter's data by msgid. If the same msgid appears more than once, the
            // last match wins. The wait ends only when the found view exists and is VISIBLE.
            for (int i = 0; i < data.size(); i++)
                if (msgId.equals(((MessageBean) data.get(i)).getMsgid())) {
                    list.scrollToPosition(i);  // as a user scrolls to the message
                    RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                    found[0] = h == null ? null : h.itemView.findViewById(id);
                }
            return found[0] != null && found[0].getVisibility() == View.VISIBLE;
        });
        return found[0];
    }

    /** The newest message of this type that the app received from the peer, or null. */
    static MessageBean received(TestPeer peer, String type) {
        for (MessageBean m : messages(peer.userId))
            if (type.equals(m.getMsgType()) && m.getType() == 1) return m;
        return null;
    }

    /** The newest message of this type that the app sent to the peer, or null. */
    static MessageBean sent(TestPeer peer, String type) {
        for (MessageBean m : messages(peer.userId))
            if (type.equals(m.getMsgType()) && m.getType() == 2) return m;
        return null;
    }

    /** Ticks the file with this name in the file picker's list. */
    static void pickFile(Activity picker, String name) {
        // Takes the first ListView found anywhere in the picker's window; its items are File
        // objects.
        ListView list = (ListView) find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((File) list.getAdapter().getItem(i)).getName().equals(name)) {
                list.setSelection(i);
                tapItem(list, i);
            }
    }

    /** The grid's cell at that place, scrolled into view. */
    static View cell(android.widget.AbsListView grid, int i) {
        // setSelection scrolls the cell into view, and the child index is then taken relative to
        // the first visible position. For example, cell 9 with first visible position 3 is child
        // 6.
        grid.setSelection(i);
        ContactsTest.idle();
        return grid.getChildAt(i - grid.getFirstVisiblePosition());
    }

    /**
     * Depth-first search that returns the first view, in child order, that is an instance of type,
     * or null when none is.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    /** Opens the newest file received in the chat in the download screen. */
    static DownLoadFileActivity openNewestFile(ChatActivity chat, TestPeer peer) throws Exception {
        // Waits until storage holds a received chatFile, taps its file view, and starts
        // DownLoadFileActivity from the intent the chat fired.
        waitFor("file received", () -> received(peer, "chatFile") != null);
        tap(row(chat, received(peer, "chatFile").getMsgid(), R.id.chat_item_file));
        return start(waitForStart(chat, DownLoadFileActivity.class));
    }

    /** Opens the newest file received in the chat in the download screen and waits until it is downloaded. */
    static DownLoadFileActivity download(ChatActivity chat, TestPeer peer) throws Exception {
        DownLoadFileActivity screen = openNewestFile(chat, peer);
        // The open-file button turns VISIBLE once the download ends, and that is the signal
        // awaited.
        waitFor("downloaded", () -> screen.findViewById(R.id.tvOpenFile).getVisibility() == View.VISIBLE);
        return screen;
    }

    /** The device's GPS, switched on, reports this position to whoever listens. */
    static void gps(double latitude, double longitude) {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // Enables the GPS provider and then pushes one fix with 5 m accuracy. Both the wall-clock
        // time and the elapsed-realtime time are set to now.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
    }

    /** Clicks the view showing this text (or its nearest clickable parent) once it is shown. */
    static void clickText(View root, String text) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        waitFor(text, () -> {
            // findViewsWithText appends on every poll, so found may hold duplicates; only the
            // first entry is used.
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View v = found.get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    static void touch(View v, int action) {
        // Dispatches one single-pointer event at (1, 1) whose down time and event time are both
        // the current uptime.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    /**
     * Reads the whole response body at url into memory.
     */
    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * The device's media store: lists the pictures and videos (3 s long) a test put on the device; a
     * video's thumbnail is the .jpg of the same name.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static lists shared by every query. Tests clear and refill them before registering the
         * provider.
         */
        static final List<File> pictures = new ArrayList<>(), videos = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(columns);
            // Thumbnail queries read the video's index from the first selection argument and
            // answer with the .jpg beside it. For example, index 0 with DCIM/clip.mp4 gives
            // DCIM/clip.jpg.
            boolean thumbs = uri.getPath().contains("thumbnails");
            // Any other path picks the videos when it contains "video", and the pictures
            // otherwise.
            List<File> files = thumbs ? new ArrayList<>() : uri.getPath().contains("video") ? videos : pictures;
            if (thumbs) files.add(new File(videos.get(Integer.parseInt(args[0])).getPath().replace(".mp4", ".jpg")));
            for (int i = 0; i < files.size(); i++) {
                Object[] row = new Object[columns.length];
                for (int k = 0; k < columns.length; k++)
                    row[k] = columns[k].equals("_id") ? "" + i : columns[k].equals("duration") ? 3000 : files.get(i).getPath();
                c.addRow(row);
            }
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A picture of this size saved as a JPEG on the device. */
    static File picture(String name, int w, int h) throws Exception {
        // Creates DCIM under external storage if needed, then writes a blank ARGB bitmap of w by h
        // as a JPEG at quality 90.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The screen the activity started for a result, created from its intent; returns the request too. */
    static <T extends Activity> T startedForResult(Activity from, Class<T> screen, Intent[] request) throws Exception {
        // Polls the intents started for a result until one names the screen; non-matching ones are
        // consumed and dropped. The match is kept in request[0] so a result can later be delivered
        // against it. A slot that already holds an intent ends the wait on the first poll.
        waitFor(screen.getSimpleName() + " started", () -> {
            ShadowActivity.IntentForResult i = shadowOf(from).getNextStartedActivityForResult();
            if (i != null && i.intent.getComponent() != null && i.intent.getComponent().getClassName().equals(screen.getName())) request[0] = i.intent;
            return request[0] != null;
        });
        return start(request[0]);
    }

    /** Hands the finished screen's result back to the activity that started it. */
    static void deliver(Activity to, Intent request, Activity finished) {
        // The child screen must already be finishing. Its result code and intent go to the caller
        // for the same request, and the looper is drained so the caller can act on them.
        assertTrue(finished.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Holding the voice button for 1.5 s makes a recording that the peer sees with duration "1".
     * The uploaded file must start with the six-byte AMR header.
     */
    @Test
    public void voiceIsRecordedSentPlayedAndTranscribed() throws Exception {
        try (TestPeer peer = new TestPeer()) {
            ChatActivity chat = openChatWith(peer);
            tap(chat.findViewById(R.id.emotion_voice));
            View voice = chat.findViewById(R.id.voice_text);
            touch(voice, MotionEvent.ACTION_DOWN);
            Thread.sleep(1500);
            touch(voice, MotionEvent.ACTION_UP);
            JSONObject sent = peerGets(peer, "amr");
            assertEquals("1", sent.getString("duration"));
            assertEquals("#!AMR\n", new String(fetch(sent.getString("url")), 0, 6, "ISO-8859-1"));

            // The peer sends it back: the app downloads it, plays it, marks it read and has it transcribed.
            peerSends(peer, "amr", sent);
            // From here on, every media source the player opens reports a 1000 ms duration.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            MessageBean[] got = new MessageBean[1];
            waitFor("voice downloaded", () -> (got[0] = received(peer, "amr")) != null);
            // The downloaded file must be longer than the six-byte header alone.
            assertTrue(new File(got[0].getFilepath()).length() > 6);
            tap(row(chat, got[0].getMsgid(), R.id.chat_item_voice));
            waitFor("played and read", () -> received(peer, "amr").getIsRead());
            // The voice row's "转文字" menu entry asks for a transcription. The stored text must
            // match "[voice 1.x s]" and then appear in the row's text view.
            menu(row(chat, got[0].getMsgid(), R.id.chat_item_voice), "转文字");
            waitFor("transcribed", () -> received(peer, "amr").getVoiceText() != null);
            String text = received(peer, "amr").getVoiceText();
            assertTrue(text, text.matches("\\[voice 1\\.\\d s]"));
            waitFor("text shown", () -> text.equals(((TextView) row(chat, got[0].getMsgid(), R.id.chat_voice_text)).getText().toString()));
        }
    }

    @Test
    public void picturesAndVideoAreSentReceivedPreviewedSavedAndPlayed() throws Exception {
        // clip.jpg, written by picture(), is the thumbnail the provider derives for clip.mp4. The
        // .mp4 itself holds plain text bytes.
        File photo = picture("album.jpg", 640, 480), video = new File(picture("clip.jpg", 320, 240).getParent(), "clip.mp4");
        Files.write(video.toPath(), "a short video".getBytes());
        MediaStoreStandIn.pictures.clear();
        MediaStoreStandIn.pictures.add(photo);
        MediaStoreStandIn.videos.clear();
        MediaStoreStandIn.videos.add(video);
        // Registers the provider under the "media" authority so that the album's queries reach it.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        try (TestPeer peer = new TestPeer()) {
            ChatActivity chat = openChatWith(peer);
            // The album: both ticked and previewed, the video unticked there, the picture sent from the preview.
            tap(chat.findViewById(R.id.emotion_add));
            clickText(chat.getWindow().getDecorView(), "相册");
            Intent[] pick = new Intent[1];
            LocalPhotoSelectorActiviy album = startedForResult(chat, LocalPhotoSelectorActiviy.class, pick);
            GridView grid = album.findViewById(R.id.gv_photo);
            // The grid must show two cells: the picture at index 0 and the video at index 1.
            waitFor("album shown", () -> grid.getChildCount() == 2);
            tap(grid.getChildAt(0).findViewById(R.id.ivThumbnail));
            tap(grid.getChildAt(1).findViewById(R.id.ivThumbnail));
            tap(album.findViewById(R.id.tv_preview));
            Intent[] look = new Intent[1];
            PhotoPreviewActivity preview = startedForResult(album, PhotoPreviewActivity.class, look);
            ((ViewPager) preview.findViewById(R.id.pager)).setCurrentItem(1);
            ((CheckBox) preview.findViewById(R.id.photo_send_checkbox)).setChecked(false);
            // Page 1, the video, was unticked in the preview, so sending from there sends only the
            // picture. The preview's result goes to the album, which must then finish.
            tap(preview.findViewById(R.id.tv_send));
            deliver(album, look[0], preview);
            assertTrue(album.isFinishing());
            // Then the video, sent from the album itself.
            clickText(chat.getWindow().getDecorView(), "相册");
            album = startedForResult(chat, LocalPhotoSelectorActiviy.class, pick);
            GridView videoGrid = album.findViewById(R.id.gv_photo);
            waitFor("album shown", () -> videoGrid.getChildCount() == 2);
            tap(videoGrid.getChildAt(1).findViewById(R.id.ivThumbnail));
            tap(album.findViewById(R.id.tv_send));
            deliver(chat, pick[0], album);
            // The picture arrives at the peer with its original byte length. The video's duration
            // reads "00:03", matching the 3000 ms the provider reports, and its url serves the
            // text written into the .mp4.
            JSONObject pic = peerGets(peer, "pic");
            assertEquals(photo.length(), fetch(pic.getString("url")).length);
            JSONObject clip = peerGets(peer, "video");
            assertEquals("00:03", clip.getString("duration"));
            assertEquals("a short video", new String(fetch(clip.getString("videoUrl"))));

            // The camera: asked for its permissions first, then it takes a picture that is sent.
            clickText(chat.getWindow().getDecorView(), "拍照");
            answerPermissions(chat);
            Intent[] shoot = new Intent[1];
            CameraActivity camera = startedForResult(chat, CameraActivity.class, shoot);
            clickText(camera.getWindow().getDecorView(), "拍照");
            deliver(chat, shoot[0], camera);
            assertTrue(fetch(peerGets(peer, "pic").getString("url")).length > 0);

            // The peer sends them back: the picture is previewed and saved, the video played.
            peerSends(peer, "pic", pic);
            peerSends(peer, "video", clip);
            waitFor("received", () -> received(peer, "pic") != null && received(peer, "video") != null);
            tap(row(chat, received(peer, "pic").getMsgid(), R.id.chat_item_content_image));
            PicPreviewActivity big = start(waitForStart(chat, PicPreviewActivity.class));
            File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
            // Counts the files in DCIM/Camera before saving; a missing folder counts as zero.
            int before = saved.list() == null ? 0 : saved.list().length;
            tap(big.findViewById(R.id.iv_save_pic));
            waitFor("picture saved", () -> saved.list() != null && saved.list().length == before + 1);
            tap(row(chat, received(peer, "video").getMsgid(), R.id.chat_item_video));
            PlayVideoActivity player = start(waitForStart(chat, PlayVideoActivity.class));
            Jzvd jzvd = player.findViewById(R.id.jz_video_player);
            // The player's data source must be the video url the peer sent.
            assertEquals(clip.getString("videoUrl"), jzvd.jzDataSource.getCurrentUrl().toString());
            // The device's decoder knows the clip (a minute long; it shows its first frame at 0.1 s), and its display gives the player a surface.
            ShadowMediaPlayer.MediaInfo decoded = new ShadowMediaPlayer.MediaInfo(60000, 0);
            decoded.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getString("videoUrl")), decoded);
            tap(jzvd.findViewById(cn.jzvd.R.id.start));
            // The player's dialog is accepted with its positive button before playback goes on.
            tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));  // play without WiFi
            waitFor("loading", () -> jzvd.state == Jzvd.STATE_PREPARING && jzvd.textureView != null);
            // Calls the surface listener by hand with a 320 by 240 texture. The player is then
            // awaited in STATE_PLAYING.
            jzvd.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
            waitFor("playing", () -> jzvd.state == Jzvd.STATE_PLAYING);

            // The peer's picture full screen: from the avatar on its message, through its profile.
            tap(row(chat, received(peer, "pic").getMsgid(), R.id.chat_item_header));
            Intent[] profile = new Intent[1];
            FriendDataActivity friend = startedForResult(chat, FriendDataActivity.class, profile);
            // The avatar gets its click listener only after the profile has loaded, so that is
            // what the test waits for.
            waitFor("profile", () -> friend.findViewById(R.id.iv_head_icon).hasOnClickListeners());
            tap(friend.findViewById(R.id.iv_head_icon));
            FullImageActivity full = start(waitForStart(friend, FullImageActivity.class));
            waitFor("image shown", () -> ((ImageView) full.findViewById(R.id.full_image)).getDrawable() != null);
            // Tapping the full-size image closes its screen.
            tap(full.findViewById(R.id.full_image));
            waitFor("closed", full::isFinishing);
        }
    }

    /**
     * Ten pictures, each tapped in turn. The tenth is refused with the selece_max_only_1 toast,
     * the send label starts with "(9/9)", and the result's pic_list holds nine.
     */
    @Test
    public void theAlbumRefusesATenthPicture() throws Exception {
        MediaStoreStandIn.pictures.clear();
        MediaStoreStandIn.videos.clear();
        for (int i = 0; i < 10; i++) MediaStoreStandIn.pictures.add(picture("p" + i + ".jpg", 8, 8));
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        LocalPhotoSelectorActiviy album = start(new Intent(app(), LocalPhotoSelectorActiviy.class));
        GridView grid = album.findViewById(R.id.gv_photo);
        // cell scrolls each cell into view before its thumbnail is tapped, because the grid lays
        // out only visible children.
        for (int i = 0; i < 10; i++) tap(cell(grid, i).findViewById(R.id.ivThumbnail));
        assertEquals(album.getString(R.string.selece_max_only_1), ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) album.findViewById(R.id.tv_send)).getText().toString().startsWith("(9/9)"));
        tap(album.findViewById(R.id.tv_send));
        assertEquals(9, shadowOf(album).getResultIntent().getParcelableArrayListExtra("pic_list").size());
    }

    /**
     * The one listed picture has no file on disk, so its upload fails and the "网络请求失败" toast
     * appears. Toasts are reset just before the result is delivered, so an earlier toast cannot
     * satisfy the wait.
     */
    @Test
    public void aPictureThatCannotBeUploadedShowsTheFailure() throws Exception {
        MediaStoreStandIn.pictures.clear();
        MediaStoreStandIn.videos.clear();
        MediaStoreStandIn.pictures.add(new File(Environment.getExternalStorageDirectory(), "DCIM/deleted.jpg"));
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        try (TestPeer peer = new TestPeer()) {
            ChatActivity chat = openChatWith(peer);
            tap(chat.findViewById(R.id.emotion_add));
            clickText(chat.getWindow().getDecorView(), "相册");
            Intent[] pick = new Intent[1];
            LocalPhotoSelectorActiviy album = startedForResult(chat, LocalPhotoSelectorActiviy.class, pick);
            GridView grid = album.findViewById(R.id.gv_photo);
            tap(cell(grid, 0).findViewById(R.id.ivThumbnail));
            tap(album.findViewById(R.id.tv_send));
            ShadowToast.reset();
            deliver(chat, pick[0], album);
            waitFor("failure shown", () -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void aFileIsPickedUploadedSentThenDownloadedAndOpened() throws Exception {
        // Writes 5000 random bytes from seed 7 so the upload can be compared byte for byte. The
        // peer must see name "report.pdf", type "pdf" and size "5000".
        byte[] bytes = new byte[5000];
        new Random(7).nextBytes(bytes);
        Files.write(new File(Environment.getExternalStorageDirectory(), "report.pdf").toPath(), bytes);
        try (TestPeer peer = new TestPeer()) {
            ChatActivity chat = openChatWith(peer);
            tap(chat.findViewById(R.id.emotion_add));
            clickText(chat.getWindow().getDecorView(), "文件");
            Intent[] pick = new Intent[1];
            LFilePickerActivity picker = startedForResult(chat, LFilePickerActivity.class, pick);
            pickFile(picker, "report.pdf");
            // The confirm button's label counts the ticked files: "选中(1)" once one is ticked.
            clickText(picker.getWindow().getDecorView(), "选中(1)");
            deliver(chat, pick[0], picker);
            JSONObject file = peerGets(peer, "chatFile");
            assertEquals("report.pdf", file.getString("name"));
            assertEquals("pdf", file.getString("type"));
            assertEquals("5000", file.getString("size"));
            assertTrue(Arrays.equals(bytes, fetch(file.getString("url"))));
            // The stored sent message must reach progress 100 after the upload.
            waitFor("progress stored", () -> sent(peer, "chatFile").getProgress() == 100);

            // The peer sends it back: the app downloads it and opens it in a viewer.
            peerSends(peer, "chatFile", file);
            DownLoadFileActivity screen = download(chat, peer);
            // The downloaded file is saved under Constants.PATH_SDCARD with its sent name and must
            // equal the original bytes.
            assertTrue(Arrays.equals(bytes, Files.readAllBytes(new File(Constants.PATH_SDCARD, "report.pdf").toPath())));
            // Maps the pdf extension to application/pdf so that the viewing intent carries that
            // type.
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
            tap(screen.findViewById(R.id.tvOpenFile));
            Intent open = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("application/pdf", open.getType());
        }
    }

    /**
     * Uploads a file named notes straight to the test server's /pupload endpoint with OkHttp, then
     * has the peer send it with an empty type. The app downloads it, but tapping open starts no
     * activity.
     */
    @Test
    public void aFileWithoutExtensionIsDownloadedButNotOpened() throws Exception {
        try (TestPeer peer = new TestPeer()) {
            ChatActivity chat = openChatWith(peer);
            RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("userid", peer.userId)
                    .addFormDataPart("file", "notes", RequestBody.create(MediaType.parse("text/plain"), "plain words")).build();
            try (Response r = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:8888/pupload").post(form).build()).execute()) {
                String url = new JSONObject(r.body().string()).getString("url");
                peerSends(peer, "chatFile", new JSONObject().put("url", url).put("size", "11").put("name", "notes").put("type", ""));
            }
            DownLoadFileActivity screen = download(chat, peer);
            assertEquals("plain words", new String(Files.readAllBytes(new File(Constants.PATH_SDCARD, "notes").toPath())));
            tap(screen.findViewById(R.id.tvOpenFile));
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    /** The peer sends a file at that address; the app opens it in the download screen. */
    private static DownLoadFileActivity openReceivedFile(ChatActivity chat, TestPeer peer, String url, String name, int size) throws Exception {
        peerSends(peer, "chatFile", new JSONObject().put("url", url).put("size", "" + size).put("name", name).put("type", "bin"));
        return openNewestFile(chat, peer);
    }

    /**
     * The url names a file the server does not have. The download must fail with the "网络请求失败"
     * toast and leave no file behind.
     */
    @Test
    public void aFileGoneFromTheServerIsReportedAndNotSaved() throws Exception {
        try (TestPeer peer = new TestPeer()) {
            ChatActivity chat = openChatWith(peer);
            openReceivedFile(chat, peer, "http://127.0.0.1:8888/files/gone.bin", "gone.bin", 10);
            waitFor("failure shown", () -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(new File(Constants.PATH_SDCARD, "gone.bin").exists());
        }
    }

    /**
     * Serves a 300000-byte random file as the 1.0.3 release while downloads are held. The test
     * leaves the download screen once the first bytes are on disk, then counts the latch down and
     * expects the full length anyway. The finally block counts down again and publishes an empty
     * 1.0 release.
     */
    @Test
    public void leavingDuringADownloadStillSavesTheWholeFile() throws Exception {
        byte[] bytes = new byte[300000];
        new Random(7).nextBytes(bytes);
        CountDownLatch slow = server.holdDownloads();
        try (TestPeer peer = new TestPeer()) {
            ChatActivity chat = openChatWith(peer);
            server.publishRelease("1.0.3", "", 0, bytes);
            DownLoadFileActivity screen = openReceivedFile(chat, peer, "http://127.0.0.1:8888/download/lockmsg-1.0.3.apk", "big.bin", bytes.length);
            File file = new File(Constants.PATH_SDCARD, "big.bin");
            waitFor("first part saved", () -> file.length() > 0);
            tap(screen.findViewById(R.id.ivBack));
            assertTrue(screen.isFinishing());
            close(screen);
            slow.countDown();
            waitFor("whole file saved", () -> file.length() == bytes.length);
        } finally {
            slow.countDown();
            server.publishRelease("1.0", "", 0, new byte[0]);
        }
    }

    @Test
    public void aPlaceIsPickedSentAndViewedOnTheMap() throws Exception {
        server.setLocation("usa");  // outside China the app uses the Google map
        // Registers a geocoder answer for this coordinate pair, so that the fix at 48.8584, 2.2945
        // gets a name.
        ShadowGeocoderStandIn.places.put(ShadowGeocoderStandIn.key(48.8584, 2.2945), "Champ de Mars, Paris");
        try (TestPeer peer = new TestPeer()) {
            ChatActivity chat = openChatWith(peer);
            gps(48.8584, 2.2945);
            tap(chat.findViewById(R.id.emotion_add));
            clickText(chat.getWindow().getDecorView(), "位置");
            Intent[] pick = new Intent[1];
            GoogleMapViewActivity picker = startedForResult(chat, GoogleMapViewActivity.class, pick);
            answerPermissions(picker);
            TextView address = picker.findViewById(R.id.tv_address);
            // The picker names the GPS fix through the geocoder. Waiting for that name shows that
            // the fix reached the picker.
            waitFor("fix named", () -> "Champ de Mars, Paris".equals(address.getText().toString()));
            tap(picker.findViewById(R.id.tv_send));
            deliver(chat, pick[0], picker);
            JSONObject place = peerGets(peer, "location");
            assertEquals("Champ de Mars, Paris", place.getString("name"));
            assertEquals(48.8584, place.getDouble("latitude"), 1e-9);
            assertEquals(2.2945, place.getDouble("longitude"), 1e-9);
            // The place's url serves an image that must decode as a bitmap.
            byte[] snapshot = fetch(place.getString("url"));
            assertNotNull(BitmapFactory.decodeByteArray(snapshot, 0, snapshot.length));

            // The peer sends it back: it opens on the map, to be viewed only.
            peerSends(peer, "location", place);
            waitFor("received", () -> received(peer, "location") != null);
            while (shadowOf(chat).getNextStartedActivity() != null) ;  // forget the picker's start
            tap(row(chat, received(peer, "location").getMsgid(), R.id.ll_location));
            GoogleMapViewActivity view = start(waitForStart(chat, GoogleMapViewActivity.class));
            TextView shown = view.findViewById(R.id.tv_address);
            // The view-only screen shows the name and the address on two lines; here both are the
            // geocoded name. The send button is GONE.
            waitFor("place shown", () -> shown.getText().toString().equals("Champ de Mars, Paris\nChamp de Mars, Paris"));
            assertEquals(View.GONE, view.findViewById(R.id.tv_send).getVisibility());
        } finally {
            server.setLocation("china");
        }
    }

    @Test
    public void inChinaAPlaceIsSearchedThenPickedAmongThePlacesNearItOnTheDomesticMap() throws Exception {
        // Three places are added to the server. Only Peace Hotel contains "hotel", so the search
        // must find exactly one.
        server.addPlace("Peace Hotel", "Shanghai", "Shanghai", "Huangpu", "20 Nanjing Road East", 31.2405, 121.4905);
        server.addPlace("Bund Viewing Deck", "Shanghai", "Shanghai", "Huangpu", "Zhongshan Road East 1", 31.2400, 121.4910);
        server.addPlace("Bund Signal Tower", "Shanghai", "Shanghai", "Huangpu", "1 Zhongshan Road East 2", 31.2300, 121.4950);
        try (TestPeer peer = new TestPeer()) {
            ChatActivity chat = openChatWith(peer);
            tap(chat.findViewById(R.id.emotion_add));
            clickText(chat.getWindow().getDecorView(), "位置");
            Intent[] pick = new Intent[1];
            LocationActivity picker = startedForResult(chat, LocationActivity.class, pick);
            answerPermissions(picker);
            tap(picker.findViewById(R.id.input_address));
            Intent[] find = new Intent[1];
            SearchActivity search = startedForResult(picker, SearchActivity.class, find);
            ((EditText) search.findViewById(R.id.et_search)).setText("hotel");
            RecyclerView results = search.findViewById(R.id.recyclerview);
            // The result list is filled after the text changes, so its count is awaited rather
            // than asserted.
            waitFor("found", () -> results.getAdapter().getItemCount() == 1);
            tap(rowWithText(results, "Peace Hotel"));
            deliver(picker, find[0], search);
            // The map moves to the place found: its address first, then the places within 1 km, nearest first.
            RecyclerView nearby = picker.findViewById(R.id.recyclerview);
            waitFor("places near it", () -> nearby.getAdapter().getItemCount() == 3);
            TextView first = nearby.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_address);
            assertEquals("ShanghaiShanghaiHuangpu20 Nanjing Road East", first.getText().toString()); // the region once
            tap(rowWithText(nearby, "Bund Viewing Deck"));
            // Tapping a nearby row does not send anything. Leaving through the back button returns
            // the chosen place as the picker's result.
            tap(picker.findViewById(R.id.back_button));
            deliver(chat, pick[0], picker);
            JSONObject place = peerGets(peer, "location");
            assertEquals("Bund Viewing Deck", place.getString("name"));
            // The detail address is the street only, without the region, and the longitude is the
            // tapped place's.
            assertEquals("Zhongshan Road East 1", place.getString("detailAddress"));
            assertEquals(121.4910, place.getDouble("longitude"), 1e-6);
            byte[] snapshot = fetch(place.getString("url"));
            assertTrue(BitmapFactory.decodeByteArray(snapshot, 0, snapshot.length).getWidth() > 1);  // the map as shown
        }
    }

    /**
     * With the server's region at "china", a received place opens MapViewActivity showing its name
     * and address. The navigation button shows a dialog, and the back row finishes the screen.
     */
    @Test
    public void inChinaAPlaceOpensOnTheDomesticMapWithItsNavigationChoices() throws Exception {
        try (TestPeer peer = new TestPeer()) {
            ChatActivity chat = openChatWith(peer);
            // The url is empty; the place is defined by its name, detail address and coordinates.
            peerSends(peer, "location", new JSONObject().put("url", "").put("name", "The Bund").put("detailAddress", "Zhongshan Road")
                    .put("latitude", 31.2400).put("longitude", 121.4900));
            waitFor("received", () -> received(peer, "location") != null);
            tap(row(chat, received(peer, "location").getMsgid(), R.id.ll_location));
            MapViewActivity map = start(waitForStart(chat, MapViewActivity.class));
            assertEquals("The Bund", ((TextView) map.findViewById(R.id.name)).getText().toString());
            assertEquals("Zhongshan Road", ((TextView) map.findViewById(R.id.address)).getText().toString());
            tap(map.findViewById(R.id.navi));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            tap(map.findViewById(R.id.rl_back));
            assertTrue(map.isFinishing());
        }
    }
}
