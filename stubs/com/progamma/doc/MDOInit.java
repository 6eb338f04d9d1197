// Stand-in for the framework's document initializer.
package com.progamma.doc;

import com.progamma.IDVariant;

public class MDOInit {
  /** Gives every property an empty value of its type. */
  public static void Initialize(IDDocument doc) {
    DOMDObj md = doc.GetMD();
    for (int i = 1; md != null && doc.aVars != null && i <= Math.min(md.GetNumProp(), doc.aVars.length); i++)
      if (md.GetProp(i) != null) doc.aVars[i - 1] = new IDVariant(0, md.GetProp(i).DataType);
  }

  public static void Init(IDDocument doc) throws Exception {
    doc.OnInit();
  }

  public static void InternalValidate(IDDocument doc, int reason, IDVariant error) {
  }
}
