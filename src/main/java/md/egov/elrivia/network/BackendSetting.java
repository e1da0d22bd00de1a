package md.egov.elrivia.network;

import java.util.Arrays;

/**
 * The backend, from the one setting elrivia.backend: "BASE_URL[,PIN...]", each PIN a bare base64
 * SPKI SHA-256 hash built in for the backend's host. Unset, it is the placeholder host, no pins.
 */
public final class BackendSetting {
    private static final String[] SETTING = System.getProperty("elrivia.backend", "https://api.staging.example/").split(",");
    public static final String URL = SETTING[0].trim();
    public static final String[] PINS = Arrays.copyOfRange(SETTING, 1, SETTING.length);
}
