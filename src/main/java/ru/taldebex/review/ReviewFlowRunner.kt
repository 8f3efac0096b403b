package ru.taldebex.review

import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import ru.taldebex.core.coroutines.DispatchersProvider
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.domain
import timber.log.Timber

/**
 * Drives one Play review attempt: requests the review info, records the request through
 * [ReviewPrompt] and launches the review flow.
 */
class ReviewFlowRunner internal constructor(
	private val reviewApi: PlayReviewApi,
	private val prompt: ReviewPrompt,
	private val scope: CoroutineScope,
	private val clock: () -> Long,
) {

	/** Production wiring: the Play review manager, a scope on the IO dispatcher and the elapsed-realtime clock. */
	constructor(
		manager: ReviewManager,
		prompt: ReviewPrompt,
		dispatchers: DispatchersProvider,
	) : this(
		reviewApi = ManagerPlayReviewApi(manager),
		prompt = prompt,
		scope = CoroutineScope(SupervisorJob() + dispatchers.io()),
		clock = { SystemClock.elapsedRealtime() },
	)

	/**
	 * Requests the review info, checks that the screen is still current, records the request
	 * and launches the flow. Returns early when the request fails, the screen changed or the
	 * version mark was not persisted.
	 */
	suspend fun run(
		activity: ComponentActivity,
		trigger: ReviewTrigger,
		isOverlayVisible: () -> Boolean,
		isScreenResumed: () -> Boolean,
	) {
		val manager = requestReviewInfo() ?: return
		val lifecycle = activity.lifecycle
		val phase: () -> Boolean = {
			lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !isOverlayVisible() && isScreenResumed()
		}
		// The request suspends, so the screen may have been paused or the caller's check may have
		// turned false while it was pending.
		if (!phase()) {
			Timber.domain(LogDomain.APP).d("Review flow: screen changed before the request answered")
			return
		}
		// The version mark is committed only while the screen is still current.
		if (!prompt.confirmRequested(trigger)) {
			Timber.domain(LogDomain.APP).d("Review flow: version mark not persisted")
			return
		}

		// Checked again because confirmRequested can suspend, and the mark is already stored even
		// when this returns early.
		if (!phase()) {
			Timber.domain(LogDomain.APP).d("Review flow: screen changed before the launch")
			return
		}
		launchReview(activity, lifecycle, manager)
	}

	/**
	 * Launches the review flow and, if the screen was not paused and the flow took at least
	 * [SHOWN_MIN_MS], records the prompt as shown.
	 */
	private suspend fun launchReview(
		activity: ComponentActivity,
		lifecycle: Lifecycle,
		manager: ReviewInfo,
	) {
		// Only ON_PAUSE sets this, so a pause during the flow stops the prompt from being counted
		// as shown.
		var leftScreen = false
		val observer = LifecycleEventObserver { _, event ->
			if (event == Lifecycle.Event.ON_PAUSE) leftScreen = true
		}
		lifecycle.addObserver(observer)
		val start = clock()
		var failure: Throwable? = null
		try {
			reviewApi.launch(activity, manager)
		} catch (e: CancellationException) {
			failure = e
		} catch (e: Exception) {
			Timber.domain(LogDomain.APP).w("Review flow: launch failed %s", e.javaClass.simpleName)
		} catch (e: Throwable) {
			// Cancellation/error still removes the same-Lifecycle observer before propagating.
			failure = e
		}
		// Reached on every path, including cancellation, so the observer never outlives one
		// launch.
		lifecycle.removeObserver(observer)
		// For example, start 10_000 and end 11_500 give 1_500 ms, which is below SHOWN_MIN_MS, so
		// nothing is marked.
		val elapsed = clock() - start
		Timber.domain(LogDomain.APP).d(
			"Review flow: launch finished, paused=%s, elapsed=%d ms",
			leftScreen,
			elapsed,
		)
		// An exception must reach the caller intact, but it must not cancel the write below.
		if (!leftScreen && elapsed >= SHOWN_MIN_MS) {
			withContext(NonCancellable) {
				prompt.markShown()
			}
		}
		failure?.let { throw it }
	}

	/** Requests the review info; any failure other than cancellation gives `null`. */
	private suspend fun requestReviewInfo(): ReviewInfo? = try {
		reviewApi.request()
	} catch (e: CancellationException) {
		throw e
	} catch (e: Exception) {
		Timber.domain(LogDomain.APP).w("Review flow: request failed %s", e.javaClass.simpleName)
		null
	}

	private companion object {
		/** A launch that returns sooner than this is not counted as a shown dialog. */
		const val SHOWN_MIN_MS = 2_000L
	}
}
