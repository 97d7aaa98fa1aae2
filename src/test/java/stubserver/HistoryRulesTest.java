/*
 * Checks the server's health-history rules over HTTP, each test against a fresh server. Readings
 * are uploaded for family members with millisecond timestamps and read back per member, grouped by
 * local calendar day and by kind of reading. The tests also expect that the wake-up time reported
 * is the largest one stored, and that malformed dates, bad fields and unknown members are refused
 * by code.
 */
package stubserver;

import com.google.gson.JsonArray;
import java.time.LocalDateTime;
import java.time.ZoneId;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HistoryRulesTest extends ServerTestBase {
    /**
     * Reads an ISO local date-time in the JVM's default zone, so the test's days line up with
     * local days in that zone; e.g. 2024-05-01T23:30:00 stays on 1 May wherever the test runs.
     */
    private static long at(String localTime) {
        return LocalDateTime.parse(localTime).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Only member, timestamp and value vary; device, status and battery are fixed, so each call
     * differs from the others only in what the history queries filter on.
     */
    private static void temp(String t, int member, long ts, float value) throws Exception {
        ok(t, "Equipment/uploadTemperature", "userSubId", member, "deviceNumber", "P1", "temperatureStatus", "normal",
                "timestamp", ts, "temperature", value, "battery", 80f);
    }

    @Test
    public void historyIsPerMemberAndLocalDay() throws Exception {
        String t = login("13800000001");
        int me = addMember(t, "张三", 0), mother = addMember(t, "李四", 2);
        // Uploads arrive out of time order and across midnight: 23:30 and 08:00 fall on 1 May,
        // 00:10 on 2 May, plus one June reading and one reading for the other member.
        temp(t, me, at("2024-05-01T23:30:00"), 37.2f);
        temp(t, me, at("2024-05-01T08:00:00"), 36.5f);
        temp(t, me, at("2024-05-02T00:10:00"), 36.8f);
        temp(t, me, at("2024-06-01T09:00:00"), 36.9f);
        temp(t, mother, at("2024-05-20T09:00:00"), 36.6f);

        JsonArray day = ok(t, "Equipment/getTemperatureHistory", "subId", me, "time", "2024-05-01").getAsJsonArray();
        assertEquals(2, day.size());
        // A day comes back earliest first, so 08:00 leads although it was uploaded after 23:30;
        // createTime is local "yyyy-MM-dd HH:mm:ss".
        assertEquals("2024-05-01 08:00:00", day.get(0).getAsJsonObject().get("createTime").getAsString());
        assertEquals(37.2f, day.get(1).getAsJsonObject().get("temperature").getAsFloat(), 0f);
        // A month query lists each day that has data once and in order, leaving out June and the
        // other member's 20 May.
        assertEquals("[\"2024-05-01\",\"2024-05-02\"]", ok(t, "Equipment/getHistoryTime", "subId", me, "time", "2024-05").toString());
        assertEquals("[\"2024-05-20\"]", ok(t, "Equipment/getHistoryTime", "subId", mother, "time", "2024-05").toString());
        // Heart history is kept apart from temperature, so a member with only temperature readings
        // has no heart days.
        assertEquals(0, ok(t, "Equipment/getHeartHistoryTime", "subId", me, "time", "2024-05").getAsJsonArray().size());
    }

    @Test
    public void wakeUpIsTheLatestStoredSleepWakeUp() throws Exception {
        String t = login("13800000001");
        int me = addMember(t, "张三", 0);
        assertEquals(0L, ok(t, "Equipment/getWakeupTimeStamp", "subId", me).getAsLong());
        // The wake times are in seconds and are sent out of order, with the timestamp in
        // milliseconds and falling asleep eight hours earlier; the largest value must win, not the
        // last one sent.
        for (long wake : new long[]{1_714_600_000L, 1_714_800_000L, 1_714_700_000L})
            ok(t, "Equipment/uploadSleep", "userSubId", me, "deviceNumber", "Z1", "timestamp", wake * 1000, "report", "{}",
                    "fallsleepTimeStamp", wake - 28_800, "wakeupTimeStamp", wake);
        assertEquals(1_714_800_000L, ok(t, "Equipment/getWakeupTimeStamp", "subId", me).getAsLong());
        // Falling asleep at 2000 after waking at 1000 is refused with 400.
        assertEquals("400", code(t, "Equipment/uploadSleep", "userSubId", me, "deviceNumber", "Z1", "timestamp", 1, "report", "{}",
                "fallsleepTimeStamp", 2000, "wakeupTimeStamp", 1000));
    }

    @Test
    public void badInputIsRejected() throws Exception {
        String t = login("13800000001");
        int me = addMember(t, "张三", 0);
        // Day dates must be zero-padded, so 2024-5-1 is refused; a month query needs year and
        // month, so 2024 alone is refused.
        assertEquals("400", code(t, "Equipment/getTemperatureHistory", "subId", me, "time", "2024-5-1"));
        assertEquals("400", code(t, "Equipment/getBloodOxHistoryTime", "subId", me, "time", "2024"));
        assertEquals("400", code(t, "Equipment/uploadBloodPress", "userSubId", me, "deviceNumber", "B", "timestamp", 1, "sys", 120, "dia", 80));
        // A pulseRate of "x" is not a number, so this upload is refused even though every other
        // field is present.
        assertEquals("400", code(t, "Equipment/uploadBloodOx", "userSubId", me, "machineId", "O", "timestamp", 1, "pulseRate", "x",
                "battery", 1, "pi", 1f, "bloodOxygen", "98"));
        // An id 100 above the caller's only member names no member of this account, and the server
        // must answer 404 rather than return an empty list.
        assertEquals("404", code(t, "Equipment/getBloodPressHistory", "subId", me + 100, "time", "2024-05-01"));
    }
}
