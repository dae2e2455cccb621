package ru.cynetra.wifiscanner

/**
 * Security kinds read from a scan result's capabilities; the name is what the UI shows.
 */
enum class Security {
    WPA3, WPA2, WPA1, WPA, WEP, OPEN_OWE, OPEN
}
