package elrelor

import app.analytics2.HitBoxTracker
import hu.jalbenex.core.data.network.model.elrelor.RMSChoiceData
import hu.jalbenex.core.data.network.model.elrelor.RMSMetadataResponse
import mvi.BaseViewModel
import elrelor.loadMetadata as loadReasons

// Rate my shopping: loads the reasons offered for each rating (1 to 10) and sends the user's answers.
class ElreLorViewModel(
    val analyticsManager: HitBoxTracker,
    val interactor: ElreLorInteractorHolder,
) : BaseViewModel<ElreLorViewState>(ElreLorViewState.Idle) {

    var metadataResponse: RMSMetadataResponse? = null

    fun loadMetadata() {
        setState(ElreLorViewState.Loading)
        launch { loadReasons() }
    }

    // Shows the reasons that belong to the rating the user chose.
    fun onRatingSelected(rating: Int) {
        val metadata = metadataResponse ?: return
        setState(ElreLorViewState.Loaded(choiceData(metadata, rating)))
    }

    private fun choiceData(metadata: RMSMetadataResponse, rating: Int): RMSChoiceData = when (rating) {
        1 -> metadata.option1
        2 -> metadata.option2
        3 -> metadata.option3
        4 -> metadata.option4
        5 -> metadata.option5
        6 -> metadata.option6
        7 -> metadata.option7
        8 -> metadata.option8
        9 -> metadata.option9
        else -> metadata.option10
    }
}
