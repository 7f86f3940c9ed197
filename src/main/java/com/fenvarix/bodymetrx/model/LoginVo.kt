/*
 * Holds a login reply as Gson maps it: staff, slc and client ids, status and message texts, and
 * two NutrientsData payloads. Every parameter has a default, so a key missing from the JSON leaves
 * an empty string, false, or a new NutrientsData.
 */
package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginVo (
    @SerializedName("staff_id")
    @Expose
    var staff_id: String="",
    @SerializedName("slc_id")
    @Expose
    var slc_id: String="",
    @SerializedName("clientid")
    @Expose
    var clientid: String="",
    var is_staff: Boolean=false,
    @SerializedName("status")
    @Expose
    var status: String="",
    @SerializedName("msg")
    @Expose
    var msg: String="",
    @SerializedName("message")
    @Expose
    var message: String="",

    @SerializedName("nutrients_data")
    @Expose
    var nutrients_data: NutrientsData= NutrientsData(),

    @SerializedName("progress_data")
    @Expose
    var progress_data: NutrientsData= NutrientsData()


)
