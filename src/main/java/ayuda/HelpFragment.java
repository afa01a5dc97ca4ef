/*
 * Shows the help menu and opens the page of the tapped entry. ENTRIES and URLS are parallel
 * arrays: the view id and the string resource at the same index form one pair, so the two arrays
 * must change together.
 */
package ayuda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import sigue.com.privada.R;
import utils.DateUtilsKt;

/**
 * The help screen (SecondaryActivity "proceso" 9): one entry per section with a help page; a tap
 * opens that page, as the sections' own help item does.
 */
public class HelpFragment extends Fragment implements View.OnClickListener {
    private static final int[] ENTRIES = {R.id.ayudaDomesticos, R.id.ayudaAutos, R.id.ayudaResidentes,
            R.id.ayudaHistorialPagos, R.id.ayudaConfiguracion, R.id.ayudaEventos};
    private static final int[] URLS = {R.string.ayuda_url_domesticos, R.string.ayuda_url_autos, R.string.ayuda_url_residentes,
            R.string.ayuda_url_historial_pagos, R.string.ayuda_url_configuracion, R.string.ayuda_url_eventos};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ayuda, container, false);
        for (int id : ENTRIES) {
            // The fragment itself is the single listener for every entry; if the layout lacks one
            // of the ids, findViewById returns null here.
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < ENTRIES.length; i++) {
            // A tap on ayudaAutos matches index 1 and opens URLS[1]; an id that matches no entry
            // opens nothing.
            if (v.getId() == ENTRIES[i]) {
                DateUtilsKt.openUrl(requireActivity(), URLS[i]);
            }
        }
    }
}
