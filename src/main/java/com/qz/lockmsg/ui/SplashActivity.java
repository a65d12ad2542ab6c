/*
 * Launch screen: unless the intent shows the app was brought to the front, it asks the presenter
 * to check permissions, and the presenter reports back through agreePermission. After a one-second
 * delay, navigateNext picks the next screen from two stored flags, starts it and finishes the
 * splash. On first run it also starts the database copy in the background.
 */
package com.qz.lockmsg.ui;

import android.content.Intent;
import android.os.Handler;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.executor.AsyncExecutor;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.splash.SplashContract;
import com.qz.lockmsg.presenter.splash.SplashPresenter;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.ui.login.act.LoginActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

	/**
	 * Created during construction on the main thread, so posted runnables run there too.
	 */
	private Handler mHandler = new Handler();

	@Override
	protected int getLayout() {
		return 0;
	}

	@Override
	protected void initEventAndData() {
		// 判断当前app是否已在运行
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}

		RxPermissions rxPermissions = new RxPermissions(this);
		mPresenter.checkPermissions(rxPermissions);
	}

	@Override
	protected void initInject() {
		getActivityComponent().injectSplashActivity(this);
	}

	@Override
	public void agreePermission() {
		// Waits 1000 ms, then SplashDelayRunnable calls navigateNext.
		mHandler.postDelayed(new SplashDelayRunnable(this), 1000);
	}

	final void navigateNext() {
		SharedPrefsStore sharedPrefsStore = LockMsgApp.getAppComponent().getPrefsStore();
		boolean notFirstLogin = sharedPrefsStore.isNotFirstLogin();
		boolean islogin = sharedPrefsStore.isLoggedIn();
		Intent intent;
		// Routes as follows: not-first-login and logged in go to MainActivity with type 2;
		// not-first-login but logged out go to LoginActivity; first run goes to GuideActivity.
		if (notFirstLogin) {
			if(islogin) {
				intent = new Intent(this, MainActivity.class);
				intent.putExtra("type", 2);
			} else {
				intent = new Intent(this, LoginActivity.class);
			}
		} else {
			intent = new Intent(this, GuideActivity.class);
			// The copy is queued asynchronously; startActivity and finish below do not wait for it
			// to complete.
			copyDatabase();
		}
		startActivity(intent);
		finish();
	}


	private void copyDatabase() {
		AsyncExecutor.execute(new CopyDatabaseRunnable(this));
	}
}
