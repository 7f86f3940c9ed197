/*
 * Gives a HomeIncentivesFragment its PreferenceHelper after construction; create stores the
 * provider, and every injectMembers call draws a value from it and writes it to the fragment.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns HomeIncentivesFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class HomeIncentivesFragment_MembersInjector implements MembersInjector<HomeIncentivesFragment> {
  /**
   * Queried once per injection, so the helper's lifetime follows this provider's scope.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public HomeIncentivesFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<HomeIncentivesFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new HomeIncentivesFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(HomeIncentivesFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Static, for callers that already hold a helper; a later call replaces the earlier value, and a
   * null helper is stored as given.
   */
  public static void injectPreferenceHelper(
      HomeIncentivesFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
