// Stand-in: H5.j is the code's name for kotlin.jvm.internal.Lambda; it is that class.
package H5;

public abstract class j extends kotlin.jvm.internal.Lambda<Object> {
    public j(int arity) {
        super(arity);
    }
}
