package ru.cynetra.wifiscanner

/** Maps this value linearly from [fromStart]..[fromEnd] onto [toStart]..[toEnd] (no clamping). */
fun Float.mapRange(fromStart: Float, fromEnd: Float, toStart: Float, toEnd: Float): Float =
    toStart + (this - fromStart) * (toEnd - toStart) / (fromEnd - fromStart)
