// Stand-in: R5.v_2 is the code's name for kotlinx.coroutines.CoroutineScope; it is that type.
package R5;

import kotlinx.coroutines.CoroutineScope;

public interface v_2 extends CoroutineScope {
}
