package com.fenvarix.bodymetrx;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;
import com.fenvarix.bodymetrx.networking.FormRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MainActivity's two inherited BaseActivity fields, the preference helper and the rest
 * service. It keeps one provider for each and delegates the field writes to
 * BaseActivity_MembersInjector.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<FormRestService> formRestServiceProvider;

  public MainActivity_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<FormRestService> formRestServiceProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.formRestServiceProvider = formRestServiceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<FormRestService> formRestServiceProvider) {
    return new MainActivity_MembersInjector(preferenceHelperProvider, formRestServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each injection calls get() on both providers, so whether instances are shared depends on how
    // the providers are scoped.
    BaseActivity_MembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    BaseActivity_MembersInjector.injectFormRestService(instance, formRestServiceProvider.get());
  }
}
