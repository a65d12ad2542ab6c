/*
 * Provides one app-wide event bus, so posters and listeners never reference each other. post
 * pushes any object into a shared processor. subscribe returns a Disposable for a stream filtered
 * by class.
 */
package com.qz.lockmsg.rxbus;

import com.qz.lockmsg.util.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxBus {
    /**
     * The holder class delays creating the instance until the first getInstance, and JVM class
     * initialization creates it once.
     */
    private static class SingletonHolder {
        private static final RxBus instance = new RxBus();
    }

    public static RxBus getInstance() {
        return SingletonHolder.instance;
    }

    private RxBus() {
    }

    /**
     * PublishProcessor replays nothing, so events posted with no subscribers, or before a
     * subscribe, never arrive. toSerialized lets post be called from several threads.
     */
    private final FlowableProcessor<Object> subject = PublishProcessor.create().toSerialized();

    public void post(Object o) {
        subject.onNext(o);
    }

    // Delivers only events of the given type, on the app's common schedulers
    public <T> Disposable subscribe(Class<T> eventType, Consumer<T> consumer) {
        return subject.ofType(eventType).compose(RxUtil.<T>rxSchedulerHelper()).subscribe(consumer);
    }
}
