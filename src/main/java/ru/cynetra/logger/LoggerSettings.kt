/*
 * Uses the five fields as storage for an indexed binary min-heap of long keys. logsDir holds the
 * keys by slot, logFilesName maps each slot to a handle, and timeFormat maps each handle to its
 * slot. timeFormat also chains the free handles, with logFilesCount as the head of that chain and
 * logFilesSize as the heap size. add and swap cast these fields, so the arrays must be in place
 * before either is called. createDelimiterView reads the same fields as a Context, a width, a
 * height and a Bitmap instead.
 */
package ru.cynetra.logger

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

class LoggerSettings {
    @JvmField
    var logFilesName: Any? = null
    @JvmField
    var timeFormat: Any? = null
    @JvmField
    var logsDir: Any? = null
    @JvmField
    var logFilesCount: Int = 0
    @JvmField
    var logFilesSize: Int = 0

    // Inserts a key into the min-heap and returns the handle that tracks its position.
    fun add(key: Long): Int {
        val newSize = logFilesSize + 1
        val currentKeys = logsDir as LongArray
        val capacity = currentKeys.size
        // When the heap is full, the key and handle arrays double, for example from 4 slots to 8.
        if (newSize > capacity) {
            val newCapacity = capacity * 2
            val grownKeys = LongArray(newCapacity)
            val grownPositions = IntArray(newCapacity)
            currentKeys.copyInto(grownKeys, 0, 0, currentKeys.size)
            (logFilesName as IntArray).copyInto(grownPositions)
            logsDir = grownKeys
            logFilesName = grownPositions
        }
        val index = logFilesSize
        logFilesSize = index + 1
        val linksLength = (timeFormat as IntArray).size
        // When the free chain runs out, new entries start as k + 1, so the added handles chain in
        // order. With a length of 4 growing to 8, entries 4 to 7 point to 5 to 8.
        if (logFilesCount >= linksLength) {
            val newLinksLength = linksLength * 2
            val grownLinks = IntArray(newLinksLength)
            for (k in 0 until newLinksLength) {
                grownLinks[k] = k + 1
            }
            (timeFormat as IntArray).copyInto(grownLinks)
            timeFormat = grownLinks
        }
        val handle = logFilesCount
        val links = timeFormat as IntArray
        // Pops the head of the free chain; the link then holds the key's slot instead of the next
        // free handle.
        logFilesCount = links[handle]
        val keys = logsDir as LongArray
        keys[index] = key
        (logFilesName as IntArray)[index] = handle
        links[handle] = index
        var current = index
        while (current > 0) {
            // This is (current - 1) / 2, so slot 5 has parent 2; sifting up stops once the parent
            // key is no larger, so equal keys stay put.
            val parent = ((current + 1) shr 1) - 1
            if (keys[parent] > key) {
                swap(parent, current)
                current = parent
            } else {
                return handle
            }
        }
        return handle
    }

    fun swap(i: Int, i2: Int) {
        val keys = logsDir as LongArray
        val positions = logFilesName as IntArray
        val links = timeFormat as IntArray
        val first = keys[i]
        val second = keys[i2]
        keys[i] = second
        keys[i2] = first
        val firstHandle = positions[i]
        val secondHandle = positions[i2]
        positions[i] = secondHandle
        positions[i2] = firstHandle
        // Each handle is pointed at its new slot after the swap, keeping the handle-to-slot links
        // consistent.
        links[secondHandle] = i
        links[firstHandle] = i2
    }

    fun createDelimiterView(): ImageView {
        val imageView = ImageView(logsDir as Context?)
        // logFilesCount gives the width and logFilesSize the height.
        val layoutParams =
            LinearLayout.LayoutParams(logFilesCount, logFilesSize)
        layoutParams.gravity = Gravity.CENTER
        imageView.layoutParams = layoutParams
        imageView.setImageBitmap(timeFormat as Bitmap?)
        return imageView
    }

}
