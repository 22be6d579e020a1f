/*
 * Base for the background tasks: subclasses put their work in process, which runs on the AsyncTask
 * worker thread, while start, progress, finish and cancel events reach the optional Listener on
 * the main thread tagged with taskName. Subclasses here publish progress as a percent followed by
 * a failure count.
 */
package com.ralralia.photo.task;

import android.os.AsyncTask;

public abstract class BaseTask extends AsyncTask<Void, Object, Void> {

	private Listener listener;
	String taskName;

	/*
	 * Set task listener.
	 */
	public void setListener(Listener listener) {
		// Set the listener before start, or onStart is missed.
		this.listener = listener;
	}

	public BaseTask(String taskName) {
		this.taskName = taskName;
	}

	/*
	 * Start task.
	 */
	public void start() {
		// An AsyncTask runs only once; calling start a second time throws IllegalStateException.
		execute();
	}

	/*
	 * cancel task
	 */
	public void cancelTask() {
		if (!isCancelled()) {
			// cancel(true) also interrupts the worker thread, but process must still poll
			// isCancelled to leave its loop; afterwards onCancelled runs in place of
			// onPostExecute.
			cancel(true);
		}
	}

	protected void onPreExecute() {
		if (null != listener) {
			listener.onStart(taskName);
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		process();
		return null;
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		if (null != listener) {
			listener.onProgress(taskName, values);
		}
	}

	protected void onPostExecute(Void result) {
		notifyResult(result);
	}

	protected void notifyResult(Void result) {
		if (null != listener) {
			listener.onFinish(taskName);
		}
	}

	protected void onCancelled() {
		if (null != listener) {
			listener.onCancel(taskName);
		}
	}

	/*
	 * Process the asynchronous work.
	 */
	protected abstract void process();

	/*
	 * Task Listener
	 */
	public interface Listener {
		/** Task on start */
		void onStart(String taskName);

		/** Task on progress updated */
		void onProgress(String taskName, Object... values);

		/** Task on Completed */
		void onFinish(String taskName);

		/** Task canceled */
		void onCancel(String taskName);
	}
}
