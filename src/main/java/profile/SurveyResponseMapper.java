/*
 * Maps a network SurveyResponse to a SurveyDetails domain model. Status and webview URL are copied
 * over. Each edit-survey item becomes a single- or multi-select question whose options come from
 * the item's picklist values, each marked selected when the item's current answers contain it.
 * Items of Boolean or String type are dropped, and the details are always built with a false last
 * flag.
 */
package profile;

import hu.jalbenex.core.data.network.model.customer.SurveyAttributeType;
import hu.jalbenex.core.data.network.model.customer.SurveyItemResponse;
import hu.jalbenex.core.data.network.model.customer.SurveyItemValue;
import hu.jalbenex.core.data.network.model.customer.SurveyItemValueResponse;
import hu.jalbenex.core.data.network.model.customer.SurveyResponse;
import hu.jalbenex.core.data.network.model.customer.SurveyStatus;
import hu.jalbenex.core.domain.model.MultiSelectSurveyItem;
import hu.jalbenex.core.domain.model.SingleSelectSurveyItem;
import hu.jalbenex.core.domain.model.SurveyDetails;
import hu.jalbenex.core.domain.model.SurveyItem;
import hu.jalbenex.core.domain.model.SurveyOption;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

public final class SurveyResponseMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ArrayList arrayList;
        SurveyResponse surveyResponse2 = (SurveyResponse) obj;
        SurveyStatus surveyStatus = surveyResponse2.getStatus();
        String webviewUrl = surveyResponse2.getWebviewUrl();
        List<SurveyItemResponse> editSurvey = surveyResponse2.getEditSurvey();
        // A null edit-survey list gives a null item list rather than an empty one.
        if (editSurvey == null) {
            arrayList = null;
        } else {
            arrayList = new ArrayList();
            // i is the item's position in the response and also counts skipped items, so ids can
            // have gaps: for Picklist, Boolean, MultiPicklist the two built items get 0 and 2.
            int i = 0;
            for (Object obj1 : editSurvey) {
                int i2 = i + 1;
                // Guards against the index wrapping past Integer.MAX_VALUE; throwIndexOverflow
                // always throws, so the following throw is never reached.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                SurveyItemResponse surveyItemResponse = (SurveyItemResponse) obj1;
                List<SurveyItemValue> attributeValues = surveyItemResponse.getAttributeValues();
                // Values already chosen for this item; used to mark the selected options
                List selectedValues;
                if (attributeValues != null) {
                    // collectionSizeOrDefault sizes the list from the collection's size, or uses
                    // 10 when the Iterable is not a Collection.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(attributeValues, 10));
                    selectedValues = arrayList2;
                    for (SurveyItemValue surveyItemValue : attributeValues) {
                        arrayList2.add(surveyItemValue.getValue());
                    }
                } else {
                    // With no current answers, no option is marked selected.
                    selectedValues = EmptyList.INSTANCE;
                }
                SurveyAttributeType attributeType = surveyItemResponse.getAttributeConfig().getAttributeType();
                SurveyItem surveyItem;
                switch (attributeType) {
                    case Picklist: {
                        String attributeName = surveyItemResponse.getAttributeName();
                        String attributeTranslatedName = surveyItemResponse.getAttributeTranslatedName();
                        List<SurveyItemValueResponse> attributePicklistValues = surveyItemResponse.getAttributeConfig().getAttributePicklistValues();
                        ArrayList<SurveyOption> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attributePicklistValues, 10));
                        // Option ids are positions in the picklist, and selection tests contains,
                        // so values are compared with equals. Example: values A, B, C with answer
                        // B give (0,A,false), (1,B,true), (2,C,false).
                        int i4 = 0;
                        for (Object obj2 : attributePicklistValues) {
                            int i5 = i4 + 1;
                            if (i4 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            SurveyItemValueResponse surveyItemValueResponse = (SurveyItemValueResponse) obj2;
                            arrayList3.add(new SurveyOption(i4, surveyItemValueResponse.getValue(), surveyItemValueResponse.getTranslatedValue(), selectedValues.contains(surveyItemValueResponse.getValue())));
                            i4 = i5;
                        }
                        // The response position i fills both id arguments.
                        surveyItem = new SingleSelectSurveyItem(i, i, attributeName, attributeTranslatedName, false, arrayList3);
                        break;
                    }
                    case MultiPicklist: {
                        String attributeName2 = surveyItemResponse.getAttributeName();
                        String attributeTranslatedName2 = surveyItemResponse.getAttributeTranslatedName();
                        List<SurveyItemValueResponse> list2 = surveyItemResponse.getAttributeConfig().getAttributePicklistValues();
                        ArrayList<SurveyOption> arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
                        int i6 = 0;
                        for (Object obj3 : list2) {
                            int i7 = i6 + 1;
                            if (i6 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            SurveyItemValueResponse surveyItemValueResponse2 = (SurveyItemValueResponse) obj3;
                            arrayList4.add(new SurveyOption(i6, surveyItemValueResponse2.getValue(), surveyItemValueResponse2.getTranslatedValue(), selectedValues.contains(surveyItemValueResponse2.getValue())));
                            i6 = i7;
                        }
                        // A null max item count falls back to 1.
                        Integer attributeMaxItems = surveyItemResponse.getAttributeConfig().getAttributeMaxItems();
                        surveyItem = new MultiSelectSurveyItem(i, i, attributeName2, attributeTranslatedName2, false, arrayList4, attributeMaxItems != null ? attributeMaxItems.intValue() : 1);
                        break;
                    }
                    // These types produce no item, so they are left out of the result but still
                    // use up an index.
                    case Boolean:
                    case String:
                        surveyItem = null;
                        break;
                    default:
                        // An enum constant not listed above throws instead of being skipped.
                        throw new NoWhenBranchMatchedException();
                }
                if (surveyItem != null) {
                    arrayList.add(surveyItem);
                }
                i = i2;
            }
        }
        return new SurveyDetails(surveyStatus, webviewUrl, arrayList, false);
    }
}
