// Stand-in for the app's backend (can't be had): paying orders, coupons, wallet, recharge, deposit refunds and invoices.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.StubServer.Env;
import server.StubServer.Fail;
import server.StubServer.Raw;

import static server.Store.listOf;
import static server.Store.m;
import static server.Store.money;
import static server.Store.round;
import static server.Store.time;

/** WeChat Pay and Alipay are billing: their payment orders are made and stay unpaid. */
final class PayRoutes {
    private static final String[] INVOICE_KEYS = {"title", "email", "recipients", "address", "telphone", "idnoOfTaxpayer", "type", "invoiceType"};
    private PayRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        StubServer.Handler settleView = r -> {
            Store.User u = r.user();
            Store.Order o = OrderRoutes.own(st, u, r.s("ordersId"));
            if (!Store.UNPAID.equals(o.state)) throw new Fail(2, Store.PAID.equals(o.state) ? "订单已支付" : "订单尚未结束");
            double total = round(o.fee - o.prePaid), off = discount(st, u, o, r.s("couponsId"), total);
            return listOf(m("totalFee", o.fee, "mealPrice", o.mealPrice, "prePaidAmount", o.prePaid, "discountAmount", off,
                    "discountTotalFee", round(total - off), "account", u.balance, "couponsInstanceId", String.valueOf(r.s("couponsId")),
                    "appOrdersDetail", m("mileage", o.km, "useTimeStr", OrderRoutes.duration(o.minutes))));
        };
        s.route("app/orders/newPayfee.action", settleView);
        s.route("app/orders/newPayfee4PrePayMealing.action", settleView);
        s.route("app/orders/getAccountInfoAndMealingCost.action", r -> {
            Store.User u = r.user();
            Store.Order o = OrderRoutes.own(st, u, r.s("ordersId"));
            if (!Store.RESERVED.equals(o.state) || !OrderRoutes.needsPrepay(st, o)) throw new Fail(2, "套餐已支付或订单已取消");
            return listOf(m("totalFee", o.mealPrice, "mealPrice", o.mealPrice, "prePaidAmount", 0, "discountAmount", 0,
                    "discountTotalFee", o.mealPrice, "account", u.balance, "couponsInstanceId", ""));
        });
        s.route("app/orders/accountpay.action", r -> {
            Store.User u = r.user();
            return payFromBalance(st, u, unpaid(st, u), r.s("couponsInstanceId"));
        });
        s.route("app/orders/accountPay4PrepaidMealing.action", r -> {
            Store.User u = r.user();
            if (r.i("isPrepay") != 1) return payFromBalance(st, u, unpaid(st, u), r.s("couponsInstanceId"));
            Store.Order o = prepayOrder(st, u);
            if (u.balance < o.mealPrice) throw new Fail(1, "余额不足，请充值或选择其他支付方式");
            u.balance = round(u.balance - o.mealPrice);
            o.prePaid = o.mealPrice;
            st.trade(u, "2", "套餐预付", o.mealPrice);
            st.message(u, "3", "套餐支付成功", "订单" + o.no + "的套餐费" + money(o.mealPrice) + "元已从余额支付。");
            return new Env(0, "支付成功", "");
        });
        s.route("app/orders/wxpay.action", r -> {
            Store.User u = r.user();
            Store.Order o = unpaid(st, u);
            Map<String, Object> pay = payment(st, u, "wxpay", due(st, u, o, r.s("couponsInstanceId")), "用车费用" + o.no);
            return listOf(m("orderInfo", StubServer.GSON.toJson(wx(pay, null))));
        });
        s.route("app/orders/wxpayNew4PrepayMealing.action", r -> {
            Store.User u = r.user();
            Map<String, Object> pay = r.i("isPrepay") == 1 ? prepayPayment(st, u, "wxpay")
                    : payment(st, u, "wxpay", due(st, u, unpaid(st, u), r.s("couponsInstanceId")), "用车费用");
            return listOf(m("orderInfo", StubServer.GSON.toJson(wx(pay, null))));
        });
        s.route("app/orders/alipayInfo.action", r -> {
            Store.User u = r.user();
            Store.Order o = unpaid(st, u);
            return listOf(m("orderInfo", alipay(payment(st, u, "alipay", due(st, u, o, r.s("couponsInstanceId")), "用车费用" + o.no))));
        });
        s.route("app/orders/alipayInfo4PrepayMealing.action", r -> {
            Store.User u = r.user();
            Store.Order o = st.openOrder(u);
            Map<String, Object> pay = o != null && OrderRoutes.needsPrepay(st, o) ? prepayPayment(st, u, "alipay")
                    : payment(st, u, "alipay", due(st, u, unpaid(st, u), null), "用车费用");
            return listOf(m("orderInfo", alipay(pay)));
        });
        s.route("app/orders/getPrepayOrderStatus.action", r -> {
            Store.Order o = st.order(String.valueOf(r.s("ordersId")));
            if (o == null || (o.prePaid <= 0 && !Store.PAID.equals(o.state))) throw new Fail(1, "订单尚未支付");
            return listOf(m("ordersId", o.id, "payState", "1"));
        });
        s.route("app/account/searchCoupons.action", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : r.user().coupons) {
                JsonObject copy = c.deepCopy();
                copy.remove("used");
                copy.addProperty("invalid", usable(c) ? "1" : "0"); // the app stamps "0" as used or expired
                out.add(copy);
            }
            return out;
        });
        s.route("app/account/searchCouponsForOrder.action", r -> {
            Store.User u = r.user();
            Store.Order o = st.openOrder(u);
            double total = o != null && Store.UNPAID.equals(o.state) ? o.fee - o.prePaid : Double.MAX_VALUE;
            List<Object> out = new ArrayList<>();
            for (JsonObject c : u.coupons) if (usable(c) && total >= c.get("fullAmount").getAsDouble()) out.add(c);
            return out;
        });
        StubServer.Handler account = r -> {
            Store.User u = r.user();
            return listOf(m("frozenAmount", money(u.deposit), "usableAmount", money(u.balance)));
        };
        s.route("app/account/getAccountDetail.action", account);
        s.route("app/account/appAccountDetails.action", account);
        s.route("app/account/searchAccountTradeRecord.action", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> t : r.user().trades) if (r.s("type") == null || r.s("type").equals(t.get("kind"))) all.add(t);
            Collections.reverse(all);
            return listOf(m("pageSize", 10, "totalRows", all.size(), "totalPages", (all.size() + 9) / 10,
                    "results", Store.page(all, r.i("currentPage"))));
        });
        s.route("app/present/appGetPresentList.action", r -> st.list("presents"));
        s.route("app/account/recharge.action", r -> {
            Store.User u = r.user();
            double total = round(r.d("total"));
            if (total <= 0) throw new Fail(1, "请输入充值金额");
            boolean deposit = "frozenAmount".equals(r.s("type"));
            if (deposit && u.deposit > 0) throw new Fail(1, "您已缴纳押金");
            String present = r.s("presentId");
            if (present != null && !present.isEmpty()) {
                JsonObject p = st.find("presents", "id", present);
                if (p == null || p.get("rechargeAmount").getAsDouble() != total) throw new Fail(1, "充值活动不存在");
            }
            String channel = r.s("payType");
            if (!"wxpay".equals(channel) && !"alipay".equals(channel)) throw new Fail(1, "不支持的支付方式");
            Map<String, Object> pay = payment(st, u, channel, total, deposit ? "押金" : "余额充值");
            return new Raw("alipay".equals(channel) ? m("orderInfo", alipay(pay)) : wx(pay, r.s("appid")));
        });
        s.route("app/account/applyForDepositCheck.action", r -> {
            refundAllowed(st, r.user());
            return new Env(0, "可以申请退还押金", "");
        });
        s.route("app/account/applyForDeposit.action", r -> {
            Store.User u = r.user();
            refundAllowed(st, u);
            u.refunds.add(m("state", "审核中", "createTime", time(System.currentTimeMillis()), "amount", money(u.deposit),
                    "desc", r.s("desc"), "bank", r.s("bank"), "card", r.s("card")));
            st.message(u, "4", "押金退款申请已提交", "您的押金" + money(u.deposit) + "元退款申请已提交，审核期间不能用车。");
            return new Env(0, "申请已提交", "");
        });
        s.route("app/account/applyForDepositRecord.action", r -> {
            Store.User u = r.user();
            List<Object> records = new ArrayList<>();
            for (Map<String, Object> x : u.refunds) records.add(0, m("state", x.get("state"), "createTime", x.get("createTime")));
            Store.Order last = OrderRoutes.latestEnded(st, u);
            boolean overDay = last == null || System.currentTimeMillis() - last.end > 30L * 86_400_000;
            return listOf(m("desc", st.refundPending(u) ? "押金退款审核中，审核通过后将在7个工作日内退回原账户" : "",
                    "isOverDay", overDay ? 1 : 0, "recordList", records));
        });
        s.route("app/dict/getDictsByGroupCode.action", r -> {
            r.user();
            JsonElement list = st.seed.getAsJsonObject("dicts").get(String.valueOf(r.s("groupCode")));
            return list == null ? listOf() : list;
        });
        s.route("app/orders/getOpenBillFee.action", r -> {
            double sum = 0;
            for (Store.Order o : invoiceable(st, r.user())) sum += o.paid;
            return listOf((float) round(sum));
        });
        s.route("app/orders/getCanOpenInvoiceOrderList.action", r -> {
            Store.User u = r.user();
            List<Object> orders = new ArrayList<>();
            for (Store.Order o : invoiceable(st, u)) {
                Map<String, Object> x = invoiceOrder(st, o);
                x.put("subscriberId", u.id);
                x.put("ordersId", o.id);
                x.put("ordersNo", o.no);
                orders.add(x);
            }
            JsonObject inv = st.seed.getAsJsonObject("invoice");
            return listOf(m("electronicBillAmount", inv.get("electronicBillAmount").getAsInt(),
                    "paperBillAmount", inv.get("paperBillAmount").getAsInt(), "appInvoiceOrders", orders));
        });
        s.route("app/orders/applyInvoice.action", r -> {
            Store.User u = r.user();
            List<Store.Order> chosen = new ArrayList<>();
            JsonElement ids = r.json("orderIdArr");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    Store.Order o = st.order(id.getAsString());
                    if (o == null || !invoiceable(st, u).contains(o)) throw new Fail(1, "所选行程不能开票");
                    chosen.add(o);
                }
            }
            return invoice(st, u, chosen, fields(r, INVOICE_KEYS));
        });
        s.route("app/orders/applyHistoryInvoice.action", r -> {
            Store.User u = r.user();
            return invoice(st, u, upTo(st, u, r.d("totalFee")),
                    fields(r, INVOICE_KEYS));
        });
        s.route("app/orders/confirmOpenBill.action", r -> {
            Store.User u = r.user();
            Map<String, Object> f = fields(r, new String[]{"billTitel", "email", "receivePerson", "postAddress", "phoneNumber", "idnoOfTaxpayer",
                    "type", "invoiceType"});
            f.put("invoiceType", "1"); // this older request carries a postal address and no e-mail: a paper invoice
            return invoice(st, u, upTo(st, u, r.d("openBillFee")), f);
        });
        s.route("app/orders/getUserInvoiceContent.action", r -> {
            List<Map<String, Object>> all = r.user().invoices;
            return all.isEmpty() ? listOf() : listOf(all.get(all.size() - 1));
        });
        StubServer.Handler history = r -> {
            List<Object> out = new ArrayList<>(r.user().invoices);
            Collections.reverse(out);
            return out;
        };
        s.route("app/orders/getBillingHistoryRecord.action", history);
        s.route("app/orders/ordersBillRecord.action", history);
        s.route("app/orders/getBillingHistoryRecordDetail.action", r -> {
            for (Map<String, Object> b : r.user().invoices) if (b.get("billId").equals(r.s("billId"))) return listOf(b);
            throw new Fail(1, "发票记录不存在");
        });
    }

    private static Store.Order unpaid(Store st, Store.User u) {
        Store.Order o = st.openOrder(u);
        if (o == null || !Store.UNPAID.equals(o.state)) throw new Fail(2, "没有待支付的订单");
        return o;
    }

    private static Store.Order prepayOrder(Store st, Store.User u) {
        Store.Order o = st.openOrder(u);
        if (o == null || !OrderRoutes.needsPrepay(st, o)) throw new Fail(2, "没有待支付的套餐");
        return o;
    }

    /** Coupons are not used, not expired and do not go with a package. */
    private static boolean usable(JsonObject c) {
        return !c.has("used") && !"1".equals(c.has("invalid") ? c.get("invalid").getAsString() : "0")
                && c.get("validEndTime").getAsString().compareTo(time(System.currentTimeMillis())) > 0;
    }

    private static double discount(Store st, Store.User u, Store.Order o, String couponId, double total) {
        if (couponId == null || couponId.isEmpty()) return 0;
        if (o.mealId != null) throw new Fail(1, "套餐不可叠加优惠券");
        for (JsonObject c : u.coupons) {
            if (!c.get("id").getAsString().equals(couponId) || !usable(c)) continue;
            if ("mj".equals(c.get("type").getAsString())) {
                if (total < c.get("fullAmount").getAsDouble()) throw new Fail(1, "未达到优惠券使用金额");
                return round(Math.min(total, c.get("minusAmount").getAsDouble()));
            }
            return round(Math.min(total * (1 - c.get("discount").getAsDouble()), c.get("discountLimit").getAsDouble()));
        }
        throw new Fail(1, "优惠券不可用");
    }

    private static double due(Store st, Store.User u, Store.Order o, String couponId) {
        double total = round(o.fee - o.prePaid);
        return round(total - discount(st, u, o, couponId, total));
    }

    private static Env payFromBalance(Store st, Store.User u, Store.Order o, String couponId) {
        double total = round(o.fee - o.prePaid), off = discount(st, u, o, couponId, total), amount = round(total - off);
        if (u.balance < amount) throw new Fail(1, "余额不足，请充值或选择其他支付方式");
        u.balance = round(u.balance - amount);
        o.paid = round(o.prePaid + amount);
        o.discount = off;
        o.state = Store.PAID;
        o.paidAt = System.currentTimeMillis();
        for (JsonObject c : u.coupons) if (off > 0 && c.get("id").getAsString().equals(couponId)) c.addProperty("used", true);
        st.trade(u, "2", "用车消费", amount);
        st.message(u, "3", "支付成功", "订单" + o.no + "已支付" + money(amount) + "元" + (off > 0 ? "，优惠" + money(off) + "元" : "") + "。");
        return new Env(0, "支付成功", "");
    }

    private static Map<String, Object> prepayPayment(Store st, Store.User u, String channel) {
        Store.Order o = prepayOrder(st, u);
        return payment(st, u, channel, o.mealPrice, "套餐费" + o.no);
    }

    /** A third-party payment order; nothing ever marks it paid. */
    private static Map<String, Object> payment(Store st, Store.User u, String channel, double amount, String subject) {
        if (amount <= 0) throw new Fail(1, "无需支付");
        Map<String, Object> pay = m("outTradeNo", "PAY" + System.currentTimeMillis() + st.nextId(""), "channel", channel,
                "amount", money(amount), "subject", subject, "state", "未支付", "createTime", time(System.currentTimeMillis()));
        u.payments.add(pay);
        return pay;
    }

    private static Map<String, Object> wx(Map<String, Object> pay, String appid) {
        Map<String, Object> f = m("appid", appid == null || appid.isEmpty() ? "wx-stand-in" : appid, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "package", "Sign=WXPay", "partnerid", "1900000000", "prepayid", "wx" + pay.get("outTradeNo"),
                "timestamp", System.currentTimeMillis() / 1000);
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, Object> e : f.entrySet()) plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        // This signs with an MD5 of these fields alone, with no merchant API key, and the prepay
        // id is built locally. WeChat Pay's own MD5 signing instead appends the merchant key to
        // the sorted fields before hashing, and its prepay id comes from its unified order call.
        f.put("sign", md5(plain.toString()));
        return f;
    }

    private static String alipay(Map<String, Object> pay) {
        String plain = "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + pay.get("outTradeNo") + "&subject=" + pay.get("subject")
                + "&total_amount=" + pay.get("amount");
        // This signs the order string with an MD5 over raw, unencoded values. Alipay's app payment
        // instead expects an RSA or RSA2 signature made with the merchant's private key, over
        // URL-encoded values.
        return plain + "&sign=" + md5(plain);
    }

    private static String md5(String s) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void refundAllowed(Store st, Store.User u) {
        if (u.deposit <= 0) throw new Fail(1, "您尚未缴纳押金");
        if (st.refundPending(u)) throw new Fail(1, "押金退款审核中，请耐心等待");
        if (st.openOrder(u) != null) throw new Fail(1, "您有未完成的订单，暂不能退还押金");
    }

    private static List<Store.Order> invoiceable(Store st, Store.User u) {
        List<Store.Order> out = new ArrayList<>();
        for (Store.Order o : st.orders) if (o.userId.equals(u.id) && Store.PAID.equals(o.state) && o.paid > 0 && !o.invoiced) out.add(o);
        return out;
    }

    /** The oldest invoiceable orders whose sum stays within the amount asked for; they must make it up exactly. */
    private static List<Store.Order> upTo(Store st, Store.User u, double amount) {
        List<Store.Order> out = new ArrayList<>();
        double sum = 0;
        for (Store.Order o : invoiceable(st, u)) {
            if (sum + o.paid > amount + 0.001) continue;
            sum += o.paid;
            out.add(o);
        }
        if (Math.abs(sum - amount) > 0.001) throw new Fail(1, "已支付行程凑不成" + money(amount) + "元，请按行程金额开票");
        return out;
    }

    /** The invoice fields of a request whose keys are named as in from (same order as INVOICE_KEYS). */
    private static Map<String, Object> fields(Req r, String[] from) {
        Map<String, Object> f = m();
        for (int i = 0; i < INVOICE_KEYS.length; i++) f.put(INVOICE_KEYS[i], r.s(from[i]) == null ? "" : r.s(from[i]));
        return f;
    }

    private static Map<String, Object> invoiceOrder(Store st, Store.Order o) {
        JsonObject car = st.car(o.carId), model = st.model(car);
        return m("plateNumber", car.get("vehiclePlateId").getAsString(), "vehicleModelName", model.get("brandName").getAsString() + " "
                + model.get("name").getAsString(), "totalFee", o.paid, "tradeTime", time(o.paidAt));
    }

    private static String invoice(Store st, Store.User u, List<Store.Order> orders, Map<String, Object> f) {
        if (orders.isEmpty()) throw new Fail(1, "没有可开票的行程");
        if (String.valueOf(f.get("title")).isEmpty()) throw new Fail(1, "请填写发票抬头");
        boolean paper = "1".equals(f.get("invoiceType"));
        if (!paper && String.valueOf(f.get("email")).isEmpty()) throw new Fail(1, "请填写接收电子发票的邮箱");
        if (paper && (String.valueOf(f.get("recipients")).isEmpty() || String.valueOf(f.get("address")).isEmpty())) {
            throw new Fail(1, "请填写收件人和邮寄地址");
        }
        if ("1".equals(f.get("type")) && String.valueOf(f.get("idnoOfTaxpayer")).isEmpty()) throw new Fail(1, "请填写纳税人识别号");
        double sum = 0;
        List<Object> lines = new ArrayList<>();
        for (Store.Order o : orders) {
            o.invoiced = true;
            sum += o.paid;
            Map<String, Object> line = invoiceOrder(st, o);
            line.put("totalFee", money(o.paid));
            lines.add(line);
        }
        String now = time(System.currentTimeMillis());
        f.put("invoiceType", paper ? 1 : 0);
        f.putAll(m("billId", st.nextId("B"), "state", "0", "stateDesc", "开票中", "totalFee", money(sum), "applyTime", now,
                "createDateStr", now, "reason", "", "appInvoiceOrders", lines));
        u.invoices.add(f);
        st.message(u, "3", "发票申请已提交", "您申请的" + money(sum) + "元发票已提交，开具后将" + (paper ? "邮寄给您。" : "发送到您的邮箱。"));
        return "申请已提交";
    }
}
