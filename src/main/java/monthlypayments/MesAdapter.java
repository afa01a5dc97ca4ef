/*
 * Shows a list of months as cards, colouring each by its isActive and isEnabled flags. Each holder
 * gets one click listener when it is created, built from the adapter and the holder, rather than a
 * new one on every bind. Binding reads the current Mes at the holder's position, and
 * updateSelection asks the RecyclerView to rebind a single row after those flags change.
 */
package monthlypayments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.clicks.ActionClickListener;

import java.util.List;

import utils.DateUtilsKt;

import forms.LoginFormViews;

import styles.TextColors;

import sigue.com.privada.R;
import sigue.com.privada.comprobantes.mensualidades_nuevo.models.Mes;

public class MesAdapter extends RecyclerView.Adapter<MesAdapter.MesViewHolder> {

    /**
     * May be null; getItemCount then reports zero, so no row is ever bound.
     */
    public List<Mes> meses;
    public OnMesClickListener listener;
    public Context context;

    // Vista para cada mes
    public static class MesViewHolder extends RecyclerView.ViewHolder {
        public LoginFormViews binding;

        public MesViewHolder(LoginFormViews binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // Constructor del adaptador
    public MesAdapter(Context context, List<Mes> meses, OnMesClickListener listener) {
        this.context = context;
        this.meses = meses;
        this.listener = listener;
    }

    @Override
    public MesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.activity_nuevo_comprobante_mensualidad_row, parent, false);
        // missingId follows the lookup chain so that the final exception names the first required
        // view that is absent.
        int missingId = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cardView);
        if (cardView != null) {
            missingId = R.id.imageViewCheck;
            ImageView imageViewCheck = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewCheck);
            if (imageViewCheck != null) {
                missingId = R.id.linearLayoutMain;
                LinearLayout linearLayoutMain = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayoutMain);
                if (linearLayoutMain != null) {
                    missingId = R.id.textViewMes;
                    TextView textViewMes = (TextView) ViewBindings.findChildViewById(view, R.id.textViewMes);
                    if (textViewMes != null) {
                        LoginFormViews binding = new LoginFormViews((LinearLayout) view, cardView, imageViewCheck, linearLayoutMain, textViewMes);
                        MesViewHolder mesViewHolder = new MesViewHolder(binding);

                        // Configuración del ActionClickListener
                        MesViewHolder finalMesViewHolder1 = mesViewHolder;
                        // Attached once per holder with the adapter and the holder, not a Mes, so
                        // onBindViewHolder never replaces it.
                        mesViewHolder.itemView.setOnClickListener(new ActionClickListener(this, finalMesViewHolder1));


                        return mesViewHolder;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(MesViewHolder holder, int position) {
        // The title is the month name for mes.mes, a space, then mes.anio; position must lie
        // within meses.
        Mes mes = meses.get(position);

        // Formatear la fecha utilizando DateUtilsKt
        String fechaFormateada = DateUtilsKt.monthName(mes.mes) + " " + mes.anio;
        ((TextView) holder.binding.textViewMes).setText(fechaFormateada);

        // isActive takes priority: an active month gets the active colours and a visible check
        // mark whatever isEnabled says, and only inactive months fall through to the enabled or
        // disabled colours.
        if(mes.isActive){
            ((LinearLayout) holder.binding.linearLayoutMain).setBackgroundColor(context.getResources().getColor(R.color.mes_pagado_active_bg));
            // Text colour goes through TextColors here, while the two other states set it directly
            // from resources.
            TextColors.applyTextColor(context, R.color.mes_pagado_active_text , (TextView) holder.binding.textViewMes);
            ((ImageView) holder.binding.imageViewCheck).setVisibility(View.VISIBLE);
        }
        else{
            // Both inactive states hide the check mark after the colours, so a recycled row that
            // was active loses it.
            if(mes.isEnabled) {
                ((LinearLayout) holder.binding.linearLayoutMain).setBackgroundColor(context.getResources().getColor(R.color.mes_pagado_enabled_bg));
                ((TextView) holder.binding.textViewMes).setTextColor(context.getResources().getColor(R.color.mes_pagado_enabled_text));
            }
            else {
                ((LinearLayout) holder.binding.linearLayoutMain).setBackgroundColor(context.getResources().getColor(R.color.mes_pagado_disabled_bg));
                ((TextView) holder.binding.textViewMes).setTextColor(context.getResources().getColor(R.color.mes_pagado_disabled_text));
            }
            ((ImageView) holder.binding.imageViewCheck).setVisibility(View.GONE);
        }
    }

    /**
     * notifyItemChanged only schedules a rebind of that row, and onBindViewHolder reads the flags
     * back from meses, so they must already be updated there; the position is not range-checked
     * here.
     */
    public void updateSelection(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return meses == null ? 0 : meses.size();
    }

    // Interfaz para manejar clics en los meses
    public interface OnMesClickListener {
    }
}
