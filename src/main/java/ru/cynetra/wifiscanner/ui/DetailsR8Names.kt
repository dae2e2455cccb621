package ru.cynetra.wifiscanner.ui

import ru.cynetra.compat.AnchoredGroupPath

// R8 names used by the details files of this package, handing on to the app code or the library.

/**
 * The runtime's internal updateChangedFlags (RecomposeScopeImpl.kt), which R8 moved onto
 * AnchoredGroupPath, for the restart lambdas NetworkDetailsLambda0/2/6/7/11/12 (the masks are
 * the library's: the two state bits of each parameter slot).
 */
internal fun AnchoredGroupPath.updateChangedFlags(flags: Int): Int {
    val lowBits = flags and 0x12492492
    val highBits = flags and 0x24924924
    return (flags and (0x12492492 or 0x24924924).inv()) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}
