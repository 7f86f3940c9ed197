/*
 * Dagger member injector for ViewMealPlansFragment: the provider passed to create or the
 * constructor is kept, and each injectMembers call resolves one PreferenceHelper from it and
 * stores it in the fragment's preferenceHelper field.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewMealPlansFragment_MembersInjector implements MembersInjector<ViewMealPlansFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ViewMealPlansFragment_MembersInjector(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<ViewMealPlansFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ViewMealPlansFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(ViewMealPlansFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Static form lets a caller that already holds a PreferenceHelper set the field without going
   * through the provider.
   */
  public static void injectPreferenceHelper(
      ViewMealPlansFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
