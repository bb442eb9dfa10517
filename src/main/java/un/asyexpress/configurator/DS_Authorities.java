/*
 * A numbered sub-document row whose model holds COD, NAM, EMAIL and SMS; its rule methods add
 * nothing.
 */
package un.asyexpress.configurator;

import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.interfaces.KDocumentInterface;

public class DS_Authorities extends KNumberedSubDocument
  {

	private static final long serialVersionUID = 1L;

	/**
     * 
     * Define Data Model
     */
    public void define_DataModel()
      {
        /** DocumentElements */
    	add(C_expressConfigurator.COD);
    	add(C_expressConfigurator.NAM);
    	add(C_expressConfigurator.EMAIL);
    	add(C_expressConfigurator.SMS);
       }

    /**
     * 
     * Define Business Rules
     */
    public void define_ClientBusinessRule()
      {
    	
      }

    /**
     * 
     * Define Rules
     */
    public void define_DocumentRules(KDocumentInterface doc)
      {
        
      }

	/**
	 * 
	 * to implement
	 */
	public void define_AttachedFinderRule(D_expressConfigurator configurator)
	  {
	    
	  }

	public boolean isEmpty() {
	    
	    // A row counts as empty when COD and NAM are both blank after trimming. EMAIL and SMS are
	    // not checked, so a row holding only contact details is still empty.
	    return (this.de(C_expressConfigurator.COD).getString("").trim().equals("")
	             &&
	            this.de(C_expressConfigurator.NAM).getString("").trim().equals("")
	           );
	    
	  }


  }
