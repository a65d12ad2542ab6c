/*
 * Drives one chat screen. It sends chat, ack, recall and call messages as JSON over the shared
 * Netty client, and uses DataManager's HTTP calls for file, voice and video uploads,
 * voice-to-text, translation, call room IDs and public-account menus. Each HTTP result comes back
 * through a CommonSubscriber whose onNext calls a method on the attached view, and every such
 * subscription is registered with addSubscribe. Events pushed over the Rx bus reach the view only
 * after attachView has registered the handlers in receiverMsg. All callbacks share mView and read
 * it when they fire.
 */
package com.qz.lockmsg.presenter.chat;

import android.Manifest;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.chat.ChatContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.AckBean;
import com.qz.lockmsg.model.bean.AlbumPhoto;
import com.qz.lockmsg.model.bean.FileBean;
import com.qz.lockmsg.model.bean.LoginBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.RecallBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.RetriveBean;
import com.qz.lockmsg.model.bean.SendFileBean;
import com.qz.lockmsg.model.bean.UpdateInfoBean;
import com.qz.lockmsg.model.bean.req.GetCallingReq;
import com.qz.lockmsg.model.bean.req.GetReturnMsgReq;
import com.qz.lockmsg.model.bean.req.GetSendAckReq;
import com.qz.lockmsg.model.bean.req.GetSendMsgReq;
import com.qz.lockmsg.model.http.response.PubMenuRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.TranslationListRes;
import com.qz.lockmsg.model.http.response.TranslationRes;
import com.qz.lockmsg.upload.ProgressRequestBody;
import com.qz.lockmsg.upload2.UploadSubscriber;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatPresenter extends RxPresenter<ChatContract.View>
        implements ChatContract.Presenter {


    /**
     * The route for every HTTP call in this class. It also supplies the user ID in every method
     * except uploadChatFile, which reads the ID from the application component.
     */
    private DataManager mDataManager;

    public ChatPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * 发送消息
     */
    @Override
    public void sendMsg(GetSendMsgReq body) {

        // Serializes the caller's request unchanged and passes it to the Netty client with no
        // callback. Any failure is only printed, and the caller gets no result.
        try {
            String data = JSONUtil.toJsonString(body);
            NettyClient.getInstance().sendMessage(data, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Audio recording and camera are requested separately. Each subscription shows its own toast
     * only when that permission is denied; a grant does nothing further.
     */
    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        addSubscribe(rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        ToastUtil.shortShow("在设置-应用-MOXIN-权限中开启音频录制权限，以正常使用MOXIN功能");
                    }
                }));

        addSubscribe(rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        ToastUtil.shortShow("在设置-应用-MOXIN-权限中开启相机权限，以正常使用MOXIN功能");
                    }
                }));
    }

    /**
     * 上传聊天文件
     *
     * @param filePath   文件路径
     */
    @Override
    public void uploadChatFile(String filePath, String senderId, String receiverId, String groupId, int chatType, String key, String name) {


        // The local message record is written before the upload starts, so it already exists under
        // msgID when the progress or result callbacks refer to that ID.
        final File saveFile = new File(filePath);

        String saveFileName = saveFile.getName();

        //插入本地消息记录
        String msgID = Utils.getMsgID();
        // The stored content is a JSON object holding only the file name, e.g.
        // {"name":"report.pdf"} for /sdcard/report.pdf.
        JSONObject content = new JSONObject();
        try {
            content.put("name", saveFileName);
        } catch (Exception e) {

        }
        AppCacheUtils.insertMsg(msgID, senderId, content.toString(), receiverId, groupId, chatType, key, 2, "chatFile", name, "", "");


        // This user ID comes from the application component's DataManager rather than from the
        // injected mDataManager.
        String userID = LockMsgApp.getAppComponent().getDataManager().getUserId();
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        addMultiPart(requestBodyMap, "type", "chat");
        addMultiPart(requestBodyMap, "userid", userID);

        // Wrapping the file in ProgressRequestBody is how progress reaches the view: each
        // onProgress call forwards the progress value together with the msgID inserted above.
        ProgressRequestBody body = new ProgressRequestBody(saveFile, new UploadSubscriber<ResponseBody>() {
            @Override
            public void onProgress(int progress) {
                LogUtils.d("onProgress", "" + progress);
                mView.onUpdateProgress(msgID, progress);
            }

            @Override
            public void onUpLoadSuccess(ResponseBody model) {

            }

            @Override
            public void onUpLoadFail(Throwable e) {

            }
        });

        // Unlike addMultiPart, this part keeps the file's real name. For /sdcard/notes.txt the key
        // becomes file"; filename="notes.txt.
        requestBodyMap.put("file\"; filename=\"" + saveFile.getName(),
                body);


        Flowable<FileBean> apiObservable
                = mDataManager.uploadFiles(requestBodyMap)
                .compose(RxUtil.rxSchedulerHelper());

        // On success the view gets the FileBean together with the msgID and the original path. No
        // errcode check is made here.
        CommonSubscriber<FileBean> subscriber
                = new CommonSubscriber<FileBean>(mView) {
            @Override
            public void onNext(FileBean fileBean) {
                mView.sendChatFile(fileBean, msgID, filePath);
            }
        };
        apiObservable.subscribe(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * 上传文件，获取url
     *
     * @param fileStr 文件路径
     * @param id      消息ID
     * @param type    消息类型
     */
    @Override
    public void uploadFile(String fileStr, String id, String type) {
        // Uploads one file and passes the FileBean back to the view with the original path, id and
        // type unchanged. Unlike uploadVideo, no errcode check is made.
        String userId = mDataManager.getUserId();
        File file = new File(fileStr);

        HashMap<String, RequestBody> requestBodyMap = new HashMap<>();
        addMultiPart(requestBodyMap, "type", "chat");
        addMultiPart(requestBodyMap, "userid", userId);
        addMultiPart(requestBodyMap, "file", file);

        Flowable<FileBean> apiObservable
                = mDataManager.uploadFiles(requestBodyMap)
                .compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<FileBean> subscriber
                = new CommonSubscriber<FileBean>(mView) {
            @Override
            public void onNext(FileBean fileBean) {
                mView.getFilrUrl(fileBean, fileStr, id, type);
            }
        };
        apiObservable.subscribe(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * 先上传封面图片，再上传视频，获取两者的url
     *
     * @param fileStr      封面图片路径
     * @param videoPath    视频路径
     * @param videoMsgID   视频消息ID
     * @param videoTimeStr 视频时长
     */
    @Override
    public void uploadVideo(String fileStr, String videoPath, String videoMsgID, String videoTimeStr) {
        // The cover is uploaded first. Only a successful cover FileBean starts the video upload,
        // so the video is never sent if the cover upload fails.
        String userId = mDataManager.getUserId();
        File file = new File(fileStr);
        HashMap<String, RequestBody> requestBodyMap = new HashMap<>();
        addMultiPart(requestBodyMap, "type", "chat");
        addMultiPart(requestBodyMap, "userid", userId);
        addMultiPart(requestBodyMap, "file", file);

        Flowable<FileBean> apiObservable
                = mDataManager.uploadFiles(requestBodyMap)
                .compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<FileBean> subscriber
                = new CommonSubscriber<FileBean>(mView) {
            @Override
            public void onNext(FileBean fileBean) {
                // A null bean, or any errcode other than "0", ends the chain here without calling
                // the view.
                if (fileBean == null || !"0".equals(fileBean.getErrcode())) {
                    return;
                }
                // The inner subscriber captures the cover URL, so both URLs can be reported
                // together once the video upload is done.
                String coverUrl = fileBean.getUrl();
                File file2 = new File(videoPath);
                // The inner map, flowable and subscriber shadow the outer ones. Each of the two
                // uploads has its own subscription, and both are added to the presenter.
                Map<String, RequestBody> requestBodyMap = new HashMap<>();
                addMultiPart(requestBodyMap, "type", "chat");
                addMultiPart(requestBodyMap, "userid", mDataManager.getUserId());
                addMultiPart(requestBodyMap, "file", file2);

                Flowable<FileBean> apiObservable
                        = mDataManager.uploadFiles(requestBodyMap)
                        .compose(RxUtil.rxSchedulerHelper());

                CommonSubscriber<FileBean> subscriber
                        = new CommonSubscriber<FileBean>(mView) {
                    @Override
                    public void onNext(FileBean fileBean) {
                        // This is the same check as for the cover. The view gets the message ID,
                        // both URLs and the duration string only when both uploads report "0".
                        if (fileBean == null || !"0".equals(fileBean.getErrcode())) {
                            return;
                        }
                        String videoUrl = fileBean.getUrl();
                        mView.uploadVideoResult(videoMsgID, coverUrl, videoUrl, videoTimeStr);
                    }
                };
                apiObservable.subscribe(subscriber);
                addSubscribe(subscriber);
            }
        };
        apiObservable.subscribe(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * Adds one multipart entry. A String becomes a text/plain part, and a File becomes an
     * octet-stream part whose key carries a filename clause. Any other value, including a null
     * user ID, adds nothing.
     */
    private static void addMultiPart(Map<String, RequestBody> partMap,String key,Object obj){
        if (obj instanceof String){
            partMap.put(key,
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            (String) obj
                    )
            );
        }else if (obj instanceof File){
            File file = (File) obj;
            String name = file.getName();
            String type = "";
            // The extension is chosen from only two known suffixes, and everything else is
            // labelled .jpg. For example, voice.amr gives .amr, clip.mp4 gives .mp4, and note.wav
            // or a.png gives .jpg.
            if (name.endsWith(".amr")){
                type = ".amr";
            }else if (name.endsWith(".mp4")){
                type = ".mp4";
            }else {
                type = ".jpg";
            }
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/octet-stream"),
                    file
            );
            // The quote-semicolon sequence splices a filename attribute into the part name. A
            // header built as name="<key>" therefore reads name="file"; filename="<current
            // millis>.mp4" for a video, and the local file name is never sent.
            partMap.put(key + "\"; filename=\"" + DateTimeUtil.getCurTimeMillis() + type,body);
        }
    }

    /**
     * 语音转文字
     *
     * @param msgid      消息ID
     */
    @Override
    public void voice2Text(String base64File, String msgid) {
        String userid = mDataManager.getUserId();
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        // The voice file's url is sent under the key "base_url".
        params.put("base_url", base64File);
        params.put("msgid", msgid);
        Flowable<ResponseBean> apiObservable
                = mDataManager.voiceToText(params)
                .compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<ResponseBean> subscriber
                = new CommonSubscriber<ResponseBean>(mView) {
            @Override
            public void onNext(ResponseBean responseBean) {
                // The text is cached only when the code is "000000", but the view receives every
                // response and so sees failure codes too.
                if ("000000".equals(responseBean.getCode())) {
                    mDataManager.saveTranslation(msgid, responseBean.getText());
                }
                mView.getVoiceText(responseBean);
            }
        };
        apiObservable.subscribe(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * 翻译单条消息
     *
     * @param contentStr 消息内容
     * @param srcLang    语言
     * @param dstLang    目标语言
     */
    @Override
    public void translateSingle(String contentStr, String srcLang, String dstLang, String msgid) {
        String userid = mDataManager.getUserId();
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("msgid", msgid);
        params.put("from", srcLang);
        params.put("to", dstLang);
        // The message text is passed as a separate argument from the parameter map. The view
        // receives each TranslationRes as it comes, with no code check here.
        Flowable<TranslationRes> apiObservable
                = mDataManager.translateSingle(params, contentStr)
                .compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<TranslationRes> subscriber
                = new CommonSubscriber<TranslationRes>(mView) {
            @Override
            public void onNext(TranslationRes translationRes) {
                LogUtils.d("translationRes", translationRes.toString());
                mView.updateSingleTranslate(translationRes);
            }
        };
        apiObservable.subscribe(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * 翻译多条消息
     *
     * @param list    消息集合
     * @param fromStr 原语言
     * @param toStr   目标语言
     */
    @Override
    public void translateMultiple(List<MessageBean> list, String fromStr, String toStr) {
        // Only text messages whose language differs from the target are sent, each as a {msgid,
        // text} object. For a list holding a text already in toStr, a text in another language and
        // an image, the array holds one entry.
        JSONArray arrayData = new JSONArray();
        try {
            for (MessageBean bean : list) {
                String type = bean.getMsgType();
                if (!toStr.equals(bean.getLanguage())) {
                    if ("text".equals(type)) {
                        JSONObject object = new JSONObject();
                        object.put("msgid", bean.getMsgid());
                        object.put("text", bean.getContent());
                        arrayData.put(object);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // If building the array throws, the entries added so far are still sent. An empty or fully
        // filtered list still sends "[]".
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userid", mDataManager.getUserId());
        paramsMap.put("from", fromStr);
        paramsMap.put("to", toStr);

        Flowable<TranslationListRes> apiObservable
                = mDataManager.translateMultiple(paramsMap, arrayData.toString())
                .compose(RxUtil.rxSchedulerHelper());


        CommonSubscriber<TranslationListRes> subscriber
                = new CommonSubscriber<TranslationListRes>(mView) {
            @Override
            public void onNext(TranslationListRes translationListRes) {
                mView.updateMultipleTranslate(translationListRes);
            }
        };

        apiObservable.subscribe(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * 发送回执
     *
     * @param msgID 消息ID
     */
    @Override
    public void sendAck(String msgID) {
        LogUtils.d(ChatPresenter.class.getSimpleName(), "发送回执给服务器");
        String data = null;
        try {
            // Acknowledges msgID to the server. Like the other socket sends, it has no callback
            // and only prints failures.
            data = JSONUtil.toJsonString(new GetSendAckReq(msgID));
            NettyClient.getInstance().sendMessage(data, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 撤回消息
     *
     * @param body 撤回实体
     */
    @Override
    public void sendReturnMsg(GetReturnMsgReq body) {
        try {
            // The recall request is serialized exactly as the caller built it; failures are only
            // printed.
            String data = JSONUtil.toJsonString(body);
            NettyClient.getInstance().sendMessage(data, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void attachView(ChatContract.View mView) {
        super.attachView(mView);
        // The bus handlers are registered here, after the base attach. Nothing else in this class
        // calls receiverMsg.
        receiverMsg();
    }

    /**
     * 接收消息
     */
    public void receiverMsg() {
        // Each handler forwards one event type to a view method. Only three are filtered:
        // SendFileBean and AlbumPhoto by null, and UpdateInfoBean by its msgtag.
        addRxBusSubscribe(MessageBean.class, messageBean -> {
            mView.updateMsg(messageBean);
        });

        addRxBusSubscribe(SendFileBean.class, bean -> {
            if (bean != null) {
                // A bus request to send a file reuses uploadFile with an empty message ID, so the
                // view's getFilrUrl callback receives "" as the id.
                uploadFile(bean.getPath(), "", bean.getMsgType());
            }
        });

        addRxBusSubscribe(AlbumPhoto.class, albumPhoto -> {
            if (albumPhoto != null) {
                mView.upload(albumPhoto);
            }
        });

        addRxBusSubscribe(AckBean.class, ackBean -> {
            mView.updateMsgStatus(ackBean);
        });

        // Retrieval and recall events pass nothing to the view; both only trigger a list refresh.
        addRxBusSubscribe(RetriveBean.class, retriveBean -> {
            mView.updateList();
        });

        addRxBusSubscribe(RecallBean.class, recallBean -> {
            mView.updateList();
        });

        addRxBusSubscribe(LoginBean.class, loginBean -> {
            mView.getLoginStatus(loginBean);
        });

        addRxBusSubscribe(SipRes.class, sipRes -> {
            mView.getCallingResult(sipRes);
        });

        addRxBusSubscribe(UpdateInfoBean.class,updateInfoBean -> {
            // Only updates tagged "group_update_result" change the group name; UpdateInfoBean
            // events with other tags are ignored here.
            if ("group_update_result".equals(updateInfoBean.getMsgtag())){
                mView.getGroupName(updateInfoBean.getGroupname());
            }
        });
    }

    @Override
    public void calling(String caller,String callee,String content,String type,String sissdtRftp) {
        try {
            // The five arguments go into GetCallingReq in the order given, with sissdtRftp last.
            // Failures are only printed.
            String data = JSONUtil.toJsonString(new GetCallingReq(caller, callee, content, type,sissdtRftp));
            NettyClient.getInstance().sendMessage(data, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getRoomID(String accounts,String content,String isSipdt) {
        Map<String, String> paramsMap = new HashMap<>();
        String userid = mDataManager.getUserId();
        // appid is read from the app_id string resource. It is sent as a parameter and is also
        // part of the signature.
        String appid = LockMsgApp.getInstance().getString(R.string.app_id);
        paramsMap.put("appid", appid);
        paramsMap.put("userid", userid);
        // The current user ID fills both userid and caller, so the caller is always the logged-in
        // user.
        paramsMap.put("caller", userid);
        paramsMap.put("callee", accounts);
        paramsMap.put("callType", content);
        paramsMap.put("isSip", isSipdt);
        // The signature is the MD5 of appid followed directly by userid, with no separator. For
        // example, appid "A1" and user "u9" are signed as md5("A1u9").
        paramsMap.put("sign", Md5Utils.md5(appid + userid));
        Flowable<SipRes> apiObservable
                = mDataManager.getRoomId(paramsMap)
                .compose(RxUtil.rxSchedulerHelper());
        CommonSubscriber<SipRes> subscriber = new CommonSubscriber<SipRes>(mView) {
            @Override
            public void onNext(SipRes fileBean) {
                mView.getRoomIDResult(fileBean);
            }
        };
        apiObservable.subscribe(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void getPubMenu(String pubsubid,String requset,String userip) {
        Map<String, String> paramsMap = new HashMap<>();
        // Concatenating "" turns a null pubsubid into the string "null" rather than leaving a null
        // map value.
        paramsMap.put("pubsubid", pubsubid+"");
        // The requset argument is sent under the userid key.
        paramsMap.put("userid", requset);
        paramsMap.put("userip", userip);
        Flowable<PubMenuRes> apiObservable
                = mDataManager.getPubMenu(paramsMap)
                .compose(RxUtil.rxSchedulerHelper());
        CommonSubscriber<PubMenuRes> subscriber = new CommonSubscriber<PubMenuRes>(mView) {
            @Override
            public void onNext(PubMenuRes pubMenuRes) {
                // The menu reaches the view only for a non-null response with code "000000". Other
                // responses are dropped without telling the view.
                if (pubMenuRes!=null&&pubMenuRes.getCode().equals("000000")){
                    mView.getPubMenu(pubMenuRes);
                }
            }
        };
        apiObservable.subscribe(subscriber);
        addSubscribe(subscriber);
    }
}
