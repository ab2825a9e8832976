/*
 * Runs one loyalty-member sync for a LoyaltyMemberViewModel. It first sets LoadingState, then
 * syncs either by the given external id or by the member id, with each network call on
 * IoDispatcher. On success it calls navigateOnSuccess. On any failure it sets ErrorState and emits
 * SyncFailed. The member id comes from the stored customer when present and is fetched otherwise.
 */
package app.loyalty

import app.remote.ServiceResult
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

/** One sync strategy, parameterized by which external identifier the caller has. */
class LoyaltyMemberSync(
    private val presenter: LoyaltyMemberViewModel,
    private val externalId: String?,
    private val sourceTag: String,
) {
    suspend fun run() {
        presenter.setState(LoadingState)
        val loyalty = presenter.presenter
        // A non-null externalId takes precedence, and the stored member id is then never read.
        if (externalId != null) {
            withContext(IoDispatcher) { loyalty.syncByExternalId(externalId, sourceTag) }
                .let {
                    // Only ServiceResult.Success counts; every other result is treated as a
                    // failure.
                    if (it is ServiceResult.Success) presenter.navigateOnSuccess()
                    else {
                        presenter.setState(ErrorState)
                        presenter.emitEvent(LoyaltyMemberViewModel.SyncFailed)
                    }
                }
        } else {
            // No external identifier: resolve (or fetch) the member id, then sync by member id.
            val member = presenter.dataSource.customer?.loyaltyProgramMemberId
                ?: withContext(IoDispatcher) { loyalty.fetchCurrentMemberId() }.let {
                    when (it) {
                        is ServiceResult.Success -> it.body
                        else -> {
                            // This return leaves run itself, so no member-id sync is tried after a
                            // failed fetch.
                            presenter.setState(ErrorState); presenter.emitEvent(LoyaltyMemberViewModel.SyncFailed); return
                        }
                    }
                }
            // The argument order differs from syncByExternalId: here sourceTag comes first, then
            // the member id.
            withContext(IoDispatcher) { loyalty.syncByMemberId(sourceTag, member) }
                .let {
                    if (it is ServiceResult.Success) presenter.navigateOnSuccess()
                    else {
                        presenter.setState(ErrorState); presenter.emitEvent(LoyaltyMemberViewModel.SyncFailed)
                    }
                }
        }
    }
}
