// Part of the stand-in server: measurement uploads per member, history by local day, calendar days, last wake-up.
package stubserver;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static stubserver.StubServer.bad;

final class Health {
    private final Users users;
    private int nextId = 1;

    Health(Users users) {
        this.users = users;
    }

    void routes(Map<String, StubServer.Route> r) {
        kind(r, "Temperature", "getHistoryTime", "deviceNumber:s temperatureStatus:s temperature:f battery:f");
        kind(r, "Heart", "getHeartHistoryTime", "deviceNumber:s heartRate:i avRR:i");
        kind(r, "BloodOx", "getBloodOxHistoryTime", "machineId:s pulseRate:i battery:i pi:f bloodOxygen:s");
        kind(r, "BloodPress", "getBloodPressHistoryTime", "deviceNumber:s sys:i dia:i heartRate:i");
        kind(r, "Sleep", "getSleepHistoryTime", "deviceNumber:s report:s fallsleepTimeStamp:l wakeupTimeStamp:l");
        r.put("POST Equipment/getWakeupTimeStamp", q -> records(q, "Sleep").stream()
                .mapToLong(m -> (long) m.get("wakeupTimeStamp")).max().orElse(0L));
    }

    private void kind(Map<String, StubServer.Route> r, String name, String monthPath, String spec) {
        r.put("POST Equipment/upload" + name, q -> {
            Users.Account a = users.account(q);
            int member = q.num("userSubId");
            List<Map<String, Object>> list = users.records(a, member, name);
            Map<String, Object> m = StubServer.map("id", nextId, "userSubId", member);
            m.putAll(q.fields(spec));
            long ts = q.lng("timestamp");
            if (ts <= 0) throw bad("timestamp错误");
            if (name.equals("Sleep") && (long) m.get("wakeupTimeStamp") < (long) m.get("fallsleepTimeStamp"))
                throw bad("醒来时间早于入睡时间");
            m.put("timestamp", ts);
            m.put("createTime", StubServer.TIME.format(StubServer.local(ts)));
            nextId++;
            list.add(m);
            list.sort(Comparator.comparingLong(x -> (long) x.get("timestamp")));
            return null;
        });
        r.put("POST Equipment/get" + name + "History", q -> {
            LocalDate day;
            try {
                day = LocalDate.parse(q.str("time"));
            } catch (DateTimeParseException e) {
                throw bad("time格式应为yyyy-MM-dd");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : records(q, name))
                if (StubServer.local((long) m.get("timestamp")).toLocalDate().equals(day)) out.add(m);
            return out;
        });
        r.put("POST Equipment/" + monthPath, q -> {
            YearMonth month;
            try {
                month = YearMonth.parse(q.str("time"));
            } catch (DateTimeParseException e) {
                throw bad("time格式应为yyyy-MM");
            }
            TreeSet<String> days = new TreeSet<>();
            for (Map<String, Object> m : records(q, name)) {
                LocalDate d = StubServer.local((long) m.get("timestamp")).toLocalDate();
                if (YearMonth.from(d).equals(month)) days.add(d.toString());
            }
            return days;
        });
    }

    private List<Map<String, Object>> records(StubServer.Req q, String kind) throws StubServer.Fail {
        return users.records(users.account(q), q.num("subId"), kind);
    }
}
