// Stand-in for the framework's interface of an entry point, as the documents see it.
package com.progamma;

import com.progamma.doc.IDDocument;
import com.progamma.is.DTTEngine;
import com.progamma.is.WebEntryPoint;

public interface IWebEntryPoint {
  IDDocument CreateDocument(String className);
  IWebEntryPoint GetApplication();
  WebEntryPoint GetCompFromNameSpace(String nameSpace);
  IDConnection GetDBByName(String name);
  DTTEngine getDTTObj();
}
