/*
 * Drives a configurator document through a console Session and checks what New and Update stamp,
 * how its row lists grow and shrink, the office lookup, the mandatory check on save, the XML round
 * trip and the finder output. It also checks that a new authorization reads exactly the
 * configuration that was saved. Each test gets a fresh document. Tests that save first point
 * ExpressConfig at a file under the temporary folder.
 */
package un.asyexpress.configurator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import so.kernel.core.NumberedList;
import un.asyexpress.Session;
import un.asyexpress.authorization.D_expressAuthorization;

public class ConfiguratorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder(new File("target"));

    private final D_expressConfigurator doc = new D_expressConfigurator();

    /**
     * Takes Object so that a field's content can be passed straight in. Comparing the dd/MM/yyyy
     * text ignores the time of day held in the stamp.
     */
    private static String day(Object date) {
        return new SimpleDateFormat("dd/MM/yyyy").format((Date) date);
    }

    /**
     * Counts the rows of the named data set, which must be a NumberedList or the cast fails.
     */
    private int rows(String list) {
        return ((NumberedList) doc.ds(list)).getRows().size();
    }

    @Test
    public void newStampsTheServerDateAndStartsTheFlagsFalse() {
        new Session(doc, "New");
        // Both sides go through day(), so the check holds whatever the time of day in the stamp.
        assertEquals(day(new Date()), day(doc.ds("PTY").de("WDE").getContent()));
        assertEquals(Boolean.FALSE, doc.ds("CHECKS").de("USE_SD_TEMPLATE").getContent());
        assertEquals(Boolean.FALSE, doc.ds("CHECKS").de("AUTOMATIC_RENEWAL_AEOP").getContent());
        assertEquals(Boolean.FALSE, doc.ds("CHECKS").de("ALLOW_CASH_SD").getContent());
        assertEquals(Boolean.FALSE, doc.ds("TMP").ds("TYPES").de("RENEWAL").getContent());
        assertEquals(Boolean.FALSE, doc.ds("TMP").ds("TYPES").de("OPEN").getContent());
    }

    @Test
    public void updateStampsTheDateAndLeavesTheFlags() {
        // Update stamps WDE like New does but leaves the flags null, where New sets them to false.
        new Session(doc, "Update");
        assertEquals(day(new Date()), day(doc.ds("PTY").de("WDE").getContent()));
        assertNull(doc.ds("CHECKS").de("USE_SD_TEMPLATE").getContent());
        assertNull(doc.ds("TMP").ds("TYPES").de("OPEN").getContent());
    }

    @Test
    public void officeRowsAreAddedAfterAFilledRowAndRemoved() {
        Session session = new Session(doc, "New");
        // Two _NEW actions on an empty list give one row, because the second is ignored while that
        // row's COD is empty.
        session.run("!ACT_OFFICES_NEW", "!ACT_OFFICES_NEW");
        assertEquals(1, rows("OFFICES"));
        // Once COD is filled, _NEW adds a second row, and the next COD value goes into that new
        // row.
        session.run("OFFICES.COD=CUO01", "!ACT_OFFICES_NEW", "OFFICES.COD=CUO02");
        assertEquals(2, rows("OFFICES"));
        // The delete removes the current row, the CUO02 one, which leaves CUO01 as the current
        // row.
        session.run("!ACT_OFFICES_DEL");
        assertEquals(1, rows("OFFICES"));
        assertEquals("CUO01", doc.ds("OFFICES").de("COD").getContent());
    }

    @Test
    public void eachListFollowsARowOnlyOnceItsDecidingFieldIsFilled() {
        Session session = new Session(doc, "New");
        // Each entry gives a list, its action suffix, a field that does not count as filling a
        // row, and the field that does. CLASSIFICATIONS has no non-counting field to try, so that
        // slot is null.
        String[][] lists = {
            // list, action suffix, a field that leaves the row empty, the field that fills it
            {"OFFICES", "OFFICES", "OFFICES.NAM", "OFFICES.COD"},
            {"REGIMES", "REGIMES", "REGIMES.SAD.NAT", "REGIMES.SAD.PRC"},
            {"CLASSIFICATIONS", "CLASSIFICATIONS", null, "CLASSIFICATIONS.HSC"},
            {"TYPES", "TYPES", "TYPES.RENEWAL", "TYPES.DSC"},
            {"AUTHORITIES", "AUTHORITIES", "AUTHORITIES.EMAIL", "AUTHORITIES.NAM"},
        };
        for (String[] list : lists) {
            // For each list: _NEW, fill the non-counting field, then _NEW again must still give 1
            // row. Filling the counting field and calling _NEW gives 2, and two deletes bring it
            // to 0. The same session serves every list.
            session.run("!ACT_" + list[1] + "_NEW");
            if (list[2] != null) {
                session.run(list[2] + "=x");
            }
            session.run("!ACT_" + list[1] + "_NEW");
            assertEquals(list[0], 1, rows(list[0]));
            session.run(list[3] + "=x", "!ACT_" + list[1] + "_NEW");
            assertEquals(list[0], 2, rows(list[0]));
            session.run("!ACT_" + list[1] + "_DEL", "!ACT_" + list[1] + "_DEL");
            assertEquals(list[0], 0, rows(list[0]));
        }
    }

    @Test
    public void aKnownOfficeCodeFillsTheName() {
        Session session = new Session(doc, "New");
        String printed = session.run("TMP.OFFICES.COD=CUO01");
        // CUO01 maps to Main airport office, the same name the declaration test expects.
        assertEquals("Main airport office", doc.ds("TMP").ds("OFFICES").de("NAM").getContent());
        assertFalse(printed.contains("ERROR"));
    }

    @Test
    public void anUnknownOfficeCodeIsAnErrorAndEmptiesTheName() {
        Session session = new Session(doc, "New");
        session.run("TMP.OFFICES.COD=CUO01");
        // CUO01 is set first so that NAM holds a name. The unknown NOPE must then empty NAM
        // instead of leaving the old name in place.
        String printed = session.run("TMP.OFFICES.COD=NOPE");
        assertNull(doc.ds("TMP").ds("OFFICES").de("NAM").getContent());
        assertTrue(printed, printed.contains("ERROR TMP.OFFICES.COD: NOPE is not in table UN_CUO_TAB"));
    }

    @Test
    public void saveIsRefusedWhileReminderOrWaybillNumberIsEmpty() {
        Session session = new Session(doc, "New");
        // Only SEND_REMINDERS is filled, so the refusal names MAXIMUM_AWB_NBR and not the filled
        // field, and no INSTANCE_ID is given.
        String printed = session.run("CHECKS.SEND_REMINDERS=5", "save");
        assertTrue(printed, printed.contains("save refused"));
        assertTrue(printed, printed.contains("ERROR CHECKS.MAXIMUM_AWB_NBR: CHECKS.MAXIMUM_AWB_NBR is mandatory"));
        assertFalse(printed, printed.contains("SEND_REMINDERS is mandatory"));
        assertNull(doc.de("INSTANCE_ID").getContent());
    }

    @Test
    public void theSavedConfigurationIsWhatANewAuthorizationReads() {
        // The config subfolder does not exist yet, and the save must still succeed.
        File file = new File(folder.getRoot(), "config/express.ser");
        new ExpressConfig().setExpressConfiglocation(file.getPath());
        Session session = new Session(doc, "New");
        // NEW, COD, NEW, NEW leaves one filled office row and one empty row. The second empty _NEW
        // is ignored, and only the filled row may reach the saved configuration.
        String printed = session.run("CHECKS.SEND_REMINDERS=15", "CHECKS.MAXIMUM_AWB_NBR=50", "CHECKS.ALLOW_CASH_SD=true",
                "!ACT_OFFICES_NEW", "OFFICES.COD=CUO01", "!ACT_OFFICES_NEW", "!ACT_OFFICES_NEW",
                "!ACT_REGIMES_NEW", "REGIMES.SAD.TYP=IM", "save");
        assertTrue(printed, printed.contains("saved, INSTANCE_ID"));

        D_expressAuthorization authorization = new D_expressAuthorization();
        new Session(authorization, "New");
        // A new authorization opened with New finds the saved configuration in CONFIG_TYP_1 as an
        // ExpressConfig.
        ExpressConfig config = (ExpressConfig) authorization.de("CONFIG_TYP_1").getContent();
        assertEquals(Integer.valueOf(15), config.getSEND_REMINDERS());
        assertEquals(Integer.valueOf(50), config.getMAXIMUM_AWB_NBR());
        assertEquals(Boolean.TRUE, config.getALLOW_CASH_SD());
        // USE_SD_TEMPLATE reads back FALSE, as New set it, while LEGAL_DELAY was never typed and
        // stays null. No TYPES row was made, so the list is empty.
        assertEquals(Boolean.FALSE, config.getUSE_SD_TEMPLATE());
        assertNull(config.getLEGAL_DELAY());
        assertEquals(1, config.getOffices().size());
        assertEquals("CUO01", config.getOffices().get(0).de("COD").getContent());
        assertEquals("IM", config.getRegimes().get(0).ds("SAD").de("TYP").getContent());
        assertTrue(config.getTypes().isEmpty());
        // The applied date is the day of the save.
        assertEquals(day(new Date()), day(config.getAppliedDate()));
    }

    @Test
    public void anExportedConfigurationImportsIntoANewDocumentAsItWas() throws Exception {
        new ExpressConfig().setExpressConfiglocation(new File(folder.getRoot(), "express.ser").getPath());
        Session session = new Session(doc, "New");
        // Four OFFICES _NEW actions build two filled rows and one trailing empty row. REGIMES gets
        // TYP and NAT, and the TYPES row stays empty.
        session.run("CHECKS.SEND_REMINDERS=15", "CHECKS.MAXIMUM_AWB_NBR=50", "CHECKS.ALLOW_CASH_SD=true",
                "!ACT_OFFICES_NEW", "OFFICES.COD=CUO01", "OFFICES.NAM=Main airport office", "!ACT_OFFICES_NEW",
                "OFFICES.COD=CUO02", "!ACT_OFFICES_NEW", "!ACT_OFFICES_NEW",
                "!ACT_REGIMES_NEW", "REGIMES.SAD.TYP=IM", "REGIMES.SAD.NAT=000", "!ACT_TYPES_NEW", "save");
        String exported = session.exportXml();
        // The root element carries, as its id, the INSTANCE_ID that the save assigned.
        assertTrue(exported, exported.contains("<Express_Configurator id=\"" + doc.de("INSTANCE_ID").getContent() + "\">"));
        assertTrue(exported, exported.contains("<Allow_cash_sd>true</Allow_cash_sd>"));
        assertTrue(exported, exported.contains("<Reminder_in_days>15</Reminder_in_days>"));
        // An office without NAM exports only its code. The empty office row and the empty types
        // row must not appear at all.
        assertTrue(exported, exported.contains("<Offices>\n    <code>CUO02</code>\n  </Offices>"));
        assertTrue(exported, exported.contains("<Regimes>\n    <Declaration_type>IM</Declaration_type>\n"
                + "    <National_procedure>000</National_procedure>\n  </Regimes>"));
        assertFalse(exported, exported.contains("Authorization_types"));
        assertFalse(exported, exported.contains("<Offices>\n  </Offices>"));

        D_expressConfigurator imported = new D_expressConfigurator();
        Session second = new Session(imported, "New");
        second.importXml(folder.newFile("configurator.xml"), exported);
        assertEquals(2, ((NumberedList) imported.ds("OFFICES")).getRows().size());
        // After import, MAXIMUM_AWB_NBR holds the Integer 50, not the element's text.
        assertEquals(50, imported.ds("CHECKS").de("MAXIMUM_AWB_NBR").getContent());
        assertEquals(Boolean.TRUE, imported.ds("CHECKS").de("ALLOW_CASH_SD").getContent());
        // Exporting the imported document must equal the original export, id attribute included.
        assertEquals(exported, second.run("xml").replaceFirst("^> xml\n", ""));
    }

    @Test
    public void theFinderSearchesOnCreationDateWithAHiddenStatus() {
        String printed = new Session(doc, "New").run("finder");
        // PTY.WDE is searched as a date with a time, and PTY.STS is searchable but marked hidden.
        assertTrue(printed, printed.contains("search PTY.WDE \"Date of creation\" so.kernel.core.types.Date dd/MM/yyyy HH:mm:ss\n"));
        assertTrue(printed, printed.contains("search PTY.STS \"Status\" so.kernel.core.types.String hidden\n"));
        // Each of these CHECKS fields must be a finder column, while LEGAL_DELAY must be absent.
        for (String check : new String[] {"USE_SD_TEMPLATE", "AUTOMATIC_RENEWAL_AEOP", "SEND_REMINDERS", "ALLOW_CASH_SD", "MAXIMUM_AWB_NBR"}) {
            assertTrue(check, printed.contains("column CHECKS." + check + " "));
        }
        assertFalse(printed, printed.contains("CHECKS.LEGAL_DELAY"));
        assertTrue(printed, printed.contains("colour Generated background 186,200,226 foreground 0,0,0, "
                + "selected background 57,74,105 foreground 255,255,0"));
    }
}
