/*
 * Open holder for a token request's credentials, scope and grant type.
 */
package com.galrelor.fitbitsdk.service.models.auth

open class RequestTokenModel(

        val username: String?,
        val password: String?,
        val scope: String,
        val grant_type: String)
