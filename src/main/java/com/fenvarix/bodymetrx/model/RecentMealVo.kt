/*
 * Describes one logged meal that Gson reads from JSON, keeping every value, numbers included, as a
 * string; being Serializable, it supports Java serialization.
 */
package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RecentMealVo : Serializable {
    @SerializedName("fat")
    @Expose
    var fat: String = ""

    @SerializedName("time")
    @Expose
    var time: String = ""

    @SerializedName("salon_id")
    @Expose
    var salon_id: String = ""

    @SerializedName("id")
    @Expose
    var id: String = ""

    @SerializedName("calories")
    @Expose
    var calories: String = ""

    @SerializedName("crabs")
    @Expose
    var crabs: String = ""

    @SerializedName("proteins")
    @Expose
    var proteins: String = ""

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("date")
    @Expose
    var date: String = ""

    /**
     * meal_type alone defaults to "0" rather than empty, so an entry built without it reads as
     * type zero.
     */
    @SerializedName("meal_type")
    @Expose
    var meal_type: String = "0"

    @SerializedName("status")
    @Expose
    var status: String = ""

    /**
     * servingSize is the only property whose Kotlin name differs from its JSON key, serving_size.
     */
    @SerializedName("serving_size")
    @Expose
    var servingSize: String=""

    @SerializedName("quantity")
    @Expose
    var quantity: String=""
}
