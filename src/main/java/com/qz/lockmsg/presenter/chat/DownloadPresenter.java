/*
 * Downloads a file from a URL and saves it under the given name in the Constants.PATH_SDCARD
 * directory, reporting progress and errors to the attached view. The HTTP call goes through
 * DataManager. The subscriber's onNext rejects unsuccessful responses, then hands the byte copy to
 * a Runnable run through AsyncExecutor. That Runnable checks that the target stays inside the
 * download directory, copies in 1024-byte chunks and deletes the partial file on a read or write
 * error. Errors found inside the Runnable are posted back to the Android main thread.
 */
package com.qz.lockmsg.presenter.chat;

import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.chat.DownloadContract;
import com.qz.lockmsg.executor.AsyncExecutor;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit2.Response;

public class DownloadPresenter extends RxPresenter<DownloadContract.View>
        implements DownloadContract.Presenter {

    private DataManager mDataManager;

    public DownloadPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * name is resolved against the download directory and must not lead outside it.
     */
    @Override
    public void download(String url, final String name) {
        Flowable observable = mDataManager.downloadFile(url)
                .compose(RxUtil.<Response<ResponseBody>>rxSchedulerHelper());

        CommonSubscriber<Response<ResponseBody>> subscriber =
                new CommonSubscriber<Response<ResponseBody>>(mView) {
                    @Override
                    public void onNext(final Response<ResponseBody> response) {
                        // A failed response has no body to save.
                        if (!response.isSuccessful()) {
                            mView.stateError();
                            return;
                        }
                        // The copy runs inside a Runnable given to AsyncExecutor rather than in
                        // onNext itself; view calls made from it check for a null mView first.
                        AsyncExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    InputStream is = response.body().byteStream();
                                    is.available();

                                    // Both the directory and the target are made canonical so that
                                    // isInside compares resolved paths; if mkdirs fails, the
                                    // FileOutputStream below throws and the error path runs.
                                    File dir = new File(Constants.PATH_SDCARD, "").getCanonicalFile();
                                    dir.mkdirs();
                                    // Canonical resolution removes ".." segments: "a/../b.txt"
                                    // becomes dir/b.txt and is accepted, while "../b.txt" resolves
                                    // to a sibling of dir and is refused.
                                    File file = new File(Constants.PATH_SDCARD, name).getCanonicalFile();
                                    if (!isInside(dir, file)) {
                                        throw new IOException("File name outside download directory: " + name);
                                    }
                                    FileOutputStream outputStream = new FileOutputStream(file);
                                    try {
                                        BufferedInputStream input = new BufferedInputStream(is);

                                        // Each read fills at most 1024 bytes, and totalCount is
                                        // the running byte total passed to onLoading; a 2500-byte
                                        // body gives reads of 1024, 1024 and 452, and onLoading
                                        // receives 1024, 2048 and 2500.
                                        byte data[] = new byte[1024];
                                        // download the file
                                        int count;
                                        int totalCount = 0;
                                        while ((count = input.read(data)) != -1) {
                                            totalCount += count;
                                            LogUtils.d("下载=",count+"");
                                            LogUtils.d("已下载=",totalCount+"");
                                            outputStream.write(data, 0, count);
                                            // The screen may have closed during the download.
                                            if (mView != null) {
                                                mView.onLoading(totalCount);
                                            }
                                        }
                                        outputStream.flush();
                                        input.close();
                                        is.close();
                                    } catch (IOException e) {
                                        // A partly written file would later be taken for the whole one.
                                        file.delete();
                                        throw e;
                                    } finally {
                                        // Closes the output stream on both success and failure,
                                        // after any deletion of a partial file.
                                        outputStream.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // The view is told of the error on the Android main thread,
                                    // because the failure happened inside the background Runnable.
                                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mView != null) {
                                                mView.stateError();
                                            }
                                        }
                                    });
                                } finally {
                                    // Releases the response body on every path, including after an
                                    // error.
                                    response.body().close();
                                }

                            }
                        });
                    }

                };

        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * Returns true when dir is an ancestor of file at any depth; the walk starts at the parent, so
     * file equal to dir returns false. File.equals compares paths, so both arguments must already
     * be canonical: for dir /d, the file /d/x/y.txt matches at /d and is accepted, while /e/y.txt
     * reaches the root and returns false.
     */
    private static boolean isInside(File dir, File file) {
        for (File f = file.getParentFile(); f != null; f = f.getParentFile()) {
            if (f.equals(dir)) {
                return true;
            }
        }
        return false;
    }
}
