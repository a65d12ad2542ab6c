package com.qz.lockmsg.base;

/**
 * What every screen offers its presenter.
 */
public interface BaseView {

    /**
     * A request failed; CommonSubscriber calls this.
     */
    void stateError();
}
