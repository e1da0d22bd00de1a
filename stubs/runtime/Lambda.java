// Stand-in: runtime.Lambda is the code's name for kotlin.jvm.internal.Lambda; extends it.
package runtime;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
