/*
 * Searches the current user's groups locally. The group list is loaded once from the chat DAO, and
 * each change to the search box filters it by group name and hands the matches, with the typed
 * text, to the adapter. The cancel view closes the screen, and initInject is empty because nothing
 * is injected.
 */
package com.qz.lockmsg.ui.chat.act;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.GroupBean;
import com.qz.lockmsg.ui.search.adapter.SearchGroupAdapter;
import com.qz.lockmsg.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchGroupActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private SearchGroupAdapter adapter;

    /**
     * Filled once in initEventAndData; filtering never changes it.
     */
    private List<GroupBean> groups = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.act_search_address;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, 0xFFFFFFFF);
        tvCancel.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        groups = LockMsgApp.getAppComponent().getChatDao().getGroupList(LockMsgApp.getAppComponent().getDataManager().getUserId());
        adapter = new SearchGroupAdapter(this, groups);
        recyclerview.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, using the raw text without trimming.
                filterGroups(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the cancel view uses this listener, so any click here closes the screen.
        finish();
    }

    /**
     * An empty filter or an empty group list gives an empty result, so clearing the box empties
     * the list instead of showing every group. Matching is a case-sensitive substring test: "Team"
     * matches "My Team", but "team" does not.
     */
    final void filterGroups(String filter) {
        List<GroupBean> filteredList = new ArrayList<>();
        if (!TextUtils.isEmpty(filter) && !Utils.listIsEmpty(groups)) {
            filteredList.clear();

            for (GroupBean group : groups) {
                if (group.getGroupname().indexOf(filter.toString()) != -1) {
                    filteredList.add(group);
                }
            }
        }

        adapter.updateData(filteredList, filter);
    }
}
