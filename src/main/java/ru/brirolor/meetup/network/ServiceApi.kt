/*
 * Describes the calls to the conference back end; Retrofit turns this interface into a client in
 * ServiceApiProvider. Each method returns a cold Rx type, so nothing is sent until subscription,
 * and each subscription sends its own request. Bodies are read and written with Gson. Completable
 * calls drop the response body, and a non-2xx answer arrives as an HttpException error.
 */
package ru.brirolor.meetup.network

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.brirolor.meetup.network.model.ApiAuthData
import ru.brirolor.meetup.network.model.ApiAuthResult
import ru.brirolor.meetup.network.model.ApiChatMessage
import ru.brirolor.meetup.network.model.ApiConference
import ru.brirolor.meetup.network.model.ApiConsultation
import ru.brirolor.meetup.network.model.ApiConsultationLike
import ru.brirolor.meetup.network.model.ApiContact
import ru.brirolor.meetup.network.model.ApiMap
import ru.brirolor.meetup.network.model.ApiNews
import ru.brirolor.meetup.network.model.ApiPartner
import ru.brirolor.meetup.network.model.ApiPromotion
import ru.brirolor.meetup.network.model.ApiPromotionRequest
import ru.brirolor.meetup.network.model.ApiQuestSettings
import ru.brirolor.meetup.network.model.ApiQuestionnaire
import ru.brirolor.meetup.network.model.ApiQuestionnaireResult
import ru.brirolor.meetup.network.model.ApiReport
import ru.brirolor.meetup.network.model.ApiReportQuestion
import ru.brirolor.meetup.network.model.ApiSection
import ru.brirolor.meetup.network.model.ApiSpeaker
import ru.brirolor.meetup.network.model.ApiSynchronizable
import ru.brirolor.meetup.network.model.ApiUser
import ru.brirolor.meetup.network.model.ApiUserBonusInfo
import ru.brirolor.meetup.network.model.ApiUserPushToken
import ru.brirolor.meetup.network.model.ApiUserUpdate

/**
 * The conference back end. Each sync call sends the lastSync the app stored from the previous
 * answer (0 at first) and gets what changed since then.
 */
interface ServiceApi {

    /**
     * The paths have no leading slash, so they are appended to the base URL's path; a leading
     * slash would replace that path.
     */
    @POST("auth/conference")
    fun authUserConference(@Body data: ApiAuthData): Single<ApiAuthResult>

    /**
     * lastSync goes in the query string, so a first sync asks for conferences?lastSync=0.
     */
    @GET("conferences")
    fun getConferences(@Query("lastSync") lastSync: Long): Single<ApiSynchronizable<ApiConference>>

    /**
     * Path values are URL-encoded, so a conferenceId of a/b is sent as a%2Fb and stays one
     * segment.
     */
    @GET("conferences/{conferenceId}/chat")
    fun getChatMessages(@Path("conferenceId") conferenceId: String,
                        @Query("lastSync") lastSync: Long): Single<ApiSynchronizable<ApiChatMessage>>

    /**
     * Query parameters follow the parameter order, for example consultations?userId=u1&lastSync=0.
     */
    @GET("conferences/{conferenceId}/consultations")
    fun getConsultations(@Path("conferenceId") conferenceId: String, @Query("userId") userId: String,
                         @Query("lastSync") lastSync: Long): Single<ApiSynchronizable<ApiConsultation>>

    /**
     * The userId goes in the query while the question itself is the serialised body; the
     * Completable finishes on any 2xx and carries no data back.
     */
    @POST("conferences/{conferenceId}/consultations")
    fun sendConsultationQuestion(@Path("conferenceId") conferenceId: String, @Query("userId") userId: String,
                                 @Body consultation: ApiConsultation): Completable

    /**
     * No body is sent: the consultation and user come from the path and query, and any answer is
     * read as ApiConsultationLike.
     */
    @POST("conferences/{conferenceId}/consultations/{consultationId}/like")
    fun sendConsultationLike(@Path("conferenceId") conferenceId: String,
                             @Path("consultationId") consultationId: String,
                             @Query("userId") userId: String): Maybe<ApiConsultationLike>

    @GET("conferences/{conferenceId}/contacts")
    fun getContacts(@Path("conferenceId") conferenceId: String,
                    @Query("lastSync") lastSync: Long): Single<ApiSynchronizable<ApiContact>>

    /**
     * Returns a synchronisable list of ApiMap, not a single map, like every other lastSync call.
     */
    @GET("conferences/{conferenceId}/maps")
    fun getMap(@Path("conferenceId") conferenceId: String,
               @Query("lastSync") lastSync: Long): Single<ApiSynchronizable<ApiMap>>

    @GET("conferences/{conferenceId}/news")
    fun getNews(@Path("conferenceId") conferenceId: String,
                @Query("lastSync") lastSync: Long): Single<ApiSynchronizable<ApiNews>>

    @GET("conferences/{conferenceId}/partners")
    fun getPartners(@Path("conferenceId") conferenceId: String,
                    @Query("lastSync") lastSync: Long): Single<ApiSynchronizable<ApiPartner>>

    @GET("conferences/{conferenceId}/promotions")
    fun getPromotions(@Path("conferenceId") conferenceId: String,
                      @Query("lastSync") lastSync: Long): Single<ApiSynchronizable<ApiPromotion>>

    @POST("conferences/{conferenceId}/promotions/requests")
    fun sendPromotionRequest(@Path("conferenceId") conferenceId: String,
                             @Body request: ApiPromotionRequest): Completable

    @GET("conferences/{conferenceId}/sections")
    fun getSections(@Path("conferenceId") conferenceId: String,
                    @Query("lastSync") lastSync: Long): Single<ApiSynchronizable<ApiSection>>

    @GET("conferences/{conferenceId}/speakers")
    fun getSpeakers(@Path("conferenceId") conferenceId: String,
                    @Query("lastSync") lastSync: Long): Single<ApiSynchronizable<ApiSpeaker>>

    @GET("conferences/{conferenceId}/reports")
    fun getReports(@Path("conferenceId") conferenceId: String, @Query("userId") userId: String,
                   @Query("lastSync") lastSync: Long): Single<ApiSynchronizable<ApiReport>>

    /**
     * Questions are synced one report at a time, with reportId in the path alongside the
     * conference.
     */
    @GET("conferences/{conferenceId}/reports/{reportId}/questions")
    fun getReportQuestions(@Path("conferenceId") conferenceId: String, @Path("reportId") reportId: String,
                           @Query("userId") userId: String,
                           @Query("lastSync") lastSync: Long): Single<ApiSynchronizable<ApiReportQuestion>>

    @GET("conferences/{conferenceId}/questionnaire")
    fun getQuestionnaire(@Path("conferenceId") conferenceId: String,
                         @Query("lastSync") lastSync: Long): Single<ApiSynchronizable<ApiQuestionnaire>>

    /**
     * Results go back by POST to questionnaire/results, a path apart from the GET that syncs the
     * questionnaire.
     */
    @POST("conferences/{conferenceId}/questionnaire/results")
    fun sendQuestionnaireResult(@Path("conferenceId") conferenceId: String,
                                @Body result: ApiQuestionnaireResult): Completable

    /**
     * There is no lastSync here: the settings come whole on each call, typed as Maybe.
     */
    @GET("conferences/{conferenceId}/quest")
    fun getQuestSettings(@Path("conferenceId") conferenceId: String): Maybe<ApiQuestSettings>

    /**
     * Looks the user up by id alone, with no conference in the path, while getUserEvents below
     * names the conference and passes no user id.
     */
    @GET("users/{userId}")
    fun getUserConference(@Path("userId") userId: String): Maybe<ApiUser>

    @GET("conferences/{conferenceId}/user")
    fun getUserEvents(@Path("conferenceId") conferenceId: String): Maybe<ApiUser>

    @GET("users/{userId}/bonus")
    fun getUserBonusInfo(@Path("userId") userId: String): Maybe<ApiUserBonusInfo>

    /**
     * PUT sends the whole ApiUserUpdate as JSON for the user named in the path.
     */
    @PUT("users/{userId}")
    fun saveUser(@Path("userId") userId: String, @Body user: ApiUserUpdate): Completable

    /** An empty newToken unregisters oldToken. */
    @POST("conferences/{conferenceId}/push-tokens")
    fun registerUserPushToken(@Path("conferenceId") conferenceId: String,
                              @Body token: ApiUserPushToken): Completable
}
