package settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ayuda.HelpFragment;
import sigue.com.privada.R;

/** The help screen (issue 15, proceso 9): its entries open their sections' help pages. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void tappingAnEntryOpensItsSectionsPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new HelpFragment()).commitNow();

        TextView autos = host.findViewById(R.id.ayudaAutos);
        assertEquals(host.getString(R.string.autos_titulo), autos.getText().toString());
        autos.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(host.getString(R.string.ayuda_url_autos), opened.getDataString());

        host.findViewById(R.id.ayudaConfiguracion).performClick();
        assertEquals(host.getString(R.string.ayuda_url_configuracion), shadowOf(host).getNextStartedActivity().getDataString());
    }
}
