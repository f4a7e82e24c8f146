/*
 * Wraps one RioClient and turns each backend operation into a RioRequest, which names a service,
 * an optional id, an endpoint, a method and a body or query map. Callback methods hand the parsed
 * response to success or error. Suspend methods resume a coroutine with the response or throw the
 * error. initialize must run first: it builds the client from the backend_url setting and the app
 * language, and it sets locale, which the car park, weather and CMS content requests send. User
 * requests take their id from UserSession.currentUser(). Flight tracking and notification requests
 * key on a session id that getOrCreateSessionId keeps in SessionPrefs.
 */
package com.selradex.isg.network

import android.content.Context
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.selradex.isg.MainApplication
import com.selradex.isg.response.AddFlightRequest
import com.selradex.isg.response.BKMPayment
import com.selradex.isg.response.BKMPaymentResponse
import com.selradex.isg.response.BKMRemoveConsumer
import com.selradex.isg.response.BKMSendOtp
import com.selradex.isg.response.BKMTicketRequest
import com.selradex.isg.response.BKMTicketResponse
import com.selradex.isg.response.BKMUserCheck
import com.selradex.isg.response.BKMUserCheckRequest
import com.selradex.isg.response.BaggageResponse
import com.selradex.isg.response.BannerResponse
import com.selradex.isg.response.CarParkIdentifier
import com.selradex.isg.response.CarParkStatusRequest
import com.selradex.isg.response.CarParkStatusResponse
import com.selradex.isg.response.CardPayment
import com.selradex.isg.response.CardPaymentDataResponse
import com.selradex.isg.response.CheckOrderResponse
import com.selradex.isg.response.City
import com.selradex.isg.response.ContentRequest
import com.selradex.isg.response.ContentResponse
import com.selradex.isg.response.EmptyModel
import com.selradex.isg.response.EmptyResponse
import com.selradex.isg.response.Flight
import com.selradex.isg.response.FlightTrackRequest
import com.selradex.isg.response.FlightTrackResponse
import com.selradex.isg.response.GetKvkkTextResponse
import com.selradex.isg.response.GetWeatherResponse
import com.selradex.isg.response.IdentifierState
import com.selradex.isg.response.LoginCaptchaRequest
import com.selradex.isg.response.LoginInitRequest
import com.selradex.isg.response.LoginOtpRequest
import com.selradex.isg.response.LoginValidateResponse
import com.selradex.isg.response.Notification
import com.selradex.isg.response.NotificationRequest
import com.selradex.isg.response.Price
import com.selradex.isg.response.RegisterRequest
import com.selradex.isg.response.RemoveFlightRequest
import com.selradex.isg.response.UpdatePushToken
import com.selradex.isg.response.UserModel
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import unnamed.HttpMethod
import unnamed.RioClient
import unnamed.RioConfig
import unnamed.RioRequest
import unnamed.SessionPrefs
import unnamed.SessionState
import unnamed.UserSession

class RioServiceManager {

    /**
     * Stays null until initialize runs. Every request goes through client?, so a call made before
     * then is skipped and none of its callbacks fire.
     */
    private var client: RioClient? = null
    /**
     * Holds "en-us" until initialize replaces it with "tr-TR" or "en-US". It is read when each
     * request is built, so a later initialize changes what later requests send.
     */
    private var locale = "en-us"

    fun initialize(context: Context) {
        // The language is stored in two forms. locale keeps an upper-case region for request
        // bodies and query maps, and the lower-case form goes to the RioClient constructor. For
        // example, Turkish gives "tr-TR" and "tr-tr", and any other language gives "en-US" and
        // "en-us".
        locale = if (MainApplication.getLanguage() == MainApplication.Language.TURKISH) "tr-TR" else "en-US"

        val language = if (MainApplication.getLanguage() == MainApplication.Language.TURKISH) "tr-tr" else "en-us"

        // The host is read from the backend_url setting each time initialize runs, so a changed
        // setting takes effect only after initialize is called again.
        val config = RioConfig.build {
            setHost(MainApplication.getSetting("backend_url"))
        }

        // Replaces any earlier client. After that, cancelPendingRequests and isSignedIn reach only
        // the new instance.
        client = RioClient(context, "YOUR_PROJECT_ID", language, config)
    }

    /**
     * False while client is null, because a null state is never identical to SIGNED_IN.
     */
    val isSignedIn: Boolean
        get() = client?.sessionState === SessionState.SIGNED_IN

    /**
     * Signs the client in with a token from registration or code validation. The callback gets
     * (true, null) or (false, the error).
     */
    fun signInWithToken(token: String, callback: (Boolean, Throwable?) -> Unit) {
        // When initialize has not run, the call is skipped and callback is never invoked, so a
        // caller waiting on it gets no answer.
        client?.signInWithToken(token, callback)
    }

    /** Signs out: the stored session token is dropped. */
    fun clearSession() {
        client?.signOut()
    }

    /**
     * Opens the MsisdnAuthenticator exchange for a number. It is the only request here with
     * authInit set, and it carries no id or endpoint.
     */
    fun initLogin(
        msisdn: String,
        success: (String) -> Unit,
        error: (Throwable) -> Unit
    ) {
        client?.call(
            request = RioRequest(
                service = "MsisdnAuthenticator",
                authInit = true,
                body = LoginInitRequest(msisdn)
            ),
            success = { response: String ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }

    /**
     * The number travels as the request id and only the captcha goes in the body, so the same
     * msisdn must be passed here as in the other MsisdnAuthenticator calls.
     */
    fun sendOtpWithCaptcha(
        msisdn: String,
        captcha: String,
        success: (LoginValidateResponse) -> Unit,
        error: (Throwable) -> Unit
    ) {
        client?.call(
            request = RioRequest(
                service = "MsisdnAuthenticator",
                id = msisdn,
                endpoint = "sendOtp",
                body = LoginCaptchaRequest(captcha)
            ),
            success = { response: LoginValidateResponse ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }

    /**
     * Uses the same addressing as sendOtpWithCaptcha, with the OTP in the body and the validateOtp
     * endpoint.
     */
    fun validateOtp(
        msisdn: String,
        otp: String,
        success: (LoginValidateResponse) -> Unit,
        error: (Throwable) -> Unit
    ) {
        client?.call(
            request = RioRequest(
                service = "MsisdnAuthenticator",
                id = msisdn,
                endpoint = "validateOtp",
                body = LoginOtpRequest(otp)
            ),
            success = { response: LoginValidateResponse ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )

    }

    /**
     * The caller fills in the RegisterRequest. This method only addresses it to the number's
     * register endpoint.
     */
    fun registerMsisdn(
        msisdn: String,
        body: RegisterRequest,
        success: (LoginValidateResponse) -> Unit,
        error: (Throwable) -> Unit
    ) {
        client?.call(
            request = RioRequest(
                service = "MsisdnAuthenticator",
                id = msisdn,
                endpoint = "register",
                body = body
            ),
            success = { response: LoginValidateResponse ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )

    }

    fun getProfile(
        success: (UserModel) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // The id is taken from UserSession at call time. With no current user it is null, and the
        // request is still handed to the client.
        client?.call(
            request = RioRequest(
                service = "User",
                id = UserSession.currentUser()?.userId(),
                endpoint = "getProfile",
                method = HttpMethod.GET
            ),
            success = { response: UserModel ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }

    /**
     * Sends the whole UserModel as the body, and success receives the UserModel the server
     * returns, not the one passed in.
     */
    fun updateProfile(
        request: UserModel,
        success: (UserModel) -> Unit,
        error: (Throwable) -> Unit
    ) {
        client?.call(
            request = RioRequest(
                service = "User",
                id = UserSession.currentUser()?.userId(),
                endpoint = "updateProfile",
                body = request
            ),
            success = { response: UserModel ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }

    fun updatePushToken(
        token: String
    ) {
        // Unlike getProfile and updateProfile, this one checks for a user first. With no current
        // user, nothing is sent and the caller is not told.
        val user = UserSession.currentUser()
        if (user != null) {
            // The type argument EmptyResponse is written out because success and error are null,
            // so there is no lambda to infer the response type from. The call is fire-and-forget,
            // and its result and failures are dropped.
            client?.call(
                request = RioRequest<EmptyResponse>(
                    service = "User",
                    id = user.userId(),
                    endpoint = "updatePushToken",
                    body = UpdatePushToken().apply {
                        pushToken = token
                    }
                ),
                success = null,
                error = null
            )
        }
    }

    /**
     * Hands the token to the client's own registerPush instead of the User service's
     * updatePushToken endpoint. Its callback reports the outcome, which updatePushToken does not.
     */
    fun registerPushToken(
        token: String,
        callback: (success: Boolean, error: Throwable?) -> Unit
    ) {
        client?.registerPush(token, callback)
    }

    fun getOrCreateSessionId(): String {
        // The stored id is reused whenever it is non-empty. TextUtils.isEmpty is true for both
        // null and "", so either one leads to a new id.
        var id = SessionPrefs.readSessionId()
        if (!TextUtils.isEmpty(id)) {
            // The !! cannot fail here, because the isEmpty check above has already ruled out null.
            return id!!
        }

        // Fall back to a timestamp if a UUID cannot be generated
        id = try {
            UUID.randomUUID().toString()
        } catch (e: Exception) {
            "" + System.currentTimeMillis()
        }
        // Saved before returning, so each later call, including the flight and notification
        // requests, gets the same value until storage is cleared.
        SessionPrefs.saveSessionId(id)
        return id
    }

// Car park

    fun getCarParkStatus(
        success: (CarParkStatusResponse) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Always sent with id "default" as a GET request carrying a CarParkStatusRequest body
        // built from the current locale.
        client?.call(
            request = RioRequest(
                service = "CarPark",
                id = "default",
                endpoint = "getCarParkStatus",
                method = HttpMethod.GET,
                body = CarParkStatusRequest(locale)
            ),
            success = { response: CarParkStatusResponse ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }

    /**
     * suspendCoroutine turns the callback into a return value. success resumes the coroutine with
     * the Price, and error rethrows the Throwable where the caller suspended, so callers need
     * try/catch. suspendCoroutine is not cancellable, so cancelling the calling coroutine does not
     * stop the request. The request sets only a service and a body, with no id or endpoint.
     */
    suspend fun getCarParkPrice(identifier: CarParkIdentifier): Price {
        return suspendCoroutine { cont ->
            client?.call(
                request = RioRequest(
                    service = "ParkPayment",
                    body = identifier
                ),
                success = { response: Price ->
                    cont.resume(response)
                },
                error = { throwable: Throwable ->
                    cont.resumeWithException(throwable)
                }
            )
        }
    }

    suspend fun getTicketByConsumerId(
        consumerId: String,
        phone: String,
        otp: String
    ): BKMTicketResponse {
        // BKMTicketRequest takes the OTP before the phone, which is the reverse of this method's
        // parameter order. The consumer id goes in the request id, not the body.
        return suspendCoroutine { cont ->
            client?.call(
                request = RioRequest(
                    service = "ParkPayment",
                    endpoint = "getTicketByConsumerId",
                    body = BKMTicketRequest("MOBILE", otp, phone),
                    id = consumerId
                ),
                success = { response: BKMTicketResponse ->
                    cont.resume(response)
                },
                error = { throwable: Throwable ->
                    cont.resumeWithException(throwable)
                }
            )
        }
    }

    suspend fun getTicketForConsumerId(
        consumerId: String,
        phone: String,
        otp: String
    ): BKMTicketResponse {
        // Builds the same body and id as getTicketByConsumerId and differs only in the
        // ticketForConsumerId endpoint.
        return suspendCoroutine { cont ->
            client?.call(
                request = RioRequest(
                    service = "ParkPayment",
                    endpoint = "ticketForConsumerId",
                    body = BKMTicketRequest("MOBILE", otp, phone),
                    id = consumerId
                ),
                success = { response: BKMTicketResponse ->
                    cont.resume(response)
                },
                error = { throwable: Throwable ->
                    cont.resumeWithException(throwable)
                }
            )
        }
    }

// Places

    fun getCities(
        success: (List<String>) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // List<String> is erased at runtime. The anonymous TypeToken subclass keeps the full
        // generic type so the response can be parsed into a list of strings instead of a raw type.
        client?.call(
            request = RioRequest<List<String>>(
                service = "Places",
                id = "default",
                endpoint = "getPlaces",
                responseType = object : TypeToken<List<String>>() {}.type
            ),
            success = { response: List<String> ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }

    fun getDistricts(
        city: String,
        success: (List<String>) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Uses the same service, id and getPlaces endpoint as getCities. Only the GET method and
        // the City(city) body set this request apart.
        client?.call(
            request = RioRequest<List<String>>(
                service = "Places",
                id = "default",
                endpoint = "getPlaces",
                method = HttpMethod.GET,
                body = City(city),
                responseType = object : TypeToken<List<String>>() {}.type
            ),
            success = { response: List<String> ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }

// Weather

    fun getWeather(
        city: String,
        success: (GetWeatherResponse) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Unlike the CMS content requests, city and locale go in the query map rather than in a
        // body. locale is whatever initialize last set.
        client?.call(
            request = RioRequest(
                service = "CMS",
                id = "CMS",
                endpoint = "getWeather",
                method = HttpMethod.GET,
                queryMap = mapOf("city" to city, "locale" to locale)
            ),
            success = { response: GetWeatherResponse ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }

// Baggage

    suspend fun getBaggage(
        baggageTagId: String
    ): BaggageResponse {
        // Resumes with the parsed BaggageResponse or throws the call's error. The tag goes out as
        // the bagId query value to the bagTagId endpoint, and the method is left at the RioRequest
        // default.
        return suspendCoroutine { cont ->
            client?.call(
                request = RioRequest(
                    service = "Baggage",
                    id = "default",
                    endpoint = "bagTagId",
                    queryMap = mapOf("bagId" to baggageTagId)
                ),
                success = { response: BaggageResponse ->
                    cont.resume(response)
                },
                error = { throwable: Throwable ->
                    cont.resumeWithException(throwable)
                }
            )
        }
    }

// Payment

    suspend fun isBkmExpressUser(instanceId: String, phone: String, otp: String): BKMUserCheck {
        // Built without an id. The instance id, phone and OTP travel in BKMUserCheckRequest.
        return suspendCoroutine { cont ->
            client?.call(
                request = RioRequest(
                    service = "ParkPayment",
                    endpoint = "isBkmExpressUser",
                    body = BKMUserCheckRequest(otp, instanceId, phone)
                ),
                success = { response: BKMUserCheck ->
                    cont.resume(response)
                },
                error = { throwable: Throwable ->
                    cont.resumeWithException(throwable)
                }
            )
        }
    }

    /**
     * Has no id. The instance id and phone go only in the BKMSendOtp body, and success carries an
     * EmptyResponse that serves as a completion signal.
     */
    suspend fun sendBkmOtp(instanceId: String, phone: String): EmptyResponse {
        return suspendCoroutine { cont ->
            client?.call(
                request = RioRequest(
                    service = "ParkPayment",
                    endpoint = "sendOtp",
                    body = BKMSendOtp(instanceId, phone)
                ),
                success = { response: EmptyResponse ->
                    cont.resume(response)
                },
                error = { throwable: Throwable ->
                    cont.resumeWithException(throwable)
                }
            )
        }
    }

    /**
     * The BKMPayment is sent as the body exactly as the caller built it, and the consumer id
     * becomes the request id.
     */
    suspend fun payBkmFast(
        consumerId: String,
        payment: BKMPayment
    ): BKMPaymentResponse {
        return suspendCoroutine { cont ->
            client?.call(
                request = RioRequest(
                    service = "ParkPayment",
                    endpoint = "fastPayment",
                    body = payment,
                    id = consumerId
                ),
                success = { response: BKMPaymentResponse ->
                    cont.resume(response)
                },
                error = { throwable: Throwable ->
                    cont.resumeWithException(throwable)
                }
            )
        }
    }

    /**
     * Reuses BKMUserCheckRequest and puts the consumer id in the slot that isBkmExpressUser fills
     * with the instance id. The consumer id is also sent as the request id.
     */
    suspend fun removeConsumer(consumerId: String, phone: String, otp: String): BKMRemoveConsumer {
        return suspendCoroutine { cont ->
            client?.call(
                request = RioRequest(
                    service = "ParkPayment",
                    endpoint = "removeConsumer",
                    body = BKMUserCheckRequest(otp, consumerId, phone),
                    id = consumerId
                ),
                success = { response: BKMRemoveConsumer ->
                    cont.resume(response)
                },
                error = { throwable: Throwable ->
                    cont.resumeWithException(throwable)
                }
            )
        }
    }

    /**
     * Like payBkmFast, this sends the caller's payment object as the body under the consumer id.
     * It returns CardPaymentDataResponse, parsed by the client from the initializeBulutPayment
     * response.
     */
    suspend fun initBulutPayment(consumerId: String, payment: CardPayment): CardPaymentDataResponse {
        return suspendCoroutine { cont ->
            client?.call(
                request = RioRequest(
                    service = "ParkPayment",
                    endpoint = "initializeBulutPayment",
                    body = payment,
                    id = consumerId
                ),
                success = { response: CardPaymentDataResponse ->
                    cont.resume(response)
                },
                error = { throwable: Throwable ->
                    cont.resumeWithException(throwable)
                }
            )
        }
    }

    /**
     * Sends no body. The consumer id alone identifies the order whose status comes back.
     */
    suspend fun checkPaymentStatus(consumerId: String): CheckOrderResponse {
        return suspendCoroutine { cont ->
            client?.call(
                request = RioRequest(
                    service = "ParkPayment",
                    endpoint = "checkPaymentStatus",
                    id = consumerId
                ),
                success = { response: CheckOrderResponse ->
                    cont.resume(response)
                },
                error = { throwable: Throwable ->
                    cont.resumeWithException(throwable)
                }
            )
        }
    }

    /**
     * Uses the park id, not a consumer id, as the request id on the ParkPayment service.
     */
    suspend fun getParkDetail(parkId: String): IdentifierState {
        return suspendCoroutine { cont ->
            client?.call(
                request = RioRequest(
                    service = "ParkPayment",
                    endpoint = "getDetail",
                    id = parkId
                ),
                success = { response: IdentifierState ->
                    cont.resume(response)
                },
                error = { throwable: Throwable ->
                    cont.resumeWithException(throwable)
                }
            )
        }
    }

// CMS
    fun getHomePage(
        success: (ContentResponse) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // getBanners sends the same GET request and body and differs only in the endpoint and
        // response type. ContentRequest pairs the fixed "mobile" value with the current locale.
        client?.call(
            request = RioRequest(
                service = "CMS",
                id = "CMS",
                endpoint = "getHomePage",
                method = HttpMethod.GET,
                body = ContentRequest("mobile", locale)
            ),
            success = { response: ContentResponse ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }

    fun getBanners(
        success: (BannerResponse) -> Unit,
        error: (Throwable) -> Unit
    ) {
        client?.call(
            request = RioRequest(
                service = "CMS",
                id = "CMS",
                endpoint = "getBanners",
                method = HttpMethod.GET,
                body = ContentRequest("mobile", locale)
            ),
            success = { response: BannerResponse ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }

    fun getKvkkText(
        success: (GetKvkkTextResponse) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Sends neither a body nor the locale, unlike getHomePage and getBanners.
        client?.call(
            request = RioRequest(
                service = "CMS",
                id = "CMS",
                endpoint = "getKvkkText",
                method = HttpMethod.GET
            ),
            success = { response: GetKvkkTextResponse ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }

// Flight tracking and notifications
    fun addFlight(
        flight: Flight,
        notificationToken: String,
        success: (FlightTrackResponse) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Takes its key from getOrCreateSessionId rather than UserSession, so the request does not
        // depend on sign-in state. The session id goes in the body while the request id stays
        // "default".
        val id = getOrCreateSessionId()
        client?.call(
            request = RioRequest(
                service = "FlightTrack",
                id = "default",
                endpoint = "addFlight",
                body = AddFlightRequest(flight, notificationToken, id)
            ),
            success = { response: FlightTrackResponse ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }


    fun listFlights(
        success: (FlightTrackResponse) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Lists the flights stored under the same session id that addFlight used. A cleared
        // session id therefore yields a new id and none of the earlier flights.
        val id = getOrCreateSessionId()
        client?.call(
            request = RioRequest(
                service = "FlightTrack",
                id = "default",
                endpoint = "listFlights",
                body = FlightTrackRequest(id)
            ),
            success = { response: FlightTrackResponse ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }

    fun removeFlight(
        flightId: String,
        success: (FlightTrackResponse) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Both the flight id and the session id go in the body, so removal is tied to the session
        // that added the flight.
        val id = getOrCreateSessionId()
        client?.call(
            request = RioRequest(
                service = "FlightTrack",
                id = "default",
                endpoint = "removeFlight",
                body = RemoveFlightRequest(flightId, id)
            ),
            success = { response: FlightTrackResponse ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }

    fun listNotifications(
        success: (List<Notification>) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Unlike the FlightTrack calls, the session id becomes the request id here. The TypeToken
        // keeps List<Notification> intact for parsing, as in getCities.
        val id = getOrCreateSessionId()
        client?.call(
            request = RioRequest<List<Notification>>(
                service = "FlightNotifications",
                endpoint = "listNotifications",
                id = id,
                responseType = object : TypeToken<List<Notification>>() {}.type
            ),
            success = { response: List<Notification> ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }

    fun deleteNotification(
        notification: Notification,
        success: (EmptyModel) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Only notification.id is sent, and the rest of the passed Notification is ignored.
        val id = getOrCreateSessionId()
        client?.call(
            request = RioRequest(
                service = "FlightNotifications",
                endpoint = "deleteNotification",
                id = id,
                body = NotificationRequest(notification.id)
            ),
            success = { response: EmptyModel ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }

    fun getNotification(
        notification: Notification,
        success: (Notification) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Sends the same body as deleteNotification and returns the server's copy of the
        // notification through success.
        val id = getOrCreateSessionId()
        client?.call(
            request = RioRequest(
                service = "FlightNotifications",
                endpoint = "getNotification",
                id = id,
                body = NotificationRequest(notification.id)
            ),
            success = { response: Notification ->
                success(response)
            },
            error = { throwable: Throwable ->
                error(throwable)
            }
        )
    }

    /**
     * Delegates to the current client's cancelAll. When initialize has not run, there is no client
     * and the call does nothing.
     */
    fun cancelPendingRequests() {
        client?.cancelAll()
    }
}
