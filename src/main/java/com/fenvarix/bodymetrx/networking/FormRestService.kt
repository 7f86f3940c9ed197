/*
 * Retrofit interface that AppModule turns into the shared FormRestService. NetWorkAPI and
 * NetWorkMultipart call its doGet, doPost and doPostImage methods. The methods that take @Url
 * ignore the base URL and use the full address given.
 */
package com.fenvarix.bodymetrx.networking

import com.google.gson.JsonObject
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url
import rx.Observable

interface FormRestService {

    /**
     * Unlike doGet, this sends no Authorization header.
     */
    @POST
    fun doPost(@Url url: String,
               @Header("Accept") accept: String, @Body jsonObject: JsonObject): Observable<Response<JsonObject>>

    @GET
    fun doGet(@Url url: String,
              @Header("Accept") accept: String, @Header("Authorization") token: String): Observable<Response<JsonObject>>

    @Multipart
    @POST
    fun doPostImage(
        @Url url: String,
        @Header("Authorization") token: String,
        @PartMap params: HashMap<String, RequestBody>?
    ): Observable<Response<JsonObject>>

    @Multipart
    @POST
    fun createTour(@Url url: String, @Header("Authorization") token : String,
                   @Part title: MultipartBody.Part, @Part description: MultipartBody.Part, @Part tags: MultipartBody.Part,
                   @Part surface_type: MultipartBody.Part, @Part price: MultipartBody.Part, @Part difficulty_level: MultipartBody.Part,
                   @Part tourCreation: MultipartBody.Part, @Part image: MultipartBody.Part): Observable<Response<JsonObject>>

    /**
     * The leading slash makes this path start at the host root of the base URL, dropping any base
     * path.
     */
    @GET("/maps/api/elevation/json")
    fun getElevation(@Query("locations") latAndLng : String, @Query("key") key : String): Call<JsonObject>

    /**
     * Without a leading slash, this path is appended to the base URL's path; like getElevation, it
     * returns a Call for the caller to run.
     */
    @GET("api/place/textsearch/json")
    fun getNearbyPlacesByText(@Query("query") query : String, @Query("radius") radius : Int, @Query("key") key : String): Call<JsonObject>
}
