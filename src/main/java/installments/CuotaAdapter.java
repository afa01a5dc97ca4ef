/*
 * Feeds a RecyclerView with one card per Cuota from the list given at construction. Row creation
 * inflates the card layout and resolves its five child views into a ListItemBinding. Binding then
 * fills in the payment date, a month-and-year title and the MXN subtotal, colours the status label
 * for statuses 10 and 9, and attaches a click handler carrying the listener and the bound Cuota.
 */
package installments;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.clicks.ActionClickListener;

import app.ui.ListItemBinding;

import java.util.List;

import utils.DateUtilsKt;

import styles.TextColors;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.finanzas.cuotas.models.Cuota;

public class CuotaAdapter extends RecyclerView.Adapter<CuotaAdapter.CuotaViewHolder> {

    /**
     * Stored as given, so later changes by the caller appear on the next count or bind once the
     * adapter is notified.
     */
    public List<Cuota> cuotas;
    public Context context;
    public OnCuotaClickListener listener;

    public CuotaAdapter(Context context, List<Cuota> cuotas, OnCuotaClickListener listener) {
        this.context = context;
        this.cuotas = cuotas;
        this.listener = listener;
    }

    @Override
    public CuotaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve.
        View view = LayoutInflater.from(this.context).inflate(R.layout.fragment_finanzas_cuotas_cuota, viewGroup, false);
        // missingId always names the view about to be looked up, so a null lookup leaves it
        // pointing at the first absent view for the exception below.
        int missingId = R.id.mainCardLayout;
        LinearLayout mainCardLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.mainCardLayout);
        if (mainCardLayout != null) {
            missingId = R.id.textViewCuotaMes;
            TextView textViewCuotaMes = (TextView) ViewBindings.findChildViewById(view, R.id.textViewCuotaMes);
            if (textViewCuotaMes != null) {
                missingId = R.id.textViewFechaPago;
                TextView textViewFechaPago = (TextView) ViewBindings.findChildViewById(view, R.id.textViewFechaPago);
                if (textViewFechaPago != null) {
                    missingId = R.id.textViewMonto;
                    TextView textViewMonto = (TextView) ViewBindings.findChildViewById(view, R.id.textViewMonto);
                    if (textViewMonto != null) {
                        missingId = R.id.textViewStatus;
                        TextView textViewStatus = (TextView) ViewBindings.findChildViewById(view, R.id.textViewStatus);
                        if (textViewStatus != null) {
                            ListItemBinding binding = new ListItemBinding((LinearLayout) view, mainCardLayout, textViewCuotaMes, textViewFechaPago, textViewMonto, textViewStatus);
                            return new CuotaViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; for example, a layout without textViewMonto ends the
        // chain with missingId set to that id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(CuotaViewHolder cuotaViewHolder, int i) {
        final Cuota cuota = this.cuotas.get(i);
        // The stored date must match yyyy-MM-dd'T'HH:mm:ss; the output pattern comes from the
        // misc_format_fecha string, read through App.instance rather than this adapter's context.
        String sFechaPago= DateUtilsKt.formatDate("yyyy-MM-dd'T'HH:mm:ss", App.instance.getString(R.string.misc_format_fecha), cuota.cuota.fechaPago);
        String title = DateUtilsKt.monthName(cuota.mes.mes) + " " + cuota.anio.anio;
        String metadata = DateUtilsKt.formatMoney(cuota.subTotal) + " MXN";
        cuotaViewHolder.binding.titleView.setText(title);
        ((TextView) cuotaViewHolder.binding.subtitleView).setText(metadata);
        ((TextView) cuotaViewHolder.binding.icon).setText(sFechaPago);

        // 10: cuota cancelada, 9: cuota procesada
        if(cuota.cuota.status.idStatus == 10){
            // Status 10 also tints the card background; status 9 sets it back to the row's white.
            TextColors.applyTextColor(context, R.color.cuota_cancelada, (TextView) cuotaViewHolder.binding.actionView);
            ((LinearLayout) cuotaViewHolder.binding.secondary).setBackgroundColor(Color.parseColor("#fff5f5"));
            ((TextView) cuotaViewHolder.binding.actionView).setText(App.instance.getString(R.string.finanzas_cuota_cancelada).toUpperCase());
        } else if(cuota.cuota.status.idStatus == 9){
            // Statuses other than 10 and 9 match neither branch and set no label text, colour or
            // background.
            TextColors.applyTextColor(context, R.color.cuota_procesada, (TextView) cuotaViewHolder.binding.actionView);
            ((LinearLayout) cuotaViewHolder.binding.secondary).setBackgroundColor(Color.WHITE);
            ((TextView) cuotaViewHolder.binding.actionView).setText(App.instance.getString(R.string.finanzas_cuota_procesada).toUpperCase());
        }

        // Set on every bind, replacing the previous listener, so a recycled row carries the Cuota
        // it currently shows.
        cuotaViewHolder.itemView.setOnClickListener(new ActionClickListener(listener, cuota));
    }

    @Override
    public int getItemCount() {
        return cuotas.size();
    }

    public class CuotaViewHolder extends RecyclerView.ViewHolder{

        public ListItemBinding binding;
        public static final int viewType = 0;

        public CuotaViewHolder(final ListItemBinding binding){
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Declares no methods; the adapter only stores it and passes it to ActionClickListener.
     */
    public interface OnCuotaClickListener{
    }

}
