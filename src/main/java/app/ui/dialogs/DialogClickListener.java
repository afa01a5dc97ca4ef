/*
 * Click handler whose constructor picks one of three actions and stores its target as an Object
 * that onClick casts back. With the main activity it builds the access-code dialog, wiring
 * CodeClickListener to its generate and save buttons and CodeDialogDismissListener to its close.
 * With a friends or sent-requests adapter it asks for confirmation before removing the item at the
 * stored position and hands the confirmed item to ActionClickListener, doing nothing while the
 * fragment is loading.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import views.ViewFinder;
import app.privivio.ActionClickListener;
import app.vecinos.models.Friend;
import app.vecinos.models.SentRequest;
import adapters.FriendsAdapter;
import adapters.SentRequestsAdapter;
import app.norrilix.NotificationsFragment;
import sigue.com.privada.R;
import sigue.com.privada.main.MainActivity;
import utils.DateUtilsKt;
import app.store.CodeDialogViews;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 means the activity, 1 the friends adapter, and any other value the sent-requests adapter;
     * only the constructors set it.
     */
    public final int mode;
    public final Object target;
    /**
     * Item index used by the two adapter modes.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        switch (mode) {
                case 0: {
                    MainActivity activity = (MainActivity) target;

                    activity.menuDialog.dismiss();
                    // Cancel the pending callback
                    activity.handler.removeCallbacks(activity.dismissRunnable);
                    // 1. Create the builder
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                    alert.setTitle(activity.getString(R.string.cambiar_codigo_cambiar_codigo_acceso));

                    // 2. Inflate the custom layout and look up its views
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View customView = inflater.inflate(R.layout.activity_main_alert_cambiar_codigo, null, false);
                    // missingId always names the view about to be looked up, so if any lookup
                    // returns null, the exception below reports exactly that view's id.
                    int missingId = R.id.buttonCambiarCodigo;
                    MaterialButton codeButton = (MaterialButton) ViewFinder.findChildViewById(customView, R.id.buttonCambiarCodigo);
                    if (codeButton != null) {
                        missingId = R.id.editCodigoAcceso;
                        TextInputEditText codeEdit = (TextInputEditText) ViewFinder.findChildViewById(customView, R.id.editCodigoAcceso);
                        if (codeEdit != null) {
                            missingId = R.id.textFieldCodigo;
                            TextInputLayout codeLayout = (TextInputLayout) ViewFinder.findChildViewById(customView, R.id.textFieldCodigo);
                            if (codeLayout != null) {
                                // The listeners read the button from second and the input layout
                                // from fourth of this holder.
                                CodeDialogViews dialogViews = new CodeDialogViews((LinearLayout) customView, codeButton, codeEdit, codeLayout);
                                alert.setView(dialogViews.getLayout());

                                // 3. Setup entry fields and buttons
                                alert.setNegativeButton(android.R.string.cancel, null);

                                // The positive button gets its own click listener below, so it does not dismiss by itself
                                alert.setPositiveButton(activity.getString(R.string.misc_guardar), null);

                                ((MaterialButton) dialogViews.second).setOnClickListener(new CodeClickListener(activity, dialogViews, 0));

                                // getButton only returns the positive button once the dialog is
                                // shown, and replacing that button's listener means a save tap
                                // runs the validation without the dialog closing by itself.
                                activity.codeDialog = alert.show();
                                DialogInterface.OnDismissListener dismissListener = new CodeDialogDismissListener(activity, dialogViews);
                                activity.codeDialog.setOnDismissListener(dismissListener);

                                activity.codeDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                        .setOnClickListener(new CodeClickListener(activity, dialogViews, 1));
                                return;
                            }
                        }
                    }
                    String resourceName = customView.getResources().getResourceName(missingId);
                    // Reached only when one of the three views is absent from the inflated layout.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 1: {
                FriendsAdapter adapter = (FriendsAdapter) target;
                int position = this.position;

                NotificationsFragment baseFragment = (NotificationsFragment) adapter.fragment;

                // A tap while the fragment is loading is ignored without any feedback.
                if (!baseFragment.isLoading) {
                    // The item is read from the fragment's own friendsAdapter at the stored
                    // position.
                    Friend receivedRequest = baseFragment.friendsAdapter.items.get(position);
                    // The requester's name, title-cased, fills the placeholder in the confirmation
                    // message.
                    String date = DateUtilsKt.toTitleCase(receivedRequest.requester.profile.user.name);

                    AlertDialog.Builder builder = new AlertDialog.Builder(baseFragment.getActivity());
                    builder.setTitle(baseFragment.getString(R.string.norrilix_mis_amigos_eliminar_title));
                    builder.setMessage(baseFragment.getString(R.string.norrilix_mis_amigos_eliminar_msg, date));
                    builder.setNegativeButton(baseFragment.getString(android.R.string.no), null);
                    // Only the positive button acts; the negative one just closes the dialog.
                    ActionClickListener listener = new ActionClickListener(baseFragment, receivedRequest);
                    builder.setPositiveButton(baseFragment.getString(android.R.string.yes), listener);
                    builder.show();
                }
                return;
            }
            default: {
                SentRequestsAdapter adapter2 = (SentRequestsAdapter) target;
                int position2 = this.position;

                NotificationsFragment baseFragment2 = (NotificationsFragment) adapter2.fragment;

                if (!baseFragment2.isLoading) {
                    // The item comes from the fragment's sentAdapter at the stored position, and
                    // its recipient, title-cased, fills the message placeholder.
                    SentRequest sentRequest = baseFragment2.sentAdapter.items.get(position2);
                    String date2 = DateUtilsKt.toTitleCase(sentRequest.recipient);
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(baseFragment2.getActivity());
                    builder2.setTitle(baseFragment2.getString(R.string.norrilix_solicitudes_enviadas_eliminar_title));
                    builder2.setMessage(baseFragment2.getString(R.string.norrilix_solicitudes_enviadas_eliminar_msg, date2));
                    builder2.setNegativeButton(android.R.string.no, null);
                    ActionClickListener listener2 = new ActionClickListener(baseFragment2, sentRequest);
                    builder2.setPositiveButton(android.R.string.yes, listener2);
                    builder2.show();
                }
                return;
            }
        }
    }

    /**
     * Mode 1: pos indexes the fragment's friendsAdapter items.
     */
    public DialogClickListener(FriendsAdapter adapter_, int pos) {
        mode = 1;
        target = adapter_;
        position = pos;
    }

    /**
     * Mode 2, which onClick handles in its default branch: pos indexes the fragment's sentAdapter
     * items.
     */
    public DialogClickListener(SentRequestsAdapter adapter_, int pos) {
        mode = 2;
        target = adapter_;
        position = pos;
    }

    /**
     * Mode 0: the activity is the target that opens the access-code dialog.
     */
    public DialogClickListener(MainActivity activity_, int index_) {
        mode = 0;
        target = activity_;
        position = index_;
    }
}
