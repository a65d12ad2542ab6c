/*
 * Submits real-name identity verification and checks the camera permission for the identity
 * screen. auth packs the user id, IP, name, ID number and both card photos into a map of multipart
 * bodies. It uploads the map through the DataManager and hands the ResponseBean to the view.
 * checkPermission asks for the CAMERA permission and either calls agreePermission or shows a
 * toast. Both subscriptions go through addSubscribe for disposal by the base presenter.
 */
package com.qz.lockmsg.presenter.setting;

import android.Manifest;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.setting.AuthContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.widget.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证
 */

public class AuthPresenter extends RxPresenter<AuthContract.View> implements AuthContract.Presenter {

    private DataManager mDataManager;

    public AuthPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void auth(String name, String ID, String cardz, String cardf) {

        Map<String, RequestBody> params = new HashMap<>();
        // The user id and IP come from the DataManager; the remaining parts come from the caller.
        addMultiPart(params,"userid",mDataManager.getUserId());//用户id
        addMultiPart(params,"userip",mDataManager.getUserIp());//用户ip
        addMultiPart(params,"name",name);//姓名
        addMultiPart(params,"id_number",ID);//身份证
        // cardz and cardf are file paths; each one becomes a binary file part.
        addMultiPart(params,"card_z",new File(cardz));//身份证正面照
        addMultiPart(params,"card_f",new File(cardf));//身份证背面照

        Flowable<ResponseBean> observable = mDataManager.uploadAuth(params).compose(RxUtil.<ResponseBean>rxSchedulerHelper());
        CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
            @Override
            public void onNext(ResponseBean responseBean) {
                mView.getResult(responseBean);
            }
        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * Values that are neither String nor File, including null, are skipped, so their key is left
     * out of the request.
     */
    private static void addMultiPart(Map<String, RequestBody> map, String key, Object value) {
        if (value instanceof String) {
            RequestBody partBody = RequestBody.create(MediaType.parse("text/plain"), (String) value);
            map.put(key, partBody);
        } else if (value instanceof File) {
            RequestBody partBody = RequestBody.create(MediaType.parse("application/octet-stream"), (File) value);
            // The suffix is added to the key so the part's Content-Disposition also carries a
            // filename; e.g. key "card_z" with file "a.jpg" yields name="card_z";
            // filename="a.jpg".
            map.put(key + "\"; filename=\"" + ((File) value).getName(), partBody);
        }
    }

    @Override
    public void checkPermission(RxPermissions rxPermissions) {
        // The request emits one Boolean that is true only when the permission is granted.
        Disposable disposable = rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    mView.agreePermission();
                } else {
                    ToastUtil.shortShow("在设置-应用-MOXIN-权限中开启存相机权限，以正常使用MOXIN功能");
                }
            }
        });
        // Keeping the disposable lets the base presenter cancel the permission request.
        addSubscribe(disposable);
    }

}
