package com.fenvarix.bodymetrx.listeners

import com.google.gson.JsonObject

import org.json.JSONException

interface CallBackListener<T> {
    @Throws(JSONException::class)
    fun onCallBack(t: JsonObject)
}
