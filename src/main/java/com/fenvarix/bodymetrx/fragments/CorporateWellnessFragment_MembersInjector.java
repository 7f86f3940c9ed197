/*
 * Completes a CorporateWellnessFragment after its constructor has run by giving it a
 * PreferenceHelper; injectMembers gets the value from the stored provider and hands it to the
 * static setter.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns CorporateWellnessFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class CorporateWellnessFragment_MembersInjector implements MembersInjector<CorporateWellnessFragment> {
  /**
   * Read on every injection; nothing is cached between calls.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public CorporateWellnessFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<CorporateWellnessFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new CorporateWellnessFragment_MembersInjector(preferenceHelperProvider);
  }

  /**
   * The provider is asked first, so a failure there means the fragment's field is never touched.
   */
  @Override
  public void injectMembers(CorporateWellnessFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Callable directly when a helper is already available; a null helper is stored as given.
   */
  public static void injectPreferenceHelper(
      CorporateWellnessFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
