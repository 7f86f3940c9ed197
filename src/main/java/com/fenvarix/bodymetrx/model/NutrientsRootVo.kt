/*
 * Models one JSON response read by Gson: a status flag, a message, a badge count held as a string,
 * and lists of nutrient entries and workout entries under separate keys.
 */
package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The five lists have no defaults, so Kotlin callers must pass each one, while status, msg and
 * badges_count can be left out.
 */
data class NutrientsRootVo(
    @SerializedName("status")
    @Expose
    var status: Boolean = false,

    @SerializedName("msg")
    @Expose
    var msg: String = "",

    @SerializedName("badges_count")
    @Expose
    var badges_count: String = "",

    @SerializedName("nutrients_data")
    @Expose
    var nutrientsList: List<NutrientDataVo>,

    @SerializedName("meal_data")
    @Expose
    var mealDataList: List<NutrientDataVo>,

    @SerializedName("data")
    @Expose
    var dataList: List<NutrientDataVo>,

    @SerializedName("favorite_lists")
    @Expose
    var favoriteLists: List<WorkoutDataVo>,

    @SerializedName("completed_lists")
    @Expose
    var completedLists: List<WorkoutDataVo>)
