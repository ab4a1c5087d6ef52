// Stand-in for the HTTP library's client: new t().a(request).a() sends the request and gives the
// response, .e() its body and .e() the body's text. A failed request throws IOException.
package b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class t {

    public Call a(w request) {
        return new Call(request);
    }

    public static class Call {
        private final w request;

        Call(w request) {
            this.request = request;
        }

        /** Sends the request. */
        public Response a() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return new Response(new Body(out.toString("UTF-8")));
            } finally {
                connection.disconnect();
            }
        }
    }

    public static class Response {
        private final Body body;

        Response(Body body) {
            this.body = body;
        }

        public Body e() {
            return body;
        }
    }

    public static class Body {
        private final String text;

        Body(String text) {
            this.text = text;
        }

        public String e() {
            return text;
        }
    }
}
