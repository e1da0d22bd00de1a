package common;

import app.signing.ui.ActivityProvider;
import md.egov.elrivia.fragments.PreviewFilesSigningFragment;

/** PreviewFilesSigningFragment's name for its view models' owner producer; hands on to ActivityProvider. */
public final class PreviewFilesOwnerProducer implements G5.a_2 {
    public final ActivityProvider provider;

    public PreviewFilesOwnerProducer(PreviewFilesSigningFragment fragment, int kind) {
        this.provider = new ActivityProvider(fragment, kind);
    }

    @Override
    public final Object a() {
        return provider.a();
    }
}
