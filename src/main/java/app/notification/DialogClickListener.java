/*
 * Handles the three clickable parts of the notification detail dialog, chosen by mode. Mode 0
 * opens the attachment link. Mode 1 hands the notification back to the target fragment for
 * deletion. Any other value just closes the dialog.
 */
package app.notification;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogClickListener implements View.OnClickListener {

    public final int mode;
    public final NotificationDetailDialogFragment fragment;

    public DialogClickListener(NotificationDetailDialogFragment notificationDetailDialogFragment, int i) {
        this.mode = i;
        this.fragment = notificationDetailDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                NotificationDetailDialogFragment dialogFragment = this.fragment;
                int i = NotificationDetailDialogFragment.ACTION_NONE;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(dialogFragment.notification.link));
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the viewing activity
                // start in its own task.
                intent.addFlags(268435456);
                dialogFragment.startActivity(intent);
                return;
            }
            case 1: {
                NotificationDetailDialogFragment dialogFragment = this.fragment;
                int i = NotificationDetailDialogFragment.ACTION_NONE;
                Intent intent = new Intent();
                intent.putExtra("notificacion", dialogFragment.notification);
                intent.putExtra("position", dialogFragment.position);
                // Result code 1, with the notificacion and position extras, is what
                // NotificationsFragment.onActivityResult reads to send the delete request. dismiss
                // must follow, because button listeners set in onShow replace the dialog's
                // automatic close.
                dialogFragment.getTargetFragment().onActivityResult(dialogFragment.getTargetRequestCode(), 1, intent);
                dialogFragment.dismiss();
                return;
            }
            default: {
                DialogFragment dialogFragment = this.fragment;
                int i = NotificationDetailDialogFragment.ACTION_NONE;
                dialogFragment.dismiss();
                return;
            }
        }
    }
}
