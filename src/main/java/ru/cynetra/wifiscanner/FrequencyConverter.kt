package ru.cynetra.wifiscanner

/**
 * Maps a frequency in MHz to its Wi-Fi channel number, the way the platform's
 * ScanResult.convertFrequencyMhzToChannelIfSupported does (that one needs API 33). The scanner also
 * feeds it channel edges, which may fall outside a band: those give null, and the caller then
 * uses the band's outer channel.
 */
class FrequencyConverter {
    fun convertFrequencyMhzToChannelIfSupported(mhz: Int): Int? = when (mhz) {
        // 2.4 GHz: channels 1..13 every 5 MHz from 2412; channel 14 stands apart at 2484.
        2484 -> 14
        in 2412..2472 -> (mhz - 2412) / 5 + 1
        // 5 GHz: channels 32..177 every 5 MHz from 5160.
        in 5160..5885 -> (mhz - 5160) / 5 + 32
        // 6 GHz: channel 2 lies below the 5955 MHz start of channels 1..233.
        5935 -> 2
        in 5955..7115 -> (mhz - 5955) / 5 + 1
        // 60 GHz: channels 1..6 every 2160 MHz from 58320.
        in 58320..70200 -> (mhz - 58320) / 2160 + 1
        else -> null
    }
}
