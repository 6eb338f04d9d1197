// Stand-in for the framework's debug, trace and test engine: it keeps what it is given and does no more.
package com.progamma.is;

import java.io.Serializable;

public class DTTEngine implements Serializable {
  public boolean HelpEnabled, HelpGeneration, HelpGenerationActive, RecordRunning, TestEnabled, TestRunning, TraceEnabled;
  public int Level;
  public String Name = "", RequestName = "";

  public void Init(int level, int flags, boolean a, boolean b, boolean c, WebEntryPoint w) { Level = level; }
  public void Add(String text, int code, int level) { }
  public void AddException(String s, String source, String text, Exception e) { }
  public void AddHelpItem(int a, int b, int c, int d, String text) { }
  public void AddMsg(int type, String s, int code, String source, String text) { }
  public void AddParameter(String a, String b, String name, String value) { }
  public void AddRequest(WebEntryPoint w) { }
  public void AddTestItem(String id, int type, String value, String s) { }
  public boolean CanSendHelpMail(boolean b) { return false; }
  public void SetRequestName(String name, String description, int priority) { RequestName = name; }
  public void ShowReqErrors() { }
}
