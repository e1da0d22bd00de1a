// Stand-in: R5.Dispatchers is the code's name for kotlinx.coroutines.Dispatchers; defaultDispatcher is Dispatchers.Default.
package R5;

public final class Dispatchers {
    public static final Y5.CoroutineDispatcher defaultDispatcher = new Y5.CoroutineDispatcher(kotlinx.coroutines.Dispatchers.getDefault());
}
