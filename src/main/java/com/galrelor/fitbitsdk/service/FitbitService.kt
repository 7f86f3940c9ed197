package com.galrelor.fitbitsdk.service

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.fenvarix.bodymetrx.networking.ServerSettingInterceptor
import com.galrelor.fitbitsdk.authentication.AuthenticationManager
import com.galrelor.fitbitsdk.authentication.ClientCredentials
import com.galrelor.fitbitsdk.gsonhelper.SafeGson
import com.galrelor.fitbitsdk.service.api.AuthorizationService
import com.galrelor.fitbitsdk.service.api.UserService
import com.galrelor.fitbitsdk.service.models.auth.AuthorizeCodeTokenModel
import com.galrelor.fitbitsdk.service.models.auth.OAuthAccessToken
import com.galrelor.fitbitsdk.service.models.auth.OAuthAccessTokenTypeAdapter
import com.google.gson.GsonBuilder
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Fitbit Web API for the token kept in the given preferences. Requests without an
 * Authorization header of their own get "Bearer <access_token>".
 */
class FitbitService(private val sharedPreferences: SharedPreferences,
                    private val clientCredentials: ClientCredentials) {

    private val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(API_URL)
            .client(okHttpClient.newBuilder().addInterceptor { chain -> authorize(chain) }.build())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                    .registerTypeAdapter(OAuthAccessToken::class.java, OAuthAccessTokenTypeAdapter())
                    .create()))
            // Callbacks run on the main thread, as Retrofit does by default on a phone.
            .callbackExecutor { mainHandler.post(it) }
            .build()

    val userService: UserService = retrofit.create(UserService::class.java)

    private val authorizationService: AuthorizationService = retrofit.create(AuthorizationService::class.java)

    /**
     * The stored token; null before the first sign-in. Setting null removes it.
     */
    var accessToken: OAuthAccessToken?
        get() = SafeGson.fromJson(sharedPreferences.getString(ACCESS_TOKEN_KEY, null), OAuthAccessToken::class.java)
        set(value) {
            sharedPreferences.edit().putString(ACCESS_TOKEN_KEY, value?.let { SafeGson.toJson(it) }).apply()
        }

    /**
     * Exchanges an authorization code from the sign-in page for a token; the caller stores it.
     */
    fun authorizeCode(code: String): Call<OAuthAccessToken> {
        val model = AuthorizeCodeTokenModel(clientCredentials.clientId, "authorization_code",
                clientCredentials.redirectUrl, code)
        return authorizationService.authorizeCode(
                Credentials.basic(clientCredentials.clientId, clientCredentials.clientSecret),
                model.clientId, model.grantType, model.redirectUri, model.code)
    }

    private fun authorize(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = accessToken
        if (request.header("Authorization") != null || token == null) {
            return chain.proceed(request)
        }
        val response = chain.proceed(request.newBuilder()
                .header("Authorization", "Bearer " + token.access_token)
                .build())
        if (response.code == 401 && AuthenticationManager.getAuthenticationConfiguration().isLogoutOnAuthFailure) {
            accessToken = null
        }
        return response
    }

    companion object {
        private const val API_URL = "https://api.fitbit.com/"
        private const val ACCESS_TOKEN_KEY = "oauth_access_token"

        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * The one OkHttp client that all of the SDK's requests go through.
         */
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(ServerSettingInterceptor())
            .build()
    }
}
