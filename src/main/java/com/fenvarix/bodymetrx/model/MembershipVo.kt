/*
 * Holds a membership reply parsed by Gson. Its status is a Boolean, unlike the String status in
 * LoginVo, while membership, corporate wellness and expiry values stay strings defaulting to
 * empty.
 */
package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MembershipVo(
    @SerializedName("status")
    @Expose
    var status: Boolean=false,
    @SerializedName("msg")
    @Expose
    var msg: String="",
    @SerializedName("membership_status")
    @Expose
    var membership_status: String="",
    @SerializedName("corporate_wellness_status")
    @Expose
    var corporate_wellness_status: String="",
    @SerializedName("membership_expiry")
    @Expose
    var membership_expiry: String=""


)
