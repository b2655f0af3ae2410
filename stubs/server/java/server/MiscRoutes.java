// Stand-in for the app's backend (can't be had): messages, adverts, sharing, owner recruitment, long rent and whole-car rent.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StubServer.Env;
import server.StubServer.Fail;

import static server.Store.listOf;
import static server.Store.m;
import static server.Store.time;

final class MiscRoutes {
    private MiscRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.route("app/message/getUserMessageList.action", r -> {
            List<Map<String, Object>> all = new ArrayList<>(r.user().messages);
            Collections.reverse(all);
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> msg : Store.page(all, r.i("currentPage") + 1)) {
                page.add(new LinkedHashMap<>(msg));
                msg.put("isRead", "1");
            }
            return m("messageList", page, "totalRows", all.size());
        });
        s.route("app/message/getMessageUnreadNum.action", r -> {
            int n = 0;
            for (Map<String, Object> msg : r.user().messages) if ("0".equals(msg.get("isRead"))) n++;
            return listOf(m("unReadMessageNum", n));
        });
        s.route("app/appAdvertising/appSearchActicity.action", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject ad : st.list("ads")) if (ad.get("adAlive").getAsString().equals(r.s("adAlive"))) out.add(ad);
            return out;
        });
        s.route("app/appAdvertising/appSearchActicityListing.action", r -> st.list("activities"));
        s.route("app/share/queryShareInviteData.action", r -> {
            Store.User u = r.user();
            return listOf(m("subscriberId", u.id, "inviteCode", "INV" + u.id, "title", "邀请好友用车", "content", "好友注册并完成首单，双方各得一张用车券"));
        });
        s.route("app/orders/saveOrUpdateEscrowIntention.action", r -> {
            Store.User u = r.user();
            String plate = r.s("vehiclePlate") == null ? "" : r.s("vehiclePlate"), model = r.need("model", "请输入品牌型号");
            String name = r.need("userName", "请输入联系人"), phone = r.need("userPhone", "请输入联系电话");
            if (!phone.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号码");
            Map<String, Object> x = null;
            for (Map<String, Object> i : u.intentions) if (!plate.isEmpty() && plate.equals(i.get("vehiclePlate")) && Integer.valueOf(10).equals(i.get("intentionStatus"))) x = i;
            if (x == null) {
                x = m("id", st.nextId("EI"), "intentionStatus", 10, "intentionStatusName", "待审核", "createTime", time(System.currentTimeMillis()),
                        "escrowStart", "", "escrowEnd", "");
                u.intentions.add(x);
                st.message(u, "1", "车主招募申请已提交", "您的车辆" + model + plate + "托管意向已提交，工作人员将尽快与您联系。");
            }
            x.putAll(m("vehiclePlate", plate, "model", model, "drivingLicenseRegtime", r.s("drivingLicenseRegtime"), "userName", name,
                    "userPhone", phone, "holder", r.i("holder") == 1 ? "本人" : "非本人"));
            return "提交成功";
        });
        s.route("app/orders/escrowIntentionList.action", r -> {
            List<Map<String, Object>> all = new ArrayList<>(r.user().intentions);
            Collections.reverse(all);
            return Store.page(all, r.i("currentPage"));
        });
        StubServer.Handler longDots = r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (JsonObject d : st.list("stores")) {
                if (d.get("longRent").getAsBoolean() && !longModels(st, d.get("id").getAsString()).isEmpty()) {
                    out.add(m("id", d.get("id").getAsString(), "name", d.get("name").getAsString(), "address", d.get("address").getAsString(),
                            "lat", d.get("lat").getAsDouble(), "lng", d.get("lng").getAsDouble()));
                }
            }
            return out;
        };
        s.route("app/orders/getHasCarLongRentDot.action", longDots);
        s.route("app/orders/getCarModelByDot.action", r -> {
            r.user();
            return longModels(st, r.s("dotId"));
        });
        s.route("app/orders/confirmCommitLongRentOrders.action", r -> {
            Store.User u = r.user();
            if (u.state != 3) throw new Fail(1, "请先完成身份和驾驶资格认证");
            if (booked(u) != null) throw new Fail(1, "您已有预订中的长租订单");
            String start = r.need("startTime", "请选择取车时间"), end = r.need("endTime", "请选择还车时间");
            if (end.compareTo(start) <= 0 || r.i("dayCount") < 1) throw new Fail(1, "还车时间须晚于取车时间");
            JsonObject model = null;
            for (JsonObject x : longModels(st, r.s("dotId"))) if (x.get("id").getAsString().equals(r.s("carModelId"))) model = x;
            if (model == null) throw new Fail(1, "该网点暂无此车型");
            JsonObject dot = OrderRoutes.dot(st, r.s("dotId"));
            String id = st.nextId("L");
            u.longRents.add(m("id", id, "ordersNo", "LR" + System.currentTimeMillis() / 1000 + id.substring(1), "state", 0, "dayCount", r.i("dayCount"),
                    "carModelName", model.get("brandName").getAsString() + " " + model.get("name").getAsString(),
                    "carModelPhoto", model.get("webModelPhoto").getAsString(), "beginSiteName", dot.get("name").getAsString(),
                    "beginSiteAddress", dot.get("address").getAsString(), "estimateBeginTimeStr", start, "estimateEndTimeStr", end));
            st.message(u, "2", "长租预订成功", "您已预订" + dot.get("name").getAsString() + "的" + model.get("name").getAsString() + "，取车时间" + start + "。");
            return "预订成功";
        });
        s.route("app/orders/getCurrentLongRentOrderInfo.action", r -> {
            Map<String, Object> x = booked(r.user());
            return x == null ? listOf() : listOf(x);
        });
        s.route("app/orders/cancelCurrentLongRent.action", r -> {
            Store.User u = r.user();
            Map<String, Object> x = booked(u);
            if (x == null || !x.get("id").equals(r.s("ordersId"))) throw new Fail(1, "订单不存在或已取消");
            x.put("state", 2);
            st.message(u, "2", "长租订单已取消", "长租订单" + x.get("ordersNo") + "已取消。");
            return new Env(0, "取消成功", "");
        });
        s.route("app/orders/isLongRentOrders.action", r -> {
            Map<String, Object> x = booked(r.user());
            return listOf(m("isLongRent", x == null ? 0 : 1, "ordersId", x == null ? "" : x.get("id")));
        });
        s.route("app/orders/getSubsCurrentLongRents.action", r -> {
            List<Object> out = new ArrayList<>(r.user().longRents);
            Collections.reverse(out);
            return out;
        });
        s.route("app/bookcar/longRentCarModelList.action", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject w : st.list("wholeCars")) {
                JsonObject copy = w.deepCopy();
                copy.addProperty("webPic", st.abs(w.get("webPic").getAsString()));
                out.add(copy);
            }
            return out;
        });
        s.route("app/orders/checkHasCurrentLongRentOrders.action", r -> {
            Map<String, Object> x = reservedWhole(r.user());
            return x == null ? new Env(2, "分时", listOf()) : new Env(4, "您有整车租赁订单待取车", listOf(x));
        });
        s.route("app/orders/carReservationForApp.action", r -> {
            Store.User u = r.user();
            if (u.state != 3) throw new Fail(1, "请先完成身份和驾驶资格认证");
            if (reservedWhole(u) != null) throw new Fail(1, "您已有待取车的整车租赁订单");
            JsonObject w = st.find("wholeCars", "id", String.valueOf(r.s("siteCarModelId")));
            if (w == null) throw new Fail(1, "车型不存在");
            JsonObject pkg = null;
            for (JsonElement p : w.getAsJsonArray("packages")) if (p.getAsJsonObject().get("id").getAsString().equals(r.s("siteMemberId"))) pkg = p.getAsJsonObject();
            if (pkg == null) throw new Fail(1, "请选择租赁方式");
            String begin = r.need("siteBeginTimeStr", "请选择取车时间");
            String id = st.nextId("W"), model = w.get("brand").getAsString() + " " + w.get("name").getAsString();
            Map<String, Object> x = m("id", id, "ordersId", id, "ordersNo", "WR" + System.currentTimeMillis() / 1000 + id.substring(1), "state", "10",
                    "model", model, "rentTypeName", pkg.get("rentTypeName").getAsString(), "deposit", w.get("deposit").getAsString(),
                    "siteBeginTimeStr", begin);
            u.wholeOrders.add(x);
            st.message(u, "2", "整车租赁预约成功", "您已预约" + model + "（" + pkg.get("rentTypeName").getAsString() + "），取车时间" + begin + "。");
            return listOf(m("id", id, "ordersNo", x.get("ordersNo"), "state", "10"));
        });
    }

    /** Long-rent models among the free cars of the store. */
    private static List<JsonObject> longModels(Store st, String dotId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.freeCars(String.valueOf(dotId))) {
            JsonObject model = st.model(c).deepCopy();
            model.addProperty("webModelPhoto", st.abs(model.get("webModelPhoto").getAsString()));
            if ("1".equals(model.get("supportLongRent").getAsString()) && !out.contains(model)) out.add(model);
        }
        return out;
    }

    private static Map<String, Object> booked(Store.User u) {
        for (Map<String, Object> x : u.longRents) if (Integer.valueOf(0).equals(x.get("state"))) return x;
        return null;
    }

    private static Map<String, Object> reservedWhole(Store.User u) {
        for (Map<String, Object> x : u.wholeOrders) if ("10".equals(x.get("state"))) return x;
        return null;
    }
}
