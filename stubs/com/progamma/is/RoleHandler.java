// Stand-in for the framework's roles handler: the session's user and role.
package com.progamma.is;

import com.progamma.IDVariant;

import java.io.Serializable;

public class RoleHandler implements Serializable {
  protected final WebEntryPoint MainFrm;
  public String glbLanguage = ".";
  public IDVariant glbUser = new IDVariant();
  public IDVariant UserRole = new IDVariant(0, 1);
  private boolean started;

  public RoleHandler(WebEntryPoint w) { MainFrm = w; }

  /** The first request of the session starts the application. */
  public void InitRoles() {
    if (!started) {
      started = true;
      MainFrm.InitApp();
    }
  }

  public boolean CheckRole() { return UserRole.booleanValue(); }
  public void ApplyRoles(int level, Object o) { }
}
