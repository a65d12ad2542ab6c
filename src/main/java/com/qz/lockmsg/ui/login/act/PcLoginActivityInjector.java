/*
 * Dagger members injector that fills PCLoginActivity's base presenter field from a
 * PcLoginPresenter provider; note the activity class is spelled PCLoginActivity while the
 * presenter is PcLoginPresenter.
 */
package com.qz.lockmsg.ui.login.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.login.PcLoginPresenter;

import javax.inject.Provider;

public final class PcLoginActivityInjector implements MembersInjector<PCLoginActivity> {
	private final Provider<PcLoginPresenter> presenterProvider;

	public PcLoginActivityInjector(Provider<PcLoginPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<PCLoginActivity> create(Provider<PcLoginPresenter> presenterProvider) {
		return new PcLoginActivityInjector(presenterProvider);
	}

	@Override
	public void injectMembers(PCLoginActivity instance) {
		// A null activity throws here, before the base injector is called.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
	}
}
