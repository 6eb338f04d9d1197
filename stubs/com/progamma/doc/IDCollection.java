// Stand-in for the framework's collection of documents.
package com.progamma.doc;

import java.io.Serializable;
import java.util.LinkedList;

public class IDCollection implements Serializable {
  private final LinkedList<IDDocument> items = new LinkedList<>();

  public void Add(IDDocument d) { items.add(d); }
  public void Clear() { items.clear(); }
  public void ClearSort() { }
  public int Count() { return items.size(); }
  public LinkedList GetLoopCollection() { return items; }
  public void MoveLast() { }
  public void set_imdb(Object imdb) { }
  public void set_MainFrm(Object mainFrm) { }
}
