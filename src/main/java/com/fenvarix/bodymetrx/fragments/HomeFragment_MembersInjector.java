/*
 * Sets the PreferenceHelper of an existing HomeFragment; injectMembers gets one value from the
 * stored provider and passes it to the static setter.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns HomeFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Asked afresh on each injection rather than cached here.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public HomeFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new HomeFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Repeat calls overwrite the field; a null instance throws NullPointerException.
   */
  public static void injectPreferenceHelper(
      HomeFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
