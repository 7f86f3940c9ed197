/*
 * Serializable client record that Gson maps from the JSON keys name, phone, client_id and slc_id,
 * with every field defaulting to an empty string.
 */
package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ClientsVo : Serializable {
    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("phone")
    @Expose
    var phone: String = ""

    @SerializedName("client_id")
    @Expose
    var clientId: String = ""

    @SerializedName("slc_id")
    @Expose
    var slc_id: String = ""
}
