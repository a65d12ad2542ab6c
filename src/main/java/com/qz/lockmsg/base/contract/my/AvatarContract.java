/*
 * Declares two presenter requests that each take an image string, and one view callback that
 * receives a FileBean.
 */
package com.qz.lockmsg.base.contract.my;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.FileBean;

public interface AvatarContract {
    interface View extends BaseView {
        void updateUI(FileBean body);
    }

    interface Presenter extends BasePresenter<View> {
        void uploadAvatar(String img);

        void downLoadAndSaveAvatar(String img);
    }
}
