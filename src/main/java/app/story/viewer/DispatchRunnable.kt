/*
 * Runs one of two jobs picked by kind: invoking a stored function, or, when h0.a_2's c() returns
 * true, a two-pass sync of its node map. The first pass calls g with a node id and text for each
 * key from b() that is missing from q or whose K0.u_2.t text changed. Then d() is called on q, q
 * is refilled with one p1_2 per current key, and r and s are reset, so each pass compares with
 * what the previous one stored.
 */
package app.story.viewer

import F0.p1_2
import F0.q1_2

/**
 * A kind that doesn't match run fails at the cast with ClassCastException: kind 0 needs a
 * no-argument function, and any other value needs an h0.a_2.
 */
internal class DispatchRunnable(private val run: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Resume the story
                @Suppress("UNCHECKED_CAST")
                val resumeStory = run as () -> Unit
                resumeStory()
            }
            else -> {
                val captureManager = run as h0.a_2
                if (captureManager.c()) {
                    val androidComposeView = captureManager.d
                    androidComposeView.a(true)
                    // h and e receive r as the previous pass left it, because r is only replaced
                    // at the end.
                    captureManager.h(androidComposeView.semanticsOwner.a(), captureManager.r)
                    captureManager.e(androidComposeView.semanticsOwner.a(), captureManager.r)

                    // Report text changes of the current nodes against the tracked ones
                    val currentNodes = captureManager.b()
                    val keys = currentNodes.b
                    val metadata = currentNodes.a
                    // Each long in metadata packs eight one-byte entries, and the scan covers
                    // indexes 0 to size - 2, so with fewer than two longs last is negative and
                    // nothing is read.
                    val last = metadata.size - 2
                    val trackedNodes = captureManager.q

                    if (last >= 0) {
                        var i = 0
                        while (true) {
                            var meta = metadata[i]
                            // The constant has 0x80 in every byte. A group is skipped only when
                            // every byte has its high bit set and its lowest bit clear, so none of
                            // its eight entries could pass the below-128 test.
                            if ((meta.inv() shl 7) and meta and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                // This is 8 except on the last group, where it is 7. With last =
                                // 1, i = 0 gives (0 - 1).inv() = 0 and a count of 8, while i = 1
                                // gives (0).inv() = -1, whose sign bit gives 7.
                                val bitCount = 8 - ((i - last).inv() ushr 31)
                                for (j in 0 until bitCount) {
                                    val bits = 255L and meta
                                    // A byte below 128 marks an entry in use, and its key sits at
                                    // index i * 8 + j in keys.
                                    if (bits < 128L) {
                                        val key = keys[(i shl 3) + j]
                                        val oldNode = trackedNodes.c(key)
                                        val newData = (currentNodes.c(key) as q1_2?)?.a

                                        // A key with no q1_2 value ends the pass with
                                        // NullPointerException, before d() or the refill run.
                                        if (newData == null) {
                                            B0.a_2.d("no value for specified key")
                                            throw NullPointerException()
                                        }

                                        val nodeId = newData.g
                                        val semanticsConfiguration = newData.d
                                        // A key new to q is reported once for each entry keyed
                                        // K0.u_2.t. When the read value is null, toString() passes
                                        // the text "null".
                                        if (oldNode == null) {
                                            for (entry in semanticsConfiguration) {
                                                if (entry.key == K0.u_2.t) {
                                                    val texts = K0.m_2.a(semanticsConfiguration, K0.u_2.t)
                                                    captureManager.g(
                                                        nodeId,
                                                        (if (texts != null) nh.o_2.A(texts) else null).toString()
                                                    )
                                                }
                                            }
                                        } else {
                                            val oldValues = oldNode.a
                                            for (entry in semanticsConfiguration) {
                                                val property = entry.key
                                                if (property == K0.u_2.t) {
                                                    val oldText = K0.m_2.a(oldValues, K0.u_2.t)?.let { nh.o_2.A(it) }
                                                    val newText = K0.m_2.a(semanticsConfiguration, K0.u_2.t)?.let { nh.o_2.A(it) }

                                                    // Equal texts, including both null, produce no call,
                                                    // so only changed nodes are reported.
                                                    if (oldText != newText) {
                                                        captureManager.g(nodeId, newText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    meta = meta shr 8
                                }
                                // Only the last group has a count other than 8, so this stops the
                                // scan after it.
                                if (bitCount != 8) break
                            }
                            if (i == last) break
                            i++
                        }
                    }

                    trackedNodes.d()

                    // Track the current nodes for the next pass
                    val newNodes = captureManager.b()
                    val newKeys = newNodes.b
                    val newValues = newNodes.c
                    val newMeta = newNodes.a
                    val nLast = newMeta.size - 2

                    if (nLast >= 0) {
                        var k = 0
                        while (true) {
                            var nMeta = newMeta[k]
                            if ((nMeta.inv() shl 7) and nMeta and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                val nBitCount = 8 - ((k - nLast).inv() ushr 31)
                                for (l in 0 until nBitCount) {
                                    if ((255L and nMeta) < 128L) {
                                        val idx = (k shl 3) + l
                                        val key = newKeys[idx]
                                        val newData = (newValues[idx] as q1_2).a

                                        trackedNodes.i(key, p1_2(newData, captureManager.b()))
                                    }
                                    nMeta = nMeta shr 8
                                }
                                if (nBitCount != 8) break
                            }
                            if (k == nLast) break
                            k++
                        }
                    }

                    captureManager.r = p1_2(androidComposeView.semanticsOwner.a(), captureManager.b())
                    // s is cleared only when a pass completes; an exception above leaves it as it
                    // was.
                    captureManager.s = false
                }
            }
        }
    }
}
