package md.egov.elrivia.network;

import java.util.Optional;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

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
 * Each method is a Kotlin suspend function seen from Java: the Continuation comes last, and the
 * return is either the result or the suspend marker. Paths start with "/", so Retrofit resolves
 * them from the host root and drops any path in the base URL. Config and the registration flow
 * (register, play-integrity, registerDevice) are the calls without NonceTransactional.
 */
public interface MobiSignApi {

    @GET("/backend/api/v1/config")
    Object getConfig(Continuation<? super ConfigRequestResponse> continuation);

    @POST("/backend/api/v1/authentication")
    @NonceTransactional
    Object authenticate(Continuation<? super PinValidationResponse> continuation);

    /**
     * Uses the id returned for an authentication request; cancelAuthentication takes the same id.
     */
    @POST("/backend/api/v1/authentication/{id}/response")
    @NonceTransactional
    Object respondToAuthentication(@Path("id") String authenticationRequestId,
                                   @Body AuthenticationModel authenticationModel,
                                   Continuation<? super Unit> continuation);


    @POST("/backend/api/v1/device/rotate-nonce")
    @NonceTransactional
    Object rotateNonce(@Body RotateNonceRequest request, Continuation<? super Unit> continuation);

    @POST("/backend/api/v1/authentication/{id}/cancel")
    @NonceTransactional
    Object cancelAuthentication(@Path("id") String authenticationRequestId, Continuation<? super Unit> continuation);

    @GET("/backend/api/v1/signature/{id}")
    @NonceTransactional
    Object getSignature(@Path("id") String id, Continuation<? super SignatureDetails> continuation);

    @GET("/backend/api/v1/client/{id}/config")
    @NonceTransactional
    Object getClientConfig(@Path("id") String clientId, Continuation<? super ClientConfigResponse> continuation);

    @POST("/backend/api/v1/registration")
    Object register(@Body UserDataModel userDataModel, Continuation<? super FrontOfficeResponse> continuation);

    /**
     * The registration id in the path must be a live registration; registerDevice uses the same
     * id.
     */
    @POST("/backend/api/v1/registration/{id}/play-integrity")
    Object verifyPlayIntegrity(@Path("id") String registrationRequestId,
                               @Body PlayIntegrityRequest playIntegrityRequest,
                               Continuation<? super IntegrityVerdictResponse> continuation);

    @POST("/backend/api/v1/signature/{id}/cancel")
    @NonceTransactional
    Object cancelSignature(@Path("id") String signatureRequestId, Continuation<? super Unit> continuation);

    @POST("/backend/api/v1/signature/{id}/response")
    @NonceTransactional
    Object respondToSignature(@Path("id") String signatureRequestId,
                              @Body SignatureRequestData request,
                              Continuation<? super Unit> continuation);

    @POST("/backend/api/v1/registration/{id}/device")
    public abstract Object registerDevice(@Path("id") String str, @Body RegisterDeviceModel registerDeviceModel, Continuation<? super RegisterDeviceResponse> continuation);

    /**
     * Renewal has two steps: this call, then completeRenewal with the final model.
     */
    @POST("/backend/api/v1/device/renew")
    @NonceTransactional
    Object renewDevice(Continuation<? super RenewResponseModel> continuation);

    @POST("/backend/api/v1/device/renew/response")
    @NonceTransactional
    Object completeRenewal(@Body RenewFinalRequestModel request, Continuation<? super RegisterResponse> continuation);

    /**
     * Optional means "no pending request" comes back as empty rather than null.
     */
    @GET("/backend/api/v1/device/pending-requests")
    @NonceTransactional
    Object getPendingRequests(Continuation<? super Optional<PendingRequestResponse>> continuation);

    @POST("/backend/api/v1/device/revoke/response")
    @NonceTransactional
    Object completeRevoke(@Body RevokeModel revokeModel, Continuation<? super Unit> continuation);

    @POST("/backend/api/v1/device/key")
    @NonceTransactional
    Object registerDeviceKey(@Body RegisterModel registerModel, Continuation<? super RegisterResponse> continuation);

    @GET("/backend/api/v1/authentication/{id}")
    @NonceTransactional
    Object getAuthentication(@Path("id") String authenticationRequestId, Continuation<? super AuthenticationRequestIdResponse> continuation);

    /**
     * Revocation has two steps: this call, then completeRevoke.
     */
    @POST("/backend/api/v1/device/revoke")
    @NonceTransactional
    Object revokeDevice(Continuation<? super RevokeResponseModel> continuation);
}
