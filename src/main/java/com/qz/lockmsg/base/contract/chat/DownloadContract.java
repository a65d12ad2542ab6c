/*
 * Declares a Presenter that downloads from a file URL to a save name, and a View whose onLoading
 * receives an int pos.
 */
package com.qz.lockmsg.base.contract.chat;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;

public interface DownloadContract {

    interface View extends BaseView {

        void onLoading(int pos);
    }

    interface Presenter extends BasePresenter<View> {

        void download(String fileUrl, String saveFileName);
    }
}
