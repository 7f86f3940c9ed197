/*
 * Models a Gson-read response with a status flag, a message, and lists of featured and exclusive
 * rewards.
 */
package com.fenvarix.bodymetrx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both lists have no defaults and must be passed when built in Kotlin.
 */
data class RewardsVo(

    @SerializedName("status")
    @Expose
    var status: Boolean = false,

    @SerializedName("msg")
    @Expose
    var msg: String = "",

    @SerializedName("featured_reward_data")
    @Expose
    var rewardData: List<RewardsData>,

    @SerializedName("exclusive_reward_data")
    @Expose
    var exclusiveRewardData: List<RewardsData>)
