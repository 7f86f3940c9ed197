package com.galrelor.fitbitsdk.service.api

import com.galrelor.fitbitsdk.service.models.UserProfile
import retrofit2.Call
import retrofit2.http.GET

interface UserService {

    /**
     * The signed-in user's profile ("-" is the user the token belongs to).
     */
    @GET("1/user/-/profile.json")
    fun profile(): Call<UserProfile>
}
