/*
 * Carries a client's profile fields and a reply status and messages, all strings mapped by Gson;
 * every field defaults to empty, so Kotlin adds a no-argument constructor and missing keys stay
 * empty.
 */
package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SettingsVo(
        @Expose
        @SerializedName("zipcode") var zipcode: String = "",
        @Expose
        @SerializedName("dob") var dob: String = "",
        @Expose
        @SerializedName("email") var email: String = "",
        @Expose
        @SerializedName("login_email") var login_email: String = "",
        @Expose
        @SerializedName("phone") var phone: String = "",
        @Expose
        @SerializedName("client_id") var client_id: String = "",
        @Expose
        @SerializedName("firstname") var firstname: String = "",
        @Expose
        @SerializedName("lastname") var lastname: String = "",
        @Expose
        @SerializedName("weight") var weight: String = "",
        @Expose
        @SerializedName("gender") var gender: String = "",
        @SerializedName("status") var status: String = "",
        @Expose
        @SerializedName("message") var message: String = "",
        @SerializedName("msg") var msg: String = "")
