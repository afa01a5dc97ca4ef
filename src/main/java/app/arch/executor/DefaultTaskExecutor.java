/*
 * Concrete executor that answers whether the caller runs on Android's main thread and holds a
 * four-thread pool whose threads get numbered names; its font and disk-IO callbacks throw
 * UnsupportedOperationException.
 */
package app.arch.executor;

import android.graphics.Typeface;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.font.FontCallback;

public class DefaultTaskExecutor extends TaskExecutor {

	public DefaultTaskExecutor() {
		super(0);
	}

	@Override
	public boolean isMainThread() {
		// Compares the main looper's thread with the calling thread by identity, so it works from
		// any thread, looper or not.
		return Looper.getMainLooper().getThread() == Thread.currentThread();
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

	public final Object lock = new Object();
	public final ExecutorService diskIoExecutor = Executors.newFixedThreadPool(4, new ThreadFactory() {
		public final AtomicInteger counter = new AtomicInteger(0);

		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r);
			// getAndIncrement gives each new thread a distinct suffix, e.g. arch_disk_io_0 then
			// arch_disk_io_1, even when threads are created concurrently.
			thread.setName(String.format("arch_disk_io_%d", counter.getAndIncrement()));

			return thread;
		}
	});
}
