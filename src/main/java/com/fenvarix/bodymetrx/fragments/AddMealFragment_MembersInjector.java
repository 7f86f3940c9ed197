/*
 * Gives an AddMealFragment its PreferenceHelper once the fragment exists, by pairing a stored
 * provider with a static field setter that injectMembers calls.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns AddMealFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class AddMealFragment_MembersInjector implements MembersInjector<AddMealFragment> {
  /**
   * No helper is cached here; each injection asks the provider again.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public AddMealFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<AddMealFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new AddMealFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(AddMealFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Usable on its own, without a provider, when the helper is already at hand; a null instance
   * throws NullPointerException.
   */
  public static void injectPreferenceHelper(
      AddMealFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
