/*
 * Screen with a hold-to-confirm panic button. onCreateView binds the layout and builds the
 * countdown and confirm tasks, which share this fragment's handler and tickCount. It also queues a
 * request through a ScreenPresenter and its PanicRequestModel, and results come back through
 * PanicResponseCallback. onTouch drives the countdown: a press posts the countdown task, which
 * ticks once a second and after the third tick posts the confirm dialog. Lifting, cancelling or
 * dragging off the button removes pending ticks and calls resetButton.
 */
package app.panic;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.android.volley.Request;

import network.MultipartRequestFactory;

import app.compras.ScreenPresenter;
import androidx.fragment.app.FragmentActivity;

import sigue.com.privada.App;
import sigue.com.privada.R;

import qr.FraccionamientoIdReader;
import qr.ViviendaIdReader;

import ui.CodeBinding;

public class PanicFragment extends Fragment implements View.OnTouchListener {
    public static final int STATE_IDLE = 0;
    public CodeBinding binding;
    public Animation pulseAnimation;
    public AlertDialog dialog;
    public ScreenPresenter presenter;
    public Handler handler;

    /**
     * While true, onTouch ignores every event but still returns true, so no countdown can start.
     */
    public boolean locked = false;

    /**
     * Bounds of the pressed view in its parent's coordinates, captured on press and checked by
     * ACTION_MOVE to detect a drag off the button.
     */
    public RectF buttonBounds = new RectF();
    /**
     * Set once the current press has been cancelled, so later MOVE events do not reset again.
     */
    public boolean released = false;
    public Runnable confirmTask;
    public Runnable countdownTask;
    /**
     * Ticks completed in the current hold; PanicCountdownTask increments it and resetButton zeroes
     * it.
     */
    public int tickCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_panico, container, false);
        // id always holds the view currently being looked up, so the exception at the end names
        // the first one that is missing.
        int id = R.id.progressbarPanic;

        View progressBarPanic;
        if ((progressBarPanic = ViewBindings.findChildViewById(view,
                id)) != null) {
            id = R.id.textPanic;
            View textPanic;
            if ((textPanic = ViewBindings.findChildViewById(view,
                    id)) != null) {
                this.binding = new CodeBinding((LinearLayout) view,
                        (ProgressBar) progressBarPanic,
                        (TextView) textPanic);
                this.pulseAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.pulse);
                this.handler = new Handler();
                this.confirmTask = new PanicConfirmDialogTask(this);
                this.countdownTask = new PanicCountdownTask(this);
                // The cast below throws ClassCastException unless the presenter's model is a
                // PanicRequestModel.
                ScreenPresenter panicPresenter = this.presenter = new ScreenPresenter(this);
                PanicRequestModel model =  (PanicRequestModel) panicPresenter.model;
                // The request URL is baseUrl, the fixed path, the value from
                // FraccionamientoIdReader.read, "/viv/", and then the value from ViviendaIdReader.read.
                String condoUrl = FraccionamientoIdReader.read(model.preferences = App.getPreferences(), 0);
                String residentUrl = ViviendaIdReader.read(model.preferences, 0);
                StringBuilder builder = new StringBuilder();
                builder.append(model.baseUrl).append("/mobile-back/botonemergencias/fracc/").append(condoUrl).append("/viv/");
                String url = builder.append(residentUrl).toString();
                String errorMessage = App.instance.getString(R.string.misc_error_inesperado);
                MultipartRequestFactory factory = new MultipartRequestFactory();
                // The two callbacks share the model and the fallback message and differ only in
                // mode, which changes only how onError reports a failure.
                Request request = factory.createRequest(model.preferences, 0,
                        url,
                        new PanicResponseCallback(model, errorMessage, 0),
                        new PanicResponseCallback(model, errorMessage, 1));
                // Queuing here means the request is sent each time the view is created.
                model.requestClient.add(request);
                return view;
            }
        }

        // Reached only when one of the two child views is missing.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    // Holding the button starts the countdown; releasing it or dragging outside resets it
    public boolean onTouch(View v, MotionEvent event) {
        if (!locked) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The view's edges are stored in parent coordinates, matching the point that
                    // ACTION_MOVE builds from getLeft/getTop plus the event's view-relative x and
                    // y.
                    buttonBounds.set(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    released = false;
                    // The countdown runs on the handler's next pass. Its first run raises
                    // tickCount from 0 to 1, so the label is set to 1 here as immediate feedback.
                    handler.post(countdownTask);
                    ((TextView) binding.thirdView).setText("1");
                    ((TextView) binding.thirdView).setTextSize(60f);
                    ((TextView) binding.thirdView).setTextColor(requireContext().getColor(R.color.darkRed));
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only the first move outside the bounds cancels; returning false then marks
                    // that event as unhandled.
                    if (!released
                            && !buttonBounds.contains(v.getLeft() + event.getX(),
                            v.getTop() + event.getY())) {
                        handler.removeCallbacks(countdownTask);
                        resetButton();
                        released = true;
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // UP and CANCEL both end the hold the same way, stopping further ticks and
                    // restoring the idle label.
                    handler.removeCallbacks(countdownTask);
                    resetButton();
                    released = true;
                    break;
            }
        }
        return true;
    }

    /**
     * The cast requires the host activity to be a FragmentActivity.
     */
    public FragmentActivity getHostActivity() {
        return (FragmentActivity) getActivity();
    }

    /**
     * Returns the bar to zero and the label to its idle text, size and colour, and zeroes
     * tickCount so the next press counts from 1 again.
     */
    public final void resetButton() {
        setProgress(0);
        tickCount = 0;
        ((TextView) binding.thirdView).setTextSize(26f);
        ((TextView) binding.thirdView).setTextColor(requireContext().getColor(android.R.color.tab_indicator_text));
        ((TextView) binding.thirdView).setText(getString(R.string.boton_panico_boton));
    }

    public final void setProgress(int progress) {
        // Animates the bar's progress property from its current value to the target over 200 ms
        // instead of setting it directly.
        ObjectAnimator animation = ObjectAnimator.ofInt((ProgressBar) binding.secondView,
                "progress", progress);
        animation.setDuration(200);
        animation.start();
    }
}
