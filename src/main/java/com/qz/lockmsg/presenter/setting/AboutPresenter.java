/*
 * Downloads an APK from a given URL and saves it under the directory at Constants.PATH_APK,
 * reporting percent and byte progress to the view as it writes. downloadApk gets a Flowable of the
 * raw response from the DataManager and composes it with the shared RxUtil scheduler transformer.
 * Its CommonSubscriber streams the body to a file named after the cached version name. The
 * subscriber is registered with addSubscribe so the RxPresenter base can dispose it along with the
 * presenter's other subscriptions.
 */
package com.qz.lockmsg.presenter.setting;

import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.setting.AboutContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit2.Response;

/**
 * 关于页面
 */

public class AboutPresenter extends RxPresenter<AboutContract.View> implements AboutContract.Presenter{

    /**
     * Source of the download request; set once by the constructor and never replaced.
     */
    private DataManager mDataManager;

    public AboutPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void downloadApk(String url) {
        // The response is kept whole rather than parsed, so onNext can read the body as a byte
        // stream.
        Flowable<Response<ResponseBody>> observable = mDataManager.downloadApk(url).compose(RxUtil.rxSchedulerHelper());
        CommonSubscriber<Response<ResponseBody>> subscriber = new CommonSubscriber<Response<ResponseBody>>(mView) {
            @Override
            public void onNext(Response<ResponseBody> responseBodyResponse) {
                InputStream is;
                try {
                    is = responseBodyResponse.body().byteStream();
                    long total = responseBodyResponse.body().contentLength();

                    File file = new File(Constants.PATH_APK);
                    // The mkdirs result is ignored; if the directory cannot be made, the
                    // FileOutputStream below throws and the IOException handler catches it.
                    if (!file.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        file.mkdirs();
                    }
                    // The name comes only from the cached version name, so a second download for
                    // the same version overwrites the earlier file.
                    String fileName = AppCache.getInstance().getVersionName() + ".apk";
                    File apkFile = new File(file,fileName);
                    FileOutputStream fileOutputStream = new FileOutputStream(apkFile);
                    try {
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(is);
                        // The file is copied in 2048-byte chunks, and progress is reported once
                        // per chunk.
                        byte[] buf = new byte[2048];
                        int len;
                        long loadedLength = 0;
                        while((len = bufferedInputStream.read(buf)) != -1){
                            fileOutputStream.write(buf,0,len);
                            loadedLength += len;
                            // The float division keeps the fraction before scaling, e.g. 1024 of
                            // 4096 bytes gives 0.25 * 100 = 25.
                            int currentProgress = (int) ((loadedLength / (float) total) * 100);

                            // Called for every chunk, with the cumulative byte count passed next
                            // to the percentage.
                            mView.getProgress(currentProgress,loadedLength);
                        }
                        fileOutputStream.flush();
                        bufferedInputStream.close();
                        is.close();
                    } finally {
                        // The inner finally closes the output file even when a read or write
                        // throws.
                        fileOutputStream.close();
                    }
                }catch (IOException e){
                    // Failures are only logged; the view gets no error callback from this branch.
                    e.printStackTrace();
                } finally {
                    // The outer finally closes the response body whether or not the copy
                    // succeeded.
                    responseBodyResponse.body().close();
                }
            }
        };
        observable.subscribeWith(subscriber);
        // Registering the subscriber lets the base presenter dispose an in-flight download.
        addSubscribe(subscriber);

    }
}
