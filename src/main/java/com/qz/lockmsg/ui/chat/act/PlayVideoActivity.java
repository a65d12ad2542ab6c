/*
 * Plays one video from the "videoUrl" extra in a MyJzvdStd player, and Glide loads "imageUrl" as
 * its thumbnail. When either extra is absent or empty, that step is skipped. The player gets the
 * back press first, and pausing the screen releases all players.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;

import cn.jzvd.Jzvd;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.MyJzvdStd;

public class PlayVideoActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the back press itself, so the
        // activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_back)  finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        Intent intent = getIntent();

        String imageUrl = intent.getStringExtra("imageUrl");
        String videoUrl = intent.getStringExtra("videoUrl");

        MyJzvdStd player = (MyJzvdStd) findViewById(R.id.jz_video_player);

        player.setOnClickListener(() -> finish());

        if (!TextUtils.isEmpty(videoUrl))
        player.setUp(videoUrl, "");

        if (!TextUtils.isEmpty(imageUrl))
        Glide.with(this).load(imageUrl).into(player.thumbImageView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
