// Stand-in for the app's backend (can't be had): stores, cars and packages, and a time-share order from booking to return.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.StubServer.Env;
import server.StubServer.Fail;

import static server.Store.listOf;
import static server.Store.m;
import static server.Store.money;
import static server.Store.round;
import static server.Store.time;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.route("app/bookcar/queryBranchDots.action", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject d : st.list("stores")) out.add(dotInfo(st, d));
            return out;
        });
        s.route("app/bookcar/queryDotCarInfos.action", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : st.freeCars(r.need("dotId", "请选择网点"))) out.add(carInfo(st, c));
            return out;
        });
        s.route("app/orders/getBranchDotInfoById.action", r -> {
            JsonObject d = dot(st, r.s("id"));
            return listOf(m("carCount", st.freeCars(d.get("id").getAsString()).size(),
                    "branchDot", m("name", d.get("name").getAsString(), "address", d.get("address").getAsString(),
                            "returnBackCarDistance", d.get("returnDistance").getAsInt(), "totalParkingPlace", d.get("parking").getAsInt(),
                            "feeParkingPlace", st.freeParking(d)),
                    "showPoints", Store.points(d.getAsJsonArray("pointsExtend"), false), "realPoints", Store.points(d.getAsJsonArray("points"), false),
                    "branchDotImgs", d.getAsJsonArray("imgs")));
        });
        s.route("app/appReturnCarBot/queryReturnDotCarInfos.action", r -> {
            JsonObject from = st.store(r.s("dotId"));
            List<Object> out = new ArrayList<>();
            for (JsonObject d : st.list("stores")) {
                double lat = d.get("lat").getAsDouble(), lng = d.get("lng").getAsDouble();
                double km = from == null ? 0 : Store.distance(from.get("lat").getAsDouble(), from.get("lng").getAsDouble(), lat, lng) / 1000;
                out.add(m("id", d.get("id").getAsString(), "name", d.get("name").getAsString(), "address", d.get("address").getAsString(),
                        "lat", lat, "lng", lng, "carCount", String.valueOf(st.freeCars(d.get("id").getAsString()).size()),
                        "totalParkingCount", d.get("parking").getAsString(), "freeParking", String.valueOf(st.freeParking(d)),
                        "outletsKm", String.format("%.1f", km)));
            }
            return out;
        });
        s.route("app/bookcar/getReturnDotInfos.action", r -> {
            Store.Order o = st.order(String.valueOf(r.s("ordersId")));
            JsonObject car = o == null ? null : st.car(o.carId);
            List<Object> vos = new ArrayList<>();
            for (JsonObject d : st.list("stores")) {
                if (st.freeParking(d) > 0 || d.get("id").getAsString().equals(r.s("returnDotId"))) {
                    vos.add(m("id", d.get("id").getAsString(), "name", d.get("name").getAsString()));
                }
            }
            return listOf(m("arLiveData", car == null ? null : m("LATITUDE", car.get("lati").getAsDouble(), "LONGITUDE", car.get("longi").getAsDouble()),
                    "vos", vos));
        });
        s.route("app/appReturnCarBot/updateReturnDotCarInfos.action", r -> {
            Store.Order o = st.order(String.valueOf(r.s("orderId")));
            if (o == null || !(Store.RESERVED.equals(o.state) || Store.USING.equals(o.state))) throw new Fail(1, "订单不存在或已结束");
            JsonObject d = dot(st, r.s("dotId"));
            if (!d.get("id").getAsString().equals(o.returnDotId) && st.freeParking(d) <= 0) throw new Fail(1, "该网点车位已满，请选择其他网点");
            o.returnDotId = d.get("id").getAsString();
            return "还车网点已更换为" + d.get("name").getAsString();
        });
        s.route("app/appReturnCarBot/getBranchBotMap.action", r -> {
            r.user();
            return listOf(m("imgUrl", st.abs("img/area_" + dot(st, r.s("dotId")).get("id").getAsString() + ".png")));
        });
        s.route("app/bookcar/getCarPackage.action", r -> {
            String model = car(st, r.s("carId")).get("modelId").getAsString();
            List<Object> out = new ArrayList<>();
            for (JsonObject p : st.list("packages")) {
                if (!p.getAsJsonArray("models").toString().contains("\"" + model + "\"")) continue;
                out.add(m("id", p.get("mealId").getAsString(), "mealId", p.get("mealId").getAsString(), "mealName", p.get("mealName").getAsString(),
                        "mealType", p.get("mealType").getAsInt(), "mealPrice", p.get("mealPrice").getAsString(), "isPrepaidPay", p.get("isPrepaidPay").getAsInt(),
                        "duration", p.get("hours").getAsString(), "startTime", p.get("startTime").getAsString(),
                        "endTime", p.get("endTime").getAsString(), "title", p.get("title").getAsString(),
                        "description", p.get("description").getAsString(), "cancelable", p.get("cancelable").getAsString()));
            }
            return out;
        });
        s.route("app/bookcar/getAdditionalCostsByCarId.action", r -> {
            car(st, r.s("carId"));
            List<Object> out = new ArrayList<>();
            for (JsonObject e : st.list("extras")) {
                out.add(m("id", e.get("id").getAsString(), "mealId", e.get("id").getAsString(), "mealName", e.get("title").getAsString(),
                        "title", e.get("title").getAsString(), "mealPrice", e.get("mealPrice").getAsString(), "mealType", -1,
                        "description", e.get("description").getAsString()));
            }
            return out;
        });
        s.route("app/bookcar/getStrategy.action", r -> {
            JsonObject g = st.strategy(car(st, r.s("carId")));
            return m("startPrice", g.get("minConsumption").getAsString(), "startMile", g.get("containKm").getAsString(),
                    "startTime", g.get("containTime").getAsString(), "mileOverFee", g.get("kmPrice").getAsString(),
                    "timeOverFee", g.get("price").getAsString());
        });
        s.route("app/orders/confirmCommitOrders.action", r -> {
            Store.User u = r.user();
            if (u.state != 3) throw new Fail(1, u.state == 2 ? "认证资料审核中，审核通过后方可用车" : "请先完成身份和驾驶资格认证");
            if (u.deposit <= 0) throw new Fail(1, "请先缴纳押金");
            if (st.refundPending(u)) throw new Fail(1, "押金退款审核中，暂不能用车");
            if (st.openOrder(u) != null) throw new Fail(1, "您有未完成的订单");
            JsonObject car = car(st, r.s("carId"));
            if (!st.available(car)) throw new Fail(1, "该车辆已被预订，请选择其他车辆");
            JsonObject ret = dot(st, r.s("dotId"));
            String from = car.get("dotId").getAsString();
            if (!ret.get("id").getAsString().equals(from) && st.freeParking(ret) <= 0) throw new Fail(1, "还车网点车位已满，请选择其他网点");
            Store.Order o = new Store.Order();
            String mealId = r.s("mealId");
            if (mealId != null && !mealId.isEmpty()) {
                JsonObject p = st.find("packages", "mealId", mealId);
                if (p == null || !p.getAsJsonArray("models").toString().contains("\"" + car.get("modelId").getAsString() + "\"")) {
                    throw new Fail(1, "该车型不支持所选套餐");
                }
                o.mealId = mealId;
                o.mealPrice = p.get("mealPrice").getAsDouble();
            }
            for (String id : String.valueOf(r.s("additionalCostsIds")).split(",")) {
                JsonObject e = st.find("extras", "id", id.trim());
                if (e == null) continue;
                o.extras.add(id.trim());
                o.extrasFee += e.get("mealPrice").getAsDouble();
            }
            o.id = st.nextId("O");
            o.no = "SO" + System.currentTimeMillis() / 1000 + o.id.substring(1);
            o.userId = u.id;
            o.carId = car.get("carId").getAsString();
            o.dotId = from;
            o.returnDotId = ret.get("id").getAsString();
            o.created = System.currentTimeMillis();
            o.deadline = o.created + st.seed.get("pickupMinutes").getAsLong() * 60_000;
            st.orders.add(o);
            JsonObject d = st.store(from);
            st.message(u, "2", "预约成功", "您已预约车辆" + car.get("vehiclePlateId").getAsString() + "，请在" + st.seed.get("pickupMinutes").getAsInt()
                    + "分钟内到" + d.get("name").getAsString() + "取车。");
            return listOf(m("ordersId", o.id, "carId", o.carId, "carPlateNumber", car.get("vehiclePlateId").getAsString(),
                    "carImg", st.abs(car.get("carImg").getAsString()), "deviceNo", car.get("deviceNo").getAsString(),
                    "dotName", d.get("name").getAsString(), "dotAddress", d.get("address").getAsString(),
                    "latitude", car.get("lati").getAsDouble(), "longitude", car.get("longi").getAsDouble()));
        });
        s.route("app/orders/getGetCarRemainTime.action", r -> {
            Store.Order o = st.order(String.valueOf(r.s("ordersId")));
            if (o == null || !Store.RESERVED.equals(o.state)) {
                return new Env(2, o != null && Store.USING.equals(o.state) ? "订单已开始用车" : "订单已取消", null);
            }
            JsonObject car = st.car(o.carId), model = st.model(car);
            return listOf(m("remainTime", (int) Math.max(0, o.deadline - System.currentTimeMillis()),
                    "dotImg", st.store(o.dotId).getAsJsonArray("imgs").size() > 0 ? st.abs("img/" + st.store(o.dotId).getAsJsonArray("imgs").get(0).getAsString()) : "",
                    "modelName", model.get("brandName").getAsString() + " " + model.get("name").getAsString(), "km", car.get("km").getAsInt(),
                    "soc", car.get("SOC").getAsInt(), "vehiclePlateId", car.get("vehiclePlateId").getAsString(),
                    "basePrice", st.strategy(car).get("minConsumption").getAsString()));
        });
        StubServer.Handler cancel = r -> {
            Store.Order o = st.order(String.valueOf(r.s("ordersId")));
            if (o == null || !Store.RESERVED.equals(o.state)) throw new Fail(1, "订单已开始用车或已取消");
            boolean timer = "1".equals(r.s("isAutoStart"));
            if (!timer && cancelsToday(st, o.userId) >= 3) throw new Fail(1, "您今日取消次数已达上限");
            st.cancel(o, timer ? "timer" : "user", "订单" + o.no + "已取消。");
            return "取消成功";
        };
        s.route("app/orders/cancelCurrentOrder.action", cancel);
        s.route("app/orders/cancelCurrentOrder2.action", cancel);
        s.route("app/orders/cancelOrderPrompt.action", r -> {
            int left = 3 - cancelsToday(st, r.user().id);
            return listOf(left <= 0 ? m("code", 1001, "prompt", "您今日取消次数已达3次上限，不能再取消行程。")
                    : m("code", 0, "prompt", "每天最多可取消3次，您今日还可取消" + left + "次，确定取消行程吗？"));
        });
        s.route("app/bookcar/carConditionSubmit.action", r -> {
            Store.Order o = own(st, r.user(), null);
            if (!Store.RESERVED.equals(o.state) && !Store.USING.equals(o.state)) throw new Fail(2, "订单已结束");
            String remark = r.need("message", "请填写问题详细描述");
            if (r.files.isEmpty()) throw new Fail(1, "请上传车况或整洁度照片");
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) o.photos.add(st.save(f.getValue(), "jpg"));
            o.remarks.add(remark);
            o.reports++;
            if ("true".equals(r.s("isNeedCancel")) && Store.RESERVED.equals(o.state)) {
                st.cancel(o, "report", "车况上报后订单" + o.no + "已取消。");
                return "车况已上报，订单已取消";
            }
            return "车况已上报";
        });
        s.route("app/orders/startUseCar.action", r -> {
            Store.User u = r.user();
            Store.Order o = own(st, u, r.s("ordersId"));
            if (!Store.RESERVED.equals(o.state)) throw new Fail(2, "订单已取消或已开始用车");
            if (needsPrepay(st, o)) throw new Fail(1, "请先支付套餐费用");
            o.state = Store.USING;
            o.begin = System.currentTimeMillis();
            o.locked = false;
            st.message(u, "2", "开始用车", "订单" + o.no + "已开始计费，车门已打开，祝您用车愉快。");
            return "开始用车";
        });
        s.route("app/orders/checkHasCurrentOrders.action", r -> {
            Store.User u = r.user();
            Store.Order o = st.openOrder(u);
            if (o == null) return st.refundPending(u) ? new Env(10, "押金退款审核中，暂不能用车", listOf()) : new Env(2, "暂无进行中的订单", listOf());
            if (Store.USING.equals(o.state)) return new Env(0, "用车中", listOf(current(st, o)));
            if (Store.RESERVED.equals(o.state)) {
                return needsPrepay(st, o) ? new Env(8, "请先支付套餐费用", listOf(m("ordersId", o.id, "ordersNo", o.no)))
                        : new Env(1, "待取车", listOf(current(st, o)));
            }
            return new Env(o.prePaid > 0 ? 9 : 7, "您有待支付的订单", listOf(m("ordersId", o.id, "ordersNo", o.no)));
        });
        s.route("app/orders/getCurrentOrders.action", r -> {
            Store.Order o = st.openOrder(r.user());
            return o == null || Store.UNPAID.equals(o.state) ? listOf() : listOf(current(st, o));
        });
        s.route("app/orders/currentOrderFindCar.action", r -> {
            Store.Order o = own(st, r.user(), r.s("ordersId"));
            if (!Store.RESERVED.equals(o.state) && !Store.USING.equals(o.state)) throw new Fail(1, "订单已结束");
            return new Env(0, "鸣笛闪灯指令已发送，请留意车辆", "");
        });
        StubServer.Handler open = r -> door(st, r, false);
        StubServer.Handler close = r -> door(st, r, true);
        s.route("app/orders/currentOrderOpenDoor.action", open);
        s.route("app/orders/currentOrderOpenDoorNew.action", open);
        s.route("app/orders/currentOrderCloseDoor.action", close);
        s.route("app/orders/currentOrderCloseDoorNew.action", close);
        s.route("app/orders/getBluetoothPassword.action", r -> {
            JsonObject c = car(st, r.s("carId"));
            return listOf(m("name", "BLE_" + c.get("deviceNo").getAsString(), "mac", c.get("mac").getAsString(),
                    "password", c.get("bluetoothPwd").getAsString()));
        });
        s.route("app/orders/getCarPoint.action", r -> {
            JsonObject c = st.car(own(st, r.user(), r.s("ordersId")).carId);
            return listOf(m("LATITUDE", c.get("lati").getAsDouble(), "LONGITUDE", c.get("longi").getAsDouble()));
        });
        s.route("app/orders/checkReturnBackCar.action", r -> {
            Store.User u = r.user();
            Store.Order o = own(st, u, r.s("ordersId"));
            if (!Store.USING.equals(o.state)) throw new Fail(2, "订单未在用车中");
            JsonObject car = st.car(o.carId);
            returnable(dot(st, r.s("dotId") == null || r.s("dotId").isEmpty() ? o.returnDotId : r.s("dotId")), car, o);
            price(st, o, System.currentTimeMillis());
            return listOf(m("beginDotName", st.store(o.dotId).get("name").getAsString(), "beginTime", time(o.begin),
                    "strtgInfo", st.strategy(car), "km", o.km, "payfee", money(o.fee), "datetime", String.valueOf(o.minutes),
                    "time", duration(o.minutes), "balance", money(u.balance)));
        });
        s.route("app/orders/confirmedCar.action", r -> {
            Store.User u = r.user();
            Store.Order o = own(st, u, r.s("ordersId"));
            if (!Store.USING.equals(o.state)) throw new Fail(2, "订单未在用车中");
            JsonObject d = dot(st, r.s("dotId") == null || r.s("dotId").isEmpty() ? o.returnDotId : r.s("dotId"));
            JsonObject car = st.car(o.carId);
            returnable(d, car, o);
            o.end = System.currentTimeMillis();
            price(st, o, o.end);
            o.returnDotId = d.get("id").getAsString();
            car.addProperty("dotId", o.returnDotId);
            o.state = Store.UNPAID;
            if (o.fee - o.prePaid <= 0) {
                o.state = Store.PAID;
                o.paid = o.prePaid;
                o.paidAt = o.end;
            }
            st.message(u, "2", "还车成功", "订单" + o.no + "已还车，用车" + duration(o.minutes) + "，行驶" + o.km + "公里，费用" + money(o.fee) + "元。");
            return "还车成功";
        });
        s.route("app/orders/returnCarShowOrdersInfo.action", r -> {
            Store.Order o = latestEnded(st, r.user());
            return o == null ? listOf() : listOf(bill(st, o));
        });
        s.route("app/orders/getOrdersListByState.action", r -> {
            Store.User u = r.user();
            boolean current = "1".equals(r.s("state"));
            List<Object> out = new ArrayList<>();
            for (Store.Order o : st.orders) {
                if (!o.userId.equals(u.id) || current == (Store.PAID.equals(o.state) || Store.CANCELLED.equals(o.state))) continue;
                JsonObject car = st.car(o.carId), model = st.model(car);
                out.add(m("carId", o.carId, "ordersNo", o.no, "totalFee", o.fee, "beginTimeStr", time(o.begin > 0 ? o.begin : o.created),
                        "car", m("modelName", model.get("brandName").getAsString() + " " + model.get("name").getAsString(),
                                "vehiclePlateId", car.get("vehiclePlateId").getAsString())));
            }
            Collections.reverse(out);
            return out;
        });
        s.route("app/orders/getOrdersDetail.action", r -> {
            Store.Order o = own(st, r.user(), r.s("ordersNo"));
            JsonObject car = st.car(o.carId), model = st.model(car), g = st.strategy(car);
            return listOf(m("ordersNo", o.no, "stateName", stateName(o), "createTimeStr", time(o.created),
                    "beginTimeStr", o.begin > 0 ? time(o.begin) : "", "endTimeStr", o.end > 0 ? time(o.end) : "",
                    "tradeTime", o.paidAt > 0 ? time(o.paidAt) : "", "plateNumber", car.get("vehiclePlateId").getAsString(),
                    "vehicleModelName", model.get("brandName").getAsString() + " " + model.get("name").getAsString(),
                    "levelName", model.get("carFormat").getAsString(), "casesNum", model.get("casesNum").getAsInt(),
                    "carImg", st.abs(car.get("carImg").getAsString()), "carColor", car.get("carColor").getAsString(),
                    "isAd", car.get("isAd").getAsInt(), "getCarDotName", st.store(o.dotId).get("name").getAsString(),
                    "returnBackCarDotName", st.store(o.returnDotId).get("name").getAsString(), "mileage", o.km,
                    "useTimeStr", duration(o.minutes), "timeFee", o.timeFee, "mileFee", o.mileFee, "currentFee", o.fee,
                    "minConsumption", g.get("minConsumption").getAsString(), "packagePrice", money(o.mealPrice),
                    "packageReduction", "0.00", "discountAmount", o.discount, "stratygeTypeName", g.get("strtgTypeName").getAsString(),
                    "countFeeDesc", o.mealId != null ? "套餐费" + money(o.mealPrice) + "元+超时" + money(o.timeFee) + "元+超里程" + money(o.mileFee) + "元"
                            : "时长费" + money(o.timeFee) + "元+里程费" + money(o.mileFee) + "元，不足起步价按" + g.get("minConsumption").getAsString() + "元计"));
        });
    }

    static JsonObject dot(Store st, String id) {
        JsonObject d = st.store(id);
        if (d == null) throw new Fail(1, "网点不存在");
        return d;
    }

    static JsonObject car(Store st, String id) {
        JsonObject c = id == null ? null : st.car(id);
        if (c == null) throw new Fail(1, "车辆不存在");
        return c;
    }

    /** The user's order by id or number; with no id, the user's open order. */
    static Store.Order own(Store st, Store.User u, String id) {
        Store.Order o = id == null || id.isEmpty() ? st.openOrder(u) : st.order(id);
        if (o == null || !o.userId.equals(u.id)) throw new Fail(2, "订单不存在");
        return o;
    }

    static boolean needsPrepay(Store st, Store.Order o) {
        JsonObject p = o.mealId == null ? null : st.find("packages", "mealId", o.mealId);
        return p != null && p.get("isPrepaidPay").getAsInt() == 1 && o.prePaid <= 0;
    }

    /** The user's order waiting for payment, else the one that ended last. */
    static Store.Order latestEnded(Store st, Store.User u) {
        Store.Order last = null;
        for (Store.Order o : st.orders) {
            if (!o.userId.equals(u.id) || o.end == 0 || Store.CANCELLED.equals(o.state)) continue;
            if (Store.UNPAID.equals(o.state)) return o;
            last = o;
        }
        return last;
    }

    private static int cancelsToday(Store st, String userId) {
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int n = 0;
        for (Store.Order o : st.orders) if (o.userId.equals(userId) && "user".equals(o.cancelBy) && o.end >= dayStart) n++;
        return n;
    }

    /** A car may be returned standing in the store's return area with its doors locked. */
    private static void returnable(JsonObject d, JsonObject car, Store.Order o) {
        if (!Store.carInside(d, car)) throw new Fail(1, "车辆不在" + d.get("name").getAsString() + "还车区域内，请将车辆停入还车区域后再还车");
        if (!o.locked) throw new Fail(1, "请先关闭车门并锁车");
    }

    /** Opens or locks the car; a position sent along (the phone's, BD-09) moves the car there (GPS) and adds the way to the order's km. */
    private static Object door(Store st, Req r, boolean lock) {
        Store.Order o = own(st, r.user(), r.s("ordersId"));
        if (!Store.USING.equals(o.state)) throw new Fail(2, "订单未在用车中");
        double lat = r.d("lat"), lng = r.d("lng");
        if (Math.abs(lat) > 90) throw new Fail(1, "定位坐标无效");
        if (lat != 0 || lng != 0) {
            JsonObject car = st.car(o.carId);
            double[] g = Store.gps(lat, lng);
            o.km = round(o.km + Store.distance(car.get("lati").getAsDouble(), car.get("longi").getAsDouble(), g[0], g[1]) / 1000);
            car.addProperty("lati", g[0]);
            car.addProperty("longi", g[1]);
        }
        o.locked = lock;
        return lock ? "锁车成功" : "开门成功";
    }

    /** Fee from minutes, km and the package: a package covers its duration and km; without one the start price is the least. */
    static void price(Store st, Store.Order o, long end) {
        JsonObject g = st.strategy(st.car(o.carId));
        double perMin = g.get("price").getAsDouble(), perKm = g.get("kmPrice").getAsDouble();
        o.minutes = (int) Math.max(1, Math.ceil((end - o.begin) / 60000.0));
        JsonObject p = o.mealId == null ? null : st.find("packages", "mealId", o.mealId);
        double fee;
        if (p != null) {
            o.overTime = Math.max(0, o.minutes - p.get("duration").getAsInt());
            o.overMile = round(Math.max(0, o.km - p.get("containKm").getAsDouble()));
            o.timeFee = round(o.overTime * perMin);
            o.mileFee = round(o.overMile * perKm);
            fee = o.mealPrice + o.timeFee + o.mileFee;
        } else {
            o.timeFee = round(o.minutes * perMin);
            o.mileFee = round(o.km * perKm);
            fee = Math.max(g.get("minConsumption").getAsDouble(), o.timeFee + o.mileFee);
        }
        o.fee = round(fee + o.extrasFee);
    }

    static String duration(int minutes) {
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }

    static String stateName(Store.Order o) {
        switch (o.state) {
            case Store.RESERVED: return "待取车";
            case Store.USING: return "用车中";
            case Store.UNPAID: return "待支付";
            case Store.PAID: return "已完成";
            default: return "已取消";
        }
    }

    static Map<String, Object> dotInfo(Store st, JsonObject d) {
        return m("id", d.get("id").getAsString(), "name", d.get("name").getAsString(), "address", d.get("address").getAsString(),
                "lat", d.get("lat").getAsDouble(), "lng", d.get("lng").getAsDouble(), "carCount", st.freeCars(d.get("id").getAsString()).size(),
                "totalParkingCount", st.freeParking(d), "point", Store.points(d.getAsJsonArray("points"), true),
                "pointExtend", Store.points(d.getAsJsonArray("pointsExtend"), true));
    }

    static Map<String, Object> carInfo(Store st, JsonObject c) {
        JsonObject model = st.model(c);
        return m("carId", c.get("carId").getAsString(), "vehiclePlateId", c.get("vehiclePlateId").getAsString(),
                "brandModel", model.get("brandName").getAsString() + " " + model.get("name").getAsString(),
                "carType", model.get("carType").getAsString(), "carFormat", model.get("carFormat").getAsString(),
                "carColor", c.get("carColor").getAsString(), "carImg", st.abs(c.get("carImg").getAsString()), "SOC", c.get("SOC").getAsInt(),
                "km", c.get("km").getAsFloat(), "isAd", c.get("isAd").getAsInt(), "lati", c.get("lati").getAsDouble(),
                "longi", c.get("longi").getAsDouble(), "strtgInfos", listOf(st.strategy(c)));
    }

    /** The current order as GetCurrentOrdersResponse; a running order is priced up to now. */
    static Map<String, Object> current(Store st, Store.Order o) {
        JsonObject car = st.car(o.carId), model = st.model(car), g = st.strategy(car), dot = st.store(o.dotId), ret = st.store(o.returnDotId);
        boolean using = Store.USING.equals(o.state);
        if (using) price(st, o, System.currentTimeMillis());
        JsonObject p = o.mealId == null ? null : st.find("packages", "mealId", o.mealId);
        List<Object> extras = new ArrayList<>();
        for (String id : o.extras) {
            JsonObject e = st.find("extras", "id", id);
            extras.add(m("additionalCostId", id, "name", e.get("title").getAsString(), "description", e.get("description").getAsString(),
                    "fee", (int) e.get("mealPrice").getAsDouble()));
        }
        return m("ordersId", o.id, "ordersNo", o.no, "state", using ? "0" : "1", "carId", o.carId,
                "carPlateNumber", car.get("vehiclePlateId").getAsString(), "carImg", st.abs(car.get("carImg").getAsString()),
                "carType", model.get("carType").getAsString(), "carFormat", model.get("carFormat").getAsString(),
                "brandModel", model.get("brandName").getAsString() + " " + model.get("name").getAsString(),
                "soc", car.get("SOC").getAsInt(), "mileage", car.get("km").getAsFloat(), "km", (float) o.km,
                "latitude", car.get("lati").getAsDouble(), "longitude", car.get("longi").getAsDouble(),
                "currentFee", using ? o.fee : 0, "beginTimeStr", using ? time(o.begin) : "", "passTimeStr", using ? duration(o.minutes) : "",
                "dotId", o.dotId, "dotName", dot.get("name").getAsString(), "dotAddress", dot.get("address").getAsString(),
                "dotLat", dot.get("lat").getAsDouble(), "dotLng", dot.get("lng").getAsDouble(),
                "returnDotId", o.returnDotId, "returnDotName", ret.get("name").getAsString(), "returnAddressName", ret.get("address").getAsString(),
                "returnDotLat", ret.get("lat").getAsDouble(), "returnDotLng", ret.get("lng").getAsDouble(),
                "returnDotMaps", Store.points(ret.getAsJsonArray("points"), false),
                "returnDotExtendMaps", Store.points(ret.getAsJsonArray("pointsExtend"), false),
                "isPrepay", p != null && p.get("isPrepaidPay").getAsInt() == 1 ? "1" : "0", "isBasePrice", p == null ? "1" : "0",
                "minConsumption", g.get("minConsumption").getAsString(), "basePriceInfo", "起步价" + g.get("minConsumption").getAsString() + "元",
                "perMinuteCost", money(g.get("price").getAsDouble()), "perMileCost", money(g.get("kmPrice").getAsDouble()),
                "timeCost", money(o.timeFee), "mileCost", money(o.mileFee), "packageCost", money(o.mealPrice),
                "timeCostInfo", duration(o.minutes), "mileCostInfo", o.km + "公里", "additionalCosts", extras);
    }

    /** The finished order as CarRevertDetailResponse. */
    static Map<String, Object> bill(Store st, Store.Order o) {
        JsonObject car = st.car(o.carId);
        List<Object> extras = new ArrayList<>();
        for (String id : o.extras) {
            JsonObject e = st.find("extras", "id", id);
            extras.add(m("additionalCostId", id, "title", e.get("title").getAsString(), "fee", e.get("mealPrice").getAsString()));
        }
        return m("mealPrice", o.mealId == null ? null : money(o.mealPrice), "prePaidAmount", money(o.prePaid), "fee", money(o.fee),
                "minConsumption", st.strategy(car).get("minConsumption").getAsString(), "km", money(o.km), "time", String.valueOf(o.minutes),
                "overTime", String.valueOf(o.overTime), "overMile", money(o.overMile), "timeFee", money(o.timeFee), "mileFee", money(o.mileFee),
                "beginTime", time(o.begin), "endTime", time(o.end), "beginDotName", st.store(o.dotId).get("name").getAsString(),
                "endDotName", st.store(o.returnDotId).get("name").getAsString(), "webModelPhoto", st.abs(st.model(car).get("webModelPhoto").getAsString()),
                "additionalCosts", extras);
    }
}
