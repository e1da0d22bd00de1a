// Stand-in: com.google.android.play.core.integrity.IntegrityManager (Play Integrity, not served here); see
// IntegrityManagerFactory for what it answers.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;

public interface IntegrityManager {
    Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request);
}
