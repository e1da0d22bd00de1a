// Stand-in: t5.l_2 is the code's name for kotlin.Unit; a is Unit.INSTANCE.
package t5;

import kotlin.Unit;

public final class l_2 {
    public static final Unit a = Unit.INSTANCE;
}
