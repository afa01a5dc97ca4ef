/*
 * Inflates a tab strip over a ViewPager2 that pages between a RalnotecFragment and a
 * ProductsFragment, in that order. If a view is missing, it throws an exception naming the absent
 * id. Otherwise the pager gets its adapter first, and the tabs are linked to it afterwards through
 * TabLayoutMediator.
 */
package comprobantes.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import views.ViewFinder;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import adapters.ComprobantesPagerAdapter;
import app.ui.TabPagerBinding;
import app.ralnotec.RalnotecFragment;
import app.productos.ProductsFragment;
import sigue.com.privada.R;
import app.support.ComprobantesTabConfig;

public class ComprobantesFragment extends Fragment {
    public static final int DEFAULT_TYPE = 0;

    public TabPagerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated without the container, so no layout params from the parent apply.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_comprobantes, null, false);
        int i = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(rootView, R.id.tabLayout);
        if (tabLayout != null) {
            i = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(rootView, R.id.viewPager);
            if (viewPager != null) {

                binding = new TabPagerBinding((LinearLayout) rootView, tabLayout, viewPager, 0);

                // The adapter uses the child fragment manager and this fragment's lifecycle, so
                // its pages belong to this fragment.
                ComprobantesPagerAdapter viewPagerAdapter = new ComprobantesPagerAdapter(getChildFragmentManager(), getLifecycle(), 0);
                viewPagerAdapter.addFragment(new RalnotecFragment());
                viewPagerAdapter.addFragment(new ProductsFragment());

                binding.pager.setAdapter(viewPagerAdapter);
                // With two pages, a limit of 2 keeps both alive while either one is shown.
                binding.pager.setOffscreenPageLimit(2);

                // attach must follow setAdapter, because TabLayoutMediator needs the pager to have
                // an adapter; ComprobantesTabConfig receives this fragment to set up each tab.
                new TabLayoutMediator(binding.tabLayout, binding.pager, new ComprobantesTabConfig(this)).attach();

                LinearLayout root;
                // Both branches return binding.root, so the kind passed as 0 above does not change
                // the result.
                switch (binding.kind) {
                    case 0:
                        root = binding.root;
                        break;
                    default:
                        root = binding.root;
                        break;
                }
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

}
