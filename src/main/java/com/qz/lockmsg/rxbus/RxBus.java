package com.qz.lockmsg.rxbus;

import com.qz.lockmsg.util.RxUtil;

import d.a.d.f_2;

/**
 * Process-wide event bus. Every caller of getInstance shares one instance.
 */
public class RxBus {
    /**
     * Holder idiom. The JVM creates the instance when getInstance first runs, and class
     * initialization makes that creation happen exactly once.
     */
    private static class SingletonHolder {
        private static final RxBus instance = new RxBus();
    }

    public static RxBus getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the bus.
     */
    private RxBus() {
    }

    private final d.a.i.a_2<Object> subject = d.a.i.b_2.f().e();

    /**
     * Any object can be posted. Subscribers select events by class in subscribe.
     */
    public void post(Object o) {
        subject.onNext(o);
    }

    // Delivers only events of the given type, on the app's common schedulers
    public <T> d.a.b.b_2 subscribe(Class<T> eventType, f_2<T> consumer) {
        return subject.b(eventType).a(RxUtil.rxSchedulerHelper()).a(consumer);
    }
}
