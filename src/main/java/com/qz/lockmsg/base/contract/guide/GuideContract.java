/*
 * Pairs a view that declares no callbacks of its own with a presenter offering two argument-less
 * void requests.
 */
package com.qz.lockmsg.base.contract.guide;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;

public interface GuideContract {
    interface View extends BaseView {}

    interface Presenter extends BasePresenter<GuideContract.View> {
        void getDefaultSence();
        void getDefaultChatSence();
    }
}
