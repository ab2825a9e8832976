package app.consents

// States of the consents screens: loading, or showing the customer's consents (ConsentsNoArgsAction).
abstract class ConsentsActionBase
