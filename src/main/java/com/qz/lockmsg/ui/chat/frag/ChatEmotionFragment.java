/*
 * Builds a paged emoji panel: the keys of EmotionUtils.EMOTION_STATIC_MAP are split into chunks of
 * 23, each chunk becomes an 8-column GridView, and the pages go to an EmotionPagerAdapter on the
 * ViewPager. The IndicatorView is sized to the page count, and item clicks on every grid go to the
 * one listener from GlobalOnItemClickManagerUtils.
 */
package com.qz.lockmsg.ui.chat.frag;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.SimpleFragment;
import com.qz.lockmsg.ui.chat.adapter.EmotionGridAdapter;
import com.qz.lockmsg.ui.chat.adapter.EmotionPagerAdapter;
import com.qz.lockmsg.util.EmotionUtils;
import com.qz.lockmsg.util.GlobalOnItemClickManagerUtils;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ChatEmotionFragment extends SimpleFragment {
    @BindView(R.id.fragment_chat_group)
    IndicatorView fragmentChatGroup;
    @BindView(R.id.fragment_chat_vp)
    ViewPager fragmentChatVp;
    private EmotionPagerAdapter pagerAdapter;

    /**
     * Here h is the padding and spacing value, since setupPager passes its 12dp perm, while itemH
     * is the fixed height of the whole grid.
     */
    private GridView createGridView(List<String> emotions, int w, int h, int itemW, int itemH) {
        GridView emotionGv = new GridView(getActivity());
        emotionGv.setSelector(android.R.color.transparent);
        emotionGv.setNumColumns(8);
        emotionGv.setPadding(h, h, h, h);
        emotionGv.setHorizontalSpacing(h);
        emotionGv.setVerticalSpacing(h * 2);
        emotionGv.setLayoutParams(new ViewGroup.LayoutParams(w, itemH));
        emotionGv.setAdapter(new EmotionGridAdapter(getActivity(), emotions, itemW));
        emotionGv.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getActivity()).getOnItemClickListener());
        return emotionGv;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_emotion;
    }

    @Override
    protected void initEventAndData() {
        fragmentChatVp.addOnPageChangeListener(new EmotionPageChangeListener(this));
        setupPager();
    }

    private void setupPager(){
        int itemWidth = LockMsgApp.screenWidth; // 每个item宽度
        int perm = Utils.dp2px(getActivity(), 12.0F);  // 按照dip单位来设置内边距
        // Example: a 1080px screen with 12dp = 36px gives (1080 - 288) / 7 = 113, so h = 113 * 3 +
        // 216 = 555px, used as both grid and pager height.
        int columnW = (itemWidth - perm * 8) / 7;
        int h = columnW * 3 + perm * 6;
        // emotion
        int perPageCount = 23;
        List<GridView> viewPages = new ArrayList<>();
        List<String> emotions = new ArrayList<>();
        // Keys are taken in the map's iteration order; with 50 keys the pages hold 23, 23 and 4
        // emotions.
        for (String key : EmotionUtils.EMOTION_STATIC_MAP.keySet()) {
            emotions.add(key);
            if (emotions.size() == perPageCount) {
                viewPages.add(createGridView(emotions, itemWidth, perm, columnW, h));
                // A fresh list is started so the next page's keys are not appended to the list
                // object already handed to the finished grid.
                emotions = new ArrayList<>();
            }
        }
        // Adds the partial last page; an empty map yields no pages and an indicator count of zero.
        if (emotions.size() > 0)
            viewPages.add(createGridView(emotions, itemWidth, perm, columnW, h));
        fragmentChatGroup.initIndicator(viewPages.size());
        pagerAdapter = new EmotionPagerAdapter(viewPages);
        fragmentChatVp.setAdapter(pagerAdapter);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, h);
        fragmentChatVp.setLayoutParams(params);
    }
}
