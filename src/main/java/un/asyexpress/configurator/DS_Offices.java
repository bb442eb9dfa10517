/*
 * A numbered sub-document row with COD and NAM, where isEmpty is the only check.
 */
package un.asyexpress.configurator;

import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.interfaces.KDocumentInterface;

public class DS_Offices extends KNumberedSubDocument
  {

	private static final long serialVersionUID = 1L;

	/**
     * 
     * Define Data Model
     */
    public void define_DataModel()
      {
    	add(C_expressConfigurator.COD);
    	add(C_expressConfigurator.NAM);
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
	    
	    // Only COD decides emptiness, so a row with a name but a blank or whitespace-only code
	    // counts as empty.
	    return (this.de(C_expressConfigurator.COD).getString("").trim().equals(""));
	    
	  }


  }
