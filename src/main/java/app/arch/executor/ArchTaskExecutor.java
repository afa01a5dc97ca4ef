/*
 * Process-wide singleton executor that forwards main-thread checks to a DefaultTaskExecutor
 * created in its constructor; its font and disk-IO callbacks throw UnsupportedOperationException.
 */
package app.arch.executor;

import android.graphics.Typeface;

import app.font.FontCallback;

public class ArchTaskExecutor extends TaskExecutor {

	public static volatile ArchTaskExecutor instance;
	public TaskExecutor delegate;

	public ArchTaskExecutor() {
		super(0);
		this.delegate = new DefaultTaskExecutor();
	}

	/**
	 * Double-checked locking: the volatile field lets later calls skip the lock, and the second
	 * null check inside it keeps racing threads from each building an instance.
	 */
	public static ArchTaskExecutor getInstance() {
		if (instance != null) {
			return instance;
		}
		synchronized (ArchTaskExecutor.class) {
			if (instance == null) {
				instance = new ArchTaskExecutor();
			}
		}

		return instance;
	}

	@Override
	public boolean isMainThread() {
		return delegate.isMainThread();
	}

	// Font callbacks are not handled by this executor
	@Override
	public void onTypefaceLoaded(Typeface typeface, boolean loaded) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void onFontRequestFailed(int errorCode) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void executeOnDiskIO(FontCallback runnable) {
		throw new UnsupportedOperationException();
	}

}
