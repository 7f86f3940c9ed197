/*
 * Declares Retrofit calls for authorised endpoints: multipart uploads, JSON GET and POST to a full
 * URL supplied by the caller, and a notification send. The methods that return Observable yield
 * the raw Response, so the subscriber can read the status code. sendNotification returns a Call
 * that the caller must execute or enqueue.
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
import retrofit2.http.Url
import rx.Observable

interface ApiService {

    @Multipart
    @POST
    fun doPostImage(
        @Url url: String,
        @Header("Authorization") token: String,
        @PartMap params: HashMap<String, RequestBody>
    ): Observable<Response<JsonObject>>

    /**
     * The images go as extra parts after the named map parts.
     */
    @Multipart
    @POST
    fun doPostImageMultiple(
        @Url url: String,
        @Header("Authorization") token: String,
        @PartMap params: HashMap<String, RequestBody>,
        @Part imagesList: List<MultipartBody.Part>
    ): Observable<Response<JsonObject>>

    @GET
    fun doGet(@Url url: String, @Header("Accept") accept: String, @Header("Authorization") token: String): Observable<Response<JsonObject>>

    @POST
    fun doPost(@Url url: String,
               @Header("Accept") accept: String, @Header("Authorization") token: String,
               @Body jsonObject: JsonObject): Observable<Response<JsonObject>>

    @POST("fcm/send")
    fun sendNotification(
        @Header("Accept") accept: String,
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String,
        @Body body: HashMap<String, Any>
    ): Call<JsonObject>
}
