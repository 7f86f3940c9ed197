/*
 * Unit tests for two static helpers. The first is the password rule, where each weak example
 * misses exactly one requirement. The second parses a JSON string into LoginVo: status is read as
 * text whether it arrives as a boolean or a number, and an answer that cannot be parsed yields
 * null.
 */
package com.fenvarix.bodymetrx.constants

import com.fenvarix.bodymetrx.model.LoginVo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GlobalsTest {

    @Test
    fun aPasswordNeedsEightCharactersWithAnUpperAndLowerLetterADigitAndASpecialCharacter() {
        assertTrue(Globals.validPassword("Abcdef1!"))
        // In turn, these lack length (seven characters), upper case, lower case, a digit and a
        // special character.
        for (weak in listOf("Abcde1!", "abcdefg1!", "ABCDEFG1!", "Abcdefgh!", "Abcdefg12")) {
            assertFalse(weak, Globals.validPassword(weak))
        }
    }

    @Test
    fun theLoginStatusIsReadAsTextWhateverItsJsonTypeButAnUnreadableAnswerGivesNothing() {
        assertEquals("true", Globals.getSpecificVoObject("""{"status":true,"is_staff":false}""", LoginVo::class.java)!!.status)
        val signUp = Globals.getSpecificVoObject("""{"status":1,"is_staff":"true","clientid":"7"}""", LoginVo::class.java)!!
        assertEquals("1", signUp.status)
        assertTrue(signUp.is_staff)

        // is_staff given as the number 1 makes the whole parse return null, while the string
        // "true" is accepted above.
        assertNull(Globals.getSpecificVoObject("""{"status":"true","is_staff":1}""", LoginVo::class.java))
        assertNull(Globals.getSpecificVoObject("<html>Service unavailable</html>", LoginVo::class.java))
    }
}
