/*
 * Injects a PreferenceHelper into an existing IncentivesFragment, drawing one value from the
 * stored provider per injectMembers call.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns IncentivesFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class IncentivesFragment_MembersInjector implements MembersInjector<IncentivesFragment> {
  /**
   * What it returns on each call decides whether fragments share a helper.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public IncentivesFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<IncentivesFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new IncentivesFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(IncentivesFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Static and repeatable; each call overwrites the field, and a null helper is stored as null
   * rather than rejected.
   */
  public static void injectPreferenceHelper(
      IncentivesFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
