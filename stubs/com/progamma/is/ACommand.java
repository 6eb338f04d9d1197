// Stand-in for the framework's command or command set (a menu, a toolbar and their items).
package com.progamma.is;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ACommand implements Serializable {
  public String Caption = "", Code = "", iGuid = "", ToolTip = "", ToolName = "";
  public int IdxForm, Index, Level, ToolCont;
  public boolean IsCmdSet, IsMenu, IsToolbar, RequireConfirmation, ShowNames, UseHilight;
  public boolean Enabled = true, Visible = true;
  public ACommand Parent;
  public final List<ACommand> Commands = new ArrayList<>();

  public void AddCommand(ACommand c) { Commands.add(c); }
  public void SetNumCommands(int n) { }

  public void InitStatus(boolean enabled, boolean visible, boolean checked) {
    Enabled = enabled;
    Visible = visible;
  }
}
