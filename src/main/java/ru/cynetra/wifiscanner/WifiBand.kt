package ru.cynetra.wifiscanner

/**
 * The Wi-Fi bands in rising order of frequency: lists of bands are sorted by ordinal.
 */
enum class WifiBand(private val bandName: String) {
    BAND_2_4_GHZ("2.4 GHz"),
    BAND_5_GHZ("5 GHz"),
    BAND_6_GHZ("6 GHz"),
    BAND_60_GHZ("60 GHz");

    fun getWifiBandName(): String = bandName

    // ChannelsTopBar shows the selected band through toString().
    override fun toString(): String = bandName
}
