/*
 * Wraps a flow so values whose key equals the previous value's key are dropped; every collect call
 * gets its own previous-key holder starting at the NULL sentinel.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package ru.cynetra.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.NULL

class DistinctFlowImpl<T, K>(
    val upstream: Flow<T>,
    val keySelector: (T) -> K
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val previousKey = Ref.ObjectRef<Any?>()
        previousKey.element = NULL
        upstream.collect(`DistinctFlowImpl$collect$2`(this, previousKey, collector, 0))
    }
}
