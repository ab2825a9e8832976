package fuelamount.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

@PublishedApi
internal object ViewInflater : (parent: ViewGroup, layoutRes: Int) -> View {
    override fun invoke(parent: ViewGroup, layoutRes: Int): View = LayoutInflater.from(parent.context)
        .inflate(layoutRes, parent, false)
}
