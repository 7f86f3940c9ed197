package com.galrelor.fitbitsdk.service.models

/**
 * The profile's user object; encodedId is the Fitbit user id.
 */
class User(val encodedId: String?)
