// Part of the stand-in server: goods catalogue (goods.json), addresses, orders with their status changes, version check.
package stubserver;

import com.google.gson.reflect.TypeToken;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static stubserver.StubServer.bad;
import static stubserver.StubServer.map;

final class Shop {
    static final class Good {
        int id, type;
        String sn, name, describes, address, picturePrimary;
        float price;
        List<String> pictureHeadList, pictureDetailList;
    }

    /** Status: 0 unpaid, 1 to ship, 2 to receive, 3 closed or done. */
    static final class Order {
        int id, goodsId, count, status, payMethod;
        String no, name, describes, pictures, amount, payText, shipName, shipPhone, shipAddress;
        String createTime, payTime, deliverTime, finishTime, company, trackingNo;
    }

    private final Users users;
    private final List<Good> goods;
    private int nextAddressId = 1, nextOrderId = 1;

    Shop(Users users) {
        this.users = users;
        try (Reader in = new InputStreamReader(Shop.class.getResourceAsStream("goods.json"), StandardCharsets.UTF_8)) {
            goods = StubServer.GSON.fromJson(in, new TypeToken<List<Good>>() {}.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void routes(Map<String, StubServer.Route> r) {
        r.put("POST Shopping/getCommodityList", q -> map("consumablesList", items(q, 1), "deviceList", items(q, 0)));
        r.put("POST Shopping/commodityDetails", q -> {
            Good g = good(q.num("id"));
            return map("id", g.id, "sn", g.sn, "type", g.type, "name", g.name, "describes", g.describes,
                    "price", g.price, "address", g.address, "picturePrimary", q.base + g.picturePrimary,
                    "pictureHeadList", urls(q, g.pictureHeadList), "pictureDetailList", urls(q, g.pictureDetailList));
        });
        r.put("POST Shopping/getAddressList", q -> users.account(q).addresses);
        r.put("POST Shopping/changeAddress", q -> {
            Users.Account a = users.account(q);
            Integer id = q.opt("id");
            Map<String, Object> m = id == null ? map("id", null) : a.addresses.stream()
                    .filter(x -> x.get("id").equals(id)).findFirst().orElseThrow(() -> new StubServer.Fail("404", "地址不存在"));
            String phone = q.text("phone");
            if (!phone.matches("1\\d{10}")) throw bad("手机号格式错误");
            m.putAll(map("name", q.text("name"), "phone", phone, "region", q.text("region"), "address", q.text("address")));
            if (id == null) {
                m.put("id", nextAddressId++);
                a.addresses.add(m);
            }
            return m;
        });
        r.put("POST pay/Alicreatepay", this::create);
        r.put("POST Shopping/getOrderList", q -> {
            Users.Account a = users.account(q);
            int status = q.num("orderStatus"), size = q.num("pageSize"), page = q.num("pageNumber");
            if (status < 0 || status > 3) throw bad("订单状态错误");
            if (size < 1 || page < 1) throw bad("分页参数错误");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = a.orders.size() - 1; i >= 0; i--) {
                Order o = a.orders.get(i);
                if (status == 3 || o.status == status) list.add(view(o, true));
            }
            int from = Math.min(list.size(), (page - 1) * size);
            return map("orderList", list.subList(from, Math.min(list.size(), from + size)));
        });
        r.put("POST Shopping/getOrderDetails", q -> view(order(q), false));
        r.put("POST Shopping/changeOrderStatus", q -> {
            Order o = order(q);
            int method = method(q.num("paymentMethod"));
            Integer status = q.opt("orderStatus");
            if (status == null) {
                if (o.status != 0) throw bad("订单不是待支付状态");
                o.payMethod = method;
                return pay(o);
            }
            if (status != 3) throw bad("不支持的订单状态: " + status);
            if (o.status == 1) throw bad("订单待发货，不能关闭");
            if (o.status == 3) throw bad("订单已关闭");
            if (o.status == 2) o.finishTime = StubServer.now();
            o.status = 3;
            return null;
        });
        r.put("POST pay/getUserID", q -> {
            users.account(q);
            q.text("code");
            throw new StubServer.Fail("501", "本服务器未接入支付宝授权");
        });
        r.put("GET Basics/checkEdition", q -> map("version", System.getProperty("stubserver.version", "1.0"),
                "url", System.getProperty("stubserver.versionUrl", ""), "content", System.getProperty("stubserver.versionContent", "")));
    }

    private Object create(StubServer.Req q) throws StubServer.Fail {
        Users.Account a = users.account(q);
        if (q.num("order_status") != 0) throw bad("新订单状态应为0");
        Good g = good(q.num("commodity_id"));
        int count = q.num("commodity_number");
        if (count < 1) throw bad("商品数量错误");
        BigDecimal amount = new BigDecimal(Float.toString(g.price)).multiply(BigDecimal.valueOf(count))
                .setScale(2, RoundingMode.HALF_UP);
        try {
            if (amount.subtract(new BigDecimal(q.str("total_amount").trim())).abs().compareTo(new BigDecimal("0.01")) > 0)
                throw bad("订单金额不符，应为" + amount);
        } catch (NumberFormatException e) {
            throw bad("参数格式错误: total_amount");
        }
        Order o = new Order();
        o.payMethod = method(q.num("payment_method"));
        o.shipName = q.text("shipping_name");
        o.shipPhone = q.text("shipping_phone");
        o.shipAddress = q.text("shipping_address");
        o.id = nextOrderId++;
        o.no = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(LocalDateTime.now()) + String.format("%04d", o.id);
        o.goodsId = g.id;
        o.count = count;
        o.name = g.name;
        o.describes = g.describes;
        o.pictures = String.join(";", urls(q, g.pictureHeadList));
        o.amount = amount.toPlainString();
        o.createTime = StubServer.now();
        a.orders.add(o);
        return pay(o);
    }

    /** Makes the order's pay text: an Alipay order string, or the WeChat pay request as an object. */
    private Object pay(Order o) {
        Object info;
        if (o.payMethod == 0) {
            String biz = StubServer.GSON.toJson(map("out_trade_no", o.no, "total_amount", o.amount,
                    "subject", o.name, "body", o.describes, "product_code", "QUICK_MSECURITY_PAY"));
            info = "biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&timestamp=" + URLEncoder.encode(StubServer.now(), StandardCharsets.UTF_8) + "&version=1.0";
            o.payText = (String) info;
        } else {
            info = map("appid", System.getProperty("stubserver.wxAppId", "WX_APP_ID_PLACEHOLDER"), "partnerid", "",
                    "prepayid", "wx" + o.no, "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
            o.payText = StubServer.GSON.toJson(info);
        }
        return info;
    }

    /** List rows name pay text and shipping snake_case (pay_text, distribution_*), the detail camelCase. */
    private static Map<String, Object> view(Order o, boolean row) {
        return map("id", o.id, "no", o.no, "orderStatus", o.status, "paymentMethod", o.payMethod,
                row ? "pay_text" : "payText", o.payText, "commodityId", o.goodsId, "commodityName", o.name,
                "commodityPicutre", o.pictures, "commodityNumber", o.count, "orderAmount", o.amount,
                "createTime", o.createTime, "payTime", o.payTime, "deliverTime", o.deliverTime, "finishTime", o.finishTime,
                row ? "distribution_company" : "distributionCompany", o.company,
                row ? "distribution_id" : "distributionId", o.trackingNo,
                "shippingName", o.shipName, "shippingPhone", o.shipPhone, "shippingAddress", o.shipAddress);
    }

    void markPaid(int id) {
        Order o = find(id, 0);
        o.status = 1;
        o.payTime = StubServer.now();
    }

    void markShipped(int id, String company, String number) {
        Order o = find(id, 1);
        o.status = 2;
        o.company = company;
        o.trackingNo = number;
        o.deliverTime = StubServer.now();
    }

    private Order find(int id, int status) {
        for (Users.Account a : users.accounts.values())
            for (Order o : a.orders)
                if (o.id == id) {
                    if (o.status != status) throw new IllegalStateException("order " + id + " has status " + o.status);
                    return o;
                }
        throw new IllegalArgumentException("no order " + id);
    }

    private Order order(StubServer.Req q) throws StubServer.Fail {
        Users.Account a = users.account(q);
        int id = q.num("id");
        return a.orders.stream().filter(o -> o.id == id).findFirst().orElseThrow(() -> new StubServer.Fail("404", "订单不存在"));
    }

    private Good good(int id) throws StubServer.Fail {
        return goods.stream().filter(g -> g.id == id).findFirst().orElseThrow(() -> new StubServer.Fail("404", "商品不存在"));
    }

    private static int method(int m) throws StubServer.Fail {
        if (m != 0 && m != 1) throw bad("支付方式错误");
        return m;
    }

    private List<Map<String, Object>> items(StubServer.Req q, int type) {
        return goods.stream().filter(g -> g.type == type).map(g -> map("id", g.id, "sn", g.sn, "type", g.type,
                "picturePrimary", q.base + g.picturePrimary, "name", g.name)).collect(Collectors.toList());
    }

    private static List<String> urls(StubServer.Req q, List<String> paths) {
        return paths.stream().map(p -> q.base + p).collect(Collectors.toList());
    }

    /** Placeholder art for img/<name>.png: a plain square, its colour taken from the name. */
    static byte[] picture(String key) throws IOException {
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), key.hashCode() | 0x404040);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
