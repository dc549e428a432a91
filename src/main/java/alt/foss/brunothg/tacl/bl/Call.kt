/*
 * Normalizes a call's URI target to an E.164 number, falling back to the raw scheme-specific part.
 */
package alt.foss.brunothg.tacl.bl

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.net.URI

data class Call(val identifier: URI, val region: String?, val isEmergencyCall: Boolean) {
    val rawPhoneNumber: String = identifier.schemeSpecificPart
    val phoneNumber = PhoneNumberUtil.getInstance().run {
        try {
            // Any parse error becomes null, so the raw text is kept; for example "tel:030123" with
            // region "DE" gives "+4930123".
            parse(rawPhoneNumber, region)
        } catch (ex: Throwable) {
            null
        }
    }?.run {
        PhoneNumberUtil.getInstance().format(this, PhoneNumberUtil.PhoneNumberFormat.E164)
    } ?: rawPhoneNumber
}
