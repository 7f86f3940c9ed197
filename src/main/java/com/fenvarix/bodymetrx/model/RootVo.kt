/*
 * Maps one server response through Gson: status flag, message, workout logs under the "data" key,
 * recent and frequent meals of one item type, clients, and two counts kept as strings.
 */
package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Lists lack defaults, so Gson, finding no no-argument constructor, leaves a list null when its
 * key is missing.
 */
data class RootVo(@Expose
                  @SerializedName("status") var status: Boolean = false,
                  @Expose
                  @SerializedName("msg") var msg: String = "",
                  @Expose
                  @SerializedName("data") var workoutLogList: List<WorkoutLog>,
                  @Expose
                  @SerializedName("recent_meals_data") var recentMealsList: List<RecentMealVo>,
                  @Expose
                  @SerializedName("frequent_meals_data") var frequentMealsList: List<RecentMealVo>,
                  @Expose
                  @SerializedName("clients") var clients: List<ClientsVo>,
                  @Expose
                  @SerializedName("clients_count") var clients_count: String = "",
                  @Expose
                  @SerializedName("search_clients_count") var search_clients_count: String = "")
