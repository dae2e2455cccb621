package ru.cynetra.wifiscanner

// kind: 0 - factory, 1 - view model store, otherwise - creation extras
class ViewModelsDefaultLambda(
    private val activity: MainActivity,
    private val kind: Int,
) : Function0<Any> {
    /**
     * kind is fixed at construction, so each instance always returns the same default.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
