/*
 * A bare IOException with no message or fields, so callers identify it by its type alone.
 */
package md.egov.elrivia.network;

import java.io.IOException;

public final class UnauthorizedException extends IOException {
}
