// Stand-in for the framework's device connector: there are no devices here, so metadata is left as it is.
package com.progamma.doc;

public final class IOTConnector {
  private IOTConnector() {
  }

  public static void InitMetadata(Object mainFrm, DOMDObj md) {
  }
}
