/*
 * Supplies an IntegrationsFragment with a PreferenceHelper after construction; injectMembers asks
 * the stored provider once and passes the result to the static setter.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns IntegrationsFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class IntegrationsFragment_MembersInjector implements MembersInjector<IntegrationsFragment> {
  /**
   * Consulted on each injection, never ahead of it.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public IntegrationsFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<IntegrationsFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new IntegrationsFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(IntegrationsFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Usable without a provider when a helper is at hand; a second call replaces the first value,
   * and a null instance throws NullPointerException.
   */
  public static void injectPreferenceHelper(
      IntegrationsFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
