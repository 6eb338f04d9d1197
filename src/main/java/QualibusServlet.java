import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

/**
 * The start: each HTTP session gets its own entry point, with its components, and hands it every
 * request for the application's page.
 */
@WebServlet("/Qualibus.htm")
public class QualibusServlet extends HttpServlet {
  @Override
  protected void service(HttpServletRequest req, HttpServletResponse resp) {
    HttpSession session = req.getSession();
    MyWebEntryPoint wep;
    // The lock stops two concurrent first requests of one session from each creating an entry
    // point.
    synchronized (session) {
      wep = (MyWebEntryPoint) session.getAttribute("MyWebEntryPoint");
      if (wep == null) {
        wep = new MyWebEntryPoint(getServletContext());
        wep.CreateComponents();
        session.setAttribute("MyWebEntryPoint", wep);
      }
    }
    // This runs outside the lock, so concurrent requests of one session reach the same entry point
    // together.
    wep.HandleRequest(req, resp);
  }
}
