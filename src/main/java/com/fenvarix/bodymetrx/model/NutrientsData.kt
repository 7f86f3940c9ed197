/*
 * Holds one set of nutrient totals, intake and burned, that Gson reads from JSON as strings.
 */
package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NutrientsData {
    /**
     * Numbers default to "0", so a key absent from the JSON still reads as zero: Gson fills only
     * the keys it finds, after the no-arg constructor has set these defaults.
     */
    @SerializedName("calories")
    @Expose
    var calories: String = "0"

    @SerializedName("crabs")
    @Expose
    var crabs: String = "0"

    @SerializedName("proteins")
    @Expose
    var proteins: String = "0"

    @SerializedName("fats")
    @Expose
    var fats: String = "0"

    @SerializedName("status")
    @Expose
    var status: String = ""

    @SerializedName("burn_calories")
    @Expose
    var burn_calories: String = "0"

    @SerializedName("burn_proteins")
    @Expose
    var burn_proteins: String = "0"

    @SerializedName("burn_fat")
    @Expose
    var burn_fat: String = "0"
}
