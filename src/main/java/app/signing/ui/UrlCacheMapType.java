package app.signing.ui;

import java.util.HashMap;

import md.egov.elrivia.network.models.UrlCacheModel;

/**
 * Empty subclass so the full HashMap<String, UrlCacheModel> type stays in its generic superclass
 * signature at runtime.
 */
public final class UrlCacheMapType extends P4.a_2<HashMap<String, UrlCacheModel>> {
}
