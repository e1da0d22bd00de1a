package app.phone;

import io.michaelrocks.libphonenumber.android.MetadataLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the loader of the phone number metadata and the cache of what it loaded. libphonenumber-android does the
 * metadata work itself (PhoneNumberUtil.createInstance builds its source from the loader).
 */
public final class PhoneMetadataRegistry {
    public final MetadataLoader metadataLoader;
    public final ConcurrentHashMap<String, Object> metadataCache = new ConcurrentHashMap<>();

    public PhoneMetadataRegistry(MetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
