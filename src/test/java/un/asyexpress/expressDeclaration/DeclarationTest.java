package un.asyexpress.expressDeclaration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

import so.kernel.core.DataSet;
import so.kernel.core.NumberedList;
import un.asyexpress.Session;

public class DeclarationTest {

    private final D_expressDeclaration doc = new D_expressDeclaration();

    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    private int rows(String list) {
        return ((NumberedList) doc.ds(list)).getRows().size();
    }

    @Test
    public void newStampsTheDateAndTheYear() {
        new Session(doc, "New");
        assertEquals(today(), new SimpleDateFormat("dd/MM/yyyy").format((Date) doc.de("WDE").getContent()));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), doc.ds("IDE").ds("REG").de("YER").getContent());
        assertNull(doc.de("REL").getContent());
        assertTrue(doc.ds("IDE").ds("CUO").de("COD").isEnabled());
    }

    @Test
    public void immediateReleaseDatesTheReleaseAndMakesAllReadOnly() {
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
        session.run("!ACT_ITM_NEW", "!ACT_ITM_NEW", "ITM.TAR.HSC.NB1=01012100", "!ACT_ITM_NEW",
                "!ACT_SEL_BOL_NEW", "SEL_BOLS.REF=AWB1", "!ACT_SEL_BOL_NEW",
                "!ACT_AVA_BOL_NEW", "AVA_BOLS.CMP.CON.NAM=only a name", "!ACT_AVA_BOL_NEW");
        assertEquals(2, rows("ITM"));
        assertEquals(2, rows("SEL_BOLS"));
        assertEquals(1, rows("AVA_BOLS"));
        session.run("!ACT_ITM_DEL", "!ACT_SEL_BOL_DEL", "!ACT_AVA_BOL_DEL");
        assertEquals(1, rows("ITM"));
        assertEquals(1, rows("SEL_BOLS"));
        assertEquals(0, rows("AVA_BOLS"));
    }

    @Test
    public void aTaxLineFromTheServerStartsWithItsAmountsDisabled() {
        Session session = new Session(doc, "New");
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
        String printed = session.run("IDE.CUO.COD=ZZZ");
        assertTrue(printed, printed.contains("ERROR IDE.CUO.COD: ZZZ is not in table UN_CUO_TAB"));
        assertNull(doc.ds("IDE").ds("CUO").de("NAM").getContent());
    }

    @Test
    public void saveIsRefusedWhileAMandatoryFieldIsEmpty() {
        Session session = new Session(doc, "New");
        String printed = session.run("MAN.VOY=V1", "save");
        assertTrue(printed, printed.contains("save refused"));
        assertTrue(printed, printed.contains("ERROR AUT.REG_NBR: AUT.REG_NBR is mandatory"));
        assertFalse(printed, printed.contains("MAN.VOY is mandatory"));
    }
}
