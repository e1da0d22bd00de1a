// Stand-in: runtime.Lambda is the code's name for kotlin.jvm.internal.Lambda; extends it.
package runtime;

public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
