// Stand-in: x5.d_2 is the code's name for kotlin.coroutines.Continuation; it is that type.
package x5;

import kotlin.coroutines.Continuation;

public interface d_2 extends Continuation<Object> {
}
