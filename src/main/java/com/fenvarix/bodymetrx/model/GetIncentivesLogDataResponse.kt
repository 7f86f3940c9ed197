/*
 * Gson model of an incentives log reply, holding a status flag, a message and a list of dated
 * point entries.
 */
package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetIncentivesLogDataResponse(

    @SerializedName("data")
    @Expose
    var dataList: ArrayList<Data> = ArrayList(),

    @SerializedName("msg")
    @Expose
    var msg: String = "",

    @SerializedName("status")
    @Expose
    var status: Boolean = false
) {
    /**
     * One log entry, in which date and points are kept as strings that default to empty.
     */
    data class Data(
        @SerializedName("date")
        @Expose
        var date: String = "",

        @SerializedName("points")
        @Expose
        var points: String = "",

        @SerializedName("title")
        @Expose
        var title: String = ""
    )
}
