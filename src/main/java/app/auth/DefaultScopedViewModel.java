/*
 * Concrete ScopedViewModel that adds nothing to the base lazy scope and lifecycle handling.
 */
package app.auth;

public final class DefaultScopedViewModel extends ScopedViewModel {
}
