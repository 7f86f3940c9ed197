/*
 * Hands the fragment a PreferenceHelper after construction; the provider kept by create is asked
 * once per injectMembers call, and the result goes through the static setter.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns FitbitEventsFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class FitbitEventsFragment_MembersInjector implements MembersInjector<FitbitEventsFragment> {
  /**
   * Held for the injector's lifetime and queried lazily on each injection.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public FitbitEventsFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<FitbitEventsFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new FitbitEventsFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(FitbitEventsFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Usable without an injector; calling it again on the same fragment replaces the earlier helper.
   */
  public static void injectPreferenceHelper(
      FitbitEventsFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
