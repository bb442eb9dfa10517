/*
 * A numbered sub-document row whose elements TYP, PRC, FLW, EXT and NAT sit inside a nested SAD
 * segment rather than at the top level, so every access goes through ds(SAD) first.
 */
package un.asyexpress.configurator;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.interfaces.KDocumentInterface;

public class DS_Regimes extends KNumberedSubDocument
  {

	private static final long serialVersionUID = 1L;

	/**
     * 
     * Define Data Model
     */
    public void define_DataModel()
      {
        /** Segments */
    	DataSet sad = seg(C_expressConfigurator.SAD);
    	sad.add(C_expressConfigurator.TYP);
    	sad.add(C_expressConfigurator.PRC);
    	sad.add(C_expressConfigurator.FLW);
    	sad.add(C_expressConfigurator.EXT);
    	sad.add(C_expressConfigurator.NAT);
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
	    
	    // Empty when TYP and PRC of the SAD segment are both blank after trimming. FLW, EXT and
	    // NAT are not checked, so a row with only EXT filled still counts as empty.
	    return (this.ds(C_expressConfigurator.SAD).de(C_expressConfigurator.TYP).getString("").trim().equals("") &&
	            this.ds(C_expressConfigurator.SAD).de(C_expressConfigurator.PRC).getString("").trim().equals("")
	           );
	    
	  }


  }
