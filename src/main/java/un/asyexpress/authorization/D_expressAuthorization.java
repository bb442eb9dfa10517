/*
 * Defines the data model of an express authorization document: a key, nested segments for
 * practice, identification, validity dates, declarant, beneficiary and contact, three numbered
 * sub-document lists, a TMP input segment and transient configuration fields. define_DataModel
 * builds the field tree and then calls define_DataInformation to attach localized human names.
 * define_ClientBusinessRule wires the init rule, mandatory fields, add and delete actions for the
 * numbered lists, attached finders, lookups and the date check. Every step addresses fields by the
 * segment and field codes declared in define_DataModel, and F_expressAuthorization, R_ChkDates and
 * R_Init_Document read the same paths, so a renamed code must change in all of them.
 */
package un.asyexpress.authorization;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_NumberedSubDocumentManager;

public class D_expressAuthorization extends KDocument {
	/**
	 * Version 
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Construct a new empty document.
	 */
	public D_expressAuthorization() {
		super("Express Authorization");
		// Binds the document to the HT information held statically in C_expressAuthorization.
		setHTInfo(C_expressAuthorization.htInfos);
	}
	
	public void define_DataModel() {
		// INSTANCE_ID is declared as the document key before any segment.
		key("INSTANCE_ID");
       
		// === Practice Section === //
		DataSet pty = seg("PTY");
		DataField dfWDE = pty.add("WDE");
		// PTY.WDE serves as the working date: R_Init_Document stamps it with the server date,
		// R_ChkDates compares the validity end date against it, and both historized finder rules
		// receive it.
		dfWDE.setDateType();
		pty.add("STS");

		// === Identification Section === //
		DataSet ide = seg("IDE");
		ide.add("BAR");
		
		DataSet cuo = ide.seg("CUO");
		cuo.add("COD");
		cuo.add("NAM");
		
		DataSet adm = ide.seg("ADM");
		adm.add("COD");
		adm.add("NAM");
		adm.add("EMAIL");
		adm.add("SMS");
		adm.add("CHOICE");

		DataSet reg = ide.seg("REG");
		reg.add("YER");
		reg.add("NBR");
		DataField REG_DAT = reg.add("DAT");
		REG_DAT.setDateType();
		
		DataSet typ = ide.seg("TYP");
		typ.add("COD");
		typ.add("DSC");
		typ.add("OPEN");
		typ.add("RENEWAL");
		typ.add("CHOICE");
		
		DataSet acc = ide.seg("ACC");
		acc.add("TYP");
		acc.add("NBR");
		acc.add("GTY");
		
		DataSet cty = ide.seg("CTY");
		cty.add("COD");
		cty.add("DSC");
		
		// === Date Section === //
		DataSet dat = seg("DAT");
		DataField dfDatBeg = dat.add("BEG");
		dfDatBeg.setDateType();
		DataField dfDatEnd = dat.add("END");
		dfDatEnd.setDateType();
		
		// === Declarant Section === //
		DataSet dec = seg("DEC");
		DataField dec_COD = dec.add("COD");
		// Declarant and beneficiary codes are linked fields; define_AttachedFinderRule gives both
		// an attached finder for picking a value.
		dec_COD.setLinkedField(true);
		dec.add("NAM");
		dec.add("REP");

		// === Beneficiary Section === //
		DataSet cmp = seg("CMP");
		DataField cmp_COD = cmp.add("COD");
		cmp_COD.setLinkedField(true);
		cmp.add("NAM");
		cmp.add("AEO");
		
		// === Contact Section === //
		DataSet contact = seg("CONTACT");
		contact.add("EMAIL");
		contact.add("TEL");

		// === Free inputs === //
		add("INF1");
		add("INF2");

		// === Regimes Subdocument *** === //		
		numberedItm("REGIMES",new DS_Regimes());
		
		// === hsc Subdocument *** === //		
		numberedItm("TAR",new DS_hsc());

		// === sci Subdocument *** === //
		numberedItm("SCI",new DS_sci());
		
		// === private fields === //
		add("FLP");

		// *** TMP *** //
		DataSet tmp = seg("TMP");
		// TMP holds single-entry input fields for each of the three lists; the SCI lookup and the
		// linked HSC field act on these TMP fields, not on the numbered items.
		DataSet tmp_regimes = tmp.seg("REGIMES");
		tmp_regimes.add("TYP");
		tmp_regimes.add("PRC");
		tmp_regimes.add("FLW");
		tmp_regimes.add("EXT");
		tmp_regimes.add("NAT");
		DataSet tmp_tar = tmp.seg("TAR");
		tmp_tar.add("HSC");
		DataSet tmp_sci = tmp.seg("SCI");
		tmp_sci.add("COD");
		tmp_sci.add("DSC");
		
		// === Application data === //
		add("CONFIG_TYP_1"); // transient datafield for Therical configuration
		add("CONFIG_TYP_2"); // transient datafield for Real or Mixte configuration
		add("USR_AUTHORIZED_CUOS"); // transient datafield for User offices List

		// Called last so every field already exists when human names are looked up with ds() and
		// de().
		define_DataInformation();
	}
	
	public void define_DataInformation() {
		// The document itself gets an empty human name; only individual fields receive labels.
		setHumanName("");
		// Each label goes through lng, which resolves the text from the un.asyexpress message
		// bundle.
		ds("IDE").de("BAR").setHumanName(lng("Barcode"));
		
		// Offices
		ds("IDE").ds("CUO").de("COD").setHumanName(lng("Customs office code"));
		ds("IDE").ds("CUO").de("NAM").setHumanName(lng("Customs office name"));
		
		// Certifying Authority
		ds("IDE").ds("ADM").de("CHOICE").setHumanName(lng("Authority"));
		ds("IDE").ds("ADM").de("COD").setHumanName(lng("Authority code"));
		ds("IDE").ds("ADM").de("NAM").setHumanName(lng("Authority name"));
		ds("IDE").ds("ADM").de("EMAIL").setHumanName(lng("Authority email contact"));
		ds("IDE").ds("ADM").de("SMS").setHumanName(lng("Authority sms contact"));

		// Authorisation Type
		ds("IDE").ds("TYP").de("CHOICE").setHumanName(lng("Authorisation type"));
		ds("IDE").ds("TYP").de("COD").setHumanName(lng("Authorisation type code"));
		ds("IDE").ds("TYP").de("DSC").setHumanName(lng("Authorisation description"));
		ds("IDE").ds("TYP").de("OPEN").setHumanName(lng("Open validity"));
		ds("IDE").ds("TYP").de("RENEWAL").setHumanName(lng("Authorisation renewal"));
		
		// Submission
		ds("IDE").ds("REG").de("YER").setHumanName(lng("Submission year"));
		ds("IDE").ds("REG").de("NBR").setHumanName(lng("Submission number"));
		ds("IDE").ds("REG").de("DAT").setHumanName(lng("Submission date"));
		
		// Account
		ds("IDE").ds("ACC").de("TYP").setHumanName(lng("Account type"));
		ds("IDE").ds("ACC").de("NBR").setHumanName(lng("Account reference"));
		ds("IDE").ds("ACC").de("GTY").setHumanName(lng("Guarantee account"));
		
		ds("DAT").de("BEG").setHumanName(lng("Validity starting date"));
		ds("DAT").de("END").setHumanName(lng("Validity end date"));
		
		ds("DEC").de("COD").setHumanName(lng("Declarant code"));
		ds("DEC").de("NAM").setHumanName(lng("Declarant name"));
		ds("DEC").de("REP").setHumanName(lng("name of declarant representative"));
		
		ds("CMP").de("COD").setHumanName(lng("Beneficiary TIN number"));
		ds("CMP").de("NAM").setHumanName(lng("Beneficiary name"));
		ds("CMP").de("AEO").setHumanName(lng("Authorised economic operator"));
		
		de("INF1").setHumanName(lng("Applicant comments"));
		de("INF2").setHumanName(lng("Officer comments"));
	}

	public void define_FinderModel() {
		// Uses the single shared finder instance declared in F_expressAuthorization.
		define_Finder(F_expressAuthorization.finder);
	}

	public void define_CrossImplHTModel() {
	}
	
	public void define_ClientBusinessRule() {
		// R_Init_Document runs on DOCUMENT_INIT, before the user edits anything, to seed dates,
		// defaults and server configuration.
		addRule(new R_Init_Document(),KernelEventConstants.DOCUMENT_INIT);
		setDateRules(ds("PTY").de("WDE"), new DataField());
		// Eight fields are required: office code, authority choice, authorisation type choice,
		// declarant code, validity start, country code, contact email and contact telephone.
		define_MandatoryFields(new DataField[] {
				ds("IDE").ds("CUO").de("COD"),
				ds("IDE").ds("ADM").de("CHOICE"),
				ds("IDE").ds("TYP").de("CHOICE"),
				ds("DEC").de("COD"),
				ds("DAT").de("BEG"),
				ds("IDE").ds("CTY").de("COD"),
				ds("CONTACT").de("EMAIL"),
				ds("CONTACT").de("TEL")
			});
		define_SegmentsRules();
		define_AttachedFinderRule();
		define_LookupsRule();
		// One R_ChkDates instance is attached to both validity dates on DATA_VERIFY, so editing
		// either date re-checks the pair as a whole.
		R_ChkDates chkDates = new R_ChkDates();
		ds("DAT").de("BEG").addRule(chkDates,KernelEventConstants.DATA_VERIFY);
		ds("DAT").de("END").addRule(chkDates,KernelEventConstants.DATA_VERIFY);
	}

	public void define_SegmentsRules() { 
		// Regimes management
		KR_NumberedSubDocumentManager rule_regimes =  new KR_NumberedSubDocumentManager(ds("REGIMES"),
				C_expressAuthorization.ACT_REGIMES_NEW,  C_expressAuthorization.ACT_REGIMES_DEL);
		// Each manager is registered for both of its action codes, the same pair it was
		// constructed with, so one rule object handles adding and deleting items of its list.
		addRule(rule_regimes, C_expressAuthorization.ACT_REGIMES_NEW);
		addRule(rule_regimes, C_expressAuthorization.ACT_REGIMES_DEL);
		// Classifications management
		KR_NumberedSubDocumentManager rule_classifications =  new KR_NumberedSubDocumentManager(ds("TAR"),
				C_expressAuthorization.ACT_CLASSIFICATIONS_NEW,  C_expressAuthorization.ACT_CLASSIFICATIONS_DEL);
		addRule(rule_classifications, C_expressAuthorization.ACT_CLASSIFICATIONS_NEW);
		addRule(rule_classifications, C_expressAuthorization.ACT_CLASSIFICATIONS_DEL);
		// SCI management
		KR_NumberedSubDocumentManager rule_sci =  new KR_NumberedSubDocumentManager(ds("SCI"),
				C_expressAuthorization.ACT_SCI_NEW,  C_expressAuthorization.ACT_SCI_DEL);
		addRule(rule_sci, C_expressAuthorization.ACT_SCI_NEW);
		addRule(rule_sci, C_expressAuthorization.ACT_SCI_DEL);
	}

	public void define_AttachedFinderRule() {
		// The declarant picker uses finder "Decl" keyed by "deccode"; the historized rule receives
		// the working date field so lookups can be made against that date.
		ds("DEC").de("COD").setAttachedFinder("Decl", "deccode", lng("Declarant"));
		R_Init_Finder_Historized historyAF = new R_Init_Finder_Historized(ds("PTY").de("WDE"));
		ds("DEC").de("COD").getAttachedFinder().addRule(historyAF);

		// The beneficiary picker follows the same pattern with finder "Cmp" keyed by "code" and
		// its own historized rule on the working date.
		ds("CMP").de("COD").setAttachedFinder("Cmp", "code", lng("Company"));
		R_Init_Finder_Historized historyAF_CPN = new R_Init_Finder_Historized(ds("PTY").de("WDE"));
		ds("CMP").de("COD").getAttachedFinder().addRule(historyAF_CPN);

		// The TMP HSC input is made a linked field here rather than in define_DataModel.
		ds("TMP").ds("TAR").de("HSC").setLinkedField(true);
	}

	public void define_LookupsRule() {

		// CONTROLER LE CUO
		Data[] targetsCuo = new Data[1];
		targetsCuo[0] = ds("IDE").ds("CUO").de("NAM");
		String[] targetsCuoName	= new String[] {"CUO_NAM"};						
		Rule ruleTargetCuo = KR_HTConnectorFactory.getHTConnectorRule(this, "UN_CUO_TAB",
				0, "CUO_COD", targetsCuo, targetsCuoName);				
		ds("IDE").ds("CUO").de("COD").addRule(ruleTargetCuo, KernelEventConstants.DATA_VERIFY);
		
		// CONTROLER LE SCI
		Data[] targetsSci = new Data[1];
		// The SCI description target is the TMP field, matching the TMP.SCI.COD field that
		// triggers this lookup.
		targetsSci[0] = ds("TMP").ds("SCI").de("DSC");
		String[] targetsSciName	= new String[] {"SCI_DSC"};						
		Rule ruleSci = KR_HTConnectorFactory.getHTConnectorRule(this, "UN_SCI_TAB",
				0, "SCI_COD", targetsSci, targetsSciName);				
		ds("TMP").ds("SCI").de("COD").addRule(ruleSci, KernelEventConstants.DATA_VERIFY);
		
		// CONTROLER LE CTY
		Data[] targetsCty = new Data[1];
		// Country lookup fills IDE.CTY.DSC from UN_CTY_TAB when IDE.CTY.COD is verified.
		targetsCty[0] = ds("IDE").ds("CTY").de("DSC");
		String[] targetsCtyName	= new String[] {"CTY_DSC"};						
		Rule ruleCty = KR_HTConnectorFactory.getHTConnectorRule(this, "UN_CTY_TAB",
				0, "CTY_COD", targetsCty, targetsCtyName);				
		ds("IDE").ds("CTY").de("COD").addRule(ruleCty, KernelEventConstants.DATA_VERIFY);

	}
	
	/**
	 * Returns the already resolved message text for a key in the un.asyexpress bundle, unlike the
	 * finder's lng, which returns an IntlObj.
	 */
	private static String lng(String property) {
		return IntlObj.createMessage("un.asyexpress", property);
	}
}
