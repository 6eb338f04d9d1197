// Stand-in for the framework's command handler: command sets and commands, rendered as plain links.
package com.progamma.is;

import java.io.Serializable;

public class CmdHandler implements Serializable {
  /** Command sets [0] and commands [1] taken by the application and the components appended so far. */
  public static int[] FilledTo = new int[2];
  public WebEntryPoint MainFrm;
  public ACommand[] CmdSets, CmdLin;
  public boolean RDAll;

  /** The arrays are sized by the MyGlb constants of the entry point's package, slot 0 unused. */
  public CmdHandler(WebEntryPoint w) {
    MainFrm = w;
    CmdSets = new ACommand[Glb.AppConst(w, "MAX_COMMAND_SETS") + 1];
    CmdLin = new ACommand[Glb.AppConst(w, "MAX_COMMANDS") + 1];
  }

  /** Overridden by the application's handler to append its commands to an owner's. */
  public void AppendTo(CmdHandler dst) { }

  public void ResetRoles(WebEntryPoint w) { }
  public boolean IsTBRD() { return false; }
  public boolean SuppressMenu() { return false; }
  public void RenderMenuDifference() { }
  public void RenderPopupMenu(int cmdSet, int formIdx) { }

  public void set_CmdVisible(int idx, boolean visible) {
    CmdLin[idx].Visible = visible;
  }

  private boolean shown(ACommand set, boolean menu) {
    // a form's own toolbar is rendered by the form (WebForm.Render)
    return set != null && set.Visible && set.IdxForm == 0 && (menu ? set.IsMenu : set.IsToolbar);
  }

  public boolean IsMenuPresent() {
    for (ACommand s : CmdSets) if (shown(s, true)) return true;
    return false;
  }

  public boolean IsToolbarPresent() {
    for (ACommand s : CmdSets) if (shown(s, false)) return true;
    return false;
  }

  private void render(boolean menu) {
    for (ACommand s : CmdSets)
      if (shown(s, menu))
        for (ACommand c : s.Commands)
          if (c.Visible)
            MainFrm.WriteStr((menu ? "<tr><td>" : "<td>") + "<a class=cmd id=\"cmd" + c.Code + "\" href=\""
                + MainFrm.UrlForEnc(Glb.ITEM_MENU, Integer.toString(c.Index)) + "\">" + Glb.HTMLEncode(c.Caption)
                + "</a>" + (menu ? "</td></tr>" : "</td>"));
  }

  public void RenderMenu() { render(true); }
  public void RenderToolbar() { render(false); }

  /** A click on a command: the form its set belongs to handles it, else the entry point. */
  public void Click(int idx) {
    ACommand c = idx > 0 && idx < CmdLin.length ? CmdLin[idx] : null;
    if (c == null || !c.Visible || !c.Enabled) return;
    WebForm f = c.Parent != null && c.Parent.IdxForm > 0 ? MainFrm.GetFormByIndex(c.Parent.IdxForm) : null;
    if (f != null) f.CmdClickCB(idx);
    else MainFrm.CmdClickCB(idx);
  }
}
