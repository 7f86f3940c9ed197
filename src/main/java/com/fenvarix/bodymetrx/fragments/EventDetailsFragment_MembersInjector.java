/*
 * Provides an EventDetailsFragment with its PreferenceHelper once the fragment exists, by reading
 * one value from a stored provider and writing it through a static setter.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns EventDetailsFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class EventDetailsFragment_MembersInjector implements MembersInjector<EventDetailsFragment> {
  /**
   * Asked per injection, so injecting twice may fetch two separate helpers if the provider is
   * unscoped.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public EventDetailsFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<EventDetailsFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new EventDetailsFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(EventDetailsFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Static and stateless; each call simply replaces the field's current value, and a null instance
   * throws NullPointerException.
   */
  public static void injectPreferenceHelper(
      EventDetailsFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
