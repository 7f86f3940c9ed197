package com.galrelor.fitbitsdk.service.models

/**
 * The profile answer of the Web API: {"user": {...}}.
 */
class UserProfile(val user: User?)
