// Stand-in: P4.a_2 is the code's name for com.google.gson.reflect.TypeToken; b is its type, given or captured
// from a subclass's type argument.
package P4;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
    public final Type b, type;

    public a_2(Type type) {
        b = this.type = type;
    }

    protected a_2() {
        b = type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
