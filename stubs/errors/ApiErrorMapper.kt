// Stand-in for Google Play services' com.google.android.gms.common.api.internal.ApiExceptionMapper.
package errors

class ApiErrorMapper
