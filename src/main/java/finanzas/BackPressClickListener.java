package finanzas;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * Dialog button handler. Every value of type takes the same path: it calls onBackPressed() on
 * whatever fragment.getActivity() returns, so type never changes the behaviour.
 */
public final class BackPressClickListener implements DialogInterface.OnClickListener
{
    public final int type;
    public final CuotasFragment fragment;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Case 0 and the default branch do the same thing, so adding a type value changes nothing
        // until its own case is written.
        switch (this.type) {
            default: {
                final Fragment fragment = this.fragment;
                final int default_INDEX = CuotasFragment.DEFAULT_INDEX;
                fragment.getActivity().onBackPressed();
                return;
            }
            case 0: {
                final Fragment fragment2 = this.fragment;
                final int default_INDEX2 = CuotasFragment.DEFAULT_INDEX;
                fragment2.getActivity().onBackPressed();
                return;
            }
        }
    }
    
    public BackPressClickListener(final CuotasFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
