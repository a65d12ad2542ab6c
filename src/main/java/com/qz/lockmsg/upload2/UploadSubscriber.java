/*
 * Maps RxJava subscriber events to upload callbacks: each onNext counts as a success, an error as
 * a failure, and completion does nothing. Progress arrives separately as byte counts.
 */
package com.qz.lockmsg.upload2;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class UploadSubscriber<T> extends ResourceSubscriber<T> {


    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable t) {
        onUpLoadFail(t);
    }

    @Override
    public void onNext(T t) {
        onUpLoadSuccess(t);
    }

    public void onProgressChange(long done, long total) {
        // Long division happens before the cast, so done 512 of total 2048 gives 25; total must be
        // non-zero, or it throws ArithmeticException.
        onProgress((int) (100 * done / total));
    }

    public abstract void onUpLoadSuccess(T t);

    public abstract void onProgress(int progress);

    public abstract void onUpLoadFail(Throwable t);
}
