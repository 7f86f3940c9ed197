/*
 * Describes one reward entry that Gson reads from JSON, with every field, the point value and
 * expiry date included, held as a string and defaulting to empty; it is Serializable for Java
 * serialization.
 */
package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RewardsData : Serializable {
    @SerializedName("salon_id")
    @Expose
    var salon_id: String = ""

    @SerializedName("id")
    @Expose
    var id: String = ""

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("description")
    @Expose
    var description: String = ""

    @SerializedName("expire_date")
    @Expose
    var expire_date: String = ""

    /**
     * point_value arrives as a string, so callers must parse it before doing arithmetic.
     */
    @SerializedName("point_value")
    @Expose
    var point_value: String = ""

    @SerializedName("image")
    @Expose
    var image: String = ""

    @SerializedName("type")
    @Expose
    var type: String = ""

    @SerializedName("status")
    @Expose
    var status: String = ""

    @SerializedName("is_reddem")
    @Expose
    var is_reddem: String = ""
}
