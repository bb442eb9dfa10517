/*
 * A numbered sub-document row holding COD, DSC and the RENEWAL and OPEN flags; only
 * define_DataModel and isEmpty do any work.
 */
package un.asyexpress.configurator;

import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.interfaces.KDocumentInterface;

public class DS_AuthorizationTypes extends KNumberedSubDocument
  {

	private static final long serialVersionUID = 1L;

	/**
     * 
     * Define Data Model
     */
    public void define_DataModel()
      {
    	/** DataElements */
    	add(C_expressConfigurator.COD);
		add(C_expressConfigurator.DSC);
		add(C_expressConfigurator.RENEWAL);
		add(C_expressConfigurator.OPEN);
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
	    
	    // Empty means COD and DSC are both blank after trimming. The RENEWAL and OPEN flags are
	    // ignored, so a row with only a flag set still counts as empty.
	    return (this.de(C_expressConfigurator.COD).getString("").trim().equals("")
	             &&
	            this.de(C_expressConfigurator.DSC).getString("").trim().equals("")
	           );
	    
	  }


  }
