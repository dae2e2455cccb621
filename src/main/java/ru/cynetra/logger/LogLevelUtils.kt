/*
 * Groups independent helpers that share no state and need no call order. Small lookup tables turn
 * codes 1 to 6 into android.util.Log priorities and one-letter tags, and codes 1 to 4 into bracket
 * characters and ids. Other helpers raise NullPointerException for null arguments, guard Div JSON
 * parsing calls with parameter checks, reject non-null values of several library types, and join
 * strings and values with StringBuilder.
 */
@file:Suppress("INVISIBLE_REFERENCE", "UNRESOLVED_IMPORT", "EXPOSED_PARAMETER_TYPE")
package ru.cynetra.logger
import ru.cynetra.compat.*

import android.util.Log
import com.google.android.gms.internal.measurement.zzmj
import com.google.android.gms.internal.play_billing.zzgo
import com.google.android.gms.internal.play_billing.zzho
import com.google.android.gms.internal.play_billing.zziw
import com.google.android.gms.measurement.internal.zzpv
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.serialization.ParsingContext
import kotlin.jvm.internal.Intrinsics
import org.json.JSONException
import org.json.JSONObject

object LogLevelUtils {
    /**
     * Maps 1..6 to android.util.Log's priorities VERBOSE..ASSERT; any other input throws
     * NullPointerException, as do the other lookups here.
     */
    fun getCode(i: Int): Int {
        return when (i) {
            1 -> Log.VERBOSE
            2 -> Log.DEBUG
            3 -> Log.INFO
            4 -> Log.WARN
            5 -> Log.ERROR
            6 -> Log.ASSERT
            else -> throw NullPointerException()
        }
    }

    /**
     * Codes 1 and 3 open with '{' and codes 2 and 4 with '['; getEnd uses the same pairing, so
     * getBegin(i) and getEnd(i) give a matching pair for every i in 1..4.
     */
    fun getBegin(i: Int): Char {
        return when (i) {
            1 -> '{'
            2, 4 -> '['
            3 -> '{'
            else -> throw NullPointerException()
        }
    }

    fun getEnd(i: Int): Char {
        return when (i) {
            1, 3 -> '}'
            2, 4 -> ']'
            else -> throw NullPointerException()
        }
    }

    /**
     * Returns 1..4 unchanged, so the call only checks that the code is in range.
     */
    fun getId(i: Int): Int {
        return when (i) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> throw NullPointerException()
        }
    }

    /**
     * Uses the same order as getCode, so getString(4) is "W" for Log.WARN.
     */
    fun getString(i: Int): String {
        return when (i) {
            1 -> "V"
            2 -> "D"
            3 -> "I"
            4 -> "W"
            5 -> "E"
            6 -> "A"
            else -> throw NullPointerException()
        }
    }

    // Skips past the Intrinsics frames on the stack to name the calling method in the message.
    fun throwNullParameterMessage(i: Int, paramName: String?) {
        // Only 0 counts as null; any other value returns without doing anything.
        if (i == 0) {
            val currentThread = Thread.currentThread()
            val stackTrace = currentThread.stackTrace
            val className = Intrinsics::class.java.name
            var frame = 0
            while (true) {
                // The outer loop finds the first Intrinsics frame, and the inner loop steps past
                // all consecutive Intrinsics frames, so the message names the method that called
                // into Intrinsics.
                if (stackTrace[frame].className != className) {
                    frame++
                } else {
                    while (stackTrace[frame].className == className) {
                        frame++
                    }
                    val stackTraceElement: StackTraceElement = stackTrace.get(frame)
                    throw NullPointerException(
                        "Parameter specified as non-null is null: method " +
                            stackTraceElement.className + "." +
                            stackTraceElement.methodName +
                            ", parameter " + paramName
                    )
                }
            }
        }
    }

    fun throwNullParameter(i: Int) {
        if (i == 0) {
            Intrinsics.throwJavaNpe()
        }
    }

    fun sumWithComputedSize(i: Int, i2: Int, i3: Int): Int {
        return zzgo.zzz(i) + i2 + i3
    }

    fun isPropertyOverrideAllowed(parsingContext: ParsingContext?, str: String?, jSONObject: JSONObject?, str2: String?): Boolean {
        // Each check throws if its value is null and reports the following string as the parameter
        // name; the JSON object is checked even though only the context's flag is returned.
        Intrinsics.checkNotNullParameter(parsingContext, str)
        Intrinsics.checkNotNullParameter(jSONObject, str2)
        return parsingContext!!.allowPropertyOverride
    }

    @Throws(JSONException::class)
    fun readStringProperty(parsingContext: ParsingContext?, str: String?, jSONObject: JSONObject?, str2: String?, jSONObject2: JSONObject?): String? {
        Intrinsics.checkNotNullParameter(parsingContext, str)
        Intrinsics.checkNotNullParameter(jSONObject, str2)
        // Reads from the third object, not from the object that was null-checked.
        return JsonParsers.readString(jSONObject2)
    }

    fun appendTwoFlags(sb: StringBuilder, str: String?, boolean: Boolean, str2: String?, boolean2: Boolean) {
        // Appends the parts in argument order, so ("a=", true, ", b=", false) builds "a=true,
        // b=false".
        sb.append(str)
        sb.append(boolean)
        sb.append(str2)
        sb.append(boolean2)
    }

    fun appendBuilder(str: String, sb: java.lang.StringBuilder?): String {
        return java.lang.StringBuilder(str).append(sb).toString()
    }

    fun prepareMeasurementService(service: zzpv?) {
        // A null service throws at the !!; otherwise the two calls always run in this order.
        service!!.zzaX().zzg()
        service.zzM()
    }

    fun rejectMeasurementValue(value: zzmj?) {
        // Any non-null value throws ClassCastException; null returns normally.
        if (value != null) {
            throw ClassCastException()
        }
    }

    fun rejectBillingMessage(value: zzho?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    fun rejectBillingField(value: zziw?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    fun appendLong(j: Long, str: String): String {
        // For example, appendLong(42, "id=") returns "id=42".
        return java.lang.StringBuilder(str).append(j).toString()
    }
}
