/*
 * Fills the helper field of an AddIncentiveFragment after construction: create or the constructor
 * keeps the provider, and injectMembers fetches from it and writes the field.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns AddIncentiveFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class AddIncentiveFragment_MembersInjector implements MembersInjector<AddIncentiveFragment> {
  /**
   * Each injectMembers call asks this provider again rather than caching a helper here.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public AddIncentiveFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<AddIncentiveFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new AddIncentiveFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(AddIncentiveFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Overwrites any earlier value, so injecting the same fragment twice leaves the latest helper; a
   * null helper is stored as null.
   */
  public static void injectPreferenceHelper(
      AddIncentiveFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
