/*
 * Drives an express declaration document through a console Session and checks what New and
 * Immediate release set, the total-weight rule, the row lists, tax lines and the office lookup. It
 * also covers the mandatory check on save, the commodity-code checks that fill the description and
 * unit, and the finders. Some tests set system properties before opening the session, and
 * clearSettings removes them after each test so they cannot reach the next one.
 */
package un.asyexpress.expressDeclaration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Test;

import so.kernel.core.DataSet;
import so.kernel.core.NumberedList;
import un.asyexpress.Session;

public class DeclarationTest {

    private final D_expressDeclaration doc = new D_expressDeclaration();

    /**
     * Returns today at day precision, for comparing date stamps whose time of day differs.
     */
    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    @After
    public void clearSettings() {
        // Clears the four properties that the tests may set; clearing one that was never set does
        // nothing.
        for (String name : new String[] {"Client.tar.config.NP", "Client.AW.ItmGdsDsc", "Client.AW.DecStd.HSDesc", ".tar.acces"}) {
            System.clearProperty(name);
        }
    }

    /**
     * Returns TMP.TAR, the tariff segment that every commodity-code test reads.
     */
    private DataSet tariff() {
        return doc.ds("TMP").ds("TAR");
    }

    private int rows(String list) {
        return ((NumberedList) doc.ds(list)).getRows().size();
    }

    @Test
    public void newStampsTheDateAndTheYear() {
        new Session(doc, "New");
        assertEquals(today(), new SimpleDateFormat("dd/MM/yyyy").format((Date) doc.de("WDE").getContent()));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), doc.ds("IDE").ds("REG").de("YER").getContent());
        // REL stays empty under New, unlike Immediate release, which dates it.
        assertNull(doc.de("REL").getContent());
        assertTrue(doc.ds("IDE").ds("CUO").de("COD").isEnabled());
    }

    @Test
    public void immediateReleaseDatesTheReleaseAndMakesAllReadOnly() {
        // Immediate release stamps REL with today but leaves the year unset. It also disables
        // fields, so a typed MAN.VOY is refused and the tariff NB1 is not enabled.
        Session session = new Session(doc, "Immediate release");
        assertEquals(today(), new SimpleDateFormat("dd/MM/yyyy").format((Date) doc.de("REL").getContent()));
        assertNull(doc.ds("IDE").ds("REG").de("YER").getContent());
        String printed = session.run("MAN.VOY=V1");
        assertTrue(printed, printed.contains("MAN.VOY is disabled"));
        assertFalse(doc.ds("TMP").ds("TAR").ds("HSC").de("NB1").isEnabled());
    }

    @Test
    public void aTotalWeightNotAboveZeroIsAnError() {
        Session session = new Session(doc, "New");
        // Each bad value follows a valid 1, so every run is a real change. The values 0, -2 and
        // empty all give the same error, while 12.5 passes.
        for (String weight : new String[] {"0", "-2", ""}) {
            session.run("TOT.BOL.WGT=1");
            String printed = session.run("TOT.BOL.WGT=" + weight);
            assertTrue(weight + printed, printed.contains("ERROR TOT.BOL.WGT: Total weight should be greater than ZERO"));
        }
        assertFalse(session.run("TOT.BOL.WGT=12.5").contains("ERROR"));
    }

    @Test
    public void itemAndWaybillRowsAreAddedAndRemoved() {
        Session session = new Session(doc, "New");
        // ITM: the second _NEW after an empty row is ignored, then NB1 is filled and the third
        // _NEW adds a row, giving 2. SEL_BOLS: REF is filled before _NEW, giving 2. AVA_BOLS:
        // filling only CMP.CON.NAM is not enough, so it stays at 1.
        session.run("!ACT_ITM_NEW", "!ACT_ITM_NEW", "ITM.TAR.HSC.NB1=01012100", "!ACT_ITM_NEW",
                "!ACT_SEL_BOL_NEW", "SEL_BOLS.REF=AWB1", "!ACT_SEL_BOL_NEW",
                "!ACT_AVA_BOL_NEW", "AVA_BOLS.CMP.CON.NAM=only a name", "!ACT_AVA_BOL_NEW");
        assertEquals(2, rows("ITM"));
        assertEquals(2, rows("SEL_BOLS"));
        assertEquals(1, rows("AVA_BOLS"));
        // One delete per list: ITM and SEL_BOLS drop to 1, and AVA_BOLS drops to 0.
        session.run("!ACT_ITM_DEL", "!ACT_SEL_BOL_DEL", "!ACT_AVA_BOL_DEL");
        assertEquals(1, rows("ITM"));
        assertEquals(1, rows("SEL_BOLS"));
        assertEquals(0, rows("AVA_BOLS"));
    }

    @Test
    public void aTaxLineFromTheServerStartsWithItsAmountsDisabled() {
        Session session = new Session(doc, "New");
        // The + command adds a TAX.LIN line as the server would, and all five amount fields of the
        // new line must be disabled.
        session.run("+TAX.LIN");
        DataSet line = doc.ds("TAX").ds("LIN");
        for (String field : new String[] {"COD", "BSE", "RAT", "AMT", "MOP"}) {
            assertFalse(field, line.de(field).isEnabled());
        }
    }

    @Test
    public void theOfficeCodeFillsTheOfficeName() {
        Session session = new Session(doc, "New");
        session.run("IDE.CUO.COD=CUO01");
        assertEquals("Main airport office", doc.ds("IDE").ds("CUO").de("NAM").getContent());
        // An unknown code raises the table error and also empties the name that CUO01 filled
        // before.
        String printed = session.run("IDE.CUO.COD=ZZZ");
        assertTrue(printed, printed.contains("ERROR IDE.CUO.COD: ZZZ is not in table UN_CUO_TAB"));
        assertNull(doc.ds("IDE").ds("CUO").de("NAM").getContent());
    }

    @Test
    public void saveIsRefusedWhileAMandatoryFieldIsEmpty() {
        Session session = new Session(doc, "New");
        // MAN.VOY is filled but AUT.REG_NBR is not, so the refusal names the empty field and not
        // the filled one.
        String printed = session.run("MAN.VOY=V1", "save");
        assertTrue(printed, printed.contains("save refused"));
        assertTrue(printed, printed.contains("ERROR AUT.REG_NBR: AUT.REG_NBR is mandatory"));
        assertFalse(printed, printed.contains("MAN.VOY is mandatory"));
    }

    @Test
    public void aKnownCodeFillsTheDescriptionAndTheUnit() {
        Session session = new Session(doc, "New");
        // NB2 goes in first, so that setting NB1 runs the check on the whole code.
        session.run("TMP.TAR.HSC.NB2=00");
        String printed = session.run("TMP.TAR.HSC.NB1=01012100");
        assertFalse(printed, printed.contains("ERROR"));
        assertEquals("Pure-bred breeding horses", tariff().de("DSC").getContent());
        // The unit NMB is filled and locked, while its quantity stays open for input.
        assertEquals("NMB", tariff().ds("SUP").de("COD").getContent());
        assertFalse(tariff().ds("SUP").de("COD").isEnabled());
        assertTrue(tariff().ds("SUP").de("QTY").isEnabled());
    }

    @Test
    public void aKnownCodeWithoutAUnitEmptiesAndDisablesTheUnit() {
        Session session = new Session(doc, "New");
        // After a code that has a unit and a quantity of 3, a code without a unit sets the unit to
        // the empty string rather than null, empties QTY and disables it.
        session.run("TMP.TAR.HSC.NB2=00", "TMP.TAR.HSC.NB1=01012100", "TMP.TAR.SUP.QTY=3", "TMP.TAR.HSC.NB1=49011000");
        assertEquals("Printed books in single sheets", tariff().de("DSC").getContent());
        assertEquals("", tariff().ds("SUP").de("COD").getContent());
        assertNull(tariff().ds("SUP").de("QTY").getContent());
        assertFalse(tariff().ds("SUP").de("QTY").isEnabled());
    }

    @Test
    public void aCodeNotEightLongOrUnknownIsIncorrect() {
        Session session = new Session(doc, "New");
        session.run("TMP.TAR.HSC.NB2=00");
        // A seven-digit code, a nine-digit code and an eight-digit code missing from the table
        // each give the same error naming both parts, and DSC is never filled.
        for (String code : new String[] {"0101210", "010121000", "99999999"}) {
            String printed = session.run("TMP.TAR.HSC.NB1=" + code);
            assertTrue(code + printed, printed.contains("ERROR TMP.TAR.HSC.NB2, TMP.TAR.HSC.NB1: HS code incorrect"));
        }
        assertNull(tariff().de("DSC").getContent());
    }

    @Test
    public void anUnsetPrecisionIsAConfigurationError() {
        // An empty value for this property stops the check with the configuration message, and DSC
        // stays null.
        System.setProperty("Client.tar.config.NP", "");
        Session session = new Session(doc, "New");
        String printed = session.run("TMP.TAR.HSC.NB1=01012100");
        assertTrue(printed, printed.contains("Configuration is not set correctly, please contact your administrator"));
        assertNull(tariff().de("DSC").getContent());
    }

    @Test
    public void precisionZeroLeavesTheNationalPartOut() {
        // With the property at 0, NB1 is checked alone without any NB2, and 22042110 gives the
        // unit LTR.
        System.setProperty("Client.tar.config.NP", "0");
        Session session = new Session(doc, "New");
        String printed = session.run("TMP.TAR.HSC.NB1=22042110");
        assertFalse(printed, printed.contains("ERROR"));
        assertEquals("LTR", tariff().ds("SUP").de("COD").getContent());
    }

    @Test
    public void nothingIsCheckedWhileBothPartsAreEmpty() {
        Session session = new Session(doc, "New");
        // NB1 gets x first so that the following empty value is a real change. With both parts
        // empty, nothing is reported.
        session.run("TMP.TAR.HSC.NB1=x");
        String printed = session.run("TMP.TAR.HSC.NB1=");
        assertFalse(printed, printed.contains("ERROR"));
    }

    @Test
    public void theDescriptionSettingsLockAndEmptyTheDescription() {
        // With HSDesc at Y, the description is still filled but locked. ItmGdsDsc is set after the
        // session opened and still takes effect on the next lookup, which then leaves the
        // description as the empty string.
        System.setProperty("Client.AW.DecStd.HSDesc", "Y");
        Session session = new Session(doc, "New");
        session.run("TMP.TAR.HSC.NB2=00", "TMP.TAR.HSC.NB1=01012100");
        assertEquals("Pure-bred breeding horses", tariff().de("DSC").getContent());
        assertFalse(tariff().de("DSC").isEnabled());
        session.run("TMP.TAR.HSC.NB1=49011000");
        assertEquals("Printed books in single sheets", tariff().de("DSC").getContent());
        System.setProperty("Client.AW.ItmGdsDsc", "P");
        session.run("TMP.TAR.HSC.NB1=01012100");
        assertEquals("", tariff().de("DSC").getContent());
    }

    @Test
    public void theFinderPresetsTheYearAndSortsOnOfficeAndDeparture() {
        String printed = new Session(doc, "New").run("finder");
        // Uses the same current-year preset as the authorization finder, under a different label.
        assertTrue(printed, printed.contains("search IDE.REG.YER \"Express. reg. year\" so.kernel.core.types.Integer = "
                + Calendar.getInstance().get(Calendar.YEAR) + "\n"));
        assertTrue(printed, printed.contains("column REL \"Release date\" Date\n"));
        // Sorts on the office code and then MAN.DAT; the 2 is matched exactly as printed.
        assertTrue(printed, printed.contains("sort [IDE.CUO.COD, MAN.DAT] 2\n"));
        assertTrue(printed, printed.contains("colour Released background 207,255,159 foreground 0,0,0, "
                + "selected background 57,74,105 foreground 255,255,0"));
    }

    @Test
    public void theDeclarantAndCompanyFindersSearchOnTheDeclarationDate() {
        Session session = new Session(doc, "New");
        // A fixed WDE is typed so the criteria text is known, and all three finders must filter on
        // that date, not on today.
        session.run("WDE=01/02/2026");
        for (String field : new String[] {"DEC.COD", "CMP.CON.COD", "CMP.EXP.COD"}) {
            String printed = session.run("?" + field);
            assertTrue(printed, printed.contains("criterion DAT.BEG operation 1 value 01/02/2026\n"));
            assertTrue(printed, printed.contains("criterion DAT.END operation 3 value 01/02/2026 or operation 7 value 01/02/2026\n"));
        }
        // The exporter finder answers with cmpcode, and that value ends up in CMP.EXP.COD.
        session.run("<CMP.EXP.COD cmpcode=C9");
        assertEquals("C9", doc.ds("CMP").ds("EXP").de("COD").getContent());
    }

    @Test
    public void pickingATariffLineFillsTheNationalPart() {
        Session session = new Session(doc, "New");
        // Under New, WDE is today, so the finder's DAT.BEG criterion carries today. After the
        // pick, NB2 holds 00 and NB1 stays a plain field, not a linked one.
        String printed = session.run("?TMP.TAR.HSC.NB1", "<TMP.TAR.HSC.NB1 HS6_COD=851712 TAR_PR1=00 TAR_PR2=00");
        assertTrue(printed, printed.contains("criterion DAT.BEG operation 1 value " + today()));
        assertEquals("00", tariff().ds("HSC").de("NB2").getContent());
        assertFalse(tariff().ds("HSC").de("NB1").isLinkedField());
    }

    @Test
    public void aChangedCommodityCodeTakesTheCodeHeldInTmp() {
        Session session = new Session(doc, "New");
        // TMP holds 49011000. Typing a different NB1 replaces it with the TMP code and empties
        // TMP, and the description follows the TMP code without an error.
        session.run("TMP.TAR.HSC.NB2=00", "TMP.TAR.HSC.TMP=49011000");
        String printed = session.run("TMP.TAR.HSC.NB1=12345678");
        assertEquals("49011000", tariff().ds("HSC").de("NB1").getContent());
        assertNull(tariff().ds("HSC").de("TMP").getContent());
        assertEquals("Printed books in single sheets", tariff().de("DSC").getContent());
        assertFalse(printed, printed.contains("ERROR"));
    }

    @Test
    public void withoutFinderAccessTheCommodityCodeIsALinkedField() {
        // With .tar.acces at Y, NB1 becomes a linked field. The typed 85171200 is kept rather than
        // swapped for the TMP code, and the finder's DAT.BEG criterion has operation 0 and no
        // value.
        System.setProperty(".tar.acces", "Y");
        Session session = new Session(doc, "New");
        String printed = session.run("TMP.TAR.HSC.TMP=49011000", "TMP.TAR.HSC.NB1=85171200", "?TMP.TAR.HSC.NB1");
        assertTrue(tariff().ds("HSC").de("NB1").isLinkedField());
        assertEquals("85171200", tariff().ds("HSC").de("NB1").getContent());
        assertTrue(printed, printed.contains("criterion DAT.BEG operation 0 value (empty)"));
    }
}
