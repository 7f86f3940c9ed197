/*
 * Supplies an AddNewMealFragment with a PreferenceHelper after construction; injectMembers pulls
 * one value from the stored provider and passes it to the static setter.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns AddNewMealFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class AddNewMealFragment_MembersInjector implements MembersInjector<AddNewMealFragment> {
  /**
   * Consulted on every injection, so the helper's lifetime follows the provider's scope.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public AddNewMealFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<AddNewMealFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new AddNewMealFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(AddNewMealFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * A second call on the same fragment replaces the first helper; passing null clears the field.
   */
  public static void injectPreferenceHelper(
      AddNewMealFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
