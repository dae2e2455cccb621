package ru.cynetra.wifiscanner.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One registry block: upper-case hex MAC prefix without separators and the organisation's name. */
@Entity
data class Vendor(@PrimaryKey val macPrefix: String, val vendorName: String)
