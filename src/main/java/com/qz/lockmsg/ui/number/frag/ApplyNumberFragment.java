/*
 * Sets up this screen as a vertical RecyclerView backed by a NumberAdapter, with the back control
 * hidden. Row clicks go to an ApplyNumberItemClickListener that holds this fragment and starts the
 * screen matching the tapped position.
 */
package com.qz.lockmsg.ui.number.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.SimpleFragment;
import com.qz.lockmsg.ui.number.adapter.NumberAdapter;

/**
 * 申请虚拟号
 */

public class ApplyNumberFragment extends SimpleFragment {

    @BindView(R.id.rv_all_number)
    RecyclerView recyclerView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Built with this fragment during field initialisation; the listener keeps that reference so
     * it can call getActivity and startActivity.
     */
    private NumberAdapter.NumberItemClickListener itemClickListener = new ApplyNumberItemClickListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_number;
    }

    @Override
    protected void initEventAndData() {
        rlBack.setVisibility(View.GONE);
        NumberAdapter numberAdapter = new NumberAdapter();
        numberAdapter.setOnItemClickListener(itemClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(numberAdapter);
    }

}
