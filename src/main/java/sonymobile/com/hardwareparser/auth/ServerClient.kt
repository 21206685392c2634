/*
 * Wraps a Retrofit ApiService for three kinds of server call: sign-up, log-in and tag lookup by
 * MAC address. Each call is enqueued asynchronously, and its result is handed to
 * HardwareParser2.postToThread before the caller's callback runs. initialize must be called first,
 * because every request goes through the lateinit apiService. Log-in can trigger a sign-up, which
 * then logs in again once. Tag lookups share two lists: pendingMacs holds keys with a request in
 * flight, and missingMacs holds keys the server refused; both suppress repeat requests.
 */
package sonymobile.com.hardwareparser.auth

import android.content.Context
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sonymobile.com.hardwareparser.CurrentMachineHolder
import sonymobile.com.hardwareparser.HardwareParser2
import sonymobile.com.hardwareparser.LogCategory
import sonymobile.com.hardwareparser.callbacks.DebugLog
import sonymobile.com.hardwareparser.model.TagItem
import sonymobile.com.hardwareparser.model.User

object ServerClient {
    /**
     * Holds keys with a request in flight; findTag adds a key and TagItemCallback removes it on
     * every outcome, so a key can be requested again after its answer arrives.
     */
    private val pendingMacs = ArrayList<String>()
    /**
     * Reading this before initialize throws UninitializedPropertyAccessException, so every network
     * method depends on initialize having run.
     */
    private lateinit var apiService : ApiService
    /**
     * Holds keys that got a 404 or 403; findTag skips them for good until clearMissingMacs empties
     * the list.
     */
    private val missingMacs = ArrayList<String>()

    fun initialize(context: Context) {
        DebugLog.logEvent(LogCategory.ServerSender, 1)
        apiService = ApiClientFactory.instance.createApiService(context)
    }

    fun clearMissingMacs() {
        DebugLog.logEvent(LogCategory.ServerSender, 2)
        missingMacs.clear()
    }

    /**
     * Only the status code decides the outcome; the User body of a successful response is not
     * read. A 403 goes to onAppNotAuthorised, and any other failure code goes to onSignUpError
     * with the text from parseError.
     */
    fun signUp(user: User, serverCallbackSignUp: ServerCallbackSignUp) {
        DebugLog.logEvent(LogCategory.ServerSender, 3)
        val json = JSONObject()
        json.put("firstname", user.firstname)
        json.put("lastname", user.lastname)
        json.put("email",user.email)
        json.put("password", user.password)

        val JSON = "application/json".toMediaTypeOrNull()
        val jsonString = json.toString()
        DebugLog.log("sign up user")
        val body = jsonString.toRequestBody(JSON)

        val call = apiService.join(body)
        call.enqueue(object : Callback<User> {
            override fun onFailure(call: Call<User>, t: Throwable) {
                HardwareParser2.postToThread(Runnable {
                serverCallbackSignUp.onSignUpError(t.message ?: "No error message")
                })
            }

            override fun onResponse(call: Call<User>, response: Response<User>) {
                HardwareParser2.postToThread(Runnable {
                if(response.isSuccessful) {
                    serverCallbackSignUp.onSignUpSuccess()
                } else if(response.code() == 403) {
                    serverCallbackSignUp.onAppNotAuthorised()
                }
                else {
                    val errorMessage = parseError(response.errorBody())
                    DebugLog.log("sign up failed $errorMessage")
                    serverCallbackSignUp.onSignUpError(errorMessage)
                }})
            }

        })

    }


    /**
     * retryOnMissingUser is true by default and is passed as false only by the retry after a guest
     * re-sign-up, so a missing user is recreated at most once per log-in chain.
     */
    fun logIn(context: Context, serverCallbackLogIn: ServerCallbackLogIn, retryOnMissingUser : Boolean = true) {
        DebugLog.logEvent(LogCategory.ServerSender, 4)
        // Clears stored cookies first, so the sign-in request carries no session cookie from an
        // earlier login.
        CookieJarHolder.cookieJar.clear()
        val JSON = "application/json".toMediaTypeOrNull()
        val userMap = HashMap<String, String>()
        // A null email or password is sent as an empty string rather than leaving the key out.
        userMap["username"] = CurrentMachineHolder.user.email ?: ""
        userMap["password"] = CurrentMachineHolder.user.password ?: ""

        var encodedString = ""
        val jsonElement = Gson().toJsonTree(userMap)
        if(jsonElement != null && jsonElement.isJsonObject) {
            encodedString = jsonElement.asJsonObject.toString()
        }
        val body = encodedString.toRequestBody(JSON)
        DebugLog.log("log in user")
        apiService.signIn(body).enqueue(object : Callback<User> {
            override fun onFailure(call: Call<User>, t: Throwable) {
                HardwareParser2.postToThread(Runnable {
                serverCallbackLogIn.onLoginError(t.message ?: "No error message when sign in")
                })
            }

            override fun onResponse(call: Call<User>, response: Response<User>) {
                HardwareParser2.postToThread(LogInResponseTask(response))
            }

            // On success the current user is saved as the guest user before onLoginSuccess runs.
            // On a 404 the first attempt replaces CurrentMachineHolder.user with a new guest user
            // and signs it up. A 404 on the retry is final and goes to onLoginError.
            inner class LogInResponseTask(private val response: Response<User>) : Runnable {
                override fun run() {
                    DebugLog.log("Login job finished $response")
                    if(response.isSuccessful) {
                        GuestUserManager.saveGuestUser(CurrentMachineHolder.user, context)
                        DebugLog.log("guest user saved ---")
                        serverCallbackLogIn.onLoginSuccess()
                    } else {
                        if(response.code() == 404) {
                            if(retryOnMissingUser) {
                                DebugLog.log("User missing create a new one")
                                CurrentMachineHolder.user = GuestUserManager.createGuestUser()
                                signUp(CurrentMachineHolder.user, SignUpRetryListener())
                            } else {
                                DebugLog.log("Second time user missing, give up")
                                DebugLog.logErrorAndDrain("Could not log in with new user after corrupted old one")
                                serverCallbackLogIn.onLoginError(response.message())
                            }
                        } else if(response.code() == 403) {
                            serverCallbackLogIn.onAppNotAuthorised()
                        }
                        else {
                            serverCallbackLogIn.onLoginError(response.message())
                        }
                    }
                }

                inner class SignUpRetryListener : ServerCallbackSignUp {
                    override fun onAppNotAuthorised() {
                        serverCallbackLogIn.onAppNotAuthorised()
                    }

                    override fun onSignUpSuccess() {
                        DebugLog.log("Second sign up successful")
                        logIn(context, serverCallbackLogIn, false)
                    }

                    /**
                     * Reports the message of the original failed log-in response; the sign-up
                     * error text is only logged.
                     */
                    override fun onSignUpError(errorMessage: String) {
                        DebugLog.log("Second sign up failed $errorMessage")
                        serverCallbackLogIn.onLoginError(response.message())
                    }

                }

            }
        })
    }

    fun findTag(mac: String, serverCallbackTagItem: ServerCallbackTagItem) {
        DebugLog.logEvent(LogCategory.ServerSender, 5)
        // A full 17-character MAC address is looked up without its first six characters
        val key = if(mac.length == 17) mac.substring(6, mac.length) else mac
        // If the key is already pending or missing, nothing is sent and the callback is never
        // invoked.
        if(!missingMacs.contains(key) && !pendingMacs.contains(key)) {
            pendingMacs.add(key)
            DebugLog.log("sending find")

            apiService.getTags(key).enqueue(TagItemCallback(key, serverCallbackTagItem))
        }
    }

    /**
     * Declared inside the ServerClient object, so it can reach the private lists directly. Network
     * failures and status codes other than 404 or 403 do not mark the key as missing, so a later
     * findTag retries it.
     */
    class TagItemCallback(private val key : String, private val serverCallbackTagItem : ServerCallbackTagItem) : Callback<TagItem> {
        override fun onFailure(call: Call<TagItem>, t: Throwable) {
            HardwareParser2.postToThread(Runnable {
                DebugLog.log("sending failure")
                pendingMacs.remove(key)
                serverCallbackTagItem.onTagItemError(t.message ?: "No error message when fetching gym or machine")
            })
        }

        override fun onResponse(call: Call<TagItem>, response: Response<TagItem>) {
            HardwareParser2.postToThread(Runnable {
                // The key is removed before the callback runs, so a callback that calls findTag
                // for the same key is not blocked as pending.
                pendingMacs.remove(key)
                DebugLog.log("sending onresponse ${response.code()}")
                if(response.isSuccessful) {
                    DebugLog.log("got success for find")
                    val responseItem = response.body()
                    if(responseItem != null) {
                        serverCallbackTagItem.onTagItem(responseItem)
                    } else {
                        // A successful status with no body is reported as an error, not as a
                        // missing tag.
                        serverCallbackTagItem.onTagItemError("tag item is null")
                    }
                } else {
                    if(response.code() == 404) {
                        // Both 404 and 403 cache the key and are reported as missing, so the
                        // caller cannot tell them apart.
                        missingMacs.add(key)
                        DebugLog.logErrorAndDrain( "$key not found")
                        serverCallbackTagItem.onTagItemMissing()
                    } else if(response.code() == 403) {
                        missingMacs.add(key)
                        DebugLog.logErrorAndDrain( "$key access not allowed")
                        serverCallbackTagItem.onTagItemMissing()
                    }
                    else {
                        val errorMessage = parseError(response.errorBody())
                        serverCallbackTagItem.onTagItemError(errorMessage)
                    }
                }
            })

        }

    }

    // Extracts the message following the first ':' of an error body, without its enclosing characters
    private fun parseError(errorBody: ResponseBody?) : String {
        DebugLog.logEvent(LogCategory.ServerSender, 6)
        var errorString = "Error unknown"
        if(errorBody != null) {
            // OkHttp's string() consumes the body, so it can be read only once here.
            val errorMessage = errorBody.string()
            // Bodies that do not start with "error" keep the default "Error unknown".
            if(errorMessage.startsWith("error")) {
                try {
                    val indexOfError = errorMessage.indexOf(':') + 1
                    // Takes the text from after the first ':' up to, but not including, the final
                    // character, then drops that text's first character and its last two. For
                    // example, 'error:"Bad" }' gives '"Bad" ' and then 'Bad'. With no ':', indexOf
                    // returns -1 and parsing starts at index 0.
                    errorString = errorMessage.substring(indexOfError, errorMessage.lastIndex).substring(1, errorMessage.substring(indexOfError, errorMessage.lastIndex).lastIndex - 1)
                } catch (e: IndexOutOfBoundsException) {
                    // Index errors leave errorString at "Error unknown".
                    DebugLog.logErrorAndDrain( "Error when translation server error " + errorMessage)
                }
            }
        }
        return errorString
    }
}
