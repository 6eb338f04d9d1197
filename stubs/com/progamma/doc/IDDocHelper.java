// Stand-in for the framework's document helper, which the application may install to watch queries.
package com.progamma.doc;

import com.progamma.IDCachedRowSet;
import com.progamma.IDVariant;

public interface IDDocHelper {
  void AfterSQLQuery(IDDocument doc, IDVariant sql, IDVariant type, IDCachedRowSet rs, IDVariant error);
  void OnGetNamedPropertyDefinition(IDDocument doc, IDVariant name, DOMDProp def);
}
