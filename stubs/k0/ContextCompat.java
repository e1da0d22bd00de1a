// Stand-in: k0.ContextCompat is the code's name for androidx.core.content.ContextCompat (k0.b_2 elsewhere); its static
// calls are the real class's.
package k0;

public final class ContextCompat extends androidx.core.content.ContextCompat {
    private ContextCompat() {
    }
}
