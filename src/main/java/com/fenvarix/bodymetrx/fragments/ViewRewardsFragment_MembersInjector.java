/*
 * Dagger member injector for ViewRewardsFragment: the stored provider supplies a PreferenceHelper
 * on each injectMembers call, and injectPreferenceHelper writes it into the fragment's
 * preferenceHelper field.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewRewardsFragment_MembersInjector implements MembersInjector<ViewRewardsFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ViewRewardsFragment_MembersInjector(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<ViewRewardsFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ViewRewardsFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(ViewRewardsFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * preferenceHelper is assigned directly, so it must not be private in ViewRewardsFragment, and
   * the fragment cannot use it until this has run.
   */
  public static void injectPreferenceHelper(
      ViewRewardsFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
