/*
 * Pairs a current point count with a nullable list of milestone models.
 */
package app.ui.callbacks2

data class MilestonesPresentationModel(
    val currentPoint: Int,
    val milestones: List<MilestonePresentationModel>?,
)
