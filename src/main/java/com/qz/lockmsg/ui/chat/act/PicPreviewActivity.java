/*
 * Full-screen pager over a list of pictures, opened with the "pic_list" and "position" intent
 * extras. Each list entry is a JSON string parsed as ContentBean, not a bare URL. A tap on a page,
 * reported through the adapter's listener, closes the screen. The save icon resolves the URL of
 * the entry at position and hands the loading to LoadBitmapTask on AsyncExecutor.
 */
package com.qz.lockmsg.ui.chat.act;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.executor.AsyncExecutor;
import com.qz.lockmsg.model.bean.ContentBean;
import com.qz.lockmsg.ui.chat.adapter.PicPreviewAdapter;
import com.qz.lockmsg.util.GsonUtils;

import java.util.List;

/**
 * 图片预览
 */

public class PicPreviewActivity extends BaseActivity implements PicPreviewAdapter.PreviewClickListener, View.OnClickListener {

    @Override
    protected void initEventAndData() {
        ivSavePic.setOnClickListener(this);
        picList = getIntent().getStringArrayListExtra("pic_list");
        // Defaults to 0 when the extra is missing, and the save action later uses this same field
        // as its index.
        position = getIntent().getIntExtra("position", 0);
        PicPreviewAdapter adapter = new PicPreviewAdapter(picList);
        adapter.setOnClickListener(this);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(position);
        mViewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void onClick() {
        finish();
    }

    @Override
    protected void initInject() {
    }

    @BindView(R.id.vp_pic)
    ViewPager mViewPager;
    @BindView(R.id.iv_save_pic)
    ImageView ivSavePic;
    private List<String> picList;
    int position = 0;

    /**
     * 保存图片
     */
    @Override
    public void onClick(View v) {
        // position must be a valid index into picList, or get throws IndexOutOfBoundsException.
        String picContent = picList.get(position);
        String msgPath = GsonUtils.getResponse(picContent, ContentBean.class).getUrl();
        AsyncExecutor.execute(new LoadBitmapTask(this, msgPath));
    }
}
