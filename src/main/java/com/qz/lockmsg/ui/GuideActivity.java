/*
 * Shows four guide pages in a ViewPager and, when the start button is tapped, marks the first run
 * as done and opens the login screen. initEventAndData wires the button and pager, then asks the
 * presenter for the default scene and chat scene data. GuidePageChangeListener shows or hides the
 * button as pages change. SplashActivity routes here only while the not-first-login flag is false,
 * and onClick is what sets that flag.
 */
package com.qz.lockmsg.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.guide.GuideContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.presenter.guide.GuidePresenter;
import com.qz.lockmsg.ui.frag.GuideFrag_1;
import com.qz.lockmsg.ui.frag.GuideFrag_2;
import com.qz.lockmsg.ui.frag.GuideFrag_3;
import com.qz.lockmsg.ui.frag.GuideFrag_4;
import com.qz.lockmsg.ui.login.act.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<GuidePresenter> implements View.OnClickListener, GuideContract.View {

	@BindView(R.id.vp)
	ViewPager vp;
	@BindView(R.id.btn_start)
	Button mBtnStart;

	/**
	 * Filled once in initListener; the adapter holds this same list, so its size is the page
	 * count.
	 */
	private List<Fragment> fragments = new ArrayList<>();

	@Override
	protected int getLayout() {
		return R.layout.activity_guide;
	}

	@Override
	protected void initEventAndData() {
		// The listener must be set before the button can become visible on the last page.
		Eyes.setStatusBarLightMode(this, Color.WHITE);
		mBtnStart.setOnClickListener(this);
		initListener();
		// The socket host is stored before the presenter requests below run; a host already set
		// (the socket_host setting) is kept.
		if (TextUtils.isEmpty(LockMsgApp.getAppComponent().getPrefsStore().getSocketHost()))
			LockMsgApp.getAppComponent().getPrefsStore().setSocketHost("203.0.113.10");
		mPresenter.getDefaultSence();
		mPresenter.getDefaultChatSence();
	}

	private void initListener() {
		fragments.add(new GuideFrag_1());
		fragments.add(new GuideFrag_2());
		fragments.add(new GuideFrag_3());
		fragments.add(new GuideFrag_4());
		vp.setAdapter(new GuidePagerAdapter(getSupportFragmentManager(), fragments));
		vp.addOnPageChangeListener(new GuidePageChangeListener(this));
	}


	@Override
	protected void initInject() {
		getActivityComponent().injectGuideActivity(this);
	}

	/**
	 * Only mBtnStart has this listener. Setting the not-first-login flag makes SplashActivity skip
	 * the guide on later launches, and finish keeps Back from returning here.
	 */
	@Override
	public void onClick(View v) {
		LockMsgApp.getAppComponent().getPrefsStore().setNotFirstLogin(true);

		LockMsgApp.getAppComponent().getPrefsStore().setUpdateTokenTime(System.currentTimeMillis());
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	/**
	 * Serves the pre-built fragments by index instead of creating new ones per position.
	 */
	private class GuidePagerAdapter extends FragmentPagerAdapter {
		private List<Fragment> fragments;
		public GuidePagerAdapter(FragmentManager fm, List<Fragment> list) {
			super(fm);
			this.fragments = list;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			// With four pages added in initListener, position runs from 0 to 3.
			return fragments.get(position);
		}
	}
}
