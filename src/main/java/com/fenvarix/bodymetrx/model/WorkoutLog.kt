/*
 * Holds one logged workout or activity entry parsed by Gson. Reps, weight, calories, heart rate
 * and steps are all kept as strings, so callers must convert them before any arithmetic.
 */
package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WorkoutLog: Serializable {
    var ledit=0

    @SerializedName("salon_id")
    @Expose
    var salon_id: String = ""

    @SerializedName("id")
    @Expose
    var id: String = ""

    @SerializedName("module_id")
    @Expose
    var module_id: String = ""

    @SerializedName("exercises")
    @Expose
    var exercises: String = ""

    @SerializedName("client_id")
    @Expose
    var clientId: String = ""

    @SerializedName("work_id")
    @Expose
    var workId: String = ""

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("date")
    @Expose
    var date: String = ""

    /**
     * Only reps starts at "0"; the other numeric fields start empty, so a blank check tells them
     * apart.
     */
    @SerializedName("reps")
    @Expose
    var reps: String = "0"

    @SerializedName("weight")
    @Expose
    var weight: String = ""

    @SerializedName("time")
    @Expose
    var time: String = ""

    @SerializedName("calories_burned")
    @Expose
    var caloriesBurned: String = ""

    @SerializedName("heart_rate")
    @Expose
    var heart_rate: String = ""

    @SerializedName("source")
    @Expose
    var source: String = ""

    @SerializedName("steps")
    @Expose
    var steps: String = ""

    @SerializedName("logId")
    @Expose
    var logId: String = ""

    @SerializedName("duration")
    @Expose
    var duration: String = ""

    @SerializedName("activity_name")
    @Expose
    var activity_name: String = ""

}
