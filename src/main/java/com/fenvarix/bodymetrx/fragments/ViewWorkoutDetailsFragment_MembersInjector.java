/*
 * Dagger member injector for ViewWorkoutDetailsFragment: create or the constructor stores a
 * PreferenceHelper provider, and injectMembers resolves one instance from it and places it in the
 * fragment's preferenceHelper field through the static setter.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewWorkoutDetailsFragment_MembersInjector implements MembersInjector<ViewWorkoutDetailsFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ViewWorkoutDetailsFragment_MembersInjector(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<ViewWorkoutDetailsFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ViewWorkoutDetailsFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(ViewWorkoutDetailsFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Plain field assignment, so preferenceHelper in ViewWorkoutDetailsFragment must stay reachable
   * from this package and is null until this runs.
   */
  public static void injectPreferenceHelper(
      ViewWorkoutDetailsFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
