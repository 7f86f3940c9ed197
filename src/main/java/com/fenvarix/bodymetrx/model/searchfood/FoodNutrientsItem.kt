/*
 * Holds one nutrient of a food: nutrientId identifies it and value is its amount in unitName. Any
 * of the three may be null.
 */
package com.fenvarix.bodymetrx.model.searchfood

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FoodNutrientsItem(
    @SerializedName("unitName")
    val unitName: String? = null,
    @SerializedName("nutrientId")
    val nutrientId: Int? = null,
    @SerializedName("value")
    val value: Double? = null
): Serializable
