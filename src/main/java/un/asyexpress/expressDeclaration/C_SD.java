/*
 * Holds the string keys for the express declaration's general, signatory, weight, tax and section
 * data, plus two display labels. Nearly every constant's value is its own name, so code can pass
 * the constant or the literal and get the same key. Interface fields are implicitly public, static
 * and final, and these are set from literals, so each is a compile-time constant that implementers
 * inherit and that switch labels can use.
 */
package un.asyexpress.expressDeclaration;

public interface C_SD {
	// General
	public String INSTANCE_ID = "INSTANCE_ID";
	public String DTY = "DTY";
	public String IDE = "IDE";
	public String TYP = "TYP";
	public String AUT = "AUT";
	public String TOT = "TOT";
	public String ITM = "ITM";
	public String CNT = "CNT";
	public String PKG = "PKG";
	public String CON = "CON";
	public String COS = "COS";
	/**
	 * The value is "COD" without the 1, equal to C_expressDeclaration.COD; only the Java name
	 * carries the suffix.
	 */
	public String COD1 = "COD";
	public String CUO = "CUO";
	// Signatory
	public String DEC = "DEC";
	/**
	 * Like COD1, the value drops the suffix and equals C_expressDeclaration.NAM.
	 */
	public String NAM1 = "NAM";
	public String WDE = "WDE";
	public String LNG = "LNG";
	public String INV = "INV";
	public String CUR = "CUR";
	public String LOC = "LOC";
	public String AMT = "AMT";
	public String RAT = "RAT";
	public String PLC = "PLC";
	public String LOAD = "LOAD";
	public String UNLOAD = "UNLOAD";
	public String REF = "REF";
	public String REG = "REG";
	public String YER = "YER";
	public String SER = "SER";
	public String NBR = "NBR";
	public String DAT = "DAT";
	public String MRN = "MRN";
	public String MAN = "MAN";
	public String AWB = "AWB";
	public String CAT = "CAT";
	// Gross weight
	public String WGT = "WGT";
	public String NET = "NET";
	public String GRS = "GRS";
	public String SUP = "SUP";
	public String QTY = "QTY";
	public String STV = "STV";
	public String PRC = "PRC";
	public String UCR = "UCR";
	public String INF = "INF";
	public String ATD = "ATD";
	// Tax base amount
	public String BSE = "BSE";
	public String MOP = "MOP";
	public String TAX = "TAX";
	public String VAL = "VAL";
	// Additions, increases and deductions
	public String ADD = "ADD";
	public String DED = "DED";
	public String TMP = "TMP";
	public String ERR = "ERR";
	public String REZ = "REZ";
	public String AIS = "AIS";

	public String RGB = "RGB";
	public String SEL = "SEL";
	public String COLOR = "COLOR";
	public String DELST = "DELST";

	public String MIN = "MIN";
	public String UUID = "UUID";
	public String VER = "VER";
	public String TIM = "TIM";

	public String EXA = "EXA";

	public String SEC_BEG = "SEC_BEG";
	public String INT_PKG = "INT_PKG";
	public String SEC_CTN = "SEC_CTN";
	public String CMT = "CMT";
	public String PAR_COD = "PAR_COD";
	public String SEC = "SEC";

	/**
	 * Unlike the keys above, these two hold readable text rather than an upper-case code.
	 */
	public String NO_SECTION = "No section";
	public String NO_EXAMINER = "No examiner";
	public String TMPSEC = "TMPSEC";
	
	public String STS = "STS";
	public String GDS = "GDS";
}
