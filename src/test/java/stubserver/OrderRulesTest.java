/*
 * Walks shop orders through their states over HTTP. Creating an order checks the sent total
 * against 19.9 times the count. A new order stays unpaid until StubServer.markPaid and then
 * markShipped move it on, and only then can the user confirm receipt, which sets finishTime. Lists
 * filter by status and page newest first. Further checks: the stored pay text follows the payment
 * method, and another account gets 404 for orders and addresses it does not own.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderRulesTest extends ServerTestBase {
    /** Buys goods 3 (19.9 each) as the app does and returns the order id of the newest order. */
    private static int buy(String t, int count, String total, int method) throws Exception {
        // total_amount must equal 19.9 × count, e.g. count 2 needs "39.8", or creation fails with
        // 400 and the lookup below would return an older order.
        ok(t, "pay/Alicreatepay", "order_status", 0, "commodity_id", 3, "commodity_number", count, "subject", "s", "body", "b",
                "total_amount", total, "shipping_name", "张三", "shipping_phone", "13800000001", "shipping_address", "广东 深圳 南山 1号",
                "payment_method", method);
        // Status 3 lists every order newest first, so the first row of page one is the order just
        // created, whatever its state.
        return list(t, 3, 10, 1).get(0).getAsJsonObject().get("id").getAsInt();
    }

    /**
     * pageNumber starts at 1; the rows sit under orderList in the data object.
     */
    private static JsonArray list(String t, int status, int size, int page) throws Exception {
        return ok(t, "Shopping/getOrderList", "orderStatus", status, "pageSize", size, "pageNumber", page)
                .getAsJsonObject().getAsJsonArray("orderList");
    }

    private static JsonObject detail(String t, int id) throws Exception {
        return ok(t, "Shopping/getOrderDetails", "id", id).getAsJsonObject();
    }

    @Test
    public void orderGoesUnpaidToShipToReceiveToDone() throws Exception {
        String t = login("13800000001");
        // Three items at 19.9 cost 59.7, so a total of 1.00 is refused with 400.
        assertEquals("400", code(t, "pay/Alicreatepay", "order_status", 0, "commodity_id", 3, "commodity_number", 3, "subject", "s",
                "body", "b", "total_amount", "1.00", "shipping_name", "a", "shipping_phone", "13800000001", "shipping_address", "x", "payment_method", 0));
        // On success the data is the pay text string itself, which the order detail must repeat.
        JsonElement pay = ok(t, "pay/Alicreatepay", "order_status", 0, "commodity_id", 3, "commodity_number", 3, "subject", "s", "body", "b",
                "total_amount", "59.7", "shipping_name", "a", "shipping_phone", "13800000001", "shipping_address", "x", "payment_method", 0);
        // A new order has status 0 (unpaid), so it heads that list.
        int id = list(t, 0, 10, 1).get(0).getAsJsonObject().get("id").getAsInt();
        JsonObject d = detail(t, id);
        assertEquals(pay.getAsString(), d.get("payText").getAsString());
        // The amount comes back with two decimals: 59.7 becomes "59.70".
        assertEquals("59.70", d.get("orderAmount").getAsString());
        assertEquals(0, list(t, 1, 10, 1).size());

        // Payment happens outside the API, so the test moves the order on through the server's
        // static hook; afterwards it lists under status 1 and has a payTime.
        StubServer.markPaid(id);
        assertEquals(1, list(t, 1, 10, 1).size());
        assertTrue(detail(t, id).has("payTime") && !detail(t, id).get("payTime").isJsonNull());
        // Confirming receipt (status 3) of a paid but unshipped order is refused.
        assertEquals("400", code(t, "Shopping/changeOrderStatus", "id", id, "orderStatus", 3, "paymentMethod", 0));

        // Shipping puts the order under status 2 with the carrier and tracking number on its list
        // row.
        StubServer.markShipped(id, "顺丰", "SF123");
        JsonObject row = list(t, 2, 10, 1).get(0).getAsJsonObject();
        assertEquals("顺丰", row.get("distribution_company").getAsString());
        assertEquals("SF123", row.get("distribution_id").getAsString());
        // Confirming a shipped order succeeds, sets status 3 and fills finishTime; a second
        // confirmation is refused.
        ok(t, "Shopping/changeOrderStatus", "id", id, "orderStatus", 3, "paymentMethod", 0);
        d = detail(t, id);
        assertEquals(3, d.get("orderStatus").getAsInt());
        assertTrue(!d.get("finishTime").isJsonNull());
        assertEquals("400", code(t, "Shopping/changeOrderStatus", "id", id, "orderStatus", 3, "paymentMethod", 0));
    }

    @Test
    public void listStatus3MeansAllAndPagesNewestFirst() throws Exception {
        String t = login("13800000001");
        int first = buy(t, 1, "19.9", 0);
        buy(t, 2, "39.8", 1);
        int third = buy(t, 1, "19.9", 0);
        // On an unpaid order this same call is accepted, yet it only takes the order out of the
        // unpaid list; finishTime stays null, as the last check shows.
        ok(t, "Shopping/changeOrderStatus", "id", first, "orderStatus", 3, "paymentMethod", 0);
        assertEquals(3, list(t, 3, 10, 1).size());
        assertEquals(2, list(t, 0, 10, 1).size());
        // With pages of two and newest first, page 1 starts with the third order, page 2 holds
        // only the first, and page 3 is empty.
        assertEquals(third, list(t, 3, 2, 1).get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(first, list(t, 3, 2, 2).get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(0, list(t, 3, 2, 3).size());
        assertTrue(detail(t, first).get("finishTime").isJsonNull());
    }

    @Test
    public void weChatPayTextIsTheRequestAsJsonAndCanBeSwitched() throws Exception {
        String t = login("13800000001");
        int id = buy(t, 1, "19.9", 1);
        // List rows name the field pay_text, while details use payText; for WeChat (method 1) it
        // holds the app's payment request as a JSON object string.
        JsonObject req = JsonParser.parseString(list(t, 0, 10, 1).get(0).getAsJsonObject().get("pay_text").getAsString()).getAsJsonObject();
        for (String k : new String[]{"appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign"})
            assertTrue(k, req.get(k).getAsJsonPrimitive().isString());
        // Sending paymentMethod without orderStatus switches the method and returns fresh pay
        // text, which the detail then stores.
        JsonElement ali = ok(t, "Shopping/changeOrderStatus", "id", id, "paymentMethod", 0);
        JsonObject d = detail(t, id);
        assertEquals(0, d.get("paymentMethod").getAsInt());
        assertEquals(ali.getAsString(), d.get("payText").getAsString());
    }

    @Test
    public void ordersAndAddressesAreSeenOnlyByTheirAccount() throws Exception {
        String a = login("13800000001"), b = login("13900000002");
        int order = buy(a, 1, "19.9", 0);
        // Another account's order counts as missing (404), both for reading it and for changing
        // its status.
        assertEquals("404", code(b, "Shopping/getOrderDetails", "id", order));
        assertEquals("404", code(b, "Shopping/changeOrderStatus", "id", order, "orderStatus", 3, "paymentMethod", 0));
        assertEquals(0, list(b, 3, 10, 1).size());

        // Without an id, changeAddress creates an address and returns its id.
        int addr = ok(a, "Shopping/changeAddress", "name", "张三", "phone", "13800000001", "region", "广东 深圳 南山", "address", "1号")
                .getAsJsonObject().get("id").getAsInt();
        assertEquals("404", code(b, "Shopping/changeAddress", "id", addr, "name", "x", "phone", "13900000002", "region", "r", "address", "y"));
        // Even the owner is refused with 400 for an empty name.
        assertEquals("400", code(a, "Shopping/changeAddress", "id", addr, "name", "", "phone", "13800000001", "region", "r", "address", "y"));
        ok(a, "Shopping/changeAddress", "id", addr, "name", "李四", "phone", "13800000001", "region", "r", "address", "y");
        JsonArray mine = ok(a, "Shopping/getAddressList").getAsJsonArray();
        assertEquals(1, mine.size());
        assertEquals("李四", mine.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(0, ok(b, "Shopping/getAddressList").getAsJsonArray().size());
    }
}
