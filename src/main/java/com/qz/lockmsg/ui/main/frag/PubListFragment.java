/*
 * Shows a list of public accounts grouped by initial letter, with two tabs: the concern list (tab
 * 1) and the full list (tab 2). initEventAndData wires the tabs, search row and side letter bar,
 * then asks the presenter for the concern list. The presenter answers through getData, which
 * rebuilds pubList with sort letters, sorts it and gives it to the adapter. currentTab decides
 * which list a tab tap fetches, which search type is sent and whether a row opens a chat or a
 * detail page.
 */
package com.qz.lockmsg.ui.main.frag;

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
import com.qz.lockmsg.base.BaseFragment;
import com.qz.lockmsg.base.contract.pub.PubContract;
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

public class PubListFragment extends BaseFragment<PubPresenter> implements View.OnClickListener, PubContract.View, SideBar.OnTouchingLetterChangedListener, PubSortAdapter.OnSortItemClickListener {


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
    @BindView(R.id.sidrbar)
    SideBar sideBar;


    private PubSortAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * 1 means the concern tab and 2 the full list; it starts at 1 because initEventAndData loads
     * the concern list first.
     */
    private int currentTab = 1;
    /**
     * Holds the list the adapter shows. onItemClick indexes into it, so it must be replaced
     * together with adapter.setItems to keep positions aligned.
     */
    private List<PubBean> pubList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().injectPubListFragment(this);
    }

    /**
     * Copies id, name, head and desc into fresh PubBean objects and sets each copy's letters from
     * the first pinyin letter of its name. A null desc becomes an empty string, and the input list
     * is not modified.
     */
    private List<PubBean> buildSortedList(List<PubBean> pubList) {
        List<PubBean> list = new ArrayList<>();
        for (int i = 0; i < pubList.size(); i++) {
            PubBean entity = new PubBean();

            entity.setId(pubList.get(i).getId());
            String no = pubList.get(i).getName();
            entity.setName(no);
            entity.setHead(pubList.get(i).getHead());
            String desc = pubList.get(i).getDesc();
            desc = desc == null ? "" : desc;
            entity.setDesc(desc);
            // Precondition: getPingYin must return at least one character, since substring(0, 1)
            // needs it; the result is upper-cased, so a leading "w" becomes "W".
            String sortString = PinyinUtils.getPingYin(no).substring(0, 1).toUpperCase();
            // Only A to Z keep their letter; any other first character is grouped under "#".
            if (sortString.matches("[A-Z]")) {
                entity.setLetters(sortString.toUpperCase());
            } else {
                entity.setLetters("#");
            }
            list.add(entity);
        }

        return list;
    }

    @Override
    public void getData(PubRes pubRes) {
        // Only the response code "000000" is handled; any other code leaves pubList and the
        // adapter unchanged.
        if (pubRes.getCode().equals("000000")) {
            pubList = buildSortedList(pubRes.getList());
            // Sorting happens in place before the list reaches the adapter, so adapter positions
            // and pubList indexes match.
            Collections.sort(pubList, new PubComparator());
            adapter.setItems(pubList);
        }
    }


    @Override
    protected void initEventAndData() {
        rlBack.setVisibility(View.GONE);
        mTvConcern.setOnClickListener(this);
        mTvUnconcern.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        sideBar.setOnTouchingLetterChangedListener(this);
        sideBar.setTextView(dialog);
        // The adapter starts with the still-empty pubList; data arrives later through getData.
        adapter = new PubSortAdapter(getContext(), pubList);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Loads the concern list to match currentTab's starting value of 1.
        mPresenter.getPubConcernList();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                Intent intent = new Intent(getContext(), SearchPubActivity.class);
                // The search page receives type "self" on tab 1 and "all" otherwise.
                if (currentTab == 1) {
                    intent.putExtra("type", "self");
                } else {
                    intent.putExtra("type", "all");
                }
                startActivity(intent);
                break;
            case R.id.tv_concern:
                mTvConcern.setTextColor(Color.parseColor("#333333"));
                mTvUnconcern.setTextColor(Color.parseColor("#B3B3B3"));
                // Refetches only when coming from tab 2, so tapping the already active tab sends
                // no request.
                if (currentTab == 2) {
                    mPresenter.getPubConcernList();
                }
                currentTab = 1;
                break;
            case R.id.tv_unconcern:
                mTvConcern.setTextColor(Color.parseColor("#B3B3B3"));
                mTvUnconcern.setTextColor(Color.parseColor("#333333"));
                // Likewise, the full list is fetched only when switching away from tab 1.
                if (currentTab == 1) {
                    mPresenter.getPubList();
                }
                currentTab = 2;
                break;
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        int position = adapter.getPositionForLetter(s.charAt(0));
        // -1 means no row has that letter, so the list stays where it is; otherwise the first
        // matching row is scrolled to the top with zero offset.
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent;
        // Tab 1 opens a chat with the account, passing its id as a string targetid, as pubsubid,
        // and chatType 1. Tab 2 opens the account's detail page. Both read pubList at the clicked
        // position, which assumes the adapter shows that same list.
        if (currentTab == 1) {
            intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("nick", pubList.get(position).getName());
            intent.putExtra("targetid", "" + pubList.get(position).getId());
            intent.putExtra("pubsubid", pubList.get(position).getId());
            intent.putExtra("chatType", 1);
        } else {
            intent = new Intent(getContext(), PubDetailActivity.class);
            intent.putExtra("pubsubid", pubList.get(position).getId());
        }
        startActivity(intent);
    }
}
