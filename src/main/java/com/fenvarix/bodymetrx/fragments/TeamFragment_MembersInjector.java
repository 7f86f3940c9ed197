/*
 * Dagger member injector for TeamFragment: it keeps a provider of PreferenceHelper, and each
 * injectMembers call takes one instance from that provider and writes it into the fragment's
 * preferenceHelper field.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamFragment_MembersInjector implements MembersInjector<TeamFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public TeamFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<TeamFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new TeamFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(TeamFragment instance) {
    // The provider is asked again on every call, so whether fragments share one PreferenceHelper
    // depends on how that provider is scoped.
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  public static void injectPreferenceHelper(
      TeamFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
