// Stand-in: H5.q_2 is the code's name for kotlin.jvm.internal.Reflection; a(class) is getOrCreateKotlinClass.
package H5;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class q_2 {
    public static <T> KClass<T> a(Class<T> type) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(type);
    }
}
