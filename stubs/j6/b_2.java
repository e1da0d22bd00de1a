// Stand-in: j6.b_2 is the code's name for OkHttp's Util; d(closeable) is closeQuietly; hands on to it.
package j6;

import java.io.Closeable;

import okhttp3.internal.Util;

public final class b_2 {
    public static void d(Closeable closeable) {
        Util.closeQuietly(closeable);
    }
}
