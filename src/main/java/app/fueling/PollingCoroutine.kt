/*
 * Publishes PollingStartedState first, then passes the external id to the polling helper.
 */
package app.fueling

suspend fun SummaryPresenter.pollingCoroutine(externalId: String) {
    setState(PollingStartedState)
    pollingHelper.poll(externalId)
}
