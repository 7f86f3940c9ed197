package com.galrelor.fitbitsdk.service.api

import com.galrelor.fitbitsdk.service.models.auth.OAuthAccessToken
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthorizationService {

    /**
     * Authorization code grant: the form fields of AuthorizeCodeTokenModel, with the client's
     * Basic credentials in the Authorization header.
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    fun authorizeCode(
            @Header("Authorization") authorization: String,
            @Field("client_id") clientId: String,
            @Field("grant_type") grantType: String,
            @Field("redirect_uri") redirectUri: String,
            @Field("code") code: String
    ): Call<OAuthAccessToken>
}
