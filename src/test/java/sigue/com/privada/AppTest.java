/*
 * Checks that a string committed to App's shared preferences is read back unchanged under the same
 * key.
 */
package sigue.com.privada;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void preferencesKeepWhatIsStored() {
        App.getPreferences().edit().putString("session", "resident").commit();

        assertEquals("resident", App.getPreferences().getString("session", null));
    }
}
