package app.rewards

/** Filters a [TabConfig] by its fragment creator provider. */
internal class FragmentTabPredicate(
    val fragmentFactory: FragmentProvider,
) : Function1<TabConfig, Boolean> {
    override fun invoke(tab: TabConfig): Boolean {
        return tab.fragmentCreator == fragmentFactory
    }
}
