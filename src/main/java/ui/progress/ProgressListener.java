/*
 * Callback contract for reporting a task's start, progress values and finish.
 */
package ui.progress;

public interface ProgressListener {
	void onStart();
	
	void onProgress(float value);
	
	void onFinish();
}
