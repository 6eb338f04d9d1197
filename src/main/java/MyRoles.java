import com.progamma.is.RoleHandler;
import com.progamma.is.WebEntryPoint;

/**
 * Roles of the application: one role, set when the user has logged in.
 */
public class MyRoles extends RoleHandler {
  public MyRoles(WebEntryPoint w) {
    // This handler adds nothing to RoleHandler.
    super(w);
  }
}
