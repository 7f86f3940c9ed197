/*
 * Builds an OAuthAccessToken from a token-response JSON object by walking its entries and picking
 * out known keys. A key that never appears leaves its field null. Because expiration is computed
 * in the constructor, the token's lifetime counts from the moment of parsing.
 */
package com.galrelor.fitbitsdk.service.models.auth

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.galrelor.fitbitsdk.authentication.Scope
import java.lang.reflect.Type

class OAuthAccessTokenTypeAdapter : JsonDeserializer<OAuthAccessToken> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): OAuthAccessToken {

        var access_token: String? = null
        var expires_in: Int? = null
        var refresh_token: String? = null
        var scopes: List<Scope>? = null
        var token_type: String? = null
        var user_id: String? = null

        // Iterate through the map
        json.asJsonObject.entrySet().forEach {
            if (it.key == "expires_in") {
                expires_in = context.deserialize(it.value, Int::class.javaPrimitiveType)
            } else {
                // Every value other than expires_in is deserialized as a String before its key is
                // checked, so unknown keys are still read and then discarded.
                val deserialized = context.deserialize<String>(it.value, String::class.java)
                when (it.key) {
                    "access_token" -> access_token = deserialized
                    "refresh_token" -> refresh_token = deserialized
                    "user_id" -> user_id = deserialized
                    "token_type" -> token_type = deserialized
                    "scope" -> scopes = parseScopes(deserialized)
                }
            }
        }

        return OAuthAccessToken(access_token, expires_in, refresh_token, scopes, token_type, user_id)
    }

    private fun parseScopes(scopes: String): List<Scope> {
        // The scope value is space-separated, so "activity sleep" gives two parts, and any part
        // that Scope.fromString maps to null is dropped.
        return scopes.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.mapNotNull { Scope.fromString(it) }
    }
}
