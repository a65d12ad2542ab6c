/*
 * Connects the phone screen's view with DataManager. Three methods each ask for one runtime
 * permission through RxPermissions and tell the view about a grant. Four methods build a signed
 * parameter map, start a DataManager request through RxUtil's scheduler helper and, in three of
 * them, pass the response to a view callback. Every subscription goes to addSubscribe from
 * RxPresenter, and the callbacks that touch the view first check mView for null. attachView also
 * listens on the Rx bus for MissCallBean events.
 */
package com.qz.lockmsg.presenter.phone;

import android.Manifest;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.phone.PhoneContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.bean.MissCallBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.http.response.PhoneRes;
import com.qz.lockmsg.model.http.response.RecordRes;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.widget.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class PhonePresenter extends RxPresenter<PhoneContract.View> implements PhoneContract.Presenter {

    /**
     * Supplies the user id, ip and token and runs every request made here; it is set only by the
     * constructor.
     */
    private DataManager mDataManager;

    public PhonePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void checkContactPermission(RxPermissions rxPermissions) {
        // A denial only shows a fixed toast and the view hears nothing, so agreeContact is only
        // ever called with true.
        this.addSubscribe(
                rxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            ToastUtil.shortShow("在设置-应用-MOXIN-权限中开启访问手机通讯录，以正常使用MOXIN功能");
                        }else{
                            if (mView!=null){
                                mView.agreeContact(granted);
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void checkPermission(RxPermissions rxPermissions) {
        // Follows the same pattern for RECORD_AUDIO: a grant goes to agree, and a denial shows its
        // own toast text.
        this.addSubscribe(
                rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            ToastUtil.shortShow("在设置-应用-MOXIN-权限中开启音频录制权限，以正常使用MOXIN功能");
                        }else{
                            if (mView!=null){
                                mView.agree(granted);
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void checkWriteContactPermission(RxPermissions rxPermissions) {
        // Follows the same pattern for WRITE_CONTACTS. A denial shows the same toast text as the
        // read-contacts check, and a grant goes to agreeWriteContact.
        this.addSubscribe(
                rxPermissions.request(Manifest.permission.WRITE_CONTACTS).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            ToastUtil.shortShow("在设置-应用-MOXIN-权限中开启访问手机通讯录，以正常使用MOXIN功能");
                        }else{
                            if (mView!=null){
                                mView.agreeWriteContact(granted);
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void getDialRecord(int pageNum) {
        try{
            Map<String,String> params=new HashMap<>();
            String userId= mDataManager.getUserId();
            // This request uses the camel-case keys userId, pageSize and pageNum, while the other
            // requests here use the lower-case key userid.
            params.put("userId",userId);
            // The page size is fixed at 30, and pageNum is sent as its decimal string, so page 3
            // becomes "3".
            params.put("pageSize","30");
            params.put("pageNum",String.valueOf(pageNum));
            // The sign is the MD5 of DESUtil.encrypt applied to the user id and the stored token,
            // and the other three request methods derive it the same way. If this throws, control
            // jumps to the catch and no request is started.
            String sign=Md5Utils.md5(DESUtil.encrypt(userId, mDataManager.getToken()));
            params.put("sign",sign);

            // Unlike the other DataManager calls, getRecordList also takes the endpoint path
            // "api/cdr/page" as an argument.
            Flowable request=mDataManager.getRecordList(params,"api/cdr/page")
                    .compose(RxUtil.<RecordRes>rxSchedulerHelper());
            CommonSubscriber<RecordRes> subscriber=new CommonSubscriber<RecordRes>(mView) {
                @Override
                public void onNext(RecordRes recordRes) {
                }
            };
            // subscribeWith starts the request with the subscriber. addSubscribe then hands that
            // same subscriber to RxPresenter's subscription tracking.
            request.subscribeWith(subscriber);
            addSubscribe(subscriber);
        }catch (Exception e){}
    }

    @Override
    public void getMyPhoneList() {
        // The user id and ip are read outside the try, so only the signing and the request setup
        // are covered by the catch.
        String userId= mDataManager.getUserId();
        String userIp=mDataManager.getUserIp();
        String sign = null;
        try {
            sign = Md5Utils.md5(DESUtil.encrypt(userId, mDataManager.getToken()));
            Map<String,String> params=new HashMap<>();
            params.put("userid",userId);
            params.put("userip", userIp);
            params.put("sign", sign);
            // port_val names the server operation queryUserAllXNumber, which is sent alongside the
            // user id, ip and sign.
            params.put("port_val","queryUserAllXNumber");


            Flowable request= mDataManager.getMyPhoneList(params)
                    .compose(RxUtil.<PhoneRes>rxSchedulerHelper());
            CommonSubscriber<PhoneRes> subscriber=new CommonSubscriber<PhoneRes>(mView) {
                @Override
                public void onNext(PhoneRes res) {
                    if (mView!=null){
                        // The whole PhoneRes is passed to getPhoneDatas without being unpacked.
                        mView.getPhoneDatas(res);
                    }
                }
            };
            request.subscribeWith(subscriber);
            addSubscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUserInfoByPhone(String phone) {
        try{
            Map<String,String> params=new HashMap<>();
            String userId= mDataManager.getUserId();
            String userIp= mDataManager.getUserIp();
            String sign= Md5Utils.md5(DESUtil.encrypt(userId, mDataManager.getToken()));
            params.put("userid",userId);
            params.put("userip",userIp);
            params.put("sign",sign);
            // The phone argument is sent exactly as given, without any check or formatting.
            params.put("phone",phone);

            Flowable request= mDataManager.getUserInfoByPhone(params)
                    .compose(RxUtil.<ResponseBean>rxSchedulerHelper());
            CommonSubscriber<ResponseBean> subscriber=new CommonSubscriber<ResponseBean>(mView) {
                @Override
                public void onNext(ResponseBean responseBean) {
                    if (mView!=null){
                        mView.getUserInfoResult(responseBean);
                    }
                }
            };
            request.subscribeWith(subscriber);
            addSubscribe(subscriber);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getUserInfoBySmallNum(String smallNum, String xType) {
        try{
            String userId= mDataManager.getUserId();
            String userIp= mDataManager.getUserIp();
            String sign= Md5Utils.md5(DESUtil.encrypt(userId, mDataManager.getToken()));
            Map<String,String> params=new HashMap<>();
            params.put("userid",userId);
            params.put("userip",userIp);
            params.put("sign",sign);
            // The operation queryUserInformationForX takes the two caller values, phone_x and
            // x_type. The response is reported through getUserInfoResultByNum rather than
            // getUserInfoResult.
            params.put("port_val","queryUserInformationForX");
            params.put("phone_x",smallNum);
            params.put("x_type",xType);

            Flowable request= mDataManager.getUserInfoBySmallNum(params)
                    .compose(RxUtil.<ResponseBean>rxSchedulerHelper());
            CommonSubscriber<ResponseBean> subscriber=new CommonSubscriber<ResponseBean>(mView) {
                @Override
                public void onNext(ResponseBean responseBean) {
                    if (mView!=null){
                        mView.getUserInfoResultByNum(responseBean);
                    }
                }
            };
            request.subscribeWith(subscriber);
            addSubscribe(subscriber);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void attachView(PhoneContract.View view) {
        // The base attach runs first. After that, each MissCallBean posted on the bus makes the
        // view call updateRecord, and the event's content is ignored.
        super.attachView(view);
        addRxBusSubscribe(MissCallBean.class, new Consumer<MissCallBean>() {
            @Override
            public void accept(MissCallBean missCallBean) throws Exception {
                if (mView!=null){
                    mView.updateRecord();
                }
            }
        });
    }
}
