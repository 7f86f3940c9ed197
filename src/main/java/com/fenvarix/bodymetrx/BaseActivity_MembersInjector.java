/*
 * Injects two dependencies into a BaseActivity. The constructor stores both providers. Each
 * injectMembers call asks each provider for a value and writes it into the activity's
 * preferenceHelper and formRestService fields. The two static inject methods are also called by
 * the injectors of subclasses.
 */
package com.fenvarix.bodymetrx;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;
import com.fenvarix.bodymetrx.networking.FormRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<FormRestService> formRestServiceProvider;

  public BaseActivity_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<FormRestService> formRestServiceProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.formRestServiceProvider = formRestServiceProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<FormRestService> formRestServiceProvider) {
    return new BaseActivity_MembersInjector(preferenceHelperProvider, formRestServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Both providers are asked on every injection, so the provider's own scope decides whether
    // activities share one instance; the preference helper is set before the rest service.
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
    injectFormRestService(instance, formRestServiceProvider.get());
  }

  /**
   * It is static so that subclass injectors can set this inherited field without building this
   * injector; the field must stay visible from this package.
   */
  public static void injectPreferenceHelper(BaseActivity instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectFormRestService(BaseActivity instance,
      FormRestService formRestService) {
    instance.formRestService = formRestService;
  }
}
