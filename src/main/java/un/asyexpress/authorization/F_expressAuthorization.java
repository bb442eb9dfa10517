/*
 * Describes the search screen for express authorizations: search criteria, result columns, a
 * default sort and per-status row colours. One shared instance, finder, is created when the class
 * loads and is referenced by D_expressAuthorization.define_FinderModel. define_FinderModel adds
 * the criteria, including a year criterion pre-filled by addYerSearchFldInternal, then the view
 * columns and sort, and finally applies defineVisualSkin. Fields are addressed by the same segment
 * and field codes as the document's data model.
 */
package un.asyexpress.authorization;

import java.awt.Color;
import java.util.Calendar;
import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;

import un.asyref.sharedUtils.AWTimeUtil;

public class F_expressAuthorization extends FinderInfo { 
	/**
	 * Version 
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The single instance shared with the document class.
	 */
	public static final F_expressAuthorization finder = new F_expressAuthorization();

	protected void define_FinderModel() {
		// Sets the default size of the finder window and of its criteria area.
		setDefaultSize(1000, 500);
		setDefaultCriteriaSize(500, 500);
	    //Search
		addFinder_SearchFld(ds("IDE").de("BAR"), lng("Barcode"), "so.kernel.core.types.String",-1,new int[]{-1,3});
		addFinder_SearchFld(ds("IDE").ds("CUO").de("COD"), lng("Office code"), "so.kernel.core.types.String");
		// The year criterion is added through its own method because it needs a pre-filled value,
		// not just a declaration.
		addYerSearchFldInternal();
		// Date criteria pass the Date type class name plus a "Date" format key, as do the validity
		// start and end criteria below.
		addFinder_SearchFld(ds("IDE").ds("REG").de("DAT"),lng("Submission date"), "so.kernel.core.types.Date", "Date");
		addFinder_SearchFld(ds("IDE").ds("ADM").de("COD"), lng("Certifying authority"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("IDE").ds("TYP").de("COD"), lng("Type"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("DEC").de("COD"), lng("Declarant code"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("CMP").de("COD"), lng("Beneficiary code"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("DAT").de("BEG"),lng("Valid from"), "so.kernel.core.types.Date", "Date");
		addFinder_SearchFld(ds("DAT").de("END"),lng("To"), "so.kernel.core.types.Date", "Date");
		addFinder_SearchFld(ds("PTY").de("STS"),lng("Status"), "so.kernel.core.types.String");
		//View
		addFinder_ViewFld(ds("IDE").ds("CUO").de("COD"), lng("Office code"),100);
		addFinder_ViewFld(ds("IDE").ds("REG").de("DAT"), lng("Submission date"), "Date",100);
		addFinder_ViewFld(ds("IDE").ds("REG").de("YER"), lng("Year"), 70);
		addFinder_ViewFld(ds("IDE").ds("REG").de("NBR"), lng("Number"), 80);
		addFinder_ViewFld(ds("IDE").ds("TYP").de("COD"), lng("Type"), 80);
		addFinder_ViewFld(ds("DEC").de("COD"), lng("Declarant"), 100);
		addFinder_ViewFld(ds("DEC").de("REP"), lng("Representative"), 150);
		addFinder_ViewFld(ds("CMP").de("COD"), lng("Beneficiary"),100);
		addFinder_ViewFld(ds("DAT").de("BEG"),lng("Valid from"), "Date",90);
		addFinder_ViewFld(ds("DAT").de("END"),lng("To"), "Date",90);
		addFinder_ViewFld(ds("CONTACT").de("EMAIL"), lng("Email contact"), 150);
		addFinder_ViewFld(ds("PTY").de("STS"),lng("Status"), 90);
		addFinder_ViewFld(ds("IDE").ds("ACC").de("NBR"), lng("Account"),90);

		// Results are sorted by office code and then by submission date unless the user chooses
		// otherwise.
		setDefaultSort(getList(ds("IDE").ds("CUO").de("COD"), ds("IDE").ds("REG").de("DAT")), 2);

		defineVisualSkin();
		
    }

    /**
     * Rows are coloured by their status label: each of the six labels gets its own background with
     * black text, while a selected row of any status shows the same dark blue background with
     * yellow text.
     */
    protected void defineVisualSkin(){
    	// 394A69
    	Color selectedColor = new Color(57,74,105);
    	
    	Color storedColor = new Color(237,237,237);
		Color submittedColor = new Color(128,128,255);
		Color expiredColor = new Color(239,182,190);
		Color acceptedColor = new Color(207,255,159);
		Color rejectedColor = new Color(255,128,0);

		finderResultSetColor("Created", storedColor, Color.black);
		finderResultSetColor("Submitted", submittedColor, Color.black);
		finderResultSetColor("Accepted", acceptedColor, Color.black);
		finderResultSetColor("Expired", expiredColor, Color.black);
		finderResultSetColor("Cancelled", Color.yellow, Color.black);
		finderResultSetColor("Rejected", rejectedColor, Color.black);

		finderResultSelectedSetColor("Created", selectedColor, Color.yellow);
		finderResultSelectedSetColor("Submitted", selectedColor, Color.yellow);
		finderResultSelectedSetColor("Cancelled", selectedColor, Color.yellow);
		finderResultSelectedSetColor("Accepted", selectedColor, Color.yellow);
		finderResultSelectedSetColor("Expired", selectedColor, Color.yellow);
		finderResultSelectedSetColor("Rejected", selectedColor, Color.yellow);

		// defaut background color
		setResultBackground(Color.white );
		setResultGridColor(Color.white);
		setShowGrid(false);
		setShowHorizontalLines(false);
		setShowVerticalLines(true);
		setRowMargin(1);
		
		setMaximizable(true);

    }	
    
	/**
	 * Adds the submission year criterion, then fetches its FindItemStructure by the dotted path
	 * "IDE.REG.YER" and sets its first value to the current year; the lookup only works after the
	 * add. The server date is preferred, with the local clock as fallback, so any server date
	 * within a year pre-fills that year's number.
	 */
	protected void addYerSearchFldInternal() {
		addFinder_SearchFld(ds("IDE").ds("REG").de("YER"),lng("Submission year"), "so.kernel.core.types.Integer", 5);
		FindItemStructure fis = getSearchFldInfo("IDE.REG.YER").getFindItemStructure();
		Date wde = AWTimeUtil.getServerDate();
		if (wde==null)	wde = Calendar.getInstance().getTime();
		java.util.Calendar rightNow = java.util.Calendar.getInstance();
		rightNow.setTime(wde);
		Integer year = new Integer(rightNow.get(java.util.Calendar.YEAR));
		fis.setFirstValue(year);
    }
	
	/**
	 * Returns an IntlObj bound to the un.asyexpress bundle rather than a resolved string, the form
	 * the finder methods here take as labels.
	 */
	private static IntlObj lng(String key) {
    	return new IntlObj("un.asyexpress", key);
    }
}
