/*
 * Builds the Moshi instance used for JSON conversion. Three standalone converters are registered
 * first, then one EnumJsonAdapter per enum type, so that enum strings the app does not recognise
 * decode to a chosen fallback constant instead of failing. Each get call assembles and returns a
 * new Moshi, and the NetworkModule is held but get reads nothing from it.
 */
package app.di2;

import dagger.internal.Factory;
import app.json.EnumJsonAdapter;
import com.squareup.moshi.Moshi;
import hu.jalbenex.core.data.network.converter.JSONObjectAdapter;
import hu.jalbenex.core.data.network.converter.PaymentAmountAdapter;
import hu.jalbenex.core.data.network.converter.PaymentMethodsApiResponseConverter;
import hu.jalbenex.core.data.network.model.customer.EmployeeStatus;
import hu.jalbenex.core.data.network.model.customer.Feature;
import hu.jalbenex.core.data.network.model.customer.MobilityLinkStatus;
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardStatus;
import hu.jalbenex.core.data.network.model.loyalty.BenefitTag;
import hu.jalbenex.core.data.network.model.loyalty.CalculationMethod;
import hu.jalbenex.core.data.network.model.loyalty.DashboardDecoration;
import hu.jalbenex.core.data.network.model.loyalty.TextResourceParameterType;
import hu.jalbenex.core.data.network.model.loyalty.activity.ActionId;
import hu.jalbenex.core.data.network.model.loyalty.activity.PaymentMethod;
import hu.jalbenex.core.data.network.model.loyalty.activity.PaymentType;
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ChallengeType;
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchcardRewardType;
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.MinigameType;
import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexCodeRenderType;
import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexCodeType;
import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexStatus;
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState;
import hu.jalbenex.core.data.network.model.payment.PaymentStatus;
import hu.jalbenex.core.domain.model.DeprecatedTierEnumResolver;
import hu.jalbenex.core.domain.model.TierLevel;
import hu.jalbenex.core.domain.model.dashboard.DashboardBlockName;
import hu.jalbenex.core.domain.model.pap.transactionhistory.TransactionState;
import hu.jalbenex.core.domain.model.profile.ProfileBlockName;
import hu.jalbenex.core.domain.model.profile.badges.LoyaltyBadgeStatus;
import hu.jalbenex.core.domain.model.subscription.SubscriptionInstanceStatus;

public final class MoshiProvider implements Factory {
    public final NetworkModule module;

    public MoshiProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // Moshi consults the adapters added to the builder in the order they were added, and ahead
        // of its built-in ones, so the registrations below override its default enum and object
        // handling for these types.
        Moshi.Builder builder = new Moshi.Builder();
        // These three are added without an explicit type, so each must be something
        // Moshi.Builder.add(Object) accepts: either a JsonAdapter.Factory or an object with
        // @ToJson/@FromJson methods that declare the types it handles.
        builder.add(new JSONObjectAdapter());
        builder.add(new PaymentAmountAdapter());
        builder.add(new PaymentMethodsApiResponseConverter());
        // Each enum falls back to the given value when the JSON holds an unknown constant
        builder.add(TextResourceParameterType.class, new EnumJsonAdapter<>(TextResourceParameterType.class, TextResourceParameterType.TEXT, null));
        builder.add(ChallengeType.class, new EnumJsonAdapter<>(ChallengeType.class, ChallengeType.other, null));
        // TierLevel is the only enum here given a non-null third argument, a
        // DeprecatedTierEnumResolver; every other registration passes null there. Its fallback is
        // Tier_Level_1, so an unrecognised tier decodes as that level.
        builder.add(TierLevel.class, new EnumJsonAdapter<>(TierLevel.class, TierLevel.Tier_Level_1, new DeprecatedTierEnumResolver()));
        // Fallback constants differ by type: most use UNKNOWN, but others use OTHER, other, NONE,
        // EMPTY, INVALID, ERROR or TEXT. A caller checking for UNKNOWN on those types will never
        // see it for unrecognised input.
        builder.add(BenefitTag.class, new EnumJsonAdapter<>(BenefitTag.class, BenefitTag.UNKNOWN, null));
        builder.add(DashboardBlockName.class, new EnumJsonAdapter<>(DashboardBlockName.class, DashboardBlockName.UNKNOWN, null));
        builder.add(LoyaltyCardStatus.class, new EnumJsonAdapter<>(LoyaltyCardStatus.class, LoyaltyCardStatus.UNKNOWN, null));
        builder.add(PaymentType.class, new EnumJsonAdapter<>(PaymentType.class, PaymentType.OTHER, null));
        builder.add(EmployeeStatus.class, new EnumJsonAdapter<>(EmployeeStatus.class, EmployeeStatus.INVALID, null));
        builder.add(FuelTransactionState.class, new EnumJsonAdapter<>(FuelTransactionState.class, FuelTransactionState.UNKNOWN, null));
        // An unrecognised TransactionState decodes as ERROR and is then indistinguishable from a
        // genuine ERROR value sent by the server.
        builder.add(TransactionState.class, new EnumJsonAdapter<>(TransactionState.class, TransactionState.ERROR, null));
        builder.add(PaymentMethod.class, new EnumJsonAdapter<>(PaymentMethod.class, PaymentMethod.UNKNOWN, null));
        builder.add(PaymentStatus.class, new EnumJsonAdapter<>(PaymentStatus.class, PaymentStatus.UNKNOWN, null));
        builder.add(ScratchcardRewardType.class, new EnumJsonAdapter<>(ScratchcardRewardType.class, ScratchcardRewardType.NONE, null));
        builder.add(MobilityLinkStatus.class, new EnumJsonAdapter<>(MobilityLinkStatus.class, MobilityLinkStatus.UNKNOWN, null));
        builder.add(ActionId.class, new EnumJsonAdapter<>(ActionId.class, ActionId.UNKNOWN, null));
        builder.add(ProfileBlockName.class, new EnumJsonAdapter<>(ProfileBlockName.class, ProfileBlockName.UNKNOWN, null));
        builder.add(LoyaltyBadgeStatus.class, new EnumJsonAdapter<>(LoyaltyBadgeStatus.class, LoyaltyBadgeStatus.UNKNOWN, null));
        builder.add(CalculationMethod.class, new EnumJsonAdapter<>(CalculationMethod.class, CalculationMethod.UNKNOWN, null));
        builder.add(DashboardDecoration.class, new EnumJsonAdapter<>(DashboardDecoration.class, DashboardDecoration.EMPTY, null));
        builder.add(GarnoDexCodeRenderType.class, new EnumJsonAdapter<>(GarnoDexCodeRenderType.class, GarnoDexCodeRenderType.UNKNOWN, null));
        builder.add(GarnoDexCodeType.class, new EnumJsonAdapter<>(GarnoDexCodeType.class, GarnoDexCodeType.UNKNOWN, null));
        builder.add(GarnoDexStatus.class, new EnumJsonAdapter<>(GarnoDexStatus.class, GarnoDexStatus.UNKNOWN, null));
        builder.add(Feature.class, new EnumJsonAdapter<>(Feature.class, Feature.UNKNOWN, null));
        builder.add(SubscriptionInstanceStatus.class, new EnumJsonAdapter<>(SubscriptionInstanceStatus.class, SubscriptionInstanceStatus.UNKNOWN, null));
        builder.add(MinigameType.class, new EnumJsonAdapter<>(MinigameType.class, MinigameType.OTHER, null));
        // A new enum type needs its own line above to get a fallback. If a type were registered
        // twice, the first adapter would win, because Moshi uses the first factory that matches.
        return builder.build();
    }
}
