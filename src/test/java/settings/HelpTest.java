/*
 * Checks where the help links lead. The help screen, proceso 9, has rows that open section pages,
 * and section screens such as procesos 1 and 2 show a help menu item. MainActivity's panic tab has
 * its own help item. Started pages are read back as the ACTION_VIEW intents Robolectric records.
 * In the last test the tab's page is also fetched from a StubServer to show the URL resolves
 * there.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ayuda.HelpFragment;
import sigue.com.privada.R;
import sigue.com.privada.SecondaryActivity;

/** The help screen and the sections' help items in SecondaryActivity as navigateTo(n) starts it; a tab's from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * Same launch as Screens.open, but it returns the activity because these tests read its action
     * bar, menu and started intents.
     */
    private static SecondaryActivity open(int proceso) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondaryActivity.class).putExtra("proceso", proceso);
        SecondaryActivity activity = Robolectric.buildActivity(SecondaryActivity.class, intent).setup().get();
        // Idling lets the fragment transaction and menu setup finish before the container and menu
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void helpScreenListsTheSectionsAndOpensTheirPages() {
        SecondaryActivity help = open(9);
        assertEquals(help.getString(R.string.ayuda_titulo), help.getSupportActionBar().getTitle().toString());
        assertTrue(help.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HelpFragment);
        // On the help screen itself the help item is hidden.
        assertFalse(help.menu.findItem(R.id.ayuda).isVisible());

        TextView autos = help.findViewById(R.id.ayudaAutos);
        assertEquals(help.getString(R.string.autos_titulo), autos.getText().toString());
        autos.performClick();
        // getNextStartedActivity removes the intent it returns, so the second click's intent is
        // the next one read.
        Intent opened = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(help.getString(R.string.ayuda_url_autos), opened.getDataString());
        help.findViewById(R.id.ayudaConfiguracion).performClick();
        assertEquals(help.getString(R.string.ayuda_url_configuracion), shadowOf(help).getNextStartedActivity().getDataString());

        // Procesos 10 and 11 hide the help item as well.
        assertFalse(open(10).menu.findItem(R.id.ayuda).isVisible());
        assertFalse(open(11).menu.findItem(R.id.ayuda).isVisible());
    }

    @Test
    public void aSectionsHelpItemOpensItsPageAndUpCloses() {
        SecondaryActivity domesticos = open(1);
        assertTrue(domesticos.menu.findItem(R.id.ayuda).isVisible());
        // clickMenuItem goes through the activity's options item handling, as a tap on the item
        // would.
        shadowOf(domesticos).clickMenuItem(R.id.ayuda);
        assertEquals(domesticos.getString(R.string.ayuda_url_domesticos), shadowOf(domesticos).getNextStartedActivity().getDataString());

        SecondaryActivity autos = open(2);
        shadowOf(autos).clickMenuItem(R.id.ayuda);
        Intent opened = shadowOf(autos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(autos.getString(R.string.ayuda_url_autos), opened.getDataString());
        // Up on a section screen finishes the activity.
        autos.onSupportNavigateUp();
        assertTrue(autos.isFinishing());
    }

    @Test
    public void aTabsHelpItemOpensTheStandInsPage() throws Exception {
        // The server is needed only to fetch the page; finally stops it even when an assertion
        // fails.
        server.StubServer server = screens.Screens.server();
        try {
            // The panic tab's help item sits in its host activity's menu, so the click is made
            // there.
            android.app.Activity main = tabs.Tabs.open(R.id.panicoItem).requireActivity();
            shadowOf(main).clickMenuItem(R.id.panicoAyuda);
            String page = shadowOf(main).getNextStartedActivity().getDataString();
            assertEquals(main.getString(R.string.ayuda_url_panico), page);
            // The browser's request, sent where the server setting points as the app's requests are.
            java.net.URLConnection c = new java.net.URL(network.ServiceLocator.serverUrl(page)).openConnection();
            // The body is read as UTF-8 and must contain the panic help text the server returns
            // for that path.
            assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("Ayuda: panico"));
        } finally {
            server.stop();
        }
    }
}
