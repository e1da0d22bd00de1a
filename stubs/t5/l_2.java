// Stand-in: t5.l_2.a is the code's name for kotlin.Unit.INSTANCE; hands on to it.
package t5;

import kotlin.Unit;

public final class l_2 {
    public static final Unit a = Unit.INSTANCE;
}
