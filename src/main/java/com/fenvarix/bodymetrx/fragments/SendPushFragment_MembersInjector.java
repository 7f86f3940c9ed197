/*
 * Dagger members injector for SendPushFragment. create stores a PreferenceHelper provider, and
 * injectMembers pulls one value from it per call and hands it to the static
 * injectPreferenceHelper. That static method also works alone for a caller holding its own
 * PreferenceHelper.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns SendPushFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class SendPushFragment_MembersInjector implements MembersInjector<SendPushFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public SendPushFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<SendPushFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new SendPushFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(SendPushFragment instance) {
    // The provider is asked anew each time, so its binding scope decides whether fragments get the
    // same PreferenceHelper.
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  public static void injectPreferenceHelper(
      SendPushFragment instance, PreferenceHelper preferenceHelper) {
    // Assigns without checking for null and replaces any earlier value.
    instance.preferenceHelper = preferenceHelper;
  }
}
