// Stand-in for the framework's form: rendered as plain HTML, with its caption, messages, and panels
// that show values or a document's properties as fields, a row set as a table, and buttons. A post
// writes the fields back and calls OnButton.
package com.progamma.is;

import com.progamma.IDCachedRowSet;
import com.progamma.IDVariant;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;

import jakarta.servlet.http.HttpServletRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WebForm implements Serializable {
  public WebEntryPoint MainFrm;
  public int FormIdx, DockType, FormHeight = -1, FormLeft = -1, FormTop = -1, FormWidth = -1, OpenAs, OrgHeight, OrgWidth;
  public int Owner, ResModeH = 1, ResModeW = 1, ScrollTop = -1, ActivedTick;
  public String ActiveElement = "", HelpFile = "";
  public boolean CloseOnSelection, Docked, RDCaption, RDUpload, Visible = true;
  public WebFrame[] Frames = { new WebFrame(), new WebFrame() };
  public Object UploadingPanel;
  private IDVariant caption = new IDVariant("");
  private String backButTxt = "";
  private int visualFlags;
  private final List<String> messages = new ArrayList<>();

  /** A field: a value of its own, or a property of a document; choices are {value, label} pairs. */
  public static class Field implements Serializable {
    public String label;
    public IDVariant value;
    public IDDocument doc;
    public int prop, type;
    public String[][] choices;
    public boolean readOnly;
  }

  protected final List<Field> Fields = new ArrayList<>();
  protected final List<String[]> Buttons = new ArrayList<>();
  protected List<String> TableHead;
  protected final List<List<String>> TableRows = new ArrayList<>();

  public Field AddField(String label, IDVariant value, int type, String[][] choices, boolean readOnly) {
    Field f = new Field();
    f.label = label;
    f.value = value;
    f.type = type;
    f.choices = choices;
    f.readOnly = readOnly;
    Fields.add(f);
    return f;
  }

  /** A field for a property of a document, labelled and typed by its metadata. */
  public Field AddDocField(IDDocument doc, int prop) {
    DOMDProp p = doc.GetMD().GetProp(prop);
    Field f = AddField(p.UIName, null, p.DataType, null, false);
    f.doc = doc;
    f.prop = prop;
    return f;
  }

  public void AddButton(String name, String caption) { Buttons.add(new String[] { name, caption }); }

  /** Shows the rows of a row set as a table. */
  public void SetTable(IDCachedRowSet rs) {
    TableHead = rs.Columns();
    TableRows.clear();
    while (true) {
      rs.MoveNext();
      if (rs.EOF()) break;
      List<String> row = new ArrayList<>();
      for (String c : TableHead) row.add(rs.Get(c, IDVariant.STRING).stringValue());
      TableRows.add(row);
    }
    rs.Close();
  }

  /** The rows of a row set whose first column is a value and second its label, as field choices. */
  public static String[][] Choices(IDCachedRowSet rs) {
    List<String[]> l = new ArrayList<>();
    while (true) {
      rs.MoveNext();
      if (rs.EOF()) break;
      l.add(new String[] { rs.Get(rs.Columns().get(0), IDVariant.STRING).stringValue(), rs.Get(rs.Columns().get(1), IDVariant.STRING).stringValue() });
    }
    return l.toArray(new String[0][]);
  }

  /** The fields posted back, then the button pressed, if the form still shows it. */
  public void HandlePost(HttpServletRequest req) {
    for (int i = 0; i < Fields.size(); i++) {
      Field f = Fields.get(i);
      String s = req.getParameter("F" + i);
      if (f.readOnly || s == null) continue;
      IDVariant v = IDVariant.parse(s, f.type);
      if (f.doc != null) f.doc.SetPropByIndex(f.prop, v);
      else f.value.set(v);
    }
    String b = req.getParameter("BTN"), c = req.getParameter("CMD");
    if (b != null && Buttons.stream().anyMatch(x -> x[0].equals(b))) OnButton(b);
    if (c != null) MainFrm.CmdObj.Click(Integer.parseInt(c));
  }

  /** Overridden by forms with buttons. */
  public void OnButton(String name) { }

  public void Render(boolean flmsg) {
    StringBuilder s = new StringBuilder("<div class=form id=\"form" + FormIdx + "\"><h2>" + Glb.HTMLEncode(caption.stringValue()) + "</h2>");
    StringBuilder tb = new StringBuilder();
    for (ACommand set : MainFrm.CmdObj.CmdSets)
      if (set != null && set.IsToolbar && set.Visible && set.IdxForm == FormIdx)
        for (ACommand c : set.Commands)
          if (c.Visible)
            tb.append("<button type=submit name=CMD value=").append(c.Index).append(" id=\"cmd").append(c.Code).append("\">")
                .append(Glb.HTMLEncode(c.Caption)).append("</button>");
    if (!Fields.isEmpty() || !Buttons.isEmpty() || tb.length() > 0) {
      s.append("<form method=post action=\"").append(MainFrm.AppName).append("\"><input type=hidden name=WCI value=IWForm>")
          .append("<input type=hidden name=WCE value=").append(FormIdx).append('>').append(tb);
      for (int i = 0; i < Fields.size(); i++) {
        Field f = Fields.get(i);
        String v = Glb.HTMLEncode((f.doc != null ? f.doc.GetPropDirect(f.prop) : f.value).stringValue());
        s.append("<div><label>").append(Glb.HTMLEncode(f.label)).append(" ");
        if (f.readOnly) s.append("<span id=F").append(i).append('>').append(v).append("</span>");
        else if (f.choices != null) {
          s.append("<select name=F").append(i).append('>');
          for (String[] c : f.choices)
            s.append("<option value=\"").append(Glb.HTMLEncode(c[0])).append(c[0].equals(v) ? "\" selected>" : "\">")
                .append(Glb.HTMLEncode(c[1])).append("</option>");
          s.append("</select>");
        } else
          s.append("<input name=F").append(i).append(f.type == IDVariant.DATETIME ? " type=date" : "").append(" value=\"").append(v).append("\">");
        s.append("</label></div>");
      }
      for (String[] b : Buttons)
        s.append("<button type=submit name=BTN value=\"").append(b[0]).append("\">").append(Glb.HTMLEncode(b[1])).append("</button>");
      s.append("</form>");
    }
    if (TableHead != null) {
      s.append("<table class=grid><tr>");
      for (String h : TableHead) s.append("<th>").append(Glb.HTMLEncode(h)).append("</th>");
      s.append("</tr>");
      for (List<String> r : TableRows) {
        s.append("<tr>");
        for (String c : r) s.append("<td>").append(Glb.HTMLEncode(c)).append("</td>");
        s.append("</tr>");
      }
      s.append("</table>");
    }
    MainFrm.WriteStr(s.append("</div>").toString());
  }

  public void Init(WebEntryPoint w, boolean b1, boolean b2) { MainFrm = w; }

  /** Opens this form and makes it the active one. */
  public void Show() { MainFrm.Show(FormIdx, 0); }

  public void Unload() { MainFrm.UnloadForm(FormIdx, false); }

  public void AddMessage(String msg) { messages.add(msg); }

  public void RenderMessages() {
    for (String m : messages) MainFrm.WriteStr("<div class=msg>" + Glb.HTMLEncode(m) + "</div>");
    messages.clear();
  }

  public IDVariant Caption() { return caption; }
  public void set_Caption(IDVariant c) { caption = new IDVariant(c); }
  public String BackButTxt() { return backButTxt; }
  public void set_BackButTxt(String s) { backButTxt = s; }
  public void set_Visible(boolean b) { Visible = b; }
  public int VisualFlag(int bit) { return visualFlags & bit; }
  public void set_bVisualFlag(int bit, boolean on) { visualFlags = on ? visualFlags | bit : visualFlags & ~bit; }
  public int GetPadding(boolean vertical) { return 0; }

  public void Form_Activate() { }
  public void Form_Deactivate(IDVariant cancel) { }
  public void SubForm_Activate() { }
  public void SubForm_Deactivate(IDVariant cancel) { }
  public void SendMessage(IDVariant msg, Object sender) { }
  public void CmdClickCB(int cmdIdx) { }
  public void TimerTickCB(int timerIdx) { }
  public void RenderDifference() { }
  public void ResetRD() { }

  public static WebForm NewInstance(WebEntryPoint w, com.progamma.IMDBObj imdb, String className, int openAs, IDDocument doc) {
    try {
      WebForm f = (WebForm) Class.forName(className).getDeclaredConstructor().newInstance();
      w.Show(f.FormIdx, openAs);
      return w.GetFormByIndex(f.FormIdx);
    } catch (Exception e) {
      return null;
    }
  }
}
