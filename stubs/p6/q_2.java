// Stand-in: p6.q_2 is the code's name for OkHttp's Http2Reader (a final class, so held); a(requireSettings, handler) is
// nextFrame; hands on to it.
package p6;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.internal.http2.Http2Reader;

public final class q_2 implements Closeable {
    public final Http2Reader reader;

    public q_2(Http2Reader reader) {
        this.reader = reader;
    }

    public boolean a(boolean requireSettings, Object handler) throws IOException {
        return reader.nextFrame(requireSettings, (Http2Reader.Handler) handler);
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
