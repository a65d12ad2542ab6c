package com.qz.lockmsg.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.di.ActivityInjector;
import com.qz.lockmsg.di.DaggerAppComponent;
import com.qz.lockmsg.di.module.ActivityHolder;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screen with a presenter: sets the layout, binds the views, injects the presenter and attaches it.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * True while at least one screen of the app is started, i.e. the app is in the foreground.
     */
    public static boolean isActive;
    private static int startedCount;

    public T mPresenter;
    protected Activity mContext;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 means the screen sets no layout of its own
        if (getLayout() != 0) {
            setContentView(getLayout());
        }
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData();
    }

    protected ActivityInjector getActivityComponent() {
        return DaggerAppComponent.builder()
                .setServiceModule(LockMsgApp.getAppComponent())
                .setAppModule(new ActivityHolder(this))
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startedCount++;
        isActive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        startedCount--;
        isActive = startedCount > 0;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnBinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Back press; screens override this rather than onBackPressed.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    @Override
    public void stateError() {
        Toast.makeText(this, "网络请求失败", Toast.LENGTH_SHORT).show();
    }

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initEventAndData();
}
