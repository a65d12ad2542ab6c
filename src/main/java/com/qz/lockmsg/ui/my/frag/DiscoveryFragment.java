/*
 * Shows the cached find-list entries in two three-column grids. splitFindList reads the list from
 * AppCache and puts the first six entries in hotList and the rest in moreList. initEventAndData
 * then builds one PlateAdapter on each list. HotPlateClickListener and MorePlateClickListener look
 * the tapped entry up by position in those same fields, so the lists must stay the ones the
 * adapters were given.
 */
package com.qz.lockmsg.ui.my.frag;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.SimpleFragment;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.model.http.response.FindListRes;
import com.qz.lockmsg.ui.my.adapter.PlateAdapter;
import com.qz.lockmsg.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragment extends SimpleFragment {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rlv_hot)
    RecyclerView rlvHot;
    @BindView(R.id.rlv_more)
    RecyclerView rlvMore;

    private PlateAdapter hotAdapter, moreAdapter;
    /**
     * Package-visible so the two click-listener classes can read entries by position. The adapters
     * also hold these references.
     */
    List<FindListRes> hotList = new ArrayList<>();
    List<FindListRes> moreList = new ArrayList<>();
    private PlateAdapter.OnItemClickListener hotClickListener = new HotPlateClickListener(this);

    // The first six entries go to the hot list, the rest to the more list
    private void splitFindList() {
        List<FindListRes> findList = AppCache.getInstance().getFindList();
        if (!Utils.listIsEmpty(findList)) {
            // With 10 cached entries, hotList gets indexes 0–5 and moreList gets 6–9. With exactly
            // 6, the else branch runs instead. Each call appends, so it runs once, from
            // initEventAndData.
            if (findList.size() > 6) {
                for (int i = 0; i < 6; i++) {
                    hotList.add(findList.get(i));
                }
                for (int i = 6; i < findList.size(); i++) {
                    moreList.add(findList.get(i));
                }
            } else {
                // For six or fewer entries, hotList becomes the cached list object itself rather
                // than a filled copy, and moreList stays empty.
                hotList = findList;
            }
        }
    }

    private PlateAdapter.OnItemClickListener moreClickListener = new MorePlateClickListener(this);

    @Override
    protected void initEventAndData() {
        rlBack.setVisibility(View.GONE);
        // Must run before the adapters are built, because each PlateAdapter takes the list
        // reference it is given here.
        splitFindList();

        hotAdapter = new PlateAdapter(hotList,getContext());
        hotAdapter.setOnItemClickListener(hotClickListener);
        rlvHot.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rlvHot.setAdapter(hotAdapter);


        moreAdapter = new PlateAdapter(moreList,getContext());
        moreAdapter.setOnItemClickListener(moreClickListener);
        rlvMore.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rlvMore.setAdapter(moreAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }



}
