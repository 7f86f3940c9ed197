/*
 * Dagger member injector for UploadWorkoutFragment: injectMembers pulls a PreferenceHelper from
 * the stored provider and hands it to the static injectPreferenceHelper, which assigns it to the
 * fragment's preferenceHelper field.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadWorkoutFragment_MembersInjector implements MembersInjector<UploadWorkoutFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public UploadWorkoutFragment_MembersInjector(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<UploadWorkoutFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new UploadWorkoutFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(UploadWorkoutFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * The field is written directly, so preferenceHelper must stay non-private in
   * UploadWorkoutFragment for this assignment to compile.
   */
  public static void injectPreferenceHelper(
      UploadWorkoutFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
