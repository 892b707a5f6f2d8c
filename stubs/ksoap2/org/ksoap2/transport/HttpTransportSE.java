// Stand-in for ksoap2-android's org.ksoap2.transport.HttpTransportSE, written from this app's
// calls; not the library's code. call() POSTs the envelope's SOAP 1.1 request to the URL with the
// SOAPAction header and reads the reply into the envelope's bodyIn.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
    private final String url;
    private final int timeout;

    public HttpTransportSE(String url) {
        this(url, 0);
    }

    /** timeout: connect and read timeout in milliseconds; 0 waits without limit. */
    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        byte[] request = envelope.request().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            connection.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            int status = connection.getResponseCode();
            // A .NET service answers a fault with status 500 and a SOAP body; without one it is an error.
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                envelope.parse(in);
            } catch (IOException e) {
                if (status < 400) throw e;
                throw new IOException("HTTP request failed, HTTP status: " + status, e);
            }
        } finally {
            connection.disconnect();
        }
    }
}
