// Stand-in for the app's backend (can't be had): login by SMS code, the profile, settings and account endpoints.
package server;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static server.Store.listOf;
import static server.Store.m;

final class AuthRoutes {
    private AuthRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.route("app/sys/v1/appLoginMessage.action", r -> {
            st.sendCode(r.s("phone_no"));
            return "验证码已发送";
        });
        s.route("app/sys/v1/appLogin.action", r -> {
            String phone = r.need("phone_no", "请输入手机号码");
            st.checkCode(phone, r.s("verify_code"));
            Store.User u = st.userByPhone(phone);
            boolean created = u == null;
            if (created) {
                u = new Store.User();
                u.id = st.nextId("U");
                u.phone = phone;
                st.users.put(u.id, u);
            } else {
                st.message(u, "1", "登录提醒", "您的账号于" + Store.time(System.currentTimeMillis()) + "登录。");
            }
            return listOf(m("token", st.newToken(u), "phoneNO", u.phone, "state", u.state, "newSub", created));
        });
        StubServer.Handler detail = r -> listOf(userInfo(r.user()));
        s.route("app/subscriber/v1/appSubsDetail.action", detail);
        s.route("app/subscriber/appSubsDetail.action", detail);
        s.route("app/account/updateContact.action", r -> {
            Store.User u = r.user();
            u.contactName = r.need("contactname", "请输入紧急联系人姓名");
            u.contactPhone = r.need("contactphone", "请输入紧急联系人电话");
            return "修改成功";
        });
        s.route("app/account/sendOldPhoneCode.action", r -> {
            st.sendCode(r.user().phone);
            return "验证码已发送";
        });
        s.route("app/account/sendNewPhoneCode.action", r -> {
            r.user();
            String phone = r.s("newPhone");
            if (st.userByPhone(phone) != null) throw new StubServer.Fail(1, "该手机号已注册");
            st.sendCode(phone);
            return "验证码已发送";
        });
        s.route("app/account/changePhoneNo.action", r -> {
            Store.User u = r.user();
            String phone = r.need("newPhone", "请输入新手机号码");
            if (st.userByPhone(phone) != null) throw new StubServer.Fail(1, "该手机号已注册");
            st.checkCode(u.phone, r.s("oldPhoneCode"), phone, r.s("newPhoneCode"));
            u.phone = phone;
            st.message(u, "1", "手机号已更换", "您的登录手机号已更换为" + phone + "。");
            return "更换成功";
        });
        s.route("app/account/identify.action", r -> {
            Store.User u = r.user();
            if (u.state == 2 || u.state == 3) throw new StubServer.Fail(1, u.state == 2 ? "资料审核中，请耐心等待" : "您已完成认证");
            String name = r.need("name", "请输入姓名"), idNo = r.need("idNo", "请输入身份证号");
            if (!idNo.matches("\\d{17}[\\dXx]")) throw new StubServer.Fail(1, "身份证号格式不正确");
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) u.images.put(f.getKey(), st.save(f.getValue(), "jpg"));
            u.name = name;
            u.idNo = idNo;
            u.recordNo = r.s("recordNo") == null ? "" : r.s("recordNo");
            u.state = 2;
            st.message(u, "1", "认证资料已提交", "您的身份认证资料已提交，我们将尽快审核。");
            return "提交成功";
        });
        s.route("app/account/appUploadAvatar.action", r -> {
            Store.User u = r.user();
            byte[] img = r.files.get("avatarImg");
            if (img == null || img.length == 0) throw new StubServer.Fail(1, "请选择头像图片");
            u.avatar = st.save(img, "jpg");
            return u.avatar;
        });
        s.route("app/subscriber/v1/appIsShowLocationPage.action", r -> listOf(m("value", (r.user().address.isEmpty() ? "1" : "0") + "," + st.seed.get("addressForce").getAsString())));
        s.route("app/subscriber/v1/saveLocation.action", r -> {
            Store.User u = r.user();
            String address = URLDecoder.decode(r.need("address", "请输入详细地址"), StandardCharsets.UTF_8);
            u.province = URLDecoder.decode(r.need("province", "请选择省份"), StandardCharsets.UTF_8);
            u.city = URLDecoder.decode(r.need("city", "请选择城市"), StandardCharsets.UTF_8);
            u.county = URLDecoder.decode(String.valueOf(r.s("county")), StandardCharsets.UTF_8);
            u.address = address;
            return "保存成功";
        });
        s.route("app/sys/v1/manualCheck.action", r -> {
            JsonObject v = st.seed.getAsJsonObject("appVersion").deepCopy();
            String latest = v.get("version").getAsString();
            if (compare(latest, r.s("version")) <= 0) return listOf();
            v.addProperty("url", st.base + "download/app-" + latest + ".apk");
            return listOf(v);
        });
        s.route("app/subscriber/v1/subCommitAdvice.action", r -> {
            Store.User u = r.user();
            String advice = r.need("advice", "请输入您的意见");
            u.feedback.add(m("advice", advice, "phoneNo", r.s("phoneNo"), "createTime", Store.time(System.currentTimeMillis())));
            return new StubServer.Env(0, "感谢您的反馈", "");
        });
        s.route("app/subscriber/v1/cancelAccount.action", r -> {
            Store.User u = r.user();
            if (st.openOrder(u) != null) throw new StubServer.Fail(1, "您有未完成的订单，暂不能注销");
            if (st.refundPending(u)) throw new StubServer.Fail(1, "押金退款审核中，暂不能注销");
            st.dropUser(u);
            return "注销成功";
        });
    }

    static Map<String, Object> userInfo(Store.User u) {
        return m("state", u.state, "stateDesc", Store.STATE_DESC[u.state], "name", u.name, "phoneNo", u.phone, "avatar", u.avatar,
                "province", u.province, "city", u.city, "county", u.county, "address", u.address,
                "emergencyContact", u.contactName, "emergencyContactPhone", u.contactPhone, "emergencyContactAddress", "",
                "idCardImg", u.images.get("idImg"), "idBackImg", u.images.get("idBackImg"), "handIdCardImg", u.images.get("idInHandImg"),
                "drivingLicenseImg", u.images.get("driverImg"), "driverCopyImg", u.images.get("driverCopyImg"),
                "drivingLicenseNo", u.idNo, "recordNo", u.recordNo);
    }

    /** Dotted version numbers compared part by part; a missing version counts as oldest. */
    private static int compare(String a, String b) {
        List<String> x = listOf((a == null ? "" : a).split("\\.")), y = listOf((b == null ? "" : b).split("\\."));
        for (int i = 0; i < Math.max(x.size(), y.size()); i++) {
            int p = i < x.size() ? num(x.get(i)) : 0, q = i < y.size() ? num(y.get(i)) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }
}
