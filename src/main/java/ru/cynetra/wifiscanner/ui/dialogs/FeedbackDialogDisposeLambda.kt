package ru.cynetra.wifiscanner.ui.dialogs

import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.common.ValueWrapper
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal class FeedbackDialogDisposeLambda(
    private val firstJob: Ref.ObjectRef<Job?>,
    private val secondJob: Ref.ObjectRef<Job?>,
    private val thirdJob: Ref.ObjectRef<Job?>,
    private val modelProducer: CartesianChartModelProducer,
    private val chartWrapper: ValueWrapper<CartesianChart>
) : () -> Unit {

    /**
     * A job reference that is still null is skipped. The last step removes this chart's entry,
     * keyed by its id, from the producer's update receivers.
     */
    override fun invoke() {
        firstJob.element?.cancel()
        secondJob.element?.cancel()
        thirdJob.element?.cancel()
        modelProducer.updateReceivers.remove(chartWrapper.value.id)
    }

}

// Vico keeps the producer's map of update receivers private; unregisterFromUpdates is its public
// way to drop one, so this view of the map hands remove(key) on to it.
internal val CartesianChartModelProducer.updateReceivers: UpdateReceivers
    get() = UpdateReceivers(this)

@JvmInline
internal value class UpdateReceivers(private val producer: CartesianChartModelProducer) {
    fun remove(key: Any) = producer.unregisterFromUpdates(key)
}
