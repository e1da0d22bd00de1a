package common;

import app.signing.ui.ActivityProvider;
import md.egov.elrivia.fragments.PreviewFilesSigningFragment;

/** PreviewFilesSigningFragment's name for its view models' owner producer: an ActivityProvider (ProviderFactory takes it as one). */
public final class PreviewFilesOwnerProducer extends ActivityProvider {
    public PreviewFilesOwnerProducer(PreviewFilesSigningFragment fragment, int kind) {
        super(fragment, kind);
    }
}
