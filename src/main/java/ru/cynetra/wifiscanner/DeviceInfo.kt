/*
 * Plain value holder for device identity fields, any of which may be null.
 */
package ru.cynetra.wifiscanner

data class DeviceInfo(
    val manufacturer: String?,
    val modelName: String?,
    val model: String?,
    val serial: String?,
    val name: String?,
 )
