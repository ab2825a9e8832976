/*
 * Runs a particle loop over a ParticleView until its running flag is false. Each pass removes
 * particles whose alpha reached zero, ages the rest, accelerates and moves live ones from the
 * view's startX, startY and density, and stops those leaving the bounds so they only fade. Redraws
 * are posted at the start of the following pass, paced to about 15 ms from startTime.
 */
package hu.jalbenex.core.ui.scratchcard

import kotlinx.coroutines.delay

class ParticleAnimation(private val particleView: ParticleView) {

    suspend fun run() {
        var particleOpenAlpha: Int
        var timeNow = 0L
        var sleepTime = 0L
        var noParticles = false
        var hasPrevious = false

        do {
            if (hasPrevious) {
                particleView.startTime = timeNow + sleepTime
                // An empty list skips the redraw only if the previous pass saw no particles, so
                // removing the last particles still posts one redraw that shows them gone.
                if (particleView.particles.size <= 0 && noParticles) {
                    // nothing left to animate: skip the redraw and start a fresh pass
                    hasPrevious = false
                    continue
                }
                particleView.postInvalidate()
            } else {
                noParticles = true
            }

            // terminating
            if (!particleView.running) {
                return
            }

            val iterator = particleView.particles.iterator()
            while (iterator.hasNext()) {
                val p = iterator.next()
                particleOpenAlpha = p.alpha
                if (particleOpenAlpha <= 0) {
                    iterator.remove()
                } else {
                    val xAcc = particleView.startX
                    val yAcc = particleView.startY

                    p.lifetime--
                    if (p.lifetime <= 0) {
                        particleOpenAlpha--
                        p.alpha = particleOpenAlpha
                    }

                    // apply delta to current velocity
                    if (p.alive) {
                        // startY is added and startX subtracted, each doubled and scaled by
                        // density: with density 2 and startY 1.5, velocityY grows by 6 every pass.
                        p.velocityY += 2 * particleView.density * yAcc
                        p.velocityX += 2 * particleView.density * -xAcc

                        // apply velocity to current position
                        p.y += p.velocityY
                        p.x += p.velocityX
                    } else {
                        // Particles stopped at the bounds lose one more alpha step here, so once
                        // their lifetime has run out they fade by 2 per pass; alpha never goes
                        // below 0.
                        particleOpenAlpha = p.alpha
                        if (particleOpenAlpha > 0) {
                            particleOpenAlpha--
                            p.alpha = particleOpenAlpha
                        }
                    }
                    if (p.alive) {
                        // check bounds
                        if (p.y > particleView.maxY || p.y < particleView.minY || p.x > particleView.maxX || p.x < particleView.minX) {
                            p.alive = false
                            p.velocityY = 0f
                        }
                    }
                }
                noParticles = false
            }
            // aim for one frame every 15 ms
            timeNow = System.currentTimeMillis()
            sleepTime = timeNow - particleView.startTime
            // Sleeps off what is left of 15 ms since startTime: 6 ms elapsed gives a 9 ms delay,
            // and 20 ms elapsed gives 0.
            sleepTime = 15L - sleepTime
            if (sleepTime < 0L) {
                sleepTime = 0L
            }
            delay(sleepTime)
            hasPrevious = true
        } while (true)
    }
}
