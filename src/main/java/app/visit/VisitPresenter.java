/*
 * Links a dialog to a new VisitRepository and reacts to result events from the shared app event
 * bus. Status 0 hides progress, re-enables the form and shows the failure message, if any, as a
 * toast. Status 1 does the same reset, shows a success toast, reports result code 3 with an empty
 * Intent to the target fragment and dismisses the dialog.
 */
package app.visit;

import android.content.Intent;
import android.widget.Toast;

import org.greenrobot.eventbus.Subscribe;

import app.core.AppConfig;
import events.VisitResultEvent;
import sigue.com.privada.App;
import sigue.com.privada.R;

public class VisitPresenter {
  public VisitView view;
  public AppConfig bus;
  public VisitResultSink repository;

  public VisitPresenter(VisitView visitView) {
    this.view = visitView;
    this.bus = AppConfig.AppEventBus.instance;
    this.repository = new VisitRepository();
  }

  @Subscribe
  public void onEventMainThread(VisitResultEvent event) {
    switch (event.status) {
      case 0:
        String errorMessage = event.message;
        if (view != null) {
          ((AddVisitDialog) view).setProgressVisible(false);
          ((AddVisitDialog) view).setFormEnabled(true);
          if (errorMessage != null) {
            Toast.makeText(App.getAppContext(), errorMessage, Toast.LENGTH_SHORT).show();
          }
        }
        break;
      case 1:
        if (view != null) {
          ((AddVisitDialog) view).setProgressVisible(false);
          ((AddVisitDialog) view).setFormEnabled(true);
          AddVisitDialog dialog = (AddVisitDialog) view;
          Intent intent = new Intent();
          Toast.makeText(App.getAppContext(), dialog.getString(R.string.addvisita_sucess), Toast.LENGTH_SHORT).show();
          // getTargetFragment must have been set by the code that showed the dialog. The target
          // receives 3 as the success result code.
          dialog.getTargetFragment().onActivityResult(dialog.getTargetRequestCode(), 3, intent);
          dialog.dismiss();
        }
        break;
    }
  }

}
