package md.egov.elrivia.network

/**
 * The device has a network.
 */
object NetworkStatusConnected : NetworkBase()
