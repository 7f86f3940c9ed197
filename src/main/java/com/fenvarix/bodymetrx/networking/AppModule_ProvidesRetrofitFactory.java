/*
 * Dagger factory that supplies Retrofit by calling providesRetrofit on the stored AppModule; get
 * goes through the static providesRetrofit, which null-checks the module's result.
 */
package com.fenvarix.bodymetrx.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AppModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  public AppModule_ProvidesRetrofitFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return providesRetrofit(module);
  }

  public static AppModule_ProvidesRetrofitFactory create(AppModule module) {
    return new AppModule_ProvidesRetrofitFactory(module);
  }

  public static Retrofit providesRetrofit(AppModule instance) {
    // A null from the module ends in a NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(instance.providesRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
