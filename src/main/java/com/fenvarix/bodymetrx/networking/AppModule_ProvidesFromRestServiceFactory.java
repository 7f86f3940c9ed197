/*
 * Dagger factory for FormRestService: get first takes a Retrofit from retrofitProvider, then
 * passes it to AppModule.providesFromRestService, and the non-null result is returned.
 */
package com.fenvarix.bodymetrx.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvidesFromRestServiceFactory implements Factory<FormRestService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesFromRestServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FormRestService get() {
    // Retrofit is resolved before the module method runs, so a failure while building Retrofit is
    // raised here and the module method is never reached.
    return providesFromRestService(module, retrofitProvider.get());
  }

  public static AppModule_ProvidesFromRestServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesFromRestServiceFactory(module, retrofitProvider);
  }

  /**
   * Static form lets a caller that already holds a Retrofit get the service without a factory
   * instance.
   */
  public static FormRestService providesFromRestService(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesFromRestService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
