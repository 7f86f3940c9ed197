/*
 * Sets the PreferenceHelper of an existing MessagesFragment, fetching the value from a stored
 * provider on every injectMembers call.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns MessagesFragment.preferenceHelper directly, so that field must stay non-private and visible
 * from this package.
 */
public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  /**
   * Nothing is cached between injections; each one goes back to this provider.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public MessagesFragment_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<MessagesFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new MessagesFragment_MembersInjector(preferenceHelperProvider);
  }

  /**
   * A failure inside the provider leaves the field unchanged, because the setter runs only after
   * the fetch.
   */
  @Override
  public void injectMembers(MessagesFragment instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  /**
   * Callable directly; a null instance throws NullPointerException.
   */
  public static void injectPreferenceHelper(
      MessagesFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
