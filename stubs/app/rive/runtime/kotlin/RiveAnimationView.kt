// Stand-in for Rive Android runtime app.rive.runtime.kotlin.RiveAnimationView: a view that keeps the state machine
// inputs and text runs it is given and reports them to its listeners; nothing is animated or drawn.
package app.rive.runtime.kotlin

import android.content.Context
import android.view.View
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.RiveEvent

open class RiveAnimationView(context: Context) : View(context) {

    class Builder(val context: Context) {
        var resourceName: String? = null
            private set

        fun setResource(resourceName: String): Builder {
            this.resourceName = resourceName
            return this
        }
    }

    constructor(builder: Builder) : this(builder.context) {
        builder.resourceName?.let { name ->
            setRiveResource(context.resources.getIdentifier(name, "raw", context.packageName))
        }
    }

    val controller = RiveFileController()
    var resourceId: Int = 0
        private set
    val booleanInputs = mutableMapOf<Pair<String, String>, Boolean>()
    val numberInputs = mutableMapOf<Pair<String, String>, Float>()
    val firedTriggers = mutableListOf<Pair<String, String>>()
    val textRuns = mutableMapOf<String, String>()

    /**
     * This stub only records the id and starts the controller; no Rive file is read, unlike the
     * runtime, which loads the file from the resource.
     */
    fun setRiveResource(resId: Int) {
        resourceId = resId
        controller.play()
    }

    fun registerListener(listener: RiveFileController.Listener) {
        controller.registerListener(listener)
    }

    fun addEventListener(listener: RiveFileController.RiveEventListener) {
        controller.addEventListener(listener)
    }

    fun fireState(stateMachineName: String, inputName: String) {
        firedTriggers += stateMachineName to inputName
    }

    fun setBooleanState(stateMachineName: String, inputName: String, value: Boolean) {
        booleanInputs[stateMachineName to inputName] = value
    }

    fun setNumberState(stateMachineName: String, inputName: String, value: Float) {
        numberInputs[stateMachineName to inputName] = value
    }

    fun setTextRunValue(textRunName: String, textValue: String) {
        textRuns[textRunName] = textValue
    }

    fun sendEvent(event: RiveEvent) {
        controller.notifyEvent(event)
    }
}
