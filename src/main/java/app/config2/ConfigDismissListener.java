/*
 * Reloads the configuration through the fragment's presenter when a dialog is dismissed. Both
 * switch branches call loadConfig, so the kind given to the constructor does not change what
 * happens.
 */
package app.config2;

import android.content.DialogInterface;

public final class ConfigDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final ConfigFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                this.fragment.presenter.loadConfig();
                return;
            default:
                this.fragment.presenter.loadConfig();
                return;
        }
    }

    public ConfigDismissListener(ConfigFragment configFragment, int i) {
        this.kind = i;
        this.fragment = configFragment;
    }
}
