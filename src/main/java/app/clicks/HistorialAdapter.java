/*
 * Shows a RecyclerView history of code uses, with a header message row at position 0 and one card
 * per history entry after it. ListAdapter holds the list and uses HistorialDiffCallback for diffs,
 * and getItemViewType chooses the holder type from the position alone. onCreateViewHolder builds a
 * ProductRowBinding from looked-up child views and attaches one row click listener.
 * onBindViewHolder writes the name and vehicle and shows the one section that matches the entry's
 * visit type.
 */
package app.clicks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.InstructionRowBinding;

import kotlin.Unit;

import metadata.mapping.ProductRowBinding;

import views.ViewFinder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import extensions.ViewVisibilityKt;

import sigue.com.privada.R;
import sigue.com.privada.api.models.fenterix.CodigoHistorial;

import app.access.HistorialHeaderItem;
import app.access.HistorialItem;
import app.access.HistorialListItem;

public final class HistorialAdapter extends ListAdapter<HistorialListItem, RecyclerView.ViewHolder> {

	/**
	 * Callback that takes a row's CodigoHistorial. It is assigned from outside, and nothing in
	 * this class sets it.
	 */
	public Function1<? super CodigoHistorial, Unit> onItemClick;

	public HistorialAdapter() {
		super(new HistorialDiffCallback());
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		HistorialListItem historialListItem = getItem(position);
		// The header and entry branches each need a matching holder type. An item in the wrong
		// kind of holder binds nothing.
		if (historialListItem instanceof HistorialHeaderItem && (holder instanceof HistorialAdapter.HeaderViewHolder)) {
			((HistorialAdapter.HeaderViewHolder) holder).binding.messageView.setText(((HistorialHeaderItem) historialListItem).message);
		} else if (historialListItem instanceof HistorialItem && (holder instanceof HistorialAdapter.HistorialViewHolder)) {
			CodigoHistorial codigoHistorial = ((HistorialItem) historialListItem).historial;
			HistorialAdapter.HistorialViewHolder historialViewHolder = (HistorialAdapter.HistorialViewHolder) holder;
			// The row's context supplies the proveedor label string below.
			Context context = historialViewHolder.binding.getRoot().getContext();
			((TextView) historialViewHolder.binding.textViewNombre).setText(codigoHistorial.getNombreCompleto());
			// The vehicle section is shown only for TipoAcceso A. Both branches set it, so a
			// recycled holder never keeps another entry's vehicle visible.
			if (codigoHistorial.getTipoAcceso() == CodigoHistorial.TipoAcceso.A) {
				((TextView) historialViewHolder.binding.textViewAuto).setText(codigoHistorial.getAutoCompleto());
				LinearLayout linearLayout = (LinearLayout) historialViewHolder.binding.linearLayoutAuto;
				Intrinsics.checkNotNullExpressionValue(linearLayout, "holder.binding.linearLayoutAuto");
				ViewVisibilityKt.show(linearLayout);
			} else {
				LinearLayout linearLayout2 = (LinearLayout) historialViewHolder.binding.linearLayoutAuto;
				Intrinsics.checkNotNullExpressionValue(linearLayout2, "holder.binding.linearLayoutAuto");
				ViewVisibilityKt.hide(linearLayout2);
			}
			// Each of the three visit sections, for V, P and O, is shown or hidden on every bind.
			// At most one can be shown, and any other visit type hides all three.
			if (codigoHistorial.getTipoVisita() == CodigoHistorial.TipoVisita.V) {
				LinearLayout linearLayout3 = (LinearLayout) historialViewHolder.binding.linearLayoutVisita;
				Intrinsics.checkNotNullExpressionValue(linearLayout3, "holder.binding.linearLayoutVisita");
				ViewVisibilityKt.show(linearLayout3);
			} else {
				LinearLayout linearLayout4 = (LinearLayout) historialViewHolder.binding.linearLayoutVisita;
				Intrinsics.checkNotNullExpressionValue(linearLayout4, "holder.binding.linearLayoutVisita");
				ViewVisibilityKt.hide(linearLayout4);
			}
			// The provider line joins a label, ' - ' and getProveedor(). Java string concatenation
			// writes a null provider as 'null'.
			if (codigoHistorial.getTipoVisita() == CodigoHistorial.TipoVisita.P) {
				((TextView) historialViewHolder.binding.textViewProveedor).setText(context.getString(R.string.fenterix_proveedor) + " - " + codigoHistorial.getProveedor());
				LinearLayout linearLayout5 = (LinearLayout) historialViewHolder.binding.linearLayoutProveedor;
				Intrinsics.checkNotNullExpressionValue(linearLayout5, "holder.binding.linearLayoutProveedor");
				ViewVisibilityKt.show(linearLayout5);
			} else {
				LinearLayout linearLayout6 = (LinearLayout) historialViewHolder.binding.linearLayoutProveedor;
				Intrinsics.checkNotNullExpressionValue(linearLayout6, "holder.binding.linearLayoutProveedor");
				ViewVisibilityKt.hide(linearLayout6);
			}
			if (codigoHistorial.getTipoVisita() == CodigoHistorial.TipoVisita.O) {
				LinearLayout linearLayout7 = (LinearLayout) historialViewHolder.binding.linearLayoutTrabajadorObra;
				Intrinsics.checkNotNullExpressionValue(linearLayout7, "holder.binding.linearLayoutTrabajadorObra");
				ViewVisibilityKt.show(linearLayout7);
				// The worker section is the last step of bind, so returning here skips only the
				// matching hide call below.
				return;
			}
			LinearLayout linearLayout8 = (LinearLayout) historialViewHolder.binding.linearLayoutTrabajadorObra;
			Intrinsics.checkNotNullExpressionValue(linearLayout8, "holder.binding.linearLayoutTrabajadorObra");
			ViewVisibilityKt.hide(linearLayout8);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
		// viewType 1 comes from position 0 in getItemViewType, so only the first row uses the
		// instruction header layout.
		if (viewType == 1) {
			return new HistorialAdapter.HeaderViewHolder(InstructionRowBinding.inflate(from, viewGroup, false));
		}
		View view = from.inflate(R.layout.row_codigo_sin_guardia_historial, viewGroup, false);
		// missingId tracks the lookup in progress, so the exception below names the first child
		// that row_codigo_sin_guardia_historial lacks.
		int missingId = R.id.card_view;
		CardView cardView = (CardView) ViewFinder.findChildViewById(view, R.id.card_view);
		if (cardView != null) {
			missingId = R.id.linearLayoutAuto;
			LinearLayout linearLayoutAuto = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linearLayoutAuto);
			if (linearLayoutAuto != null) {
				missingId = R.id.linearLayoutProveedor;
				LinearLayout linearLayoutProveedor = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linearLayoutProveedor);
				if (linearLayoutProveedor != null) {
					missingId = R.id.linearLayoutTrabajadorObra;
					LinearLayout linearLayoutTrabajadorObra = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linearLayoutTrabajadorObra);
					if (linearLayoutTrabajadorObra != null) {
						missingId = R.id.linearLayoutVisita;
						LinearLayout linearLayoutVisita = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linearLayoutVisita);
						if (linearLayoutVisita != null) {
							missingId = R.id.textViewAuto;
							TextView textViewAuto = (TextView) ViewFinder.findChildViewById(view, R.id.textViewAuto);
							if (textViewAuto != null) {
								missingId = R.id.textViewNombre;
								TextView textViewNombre = (TextView) ViewFinder.findChildViewById(view, R.id.textViewNombre);
								if (textViewNombre != null) {
									missingId = R.id.textViewProveedor;
									TextView textViewProveedor = (TextView) ViewFinder.findChildViewById(view, R.id.textViewProveedor);
									if (textViewProveedor != null) {
										// The inflated root is cast to LinearLayout, so the
										// layout's root must be one, or creation throws
										// ClassCastException.
										ProductRowBinding productRowBinding = new ProductRowBinding((LinearLayout) view, cardView,
												linearLayoutAuto, linearLayoutProveedor, linearLayoutTrabajadorObra,
												linearLayoutVisita, textViewAuto, textViewNombre, textViewProveedor);
										HistorialAdapter.HistorialViewHolder historialViewHolder = new HistorialAdapter.HistorialViewHolder(productRowBinding);
										// One listener per holder, attached at creation and given
										// the adapter and the holder, serves every entry the
										// holder later shows.
										historialViewHolder.itemView.setOnClickListener(new ActionClickListener(this, historialViewHolder));
										return historialViewHolder;
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null. The ID is turned into its resource name for
		// the error message.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	// public, so that the row click listener can read the item
	@Override
	public HistorialListItem getItem(int position) {
		return super.getItem(position);
	}

	// the first row is the header
	@Override
	public int getItemViewType(int position) {
		// Position 0 is always the header type, 1, and every other position is 2. The item type
		// plays no part, so the list's order must match for rows to be filled.
		return position == 0 ? 1 : 2;
	}

	/**
	 * Holds the header binding so bind can set messageView directly.
	 */
	public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
		public final InstructionRowBinding binding;
		public HeaderViewHolder(InstructionRowBinding instructionRowBinding) {
			super(instructionRowBinding.root);
			this.binding = instructionRowBinding;
		}
	}

	public static final class HistorialDiffCallback extends DiffUtil.ItemCallback {
		// same content: headers by text, entries field by field
		@Override
		public boolean areContentsTheSame(Object oldItem, Object newItem) {
			boolean same;
			HistorialListItem historialListItem = (HistorialListItem) oldItem;
			HistorialListItem historialListItem2 = (HistorialListItem) newItem;
			// Items of different Kotlin classes are never equal in content, and two headers
			// compare by their message text.
			if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(historialListItem.getClass()), Reflection.getOrCreateKotlinClass(historialListItem2.getClass()))) {
				if ((historialListItem instanceof HistorialHeaderItem) && (historialListItem2 instanceof HistorialHeaderItem)) {
					return Intrinsics.areEqual(((HistorialHeaderItem) historialListItem).message, ((HistorialHeaderItem) historialListItem2).message);
				}
				// Both are history entries here. The nine fields checked below are access type,
				// the three name parts, the four vehicle fields and the creation date.
				CodigoHistorial historial = ((HistorialItem) historialListItem).historial;
				CodigoHistorial historial2 = ((HistorialItem) historialListItem2).historial;
				if (historial.getTipoAcceso() != historial2.getTipoAcceso()) {
					return false;
				}
				if (!Intrinsics.areEqual(historial.getNombre(), historial2.getNombre())) {
					return false;
				}
				if (!Intrinsics.areEqual(historial.getPaterno(), historial2.getPaterno())) {
					return false;
				}
				if (!Intrinsics.areEqual(historial.getMaterno(), historial2.getMaterno())) {
					return false;
				}
				if (!Intrinsics.areEqual(historial.getMarca(), historial2.getMarca())) {
					return false;
				}
				if (!Intrinsics.areEqual(historial.getModelo(), historial2.getModelo())) {
					return false;
				}
				if (!Intrinsics.areEqual(historial.getColor(), historial2.getColor())) {
					return false;
				}
				if (!Intrinsics.areEqual(historial.getPlaca(), historial2.getPlaca())) {
					return false;
				}
				if (!Intrinsics.areEqual(historial.getFechaCreacion(), historial2.getFechaCreacion())) {
					return false;
				}
				// All nine fields matched, so DiffUtil keeps the row's current content without
				// rebinding it.
				same = true;
			} else {
				same = false;
			}
			return same;
		}

		// same item: same type and, for entries, same fields
		@Override
		public boolean areItemsTheSame(Object oldItem, Object newItem) {
			boolean same = false;
			HistorialListItem historialListItem = (HistorialListItem) oldItem;
			HistorialListItem historialListItem2 = (HistorialListItem) newItem;
			if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(historialListItem.getClass()), Reflection.getOrCreateKotlinClass(historialListItem2.getClass()))) {
				// Any two headers are treated as the same item once their classes match.
				if (historialListItem instanceof HistorialHeaderItem) {
					return true;
				}
				// Entries are identified by the same nine fields that the content check compares.
				// A change to any one of them makes DiffUtil treat the entry as removed and
				// inserted rather than rebound in place.
				CodigoHistorial historial = ((HistorialItem) historialListItem).historial;
				CodigoHistorial historial2 = ((HistorialItem) historialListItem2).historial;
				if (historial.getTipoAcceso() != historial2.getTipoAcceso()) {
					return false;
				}
				if (!Intrinsics.areEqual(historial.getNombre(), historial2.getNombre())) {
					return false;
				}
				if (!Intrinsics.areEqual(historial.getPaterno(), historial2.getPaterno())) {
					return false;
				}
				if (!Intrinsics.areEqual(historial.getMaterno(), historial2.getMaterno())) {
					return false;
				}
				if (!Intrinsics.areEqual(historial.getMarca(), historial2.getMarca())) {
					return false;
				}
				if (!Intrinsics.areEqual(historial.getModelo(), historial2.getModelo())) {
					return false;
				}
				if (!Intrinsics.areEqual(historial.getColor(), historial2.getColor())) {
					return false;
				}
				if (!Intrinsics.areEqual(historial.getPlaca(), historial2.getPlaca())) {
					return false;
				}
				if (!Intrinsics.areEqual(historial.getFechaCreacion(), historial2.getFechaCreacion())) {
					return false;
				}
				// Stays false when the classes differed, because the branch above is then skipped.
				same = true;
			}
			return same;
		}
	}

	/**
	 * Holds the ProductRowBinding so bind reaches the name, vehicle and visit-type views without
	 * lookups.
	 */
	public static final class HistorialViewHolder extends RecyclerView.ViewHolder {
		public final ProductRowBinding binding;
		public HistorialViewHolder(ProductRowBinding productRowBinding) {
			super(productRowBinding.getRoot());
			this.binding = productRowBinding;
		}
	}
}
