/*
 * Builds the mapping that turns an express configurator document into XML and exposes it through
 * getDocumentToXMLSpec. The spec is created once when the class loads, and every caller gets the
 * same object. createSpec adds a root element with the document key as an integer id attribute,
 * then one element per segment, each bound to a DataSet so that its children name fields relative
 * to that segment.
 */
package un.asyexpress.configurator;

import so.kernel.core.xml.Document2XMLSpec;

public class X_expressConfigurator {

    /**
     * Set by the static field initializer, so createSpec runs once per class load and all callers
     * share the result.
     */
    private static Document2XMLSpec spec = createSpec();

    public static Document2XMLSpec getDocumentToXMLSpec() {
        return spec;
    }

    private static Document2XMLSpec createSpec() {
        Document2XMLSpec sp = new Document2XMLSpec();
        Document2XMLSpec.Element root = sp.createRoot("Express_Configurator");
        sp.setAttributeInt(root, "id", Document2XMLSpec.de("INSTANCE_ID"));

        // Element names differ from field names, for example AUTOMATIC_RENEWAL_AEOP is written as
        // Allow_automatic_extension_authorizations; LEGAL_DELAY and SAD_STATUS have no element
        // here.
        Document2XMLSpec.Element checks = sp.createElement(root, "Checks", Document2XMLSpec.ds("CHECKS"));
        sp.setBoolean(sp.createElement(checks, "Use_of_sd_template", Document2XMLSpec.de("USE_SD_TEMPLATE")));
        sp.setBoolean(sp.createElement(checks, "Allow_automatic_extension_authorizations", Document2XMLSpec.de("AUTOMATIC_RENEWAL_AEOP")));
        sp.setBoolean(sp.createElement(checks, "Allow_cash_sd", Document2XMLSpec.de("ALLOW_CASH_SD")));
        sp.setInt(sp.createElement(checks, "Reminder_in_days", Document2XMLSpec.de("SEND_REMINDERS")));
        sp.setInt(sp.createElement(checks, "Maximun_waybill_number_within_sd", Document2XMLSpec.de("MAXIMUM_AWB_NBR")));
       
        // For a numbered list the element is bound to the list segment and each child reads a
        // field of an entry, so each office yields code and name from COD and NAM.
        Document2XMLSpec.Element offices = sp.createElement(root, "Offices", Document2XMLSpec.ds("OFFICES"));
        sp.setString(sp.createElement(offices, "code", Document2XMLSpec.de("COD")));
        sp.setString(sp.createElement(offices, "name", Document2XMLSpec.de("NAM")));

        // The classification list is written as Forbidden_Classifications, with each entry's HSC
        // as its code.
        Document2XMLSpec.Element classifications = sp.createElement(root, "Forbidden_Classifications", Document2XMLSpec.ds("CLASSIFICATIONS"));
        sp.setString(sp.createElement(classifications, "code", Document2XMLSpec.de("HSC")));

        Document2XMLSpec.Element regimes = sp.createElement(root, "Regimes", Document2XMLSpec.ds("REGIMES"));
        // Regime children read from a SAD sub-segment of each entry rather than from fields
        // directly under REGIMES, and no element is mapped for FLW.
        sp.setString(sp.createElement(regimes, "Declaration_type", Document2XMLSpec.ds("SAD").de("TYP")));
        sp.setString(sp.createElement(regimes, "General_procedure", Document2XMLSpec.ds("SAD").de("PRC")));
        sp.setString(sp.createElement(regimes, "Extended_procedure", Document2XMLSpec.ds("SAD").de("EXT")));
        sp.setString(sp.createElement(regimes, "National_procedure", Document2XMLSpec.ds("SAD").de("NAT")));

        Document2XMLSpec.Element authorizations = sp.createElement(root, "Authorization_types", Document2XMLSpec.ds("TYPES"));
        sp.setString(sp.createElement(authorizations, "code", Document2XMLSpec.de("COD")));
        sp.setString(sp.createElement(authorizations, "description", Document2XMLSpec.de("DSC")));
        sp.setBoolean(sp.createElement(authorizations, "open_validity", Document2XMLSpec.de("OPEN")));
        sp.setBoolean(sp.createElement(authorizations, "Allow_automatic_extension", Document2XMLSpec.de("RENEWAL")));

        // Each authority entry is written with its code, name, EMAIL as emails and SMS as
        // mobile_numbers, all as strings.
        Document2XMLSpec.Element authorities = sp.createElement(root, "Authorities", Document2XMLSpec.ds("AUTHORITIES"));
        sp.setString(sp.createElement(authorities, "code", Document2XMLSpec.de("COD")));
        sp.setString(sp.createElement(authorities, "name", Document2XMLSpec.de("NAM")));
        sp.setString(sp.createElement(authorities, "emails", Document2XMLSpec.de("EMAIL")));
        sp.setString(sp.createElement(authorities, "mobile_numbers", Document2XMLSpec.de("SMS")));

        return sp;
    }
}
