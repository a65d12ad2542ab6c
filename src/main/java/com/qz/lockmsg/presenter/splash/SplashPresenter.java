/*
 * Drives the splash screen's startup work. attachView loads the server, user, key and push configs
 * from DataManager and initializes each one, in that order, as soon as a view is attached.
 * checkPermissions asks for storage write permission through RxPermissions. When it is granted,
 * the presenter tells the view and then makes sure a persistent unique code file exists. When it
 * is refused, it only shows a toast pointing to the settings screen.
 */
package com.qz.lockmsg.presenter.splash;

import android.Manifest;
import android.provider.Settings;
import android.text.TextUtils;

import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.splash.SplashContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.util.FileUtils;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {

    private DataManager mDataManager;

    public SplashPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        // The subscription is registered through addSubscribe, and the consumer runs once for each
        // result the request emits.
        addSubscribe(rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //申请的权限全部允许
                            mView.agreePermission();
                            // Runs only after the grant, because it reads and writes a file under
                            // Constants.PATH_UNIQUE_CODE.
                            create32UniqueCode();
                        } else {
                            ToastUtil.shortShow("在设置-应用-MOXIN-权限中开启存储空间权限，以正常使用MOXIN功能");
                        }

                    }
                }));
    }

    @Override
    public void attachView(SplashContract.View view) {
        super.attachView(view);

        // Each config is loaded and then passed straight to its matching init method.
        mDataManager.initServerConfig(mDataManager.loadServerConfig());
        mDataManager.initUserConfig(mDataManager.loadUserConfig());
        mDataManager.initKeyConfig(mDataManager.loadKeyConfig());
        mDataManager.initPushConfig(mDataManager.loadPushConfig());

    }

    /**
     * A code is created only when the file is missing or empty; an existing code is left alone, so
     * it survives restarts.
     */
    private void create32UniqueCode() {
        String filePath = Constants.PATH_UNIQUE_CODE + File.separator + "key_unique_code";
        String s = FileUtils.readFile(filePath);
        if (TextUtils.isEmpty(s)) {
            String android_id = Settings.System.getString(LockMsgApp.getInstance().getContentResolver(),
                    Settings.System.ANDROID_ID);
            // num is a random integer from 1,000,000 to 9,999,999. For example, a random value of
            // 0.5 gives (4.5 + 1) * 1000000 = 5,500,000.
            int num = (int) ((Math.random() * 9 + 1) * 1000000);
            android_id = android_id + num;
            // ANDROID_ID with the random digits appended is MD5-hashed to give the stored code.
            // Because of the random part, two first runs on the same device give different codes.
            android_id = Md5Utils.md5(android_id);
            FileUtils.saveFile(android_id, Constants.PATH_UNIQUE_CODE, "key_unique_code");
        }
    }
}
