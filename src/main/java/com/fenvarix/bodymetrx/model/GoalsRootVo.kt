package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * goalData and data have no defaults, so there is no no-arg constructor; Gson then skips
 * initializers and absent fields stay null.
 */
data class GoalsRootVo(
    @SerializedName("status")
    @Expose
    var status: Boolean = false,
    @SerializedName("msg")
    @Expose
    var msg: String = "",
    @SerializedName("current_day_total_calories")
    var currentDayTotalCalories: Int = 0,
    @SerializedName("client_total_calories")
    var totalCalories: Int = 0,
    @SerializedName("goal_data")
    @Expose
    var goalData: List<GoalData>,
    @SerializedName("meal_data")
    var mealData: MealData = MealData(),
    @SerializedName("data")
    @Expose
    var data: List<WorkoutDataVo>,
    @SerializedName("total_points")
    @Expose
    var totalPoints: String = "",
    @SerializedName("after_redeem")
    @Expose
    var afterRedeem: String = ""
)
