/*
 * Checks the stub server's account rules over HTTP through helpers from ServerTestBase. code
 * returns a call's status string, ok returns its data, login returns a token and addMember returns
 * a member id. The tests cover code login, token checks, password login, per-account members and
 * thresholds, and account cancellation.
 */
package stubserver;

import com.google.gson.JsonObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class AccountRulesTest extends ServerTestBase {
    /**
     * A and B are two separate phones, so each test can show that one account cannot reach the
     * other's data.
     */
    private static final String A = "13800000001", B = "13900000002";

    @Test
    public void codeLoginTakesOnlyTheCodeJustSentAndOnlyOnce() throws Exception {
        // An empty phone number and a five-digit one are both refused.
        assertEquals("400", code(null, "User/getPhoneCode", "phone", ""));
        assertEquals("400", code(null, "User/getPhoneCode", "phone", "12345"));
        ok(null, "User/getPhoneCode", "phone", A);
        String sent = StubServer.lastCode(A);
        assertTrue(sent.matches("\\d{6}"));
        // Picks a six-digit code that differs from the one sent, whatever that was.
        String wrong = sent.equals("000000") ? "000001" : "000000";
        assertEquals("400", code(null, "User/loginUserByCode", "phone", A, "code", wrong));
        // The right code sent with the other phone fails, so a code belongs to the phone it was
        // sent to.
        assertEquals("400", code(null, "User/loginUserByCode", "phone", B, "code", sent));
        JsonObject user = ok(null, "User/loginUserByCode", "phone", A, "code", sent).getAsJsonObject();
        assertEquals(0, user.get("userCount").getAsInt());
        assertFalse(user.get("token").getAsString().isEmpty());
        // The same code fails a second time, so a code is spent once it is used.
        assertEquals("400", code(null, "User/loginUserByCode", "phone", A, "code", sent));
    }

    @Test
    public void missingUnknownOrLoggedOutTokenIs304() throws Exception {
        // A missing token, an unknown token and a logged-out token all get 304.
        assertEquals("304", code(null, "User/getSubAccount"));
        assertEquals("304", code("nope", "User/getSubAccount"));
        String t = login(A);
        ok(t, "User/getSubAccount");
        ok(t, "User/outUser");
        assertEquals("304", code(t, "User/getSubAccount"));
    }

    @Test
    public void passwordLoginWorksOnlyAfterAPasswordWasSetWithACode() throws Exception {
        // This phone has no account yet, so 404. login(A) then creates the account.
        assertEquals("404", code(null, "User/updatePassword", "phone", A, "password", "secret1", "code", "123456"));
        login(A);
        assertEquals("400", code(null, "User/loginUserBypassword", "phone", A, "password", "secret1"));
        ok(null, "User/getPhoneCode", "phone", A);
        // The weak password is refused. The next call reuses the same code and succeeds, so a
        // refused attempt leaves the code unspent.
        assertEquals("400", code(null, "User/updatePassword", "phone", A, "password", "123", "code", StubServer.lastCode(A)));
        ok(null, "User/updatePassword", "phone", A, "password", "secret1", "code", StubServer.lastCode(A));
        assertEquals("400", code(null, "User/loginUserBypassword", "phone", A, "password", "secret2"));
        ok(null, "User/loginUserBypassword", "phone", A, "password", "secret1");
    }

    @Test
    public void membersAndThresholdsBelongToTheirOwnAccount() throws Exception {
        String a = login(A), b = login(B);
        int self = addMember(a, "张三", 0);
        // Relationship 0 is already taken by the first member, so a second member with it is
        // refused.
        assertEquals("400", code(a, "User/addSubAccount", "name", "李四", "sex", 0, "birthday", "1990-01-01", "relationship", 0));
        // The month 13 makes the birthday invalid.
        assertEquals("400", code(a, "User/addSubAccount", "name", "李四", "sex", 0, "birthday", "1990-13-01", "relationship", 1));
        addMember(a, "王五", 2);
        assertEquals(2, ok(a, "User/getSubAccount").getAsJsonArray().size());
        assertEquals(0, ok(b, "User/getSubAccount").getAsJsonArray().size());
        ok(null, "User/getPhoneCode", "phone", A);
        // Logging in again reports both members of A.
        assertEquals(2, ok(null, "User/loginUserByCode", "phone", A, "code", StubServer.lastCode(A))
                .getAsJsonObject().get("userCount").getAsInt());
        // B's token cannot upload for a member of A, so 404.
        assertEquals("404", code(b, "Equipment/uploadHeart", "userSubId", self, "deviceNumber", "x", "timestamp", 1, "heartRate", 70, "avRR", 800));

        ok(a, "User/updateUserWarn", "intervalTime", 5, "temp", 37.5f);
        assertEquals(37.5f, ok(a, "User/getUserWarn").getAsJsonObject().get("temp").getAsFloat(), 0f);
        // B never set temperature thresholds, so it gets JSON null.
        assertTrue(ok(b, "User/getUserWarn").isJsonNull());
        // The high heart rate of 50 is below the low of 60, so the thresholds are refused.
        assertEquals("400", code(a, "User/updateUserHeartWarn", "intervalTime", 1, "highHeart", 50, "lowHeart", 60, "highRR", 20, "lowRR", 10));
        ok(a, "User/updateUserBloodPressWarn", "diaHigh", 90, "diaLow", 60, "sysHigh", 140, "sysLow", 90);
        assertEquals(140, ok(a, "User/getUserBloodPressWarn").getAsJsonObject().get("sysHigh").getAsInt());
        // Unlike the temperature thresholds, B's blood-pressure thresholds come back as an object
        // with zero values.
        assertEquals(0, ok(b, "User/getUserBloodPressWarn").getAsJsonObject().get("sysHigh").getAsInt());
    }

    @Test
    public void cancellationNeedsOwnPhoneAndCodeThenDropsEverything() throws Exception {
        String a = login(A);
        addMember(a, "张三", 0);
        ok(null, "User/getPhoneCode", "phone", B);
        // A's token with B's phone and code is refused. Cancelling needs the caller's own phone.
        assertEquals("400", code(a, "User/cancellationUser", "phone", B, "code", StubServer.lastCode(B)));
        ok(null, "User/getPhoneCode", "phone", A);
        ok(a, "User/cancellationUser", "phone", A, "code", StubServer.lastCode(A));
        // After cancelling, the old token gets 304. Logging in again creates a new account with no
        // members and a new token.
        assertEquals("304", code(a, "User/getSubAccount"));
        ok(null, "User/getPhoneCode", "phone", A);
        JsonObject again = ok(null, "User/loginUserByCode", "phone", A, "code", StubServer.lastCode(A)).getAsJsonObject();
        assertEquals(0, again.get("userCount").getAsInt());
        assertNotEquals(a, again.get("token").getAsString());
    }
}
