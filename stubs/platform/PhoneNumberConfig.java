// Stand-in: platform.PhoneNumberConfig is the code's name for libphonenumber's metadata source (loader, metadata source,
// cache); it keeps the loader, from which phone.PhoneUtil has the library build its own source.
package platform;

import io.michaelrocks.libphonenumber.android.MetadataLoader;

public final class PhoneNumberConfig {
    public final MetadataLoader loader;

    public PhoneNumberConfig(MetadataLoader loader, MetadataLoader source, Object cache) {
        this.loader = loader;
    }
}
