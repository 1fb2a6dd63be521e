/*
 * Checks each table at its first and last valid index, one past the end, and the index a fresh
 * model's own value minus one gives, which falls outside the table and so reads as blank.
 */
package sybeto.huozhu.plugin_driver.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The car type and length tables, read with the 1-based values less one, at their edges. */
public class CollectDriverListModelTest {
    private final CollectDriverListModel driver = new CollectDriverListModel();

    @Test
    public void carTypesCoverOneToEighteenAndAnythingElseIsBlank() {
        assertEquals("小型面包", driver.getCarType(1 - 1));
        assertEquals("依维柯", driver.getCarType(18 - 1));
        assertEquals("", driver.getCarType(19 - 1));
        assertEquals("", driver.getCarType(driver.getType() - 1));
    }

    @Test
    public void carLengthsCoverOneToFourteenAndAnythingElseIsBlank() {
        assertEquals("车长4.2米", driver.getCarLength(1 - 1));
        assertEquals("车长17.5米", driver.getCarLength(14 - 1));
        assertEquals("", driver.getCarLength(15 - 1));
        assertEquals("", driver.getCarLength(driver.getLength() - 1));
    }
}
