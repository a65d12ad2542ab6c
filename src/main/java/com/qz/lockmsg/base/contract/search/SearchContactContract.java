/*
 * Binds a View that takes a UserListRes together with its search text, or a getResult call with no
 * arguments, to a Presenter that loads friends or searches contacts by text.
 */
package com.qz.lockmsg.base.contract.search;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.http.response.UserListRes;

public interface SearchContactContract {
    interface View extends BaseView {
        void getSearchResult(UserListRes res, String con);

        void getResult();
    }

    interface Presenter extends BasePresenter<SearchContactContract.View> {
        void getFriendList();

        void searchContacts(String con);
    }
}
