/*
 * When invoked, copies the fragment's raw account number input into the given input data.
 */
package app.sepa

import inputdata.SepaInputData

class AccountNumberUpdater(val fragment: IbanFormFragment) : (SepaInputData) -> Unit {

    override fun invoke(inputData: SepaInputData) {
        inputData.accountNumber = fragment.binding.accountNumberInput.rawValue
    }
}
