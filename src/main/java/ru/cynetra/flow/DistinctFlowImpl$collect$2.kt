/*
 * A single FlowCollector whose emit behaves per integer id, reusing three untyped fields cast to
 * that branch's types: 0 drops values whose key repeats the previous one, 2 drops leading values
 * while a predicate holds, 3 forwards into a stored context, and the rest feed UI state: a
 * transition check, the selected navigation tab, a channel chart and a speed chart with its unit.
 * DistinctFlowImpl.collect builds id 0; the secondary constructors place their arguments where
 * branches 2 and 3 read them. State kept between emissions lives only in the Ref objects passed
 * in.
 */
@file:Suppress("INVISIBLE_REFERENCE", "UNRESOLVED_IMPORT")
package ru.cynetra.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.cynetra.compat.*

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ProduceStateScopeImpl
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.max

import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.`UndispatchedContextCollector$emitRef$1`
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

import ru.cynetra.wifiscanner.MainActivity
import ru.cynetra.wifiscanner.NetworkInfo
import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.SpeedSummary
import ru.cynetra.wifiscanner.viewmodel.ChannelsViewModel
import ru.cynetra.wifiscanner.viewmodel.NetworkDetailsViewModel

/** Collector shared by several flows; the id passed at construction selects what [emit] does. */
class `DistinctFlowImpl$collect$2`(
    val `this$0`: Any,
    val `$previousKey`: Any,
    val `$collector`: Any,
    val `$r8$classId`: Int
) : FlowCollector<Any?> {


    /** dropWhile() collector */
    constructor (
        initialCollected: Ref.BooleanRef,
        collector: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(initialCollected, predicate, collector, 2)

    /** UndispatchedContextCollector collector */
    constructor(
        collector: FlowCollector<Any?>,
        emitContext: CoroutineContext
    ) : this(emitContext, threadContextElements(emitContext), `UndispatchedContextCollector$emitRef$1`(collector, null), 3)


    override suspend fun emit(value: Any?) {
        // Each branch casts the fields as its id expects, so an id paired with other arguments
        // fails with ClassCastException on the first emission.
        when (`$r8$classId`) {
            0 -> {

                val key = (`this$0` as DistinctFlowImpl<Any?, Any?>).keySelector(value)
                `$previousKey` as Ref.ObjectRef<Any?>
                // The NULL sentinel lets the first value through even when its key is a real null;
                // later keys compare with equals, so keys 1, 1, 2 emit the first and third values.
                if (`$previousKey`.element === NULL || `$previousKey`.element != key) {
                    `$previousKey`.element = key
                    (`$collector` as FlowCollector<Any?>).emit(value)
                }
            }

            1 -> {
                // A non-Boolean value throws here; false publishes false without calling the
                // stored predicate, true asks it about the transition's current and target states.
                val result = if (value as Boolean) {
                    (`$collector` as MutableState<(Any?, Any?) -> Boolean>).value(
                        (`$previousKey` as Transition<Any?>).currentState,
                        `$previousKey`.targetState
                    )
                } else false

                (`this$0` as ProduceStateScopeImpl<Boolean>).value = result
            }

            2 -> {
                val initialCollected = `this$0` as Ref.BooleanRef
                if (!initialCollected.element) {
                    // The predicate runs only until it first returns false; that value and every
                    // later one pass without calling it again, so with x < 3 the input 1, 2, 3, 1
                    // yields 3, 1.
                    if (!(`$previousKey` as suspend (Any?) -> Boolean)(value)) {
                        initialCollected.element = true
                        (`$collector` as FlowCollector<Any?>).emit(value)
                    }
                } else {
                    (`$collector` as FlowCollector<Any?>).emit(value)
                }
            }

            3 -> {
                // Runs the wrapped downstream emit with the stored context and its thread-context
                // elements installed, without dispatching.
                withContextUndispatched(
                    `this$0` as CoroutineContext,
                    value,
                    `$previousKey`,
                    `$collector` as suspend (Any?) -> Unit
                )
            }

            4 -> {
                // The tab index comes from the emitted entry's route: networks 0, channels 1,
                // settings 2, any other or a null route 3.
                val entry = value as NavBackStackEntry
                `this$0` as NavHostController
                val queue = `this$0`.currentBackStack.value
                `$previousKey` as MainActivity
                // A stack of one entry or none logs the warning instead of the route list.
                if (queue.size > 1) {
                    var message = "Backstack: "
                    for (i in queue.indices) {
                        // Index 0 is left out, so a stack of three entries logs only the second
                        // and third routes.
                        if (i != 0)
                            message += "[${queue[i].destination.route}] "
                    }
                    `$previousKey`.log.d(message, true, `$previousKey`.navTag)
                } else `$previousKey`.log.w("# Empty backstack! # ", `$previousKey`.navTag)
                (`$collector` as MutableIntState).intValue = when( entry.destination.route ){
                    "networks"  -> 0
                    "settings"  -> 2
                    "channels"  -> 1
                    else        -> 3
                }
            }

            5 -> {
                value as List<NetworkInfo>
                // Offline networks stay only when hidden channels are shown; each network must
                // also be on the selected band and at least the minimum level, so -70 passes a -80
                // limit. Strongest first sets the order of series in the chart.
                value.filter { networkInfo : NetworkInfo ->
                (((`$previousKey` as ChannelsViewModel).showHiddenChannels.value) || !networkInfo.offline) &&
                (networkInfo.wifiBand == (`$collector` as MutableState<*>).value) &&
                (networkInfo.db >= `$previousKey`.channelsMinRssi.value) }
                    .sortedByDescending { networkInfo: NetworkInfo -> networkInfo.db }
                    .let {
                        (`this$0` as CartesianChartModelProducer).runTransaction {
                            if (it.isNotEmpty()) lineSeries {
                                // One peak per network over its channels (Vico rejects a layer with no
                                // series, so an empty band gets no layer): -100 dBm, its level, -100 dBm.
                                for (n in it)
                                series(
                                    x = listOf(n.channelStart, n.channelMiddle, n.channelEnd),
                                    y = listOf(-100, n.db, -100),
                                )
                            }
                        }
                    }
            }

            else -> {
                
                // The emitted summary is only type-checked; the figures come from the view model's
                // current statistics.
                value as SpeedSummary
                val summary = (`this$0` as NetworkDetailsViewModel).statistics.value
                // The unit follows the larger peak of receive and transmit and the first matching
                // range wins: 2_500_000 gives Mbit/s, 5_000 Kbit/s, anything below 1_000,
                // including 0, bit/s.
                val unitResId = when( max(summary.maxRxSpeed, summary.maxTxSpeed) ){
                    in 1_000_000L..Long.MAX_VALUE -> R.string.mbit_s
                    in 1_000L..Long.MAX_VALUE -> R.string.kbit_s
                    else -> R.string.bit_s
                }
                (`$previousKey` as MutableState<Any>).value = unitResId

                (`$collector` as CartesianChartModelProducer).runTransaction {
                    // Before the monitor's first sample the history is empty, and Vico takes no empty series.
                    if (summary.rxData.isNotEmpty()) lineSeries {
                        // Receive first, then transmit: the order of the legend under the chart.
                        series(
                            x= (0 until summary.rxData.size).toList(),
                            y= summary.rxData)
                        // Transmit gets x values from its own length, so it does not depend on the
                        // receive series having the same size.
                        series(
                            x= (0 until summary.txData.size).toList(),
                            y= summary.txData)
                    }
                }
            }
        }
    }
}
