/*
 * Shows a RecyclerView list of access codes, with a header message row at position 0 and one card
 * per code after it. ListAdapter holds the current list and uses CodigoDiffCallback to decide
 * which rows to keep, move or rebind. getItemViewType picks a holder type from the position alone.
 * onCreateViewHolder builds that holder and attaches its click listeners once, and
 * onBindViewHolder fills it from the item at that position. The three public Function1 fields are
 * assigned from outside, and the click listeners built here are handed the adapter and the holder.
 */
package app.clicks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.InstructionRowBinding;
import app.ui.RowCodigoBinding;

import kotlin.text.StringsKt;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import kotlin.Unit;

import utils.DateUtilsKt;

import views.ViewFinder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import sigue.com.privada.R;
import sigue.com.privada.api.models.fenterix.Codigo;

import app.access.CodigoHeaderItem;
import app.access.CodigoItem;
import app.access.CodigoListItem;

import java.util.List;

public final class CodigoAdapter extends ListAdapter<CodigoListItem, RecyclerView.ViewHolder> {

	/**
	 * Callbacks that take a row's Codigo. Nothing in this class assigns them, so they hold
	 * whatever the owner sets, or null until then.
	 */
	public Function1<? super Codigo, Unit> onItemClick;
	public Function1<? super Codigo, Unit> onDeleteClick;
	public Function1<? super Codigo, Unit> onShareClick;

	public CodigoAdapter() {
		// With this callback, each submitted list is diffed against the previous one, so only
		// changed rows are rebound or animated.
		super(new CodigoDiffCallback());
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Throws at once, naming holder, if the platform passes null.
		Intrinsics.checkNotNullParameter(holder, "holder");
		// getItem reads the list that ListAdapter currently holds. The type check below pairs an item
		// with a holder, so a header item in a code holder, or the reverse, binds nothing.
		CodigoListItem listItem = getItem(position);
		if (listItem instanceof CodigoHeaderItem && holder instanceof HeaderViewHolder) {
			((HeaderViewHolder) holder).binding.messageView.setText(((CodigoHeaderItem) listItem).message);
		} else if (listItem instanceof CodigoItem && holder instanceof CodigoViewHolder) {
			// Reached only when position and item type line up, that is, when a CodigoItem sits in
			// a holder created as a code row.
			Codigo item = ((CodigoItem) listItem).code;
			CodigoViewHolder viewHolder = (CodigoViewHolder) holder;
			// The row's own context resolves the strings and plurals below, so text follows the
			// current locale and configuration.
			Context context = viewHolder.binding.root.getContext();

			((TextView) viewHolder.binding.textViewNombre).setText(item.getNombreCompleto());
			// Only TipoCodigo M shows the code text. Both branches set visibility, where 0 is
			// View.VISIBLE and 8 is View.GONE, so a recycled holder never keeps the code shown for
			// a previous row.
			if (item.getTipoCodigo() == Codigo.TipoCodigo.M) {
				((TextView) viewHolder.binding.textViewCodigo).setText(context.getString(R.string.fenterix_codigo_s, item.getCodigo()));
				TextView textViewCodigo = (TextView) viewHolder.binding.textViewCodigo;
				Intrinsics.checkNotNullExpressionValue(textViewCodigo, "holder.binding.textViewCodigo");
				textViewCodigo.setVisibility(0);
			} else {
				TextView textViewCodigo2 = (TextView) viewHolder.binding.textViewCodigo;
				Intrinsics.checkNotNullExpressionValue(textViewCodigo2, "holder.binding.textViewCodigo");
				textViewCodigo2.setVisibility(8);
			}
			// The vehicle block is shown with getAutoCompleto text only for TipoAcceso A and
			// hidden otherwise, again in both branches because holders are reused.
			if (item.getTipoAcceso() == Codigo.TipoAcceso.A) {
				viewHolder.binding.textViewAuto.setText(item.getAutoCompleto());
				LinearLayout linearLayout = (LinearLayout) viewHolder.binding.linearLayoutAuto;
				Intrinsics.checkNotNullExpressionValue(linearLayout, "holder.binding.linearLayoutAuto");
				linearLayout.setVisibility(0);
			} else {
				LinearLayout linearLayout2 = (LinearLayout) viewHolder.binding.linearLayoutAuto;
				Intrinsics.checkNotNullExpressionValue(linearLayout2, "holder.binding.linearLayoutAuto");
				linearLayout2.setVisibility(8);
			}
			String expiracion;
			// A TipoVigencia U code that has restan shows the time remaining; every other code
			// shows its date and hour window. restan is split on ':' into hours and minutes, so it
			// needs at least two numeric parts, or get(1) or parseInt throws during bind.
			if (item.getTipoVigencia() == Codigo.TipoVigencia.U
					&& item.getRestan() != null) {
				List<String> spl = StringsKt.split(item.getRestan(), new String[]{":"}, false, 0);
				int expiracionHoras = Integer.parseInt((String) spl.get(0));
				int expiracionMinutos = Integer.parseInt((String) spl.get(1));
				// Example: '0:45' gives the minutes-only text, '2:05' joins an hour plural and a
				// minute plural, and '3:00' gives hours only. '0:00' also takes this first branch,
				// with a quantity of 0.
				if (expiracionHoras == 0) {
					// getQuantityString uses the count both to pick the plural form and as the
					// format argument, so 1 and 5 can get different wording.
					String plural = context.getResources().getQuantityString(R.plurals.misc_tiempo_minuto, expiracionMinutos, expiracionMinutos);
					Intrinsics.checkNotNullExpressionValue(plural, "context.resources.getQua…nutos, expiracionMinutos)");
					expiracion = context.getString(R.string.fenterix_expiracion, plural);
					Intrinsics.checkNotNullExpressionValue(expiracion, "if(expiracionHoras == 0)…ion, plural)\n\t\t\t\t\t}\n\t\t\t\t}");
				} else if (expiracionMinutos > 0) {
					// The hour count is boxed to fill the plural's format argument, while the int
					// itself picks the plural form.
					String horaPlural = context.getResources().getQuantityString(R.plurals.misc_tiempo_hora, expiracionHoras, Integer.valueOf(expiracionHoras));
					Intrinsics.checkNotNullExpressionValue(horaPlural, "context.resources.getQua…onHoras, expiracionHoras)");
					String minutoPlural = context.getResources().getQuantityString(R.plurals.misc_tiempo_minuto, expiracionMinutos, expiracionMinutos);
					Intrinsics.checkNotNullExpressionValue(minutoPlural, "context.resources.getQua…nutos, expiracionMinutos)");
					String plural2 = context.getString(R.string.fenterix_tiempo_hora_minutos, horaPlural, minutoPlural);
					Intrinsics.checkNotNullExpressionValue(plural2, "context.getString(R.stri…horaPlural, minutoPlural)");
					expiracion = context.getString(R.string.fenterix_expiracion, plural2);
					Intrinsics.checkNotNullExpressionValue(expiracion, "if(expiracionHoras == 0)…ion, plural)\n\t\t\t\t\t}\n\t\t\t\t}");
				} else {
					String plural3 = context.getResources().getQuantityString(R.plurals.misc_tiempo_hora, expiracionHoras, Integer.valueOf(expiracionHoras));
					Intrinsics.checkNotNullExpressionValue(plural3, "context.resources.getQua…onHoras, expiracionHoras)");
					expiracion = context.getString(R.string.fenterix_expiracion, plural3);
					Intrinsics.checkNotNullExpressionValue(expiracion, "if(expiracionHoras == 0)…ion, plural)\n\t\t\t\t\t}\n\t\t\t\t}");
				}
			} else {
				// Start and end dates and hours are read from the code and formatted into the
				// fenterix_para_acceder template in the order: start date, end date, start hour,
				// end hour.
				String entrada = item.getFechaIni();
				String salida = item.getFechaFin();
				String horaEntrada = item.getHoraIni();
				String horaSalida = item.getHoraFin();
				// The dates are parsed with the yyyy-MM-dd'T'HH:mm pattern and printed with
				// misc_format_fecha2. The hour strings are prefixed with a fixed date so they fit
				// that same input pattern, and then only misc_format_hora is applied. For example,
				// '08:30' becomes '2020-01-01T08:30:00' before formatting.
				String plural4 = context.getString(R.string.fenterix_para_acceder,
						DateUtilsKt.formatDate("yyyy-MM-dd'T'HH:mm", context.getString(R.string.misc_format_fecha2), entrada),
						DateUtilsKt.formatDate("yyyy-MM-dd'T'HH:mm", context.getString(R.string.misc_format_fecha2), salida),
						DateUtilsKt.formatDate("yyyy-MM-dd'T'HH:mm", context.getString(R.string.misc_format_hora), "2020-01-01T" + horaEntrada + ":00"),
						DateUtilsKt.formatDate("yyyy-MM-dd'T'HH:mm", context.getString(R.string.misc_format_hora), "2020-01-01T" + horaSalida + ":00"));
				Intrinsics.checkNotNullExpressionValue(plural4, "context.getString(R.stri… horaEntrada, horaSalida)");
				expiracion = plural4;
			}
			((TextView) viewHolder.binding.textViewExpiracion).setText(expiracion);
			((Chip) viewHolder.binding.chipTipoVisitaVisita).setVisibility(item.getTipoVisita() == Codigo.TipoVisita.V ? 0 : 8);
			((Chip) viewHolder.binding.chipTipoVisitaProveedor).setVisibility(item.getTipoVisita() == Codigo.TipoVisita.P ? 0 : 8);
			((Chip) viewHolder.binding.chipTipoVisitaTrabajadorObra).setVisibility(item.getTipoVisita() == Codigo.TipoVisita.O ? 0 : 8);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// viewType 1 is what getItemViewType returns for position 0, so only the first row
		// inflates the instruction header layout.
		if (viewType == 1) {
			return new HeaderViewHolder(InstructionRowBinding.inflate(inflater, parent, false));
		}
		// The code row is inflated without attaching it to the parent, because RecyclerView adds
		// it itself. Its children are then looked up one by one to build the binding.
		View view = inflater.inflate(R.layout.row_codigo_sin_guardia, parent, false);
		// missingId always holds the ID being looked up, so if a lookup returns null the exception
		// below names exactly that view. For example, a layout without textViewAuto fails with
		// textViewAuto's resource name.
		int missingId = R.id.card_view;
		CardView cardView = (CardView) ViewFinder.findChildViewById(view, R.id.card_view);
		if (cardView != null) {
			missingId = R.id.chipGroupTipoVisita;
			ChipGroup chipGroupTipoVisita = (ChipGroup) ViewFinder.findChildViewById(view, R.id.chipGroupTipoVisita);
			if (chipGroupTipoVisita != null) {
				missingId = R.id.chipTipoVisitaProveedor;
				Chip chipTipoVisitaProveedor = (Chip) ViewFinder.findChildViewById(view, R.id.chipTipoVisitaProveedor);
				if (chipTipoVisitaProveedor != null) {
					missingId = R.id.chipTipoVisitaTrabajadorObra;
					Chip chipTipoVisitaTrabajadorObra = (Chip) ViewFinder.findChildViewById(view, R.id.chipTipoVisitaTrabajadorObra);
					if (chipTipoVisitaTrabajadorObra != null) {
						missingId = R.id.chipTipoVisitaVisita;
						Chip chipTipoVisitaVisita = (Chip) ViewFinder.findChildViewById(view, R.id.chipTipoVisitaVisita);
						if (chipTipoVisitaVisita != null) {
							missingId = R.id.imageViewEliminar;
							ImageView imageViewEliminar = (ImageView) ViewFinder.findChildViewById(view, R.id.imageViewEliminar);
							if (imageViewEliminar != null) {
								missingId = R.id.imageViewShare;
								ImageView imageViewShare = (ImageView) ViewFinder.findChildViewById(view, R.id.imageViewShare);
								if (imageViewShare != null) {
									missingId = R.id.linearLayoutAuto;
									LinearLayout linearLayoutAuto = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linearLayoutAuto);
									if (linearLayoutAuto != null) {
										missingId = R.id.textViewAuto;
										TextView textViewAuto = (TextView) ViewFinder.findChildViewById(view, R.id.textViewAuto);
										if (textViewAuto != null) {
											missingId = R.id.textViewCodigo;
											TextView textViewCodigo = (TextView) ViewFinder.findChildViewById(view, R.id.textViewCodigo);
											if (textViewCodigo != null) {
												missingId = R.id.textViewExpiracion;
												TextView textViewExpiracion = (TextView) ViewFinder.findChildViewById(view, R.id.textViewExpiracion);
												if (textViewExpiracion != null) {
													missingId = R.id.textViewNombre;
													TextView textViewNombre = (TextView) ViewFinder.findChildViewById(view, R.id.textViewNombre);
													if (textViewNombre != null) {
														// The binding casts the inflated root to
														// LinearLayout, so row_codigo_sin_guardia must have
														// a LinearLayout root or this line throws
														// ClassCastException.
														RowCodigoBinding binding = new RowCodigoBinding((LinearLayout) view, cardView,
																chipGroupTipoVisita, chipTipoVisitaProveedor, chipTipoVisitaTrabajadorObra,
																chipTipoVisitaVisita, imageViewEliminar, imageViewShare, linearLayoutAuto,
																textViewAuto, textViewCodigo, textViewExpiracion, textViewNombre);
														CodigoViewHolder holder = new CodigoViewHolder(binding);
														// Listeners are attached once per holder rather than
														// on each bind. The index 0, 1 or 2 tells apart the
														// whole row, the delete icon and the share icon,
														// which share one listener class.
														holder.itemView.setOnClickListener(new CodigoClickListener(this, holder, 0));
														((ImageView) holder.binding.imageViewEliminar).setOnClickListener(new CodigoClickListener(this, holder, 1));
														((ImageView) holder.binding.imageViewShare).setOnClickListener(new CodigoClickListener(this, holder, 2));
														return holder;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup above returned null. It turns the ID of the first missing
		// child into its resource name for the message.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	// public, so that the row click listeners can read the item
	@Override
	public CodigoListItem getItem(int position) {
		return super.getItem(position);
	}

	// the first row is the header
	@Override
	public int getItemViewType(int position) {
		// Position 0 always maps to 1, the header holder, and every other position maps to 2, the
		// code row. The item's type is not consulted, so a CodigoItem at position 0 gets a header
		// holder and bind leaves it unfilled.
		return position == 0 ? 1 : 2;
	}

	/**
	 * Keeps the inflated header binding so bind can set messageView without searching the view
	 * tree.
	 */
	public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
		public final InstructionRowBinding binding;
		public HeaderViewHolder(InstructionRowBinding binding) {
			super(binding.root);
			this.binding = binding;
		}
	}

	/**
	 * Keeps the RowCodigoBinding built in onCreateViewHolder so bind and the listeners reach every
	 * child view directly.
	 */
	public static final class CodigoViewHolder extends RecyclerView.ViewHolder {
		public final RowCodigoBinding binding;
		public CodigoViewHolder(RowCodigoBinding binding) {
			super(binding.root);
			this.binding = binding;
		}
	}

	/**
	 * Content check is areContentsTheSame and identity check is areItemsTheSame. Both return
	 * false first when the concrete classes differ, so the casts that follow line up.
	 */
	public static final class CodigoDiffCallback extends DiffUtil.ItemCallback {
		// same content: headers by text, codes field by field
		@Override
		public boolean areContentsTheSame(Object oldItem, Object newItem) {
			CodigoListItem oldItemList = (CodigoListItem) oldItem;
			CodigoListItem newItemList = (CodigoListItem) newItem;
			// The runtime classes are compared as Kotlin classes, so a header and a code item are
			// never equal in content.
			if(!Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(oldItemList.getClass()), Reflection.getOrCreateKotlinClass(newItemList.getClass()))) return false;
			if(oldItemList instanceof CodigoHeaderItem && newItemList instanceof CodigoHeaderItem) {
				return Intrinsics.areEqual(((CodigoHeaderItem) oldItemList).message, ((CodigoHeaderItem) newItemList).message);
			}
			// Reached only when both items share a class and are not both headers. The casts rely
			// on that class being CodigoItem.
			Codigo o = ((CodigoItem) oldItemList).code;
			Codigo n = ((CodigoItem) newItemList).code;
			// Restan, horaIni, horaFin and tipoVisita are compared too, because bind displays
			// them. Changes only in those fields rebind the row.
			if(!Intrinsics.areEqual(o.getRestan(), n.getRestan())) return false;
			if(!Intrinsics.areEqual(o.getHoraIni(), n.getHoraIni())) return false;
			if(!Intrinsics.areEqual(o.getHoraFin(), n.getHoraFin())) return false;
			if(o.getTipoVisita() != n.getTipoVisita()) return false;
			// The remaining fields are checked one after another, and the first difference returns
			// false, which makes DiffUtil rebind the row.
			if(o.getId() != n.getId()) return false;
			if(o.getIdFraccionamiento() != n.getIdFraccionamiento()) return false;
			if(o.getIdVivienda() != n.getIdVivienda()) return false;
			if(o.getTipoAcceso() != n.getTipoAcceso()) return false;
			if(!Intrinsics.areEqual(o.getNombre(), n.getNombre())) return false;
			if(!Intrinsics.areEqual(o.getPaterno(), n.getPaterno())) return false;
			if(!Intrinsics.areEqual(o.getMaterno(), n.getMaterno())) return false;
			if(!Intrinsics.areEqual(o.getMarca(), n.getMarca())) return false;
			if(!Intrinsics.areEqual(o.getModelo(), n.getModelo())) return false;
			if(!Intrinsics.areEqual(o.getColor(), n.getColor())) return false;
			if(!Intrinsics.areEqual(o.getPlaca(), n.getPlaca())) return false;
			if(!Intrinsics.areEqual(o.getFechaCreacion(), n.getFechaCreacion())) return false;
			if(!Intrinsics.areEqual(o.getClaveProveedor(), n.getClaveProveedor())) return false;
			if(o.getTipoVigencia() != n.getTipoVigencia()) return false;
			if(!Intrinsics.areEqual(o.getFechaExpiracion(), n.getFechaExpiracion())) return false;
			if(!Intrinsics.areEqual(o.getHorasCaptura(), n.getHorasCaptura())) return false;
			if(!Intrinsics.areEqual(o.getFechaIni(), n.getFechaIni())) return false;
			if(!Intrinsics.areEqual(o.getFechaFin(), n.getFechaFin())) return false;
			if(o.getTipoCodigo() != n.getTipoCodigo()) return false;
			// If every earlier field matches, the code string alone decides the result.
			return Intrinsics.areEqual(o.getCodigo(), n.getCodigo());
		}

		// same item: same type and, for codes, same id
		@Override
		public boolean areItemsTheSame(Object oldItem, Object newItem) {
			CodigoListItem oldItemList = (CodigoListItem) oldItem;
			CodigoListItem newItemList = (CodigoListItem) newItem;
			if(!Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(oldItemList.getClass()), Reflection.getOrCreateKotlinClass(newItemList.getClass()))) return false;
			// Any two headers count as the same item. Codes count as the same item when their ids
			// match, so a code whose fields change but whose id stays keeps its row and is only
			// rebound.
			return oldItemList instanceof CodigoHeaderItem || ((CodigoItem) oldItemList).code.getId() == ((CodigoItem) newItemList).code.getId();
		}
	}
}
