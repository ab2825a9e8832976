package app.ui.callbacks2

internal data class MilestonesPresentationModel(
    val currentPoint: Int,
    val milestones: List<MilestonePresentationModel>?,
)
