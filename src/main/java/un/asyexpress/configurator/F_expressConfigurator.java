/*
 * Describes the finder for express configurator documents: its search criteria, result columns and
 * the look of the result table. The single shared instance, finder, is what D_expressConfigurator
 * passes to define_Finder.
 */
package un.asyexpress.configurator;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public class F_expressConfigurator extends FinderInfo {

    private static final long serialVersionUID = 1L;
    public static final F_expressConfigurator finder = new F_expressConfigurator();

    @Override
    protected void define_FinderModel() {
        setDefaultSize(750, 450);
        setDefaultCriteriaSize(500, 400);

        /**
         * Search Form Fields
         */
        addFinder_SearchFld(ds("PTY").de("WDE"), lng("Date of creation"), "so.kernel.core.types.Date", "dd/MM/yyyy HH:mm:ss", -1);
        // STS is added as a search field and then hidden, so it exists in the search model but is
        // not shown in the form.
        addFinder_SearchFld(ds("PTY").de("STS"), lng("Status"), "so.kernel.core.types.String");

        // PTY.STS is not displayed
        getSearchFldInfo("PTY.STS").getFindItemStructure().setHidden(true);


        /**
         * Result Table Fields
         */
        addFinder_ViewFld(ds("PTY").de("WDE"), lng("Config Date"));

        // Five of the seven check fields appear as result columns; LEGAL_DELAY and SAD_STATUS are
        // not listed.
        addFinder_ViewFld(ds("CHECKS").de("USE_SD_TEMPLATE"), lng("Use of SD template"));
        addFinder_ViewFld(ds("CHECKS").de("AUTOMATIC_RENEWAL_AEOP"), lng("Automatic renewal of authorizations for economic operators"));
        addFinder_ViewFld(ds("CHECKS").de("SEND_REMINDERS"), lng("Sending reminders in days"));
        addFinder_ViewFld(ds("CHECKS").de("ALLOW_CASH_SD"), lng("Allow cash SD"));
        addFinder_ViewFld(ds("CHECKS").de("MAXIMUM_AWB_NBR"), lng("Maximun air waybills number"));

        /**
         * Appearance
         */
        Color COLOR_WRITTEN_OFF = new Color(186, 200, 226);
        // Rows matched by the "Generated" key get a light blue-grey background with black text,
        // and a dark blue-grey background with yellow text when selected.
        Color COLOR_WRITTEN_OFF_SELECTED = new Color(57, 74, 105);
        finderResultSetColor("Generated", COLOR_WRITTEN_OFF, Color.black);
        finderResultSelectedSetColor("Generated", COLOR_WRITTEN_OFF_SELECTED, Color.yellow);
        setResultBackground(Color.white);
        setResultGridColor(Color.white);
        setShowGrid(false);
        setShowHorizontalLines(false);
        setShowVerticalLines(true);
        setRowMargin(1);
        setMaximizable(true);
    }

    /**
     * Returns an IntlObj for the un.asyexpress domain, which the finder calls above take as
     * labels.
     */
    private static IntlObj lng(String key) {
        return new IntlObj("un.asyexpress", key);
    }
    
}
