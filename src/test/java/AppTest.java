/*
 * Base class for the HTTP tests. Before a class's tests it points all four database parameters at
 * one shared H2 in-memory database. It then starts an embedded Jetty with sessions that serves
 * QualibusServlet on a free port, and inserts the TAB_PARAMETRI row. Subclasses write data with
 * sql, read single values with value, drive the application through Browser and take values out of
 * pages with find.
 */
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs the real servlet in an embedded Jetty against an in-memory database that each test fills. */
abstract class AppTest {
  /**
   * A named in-memory database with DB_CLOSE_DELAY=-1 stays alive between connections. Rows
   * written by sql are therefore still there when the servlet opens its own connections.
   */
  static final String DB = "jdbc:h2:mem:qualibus;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:qualibus.sql'";
  static Server server;
  static ServletContextHandler ctx;
  static String base;

  @BeforeAll
  static void start() throws Exception {
    // These must be set before the first session is created, because MyParams reads each one from
    // a system property when it is built.
    for (String db : new String[] { "QualibusDB", "CheckloginDB", "CustomQualibus", "QappAnalytics" }) System.setProperty(db, DB);
    // Port 0 lets the system choose a free port. base is then built from the port the connector
    // actually bound after start.
    server = new Server(0);
    ctx = new ServletContextHandler(ServletContextHandler.SESSIONS);
    ctx.addServlet(QualibusServlet.class, "/Qualibus.htm");
    server.setHandler(ctx);
    server.start();
    base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/Qualibus.htm";
    sql("insert into TAB_PARAMETRI (ID, VERSIONE) values (1, '7.1')");
  }

  @AfterAll
  static void stop() throws Exception {
    server.stop();
  }

  static void sql(String... statements) throws Exception {
    try (Connection c = DriverManager.getConnection(DB); Statement s = c.createStatement()) {
      for (String st : statements) s.execute(st);
    }
  }

  static String value(String query) throws Exception {
    try (Connection c = DriverManager.getConnection(DB); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(query)) {
      // Returns the first column of the first row as a string, or null when the query yields no
      // rows.
      return rs.next() ? rs.getString(1) : null;
    }
  }

  /** A browser: it keeps its cookies and follows redirects. */
  static class Browser {
    final CookieManager cookies = new CookieManager();
    /**
     * The CookieManager keeps JSESSIONID. Every request from one Browser therefore reaches the
     * same server session and the same MyWebEntryPoint.
     */
    final HttpClient http = HttpClient.newBuilder().cookieHandler(cookies).followRedirects(HttpClient.Redirect.NORMAL).build();
    HttpResponse<String> last;

    String get(String query) throws Exception {
      last = http.send(HttpRequest.newBuilder(URI.create(base + query)).build(), HttpResponse.BodyHandlers.ofString());
      return last.body();
    }

    /** The response itself, a redirect not followed. */
    HttpResponse<String> raw(String query) throws Exception {
      // This is a separate client with the same cookies. It is built without followRedirects, so
      // HttpClient's default of never following returns a 3xx response as it is.
      return HttpClient.newBuilder().cookieHandler(cookies).build()
          .send(HttpRequest.newBuilder(URI.create(base + query)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /** The entry point of this browser's session. */
    MyWebEntryPoint session() {
      // The cookie value is cut at its first '.' to get the id the session handler looks up. A
      // value without a dot would make substring throw.
      String id = cookies.getCookieStore().getCookies().stream().filter(c -> c.getName().equals("JSESSIONID")).findFirst().get().getValue();
      return (MyWebEntryPoint) ctx.getSessionHandler().getSession(id.substring(0, id.indexOf('.'))).getAttribute("MyWebEntryPoint");
    }

    /** Posts name, value pairs. */
    String post(String... fields) throws Exception {
      StringBuilder b = new StringBuilder();
      // fields alternates names and values, so post("BTN", "SALVA") sends BTN=SALVA. Only values
      // are URL-encoded, and an odd count throws when the last value is read.
      for (int i = 0; i < fields.length; i += 2)
        b.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
      last = http.send(HttpRequest.newBuilder(URI.create(base)).header("Content-Type", "application/x-www-form-urlencoded")
          .POST(HttpRequest.BodyPublishers.ofString(b.toString())).build(), HttpResponse.BodyHandlers.ofString());
      return last.body();
    }
  }

  static String find(String regex, String page) {
    Matcher m = Pattern.compile(regex).matcher(page);
    // Returns capture group 1 of the first match, or null when the pattern does not occur in the
    // page.
    return m.find() ? m.group(1) : null;
  }
}
