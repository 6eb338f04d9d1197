// Stand-in for the QappCore component's metadata registry, asked by an application subclass for its base's metadata.
package QappCore;

import com.progamma.doc.DOMDObj;

public class MyMDOInit {
  /** Bare metadata naming the document class: these stand-ins declare no properties. */
  public static DOMDObj GetMetaData(String className) {
    DOMDObj md = new DOMDObj();
    md.ObjTag = className;
    md.UIName = className;
    return md;
  }
}
