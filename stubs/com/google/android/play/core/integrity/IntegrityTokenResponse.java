// Stand-in: com.google.android.play.core.integrity.IntegrityTokenResponse (Play Integrity, not served here); token()
// is the token.
package com.google.android.play.core.integrity;

public final class IntegrityTokenResponse {
    private final String token;

    public IntegrityTokenResponse(String token) {
        this.token = token;
    }

    public String token() {
        return token;
    }
}
