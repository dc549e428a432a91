package alt.foss.brunothg.tacl.bl

import java.net.URI

import org.junit.Assert.assertEquals
import org.junit.Test

class CallTest {
    @Test
    fun readsNumbersAsE164WhereTheyParse() {
        // A national number needs the region; a number with its country code does not.
        assertEquals("+49301234567", Call(URI("tel:030%201234567"), "DE", false).phoneNumber)
        assertEquals("+14155550100", Call(URI("tel:+1-415-555-0100"), null, false).phoneNumber)
        // Without a region a national number cannot be read and stays as it came.
        assertEquals("0301234567", Call(URI("tel:0301234567"), null, false).phoneNumber)
    }
}
