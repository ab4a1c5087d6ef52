// Stand-in for the HTTP library's request; built with new w.a().a(url).a().
package b;

public class w {

    final String url;

    w(String url) {
        this.url = url;
    }

    public static class a {
        private String url;

        public a a(String url) {
            this.url = url;
            return this;
        }

        public w a() {
            return new w(url);
        }
    }
}
