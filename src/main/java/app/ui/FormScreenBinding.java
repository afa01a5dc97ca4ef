/*
 * Holds final references to the views of a filter-and-entry form: action buttons, a card, eight
 * chips, three chip groups, six labelled dropdowns, six labelled inputs, two side panels and two
 * text views. The constructor receives them by position and assigns each one to the field of the
 * same name. It does no lookup, inflation or validation, so any view passed as null stays null.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import sigue.com.privada.componentes.CustomButtonWithLoader;
import sigue.com.privada.componentes.CustomLabelDropdown;
import sigue.com.privada.componentes.CustomLabelInput;

import app.dispatch.TaskDispatcher;

public final class FormScreenBinding {
    public final LinearLayout panelLeft;

    public final TextView titleView;

    public final TextView footerView;

    public final ConstraintLayout root;

    /**
     * Submit is a plain MaterialButton, while cancel and reset use the loader button component.
     */
    public final MaterialButton submitButton;

    public final CustomButtonWithLoader cancelButton;

    public final CustomButtonWithLoader resetButton;

    public final CardView card;

    public final Chip chipAll;

    public final Chip chipToday;

    public final Chip chipWeek;

    public final Chip chipMonth;

    public final Chip chipYear;

    public final Chip chipCustom;

    public final Chip chipPending;

    public final Chip chipDone;

    /**
     * The three ChipGroup fields are taken in the constructor in the order period, status, type.
     */
    public final ChipGroup groupPeriod;

    public final ChipGroup groupStatus;

    public final ChipGroup groupType;

    /**
     * The six dropdowns share one type and the six inputs share another, so arguments swapped
     * within either group still compile and bind the wrong view.
     */
    public final CustomLabelDropdown dropdownCountry;

    public final CustomLabelDropdown dropdownState;

    public final CustomLabelDropdown dropdownCity;

    public final CustomLabelDropdown dropdownKind;

    public final CustomLabelDropdown dropdownBank;

    public final CustomLabelDropdown dropdownAccount;

    public final CustomLabelInput inputName;

    public final CustomLabelInput inputLastName;

    public final CustomLabelInput inputAmount;

    public final CustomLabelInput inputReference;

    public final CustomLabelInput inputNotes;

    public final CustomLabelInput inputExtra;

    public final LinearLayout panelRight;

    /**
     * The eight chips and the five extraChip parameters all have the Chip type, and outerCard and
     * card are both CardView, so swapped arguments among them compile without error and silently
     * bind the wrong view. Pass the arguments in exactly the declared order; the card field takes
     * the sixth argument.
     */
    public FormScreenBinding(
        ConstraintLayout root,
        MaterialButton submitButton,
        CustomButtonWithLoader cancelButton,
        CustomButtonWithLoader resetButton,
        CardView outerCard,
        CardView card,
        Chip chipAll,
        Chip chipToday,
        Chip chipWeek,
        Chip chipMonth,
        Chip chipYear,
        Chip chipCustom,
        Chip chipPending,
        Chip chipDone,
        ChipGroup groupPeriod,
        ChipGroup groupStatus,
        ChipGroup groupType,
        Chip extraChip1,
        Chip extraChip2,
        Chip extraChip3,
        Chip extraChip4,
        Chip extraChip5,
        CustomLabelDropdown dropdownCountry,
        CustomLabelDropdown dropdownState,
        CustomLabelDropdown dropdownCity,
        CustomLabelDropdown dropdownKind,
        CustomLabelDropdown dropdownBank,
        CustomLabelDropdown dropdownAccount,
        CustomLabelInput inputName,
        CustomLabelInput inputLastName,
        CustomLabelInput inputAmount,
        CustomLabelInput inputReference,
        CustomLabelInput inputNotes,
        CustomLabelInput inputExtra,
        LinearLayout panelLeft,
        LinearLayout panelRight,
        TextView titleView,
        TextView footerView,
        TaskDispatcher taskDispatcher) {
        // Each statement targets a distinct final field, so their order has no effect. The
        // language does require every final field to be assigned exactly once here, or the class
        // will not compile.
        this.root = root;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.resetButton = resetButton;
        this.card = card;
        this.chipAll = chipAll;
        this.chipToday = chipToday;
        this.chipWeek = chipWeek;
        this.chipMonth = chipMonth;
        this.chipYear = chipYear;
        this.chipCustom = chipCustom;
        this.chipPending = chipPending;
        this.chipDone = chipDone;
        this.groupPeriod = groupPeriod;
        this.groupStatus = groupStatus;
        this.groupType = groupType;
        this.dropdownCountry = dropdownCountry;
        this.dropdownState = dropdownState;
        this.dropdownCity = dropdownCity;
        this.dropdownKind = dropdownKind;
        this.dropdownBank = dropdownBank;
        this.dropdownAccount = dropdownAccount;
        this.inputName = inputName;
        this.inputLastName = inputLastName;
        this.inputAmount = inputAmount;
        this.inputReference = inputReference;
        this.inputNotes = inputNotes;
        this.inputExtra = inputExtra;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
        this.titleView = titleView;
        this.footerView = footerView;
    }

}
