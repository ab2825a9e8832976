package app.adapters2

import kotlin.Unit
import kotlin.jvm.functions.Function1

class EmptyItemBinder : Function1<List<Any?>, Unit> {
    override fun invoke(params: List<Any?>) { }
}
