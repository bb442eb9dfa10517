/*
 * Drives an authorization document through a console Session, as a user would, and checks the
 * results. It covers what the New, Retrieve and Extend operations stamp or enable, the
 * validity-date rules, the lookups that fill names, the row add and remove actions, the mandatory
 * check on save, the XML round trip and the finder output. Each test works on the fresh document
 * held in the field. Tests that read the saved configuration first point ExpressConfig at a file
 * in the temporary folder that no test writes, so no configuration is found.
 */
package un.asyexpress.authorization;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import so.kernel.core.Data;
import so.kernel.core.NumberedList;
import un.asyexpress.Session;
import un.asyexpress.configurator.ExpressConfig;

public class AuthorizationTest {

    /**
     * The folder is made under target and deleted after each test, so configuration and XML files
     * cannot carry over from one test to the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder(new File("target"));

    /**
     * JUnit builds the class anew for each test method, so every test starts with an untouched
     * document.
     */
    private final D_expressAuthorization doc = new D_expressAuthorization();

    /**
     * Formats today, moved by the given number of days, in the dd/MM/yyyy form that the host
     * accepts and prints. Calendar.add carries over into the next month and year, so day(30) near
     * a month end lands in the following month.
     */
    private static String day(int daysFromToday) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());
    }

    @Test
    public void newStampsDateAndYearAndStartsTheDefaults() {
        new Session(doc, "New");
        // Opening with New is enough to stamp WDE and the year, with no command run.
        assertEquals(day(0), new SimpleDateFormat("dd/MM/yyyy").format((Date) doc.ds("PTY").de("WDE").getContent()));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), doc.ds("IDE").ds("REG").de("YER").getContent());
        // New sets these flags to false and these choices to 0, whereas Retrieve leaves AEO null,
        // as retrieveLeavesTheDefaults checks.
        assertEquals(Boolean.FALSE, doc.ds("CMP").de("AEO").getContent());
        assertEquals(Boolean.FALSE, doc.ds("IDE").ds("TYP").de("RENEWAL").getContent());
        assertEquals(Boolean.FALSE, doc.ds("IDE").ds("TYP").de("OPEN").getContent());
        assertEquals(0, doc.ds("IDE").ds("ADM").de("CHOICE").getContent());
        assertEquals(0, doc.ds("IDE").ds("TYP").de("CHOICE").getContent());
        assertEquals(0, doc.ds("IDE").ds("ACC").de("TYP").getContent());
    }

    @Test
    public void theServerStartupInfoGivesTheUserOfficesAndNoConfigurationBeforeOneIsSaved() {
        // The file does not exist in the new folder. The tests count on a location set through a
        // new ExpressConfig being the one the document reads.
        new ExpressConfig().setExpressConfiglocation(new File(folder.getRoot(), "none.ser").getPath());
        new Session(doc, "New");
        Data offices = (Data) doc.de("USR_AUTHORIZED_CUOS").getContent();
        // The user's offices come wrapped in a Data object whose content is the String array.
        assertArrayEquals(new String[] {"CUO01", "CUO02"}, (String[]) offices.getContent());
        assertNull(doc.de("CONFIG_TYP_1").getContent());
    }

    @Test
    public void retrieveLeavesTheDefaults() {
        new ExpressConfig().setExpressConfiglocation(new File(folder.getRoot(), "none.ser").getPath());
        new Session(doc, "Retrieve");
        assertTrue(doc.de("USR_AUTHORIZED_CUOS").getContent() instanceof Data);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), doc.ds("IDE").ds("REG").de("YER").getContent());
        assertNull(doc.ds("CMP").de("AEO").getContent());
    }

    @Test
    public void extendLetsOnlyTheValiditySegmentBeTypedInto() {
        Session session = new Session(doc, "Extend");
        // DAT.END is typed first to show that the validity segment accepts input. The office code
        // that follows must be refused with a disabled message and stay null.
        String printed = session.run("DAT.END=" + day(30), "IDE.CUO.COD=CUO01");
        assertTrue(printed, printed.contains("IDE.CUO.COD is disabled"));
        assertNull(doc.ds("IDE").ds("CUO").de("COD").getContent());
        assertTrue(doc.ds("DAT").de("BEG").isEnabled());
        assertFalse(doc.ds("CONTACT").de("EMAIL").isEnabled());
    }

    @Test
    public void aValidityStartAfterItsEndIsAnErrorOnBoth() {
        Session session = new Session(doc, "New");
        // END is set ten days ahead and BEG twenty days ahead, so the start falls after the end
        // and one error names both fields. Neither date is before today, so the before-today
        // message must not appear.
        String printed = session.run("DAT.END=" + day(10), "DAT.BEG=" + day(20));
        assertTrue(printed, printed.contains(
                "ERROR DAT.BEG, DAT.END: Validity starting date cannot be after Validity end date"));
        assertFalse(printed, printed.contains("before today"));
    }

    @Test
    public void aValidityEndBeforeTheServerDayIsAnErrorAndTodayIsNot() {
        Session session = new Session(doc, "New");
        // BEG twenty days back and END one day back keep the start before the end, so only the
        // before-today rule can fire. Moving END to today then clears it.
        String printed = session.run("DAT.BEG=" + day(-20), "DAT.END=" + day(-1));
        assertTrue(printed, printed.contains("ERROR DAT.END: Validity end date cannot be before today's date"));
        printed = session.run("DAT.END=" + day(0));
        assertFalse(printed, printed.contains("ERROR"));
    }

    @Test
    public void noDateCheckWhileTheEndIsEmpty() {
        Session session = new Session(doc, "New");
        // While END is empty, no date rule runs, even though BEG lies in the past.
        String printed = session.run("DAT.BEG=" + day(-20));
        assertFalse(printed, printed.contains("ERROR"));
    }

    @Test
    public void officeSciAndCountryCodesFillTheirNames() {
        Session session = new Session(doc, "New");
        // Each code fills its sibling name or description field: CUO02 gives Express courier
        // terminal, SCI A gives Postal and express consignments, and FR gives France.
        String printed = session.run("IDE.CUO.COD=CUO02", "TMP.SCI.COD=A", "IDE.CTY.COD=FR");
        assertEquals("Express courier terminal", doc.ds("IDE").ds("CUO").de("NAM").getContent());
        assertEquals("Postal and express consignments", doc.ds("TMP").ds("SCI").de("DSC").getContent());
        assertEquals("France", doc.ds("IDE").ds("CTY").de("DSC").getContent());
        assertFalse(printed, printed.contains("ERROR"));
    }

    @Test
    public void regimeClassificationAndSciRowsAreAddedAndRemoved() {
        Session session = new Session(doc, "New");
        // REGIMES reaches 2 because TYP is filled before the second _NEW. TAR stays at 1 because
        // its row is empty. SCI stays at 1 because filling only SCI_DSC does not let another row
        // be added.
        session.run("!ACT_REGIMES_NEW", "REGIMES.SAD.TYP=IM", "!ACT_REGIMES_NEW",
                "!ACT_CLASSIFICATIONS_NEW", "!ACT_CLASSIFICATIONS_NEW",
                "!ACT_SCI_NEW", "SCI.SCI_DSC=only a description", "!ACT_SCI_NEW");
        assertEquals(2, ((NumberedList) doc.ds("REGIMES")).getRows().size());
        assertEquals(1, ((NumberedList) doc.ds("TAR")).getRows().size());
        assertEquals(1, ((NumberedList) doc.ds("SCI")).getRows().size());
        // One delete per list: REGIMES drops from 2 to 1, and TAR and SCI drop from 1 to 0.
        session.run("!ACT_REGIMES_DEL", "!ACT_CLASSIFICATIONS_DEL", "!ACT_SCI_DEL");
        assertEquals(1, ((NumberedList) doc.ds("REGIMES")).getRows().size());
        assertEquals(0, ((NumberedList) doc.ds("TAR")).getRows().size());
        assertEquals(0, ((NumberedList) doc.ds("SCI")).getRows().size());
    }

    @Test
    public void saveIsRefusedWhileAMandatoryFieldIsEmpty() {
        Session session = new Session(doc, "New");
        // Only CONTACT.TEL is left empty among the fields this test fills, so the refusal must
        // name it and must not name EMAIL, which was filled.
        String printed = session.run("IDE.CUO.COD=CUO01", "DEC.COD=D1", "DAT.BEG=" + day(1), "IDE.CTY.COD=FR",
                "CONTACT.EMAIL=a@b.c", "save");
        assertTrue(printed, printed.contains("save refused"));
        assertTrue(printed, printed.contains("ERROR CONTACT.TEL: CONTACT.TEL is mandatory"));
        assertFalse(printed, printed.contains("EMAIL is mandatory"));
        printed = session.run("CONTACT.TEL=123", "save");
        // Filling TEL is enough for the same session to save and print the new INSTANCE_ID.
        assertTrue(printed, printed.contains("saved, INSTANCE_ID"));
    }

    @Test
    public void anExportedAuthorizationImportsIntoANewDocumentAsItWas() throws Exception {
        new ExpressConfig().setExpressConfiglocation(new File(folder.getRoot(), "none.ser").getPath());
        Session session = new Session(doc, "New");
        // Two SCI rows are made because SCI_COD is filled before the second _NEW. The
        // classification row is added but left empty.
        session.run("IDE.CUO.COD=CUO02", "DAT.BEG=" + day(1), "DAT.END=" + day(40), "CMP.AEO=true", "INF2=checked",
                "!ACT_SCI_NEW", "SCI.SCI_COD=A", "!ACT_SCI_NEW", "SCI.SCI_COD=E",
                "!ACT_REGIMES_NEW", "REGIMES.SAD.PRC=4", "!ACT_CLASSIFICATIONS_NEW");
        String exported = session.exportXml();
        // The root element is named Express_Configurator here as well.
        assertTrue(exported, exported.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Express_Configurator>"));
        assertTrue(exported, exported.contains("<Validity_dates>\n    <from>" + day(1) + "</from>\n    <to>" + day(40) + "</to>"));
        assertTrue(exported, exported.contains("<Type>\n      <open_validity>false</open_validity>"));
        assertTrue(exported, exported.contains("<choice>0</choice>"));
        assertTrue(exported, exported.contains("<officer_comments>checked</officer_comments>"));
        // Only the filled PRC appears inside Regimes. The empty classification row and the
        // unfilled Declarant are left out entirely.
        assertTrue(exported, exported.contains("<Regimes>\n    <General_procedure>4</General_procedure>\n  </Regimes>"));
        assertFalse(exported, exported.contains("Classifications"));
        assertFalse(exported, exported.contains("<Declarant>"));

        // The import goes into a second document opened with New, so anything it holds afterwards
        // comes from the XML.
        D_expressAuthorization imported = new D_expressAuthorization();
        Session second = new Session(imported, "New");
        second.importXml(folder.newFile("authorization.xml"), exported);
        assertEquals(2, ((NumberedList) imported.ds("SCI")).getRows().size());
        assertTrue(imported.ds("DAT").de("END").getContent() instanceof Date);
        // Exporting the imported document must give exactly the first export, with the dates, the
        // INF2 text and the regime included.
        assertEquals(exported, second.run("xml").replaceFirst("^> xml\n", ""));
    }

    @Test
    public void theFinderPresetsTheSubmissionYearToTheServerYear() {
        String printed = new Session(doc, "New").run("finder");
        // The submission-year search comes preset to the current year, printed after the type
        // name.
        assertTrue(printed, printed.contains("search IDE.REG.YER \"Submission year\" so.kernel.core.types.Integer = "
                + Calendar.getInstance().get(Calendar.YEAR) + "\n"));
        assertTrue(printed, printed.contains("column IDE.ACC.NBR \"Account\"\n"));
        assertTrue(printed, printed.contains("sort [IDE.CUO.COD, IDE.REG.DAT] 2\n"));
        // The Rejected colour line must match exactly, both its normal and its selected colours.
        assertTrue(printed, printed.contains("colour Rejected background 255,128,0 foreground 0,0,0, "
                + "selected background 57,74,105 foreground 255,255,0"));
    }

    @Test
    public void theDeclarantAndCompanyFindersSearchOnTheDocumentDateAndFillTheCode() {
        Session session = new Session(doc, "New");
        // WDE is set 400 days back, so the finder criteria can be told apart from today's date.
        session.run("PTY.WDE=" + day(-400));
        for (String field : new String[] {"DEC.COD", "CMP.COD"}) {
            String printed = session.run("?" + field);
            // Both finders build their DAT.BEG and DAT.END criteria from WDE, not from today. The
            // operation numbers are matched exactly as printed.
            assertTrue(printed, printed.contains("criterion DAT.BEG operation 1 value " + day(-400) + "\n"));
            assertTrue(printed, printed.contains("criterion DAT.END operation 3 value " + day(-400)
                    + " or operation 7 value " + day(-400) + "\n"));
        }
        // Each pick answers with that finder's own column name, deccode for DEC.COD and code for
        // CMP.COD. NAM=Broker is also sent, but only the codes are checked.
        session.run("<DEC.COD deccode=D0042 NAM=Broker", "<CMP.COD code=C77");
        assertEquals("D0042", doc.ds("DEC").de("COD").getContent());
        assertEquals("C77", doc.ds("CMP").de("COD").getContent());
    }
}
