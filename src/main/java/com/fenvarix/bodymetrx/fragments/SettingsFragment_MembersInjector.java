/*
 * Dagger members injector for SettingsFragment. create keeps a PreferenceHelper provider, and each
 * injectMembers call takes one value from it and passes it to the static injectPreferenceHelper. A
 * caller with a PreferenceHelper in hand can use that method directly.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns SettingsFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public SettingsFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new SettingsFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A fresh get() runs per injection, so the provider's scope decides whether instances are
    // shared.
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  public static void injectPreferenceHelper(
      SettingsFragment instance, PreferenceHelper preferenceHelper) {
    // Overwrites the field unconditionally, null included.
    instance.preferenceHelper = preferenceHelper;
  }
}
