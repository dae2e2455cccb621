package io.appmetrica.analytics.coreapi.internal.backport

// STAND-IN for AppMetrica's function interface (see stubs/io/appmetrica/analytics/AppMetrica.kt):
// only the library code merged into StoreSpecificExternalSyntheticLambda0 names it.

interface FunctionWithThrowable<I, O> {
    @Throws(Throwable::class)
    fun apply(input: I): O
}
