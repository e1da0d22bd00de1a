// Stand-in: Play Integrity's IntegrityTokenResponse (its minified name is not in the code); token() is the token.
package r3;

public final class IntegrityTokenResponse {
    private final String token;

    public IntegrityTokenResponse(String token) {
        this.token = token;
    }

    public String token() {
        return token;
    }
}
