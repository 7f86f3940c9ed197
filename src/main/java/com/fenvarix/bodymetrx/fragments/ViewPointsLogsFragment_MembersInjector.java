/*
 * Dagger member injector for ViewPointsLogsFragment: injectMembers resolves a PreferenceHelper
 * from the provider kept at construction and assigns it to the fragment's preferenceHelper field,
 * replacing any value already there.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewPointsLogsFragment_MembersInjector implements MembersInjector<ViewPointsLogsFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ViewPointsLogsFragment_MembersInjector(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<ViewPointsLogsFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ViewPointsLogsFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(ViewPointsLogsFragment instance) {
    // Injecting the same fragment twice calls the provider twice and overwrites the field with the
    // second result.
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  public static void injectPreferenceHelper(
      ViewPointsLogsFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
