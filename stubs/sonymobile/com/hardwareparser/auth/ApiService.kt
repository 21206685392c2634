// Stand-in for the rep parser SDK's ApiService: the calls to its server (sign up, log in, look a tag up).
package sonymobile.com.hardwareparser.auth

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import sonymobile.com.hardwareparser.model.TagItem
import sonymobile.com.hardwareparser.model.User

interface ApiService {
    @POST("users/join")
    fun join(@Body body: RequestBody): Call<User>

    @POST("users/signin")
    fun signIn(@Body body: RequestBody): Call<User>

    @GET("tags/{key}")
    fun getTags(@Path("key") key: String): Call<TagItem>
}
