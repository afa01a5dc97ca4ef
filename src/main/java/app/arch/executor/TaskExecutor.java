/*
 * Abstract base for the executors: subclasses report main-thread status and supply font and
 * disk-IO callbacks; the constructor's int argument is ignored.
 */
package app.arch.executor;

import android.graphics.Typeface;

import app.font.FontCallback;

public abstract class TaskExecutor {

	public static TaskExecutor defaultInstance;

	public TaskExecutor(int i) {}

	public abstract void onTypefaceLoaded(Typeface typeface, boolean loaded);
	public abstract void onFontRequestFailed(int errorCode);
	public abstract void executeOnDiskIO(FontCallback runnable);


	public abstract boolean isMainThread();
}
