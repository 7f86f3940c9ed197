/*
 * Puts a PreferenceHelper into an AccountFragment that already exists; the provider is stored
 * once, and every injectMembers call asks it for a value.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns AccountFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  /**
   * Asked once per injection, so whether fragments share one helper depends on this provider.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public AccountFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new AccountFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Static, so code already holding a helper can set it without an injector; a null instance
   * throws NullPointerException.
   */
  public static void injectPreferenceHelper(
      AccountFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
