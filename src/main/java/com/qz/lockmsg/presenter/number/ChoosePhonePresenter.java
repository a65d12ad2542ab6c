/*
 * Sends the phone-number requests for the number choosing screens. Each public method fills a
 * string map of form parameters, passes it to a DataManager call that returns a Flowable, and
 * routes each decoded response to one callback on the view. Every map carries userid, userip and a
 * sign built from the user id and token. These come either from getCommonMap or are rebuilt inline
 * inside a try block. Several actions share the postNumberAction or postCnNumber endpoint and
 * differ by their port_val entry. Each request is composed with RxUtil.rxSchedulerHelper, started
 * with subscribeWith, and its subscriber passed to addSubscribe from RxPresenter.
 */
package com.qz.lockmsg.presenter.number;

import android.text.TextUtils;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.number.ChoosePhoneContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.http.response.CNPhoneRes;
import com.qz.lockmsg.model.http.response.DidRes;
import com.qz.lockmsg.model.http.response.PhoneRes;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ChoosePhonePresenter extends RxPresenter<ChoosePhoneContract.View> implements ChoosePhoneContract.Presenter {
    /**
     * DataManager given at construction. It is used for every request and, in the inline-signed
     * methods, for the user id, IP, token and SIP user.
     */
    private DataManager mDataManager;

    public ChoosePhonePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * 公共参数
     */
    private Map<String, String> getCommonMap()
    {
        // These three values are read from the application component's DataManager, not from the
        // injected mDataManager.
        String userid=LockMsgApp.getAppComponent().getDataManager().getUserId();
        String userip=LockMsgApp.getAppComponent().getDataManager().getUserIp();
        String token=LockMsgApp.getAppComponent().getDataManager().getToken();
        // If DESUtil.encrypt or Md5Utils.md5 throws, the catch leaves sign as this empty string,
        // and the map is still returned and sent with it.
        String sign="";
        try {
            // The sign is built in two steps: DESUtil.encrypt over userid and token, then the MD5
            // of that output in lower case. It stays the same across calls while userid and token
            // do not change.
            sign=DESUtil.encrypt(userid,token);
            sign=Md5Utils.md5(sign).toLowerCase();
        }catch (Exception e){

        }
        // A new map is built on each call, so callers can add their own keys without touching
        // other requests.
        Map<String,String> map=new HashMap<>();
        map.put("userid",userid);
        map.put("userip",userip);
        map.put("sign",sign);
        return map;
    }


    @Override
    public void getNumList(String iso, String type, String pageIndex) {
        // Starts from the shared userid, userip and sign entries; the three arguments are added as
        // iso, type and services.
        Map<String,String> map = getCommonMap();
        map.put("iso",iso);
        map.put("type",type);
        map.put("services",pageIndex);
        // Page size is fixed at ten and is not exposed to callers.
        map.put("pagesize","10");

        Flowable<PhoneRes> observable = mDataManager.queryNumList(map).compose(RxUtil.rxSchedulerHelper());

        // Each PhoneRes emitted goes straight to the view's getDatas. Errors go to
        // CommonSubscriber's own onError, which this class does not override.
        CommonSubscriber<PhoneRes> subscriber=new CommonSubscriber<PhoneRes>(mView) {
            @Override
            public void onNext(PhoneRes res) {
                mView.getDatas(res);
            }
        };
        // subscribeWith starts the request and returns the same subscriber, which is then handed
        // to addSubscribe so the RxPresenter base holds it.
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void getBuyPhone(String iso, String number, String isMonth,String rent) {

        // Unlike getNumList, this request also sends the SIP user from the application component
        // and the chosen number.
        Map<String,String> map = getCommonMap();
        map.put("iso",iso);
        map.put("sipuser",LockMsgApp.getAppComponent().getDataManager().getSipUser());
        map.put("number",number);
        // The two optional values are added only when non-empty, so a null or empty argument
        // leaves its key out of the request. The isMonth argument goes under rent and the rent
        // argument under month_num.
        if (!TextUtils.isEmpty(isMonth)){
            map.put("rent",isMonth);
        }
        if (!TextUtils.isEmpty(rent)){
            map.put("month_num",rent);
        }

        Flowable<ResponseBean> observable = mDataManager.buyPhone(map).compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<ResponseBean> subscriber=new CommonSubscriber<ResponseBean>(mView) {
            @Override
            public void onNext(ResponseBean res) {
                // The ResponseBean is passed to getResult without any check of its code here.
                mView.getResult(res);
            }
        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void getSmsSend(String iso, String to, String msg) {
        // The message text is sent under the key code, and the destination under phone.
        Map<String,String> map = getCommonMap();
        map.put("iso",iso);
        map.put("phone",to);
        map.put("code",msg);
        Flowable<PhoneRes> observable = mDataManager.sendSmsPhone(map).compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<PhoneRes> subscriber=new CommonSubscriber<PhoneRes>(mView) {
            @Override
            public void onNext(PhoneRes res) {
                mView.getCode(res);
            }
        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void getMyPhoneList() {
        // Builds its own signed map instead of using getCommonMap, reading user data from
        // mDataManager. The sign here is the MD5 output as returned, without the lower-casing
        // getCommonMap applies.
        String userid=mDataManager.getUserId();
        String ip = mDataManager.getUserIp();
        // Any exception from signing or building the request is printed and swallowed, so the view
        // gets no callback for this call.
        try {
            String sign=Md5Utils.md5(DESUtil.encrypt(userid,mDataManager.getToken()));
            Map<String,String> map=new HashMap<>();
            map.put("userid",userid);
            map.put("userip",ip);
            map.put("sign",sign);
            // port_val names the server action to run. This map holds only the identity fields and
            // the action, with no number or SIP user.
            map.put("port_val","queryUserAllXNumber");
            Flowable<PhoneRes> observable = mDataManager.queryAllNumbers(map).compose(RxUtil.rxSchedulerHelper());

            CommonSubscriber<PhoneRes> subscriber=new CommonSubscriber<PhoneRes>(mView) {
                @Override
                public void onNext(PhoneRes res) {
                    // This handler checks mView for null before use. It reuses getDatas, the same
                    // callback getNumList uses, so the view receives both lists through one
                    // method.
                    if(mView!=null)
                        mView.getDatas(res);
                }
            };
            observable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setDidNum(String ISO, String number) {
        try {
            String userid=mDataManager.getUserId();
            String ip = mDataManager.getUserIp();
            String sign = Md5Utils.md5(DESUtil.encrypt(userid,mDataManager.getToken()));
            String sipNum= Md5Utils.md5(userid + ip);

            Map<String,String> map=new HashMap<>();
            map.put("userid",userid);
            map.put("userip",ip);
            map.put("sign",sign);
            map.put("sipuser",LockMsgApp.getAppComponent().getDataManager().getSipUser());
            map.put("phone",number);
            // The ISO argument travels as countrycode here, while getNumList and others send it as
            // iso.
            map.put("countrycode",ISO);
            map.put("sipNum",sipNum);
            Flowable<DidRes> observable = mDataManager.setDidNum(map).compose(RxUtil.rxSchedulerHelper());

            CommonSubscriber<DidRes> subscriber=new CommonSubscriber<DidRes>(mView) {
                @Override
                public void onNext(DidRes res) {
                    // Only the errcode field of DidRes is forwarded. setCNDidNum reports to the
                    // same getSetDidNumResult, but from ResponseBean.getCode.
                    mView.getSetDidNumResult(res.getErrcode());

                }
            };
            observable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getCNPhone(String country) {
        try {
            String userId = mDataManager.getUserId();
            String sign = Md5Utils.md5(DESUtil.encrypt(userId,mDataManager.getToken()));

            Map<String,String> map=new HashMap<>();
            map.put("userid",userId);
            map.put("userip",mDataManager.getUserIp());
            map.put("sign",sign);
            // Uses querySecretNoRemain with spec_id fixed at "1". The country is passed to
            // postCnNumber as its own argument and is not put in the map.
            map.put("port_val","querySecretNoRemain");
            map.put("spec_id","1");
            map.put("sipuser",mDataManager.getSipUser());

            Flowable<CNPhoneRes> observable = mDataManager.postCnNumber(map,country).compose(RxUtil.rxSchedulerHelper());

            CommonSubscriber<CNPhoneRes> subscriber=new CommonSubscriber<CNPhoneRes>(mView) {
                @Override
                public void onNext(CNPhoneRes res) {
                    // The CN lookup and the CN purchase both receive CNPhoneRes but report to
                    // different view callbacks.
                    mView.getCNPhoneResult(res);
                }
            };
            observable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getBuyCNPhone(String country,String specId,String isMonth,String packageId,int month) {
        try {
            String userId = mDataManager.getUserId();
            String sign = Md5Utils.md5(DESUtil.encrypt(userId,mDataManager.getToken()));

            Map<String,String> map=new HashMap<>();
            map.put("userid",userId);
            map.put("userip",mDataManager.getUserIp());
            map.put("sign",sign);
            // Same endpoint as getCNPhone, but with port_val buyAxnNumber and the caller's spec_id
            // instead of the fixed one.
            map.put("port_val","buyAxnNumber");
            map.put("spec_id",specId);
            map.put("sipuser",mDataManager.getSipUser());
            // The int month becomes its decimal string, so 3 gives "3". The isMonth and packageId
            // values below are optional and are added only when non-empty, under rent and
            // month_num.
            map.put("package_id",month+"");
            if (!TextUtils.isEmpty(isMonth)){
                map.put("rent",isMonth);
            }
            if (!TextUtils.isEmpty(packageId)){
                map.put("month_num",packageId);
            }
            Flowable<CNPhoneRes> observable = mDataManager.postCnNumber(map,country).compose(RxUtil.rxSchedulerHelper());

            CommonSubscriber<CNPhoneRes> subscriber=new CommonSubscriber<CNPhoneRes>(mView) {
                @Override
                public void onNext(CNPhoneRes res) {
                    mView.getBuyCNPhoneResult(res);
                }
            };
            observable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void renewNum(String number,int month) {
        try {
            String userId = mDataManager.getUserId();
            String sign = Md5Utils.md5(DESUtil.encrypt(userId,mDataManager.getToken()));

            Map<String,String> map=new HashMap<>();
            map.put("userid",userId);
            map.put("userip",mDataManager.getUserIp());
            map.put("sign",sign);
            // Renew, bind, release and delete all go through postNumberAction and are told apart
            // only by port_val.
            map.put("port_val","chinaXXuFei");
            map.put("sipuser",mDataManager.getSipUser());
            map.put("number",number);
            // package_id is the month count as a string; for example, 12 becomes "12".
            map.put("package_id",month+"");
            Flowable<ResponseBean> observable = mDataManager.postNumberAction(map).compose(RxUtil.rxSchedulerHelper());

            CommonSubscriber<ResponseBean> subscriber=new CommonSubscriber<ResponseBean>(mView) {
                @Override
                public void onNext(ResponseBean res) {
                    mView.getRenewResult(res);
                }
            };
            observable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setCNDidNum(String number, String country) {
        try {
            String userId = mDataManager.getUserId();
            String userIp=mDataManager.getUserIp();
            String sign = Md5Utils.md5(DESUtil.encrypt(userId,mDataManager.getToken()));
            String sipNum= Md5Utils.md5(userId + userIp);

            Map<String,String> map=new HashMap<>();
            map.put("userid",userId);
            map.put("userip",userIp);
            map.put("sign",sign);
            map.put("sipuser",LockMsgApp.getAppComponent().getDataManager().getSipUser());
            map.put("number",number);
            map.put("bind_phone",country);
            // bind_phone carries the value passed as the country argument. The SIP user above
            // comes from the application component, not from mDataManager.
            map.put("port_val","chinaXBindPhone");

            Flowable<ResponseBean> observable = mDataManager.postNumberAction(map).compose(RxUtil.rxSchedulerHelper());

            CommonSubscriber<ResponseBean> subscriber=new CommonSubscriber<ResponseBean>(mView) {
                @Override
                public void onNext(ResponseBean res) {
                    mView.getSetDidNumResult(res.getCode());
                }
            };
            observable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getReleaseNumber(String number,int month) {
        try {
            String userId = mDataManager.getUserId();
            String sign = Md5Utils.md5(DESUtil.encrypt(userId,mDataManager.getToken()));

            Map<String,String> map=new HashMap<>();
            map.put("userid",userId);
            map.put("userip",mDataManager.getUserIp());
            map.put("sign",sign);
            // Release sends a package_id built from month, as renewNum does. Its result goes to
            // getdeleteResult, which it shares with deleteSmallNum.
            map.put("port_val","releaseNumber");
            map.put("sipuser",mDataManager.getSipUser());
            map.put("number",number);
            map.put("package_id",month+"");
            Flowable<ResponseBean> observable = mDataManager.postNumberAction(map).compose(RxUtil.rxSchedulerHelper());

            CommonSubscriber<ResponseBean> subscriber=new CommonSubscriber<ResponseBean>(mView) {
                @Override
                public void onNext(ResponseBean res) {
                    mView.getdeleteResult(res);
                }
            };
            observable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getVerifySms(String ISO, String phone, String code) {
        // Uses the same keys as getSmsSend (iso, phone, code) but sends them to verifySms, with
        // the answer going to getVerify.
        Map<String,String> map = getCommonMap();
        map.put("iso", ISO);
        map.put("phone", phone);
        map.put("code", code);

        Flowable<PhoneRes> observable = mDataManager.verifySms(map).compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<PhoneRes> subscriber=new CommonSubscriber<PhoneRes>(mView) {
            @Override
            public void onNext(PhoneRes res) {
                mView.getVerify(res);
            }
        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void setBindPhone(String ISO, String phone) {
        Map<String,String> map = getCommonMap();
        // Binding sends the ISO as countrycode, as setDidNum does, plus the SIP user read from the
        // application component.
        map.put("sipuser",LockMsgApp.getAppComponent().getDataManager().getSipUser());
        map.put("phone", phone);
        map.put("countrycode", ISO);

        Flowable<PhoneRes> observable = mDataManager.bindPhone(map).compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<PhoneRes> subscriber=new CommonSubscriber<PhoneRes>(mView) {
            @Override
            public void onNext(PhoneRes res) {
                mView.getBindPhoneResult(res);
            }
        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void deleteSmallNum(String number) {
        try {
            String userId = mDataManager.getUserId();
            String sign = Md5Utils.md5(DESUtil.encrypt(userId,mDataManager.getToken()));

            Map<String,String> map=new HashMap<>();
            map.put("userid",userId);
            map.put("userip",mDataManager.getUserIp());
            map.put("sign",sign);
            // deleteXiaohao sends only the number and SIP user beyond the identity fields; no
            // package_id is included.
            map.put("port_val","deleteXiaohao");
            map.put("sipuser",mDataManager.getSipUser());
            map.put("number",number);
            Flowable<ResponseBean> observable = mDataManager.postNumberAction(map).compose(RxUtil.rxSchedulerHelper());

            CommonSubscriber<ResponseBean> subscriber=new CommonSubscriber<ResponseBean>(mView) {
                @Override
                public void onNext(ResponseBean res) {
                    mView.getdeleteResult(res);
                }
            };
            observable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
