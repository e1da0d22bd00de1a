// Stand-in: p6.m_2 is the code's name for OkHttp's Http2Connection (a final class, so held); a(connectionCode, streamCode,
// cause) is close, the codes being ErrorCode's ordinal plus one (1 NO_ERROR, 2 PROTOCOL_ERROR, 3 INTERNAL_ERROR,
// 9 CANCEL); hands on to it.
package p6;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class m_2 {
    public final Http2Connection connection;

    public m_2(Http2Connection connection) {
        this.connection = connection;
    }

    public void a(int connectionCode, int streamCode, IOException cause) {
        connection.close$okhttp(ErrorCode.values()[connectionCode - 1], ErrorCode.values()[streamCode - 1], cause);
    }
}
