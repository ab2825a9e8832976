package setupflow

import androidx.navigation.NavDirections
import app.setupflow.ActionSetupFlowIntroToPapOnboarding
import app.setupflow.ActionSetupFlowIntroToTaldeLioQrCode
import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeScreenConfig
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint

// Where the setup flow intro leads: the pump QR code scanner or the pay at pump onboarding.
class SetupFlowIntroFragmentDirections private constructor() {
    companion object {
        fun actionSetupFlowIntroToTaldeLioQrCode(
            screenConfig: TaldeLioQrCodeScreenConfig = TaldeLioQrCodeScreenConfig.DEFAULT
        ): NavDirections = ActionSetupFlowIntroToTaldeLioQrCode(screenConfig)

        fun actionSetupFlowIntroToPapOnboarding(setupFlowStartingPoint: SetupFlowStartingPoint): NavDirections =
            ActionSetupFlowIntroToPapOnboarding(setupFlowStartingPoint)
    }
}
