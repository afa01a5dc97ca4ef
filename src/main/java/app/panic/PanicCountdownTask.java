/*
 * One tick of the hold-to-send countdown: each run pulses the progress bar, increments the
 * fragment's shared tickCount and shows it, then reposts itself a second later until the third
 * tick hands off to the confirmation task.
 */
package app.panic;

import android.widget.ProgressBar;
import android.widget.TextView;

public class PanicCountdownTask implements Runnable {
    public final PanicFragment fragment;

    public PanicCountdownTask(PanicFragment f) {
        this.fragment = f;
    }

    public void run() {
        ((ProgressBar) fragment.binding.secondView).startAnimation(fragment.pulseAnimation);
        fragment.tickCount++;

        ((TextView) fragment.binding.thirdView).setText(String.valueOf(fragment.tickCount));
        // Each tick adds about a third of full progress: ticks 1, 2 and 3 give ceil(33.33)=34,
        // ceil(66.66)=67 and ceil(99.99)=100.
        fragment.setProgress((int) Math.ceil(fragment.tickCount * 33.33));

        // After the third tick the confirmation dialog is shown
        if (fragment.tickCount == 3) {
            fragment.handler.postDelayed(fragment.confirmTask, 200);
        } else {
            fragment.handler.postDelayed(this, 1000);
        }
    }
}
