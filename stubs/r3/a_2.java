// Stand-in: r3.a_2 is the code's name for Play Integrity's IntegrityManager; a(request) is requestIntegrityToken. Play's
// integrity service can't be had here: the token it hands back is the request's nonce (the backend stand-in allows a
// registration whose token equals the nonce it expects, base64 of the registration id).
package r3;

import com.google.android.gms.tasks.Tasks;

public final class a_2 {
    public F2.o_2<IntegrityTokenResponse> a(f request) {
        return new F2.o_2<>(Tasks.forResult(new IntegrityTokenResponse(request.nonce)));
    }
}
