package debt

import app.either.Result
import kotlinx.coroutines.Deferred
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.pay.AccountDebt

/**
 * A debt load that is still running for one account id: its [job], and whether it was started
 * with [forceRemote].
 */
class InFlight(
    val job: Deferred<Result<DefaultError, AccountDebt>>,
    val forceRemote: Boolean,
)
