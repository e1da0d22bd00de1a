// Stand-in: com.google.android.play.core.integrity.IntegrityManagerFactory (Play Integrity, not served here); create
// gives the IntegrityManager. Play's integrity service can't be had here: the token it hands back is the request's
// nonce (the backend stand-in allows a registration whose token equals the nonce it expects, base64 of the
// registration id).
package com.google.android.play.core.integrity;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

public final class IntegrityManagerFactory {
    public static IntegrityManager create(Context context) {
        return request -> Tasks.forResult(new IntegrityTokenResponse(request.nonce()));
    }
}
