/*
 * Holds one workout record as Gson reads it from JSON, each field bound to its snake_case key.
 * Being Serializable, a whole instance can be passed between components.
 */
package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WorkoutDataVo : Serializable {

    @SerializedName("salon_id")
    @Expose
    var salon_id: String = ""

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("id")
    @Expose
    var id: String = ""

    @SerializedName("module_id")
    @Expose
    var module_id: String = ""

    /**
     * The exercises value is kept as a single String and is not parsed into items here.
     */
    @SerializedName("exercises")
    @Expose
    var exercises: String = ""

    @SerializedName("preview_image")
    @Expose
    var preview_image: String = ""

    @SerializedName("status")
    @Expose
    var status: String = ""

    @SerializedName("is_favorite")
    @Expose
    var is_favorite: String = ""

    /**
     * This starts at "0" rather than empty, so a record whose JSON lacks is_completed reads "0",
     * not blank.
     */
    @SerializedName("is_completed")
    @Expose
    var is_completed: String = "0"

    @SerializedName("upload_video")
    @Expose
    var upload_video: String = ""

    @SerializedName("upload_pdf")
    @Expose
    var upload_pdf: String = ""

    @SerializedName("description")
    @Expose
    var description: String = ""

    @SerializedName("video_link")
    @Expose
    var video_link: String = ""

}
