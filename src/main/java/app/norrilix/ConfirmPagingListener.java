package app.norrilix;

import android.content.DialogInterface;

import utils.DateUtilsKt;

import sigue.com.privada.R;

/**
 * After confirmation, shows a wait dialog and has the repository send first and second. The dialog
 * is kept in progressDialog.
 */
public final class ConfirmPagingListener implements DialogInterface.OnClickListener {

    public final NotificationsFragment fragment;
    public final Integer first;
    public final Integer second;

    public ConfirmPagingListener(NotificationsFragment fragment, Integer first, Integer second) {
        this.fragment = fragment;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NotificationsFragment fragment = this.fragment;
        Integer first = this.first;
        Integer second = this.second;
        // The progress dialog is created before the request is queued, so it is already showing
        // when the response arrives.
        fragment.progressDialog = DateUtilsKt.showProgressDialog(fragment.getContext(), fragment.getString(R.string.misc_por_favor_espere));
        ((NorriLixRepository) fragment.presenter.model).sendRequest(first, second);
    }
}
