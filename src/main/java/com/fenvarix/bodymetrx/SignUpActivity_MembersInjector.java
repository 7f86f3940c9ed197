package com.fenvarix.bodymetrx;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;
import com.fenvarix.bodymetrx.networking.FormRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Performs member injection for SignUpActivity. It gets each dependency from its stored provider
 * and assigns it through the base activity injector's static methods.
 */
public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<FormRestService> formRestServiceProvider;

  public SignUpActivity_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<FormRestService> formRestServiceProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.formRestServiceProvider = formRestServiceProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<FormRestService> formRestServiceProvider) {
    return new SignUpActivity_MembersInjector(preferenceHelperProvider, formRestServiceProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Only the two BaseActivity fields are set here, so any field declared on SignUpActivity
    // itself is left unset by this injector.
    BaseActivity_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BaseActivity_MembersInjector.injectFormRestService(instance, formRestServiceProvider.get());
  }
}
