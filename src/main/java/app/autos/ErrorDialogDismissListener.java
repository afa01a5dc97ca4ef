package app.autos;

import android.content.DialogInterface;

/** Closing the "cars could not be loaded" dialog leaves the cars screen. */
public final class ErrorDialogDismissListener implements DialogInterface.OnDismissListener {
    public final AutoListFragment fragment;

    public ErrorDialogDismissListener(AutoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Every dismissal, not just the button, leaves the cars screen.
        fragment.getActivity().onBackPressed();
    }
}
