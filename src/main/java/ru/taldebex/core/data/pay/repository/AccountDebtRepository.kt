package ru.taldebex.core.data.pay.repository

import debt.InFlight
import app.either.Left
import app.either.Result
import app.either.Success
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeoutOrNull
import ru.taldebex.core.coroutines.DispatchersProvider
import ru.taldebex.core.data.profile.repository.ProfileRepository
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.LogDomainKt.domain
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.pay.AccountDebt
import ru.taldebex.core.model.pay.DebtState
import timber.log.Timber

/**
 * Кеш задолженности по счетам.
 *
 * Состояния лежат в одном MutableStateFlow `debtStates`. Метаданные (loadedAt, inFlight,
 * notFound, invalidations, wantedIds) хранятся отдельно и защищены `lock`-ом.
 * Параллельность загрузок ограничена `permits`. `clear()` инкрементирует `epoch` —
 * результаты уже начатых загрузок после этого не публикуются.
 */
class AccountDebtRepository(
    private val payRepository: PayRepository,
    private val profileRepository: ProfileRepository,
    provider: DispatchersProvider,
    private val clock: () -> Long,
) {

    /**
     * The default clock derives milliseconds from System.nanoTime, which is monotonic, so changing
     * the wall clock does not affect TTL checks.
     */
    constructor(
        payRepository: PayRepository,
        profileRepository: ProfileRepository,
        provider: DispatchersProvider,
    ) : this(payRepository, profileRepository, provider, clock = { System.nanoTime() / NANOS_IN_MILLI })

    private val debtStates = MutableStateFlow(mapOf<Long, DebtState>())
    val debts: StateFlow<Map<Long, DebtState>> = debtStates.asStateFlow()

    /**
     * SupervisorJob keeps one failed or cancelled load from cancelling the scope and the other
     * loads.
     */
    private val scope = CoroutineScope(SupervisorJob() + provider.io())
    private val permits = Semaphore(MAX_PARALLEL)

    // Метаданные. Защищены `lock`-ом.
    private val lock = Any()
    private val inFlight = mutableMapOf<Long, InFlight>()
    private val loadedAt = mutableMapOf<Long, Long>()
    private val notFound = mutableSetOf<Long>()
    private var wantedIds: Set<Long>? = null
    private var epoch = 0L
    // Счётчик инвалидаций по id; читаем под `lock` при старте загрузки и проверяем при
    // публикации. Исключает публикацию устаревшего результата после markStale().
    private val invalidations = mutableMapOf<Long, Int>()

    init {
        // Следим за списком счетов профиля: новый набор id запускает новую волну загрузки.
        scope.launch {
            profileRepository.accounts.collect { accounts ->
                val ids = accounts.map { it.oid }
                if (startWave(ids)) refresh(ids)
            }
        }
    }

    fun clear() {
        synchronized(lock) {
            epoch += 1
            inFlight.values.forEach {
                it.job.cancel()
            }
            inFlight.clear()
            loadedAt.clear()
            notFound.clear()
            invalidations.clear()
            wantedIds = null
            debtStates.value = emptyMap()
        }
    }

    private fun isFresh(id: Long): Boolean {
        val state = debtStates.value[id]
        val loadedMark = loadedAt[id] ?: return false
        // A Loaded state counts as fresh only if it is not stale and is under TTL_MS old. For
        // example, loaded at 1_000 and checked at 61_000 gives 60_000, which is no longer fresh.
        return state is DebtState.Loaded && !state.stale &&
            (clock() - loadedMark) < TTL_MS
    }

    /**
     * Запускает загрузку (или переиспользует уже идущую) и сразу возвращает `Deferred`.
     * Вызывать с уже взятым `lock`.
     */
    private fun startLoad(
        forceRemote: Boolean,
        id: Long,
    ): Deferred<Result<DefaultError, AccountDebt>> {
        val existing = inFlight[id]
        // A plain request reuses any running load. A forceRemote request reuses only a forceRemote
        // load and replaces a plain one.
        if (existing != null && (!forceRemote || existing.forceRemote)) {
            return existing.job
        }
        existing?.job?.cancel()
        // Выставляем Loading, если загруженных данных ещё нет.
        if (debtStates.value[id] !is DebtState.Loaded) {
            debtStates.update { it + (id to DebtState.Loading) }
        }
        val genAtStart = epoch
        val invAtStart = invalidations[id]
        val job = scope.async {
            val result = permits.withPermit { fetch(id) }
            synchronized(lock) {
                // Бросаем результат, если за время работы был `clear()` или `markStale()` для этого id.
                if (epoch == genAtStart && invalidations[id] == invAtStart) {
                    apply(id, result, stale = false)
                }
                // Only this job's own entry is removed. A replacing load may already have
                // registered its own entry under the same id.
                if (inFlight[id]?.job === coroutineContext[Job]) inFlight.remove(id)
            }
            result
        }
        // The caller holds the lock, so the job's synchronized block cannot run before this entry
        // exists.
        inFlight[id] = InFlight(job, forceRemote = forceRemote)
        return job
    }

    /** Запрос с таймаутом; по таймауту возвращается сетевая ошибка. */
    private suspend fun fetch(id: Long): Result<DefaultError, AccountDebt> =
        withTimeoutOrNull(TIMEOUT_MS) {
            payRepository.getDebt(id)
        } ?: Left(DefaultError.Network())

    /** Публикует результат загрузки в `debtStates`. Вызывать под `lock`. */
    private fun apply(id: Long, result: Result<DefaultError, AccountDebt>, stale: Boolean) {
        val current = debtStates.value[id]
        val next: DebtState = when (result) {
            is Success -> {
                notFound.remove(id)
                if (!stale) {
                    // Only non-stale publications set the freshness mark.
                    loadedAt[id] = clock()
                }
                DebtState.Loaded(result.value, stale)
            }
            is Left -> {
                val error = result.value
                // A 404 puts the id in notFound, so refresh without force skips it. A later
                // success removes it again.
                if (error is DefaultError.Server && error.code == HTTP_NOT_FOUND) {
                    notFound.add(id)
                }
                // Уже загруженные данные не теряем, а помечаем устаревшими.
                if (current is DebtState.Loaded) current.copy(stale = true) else DebtState.Failed
            }
        }
        debtStates.update { it + (id to next) }
    }

    /**
     * Запоминает набор нужных id. Если он изменился — отменяет загрузки и забывает
     * метаданные и состояния для id вне набора.
     */
    private fun startWave(ids: List<Long>): Boolean = synchronized(lock) {
        val wanted = ids.toSet()
        // Repeated emissions of the same id set return false and start no new wave.
        if (wanted == wantedIds) return@synchronized false
        wantedIds = wanted
        // filterKeys returns a new map, so removing from inFlight inside this loop does not
        // disturb the iteration.
        inFlight.filterKeys { it !in wanted }.forEach { (id, flight) ->
            flight.job.cancel()
            inFlight.remove(id)
        }
        loadedAt.keys.retainAll(wanted)
        notFound.retainAll(wanted)
        invalidations.keys.retainAll(wanted)
        debtStates.update { states -> states.filterKeys { it in wanted } }
        true
    }

    private suspend fun await(deferred: Deferred<Result<DefaultError, AccountDebt>>): Result<DefaultError, AccountDebt>? = try {
        deferred.await()
    } catch (e: CancellationException) {
        // A cancelled load yields null. If the calling coroutine itself was cancelled, the
        // cancellation is rethrown instead.
        currentCoroutineContext().ensureActive()
        null
    }

    /** Грузит задолженность по одному id через `startLoad`. */
    suspend fun load(id: Long): Result<DefaultError, AccountDebt> {
        val account = synchronized(lock) {
            startLoad(forceRemote = false, id)
        }
        // A load cancelled by clear, a new wave or a replacing load is reported as Unknown.
        return await(account) ?: Left(DefaultError.Unknown)
    }

    /**
     * Сбрасывает отметку свежести для id. Уже загруженное состояние помечается stale.
     */
    fun markStale(id: Long) {
        synchronized(lock) {
            loadedAt -= id
            invalidations[id] = (invalidations[id] ?: 0) + 1
            val current = debtStates.value[id]
            if (current is DebtState.Loaded) {
                debtStates.update { existing ->
                    existing + (id to current.copy(stale = true))
                }
            }
        }
    }

    /**
     * Загружает задолженность по списку id; выбранный счёт идёт первым.
     * Без `force` не трогает свежие id (`loadedAt` укладывается в TTL) и id, не найденные на сервере.
     */
    suspend fun refresh(ids: List<Long>, force: Boolean = false) {
        val account = profileRepository.selectedAccount.value
        val ordered = ids.distinct()
            .sortedByDescending { it == account?.oid }
        val pending = synchronized(lock) {
            ordered
                .filter { id -> force || id !in notFound && !isFresh(id) }
                .map { id -> startLoad(forceRemote = id != account?.oid, id) }
        }
        if (pending.isEmpty()) return
        // All loads already run, limited to MAX_PARALLEL by permits. Awaiting them in order only
        // collects the results, and a cancelled load counts as failed.
        val results = pending.map { deferred -> await(deferred) }
        domain(Timber, LogDomain.PAY).i(
            "debt wave: requested=%d ok=%d failed=%d",
            results.size,
            results.count { it is Success },
            results.count { it !is Success },
        )
    }

    private companion object {
        const val TTL_MS = 60_000L
        const val TIMEOUT_MS = 8_000L
        const val MAX_PARALLEL = 3
        const val HTTP_NOT_FOUND = 404
        const val NANOS_IN_MILLI = 1_000_000L
    }
}
