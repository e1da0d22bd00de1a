package md.egov.elrivia.network

/**
 * The device has no network.
 */
object NetworkStatusDisconnected : NetworkBase()
