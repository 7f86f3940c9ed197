/*
 * Holds one nutrition item for a client as Gson maps it: type, titles, description, PDF and video
 * uploads, a video link, archive flag, status, send date and timestamps. It is Serializable so it
 * can be written with Java serialization.
 */
package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NutrientDataVo : Serializable {
    @SerializedName("salon_id")
    @Expose
     var salon_id: String=""

    @SerializedName("id")
    @Expose
    var id: String=""

    @SerializedName("client_id")
    @Expose
     var client_id: String=""

    @SerializedName("type")
    @Expose
     var type: String=""

    @SerializedName("meal_title")
    @Expose
     var meal_title: String=""

    @SerializedName("title")
    @Expose
    var title: String=""

    @SerializedName("description")
    @Expose
    var description: String=""

    @SerializedName("upload_pdf")
    @Expose
    var uploadPdf: String=""

    /**
     * Defaults to "0" rather than empty, so an item whose JSON omits the key reads as "0".
     */
    @SerializedName("is_archive")
    @Expose
    var is_archive : String="0"

    @SerializedName("status")
    @Expose
    var status: String=""

    @SerializedName("created_at")
    @Expose
    var created_at: String=""

    @SerializedName("updated_at")
    @Expose
    var updated_at: String=""

    @SerializedName("upload_video")
    @Expose
    var uploadVideo: String=""

    @SerializedName("message")
    @Expose
     var message: String=""

    @SerializedName("send_date")
    @Expose
    var send_date: String=""

    @SerializedName("video_link")
    @Expose
    var video_link: String=""

}
