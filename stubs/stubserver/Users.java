// Part of the stand-in server: accounts by phone, SMS codes, tokens, members and warning thresholds.
package stubserver;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.bad;
import static stubserver.StubServer.map;

/**
 * Keeps accounts keyed by phone, six-digit SMS codes (at most one per phone, valid five minutes,
 * removed once used) and login tokens mapped to accounts. Each login makes a new token, logout
 * removes that token, and cancellation removes the account with all of its tokens. Routes that
 * need a user go through account(), which fails with code 304 when the token header is absent or
 * unknown. The four warn() calls build get/update route pairs from a field spec; an update rejects
 * negative values and any low value above its matching high before it stores the row.
 */
final class Users {
    static final class Account {
        final String phone;
        String password;
        final List<Map<String, Object>> members = new ArrayList<>(), addresses = new ArrayList<>();
        final Map<String, Map<String, Object>> warns = new HashMap<>();
        final Map<Integer, Map<String, List<Map<String, Object>>>> records = new HashMap<>();
        final List<Shop.Order> orders = new ArrayList<>();

        Account(String phone) {
            this.phone = phone;
        }
    }

    private record Code(String value, long madeAt) {
    }

    private static final long CODE_TTL_MS = 5 * 60_000;
    final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextMemberId = 1;

    void routes(Map<String, StubServer.Route> r) {
        r.put("POST User/getPhoneCode", q -> {
            String phone = phone(q);
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(phone, new Code(code, System.currentTimeMillis()));
            System.out.println("[stubserver] SMS to " + phone + ": 验证码 " + code);
            return null;
        });
        r.put("POST User/loginUserByCode", q -> {
            String phone = phone(q);
            useCode(phone, q);
            return login(accounts.computeIfAbsent(phone, Account::new));
        });
        r.put("POST User/loginUserBypassword", q -> {
            Account a = accounts.get(phone(q));
            if (a == null || a.password == null || !a.password.equals(q.str("password"))) throw bad("手机号或密码错误");
            return login(a);
        });
        r.put("POST User/updatePassword", q -> {
            Account a = accounts.get(phone(q));
            if (a == null) throw new StubServer.Fail("404", "账号不存在");
            String password = q.str("password");
            if (password.length() < 6 || password.length() > 20) throw bad("密码须为6-20位");
            useCode(a.phone, q);
            a.password = password;
            return null;
        });
        r.put("POST User/outUser", q -> {
            account(q);
            tokens.remove(q.token);
            return null;
        });
        r.put("POST User/cancellationUser", q -> {
            Account a = account(q);
            if (!a.phone.equals(phone(q))) throw bad("手机号与当前账号不符");
            useCode(a.phone, q);
            accounts.remove(a.phone);
            tokens.values().removeIf(t -> t == a);
            return null;
        });
        r.put("POST User/getSubAccount", q -> account(q).members);
        r.put("POST User/addSubAccount", q -> addMember(account(q), q));
        warn(r, "", "temp:f intervalTime:i");
        warn(r, "Heart", "highHeart:i lowHeart:i highRR:i lowRR:i intervalTime:i");
        warn(r, "BloodPress", "diaHigh:i diaLow:i sysHigh:i sysLow:i");
        warn(r, "Blood", "bloodOxygen:i intervalTime:i");
    }

    /** One threshold row per account; before any update the temperature row is null, the others read all 0. */
    private void warn(Map<String, StubServer.Route> r, String name, String spec) {
        r.put("POST User/getUser" + name + "Warn", q -> {
            Map<String, Object> m = account(q).warns.get(name);
            if (m != null || name.isEmpty()) return m;
            m = new LinkedHashMap<>();
            for (String f : spec.split(" ")) m.put(f.substring(0, f.length() - 2), 0);
            return m;
        });
        r.put("POST User/updateUser" + name + "Warn", q -> {
            Account a = account(q);
            Map<String, Object> m = q.fields(spec);
            for (Map.Entry<String, Object> e : m.entrySet()) {
                if (((Number) e.getValue()).floatValue() < 0) throw bad("数值不能为负: " + e.getKey());
                String low = e.getKey().replace("high", "low").replace("High", "Low");
                if (!low.equals(e.getKey()) && ((Number) m.get(low)).floatValue() > ((Number) e.getValue()).floatValue())
                    throw bad("下限不能高于上限: " + low);
            }
            a.warns.put(name, m);
            return null;
        });
    }

    private Map<String, Object> addMember(Account a, StubServer.Req q) throws StubServer.Fail {
        String name = q.text("name");
        if (name.length() > 20) throw bad("姓名过长");
        int sex = q.num("sex"), relationship = q.num("relationship");
        if (sex != 0 && sex != 1) throw bad("性别错误");
        if (relationship < 0 || relationship > 4) throw bad("关系错误");
        if (relationship == 0 && a.members.stream().anyMatch(m -> (int) m.get("relationship") == 0))
            throw bad("本人信息已存在");
        LocalDate birthday;
        try {
            birthday = LocalDate.parse(q.str("birthday"));
        } catch (DateTimeParseException e) {
            throw bad("生日格式应为yyyy-MM-dd");
        }
        if (birthday.isAfter(LocalDate.now())) throw bad("生日不能晚于今天");
        Map<String, Object> m = map("id", nextMemberId++, "userName", name, "sex", sex,
                "birthday", birthday.toString(), "relationship", relationship);
        a.members.add(m);
        return m;
    }

    Account account(StubServer.Req q) throws StubServer.Fail {
        Account a = q.token == null ? null : tokens.get(q.token);
        if (a == null) throw new StubServer.Fail("304", "登录失效");
        return a;
    }

    /** The records of one kind for a member of this account. */
    List<Map<String, Object>> records(Account a, int memberId, String kind) throws StubServer.Fail {
        if (a.members.stream().noneMatch(m -> (int) m.get("id") == memberId))
            throw new StubServer.Fail("404", "成员不存在");
        return a.records.computeIfAbsent(memberId, k -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
    }

    String lastCode(String phone) {
        Code c = codes.get(phone);
        return c == null ? null : c.value;
    }

    private static String phone(StubServer.Req q) throws StubServer.Fail {
        String phone = q.p.getOrDefault("phone", "").trim();
        if (phone.isEmpty()) throw bad("请输入手机号");
        if (!phone.matches("1\\d{10}")) throw bad("手机号格式错误");
        return phone;
    }

    private void useCode(String phone, StubServer.Req q) throws StubServer.Fail {
        Code c = codes.get(phone);
        if (c == null || System.currentTimeMillis() - c.madeAt > CODE_TTL_MS || !c.value.equals(q.str("code").trim()))
            throw bad("验证码错误或已过期");
        codes.remove(phone);
    }

    private Map<String, Object> login(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        return map("token", token, "userCount", a.members.size());
    }
}
