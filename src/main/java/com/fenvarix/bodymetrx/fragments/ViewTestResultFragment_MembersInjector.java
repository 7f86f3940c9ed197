/*
 * Dagger member injector for ViewTestResultFragment: it keeps a PreferenceHelper provider, and
 * injectMembers takes one instance from it per call and assigns it to the fragment's
 * preferenceHelper field.
 */
package com.fenvarix.bodymetrx.fragments;

import com.fenvarix.bodymetrx.constants.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewTestResultFragment_MembersInjector implements MembersInjector<ViewTestResultFragment> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ViewTestResultFragment_MembersInjector(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<ViewTestResultFragment> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ViewTestResultFragment_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(ViewTestResultFragment instance) {
    // No value is cached here, so each call reaches the provider, and its scoping decides whether
    // instances are shared.
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  public static void injectPreferenceHelper(
      ViewTestResultFragment instance, PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
