/*
 * Defines the search screen for express declarations. One static instance is shared, and
 * D_expressDeclaration registers it as its finder. define_FinderModel sets the window sizes,
 * registers the search criteria and the result columns, sets the default sort, and then applies
 * the visual skin. The year criterion is built by a helper that also pre-fills it with the current
 * year. Result rows are coloured by the text of their STS value.
 */
package un.asyexpress.expressDeclaration;

import java.awt.Color;
import java.util.Calendar;
import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;

import un.asyref.sharedUtils.AWTimeUtil;

public class F_expressDeclaration extends FinderInfo {

    private static final long serialVersionUID = 1L;
    /**
     * D_expressDeclaration.define_FinderModel passes this instance, so every document shares one
     * finder definition.
     */
    public static final F_expressDeclaration finder = new F_expressDeclaration();

    @Override
    protected void define_FinderModel() {
        // The result window defaults to 1000 by 500 and the criteria panel to 500 by 400.
        this.setDefaultSize(1000, 500);
        this.setDefaultCriteriaSize(500, 400);
        // Most criteria pass only a field, a label and a type name. The barcode and commodity
        // criteria pass extra numeric options, and the departure date passes a "Date" format.
        this.addFinder_SearchFld(this.ds("IDE").de("BAR"),
                F_expressDeclaration.lng("Barcode"),
                "so.kernel.core.types.String", -1, new int[]{-1, 3});
        this.addFinder_SearchFld(this.ds("IDE").ds("CUO").de("COD"),
                F_expressDeclaration.lng("Office code"), "so.kernel.core.types.String");
        this.addFinder_SearchFld(this.ds("MAN").de("VOY"),
                F_expressDeclaration.lng("Voyage number"), "so.kernel.core.types.String");
        this.addFinder_SearchFld(this.ds("MAN").de("DAT"),
                F_expressDeclaration.lng("Date of departure"), "so.kernel.core.types.Date", "Date");
        // The year criterion goes through its own helper so that it gets a pre-filled value right
        // after it is registered, keeping its place in the criteria order.
        this.addYerSearchFldInternal();
        this.addFinder_SearchFld(this.ds("IDE").ds("REG").de("SER"),
                F_expressDeclaration.lng("Reg. serial"), "so.kernel.core.types.String");
        this.addFinder_SearchFld(this.ds("IDE").ds("REG").de("NBR"),
                F_expressDeclaration.lng("Reg. number"), "so.kernel.core.types.String");
        this.addFinder_SearchFld(this.ds("DEC").de("COD"),
                F_expressDeclaration.lng("Declarant code"), "so.kernel.core.types.String");
        this.addFinder_SearchFld(this.ds("SAD").de("TYP"),
                F_expressDeclaration.lng("Type"), "so.kernel.core.types.String");
        this.addFinder_SearchFld(this.ds("SAD").de("PRC"),
                F_expressDeclaration.lng("Gen. proc."), "so.kernel.core.types.String");
        this.addFinder_SearchFld(this.ds("SAD").de("EXT"),
                F_expressDeclaration.lng("Extended procedure"), "so.kernel.core.types.String");
        this.addFinder_SearchFld(this.ds("SAD").de("NAT"),
                F_expressDeclaration.lng("National procedure"), "so.kernel.core.types.String");
        this.addFinder_SearchFld(this.ds("TAR").ds("HSC").de("NB1"),
                F_expressDeclaration.lng("Commodity code"), "so.kernel.core.types.String", -1, new int[]{-1, 3, 0, 2});
        //=================================View fileds
        this.addFinder_ViewFld(this.ds("IDE").ds("CUO").de("COD"), F_expressDeclaration.lng("Office code"));
        this.addFinder_ViewFld(this.ds("IDE").ds("REG").de("YER"), F_expressDeclaration.lng("Reg. year"));
        this.addFinder_ViewFld(this.ds("IDE").ds("REG").de("SER"), F_expressDeclaration.lng("Reg. serial"));
        this.addFinder_ViewFld(this.ds("IDE").ds("REG").de("NBR"), F_expressDeclaration.lng("Reg. number"));
        this.addFinder_ViewFld(this.ds("IDE").ds("REG").de("DAT"), F_expressDeclaration.lng("Express. reg. date"), "Date");
        this.addFinder_ViewFld(this.ds("MAN").de("VOY"), F_expressDeclaration.lng("Voyage number"));
        this.addFinder_ViewFld(this.ds("MAN").de("DAT"), F_expressDeclaration.lng("Date of departure"), "Date");
        this.addFinder_ViewFld(this.ds("DEC").de("COD"), F_expressDeclaration.lng("Declarant code"));
        // REL and STS are flat document fields, so they are read with de directly instead of
        // through a segment.
        this.addFinder_ViewFld(this.de("REL"), F_expressDeclaration.lng("Release date"), "Date");
        this.addFinder_ViewFld(this.de("STS"), F_expressDeclaration.lng("Status"));

        //===============================Default Sorting
        this.setDefaultSort(this.getList(this.ds("IDE").ds("CUO").de("COD"), this.ds("MAN").de("DAT")),
                2);

        // The skin is applied last, after every criterion and column is registered.
        this.defineVisualSkin();
    }

    protected void defineVisualSkin() {
        //-----------------------------------------
        // Messy FinderInfo fine tuning
        //-----------------------------------------
        Color selectedColor = new Color(57, 74, 105);
        // The background colours are keyed by the STS text. A status written differently from
        // "Saved", "Submitted", "Released", "Cleared" or "Cancelled" gets no colour entry here.
        Color savedColor = new Color(237, 237, 237);
        Color submittedColor = new Color(128, 128, 255);
        Color clearedColor = new Color(239, 182, 190);
        Color releasedColor = new Color(207, 255, 159);
        //Finder settings for value of STS
        this.finderResultSetColor("Saved", savedColor, Color.black);
        this.finderResultSetColor("Submitted", submittedColor, Color.black);
        this.finderResultSetColor("Released", releasedColor, Color.black);
        this.finderResultSetColor("Cleared", clearedColor, Color.black);
        this.finderResultSetColor("Cancelled", Color.yellow, Color.black);

        // Selected rows use one background and yellow text for all five statuses, so selection
        // looks the same whatever the status.
        this.finderResultSelectedSetColor("Saved", selectedColor, Color.yellow);
        this.finderResultSelectedSetColor("Submitted", selectedColor, Color.yellow);
        this.finderResultSelectedSetColor("Cancelled", selectedColor, Color.yellow);
        this.finderResultSelectedSetColor("Released", selectedColor, Color.yellow);
        this.finderResultSelectedSetColor("Cleared", selectedColor, Color.yellow);

        // The grid is hidden except for vertical lines, and the rows sit on a white background
        // with white grid colour.
        this.setResultBackground(Color.white);
        this.setResultGridColor(Color.white);
        this.setShowGrid(false);
        this.setShowHorizontalLines(false);
        this.setShowVerticalLines(true);
        this.setRowMargin(1);
        this.setMaximizable(true);
    }

    protected void addYerSearchFldInternal() {
        this.addFinder_SearchFld(ds("IDE").ds("REG").de("YER"),
                F_expressDeclaration.lng("Express. reg. year"), "so.kernel.core.types.Integer", 5);
        // The lookup by the path "IDE.REG.YER" only works after the call above has registered that
        // field. Reversing the two statements leaves nothing to fetch.
        FindItemStructure fis = this.getSearchFldInfo("IDE.REG.YER").getFindItemStructure();
        // Default the year criterion to the current server year, falling back to the local clock
        Date wde = AWTimeUtil.getServerDate();
        // When the server date is unavailable, the local clock is used, so the criterion always
        // receives a year.
        if (wde == null) {
            wde = Calendar.getInstance().getTime();
        }
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(wde);
        // Only the YEAR field of the chosen date is kept and becomes the criterion's first value.
        Integer year = rightNow.get(Calendar.YEAR);
        fis.setFirstValue(year);
    }

    /**
     * Unlike the String-returning helper in D_expressDeclaration, this one returns an IntlObj,
     * which is what the finder label parameters take.
     */
    private static IntlObj lng(String key) {
        return new IntlObj("un.asyexpress", key);
    }

}
