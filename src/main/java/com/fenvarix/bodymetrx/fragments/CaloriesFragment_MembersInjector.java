/*
 * Injects a PreferenceHelper into an existing CaloriesFragment; the provider given to create is
 * held for the injector's life and asked once per injectMembers call.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns CaloriesFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class CaloriesFragment_MembersInjector implements MembersInjector<CaloriesFragment> {
  /**
   * Whether two fragments get the same helper depends on what this provider returns.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public CaloriesFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<CaloriesFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new CaloriesFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(CaloriesFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Overwrites the field each time, with no null check on either argument; a null instance throws
   * NullPointerException.
   */
  public static void injectPreferenceHelper(
      CaloriesFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
