/*
 * Gives the fragment a PreferenceHelper after it is built; injectMembers pulls one value from the
 * provider stored at creation and hands it to the static setter.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns PolarDetailsFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class PolarDetailsFragment_MembersInjector implements MembersInjector<PolarDetailsFragment> {
  /**
   * Asked once per injection, so whether fragments share a helper depends on its scope.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public PolarDetailsFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<PolarDetailsFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new PolarDetailsFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(PolarDetailsFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Static and repeatable; a later call replaces the earlier helper, and a null helper is written
   * as null.
   */
  public static void injectPreferenceHelper(
      PolarDetailsFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
