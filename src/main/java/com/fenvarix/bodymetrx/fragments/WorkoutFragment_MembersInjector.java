/*
 * Dagger member injector for WorkoutFragment: it keeps a PreferenceHelper provider, and each
 * injectMembers call resolves one instance from it and assigns it to the fragment's
 * preferenceHelper field.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutFragment_MembersInjector implements MembersInjector<WorkoutFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public WorkoutFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<WorkoutFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new WorkoutFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(WorkoutFragment instance) {
    // The provider is called again on every injection, so a second call on the same fragment
    // replaces the earlier helper.
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  public static void injectPreferenceHelper(
      WorkoutFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
