package ru.cynetra.wifiscanner.ui.dialogs

// One class serves several callbacks of the channel dialog; every variant just runs [f].
internal class ChannelDialogCallback(private val classId: Int, private val f: () -> Unit) : Function0<Unit> {
    /**
     * Runs f on every call, whatever classId holds, and returns its result.
     */
    override fun invoke() {
        return f()
    }
}
