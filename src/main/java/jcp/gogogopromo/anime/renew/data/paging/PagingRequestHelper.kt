/*
 * Serialises paging loads per request type. runIfNotRunning claims the type's slot under lock and
 * runs the request, the request's Callback calls finish to free the slot and store or clear its
 * failure, and retryAllFailed sends stored failures to the executor. Listeners get copied
 * snapshots, outside the lock.
 */
package jcp.gogogopromo.anime.renew.data.paging

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * Runs at most one request of each RequestType at a time, keeps the last failed request of each
 * type, and tells listeners about every change. retryAllFailed runs the failed requests again on
 * retryService.
 */
class PagingRequestHelper(private val retryService: Executor) {

    enum class RequestType { INITIAL, BEFORE, AFTER }

    /**
     * A load started by runIfNotRunning. It must end by calling recordSuccess or recordFailure on
     * the callback it is given, from any thread.
     */
    fun interface Request {
        fun run(callback: Callback)

        class Callback internal constructor(
            private val helper: PagingRequestHelper,
            private val type: RequestType,
            private val request: Request
        ) {
            fun recordSuccess() = helper.finish(type, request, null)

            fun recordFailure(t: Throwable) = helper.finish(type, request, t)
        }
    }

    /** The state of every type at one moment. */
    class StatusReport internal constructor(
        private val running: BooleanArray,
        private val errors: Array<Throwable?>
    ) {
        fun hasRunning() = running.any { it }

        fun hasError() = errors.any { it != null }

        fun getErrorFor(type: RequestType): Throwable? = errors[type.ordinal]
    }

    fun interface Listener {
        fun onStatusChange(report: StatusReport)
    }

    private val lock = Any()
    /**
     * Indexed by RequestType.ordinal; these three arrays are read and written only while holding
     * lock.
     */
    private val running = BooleanArray(RequestType.values().size)
    private val failed = arrayOfNulls<Request>(RequestType.values().size)
    private val errors = arrayOfNulls<Throwable>(RequestType.values().size)
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) = listeners.add(listener)

    /**
     * Runs request on the calling thread unless one of the same type is still running; returns
     * whether it ran. Starting a type clears its earlier failure.
     */
    fun runIfNotRunning(type: RequestType, request: Request): Boolean {
        val report = synchronized(lock) {
            // The return leaves both the synchronized block and the function, so a second call for
            // a running type neither notifies listeners nor runs anything.
            if (running[type.ordinal]) return false
            running[type.ordinal] = true
            failed[type.ordinal] = null
            errors[type.ordinal] = null
            report()
        }
        // Listeners run outside the lock, so it is not held while their code executes.
        dispatch(report)
        // The request runs synchronously here; if it records its result before returning,
        // listeners see the finish report right after the running one.
        request.run(Request.Callback(this, type, request))
        return true
    }

    /**
     * Runs every failed request again on retryService (each only if its type is not running by
     * then); returns whether there was any.
     */
    fun retryAllFailed(): Boolean {
        val toRetry = synchronized(lock) {
            // Snapshot taken under the lock, e.g. failed INITIAL and AFTER give [(INITIAL, r1),
            // (AFTER, r2)], fixed even if finish changes failed meanwhile.
            RequestType.values().mapNotNull { type -> failed[type.ordinal]?.let { type to it } }
        }
        // Each retry goes back through runIfNotRunning on the executor's thread, which clears the
        // stored failure on start; if the type is running by then, that retry is dropped and the
        // stored failure is left as is.
        toRetry.forEach { (type, request) -> retryService.execute { runIfNotRunning(type, request) } }
        return toRetry.isNotEmpty()
    }

    private fun finish(type: RequestType, request: Request, t: Throwable?) {
        val report = synchronized(lock) {
            running[type.ordinal] = false
            // A success clears the stored request; a failure replaces whatever was stored for this
            // type.
            failed[type.ordinal] = if (t == null) null else request
            errors[type.ordinal] = t
            report()
        }
        dispatch(report)
    }

    /**
     * Copies, so a report already handed to listeners does not change when later calls write the
     * arrays.
     */
    private fun report() = StatusReport(running.copyOf(), errors.copyOf())

    private fun dispatch(report: StatusReport) = listeners.forEach { it.onStatusChange(report) }
}
