package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Points arrive as strings, not numbers; parse before doing arithmetic. total_points maps to
 * totalPoints.
 */
data class UserPointsVo(@Expose
                        @SerializedName("status") var status: Boolean = false,
                        @Expose
                        @SerializedName("msg") var msg: String = "",
                        @Expose
                        @SerializedName("total_points") var totalPoints: String = "",
                        @Expose
                        @SerializedName("after_redeem") var afterRedeem: String = "")
