/*
 * Dagger members injector for RewardsRedeemFragment. create wraps a PreferenceHelper provider, and
 * injectMembers asks that provider for a value on each call and passes it to the static
 * injectPreferenceHelper. Callers that already hold a PreferenceHelper can call
 * injectPreferenceHelper alone, without a provider.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns RewardsRedeemFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class RewardsRedeemFragment_MembersInjector implements MembersInjector<RewardsRedeemFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public RewardsRedeemFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<RewardsRedeemFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new RewardsRedeemFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(RewardsRedeemFragment instance) {
    // get() is called again on every injection, so whether fragments share one PreferenceHelper
    // depends on how the provider's binding is scoped.
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  public static void injectPreferenceHelper(
      RewardsRedeemFragment instance, PreferenceHelper preferenceHelper) {
    // Plain assignment with no null check: a second injection overwrites the first value.
    instance.preferenceHelper = preferenceHelper;
  }
}
