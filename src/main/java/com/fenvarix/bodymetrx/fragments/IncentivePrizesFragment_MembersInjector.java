/*
 * Fills the helper field of an IncentivePrizesFragment once it exists, pairing a provider kept at
 * creation with a static setter that injectMembers calls.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns IncentivePrizesFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class IncentivePrizesFragment_MembersInjector implements MembersInjector<IncentivePrizesFragment> {
  /**
   * No helper is kept here; every injection goes back to this provider.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public IncentivePrizesFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<IncentivePrizesFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new IncentivePrizesFragment_MembersInjector(preferenceHelperProvider);
  }

  /**
   * If the provider throws, the setter is never reached and the field stays as it was.
   */
  @Override
  public void injectMembers(IncentivePrizesFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Callable on its own; a null instance throws NullPointerException.
   */
  public static void injectPreferenceHelper(
      IncentivePrizesFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
