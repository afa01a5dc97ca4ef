/*
 * Handles clicks on ConfigFragment's setting rows, with the constructor's kind choosing the
 * action. Kinds 0–2 copy one checkbox into the fragment's Config as 1 or 0 and save the whole
 * Config through the presenter. Kinds 3–7 call showEditDialog with modes 4, 1, 6, 2 and 3 and
 * request code 1, and any other kind uses mode 5 with request code 2.
 */
package app.config2;

import android.view.View;

import sigue.com.privada.R;
import sigue.com.privada.configuracion.model.Config;

public final class ConfigRowClickListener implements View.OnClickListener {
    public final int kind;
    public final ConfigFragment fragment;

    @Override
    public final void onClick(View view) {
        int value;
        Config.Usuario.Configuracion configuracion;
        // Each checkbox branch reads isChecked at click time: checked stores 1 and unchecked
        // stores 0. saveConfig then receives the full shared Config object.
        switch (this.kind) {
            case 0:
                if (this.fragment.binding.chkDisponible.isChecked()) {
                    configuracion = this.fragment.config.getUsuario().getConfiguracion();
                    value = 1;
                } else {
                    configuracion = this.fragment.config.getUsuario().getConfiguracion();
                    value = 0;
                }
                configuracion.setDisponible(value);
                this.fragment.presenter.saveConfig(this.fragment.config);
                return;
            case 1:
                if (this.fragment.binding.checkBoxCodigoResidentes.isChecked()) {
                    configuracion = this.fragment.config.getUsuario().getConfiguracion();
                    value = 1;
                } else {
                    configuracion = this.fragment.config.getUsuario().getConfiguracion();
                    value = 0;
                }
                configuracion.setPedirCodigoResidente(value);
                this.fragment.presenter.saveConfig(this.fragment.config);
                return;
            case 2:
                if (this.fragment.binding.chkMisAccesos.isChecked()) {
                    configuracion = this.fragment.config.getUsuario().getConfiguracion();
                    value = 1;
                } else {
                    configuracion = this.fragment.config.getUsuario().getConfiguracion();
                    value = 0;
                }
                configuracion.setMisAccesos(value);
                this.fragment.presenter.saveConfig(this.fragment.config);
                return;
            case 3:
                this.fragment.showEditDialog(4, this.fragment.getString(R.string.config_codigo), 1);
                return;
            case 4:
                this.fragment.showEditDialog(1, this.fragment.getString(R.string.misc_nombre), 1);
                return;
            case 5:
                this.fragment.showEditDialog(6, this.fragment.getString(R.string.config_idioma_notifs), 1);
                return;
            case 6:
                this.fragment.showEditDialog(2, this.fragment.getString(R.string.misc_genero), 1);
                return;
            case 7:
                this.fragment.showEditDialog(3, this.fragment.getString(R.string.misc_correo), 1);
                return;
            // Request code 2 makes ConfigEditDialog return the stored and new passwords instead of
            // the Config; every other row uses 1.
            default:
                this.fragment.showEditDialog(5, this.fragment.getString(R.string.config_cambiar_password), 2);
                return;
        }
    }

    /**
     * kind is fixed per instance, so each row needs its own listener.
     */
    public ConfigRowClickListener(ConfigFragment configFragment, int i) {
        this.kind = i;
        this.fragment = configFragment;
    }
}
