/*
 * Supplies the app-wide objects that AppComponent hands out: one Retrofit client and the
 * FormRestService built from it, plus the Application, its Context and the default
 * SharedPreferences, each held as a singleton.
 */
package com.fenvarix.bodymetrx.networking

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AppModule(private var application: Application?) {
    @Singleton
    @Provides
    fun providesRetrofit(): Retrofit {
        // Connect, write and read each time out after one minute.
        val httpClient = OkHttpClient.Builder()
        httpClient.connectTimeout(1, TimeUnit.MINUTES)
        httpClient.writeTimeout(1, TimeUnit.MINUTES)
        httpClient.readTimeout(1, TimeUnit.MINUTES)
        httpClient.addInterceptor(ServerSettingInterceptor())
        return  Retrofit.Builder()
            .client(httpClient.build())
            .baseUrl("https://backend.example/")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
    }

    @Singleton
    @Provides
    fun providesApplication() : Application {
        // The !! throws NullPointerException if the module was built with a null Application.
        return application!!
    }

    @Singleton
    @Provides
    fun providesFromRestService(retrofit: Retrofit): FormRestService {
        return retrofit.create(FormRestService::class.java)
    }

    @Singleton
    @Provides
    fun providesContext() : Context {
        return  application!!.applicationContext
    }

    @Singleton
    @Provides
    fun providesSharedPreferences(context : Context) : SharedPreferences {
         return  PreferenceManager.getDefaultSharedPreferences(context)
    }
}
