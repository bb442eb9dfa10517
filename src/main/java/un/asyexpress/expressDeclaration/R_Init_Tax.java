/*
 * Locks the COD, BSE, RAT, AMT and MOP fields of a tax row when the event's data is a DS_Tax;
 * other data is left alone. One instance, created on the first getInstance call, is shared.
 */
package un.asyexpress.expressDeclaration;

import so.kernel.core.KernelEvent;

import un.kernel.core.Rule;

public class R_Init_Tax extends Rule {
  private static R_Init_Tax instance = null;

  private R_Init_Tax() {
  }

  public static R_Init_Tax getInstance() {
    if (null == instance) {
      instance = new R_Init_Tax();
    }
    return instance;
  }

  public void apply(KernelEvent e) {
    if (e.getData() instanceof DS_Tax) {
      DS_Tax tax = (DS_Tax) e.getData();
      tax.de("COD").setEnabled(false);
      tax.de("BSE").setEnabled(false);
      tax.de("RAT").setEnabled(false);
      tax.de("AMT").setEnabled(false);
      tax.de("MOP").setEnabled(false);
    }
  }
}
