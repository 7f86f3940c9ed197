/*
 * Serializable goal entry parsed from the JSON keys salon_id, id, title, type and is_completed,
 * all strings that default to empty, so completion is read as text rather than as a Boolean.
 */
package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GoalData(
    @SerializedName("salon_id")
    @Expose
    var salon_id: String = "",
    @SerializedName("id")
    @Expose
    var id: String = "",
    @SerializedName("title")
    @Expose
    var title: String = "",
    @SerializedName("type")
    @Expose
    var type: String = "",
    @SerializedName("is_completed")
    @Expose
    var is_completed: String = ""
) : Serializable
