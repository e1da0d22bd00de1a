// Stand-in: t5.LazyThreadSafetyMode is the code's name for kotlin.LazyThreadSafetyMode.
package t5;

public final class LazyThreadSafetyMode {
    public static final kotlin.LazyThreadSafetyMode NONE = kotlin.LazyThreadSafetyMode.NONE;
}
