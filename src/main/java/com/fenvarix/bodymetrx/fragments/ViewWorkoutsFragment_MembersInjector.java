/*
 * Dagger member injector for ViewWorkoutsFragment: each injectMembers call asks the stored
 * provider for a PreferenceHelper and writes the result into the fragment's preferenceHelper
 * field.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewWorkoutsFragment_MembersInjector implements MembersInjector<ViewWorkoutsFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ViewWorkoutsFragment_MembersInjector(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<ViewWorkoutsFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ViewWorkoutsFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(ViewWorkoutsFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Static form lets a caller pass its own PreferenceHelper and set the field without going
   * through the provider.
   */
  public static void injectPreferenceHelper(
      ViewWorkoutsFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
