package com.fenvarix.bodymetrx;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;
import com.fenvarix.bodymetrx.networking.FormRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the same two dependencies into a LoginActivity. It does this by reusing
 * BaseActivity_MembersInjector's static setters, because both fields are inherited from
 * BaseActivity.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<FormRestService> formRestServiceProvider;

  public LoginActivity_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<FormRestService> formRestServiceProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.formRestServiceProvider = formRestServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<FormRestService> formRestServiceProvider) {
    return new LoginActivity_MembersInjector(preferenceHelperProvider, formRestServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A new value is fetched from each provider on every call, with the preference helper set
    // first, the same as in the base injector.
    BaseActivity_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BaseActivity_MembersInjector.injectFormRestService(instance, formRestServiceProvider.get());
  }
}
