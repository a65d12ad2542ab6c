/*
 * Screen for searching public accounts. The intent's "type" extra becomes searchType, and typing
 * in the box goes through SearchPubTextWatcher to the presenter. The presenter answers through
 * getDatas, which puts the result into pubs and the adapter. SearchPubItemClickListener reads pubs
 * and searchType back from the activity when a row is tapped, so these package-private fields act
 * as shared state between the three classes.
 */
package com.qz.lockmsg.ui.search.act;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.pub.PubSearchContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.PubBean;
import com.qz.lockmsg.model.http.response.PubRes;
import com.qz.lockmsg.presenter.pub.PubSearchPresenter;
import com.qz.lockmsg.ui.search.adapter.SearchPubAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchPubActivity extends BaseActivity<PubSearchPresenter> implements PubSearchContract.View, View.OnClickListener {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Set from the intent in initEventAndData. The click listener compares it with "self" and
     * "all", and the watcher passes it unchanged to the presenter.
     */
    String searchType;
    /**
     * Starts empty so the adapter has a list before any result arrives. getDatas replaces this
     * reference rather than filling the list.
     */
    List<PubBean> pubs = new ArrayList<>();
    SearchPubAdapter adapter;
    private SearchPubAdapter.OnPubItemClickListener itemClickListener = new SearchPubItemClickListener(this);


    @Override
    public void getDatas(PubRes pubRes) {
        // A null response leaves the previous results on screen.
        if (pubRes != null) {
            pubs = pubRes.getList();
            adapter.updatePubs(pubs);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_pub;
    }


    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        tvCancel.setOnClickListener(this);
        searchType = getIntent().getStringExtra("type");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // The adapter must exist before the watcher is attached at the end of this method, because
        // the watcher clears it and updates it.
        adapter = new SearchPubAdapter(this, pubs);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerview.setAdapter(adapter);


        etSearch.addTextChangedListener(new SearchPubTextWatcher(this));
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectSearchPubActivity(this);
    }

    @Override
    public void onClick(View v) {
        // Every click closes the screen; tvCancel is the only view registered with this listener.
        finish();
    }
}
