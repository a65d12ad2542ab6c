/*
 * Shows a list of PubBean entries grouped by initial letter, with two tabs: followed (tabType 1)
 * and not followed (tabType 2). initEventAndData wires the views and asks the presenter for the
 * followed list. The presenter answers through getData, which rebuilds the beans, sorts them and
 * hands them to PubSortAdapter. The SideBar jumps to a letter's first row, and a row click opens a
 * chat or a detail page depending on the active tab.
 */
package com.qz.lockmsg.ui.main.act;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.pub.PubContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.PubBean;
import com.qz.lockmsg.model.http.response.PubRes;
import com.qz.lockmsg.presenter.pub.PubPresenter;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.act.PubDetailActivity;
import com.qz.lockmsg.ui.main.adapter.PubSortAdapter;
import com.qz.lockmsg.ui.search.act.SearchPubActivity;
import com.qz.lockmsg.util.PinyinUtils;
import com.qz.lockmsg.util.PubComparator;
import com.qz.lockmsg.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PubListActivity extends BaseActivity<PubPresenter> implements View.OnClickListener, PubContract.View, SideBar.OnTouchingLetterChangedListener, PubSortAdapter.OnSortItemClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_concern)
    TextView mTvConcern;
    @BindView(R.id.tv_unconcern)
    TextView mTvUnconcern;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;

    /**
     * adapter and layoutManager are created in initEventAndData and used by the letter jump, so
     * neither is usable before that method runs.
     */
    private PubSortAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * 当前显示列表类型（1 已关注；2 未关注）
     */
    private int tabType = 1;
    /**
     * Holds the list last handed to the adapter. getData replaces it and onItemClick indexes into
     * it, so it must stay the list the adapter shows for positions to match.
     */
    private List<PubBean> pubs = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_pub_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectPubListActivity(this);
    }

    /**
     * Wires clicks and the SideBar and installs an adapter over the still-empty pubs. It then
     * loads the followed list, matching the initial tabType of 1.
     */
    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        mTvConcern.setOnClickListener(this);
        mTvUnconcern.setOnClickListener(this);

        sideBar.setOnTouchingLetterChangedListener(this);
        sideBar.setTextView(dialog);
        adapter = new PubSortAdapter(this, pubs);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        //加载数据
        mPresenter.getPubConcernList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_search:
                Intent searchSap = new Intent(this, SearchPubActivity.class);
                // The search screen receives "self" from the followed tab and "all" from the other
                // tab.
                if (tabType == 1) {
                    searchSap.putExtra("type", "self");
                } else {
                    searchSap.putExtra("type", "all");
                }
                startActivity(searchSap);
                break;
            case R.id.tv_concern:
                mTvConcern.setTextColor(Color.parseColor("#333333"));
                mTvUnconcern.setTextColor(Color.parseColor("#B3B3B3"));
                // Tapping the tab that is already active only recolors the labels. A reload
                // happens only on a real change, and tabType is updated after the check so the
                // comparison sees the old tab.
                if (tabType == 2) {
                    //加载数据
                    mPresenter.getPubConcernList();
                }
                tabType = 1;
                break;
            case R.id.tv_unconcern:
                mTvConcern.setTextColor(Color.parseColor("#B3B3B3"));
                mTvUnconcern.setTextColor(Color.parseColor("#333333"));
                if (tabType == 1) {
                    //加载数据
                    mPresenter.getPubList();
                }
                tabType = 2;
                break;
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        int position = adapter.getPositionForLetter(s.charAt(0));
        // getPositionForLetter gives -1 when no row has that letter, and the list then stays put.
        // Otherwise the row is scrolled to the very top with offset 0.
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        Intent intent = null;
        // Followed entries open ChatActivity as chatType 1, with the id passed both as a string
        // targetid and as the numeric pubsubid. Other entries open PubDetailActivity with only
        // pubsubid.
        if (tabType == 1) {
            intent = new Intent(PubListActivity.this, ChatActivity.class);
            intent.putExtra("nick", pubs.get(pos).getName());
            intent.putExtra("targetid", "" + pubs.get(pos).getId());
            intent.putExtra("pubsubid", pubs.get(pos).getId());
            intent.putExtra("chatType", 1);
        } else {
            intent = new Intent(PubListActivity.this, PubDetailActivity.class);
            intent.putExtra("pubsubid", pubs.get(pos).getId());
        }
        startActivity(intent);
    }

    @Override
    public void getData(PubRes res) {
        // Only a response whose code equals "000000" updates the list; any other code leaves the
        // current rows on screen.
        if (res.getCode().equals("000000")) {
            pubs = filledData(res.getList());
            // Sorting runs after each row has its letter and before setItems, so the adapter
            // receives rows already in PubComparator order.
            Collections.sort(pubs, new PubComparator());
            adapter.setItems(pubs);
        }
    }


    /**
     * 为RecyclerView填充数据
     */
    private List<PubBean> filledData(List<PubBean> list) {
        // Builds fresh PubBean copies of id, name, head and desc rather than reusing the response
        // objects, adding the section letter each row needs.
        List<PubBean> lists = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PubBean pubBean = new PubBean();
            pubBean.setId(list.get(i).getId());
            String name = list.get(i).getName();
            pubBean.setName(name);
            pubBean.setHead(list.get(i).getHead());
            String desc = list.get(i).getDesc();
            // A missing description becomes an empty string, so a copy never holds a null desc.
            if (desc == null) {
                desc = "";
            }
            pubBean.setDesc(desc);
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(name);
            // Only the first pinyin character is kept, upper-cased. If the pinyin is "zhang" the
            // letter is "Z", while one starting with "3" keeps "3", fails the [A-Z] test and
            // becomes "#".
            String firstWord = pinyin.substring(0, 1).toUpperCase();
            //正则表达式，判断首字母是否是英文字母
            if (firstWord.matches("[A-Z]")) {
                //A-Z
                pubBean.setLetters(firstWord.toUpperCase());
            } else {
                //特殊字符
                pubBean.setLetters("#");
            }
            lists.add(pubBean);
        }
        return lists;
    }

}
