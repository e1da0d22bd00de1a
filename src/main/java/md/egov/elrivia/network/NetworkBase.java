/*
 * Empty abstract class that declares no fields or methods.
 */
package md.egov.elrivia.network;

public abstract class NetworkBase
{
}
