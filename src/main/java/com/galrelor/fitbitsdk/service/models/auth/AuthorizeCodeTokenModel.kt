/*
 * Holds the four values of an authorization-code token exchange, and Gson maps each property to
 * its snake_case JSON key, such as client_id.
 */
package com.galrelor.fitbitsdk.service.models.auth

import com.google.gson.annotations.SerializedName

class AuthorizeCodeTokenModel(@field:SerializedName("client_id")
                              val clientId: String,
                              @field:SerializedName("grant_type")
                              val grantType: String,
                              @field:SerializedName("redirect_uri")
                              val redirectUri: String,
                              @field:SerializedName("code")
                              val code: String
)
