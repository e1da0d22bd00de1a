// Stand-in: H5.h_2 is the code's name for kotlin.jvm.internal.FunctionReferenceImpl; extends it.
package H5;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class h_2 extends FunctionReferenceImpl {
    public h_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
