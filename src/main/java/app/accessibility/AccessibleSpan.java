/*
 * Turns a click on this text span into an accessibility action: the span's id goes into a Bundle
 * and the stored action runs on the host's node info.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleSpan extends ClickableSpan {

	public final int spanId;
	public final SpanNodeHost nodeHost;
	public final int actionId;

	public AccessibleSpan(int spanId, SpanNodeHost nodeHost, int actionId) {
		this.spanId = spanId;
		this.nodeHost = nodeHost;
		this.actionId = actionId;
	}

	@Override
	public void onClick(View widget) {

		Bundle args = new Bundle();
		// The span id travels in the action arguments under this fixed key.
		args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
		nodeHost.nodeInfo.performAction(actionId, args);
	}
}
