/*
 * Shows the stored SMS conversations in a vertical list with swipe menus and opens the send screen
 * from the edit button. The list is reloaded from the chat DAO on each resume. Swipe actions and
 * touch handling are handed to SwipeActionHandler and TouchCloseListener, which read this
 * fragment's chatList and adapter fields directly.
 */
package com.qz.lockmsg.ui.sms.frag;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.SimpleFragment;
import com.qz.lockmsg.model.bean.SmsChatBean;
import com.qz.lockmsg.ui.sms.act.SendSmsActivity;
import com.qz.lockmsg.ui.sms.adapter.SmsSwipeAdapter;
import com.qz.lockmsg.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SmsFragment extends SimpleFragment implements View.OnClickListener {
	/**
	 * Package-visible so SwipeActionHandler can read and remove entries. onResume replaces this
	 * list rather than clearing it.
	 */
	List<SmsChatBean> chatList = new ArrayList<>();
	SmsSwipeAdapter adapter;
	@BindView(R.id.rl_back) RelativeLayout rlBack;
	@BindView(R.id.rl_edit) RelativeLayout rlEdit;
	@BindView(R.id.recyclerView) RecyclerView mRecyclerView;
	private LinearLayoutManager layoutManager;

	@Override
	protected void initEventAndData() {
		rlBack.setVisibility(View.GONE);
		rlEdit.setOnClickListener(this);
		adapter = new SmsSwipeAdapter(getContext(), chatList);
		adapter.setOnSwipeListener(new SwipeActionHandler(this));
		mRecyclerView.setAdapter(adapter);
		layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		// Closes any open swipe menu once a touch on the list ends.
		mRecyclerView.setOnTouchListener(new TouchCloseListener(this));
	}


	@Override
	protected int getLayoutId() {
		return R.layout.fragment_simple_rv;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_edit:
			Intent intent = new Intent(getActivity(), SendSmsActivity.class);
			// Type 1 opens the send screen with no recipient extras, unlike the type 2 intent
			// built by SwipeActionHandler.
			intent.putExtra("type", 1);
			getActivity().startActivity(intent);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Relies on adapter having been built in initEventAndData. Reassigning the field keeps
		// SwipeActionHandler in step, because it reads fragment.chatList on every call.
		chatList = LockMsgApp.getAppComponent().getChatDao().getSmsChatList();
		LogUtils.d("SmsChatBean", chatList.toString());
		adapter.setSmsList(chatList);
	}
}
