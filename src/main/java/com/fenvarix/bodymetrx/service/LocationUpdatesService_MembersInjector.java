/*
 * Sets the preferenceHelper field of a LocationUpdatesService. injectMembers takes the value from
 * the stored provider, while the static injectPreferenceHelper assigns one the caller already
 * holds.
 */
package com.fenvarix.bodymetrx.service;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationUpdatesService_MembersInjector implements MembersInjector<LocationUpdatesService> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public LocationUpdatesService_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<LocationUpdatesService> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new LocationUpdatesService_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(LocationUpdatesService instance) {
    // The provider is asked again on every injection, so whether instances are shared is up to the
    // provider.
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  public static void injectPreferenceHelper(
      LocationUpdatesService instance, PreferenceHelper preferenceHelper) {
    // A direct field write, so the field must stay non-private and visible within this package.
    instance.preferenceHelper = preferenceHelper;
  }
}
