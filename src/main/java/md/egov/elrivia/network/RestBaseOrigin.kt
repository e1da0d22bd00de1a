package md.egov.elrivia.network

import java.net.URL

/**
 * The origin of a URL as a Retrofit base URL: "https://host:8443/a/b" gives "https://host:8443/".
 */
internal fun getRestBaseOrigin(url: String): String = URL(url).let { URL(it.protocol, it.host, it.port, "/").toString() }
