/*
 * Lets the user pick local photos and videos from a grid, then either preview them or return them
 * to the caller. initEventAndData wires the back, preview and send controls and loads the media
 * into an AlbumPhotoAdapter, with this activity as its select listener. canSelect refuses a new
 * pick once maxCount is reached, and onSelectChanged stores the count and restyles the send
 * control. Send returns the selected photos with result code 54. Preview starts
 * PhotoPreviewActivity with request code 1, and this screen closes when that activity answers with
 * result code 2.
 */
package com.qz.lockmsg.ui.pic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.AlbumPhoto;
import com.qz.lockmsg.ui.pic.grid.AlbumPhotoAdapter;
import com.qz.lockmsg.util.PhotoAlbumUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class LocalPhotoSelectorActiviy
        extends BaseActivity
        implements AlbumPhotoAdapter.AlbumSelectListener, View.OnClickListener {

    @BindView(R.id.gv_photo)
    GridView mGv;
    private AlbumPhotoAdapter adapter;
    private List<AlbumPhoto> photos = new ArrayList<>();
    /**
     * Selection cap used by canSelect; the labels here and in PhotoPreviewActivity write the
     * number 9 as literal text, so they must be changed separately.
     */
    private int maxCount = 9;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_preview)
    TextView mTvPreview;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    /**
     * Last count reported by onSelectChanged; preview and send are ignored while it is zero.
     */
    private int selectedCount;

    @Override
    protected int getLayout() {
        return R.layout.activity_photos_select;
    }

    @Override
    protected void initInject() {

    }

    private void loadPhotos() {
        // Photos are added before videos, so the grid lists every photo first; a list that
        // Utils.listIsEmpty reports as empty adds nothing.
        List<AlbumPhoto> originalPhotos = PhotoAlbumUtils.getOriginalsPhotos(this);
        if (!Utils.listIsEmpty(originalPhotos)) {
            photos.addAll(originalPhotos);
        }
        List<AlbumPhoto> videos = PhotoAlbumUtils.getAllVideo(this);
        if (!Utils.listIsEmpty(videos)) {
            photos.addAll(videos);
            System.out.println("全部视频="+videos.size());
            for (int i = 0; i < videos.size(); i++) {
                System.out.println(videos.toString());
            }
        }else {
            System.out.println("没有视频");
        }
        // The adapter is created only after both lists are merged, so it sees the full set.
        adapter = new AlbumPhotoAdapter(this, photos);
        adapter.setAlbumSelectListener(this);
        mGv.setAdapter(adapter);
    }

    @Override
    public boolean canSelect(int count, boolean select) {
        // Only adding a pick is limited. For example, count 9 with select true shows a toast and
        // returns false, count 8 returns true, and a deselect is never refused.
        if (select && count >= maxCount) {
            ToastUtil.show(getString(R.string.selece_max_only_1));
            return false;
        }

        return true;
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        mRlBack.setOnClickListener(this);
        mTvPreview.setOnClickListener(this);
        mTvSend.setOnClickListener(this);
        loadPhotos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the preview started in openPreview, and result 2 is what
        // PhotoPreviewActivity sets after posting the photos, so the picker closes as well.
        if (requestCode == 1 && resultCode == 2) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_preview:
                if (selectedCount > 0) {
                    openPreview();
                }
                break;
            case R.id.tv_send:
                // Returns the adapter's selected photos under pic_list with result code 54, which
                // the caller must check for.
                if (selectedCount > 0) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("pic_list", adapter.getSelectedPhotos());
                    setResult(54,intent);
                    finish();
                }
                break;
        }
    }

    private void openPreview() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(LocalPhotoSelectorActiviy.this, PhotoPreviewActivity.class);
        // Only the selected photos are passed and no start index is given, so the preview opens at
        // its first page with every passed item ticked.
        bundle.putParcelableArrayList("extra_photo_list", adapter.getSelectedPhotos());
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onSelectChanged(int count, boolean select) {
        selectedCount = count;
        // Example: a count of 3 labels the control (3/9) followed by the send text, in the
        // highlight colour, and makes it clickable; a count of 0 restores the plain label and
        // makes it unclickable.
        if(count>0){
            String send = getString(R.string.selece_send);
            mTvSend.setText("(" + count + "/" + 9 + ")" + send);
            mTvSend.setTextColor(Color.parseColor("#31B0EC"));
            mTvSend.setClickable(true);
        }else {
            String send = getString(R.string.selece_send);
            mTvSend.setText(send);
            mTvSend.setTextColor(Color.parseColor("#333333"));
            mTvSend.setClickable(false);
        }
    }
}
