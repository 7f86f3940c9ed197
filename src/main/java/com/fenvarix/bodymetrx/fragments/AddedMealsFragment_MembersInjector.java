/*
 * Sets the PreferenceHelper of an AddedMealsFragment after it is built: the stored provider yields
 * the value, and the static setter writes it.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns AddedMealsFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class AddedMealsFragment_MembersInjector implements MembersInjector<AddedMealsFragment> {
  /**
   * Queried each time injectMembers runs, never ahead of time.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public AddedMealsFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<AddedMealsFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new AddedMealsFragment_MembersInjector(preferenceHelperProvider);
  }

  /**
   * Fetching happens here, so an exception from the provider leaves the fragment's field
   * unchanged.
   */
  @Override
  public void injectMembers(AddedMealsFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Static, for callers holding a helper but no injector.
   */
  public static void injectPreferenceHelper(
      AddedMealsFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
