// Stand-in for the framework's global constants and helpers.
package com.progamma.is;

public class Glb {
  /** Form slots taken by the application and the components attached so far. */
  public static int FilledTo = 0;

  public static String ITEM_APP = "IWApp", ITEM_LOGIN = "IWLogin", ITEM_LOGOFF = "IWLogoff", ITEM_MENU = "IWMenu",
      ITEM_SBIND = "IWSbInd", ITEM_FORM = "IWForm", ITEM_FORMLIST = "IWFormList", ITEM_BLOB = "IWBlob",
      ITEM_UPLOAD = "IWUpload", ITEM_FILES = "IWFiles", ITEM_TREE_EXP = "IWTreeExp", ITEM_TREE_CLICK = "IWTreeClick",
      ITEM_TREE_DROP = "IWTreeDrop", ITEM_GRAPH_CLICK = "IWGraphClick", ITEM_DTT = "IWDTT", ITEM_TEST = "IWTest",
      ITEM_HELP = "IWHelp", ITEM_FRAMES = "IWFrames", ITEM_RD = "IWRD", ITEM_W3C = "IW3C", ITEM_RD3 = "IWRD3",
      ITEM_SYNC = "IWSync", ITEM_STREAM = "IWStream", ITEM_OWA = "IWOwa", ITEM_OAUTH = "IWOAuth",
      ITEM_QUERY = "IWQuery", ITEM_SSCMD = "IWSSCmd";

  /** True for a class in a named package. */
  public static boolean ClassWithPackage(Class c) {
    return c.getName().indexOf('.') != -1;
  }

  /** A public int constant of the MyGlb class in the package of the given entry point; 0 if there is none. */
  public static int AppConst(WebEntryPoint w, String name) {
    try {
      String tn = ClassWithPackage(w.getClass()) ? w.getClass().getPackage().getName() + "." : "";
      return Class.forName(tn + "MyGlb").getField(name).getInt(null);
    } catch (Exception e) {
      return 0;
    }
  }

  /** A BGR colour as CSS. */
  public static String GetWebColor(int c) {
    return c < 0 ? "" : String.format("#%02x%02x%02x", c & 0xff, (c >> 8) & 0xff, (c >> 16) & 0xff);
  }

  public static String GetWebGradient(int c, int grad, int dir) {
    return "linear-gradient(" + GetWebColor(c) + "," + GetWebColor(grad) + ")";
  }

  public static String GetWebOpacity(int opacity) {
    return "opacity:" + opacity / 100.0;
  }

  public static String HTMLEncode(String s) {
    return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  public static String JSEncode(com.progamma.IDVariant v) {
    return JSEncode2(v, "'");
  }

  public static String JSEncode2(com.progamma.IDVariant v) {
    return JSEncode2(v, "\"");
  }

  public static String JSEncode2(com.progamma.IDVariant v, String quote) {
    return quote + v.stringValue().replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'").replace("\n", "\\n") + quote;
  }

  public static String ToAbsolutePath(WebEntryPoint w, String path) {
    return new java.io.File(path).isAbsolute() ? path : w.RealPath + java.io.File.separator + path;
  }
}
