/*
 * Builds, when the class loads, the one mapping that turns an express configurator document into
 * XML under an Express_Configurator root, and getDocumentToXMLSpec hands every caller that same
 * instance. createSpec runs as the initializer of the static field. It creates the root and then
 * nested elements, each bound to a dataset path (ds) or element path (de) resolved under its
 * parent, and gives each leaf a value type such as string, int, boolean or date.
 */
package un.asyexpress.authorization;

import so.kernel.core.xml.Document2XMLSpec;

public class X_expressAuthorization
  {
    private static Document2XMLSpec spec = createSpec();
    
    public static Document2XMLSpec getDocumentToXMLSpec()
      {
        return spec;
      }
    
    /**
     * The local spec shadows the static field, which receives it only through the return value.
     */
    private static Document2XMLSpec createSpec()
      {
        Document2XMLSpec spec = new Document2XMLSpec();
        
        Document2XMLSpec.Element root = spec.createRoot("Express_Configurator");
        // INSTANCE_ID goes out as an integer id attribute on the root, not as a child element.
        spec.setAttributeInt(root, "id", Document2XMLSpec.de("INSTANCE_ID")); // ID
		// Identification
		Document2XMLSpec.Element ids = spec.createElement(root, "Identification", Document2XMLSpec.ds("IDE"));
			// Office, Authority, Type, Accounts and Country hang under Identification (IDE), each
			// bound to its own dataset, so a shared key such as COD reads different data in CUO,
			// ADM, TYP and CTY.
			Document2XMLSpec.Element offs = spec.createElement(ids, "Office", Document2XMLSpec.ds("CUO"));
	        	spec.setString(spec.createElement(offs, "code", Document2XMLSpec.de("COD"))); // CODE
	        	spec.setString(spec.createElement(offs, "name", Document2XMLSpec.de("NAM"))); // NAME
			Document2XMLSpec.Element auths = spec.createElement(ids, "Authority", Document2XMLSpec.ds("ADM"));
	        	spec.setString(spec.createElement(auths, "code", Document2XMLSpec.de("COD"))); // CODE
	        	spec.setString(spec.createElement(auths, "name", Document2XMLSpec.de("NAM"))); // NAME
	        	spec.setString(spec.createElement(auths, "email", Document2XMLSpec.de("EMAIL"))); // EMAIL
	        	spec.setString(spec.createElement(auths, "sms", Document2XMLSpec.de("SMS"))); // SMS
				// choice is written as an int beside string siblings; Type gets its own choice,
				// read from its own dataset.
				spec.setInt(spec.createElement(auths, "choice", Document2XMLSpec.de("CHOICE"))); // CHOICE
	        Document2XMLSpec.Element types = spec.createElement(ids, "Type", Document2XMLSpec.ds("TYP"));
	        	spec.setString(spec.createElement(types, "code", Document2XMLSpec.de("COD"))); // CODE
	        	spec.setString(spec.createElement(types, "description", Document2XMLSpec.de("DSC"))); // DESCRIPTION
	        	// open_validity and Allow_automatic_extension are boolean leaves over OPEN and
	        	// RENEWAL.
	        	spec.setBoolean(spec.createElement(types, "open_validity", Document2XMLSpec.de("OPEN"))); // OPEN VALIDITY
	        	spec.setBoolean(spec.createElement(types, "Allow_automatic_extension", Document2XMLSpec.de("RENEWAL"))); // ALLOW AUTOMATIC EXTENSION
	        	spec.setInt(spec.createElement(types, "choice", Document2XMLSpec.de("CHOICE"))); // CHOICE
	        Document2XMLSpec.Element accounts = spec.createElement(ids, "Accounts", Document2XMLSpec.ds("ACC"));
	        	spec.setInt(spec.createElement(accounts, "type", Document2XMLSpec.de("TYP"))); // TYPE
	        	spec.setString(spec.createElement(accounts, "reference", Document2XMLSpec.de("NBR"))); // REFERENCE
	        	spec.setString(spec.createElement(accounts, "guarantee", Document2XMLSpec.de("GTY"))); // GUARANTEE
	         Document2XMLSpec.Element country = spec.createElement(ids, "Country", Document2XMLSpec.ds("CTY"));
	         	spec.setString(spec.createElement(country, "code", Document2XMLSpec.de("COD"))); // CODE
	        	spec.setString(spec.createElement(country, "description", Document2XMLSpec.de("DSC"))); // DESCRIPTION
	    // validity dates   
        Document2XMLSpec.Element dates = spec.createElement(root, "Validity_dates", Document2XMLSpec.ds("DAT"));
        	// from and to read BEG and END of dataset DAT, the same pair R_Init_Finder_Historized
        	// uses to bound its finder search.
        	spec.setDate(spec.createElement(dates, "from", Document2XMLSpec.de("BEG")), 3); // FROM
			spec.setDate(spec.createElement(dates, "to", Document2XMLSpec.de("END")), 3); // TO
            
        // Declarant
        Document2XMLSpec.Element decs = spec.createElement(root, "Declarant", Document2XMLSpec.ds("DEC"));
        	spec.setString(spec.createElement(decs, "Code", Document2XMLSpec.de("COD"))); // CODE
        	spec.setString(spec.createElement(decs, "Name", Document2XMLSpec.de("NAM"))); // NAME
        	spec.setString(spec.createElement(decs, "Representative", Document2XMLSpec.de("REP"))); // REPRESENTATIVE
        
        // Beneficiary
        Document2XMLSpec.Element bens = spec.createElement(root, "Beneficiary", Document2XMLSpec.ds("CMP"));
        	spec.setString(spec.createElement(bens, "Code", Document2XMLSpec.de("COD"))); // CODE
        	spec.setString(spec.createElement(bens, "Name", Document2XMLSpec.de("NAM"))); // NAME
        	spec.setBoolean(spec.createElement(bens, "Authorised_economic_operator", Document2XMLSpec.de("AEO"))); // AEO
	        // contact
	         Document2XMLSpec.Element contacts = spec.createElement(root, "Contact", Document2XMLSpec.ds("CONTACT"));
		        // email and tel sit under Contact, which is created on root, not inside
		        // Beneficiary as the indentation suggests.
		        spec.setString(spec.createElement(contacts, "email", Document2XMLSpec.de("EMAIL"))); // EMAIL
		        spec.setString(spec.createElement(contacts, "tel", Document2XMLSpec.de("TEL"))); // TELEPHONE
		// Information
        spec.setString(spec.createElement(root, "applicant_comments", Document2XMLSpec.de("INF1"))); // APPLICANT COMMENTS
        // Both comment fields are root-level strings read from INF1 and INF2, with no enclosing
        // dataset.
        spec.setString(spec.createElement(root, "officer_comments", Document2XMLSpec.de("INF2"))); // OFFICER COMMENTS

		// TARIC CODES
		Document2XMLSpec.Element hsc = spec.createElement(root, "Classifications", Document2XMLSpec
				.ds("TAR")); // taric
		spec.setString(spec.createElement(hsc, "code", Document2XMLSpec.de("HSC"))); // Classifications

		// REGIMES
		Document2XMLSpec.Element regimes = spec.createElement(root, "Regimes", Document2XMLSpec.ds("REGIMES")); // REGIMES
			// Each regime child reads a two-step path, segment SAD then an element, under the
			// REGIMES dataset, which is the layout DS_Regimes defines; the FLW element of that
			// segment gets no child here.
			spec.setString(spec.createElement(regimes, "Declaration_type", Document2XMLSpec.ds("SAD").de("TYP"))); // DECLARATION TYPE
        	spec.setString(spec.createElement(regimes, "General_procedure", Document2XMLSpec.ds("SAD").de("PRC"))); // GENERAL PROCEDURE
			spec.setString(spec.createElement(regimes, "Extended_procedure", Document2XMLSpec.ds("SAD").de("EXT"))); // EXTENDED PROCEDURE
			spec.setString(spec.createElement(regimes, "National_procedure", Document2XMLSpec.ds("SAD").de("NAT"))); // NATIONAL PROCEDURE
	
			// sci types
			Document2XMLSpec.Element scis = spec.createElement(root, "Sci_types", Document2XMLSpec.ds("SCI"));
			// Sci_types reads SCI_COD and SCI_DSC rather than the plain COD and DSC keys the other
			// groups use.
			spec.setString(spec.createElement(scis, "code", Document2XMLSpec.de("SCI_COD"))); // CODE
			spec.setString(spec.createElement(scis, "description", Document2XMLSpec.de("SCI_DSC"))); // DESCRIPTION
			

        return spec;
      }
  }
