/*
 * Checks the event-id registries: each one gives the same id when a name is asked for again, gives
 * a different id for a different name, and maps an id back to its name. The declaration constants
 * must equal the ids that its registry gives for the same names.
 */
package un.asyexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import un.asyexpress.authorization.E_expressAuthorization;
import un.asyexpress.configurator.E_expressConfigurator;
import un.asyexpress.expressDeclaration.C_expressDeclaration;
import un.asyexpress.expressDeclaration.E_expressDeclaration;

public class EventIdsTest {

    @Test
    public void eachRegistryGivesStableDistinctIdsAndNamesBack() {
        // TEST_EVENT_A is asked for twice, so the registry must keep the first id it gave rather
        // than give out a new one on each call.
        int configurator = E_expressConfigurator.getMiddleEventId("TEST_EVENT_A");
        assertEquals(configurator, E_expressConfigurator.getMiddleEventId("TEST_EVENT_A"));
        assertNotEquals(configurator, E_expressConfigurator.getMiddleEventId("TEST_EVENT_B"));
        assertEquals("TEST_EVENT_A", E_expressConfigurator.getMiddleEventName(configurator));

        int authorization = E_expressAuthorization.getMiddleEventId("TEST_EVENT_A");
        assertEquals(authorization, E_expressAuthorization.getMiddleEventId("TEST_EVENT_A"));
        assertNotEquals(authorization, E_expressAuthorization.getMiddleEventId("TEST_EVENT_B"));
        assertEquals("TEST_EVENT_A", E_expressAuthorization.getMiddleEventName(authorization));
        // An id the registry never handed out, here -1, must map to null rather than to a name.
        assertNull(E_expressAuthorization.getMiddleEventName(-1));
    }

    @Test
    public void declarationIdsComeFromItsRegistryThroughTheConstants() {
        // Each constant must equal what getEventId returns for its own name, so the constants and
        // the registry stay in step.
        assertEquals(C_expressDeclaration.CHK_TAR, E_expressDeclaration.getEventId("CHK_TAR"));
        assertEquals("ACT_ITM_NEW", E_expressDeclaration.getMiddleEventName(C_expressDeclaration.ACT_ITM_NEW));
        assertNotEquals(C_expressDeclaration.ACT_ITM_NEW, C_expressDeclaration.ACT_ITM_DEL);
    }
}
