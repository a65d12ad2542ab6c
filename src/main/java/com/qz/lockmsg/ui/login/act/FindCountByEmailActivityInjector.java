/*
 * Dagger members injector for FindCountByEmailActivity that fills the base activity's presenter
 * field from a stored provider, using the same FindCountPresenter type as the phone-based
 * FindCountActivity.
 */
package com.qz.lockmsg.ui.login.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.login.FindCountPresenter;

import javax.inject.Provider;

public final class FindCountByEmailActivityInjector implements MembersInjector<FindCountByEmailActivity> {
	private final Provider<FindCountPresenter> presenterProvider;

	public FindCountByEmailActivityInjector(Provider<FindCountPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<FindCountByEmailActivity> create(Provider<FindCountPresenter> presenterProvider) {
		return new FindCountByEmailActivityInjector(presenterProvider);
	}

	@Override
	public void injectMembers(FindCountByEmailActivity instance) {
		// The null check runs first, so the base injector is reached only with a real activity
		// instance.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
	}
}
