// Stand-in: W5.DispatcherHolder is the code's name for kotlinx's MainDispatcherLoader; main.immediate is Dispatchers.Main.immediate.
package W5;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DispatcherHolder {
    public static final DispatcherHolder main = new DispatcherHolder();

    public final MainCoroutineDispatcher immediate = Dispatchers.getMain().getImmediate();
}
