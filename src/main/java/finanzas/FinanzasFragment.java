/*
 * Builds the finance screen as a tabbed pager whose pages and tab titles line up by position.
 */
package finanzas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;

import adapters.ComprobantesPagerAdapter;
import app.compras.ComprasFragment;
import app.ui.TabPagerBinding;
import sigue.com.privada.R;

/** The finance screen: tab 0 the household's fees, tab 1 its purchases. */
public class FinanzasFragment extends Fragment {
    public TabPagerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finanzas, container, false);
        // This cast requires fragment_finanzas to have a LinearLayout as its root.
        binding = new TabPagerBinding((LinearLayout) view, view.findViewById(R.id.tabLayout), view.findViewById(R.id.viewPager), 1);
        ComprobantesPagerAdapter adapter = new ComprobantesPagerAdapter(getChildFragmentManager(), getLifecycle(), 1);
        // The order of insertion sets the page positions: CuotasFragment is 0 and ComprasFragment
        // is 1, matching the titles the mediator assigns.
        adapter.addFragment(new CuotasFragment());
        adapter.addFragment(new ComprasFragment());
        binding.pager.setAdapter(adapter);
        // The adapter must be set before attach, because TabLayoutMediator needs it to build the
        // tabs; every position other than 0 gets the purchases title.
        new TabLayoutMediator(binding.tabLayout, binding.pager, (tab, position) ->
                tab.setText(getString(position == 0 ? R.string.finanzas_tab_cuotas : R.string.finanzas_tab_compras))).attach();
        return view;
    }
}
