/*
 * Shows the device photos returned by PhotoAlbumUtils.getOriginalsPhotos in a four-column grid and
 * lets the user pick one. Tapping a photo returns its url to the launching screen as the "url"
 * extra under result code 35, then closes. The back button closes without setting a result, so the
 * caller gets the default canceled result.
 */
package com.qz.lockmsg.ui.login.act;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.AlbumPhoto;
import com.qz.lockmsg.ui.login.adapter.AlbumAdapter;
import com.qz.lockmsg.util.PhotoAlbumUtils;

import java.util.List;

public class AlbumActivity extends BaseActivity implements View.OnClickListener, AlbumAdapter.OnItemClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rv_album)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayout() {
        return R.layout.activity_ablum;
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        List<AlbumPhoto> photos = PhotoAlbumUtils.getOriginalsPhotos(this);
        // Four cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        AlbumAdapter adapter = new AlbumAdapter(this, photos);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void initInject() {

    }

    /**
     * Only rlBack is registered with this listener, so any click here means going back.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onItemClick(View view, int position, String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        // The launching screen must match result code 35 and read the "url" extra.
        setResult(35, intent);
        finish();
    }
}
