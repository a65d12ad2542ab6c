/*
 * Both listings query the external media store ordered newest first by modification date, and set
 * each row's media id on its AlbumPhoto. Pictures carry only their path. Each video also gets its
 * stored duration and a thumbnail path from getVideoThumbnail, which runs a further query per
 * video and may decode a frame, so getAllVideo costs more per row.
 */
package com.qz.lockmsg.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.qz.lockmsg.model.bean.AlbumPhoto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's pictures ("PIC") and videos ("VIDEO") from the media store, newest first.
 */
public class PhotoAlbumUtils {

    public static List<AlbumPhoto> getOriginalsPhotos(Context context) {
        List<AlbumPhoto> photos = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // A picture gets no separate thumbnail and no duration, so null and 0 are passed.
                AlbumPhoto photo = new AlbumPhoto(cursor.getString(1), null, 0, "PIC");
                photo.setImageId(cursor.getString(0));
                photos.add(photo);
            }
        }
        return photos;
    }

    public static List<AlbumPhoto> getAllVideo(Context context) {
        List<AlbumPhoto> videos = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(0);
                String path = cursor.getString(1);
                // The duration comes from the media store's DURATION column.
                AlbumPhoto video = new AlbumPhoto(path, getVideoThumbnail(context, id, path), cursor.getInt(2), "VIDEO");
                video.setImageId(id);
                videos.add(video);
            }
        }
        return videos;
    }

    /** The media store's thumbnail of the video, else a frame saved under the cache folder. */
    private static String getVideoThumbnail(Context context, String videoId, String videoPath) {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Thumbnails.DATA}, MediaStore.Video.Thumbnails.VIDEO_ID + " = ?",
                new String[]{videoId}, null)) {
            // The media store's own thumbnail is preferred; a frame is decoded from the video only
            // when none is indexed.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        // MINI_KIND asks for a reduced-size frame; null means no frame could be decoded, and the
        // video then has no thumbnail.
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
        if (frame == null) {
            return null;
        }
        // Naming the file by video id keeps one cache file per video, overwritten on each listing
        // instead of piling up copies.
        File file = new File(context.getCacheDir(), "video_thumb_" + videoId + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A write failure gives null, the same as an undecodable video, so callers see both as
            // having no thumbnail.
            return null;
        }
    }
}
