/*
 * Describes one picked media file by id, path, thumbnail, duratuin and type, and can be passed
 * between Android components as a Parcelable. Equality and hashing both key on imagePath, so two
 * instances with the same non-null path count as the same item in lists and hash sets.
 * writeToParcel and the Parcel constructor must stay in step, because CREATOR rebuilds an instance
 * by reading the six fields back in exactly the order they were written.
 */
package com.qz.lockmsg.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumPhoto implements Parcelable {

    private String imageId; //原文件的Id 图片的id

    private String thumbnailId; //缩略图的id

    private String imagePath; // 路径  原文件的路径

    private String thumbnailPath; //缩略图的路径

    private long duratuin; //视频的时长

    private String type; //类型


    // path : 文件路径， type ：文件类型， duratuin ：视频的时长
    public AlbumPhoto(String path, String thumbnailPath, int duratuin, String type) {
        // The int duratuin widens to the long field. imageId and thumbnailId are not set here, so
        // they stay null.
        this.imagePath = path;
        this.thumbnailPath = thumbnailPath;
        this.duratuin = duratuin;
        this.type = type;
    }

    public AlbumPhoto() {

    }

    @Override
    public boolean equals(Object obj) {
        // A matching non-null imagePath means equal, so two instances both at /a.jpg are equal. A
        // null path falls through to Object.equals, so such an instance equals only itself.
        if (obj != null && obj instanceof AlbumPhoto) {
            if (imagePath != null && imagePath.equals(((AlbumPhoto) obj).getImagePath())) {
                return true;
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // This matches equals: a set path gives the path's hash and a null path gives the identity
        // hash. Changing imagePath while the object sits in a hash set makes it unfindable there.
        return imagePath != null ? imagePath.hashCode() : super.hashCode();
    }

    public long getDuratuin() {
        return duratuin;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getThumbnailId() {
        return thumbnailId;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getType() {
        return type;
    }

    public void setDuratuin(long duratuin) {
        this.duratuin = duratuin;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setThumbnailId(String thumbnailId) {
        this.thumbnailId = thumbnailId;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "AlbumPhoto{" +
                "imageId='" + imageId + '\'' +
                ", thumbnailId='" + thumbnailId + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", thumbnailPath='" + thumbnailPath + '\'' +
                ", duratuin=" + duratuin +
                ", type='" + type + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order written here is what the Parcel constructor reads back, so any new field must be
     * added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageId);
        dest.writeString(this.thumbnailId);
        dest.writeString(this.imagePath);
        dest.writeString(this.thumbnailPath);
        dest.writeLong(this.duratuin);
        dest.writeString(this.type);
    }

    protected AlbumPhoto(Parcel in) {
        this.imageId = in.readString();
        this.thumbnailId = in.readString();
        this.imagePath = in.readString();
        this.thumbnailPath = in.readString();
        this.duratuin = in.readLong();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<AlbumPhoto> CREATOR = new Parcelable.Creator<AlbumPhoto>() {
        @Override
        public AlbumPhoto createFromParcel(Parcel source) {
            return new AlbumPhoto(source);
        }

        @Override
        public AlbumPhoto[] newArray(int size) {
            return new AlbumPhoto[size];
        }
    };
}
