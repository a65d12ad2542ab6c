/*
 * Downloads and uploads the user's avatar through DataManager. downLoadAndSaveAvatar fetches an
 * image stream, copies it on a background executor into a folder for the user under
 * Constants.PATH_UNIQUE_CODE, and records the saved file name. uploadAvatar builds a multipart map
 * with addMultiPart and passes the returned FileBean to the view. Both methods run their Flowable
 * through RxUtil.rxSchedulerHelper and register their CommonSubscriber with the base presenter.
 */
package com.qz.lockmsg.presenter.my;

import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.my.AvatarContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.executor.AsyncExecutor;
import com.qz.lockmsg.model.bean.FileBean;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class AvatarPresenter extends RxPresenter<AvatarContract.View>
        implements AvatarContract.Presenter {

    /**
     * Supplies the user id and the network calls for both the download and the upload.
     */
    private DataManager mDataManager;

    public AvatarPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Adds one request part to params. Strings become text/plain bodies and Files become
     * octet-stream bodies; a value of any other type adds nothing.
     */
    private static void addMultiPart(Map<String, RequestBody> params,
                                     String key, Object value) {
        if (value instanceof String) {
            params.put(key, RequestBody.create(MediaType.parse("text/plain"), (String) value));
        } else if (value instanceof File) {
            File file = (File) value;
            // The suffix is .jpg unless the file name contains .amr anywhere; for example,
            // voice.amr.bak still gets .amr.
            String suffix = ".jpg";
            if (file.getName().contains(".amr"))
                suffix = ".amr";

            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            // The key carries the filename into the part header. For key file at time 1700 the key
            // becomes file"; filename="1700.jpg, so the server sees a timestamp name instead of
            // the original file name.
            String tempKey = key + "\"; filename=\"" + DateTimeUtil.getCurTimeMillis() + suffix;
            params.put(tempKey, body);
        }
    }

    @Override
    public void downLoadAndSaveAvatar(String avatarName) {
        // The download path comes from AppCacheUtils and asks for a .jpg head image.
        String mPath = AppCacheUtils.getHeadUrl(".jpg");

        String userId = mDataManager.getUserId();
        Flowable avatarObservable = mDataManager.downloadAvatar(mPath)
                .compose(RxUtil.rxSchedulerHelper());
        // The array lets the anonymous Runnable assign the stream, because captured locals must be
        // effectively final.
        final InputStream[] is = new InputStream[1];

        CommonSubscriber<Response<ResponseBody>> subscriber = new CommonSubscriber<Response<ResponseBody>>(mView) {
            @Override
            public void onNext(Response<ResponseBody> responseBodyResponse) {
                // The copy runs on AsyncExecutor, so the file I/O stays off the thread that
                // delivers onNext.
                AsyncExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            is[0] = responseBodyResponse.body().byteStream();
                            is[0].available();

                            // The target folder is PATH_UNIQUE_CODE/userId; mkdirs also creates
                            // any missing parent folders.
                            String saveDir = Constants.PATH_UNIQUE_CODE
                                    + File.separator + userId;
                            File file = new File(saveDir);
                            if (!file.exists()) {
                                file.mkdirs();// 创建文件夹
                            }

                            int read = 0;
                            // The file name is the user id followed by the current millis, with no
                            // extension. For example, user u42 at 1700 gives u421700, so each
                            // download writes a new file.
                            String fileName = userId + DateTimeUtil.getCurTimeMillis();
                            File enterFile = new File(saveDir, fileName);
                            // try-with-resources closes the buffered stream, the output file and
                            // the response stream, even when a read or write throws.
                            try (InputStream in = is[0];
                                 FileOutputStream fos = new FileOutputStream(enterFile);
                                 BufferedInputStream bis = new BufferedInputStream(in)) {
                                byte[] buffer = new byte[1024];
                                while ((read = bis.read(buffer)) != -1) {
                                    fos.write(buffer, 0, read);
                                }
                                fos.flush();
                            }
                            // The new name is stored only after the copy finishes. An IOException
                            // skips this step, is only printed, and gives the view no callback.
                            LockMsgApp.getAppComponent().getDataManager().saveAvatarName(fileName);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };

        // subscribeWith starts the download, and the subscriber is then registered with the
        // presenter's subscriptions.
        avatarObservable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void uploadAvatar(String path) {
        String userId = mDataManager.getUserId();
        File file = new File(path);

        Map<String, RequestBody> params = new HashMap<>();
        // The map holds two parts: the user id as text and the image file under its rewritten key.
        addMultiPart(params, "userid", userId);
        addMultiPart(params, "file", file);

        Flowable fileObservable = mDataManager.uploadAvatar(params)
                .compose(RxUtil.<FileBean>rxSchedulerHelper());

        CommonSubscriber<FileBean> subscriber = new CommonSubscriber<FileBean>(mView) {
            @Override
            public void onNext(FileBean fileBean) {
                // The view receives the server's FileBean unchanged.
                AvatarPresenter.this.mView.updateUI(fileBean);
            }
        };
        fileObservable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }
}
