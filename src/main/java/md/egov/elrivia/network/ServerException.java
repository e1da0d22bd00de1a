/*
 * Turns a server ErrorResponse into a MobiSignException. A null response or a missing failure
 * reason yields ErrorType.InternalError, and the message is null when there is no response.
 */
package md.egov.elrivia.network;

import md.egov.elrivia.network.models.ErrorResponse;
import md.egov.elrivia.network.models.ErrorType;

public final class ServerException extends MobiSignException {
    public ServerException(ErrorResponse response) {
        super(
            response == null || response.getFailureReason() == null? ErrorType.InternalError : response.getFailureReason(),
            response != null? response.getMessage() : null
        );
    }

    public ServerException() {
        this(null);
    }
}
