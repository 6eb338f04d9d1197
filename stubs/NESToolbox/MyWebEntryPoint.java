// Stand-in for the NESToolbox component's entry point.
package NESToolbox;

import com.progamma.is.WebEntryPoint;
import jakarta.servlet.ServletContext;

public class MyWebEntryPoint extends WebEntryPoint {
  public MyWebEntryPoint MainFrm = this;

  public MyWebEntryPoint(ServletContext ctx) {
  }
}
