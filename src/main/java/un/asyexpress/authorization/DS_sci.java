/*
 * A numbered row with code and description elements whose human names come from lng, which asks
 * IntlObj.createMessage for the message under un.asyexpress keyed by the given text.
 */
package un.asyexpress.authorization;

import so.i18n.IntlObj;
import so.kernel.core.KNumberedSubDocument;

public class DS_sci extends KNumberedSubDocument
{    
    private static final long serialVersionUID = 1L;

    public void define_DataModel()
    {
        add(C_expressAuthorization.SCI_COD).setHumanName(lng("Specific Circumstance Indicator, code"));
        add(C_expressAuthorization.SCI_DSC).setHumanName(lng("Specific Circumstance Indicator, description"));
    }

    public boolean isEmpty()
    {
        // Only the code counts here, so a row that holds just a description is still empty.
        return de(C_expressAuthorization.SCI_COD).getString("").trim().equals("");
    }

    public static String lng(String property)
    {
        return IntlObj.createMessage("un.asyexpress", property);
    }
}
