/*
 * A numbered row with a single HSC element, counted as empty when that element's trimmed text is
 * blank; its finder-rule hook takes a D_expressConfigurator rather than an authorization document.
 */
package un.asyexpress.authorization;

import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.interfaces.KDocumentInterface;

import un.asyexpress.configurator.D_expressConfigurator;

public class DS_hsc extends KNumberedSubDocument
{    
    private static final long serialVersionUID = 1L;

    public void define_DataModel()
    {
        add(C_expressAuthorization.HSC);
    }
    
    public void define_ClientBusinessRule() { }

    public void define_DocumentRules(KDocumentInterface doc) { }
    public void define_AttachedFinderRule(D_expressConfigurator doc) { }

    @Override
    public boolean isEmpty()
    {   
        return de(C_expressAuthorization.HSC).getString("").trim().equals("");
    }
}
