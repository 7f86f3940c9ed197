/*
 * Wraps one page of food search results. If a key is absent, currentPage defaults to 1 and
 * totalPages to 0.
 */
package com.fenvarix.bodymetrx.model.searchfood

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SearchFoodResponse(
    @SerializedName("foods")
    val foods: List<FoodsItem> = ArrayList(),
    @Expose
    @SerializedName("currentPage") //page number
    val currentPage: Int = 1,
    @Expose
    @SerializedName("totalPages")
    val totalPages: Int = 0
) : Serializable
