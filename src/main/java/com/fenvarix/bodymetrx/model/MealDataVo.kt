/*
 * Holds one logged food entry as Gson maps it: owner ids, serving, quantity and nutrient values,
 * meal type, time and date. Every value is a String defaulting to empty.
 */
package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MealDataVo : Serializable {
    @SerializedName("salon_id")
    @Expose
    var salon_id: String=""
    @SerializedName("client_id")
    @Expose
    var client_id: String=""
    @SerializedName("meal_id")
    @Expose
    var meal_id: String=""
    @SerializedName("title")
    @Expose
    var title: String=""
    @SerializedName("serving_size")
    @Expose
    var serving_size: String=""
    @SerializedName("quantity")
    @Expose
    var quantity: String=""
    /**
     * Numeric values such as calories arrive as strings, so any arithmetic must parse them and
     * handle the empty default.
     */
    @SerializedName("calories")
    @Expose
    var calories: String=""
    @SerializedName("crabs")
    @Expose
    var crabs: String=""
    @SerializedName("proteins")
    @Expose
    var proteins: String=""
    @SerializedName("fat")
    @Expose
    var fat: String=""
    @SerializedName("meal_type")
    @Expose
    var meal_type: String=""
    @SerializedName("time")
    @Expose
    var time: String=""
    @SerializedName("date")
    @Expose
    var date: String=""

}
