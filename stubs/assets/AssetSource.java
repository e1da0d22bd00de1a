// Stand-in: assets.AssetSource is the code's name for libphonenumber-android's AssetsMetadataLoader (the metadata in the
// app's assets); it is that class (kind: the merged class's id).
package assets;

import android.content.res.AssetManager;

import io.michaelrocks.libphonenumber.android.metadata.source.AssetsMetadataLoader;

public final class AssetSource extends AssetsMetadataLoader {
    public AssetSource(int kind, AssetManager assets) {
        super(assets);
    }
}
