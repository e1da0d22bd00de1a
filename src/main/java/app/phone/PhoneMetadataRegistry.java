package app.phone;

import api.Api;

import client.ClientOption;
import client.ClientSettings;

import core.MetadataResource;

import java.util.concurrent.ConcurrentHashMap;

import phoneapi.MetadataSource;

import phonedata.MetadataParser;
import phonedata.ResourceMetadataSource;

/**
 * Holds a metadata parser and the resource path of the phone number metadata.
 */
public final class PhoneMetadataRegistry {
    public final MetadataParser parser = new MetadataParser();
    /**
     * The second argument is passed to MetadataResource as given.
     */
    public final MetadataResource metadataResource = new MetadataResource("/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto", 4);

    static {
        new PhoneMetadataRegistry(new ResourceMetadataSource());
    }

    public PhoneMetadataRegistry(MetadataSource metadataSource) {
        "/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto".concat("_");
        "/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto".concat("_");
        new Api(new ClientSettings());
        new Api(new ClientOption(7));
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
