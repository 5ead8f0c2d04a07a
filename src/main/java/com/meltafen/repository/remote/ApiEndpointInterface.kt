/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit builds the implementation
 * at runtime and joins each relative path to the base URL it was given. Every method returns an
 * RxJava Observable, so no request goes out until something subscribes, and the Retrofit instance
 * needs an RxJava call adapter registered. Typed responses go through the registered converter,
 * while methods returning ResponseBody hand back the raw body. Several methods share one URL and
 * differ only in body, query or HTTP method, so the server tells them apart by the payload.
 */
package com.meltafen.repository.remote

import com.meltafen.repository.remote.model.request.DeleteUserRequest
import com.meltafen.repository.remote.model.request.EmailPhoneRequest
import com.meltafen.repository.remote.model.request.FeedBackRequest
import com.meltafen.repository.remote.model.request.FeedRadiusRequest
import com.meltafen.repository.remote.model.request.FirebaseTokenRequest
import com.meltafen.repository.remote.model.request.GoogleAuthCode
import com.meltafen.repository.remote.model.request.LocationRequest
import com.meltafen.repository.remote.model.request.PurchaseTokenRequest
import com.meltafen.repository.remote.model.request.RelationRequest
import com.meltafen.repository.remote.model.request.RollbackRequest
import com.meltafen.repository.remote.model.request.SeenRequest
import com.meltafen.repository.remote.model.request.VerfiyRequest
import com.meltafen.repository.remote.model.request.dialogs.DialogResponse
import com.meltafen.repository.remote.model.request.dialogs.MessageEntityResponse
import com.meltafen.repository.remote.model.request.dialogs.MessageResponse
import com.meltafen.repository.remote.model.request.language.LangRequest
import com.meltafen.repository.remote.model.request.message.SendMessageBulkRequest
import com.meltafen.repository.remote.model.response.ConversationResponse
import com.meltafen.repository.remote.model.response.LegalResponse
import com.meltafen.repository.remote.model.response.SetRelationResponse
import com.meltafen.repository.remote.model.response.auth.AuthKitResponse
import com.meltafen.repository.remote.model.response.auth.PhotoObj
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.remote.model.response.billing.BillingStatusResponse
import com.meltafen.repository.remote.model.response.billing.PromoCodeResponse
import com.meltafen.repository.remote.model.response.billing.PromoCodeStatusResponse
import com.meltafen.repository.remote.model.response.init.InitResponse
import com.meltafen.repository.remote.model.response.likes.AllLikesResponse
import com.meltafen.repository.remote.model.response.people.PeopleResponse
import com.meltafen.repository.remote.model.response.taps.TapRequest

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiEndpointInterface {

    /**
     * Sends the contact details to the OTP endpoint and gets back a raw body. The verify call
     * below posts to the nested verify path.
     */
    @POST("api/auth/otp/")
    fun requestCode(@Body data: EmailPhoneRequest): Observable<ResponseBody>

    @POST("api/auth/otp/verify/")
    fun requestVerify(@Body data: VerfiyRequest): Observable<ResponseBody>

    /**
     * Retrofit URL-encodes the language into the path segment, so "en" becomes
     * api/v1/legal/en/policy/. getTerms and getTexts fill their paths the same way.
     */
    @GET("api/v1/legal/{lang_id}/policy/")
    fun getPolicy(@Path("lang_id") language: String): Observable<LegalResponse>

    @GET("api/v1/legal/{lang_id}/terms/")
    fun getTerms(@Path("lang_id") language: String): Observable<LegalResponse>

    @GET("api/v1/translation/{lang_id}/")
    fun getTexts(@Path("lang_id") language: String): Observable<ResponseBody>

    /**
     * The users/me/update URL is also PATCHed by setCurrentLanguage, setSettings and
     * deleteCurrentUser, so these four calls differ only in the fields of the body they send.
     */
    @PATCH("api/v1/users/me/update/")
    fun setFirebaseToken(@Body data: FirebaseTokenRequest): Observable<ResponseBody>

    @POST("api/v1/feedback/")
    fun sendFeedback(
        @Body data: FeedBackRequest
    ): Observable<ResponseBody>

    @GET("api/v1/users/me/profile/")
    fun getProfileInfo(): Observable<UserResponse>

    /**
     * This overload adds the flag as a query parameter, so retry = true requests
     * api/v1/users/me/profile/?retry=true, and the overload above sends no query at all.
     * getRelations and getDialogs follow the same pattern.
     */
    @GET("api/v1/users/me/profile/")
    fun getProfileInfo(
        @Query("retry") retry: Boolean
    ): Observable<UserResponse>

    @PUT("api/v1/users/me/taps/")
    fun putTaps(@Body taps: TapRequest): Observable<UserResponse>

    @POST("api/v1/feedback/")
    @Multipart
    fun sendFeedbackPhoto(
        @Part("text") text: RequestBody,
        @Part("claim_type") claimType: RequestBody,
        @Part("violator") violator: RequestBody,
        @Part("block_user") block: RequestBody,
        @Part image: MultipartBody.Part
    ): Observable<ResponseBody>

    @POST("api/v1/relation/")
    fun setRelation(@Body data: RelationRequest): Observable<SetRelationResponse>

    /**
     * Because of the leading slash, Retrofit resolves this path from the host root instead of
     * appending it to the base URL's path.
     */
    @POST("/api/v1/relation/rollback/")
    fun setRelationRollback(@Body data: RollbackRequest): Observable<SetRelationResponse>

    @POST("api/v1/relation/seen/")
    fun setSeen(@Body data: SeenRequest): Observable<ResponseBody>

    @GET("api/v1/all-likes/")
    fun getRelations(): Observable<AllLikesResponse>

    @GET("api/v1/all-likes/")
    fun getRelations(
        @Query("retry") retry: Boolean
    ): Observable<AllLikesResponse>

    @GET("api/v2/conversation/")
    fun getConversation(
        @Query("user_id") userId: String
    ): Observable<ConversationResponse>

    @GET("api/v2/conversations/")
    fun getDialogs(): Observable<DialogResponse>

    @GET("api/v2/conversations/")
    fun getDialogs(
        @Query("retry") retry: Boolean
    ): Observable<DialogResponse>

    /**
     * setSeenMessage and deleteMessage PATCH the same message URL. Only the RequestBody built by
     * the caller decides what changes, so the caller also sets its content type.
     */
    @PATCH("api/v1/message/{message_id}/")
    fun setSeenMessage(
        @Path("message_id") messageId: String,
        @Body requestBody: RequestBody
    ): Observable<ResponseBody>

    /**
     * Returns the newest page of a conversation. The limit is passed as a string, so "30" produces
     * ?limit=30.
     */
    @GET("api/v2/conversation/{dialog_id}/")
    fun getMessages(
        @Path("dialog_id") chatId: String,
        @Query("limit") limit: String
    ): Observable<MessageResponse>

    @POST("api/v1/message/resend/")
    fun resendMessages(@Body data: SendMessageBulkRequest): Observable<ResponseBody>

    /**
     * Paged form of getMessages. A limit of "20" with an offset of "40" requests
     * ?limit=20&offset=40.
     */
    @GET("api/v2/conversation/{dialog_id}/")
    fun getMessagesPages(
        @Path("dialog_id") chatId: String,
        @Query("limit") limit: String,
        @Query("offset") offset: String
    ): Observable<MessageResponse>

    @POST("api/v1/billing/purchase/")
    fun setPurchaseTokenId(@Body data: PurchaseTokenRequest): Observable<ResponseBody>

    @POST("api/v1/message/")
    fun sendMessage(@Body requestBody: RequestBody): Observable<MessageEntityResponse>

    /**
     * PATCHes the conversation itself rather than a single message. The effect depends entirely on
     * the caller's body.
     */
    @PATCH("api/v2/conversation/{dialog_id}/")
    fun hideMessage(
        @Path("dialog_id") chatId: String,
        @Body requestBody: RequestBody
    ): Observable<ResponseBody>

    @PATCH("api/v1/message/{message_id}/")
    fun deleteMessage(
        @Path("message_id") messageId: String,
        @Body requestBody: RequestBody
    ): Observable<ResponseBody>

    @PATCH("api/v1/users/me/update/")
    fun setCurrentLanguage(
        @Body language: LangRequest
    ): Observable<ResponseBody>

    @GET("api/init/")
    fun getInit(): Observable<InitResponse>

    @GET
    fun getInitCustom(@Url customUrl: String): Observable<InitResponse>

    @GET("api/v1/billing/status/")
    fun getBillingStatus(): Observable<BillingStatusResponse>

    @POST("api/auth/logout/")
    fun logout(): Observable<ResponseBody>

    @POST("api/v1/track/")
    fun setLocation(@Body location: LocationRequest): Observable<ResponseBody>

    /**
     * The second part is sent as the form field "order", whatever the parameter is called.
     */
    @Multipart
    @POST("api/v1/photo/")
    fun addPhoto(
        @Part image: MultipartBody.Part,
        @Part("order") description: RequestBody
    ): Observable<ResponseBody>

    /**
     * The photo_id path is also used by updateTargetArea, deletePhoto and updateOrder, which send
     * plain bodies instead of multipart. This overload sends only the image.
     */
    @Multipart
    @PATCH("api/v1/photo/{photo_id}/update/")
    fun updatePhoto(
        @Part image: MultipartBody.Part,
        @Path("photo_id") photoId: String
    ): Observable<ResponseBody>

    /**
     * Same request as the overload above, plus a target_area form field.
     */
    @Multipart
    @PATCH("api/v1/photo/{photo_id}/update/")
    fun updatePhoto(
        @Part image: MultipartBody.Part,
        @Path("photo_id") photoId: String,
        @Part("target_area") area: RequestBody
    ): Observable<ResponseBody>

    @PATCH("api/v1/photo/{photo_id}/update/")
    fun updateTargetArea(
        @Path("photo_id") photoId: String,
        @Body targetArea: RequestBody
    ): Observable<ResponseBody>

    @PATCH("api/v1/users/me/update/")
    fun setSettings(@Body settings: RequestBody): Observable<UserResponse>

    /**
     * Of the calls that update a photo, this is the only one whose reply is parsed, into a
     * PhotoObj.
     */
    @PATCH("api/v1/photo/{photo_id}/update/")
    fun deletePhoto(
        @Path("photo_id") photoId: String,
        @Body active: RequestBody
    ): Observable<PhotoObj>

    @PATCH("api/v1/photo/{photo_id}/update/")
    fun updateOrder(
        @Path("photo_id") photoId: String,
        @Body order: RequestBody
    ): Observable<ResponseBody>

    @PATCH("api/v1/users/me/update/")
    fun deleteCurrentUser(@Body data: DeleteUserRequest): Observable<ResponseBody>

    @GET("api/v1/users/{user_id}/")
    fun getOtherUserProfile(
        @Path("user_id") userId: String
    ): Observable<UserResponse>

    /**
     * Uses GET, yet the path ends in consume. The endpoint below only reports availability.
     */
    @GET("api/v1/billing/promocode/consume/")
    fun getPromoCode(): Observable<PromoCodeResponse>

    @GET("api/v1/billing/promocode/available/")
    fun getPromoCodeStatus(): Observable<PromoCodeStatusResponse>

    /**
     * Takes the same request type as setPurchaseTokenId but posts it to the subscription path.
     */
    @POST("api/v1/billing/subscription/")
    fun setSubscriptionTokenId(@Body data: PurchaseTokenRequest): Observable<ResponseBody>

    @GET("api/v1/people/")
    fun getUsersFeed(): Observable<PeopleResponse>

    @POST("api/v1/people/")
    fun getUsersFeed(@Body radiusRequest: FeedRadiusRequest): Observable<PeopleResponse>

    @POST("api/v1/people/refresh/")
    fun refreshFeed(): Observable<ResponseBody>

    /**
     * Unlike the OTP calls, which return raw bodies, this call's reply is converted into an
     * AuthKitResponse.
     */
    @POST("api/auth/social/google/")
    fun sendGoogleAuthCode(@Body code: GoogleAuthCode) : Observable<AuthKitResponse>
}
