/*
 * Captures HashMap<String, UrlCacheModel> as a Gson TypeToken so the full generic map type is
 * available when deserializing.
 */
package app.signing.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import md.egov.elrivia.network.models.UrlCacheModel;

public final class UrlCacheMapType extends TypeToken<HashMap<String, UrlCacheModel>> {
}
