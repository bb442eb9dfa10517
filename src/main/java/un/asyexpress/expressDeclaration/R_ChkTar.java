/*
 * Checks the HS code typed into TMP.TAR.HSC on New or Retrieve declarations by sending it to the
 * server as a CHK_TAR middle event, then fills the description and supplementary-unit fields from
 * the answer. The 8-character NB1 is split into HS6_COD and TAR_PR1 and sent with the WDE date
 * and, depending on configuration, NB2. Every failure is reported as an error on a message
 * destination chosen from NB1 and NB2, and the rule stops there. One instance is shared through
 * sharedInstance().
 */
package un.asyexpress.expressDeclaration;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.MessageDestination;
import so.kernel.core.TransactionEvent;

import un.globalConfig.util.GlobalConfigUtilities;
import un.kernel.core.Rule;

public class R_ChkTar extends Rule
{
  static R_ChkTar sharedInstance = null;

  private R_ChkTar()
  {
  }

  /**
   * Creates the instance on the first call and returns the same one afterwards, since the
   * constructor is private.
   */
  public static final R_ChkTar sharedInstance()
  {
    if (null == sharedInstance)
    {
      sharedInstance = new R_ChkTar();
    }
    return sharedInstance;
  }

  @Override
  public void apply(KernelEvent e)
  {
    DataField d = e.getDataField();
    D_expressDeclaration doc = (D_expressDeclaration) d.getDocument();

    // A null document, a null operation name or any other operation leaves every field untouched.
    if ( (doc != null)
        && (doc.getOperationClassName() != null)
        && (doc.getOperationClassName().equals("New")
            || doc.getOperationClassName().equals("Retrieve")))
    {
      if ( (doc.ds("TMP").ds("TAR").ds("HSC").de("NB1").getContent() == null
            || doc.ds("TMP").ds("TAR").ds("HSC").de("NB1").getString("").trim()
            .equals(""))
          && (doc.ds("TMP").ds("TAR").ds("HSC").de("NB2").getContent() == null
              || doc.ds("TMP").ds("TAR").ds("HSC").de("NB2").getString("").trim()
              .equals("")))
      {
        // nothing to check when both HS code parts are empty
        return;
      }
      MessageDestination md1 = doc.ds("TMP").ds("TAR").ds("HSC").de("NB1");
      MessageDestination md2 = getList(new MessageDestination[] {doc.ds("TMP").ds("TAR").ds("HSC")
          .de("NB2"),
          doc.ds("TMP").ds("TAR").ds("HSC").de("NB1")});
      MessageDestination md;

      // When NB2 is disabled, errors are attached to NB1 alone; otherwise they go to the
      // destination getList builds from NB2 and NB1.
      if (!doc.ds("TMP").ds("TAR").ds("HSC").de("NB2").isEnabled())
      {
        md = md1;
      }
      else
      {
        md = md2;
      }
      // Without this property the check cannot decide how to send NB2, so it reports a
      // configuration error before reading the code.
      String np = GlobalConfigUtilities.getProperty("Client.tar.config.NP");
      if (np == null)
      {
        setError(md,
            lng(
            "Configuration is not set correctly, please contact your administrator"),
            md, e);
        return;
      }

      String tar_nb1 = doc.ds("TMP").ds("TAR").ds("HSC").de("NB1").getString("");
      String tar_nb2 = doc.ds("TMP").ds("TAR").ds("HSC").de("NB2").getString("");

      // NB1 must be exactly 8 characters, so an empty NB1 with a filled NB2 also fails here.
      if (tar_nb1.length() != 8)
      {
        setError(md,
            lng("HS code incorrect"), md, e);
        return;
      }
      DataSet source = new DataSet();
      source.add("HS6_COD");
      source.add("TAR_PR1");

      // For example, "01012100" gives HS6_COD "010121" and TAR_PR1 "00".
      source.de("HS6_COD").tryToSetContent(tar_nb1.substring(0, 6));
      source.de("TAR_PR1").tryToSetContent(tar_nb1.substring(6, 8));
      source.add("DAT");
      source.de("DAT").tryToSetContent(doc.de("WDE").getContent());

      source.add("TAR_PR2");
      // When np is "0", TAR_PR2 is sent as null instead of NB2; any other value passes NB2 as
      // typed.
      if ("0".equals(np))
      {
        source.de("TAR_PR2").tryToSetContent(null);
      }
      else
      {
        source.de("TAR_PR2").tryToSetContent(tar_nb2);
      }

      TransactionEvent te = doc.applyMiddleEvent(C_expressDeclaration.
          CHK_TAR, source);
      // An exception and a missing result are both reported as the same system error.
      if (te.getException() != null || te.getResult() == null)
      {
        setError(md,
            lng("System error: Server exception in rule R_ChkTar"),
            md, e);
        return;
      }
      else
      {
        DataSet result = te.getResult();
        // A result without a DSC element means the code was not found.
        if (result.de("DSC") == null)
        {
          setError(md,
              lng("HS code incorrect"), md, e);
          return;
        }
        // If DSC is already locked, setting Client.AW.ItmGdsDsc to "P" clears it instead of
        // filling it.
        if (doc.ds("TMP").ds("TAR").de("DSC").isEnabled() == false)
        {
            if("P".equals(GlobalConfigUtilities.getProperty(doc, "Client.AW.ItmGdsDsc")))
            {
                doc.ds("TMP").ds("TAR").de("DSC").tryToSetContent("");
            }
            else
            {
                doc.ds("TMP").ds("TAR").de("DSC").tryToSetContent(result.de("DSC").
                    getString(""));
            }
        }
        else
        {
          doc.ds("TMP").ds("TAR").de("DSC").tryToSetContent(result.de("DSC").
              getString(""));
            //GlobalConfig.Client.AW.DecStd.HSDesc
            if("Y".equals(GlobalConfigUtilities.getProperty(doc, "Client.AW.DecStd.HSDesc")))
            {
               // Locking DSC here means later runs take the disabled branch above.
               doc.ds("TMP").ds("TAR").de("DSC").setEnabled(false);
            }
        }

        // A unit in UM1 fills and locks COD and opens QTY for input; no unit clears and locks
        // both.
        if (!"".equals(result.de("UM1").getString("").trim()))
        {
          doc.ds("TMP").ds("TAR").ds("SUP").de("COD").setEnabled(false);
          doc.ds("TMP").ds("TAR").ds("SUP").de("QTY").setEnabled(true);
          doc.ds("TMP").ds("TAR").ds("SUP").de("COD").tryToSetContent(result.
              de("UM1").getString("").trim());
        }
        else
        {
          doc.ds("TMP").ds("TAR").ds("SUP").de("COD").tryToSetContent("");
          doc.ds("TMP").ds("TAR").ds("SUP").de("QTY").tryToSetContentNull();
          doc.ds("TMP").ds("TAR").ds("SUP").de("COD").setEnabled(false);
          doc.ds("TMP").ds("TAR").ds("SUP").de("QTY").setEnabled(false);
        }
      }
    }
  }

  /**
   * Returns the message for this text from the un.asyexpress resources via IntlObj.
   */
  private static String lng(String property)
  {
    return IntlObj.createMessage("un.asyexpress", property);
  }
}
