/*
 * Holds one onboarding page's text, optional subtext and animation value, with value equality over
 * all three fields.
 */
package app.onboarding2

class OnboardingPresentationModel(
    val onboardingText: String,
    val animationJson: Int,
    val onboardingSubText: String?
) {
    /**
     * Returns the same value as animationJson, so it adds nothing separate to equality or hashing.
     */
    val animationResId: Int
        get() = animationJson

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingPresentationModel) return false
        if (onboardingText != other.onboardingText) return false
        if (animationJson != other.animationJson) return false
        if (onboardingSubText != other.onboardingSubText) return false
        return true
    }

    /**
     * Each field is folded in with a factor of 31, and a null subtext counts as 0. For example,
     * with text hash 7, animation 3 and null subtext: (7*31+3)*31+0 = 6820.
     */
    override fun hashCode(): Int {
        var result = onboardingText.hashCode()
        result = 31 * result + animationJson
        result = 31 * result + (onboardingSubText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnboardingPresentationModel(onboardingText=$onboardingText, animationJson=$animationJson, onboardingSubText=$onboardingSubText)"
    }


}
