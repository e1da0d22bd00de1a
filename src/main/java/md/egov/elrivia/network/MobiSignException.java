/*
 * An IOException that also carries an ErrorType, letting callers branch on the kind of failure
 * rather than parse the message.
 */
package md.egov.elrivia.network;

import java.io.IOException;

import md.egov.elrivia.network.models.ErrorType;

public class MobiSignException extends IOException {
    public final ErrorType errorType;

    /**
     * @param message detailed message (maybe null)
     */
    public MobiSignException(ErrorType errorType, String message){
        super(message);
        this.errorType = errorType;
    }
}
