// Stand-in: lang.LazyMode is the code's name for kotlin.LazyThreadSafetyMode.
package lang;

import kotlin.LazyThreadSafetyMode;

public final class LazyMode {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;
}
