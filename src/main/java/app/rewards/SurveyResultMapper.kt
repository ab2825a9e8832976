/*
 * Predicate that is true for a TabConfig whose fragment creator equals the given provider.
 */
package app.rewards

internal class SurveyResultMapper(
    private val config: FragmentProvider
) : Function1<TabConfig, Boolean> {
    override fun invoke(it: TabConfig) = it.fragmentCreator == config
}
