/*
 * Writes a PreferenceHelper into the fragment after it is created, fetching the value from a
 * stored provider each time injectMembers runs.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns FitbitFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class FitbitFragment_MembersInjector implements MembersInjector<FitbitFragment> {
  /**
   * Its scope decides whether separate fragments share one helper.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public FitbitFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<FitbitFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new FitbitFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(FitbitFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Static so a caller already holding a helper can skip the provider; a null instance throws
   * NullPointerException, while a null helper is stored as null.
   */
  public static void injectPreferenceHelper(
      FitbitFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
