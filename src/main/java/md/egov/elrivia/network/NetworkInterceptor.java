package md.egov.elrivia.network;

import R5.w_2;

import i6.A_2;
import i6.B_2;
import i6.D_2;
import i6.E_2;
import i6.x_2;
import i6.z_2;

import java.io.IOException;
import java.net.ProtocolException;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import okhttp3.internal.http2.ConnectionShutdownException;

import v2.R6_2;
import v2.e6_2;
import v2.u6_2;

import v6.u_2;

/**
 * The mode picks the behaviour. 0 rewrites 204 replies and hands the others to PinnedClientCall.
 * Any other value performs the network exchange itself.
 */
public final class NetworkInterceptor implements i6.q_2 {

    public final int mode;

    public NetworkInterceptor(int mode)
    {
        this.mode=mode;
    }

    @Override
    public final B_2 a(n6.d_2 chain) {
        try {
            B_2 result;
            switch (mode)
            {
                case 0: {
                    // Mode 0 proceeds down the chain with the unchanged request.
                    B_2 response = chain.b(chain.e);
                    if (response.Y == 204) {
                        // turn an empty 204 reply into a 200 with a JSON "null" body
                        A_2 builder = response.m();
                        builder.c = 200;
                        Pattern mediaTypePattern = i6.r_2.d;
                        i6.r_2 contentType = e6_2.a("application/json");
                        Charset charset = O5.a_2.a;
                        Charset declaredCharset = contentType.a(null);
                        // When the media type declares no charset, utf-8 is appended so the body
                        // encoding is explicit.
                        if (declaredCharset == null) {
                            String withCharset = contentType + "; charset=utf-8";
                            H5.i.e("<this>", withCharset);
                            contentType = null;
                            try {
                                contentType = e6_2.a(withCharset);
                            } catch (IllegalArgumentException e) {
                                // an unparsable media type leaves the body without a content type
                            }
                        } else {
                            charset = declaredCharset;
                        }
                        v6.f buffer = new v6.f();
                        H5.i.e("charset", charset);
                        H5.i.e("string", "null");
                        if (4 > "null".length()) {
                            String message = A4.e_2.n(4, "endIndex > string.length: ", " > ").append("null".length())
                                    .toString().toString();
                            throw new IllegalArgumentException(message);
                        }
                        // For the default charset the string is written straight into the buffer.
                        // Other charsets go through getBytes.
                        if (charset.equals(O5.a_2.a)) {
                            buffer.Z(0, 4, "null");
                        } else {
                            String text = "null".substring(0, 4);
                            H5.i.d("this as java.lang.String\u2026ing(startIndex, endIndex)", text);
                            byte[] bytes = text.getBytes(charset);
                            H5.i.d("this as java.lang.String).getBytes(charset)", bytes);
                            buffer.T(bytes, 0, bytes.length);
                        }
                        // The content length is the buffered byte count, for example 4 for "null"
                        // in utf-8.
                        long size = buffer.W;
                        builder.g = new D_2(contentType, size, buffer, 0);
                        result = builder.a();
                    } else {
                        // Replies other than 204 are handed to PinnedClientCall through w_2.r, and
                        // its result is returned.
                        result = (B_2) w_2.r(new PinnedClientCall(response, null));
                    }
                    break;
                }
                default:
                    // Any mode other than 0 writes the request and reads the reply on the current
                    // exchange.
                    result = callServer(chain);
                    break;
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // writes the request to the server and reads its reply
    private B_2 callServer(n6.d_2 chain) throws IOException {
        x_2 exchangeRequest;
        m6.j connectionNoPool;
        m6.h_2 call;
        a5.k_2 exchange = chain.d;
        H5.i.b(exchange);
        call = (m6.h_2)exchange.b;
        n6.b_2 codec = (n6.b_2) exchange.d;
        connectionNoPool = (m6.j) exchange.e;
        exchangeRequest = chain.e;
        // The send time is taken before the headers are written and is stamped on every response
        // built below.
        long sentRequestMillis = System.currentTimeMillis();
        IOException throwable = null;
        // Cleared once a response builder has been obtained, so the call check after reading
        // headers runs only once.
        boolean foldedToCallSite = true;
        A_2 responseBuilder = null;
        try {
            try {
                H5.i.e("call", call);
                codec.g(exchangeRequest);
            } catch (IOException e) {
                H5.i.e("call", call);
                exchange.d(e);
                throw e;
            }

            // Body handling applies only when u6_2.a accepts the request method. Otherwise the
            // request side is finished straight away.
            if (u6_2.a(exchangeRequest.b)) {
                z_2 requestBody = exchangeRequest.d;
                if (requestBody != null)  {
                    // With Expect: 100-continue, the headers are flushed and an interim reply is
                    // read first. A non-null builder means the server answered early, and the body
                    // is never sent.
                    if ("100-continue".equalsIgnoreCase(exchangeRequest.c.c("Expect"))) {
                        try {
                            codec.d();
                        } catch (IOException e) {
                            H5.i.e("call", call);
                            exchange.d(e);
                            throw e;
                        }
                        responseBuilder = exchange.c(true);
                        H5.i.e("call", call);
                        foldedToCallSite = false;
                    }
                    if (responseBuilder == null) {
                        H5.i.b(requestBody);
                        long contentLength = requestBody.a();
                        H5.i.e("call", call);
                        u_2 sink = codec.a(exchangeRequest, contentLength);
                        m6.b_2 wrapper = new m6.b_2(exchange, sink, contentLength);
                        v6.p_2 bufferedRequestBody = new v6.p_2(wrapper);
                        requestBody.c(bufferedRequestBody);
                        // Closing the buffered sink pushes the remaining body bytes through the
                        // wrapper to the codec sink.
                        bufferedRequestBody.close();
                    } else {
                        call.h(exchange, true, false, null);
                        if (connectionNoPool.g == null) {
                            codec.h().k();
                        }
                    }
                } else {
                    call.h(exchange, true, false, null);
                }
            } else {
                call.h(exchange, true, false, null);
            }

            try {
                // Finishes the request. A failure is reported to the exchange before it is
                // rethrown.
                codec.b();
            } catch (IOException e) {
                exchange.d(e);
                throw e;
            }
        } catch (IOException e) {
            // A write failure is held back only when exchange.a is set and the connection was not
            // shut down. The reply is then still read, so the server's answer can win over the
            // write error.
            if (e instanceof ConnectionShutdownException) {
                throw e;
            }
            if (!exchange.a) {
                throw e;
            }
            throwable = e;
        }

        try {
            if (responseBuilder == null) {
                responseBuilder = exchange.c(false);
                H5.i.b(responseBuilder);
                if (foldedToCallSite) {
                    H5.i.e("call", call);
                    foldedToCallSite = false;
                }
            }

            responseBuilder.a = exchangeRequest;
            responseBuilder.e = connectionNoPool.e;
            responseBuilder.k = sentRequestMillis;
            responseBuilder.l = System.currentTimeMillis();

            B_2 response = responseBuilder.a();
            int code = response.Y;
            // Informational replies (100 and 102–199) are skipped by reading one more header
            // block. 101 is kept as final.
            if (code == 100 || 102 <= code && code < 200) {
                responseBuilder = exchange.c(false);
                H5.i.b(responseBuilder);
                if (foldedToCallSite) {
                    H5.i.e("call", call);
                }

                responseBuilder.a = exchangeRequest;
                responseBuilder.e = connectionNoPool.e;
                responseBuilder.k = sentRequestMillis;
                responseBuilder.l = System.currentTimeMillis();
                response = responseBuilder.a();
                code = response.Y;
            }

            H5.i.e("call", call);
            responseBuilder = response.m();
            // The body from the exchange replaces the header-only response.
            responseBuilder.g = exchange.b(response);
            response = responseBuilder.a();

            // A close header on either the request or the reply calls k() on the codec's
            // connection.
            if ("close".equalsIgnoreCase(response.V.c.c("Connection"))
                    || "close".equalsIgnoreCase(B_2.a(response, "Connection"))) {
                codec.h().k();
            }

            // A 204 or 205 must carry no body. A positive length raises ProtocolException, while
            // zero or unknown (-1) passes.
            if (code != 204 && code != 205) {
                return response;
            }

            E_2 responseBody = response.b0;
            long contentLength;
            if (responseBody != null) {
                contentLength = responseBody.a();
            } else {
                contentLength = -1L;
            }

            if (contentLength <= 0L) {
                return response;
            }

            StringBuilder builder = new StringBuilder("HTTP ").append(code)
                    .append(" had non-zero Content-Length: ");
            Long length;
            if (responseBody != null) {
                length = responseBody.a();
            } else {
                length = null;
            }
            throw new ProtocolException(builder.append(length).toString());
        } catch (IOException e) {
            // A write error saved earlier takes precedence, with the read error combined into it.
            if (throwable != null) {
                R6_2.a(throwable, e);
                throw throwable;
            }
            throw e;
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
