// Stand-in for Adyen checkout's payment-method settings that its component factories take (Adyen checkout isn't served):
// no caller reads a member.
package settings

class PaymentSettings
