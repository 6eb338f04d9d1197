// Stand-in for the framework's offline synchronisation: it keeps the database it is given and does no more.
package com.progamma.is;

import com.progamma.IDBObject;

import java.io.Serializable;

public class SyncHandler implements Serializable {
  public IDBObject SyncDB;

  public void SetSyncDB(IDBObject db) { SyncDB = db; }
}
