/*
 * Hosts one of several screens, chosen by the integer extra "proceso", under a shared toolbar.
 * onCreate inflates the layout, checks the container and toolbar views, installs the toolbar as an
 * action bar with up navigation, then maps proceso 1 to 11 to a title and a fragment that replaces
 * the container's content. Values 6 and 7 also forward the "evento" and "position" extras to
 * GuestsFragment. The stored proceso is read again by the options menu to hide the help item for
 * 9, 10 and 11 and to pick the help URL resource. Up navigation and every menu item except help
 * act as back.
 */
package sigue.com.privada;

import app.autos.AutoListFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.domestico.DomesticoFragment;
import app.privivio.PriviVioFragment;
import app.events.EventsFragment;
import app.events.GuestsFragment;
import app.config2.ConfigFragment;
import comprobantes.ui.ComprobantesFragment;
import residente.ResidenteFragment;
import finanzas.FinanzasFragment;
import ayuda.HelpFragment;

import androidx.appcompat.app.AppCompatActivity;

import views.ViewFinder;

import common.CodeBinding;

import app.dispatch.TaskDispatcher;

import utils.DateUtilsKt;

public class SecondaryActivity extends AppCompatActivity {

    /**
     * Kept from onCreateOptionsMenu so items can be looked up later.
     */
    public Menu menu;

    /**
     * Read from the intent in onCreate and reused by both menu callbacks; 0 when the extra is
     * absent.
     */
    public int proceso;
    /**
     * Built only for proceso 6 or 7; otherwise it stays null.
     */
    public Bundle args;

    public CodeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        Fragment fragment = null;
        View view = layoutInflater.inflate(R.layout.activity_secondary, null, false);
        // missingId starts at the container and changes only when the container is found but the
        // toolbar is not, so the throw names whichever lookup failed first.
        int missingId = R.id.container;
        FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(view, R.id.container);
        if (container != null) {
            View includedToolbar = ViewFinder.findChildViewById(view, R.id.includedToolbar);
            if (includedToolbar != null) {
                // Wraps the included toolbar view; its payload is the Toolbar installed as the
                // action bar below.
                TaskDispatcher toolbarBinding = TaskDispatcher.bindToolbar(includedToolbar);
                binding = new CodeBinding((CoordinatorLayout) view, container, toolbarBinding);
                // The inflated root must be a CoordinatorLayout, or the cast throws
                // ClassCastException.
                setContentView((CoordinatorLayout) binding.rootView);
                Toolbar toolbar = (Toolbar) ((TaskDispatcher) binding.includedToolbar).payload;
                setSupportActionBar(toolbar);
                // After setSupportActionBar, getSupportActionBar returns the toolbar-backed bar,
                // so it is not null here.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                Intent myIntent = getIntent();
                proceso = myIntent.getIntExtra("proceso", 0);

                // Both values share GuestsFragment, so both copy the event and its position; a
                // missing position defaults to 0.
                if (proceso == 6 || proceso == 7) {
                    args = new Bundle();
                    args.putSerializable("evento", myIntent.getSerializableExtra("evento"));
                    args.putInt("position", myIntent.getIntExtra("position", 0));
                }

                // Each value picks one title and one fragment; 6 and 7 share a branch.
                if (proceso == 1) {
                    getSupportActionBar().setTitle(getString(R.string.domesticos_titulo));
                    fragment = new DomesticoFragment();
                } else if (proceso == 2) {
                    getSupportActionBar().setTitle(getString(R.string.autos_titulo));
                    fragment = new AutoListFragment();
                } else if (proceso == 3) {
                    getSupportActionBar().setTitle(getString(R.string.residentes_titulo));
                    fragment = new ResidenteFragment();
                } else if (proceso == 4) {
                    getSupportActionBar().setTitle(getString(R.string.finanzas_titulo));
                    fragment = new FinanzasFragment();
                } else if (proceso == 5) {
                    getSupportActionBar().setTitle(getString(R.string.config_titulo));
                    fragment = new ConfigFragment();
                } else if (proceso == 6 || proceso == 7) {
                    getSupportActionBar().setTitle(getString(R.string.syrerix_titulo));
                    fragment = new GuestsFragment();
                    fragment.setArguments(args);
                } else if (proceso == 8) {
                    getSupportActionBar().setTitle(getString(R.string.eventos_titulo));
                    fragment = new EventsFragment();
                } else if (proceso == 9) {
                    getSupportActionBar().setTitle(getString(R.string.ayuda_titulo));
                    fragment = new HelpFragment();
                } else if (proceso == 10) {
                    getSupportActionBar().setTitle(getString(R.string.comprobantes_titulo));
                    fragment = new ComprobantesFragment();
                } else if (proceso == 11) {
                    getSupportActionBar().setTitle(getString(R.string.menu_drawer_codigos_qr));
                    fragment = new PriviVioFragment();
                }

                FragmentManager fragmentManager = getSupportFragmentManager();

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes whatever fragment the container holds before adding the new one.
                fragmentTransaction.replace(R.id.container, fragment);
                // Fade transition
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // commit is asynchronous, so the fragment is attached later on the main thread
                // rather than before onCreate returns.
                fragmentTransaction.commit();
                // The return keeps the success path from reaching the throw below.
                return;
            }
            missingId = R.id.includedToolbar;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses back handling instead of navigating to a declared parent activity.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_principal, menu);
        // Of the help-related items, only the general help item starts visible.
        this.menu.findItem(R.id.codigo).setVisible(false);

        this.menu.findItem(R.id.ayuda).setVisible(true);
        this.menu.findItem(R.id.panicoAyuda).setVisible(false);
        this.menu.findItem(R.id.visitasAyuda).setVisible(false);
        this.menu.findItem(R.id.norriLixAyuda).setVisible(false);

        // Screens 9, 10 and 11 hide the general help item, so onOptionsItemSelected never needs a
        // URL for them.
        if (proceso == 9) {
            this.menu.findItem(R.id.ayuda).setVisible(false);
        }

        if (proceso == 10) {
            this.menu.findItem(R.id.ayuda).setVisible(false);
        }

        if (proceso == 11) {
            this.menu.findItem(R.id.ayuda).setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ayuda) {
            // Holds a string resource id, not text; 6, 7 and 8 share the events help page.
            int url = 0;
            if (proceso == 1)
                url = R.string.ayuda_url_domesticos;
            else if (proceso == 2)
                url = R.string.ayuda_url_autos;
            else if (proceso == 3)
                url = R.string.ayuda_url_residentes;
            else if (proceso == 4)
                url = R.string.ayuda_url_historial_pagos;
            else if (proceso == 5)
                url = R.string.ayuda_url_configuracion;
            else if (proceso == 8 || proceso == 6 || proceso == 7)
                url = R.string.ayuda_url_eventos;
            // openUrl receives the resource id chosen above.
            DateUtilsKt.openUrl(this, url);
        } else
            onBackPressed();
        return true;
    }
}
