/*
 * Completes a MealPlanDetailsFragment by writing a PreferenceHelper into it once it exists; the
 * provider is stored by create, and each injectMembers call asks it for one value.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns MealPlanDetailsFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class MealPlanDetailsFragment_MembersInjector implements MembersInjector<MealPlanDetailsFragment> {
  /**
   * Queried per injection, so the helper's scope follows this provider.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public MealPlanDetailsFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<MealPlanDetailsFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new MealPlanDetailsFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(MealPlanDetailsFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Static so a caller holding a helper can skip the injector; repeat calls overwrite the field,
   * and a null helper is stored as null.
   */
  public static void injectPreferenceHelper(
      MealPlanDetailsFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
