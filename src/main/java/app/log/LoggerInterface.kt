package app.log

/** Writes the network layer's diagnostic messages to the app's log. */
interface LoggerInterface {
    fun logMsg(message: String)
}
