/*
 * A numbered sub-document row holding a single HSC element; its rule methods add nothing.
 */
package un.asyexpress.configurator;

import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.interfaces.KDocumentInterface;

public class DS_Classifications extends KNumberedSubDocument
  {

	private static final long serialVersionUID = 1L;

	/**
     * 
     * Define Data Model
     */
    public void define_DataModel()
      {
        /** DataElement */
		add(C_expressConfigurator.HSC);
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
	    
		// Since HSC is the only element, a row is empty exactly when its trimmed HSC is blank; for
		// example, a value of three spaces counts as empty.
		return (this.de(C_expressConfigurator.HSC).getString("").trim().equals(""));
    
	  }


  }
