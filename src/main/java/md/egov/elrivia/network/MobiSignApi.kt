/*
 * Declares the backend endpoints the app reaches: app config, the registration steps keyed by a
 * registration id, device upkeep (nonce rotation, renewal, revocation, key upload, pending
 * requests), and reading, answering or cancelling authentication and signature requests by id.
 * Retrofit builds the implementation from these annotations. NonceTransactional has no meaning to
 * Retrofit itself. Code on the OkHttp side can read it from the Invocation tag that Retrofit
 * attaches to each request.
 */
package md.egov.elrivia.network;

import java.util.Optional;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import md.egov.elrivia.network.models.AuthenticationModel;
import md.egov.elrivia.network.models.AuthenticationRequestIdResponse;
import md.egov.elrivia.network.models.ClientConfigResponse;
import md.egov.elrivia.network.models.ConfigRequestResponse;
import md.egov.elrivia.network.models.FrontOfficeResponse;
import md.egov.elrivia.network.models.IntegrityVerdictResponse;
import md.egov.elrivia.network.models.PendingRequestResponse;
import md.egov.elrivia.network.models.PinValidationResponse;
import md.egov.elrivia.network.models.PlayIntegrityRequest;
import md.egov.elrivia.network.models.RegisterDeviceModel;
import md.egov.elrivia.network.models.RegisterDeviceResponse;
import md.egov.elrivia.network.models.RegisterModel;
import md.egov.elrivia.network.models.RegisterResponse;
import md.egov.elrivia.network.models.RenewFinalRequestModel;
import md.egov.elrivia.network.models.RenewResponseModel;
import md.egov.elrivia.network.models.RevokeModel;
import md.egov.elrivia.network.models.RevokeResponseModel;
import md.egov.elrivia.network.models.RotateNonceRequest;
import md.egov.elrivia.network.models.SignatureDetails;
import md.egov.elrivia.network.models.SignatureRequestData;
import md.egov.elrivia.network.models.UserDataModel;

/**
 * Each method is a Kotlin suspend function. Paths start with "/", so Retrofit resolves
 * them from the host root and drops any path in the base URL. Config and the registration flow
 * (register, play-integrity, registerDevice) are the calls without NonceTransactional.
 */
public interface MobiSignApi {

    @GET("/backend/api/v1/config")
    suspend fun getConfig(): ConfigRequestResponse

    @POST("/backend/api/v1/authentication")
    @NonceTransactional
    suspend fun authenticate(): PinValidationResponse

    /**
     * With no return type the result is Unit: the response body is discarded, and only an error
     * status, which Retrofit throws as an exception, reaches the caller.
     */
    @POST("/backend/api/v1/authentication/{id}/response")
    @NonceTransactional
    suspend fun respondToAuthentication(@Path("id") authenticationRequestId: String,
                                   @Body authenticationModel: AuthenticationModel)


    @POST("/backend/api/v1/device/rotate-nonce")
    @NonceTransactional
    suspend fun rotateNonce(@Body request: RotateNonceRequest)

    @POST("/backend/api/v1/authentication/{id}/cancel")
    @NonceTransactional
    suspend fun cancelAuthentication(@Path("id") authenticationRequestId: String)

    @GET("/backend/api/v1/signature/{id}")
    @NonceTransactional
    suspend fun getSignature(@Path("id") id: String): SignatureDetails

    /**
     * Unlike getConfig, this per-client config read is marked NonceTransactional.
     */
    @GET("/backend/api/v1/client/{id}/config")
    @NonceTransactional
    suspend fun getClientConfig(@Path("id") clientId: String): ClientConfigResponse

    /**
     * Returns a FrontOfficeResponse; verifyPlayIntegrity and registerDevice address the
     * registration by an id in their path.
     */
    @POST("/backend/api/v1/registration")
    suspend fun register(@Body userDataModel: UserDataModel): FrontOfficeResponse

    @POST("/backend/api/v1/registration/{id}/play-integrity")
    suspend fun verifyPlayIntegrity(@Path("id") registrationRequestId: String,
                               @Body playIntegrityRequest: PlayIntegrityRequest): IntegrityVerdictResponse

    @POST("/backend/api/v1/signature/{id}/cancel")
    @NonceTransactional
    suspend fun cancelSignature(@Path("id") signatureRequestId: String)

    @POST("/backend/api/v1/signature/{id}/response")
    @NonceTransactional
    suspend fun respondToSignature(@Path("id") signatureRequestId: String,
                              @Body request: SignatureRequestData)

    @POST("/backend/api/v1/registration/{id}/device")
    suspend fun registerDevice(@Path("id") str: String, @Body registerDeviceModel: RegisterDeviceModel): RegisterDeviceResponse

    /**
     * Renewal is split over two paths: this bodiless POST returns a RenewResponseModel, and
     * completeRenewal posts a RenewFinalRequestModel to renew/response.
     */
    @POST("/backend/api/v1/device/renew")
    @NonceTransactional
    suspend fun renewDevice(): RenewResponseModel

    @POST("/backend/api/v1/device/renew/response")
    @NonceTransactional
    suspend fun completeRenewal(@Body request: RenewFinalRequestModel): RegisterResponse

    /**
     * Declared as java.util.Optional, so callers unwrap it instead of testing for null.
     */
    @GET("/backend/api/v1/device/pending-requests")
    @NonceTransactional
    suspend fun getPendingRequests(): Optional<PendingRequestResponse>

    /**
     * Paired by path with revokeDevice, as completeRenewal is with renewDevice; the body is a
     * RevokeModel and the result is Unit.
     */
    @POST("/backend/api/v1/device/revoke/response")
    @NonceTransactional
    suspend fun completeRevoke(@Body revokeModel: RevokeModel)

    /**
     * Returns the same RegisterResponse type as completeRenewal.
     */
    @POST("/backend/api/v1/device/key")
    @NonceTransactional
    suspend fun registerDeviceKey(@Body registerModel: RegisterModel): RegisterResponse

    @GET("/backend/api/v1/authentication/{id}")
    @NonceTransactional
    suspend fun getAuthentication(@Path("id") authenticationRequestId: String): AuthenticationRequestIdResponse

    @POST("/backend/api/v1/device/revoke")
    @NonceTransactional
    suspend fun revokeDevice(): RevokeResponseModel
}
