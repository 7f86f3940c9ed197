/*
 * Key names for stored preferences. Several differ from their constant names, such as user_id
 * stored under "userId" and calStatus under "status". isLogin is a Boolean false, not a key.
 */
package com.fenvarix.bodymetrx.constants

object PreferenceConstants {
    const val client_id = "client_id"
    const val user_id = "userId"
    const val staff_id = "staff_id"
    const val id = "id"
    const val password = "password"
    /**
     * The only key that PreferenceHelper.clearAll keeps.
     */
    const val pushToken = "PUSH_TOKEN"
    const val slc_id = "slc_id"
    const val name = "name"
    const val email = "email"
    const val phone = "phone"
    const val username = "username"
    const val isStaff = "isStaff"
    const val isLogin = false
    const val partnerStatus = "partnerStatus"
    const val calStatus = "status"
    const val from = "from"
    const val cal = "calories"
    const val access_token_fitbit = "access_token_fit"
    const val access_token = "access_token"



    const val userPoints = "userPoints"
    const val rewardData = "rewardData"
    const val pointsAfterRedeem = "pointsAfterRedeem"
    const val deviceId = "deviceId"
}
