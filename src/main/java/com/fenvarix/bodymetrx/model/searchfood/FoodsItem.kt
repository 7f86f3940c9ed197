/*
 * Holds one food search result with its nutrient list and serving size. Each field is nullable to
 * allow for absent keys.
 */
package com.fenvarix.bodymetrx.model.searchfood

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FoodsItem(
    @SerializedName("foodNutrients")
    val foodNutrients: List<FoodNutrientsItem>? = null,
    @SerializedName("servingSizeUnit")
    val servingSizeUnit: String? = null,
    @SerializedName("servingSize")
    val servingSize: Double? = null,
    @SerializedName("brandName")
    val brandName: String? = null,
    @SerializedName("description")
    val lowercaseDescription: String? = null
): Serializable
