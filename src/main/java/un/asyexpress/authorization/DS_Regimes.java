/*
 * Describes one numbered regime row of an express authorization: a SAD segment holding five
 * elements, a cast of the owning document to D_expressAuthorization before its finder-rule hook
 * runs, and a test for an empty row.
 */
package un.asyexpress.authorization;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.interfaces.KDocumentInterface;

public class DS_Regimes extends KNumberedSubDocument
{    
    private static final long serialVersionUID = 1L;

    public void define_DataModel()
    {
        DataSet ds;

        ds=seg(C_expressAuthorization.SAD);
        ds.add(C_expressAuthorization.TYP);
        ds.add(C_expressAuthorization.PRC);
        ds.add(C_expressAuthorization.FLW);
        ds.add(C_expressAuthorization.EXT);
        ds.add(C_expressAuthorization.NAT);
    }
    
    public void define_ClientBusinessRule() { }

    public void define_DocumentRules(KDocumentInterface doc)
    {
        final D_expressAuthorization expressDoc = (D_expressAuthorization) doc;
        define_AttachedFinderRule(expressDoc); 
    }
    public void define_AttachedFinderRule(D_expressAuthorization doc) { }

    public boolean isEmpty()
    {
        // Only TYP and PRC decide emptiness; a row with TYP " " and PRC "" counts as empty even if
        // FLW, EXT or NAT hold text.
        return ds(C_expressAuthorization.SAD).de(C_expressAuthorization.TYP).getString("").trim().equals("") &&
               ds(C_expressAuthorization.SAD).de(C_expressAuthorization.PRC).getString("").trim().equals("");
    }
}
