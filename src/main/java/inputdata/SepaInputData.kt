package inputdata

// What the customer typed into the SEPA direct debit form.
data class SepaInputData(
    var name: String = "",
    var iban: String = "",
    var accountNumber: String = "",
)
