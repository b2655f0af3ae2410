/*
 * Static helpers for the app's screens. countdown builds a ticking RxJava stream observed on the
 * main thread. The coordinate helpers move points between coordinate systems for the Baidu SDK and
 * the external map apps; startGuid and showGuideDialog use them to build navigation intents once
 * isAvilible finds a matching installed app. The image helpers turn short server paths into full
 * URLs before handing them to Picasso or Glide. The rest formats text: pinyin, comma-joined lists,
 * rental price labels and two-decimal numbers.
 */
package com.rennedex.jingkaicar.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.bumptech.glide.Glide;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.pop.GuideMapPop;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class Utils {
    /**
     * Emits the remaining seconds, starting immediately and then once per second. For time=3 the
     * interval yields 0,1,2,3, which map to 3,2,1,0, and take(4) completes the stream after 0. A
     * negative time is clamped first, so it emits a single 0.
     */
    public static Observable<Integer> countdown(int time) {
        if (time < 0) {
            time = 0;
        }
        // A final copy is needed because the anonymous Func1 captures it, while time itself was
        // reassigned above.
        final int countTime = time;
        Observable<Integer> observable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        return countTime - increaseTime.intValue();
                    }
                });
        // Uses the clamped time, so take never gets a count below 1.
        return observable.take(time + 1);
    }

    /**
     * 把sp转换成px
     */
    public static int sp2px(Context context, int sp) {
        // scaledDensity includes the user's font-size setting, so the result follows accessibility
        // scaling as well as screen density.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // sp=14 with scale 2.75 gives 38.5+0.5=39.0, which becomes 39.
        return (int) (sp * scale + 0.5f);
    }

    /**
     * Output is in the Baidu SDK's coordinate system and can be placed directly on a Baidu map.
     */
    public static LatLng convertLatlng(LatLng sourceLatLng) {
        // 将GPS设备采集的原始GPS坐标转换成百度坐标
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();
        return desLatLng;
    }

    /**
     * Despite the name, this converts in the same direction as convertLatlng, into Baidu
     * coordinates. Only the declared source type differs (COMMON instead of GPS).
     */
    public static LatLng convertToGPS(LatLng sourceLatLng) {
        CoordinateConverter converter = new CoordinateConverter();
        // 常用坐标系转换为百度坐标系
        converter.from(CoordinateConverter.CoordType.COMMON);
        // sourceLatLng待转换坐标
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();
        return desLatLng;
    }

    /**
     * imgUrl must be non-null because startsWith is called on it directly. Full http URLs pass
     * through unchanged. Paths starting with "upload" get the server root prefixed, and anything
     * else is treated as a vehicle-model file name under the model image directory. An empty
     * string therefore becomes the bare directory URL.
     */
    public static void disPlayImage(Context context, String imgUrl, ImageView imageView) {
        String imgUrlNew = imgUrl;
        if (imgUrlNew.startsWith("http") || imgUrlNew.startsWith("upload")) {
            if (!imgUrlNew.startsWith("http")) {
                imgUrlNew = "http://carshare.example/cs_jk/" + imgUrlNew;
            }
        } else {
            imgUrlNew = "http://carshare.example/cs_jk/vehiclemodelimgs/web/" + imgUrlNew;
        }
        // If the load fails, Picasso shows the img_car drawable instead.
        Picasso.with(context)
                .load(imgUrlNew)
                .error(R.drawable.img_car)
                .into(imageView);
    }

    /**
     * Uses the application context from MyApp, so callers need no Context. There is no error
     * drawable, so a failed load leaves the view as it was.
     */
    public static void disPlayImage(File file, ImageView imageView) {
        Picasso.with(MyApp.getInstance().getApplicationContext())
                .load(file)
                .into(imageView);
    }

    /**
     * resize takes width first, so maxWidth is passed before maxHeight. Both are given in dp and
     * converted to pixels.
     */
    public static void disPlayImage(File file, ImageView imageView, int maxHeight, int maxWidth) {
        Picasso.with(MyApp.getInstance().getApplicationContext())
                .load(file)
                .resize(ScreenUtils.dip2px(maxWidth), ScreenUtils.dip2px(maxHeight))
                .into(imageView);
    }

    /**
     * Same URL rules as the Context overload. It returns quietly on an empty URL or a missing
     * view, and falls back to bitmap_car on error.
     */
    public static void disPlayImage(String imgUrl, ImageView imageView) {
        if (TextUtils.isEmpty(imgUrl) || imageView == null) {
            return;
        }
        String imgUrlNew = imgUrl;
        if (imgUrlNew.startsWith("http") || imgUrlNew.startsWith("upload")) {
            if (!imgUrlNew.startsWith("http")) {
                imgUrlNew = "http://carshare.example/cs_jk/" + imgUrlNew;
            }
        } else {
            imgUrlNew = "http://carshare.example/cs_jk/vehiclemodelimgs/web/" + imgUrlNew;
        }
        Picasso.with(MyApp.getInstance().getApplicationContext())
                .load(imgUrlNew)
                .error(R.drawable.bitmap_car)
                .into(imageView);
    }
    /**
     * Same URL rules, but loaded through Glide with the caller's context. bitmap_car is shown both
     * while loading and on failure.
     */
    public static void disPlayImag(Context context,String imgUrl, ImageView imageView) {
        if (TextUtils.isEmpty(imgUrl) || imageView == null) {
            return;
        }
        String imgUrlNew = imgUrl;
        if (imgUrlNew.startsWith("http") || imgUrlNew.startsWith("upload")) {
            if (!imgUrlNew.startsWith("http")) {
                imgUrlNew = "http://carshare.example/cs_jk/" + imgUrlNew;
            }
        } else {
            imgUrlNew = "http://carshare.example/cs_jk/vehiclemodelimgs/web/" + imgUrlNew;
        }
        Glide.with(context)
                .load(imgUrlNew)
                .placeholder(R.drawable.bitmap_car)
                .error(R.drawable.bitmap_car)
                .into(imageView);
    }

    /**
     * Identical to disPlayImag except that dot_bg is both the placeholder and the error image.
     */
    public static void disPlayImagBg(Context context,String imgUrl, ImageView imageView) {
        if (TextUtils.isEmpty(imgUrl) || imageView == null) {
            return;
        }
        String imgUrlNew = imgUrl;
        if (imgUrlNew.startsWith("http") || imgUrlNew.startsWith("upload")) {
            if (!imgUrlNew.startsWith("http")) {
                imgUrlNew = "http://carshare.example/cs_jk/" + imgUrlNew;
            }
        } else {
            imgUrlNew = "http://carshare.example/cs_jk/vehiclemodelimgs/web/" + imgUrlNew;
        }
        Glide.with(context)
                .load(imgUrlNew)
                .placeholder(R.drawable.dot_bg)
                .error(R.drawable.dot_bg)
                .into(imageView);
    }

    /**
     * 图片显示
     */
    public static void disPlayImage_active(String imgUrl, ImageView imageView) {
        // The early return keeps startsWith from running on a null URL and skips the load when
        // there is no target view.
        if (TextUtils.isEmpty(imgUrl) || imageView == null) {
            return;
        }
        String imgUrlNew = imgUrl;
        if (imgUrlNew.startsWith("http") || imgUrlNew.startsWith("upload")) {
            if (!imgUrlNew.startsWith("http")) {
                imgUrlNew = "http://carshare.example/cs_jk/" + imgUrlNew;
            }
        } else {
            imgUrlNew = "http://carshare.example/cs_jk/vehiclemodelimgs/web/" + imgUrlNew;
        }
        Picasso.with(MyApp.getInstance().getApplicationContext())
                .load(imgUrlNew)
                .error(R.drawable.active_default_img)
                .into(imageView);
    }

    /**
     * 图片显示
     */
    public static void disPlayImage_new(String imgUrl, ImageView imageView) {
        String imgUrlNew = imgUrl;
        Glide.with(MyApp.getInstance().getApplicationContext())
                .load(imgUrlNew)
                .into(imageView);
    }
    /**
     * Glide counterpart of disPlayImage(File, ImageView), using the application context.
     */
    public static void disPlayGlideImage(File file, ImageView imageView) {

        Glide.with(MyApp.getInstance().getApplicationContext())
                .load(file)
                .into(imageView);
    }

    /**
     * Only the http check is applied here. Every other value, including a bare model file name,
     * gets the server root prefixed, unlike the other URL helpers. imgUrl must be non-null.
     */
    public static void disPlayImage(String imgUrl, ImageView imageView, int maxHeight, int maxWidth) {
        String imgUrlNew = imgUrl;
        if (!imgUrlNew.startsWith("http")) {
            imgUrlNew = "http://carshare.example/cs_jk/" + imgUrlNew;
        }
        Picasso.with(MyApp.getInstance().getApplicationContext())
                .load(imgUrlNew)
                .resize(ScreenUtils.dip2px(maxWidth), ScreenUtils.dip2px(maxHeight))
                .into(imageView);
    }

    public static Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            // Only a missing file is caught; decodeStream yields null for undecodable data, and
            // the opened stream is closed once decoding ends.
            is = MyApp.getInstance().getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Here is is still null, so the finally block skips close and only runs on the success
            // path.
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }
    /**
     * Scans every installed package each time it is called. startGuid can call it twice, so the
     * full list may be fetched twice per navigation request.
     */
    private static boolean isAvilible(Context context, String packageName){
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        // This is an exact string match against package names; a prefix or partial name never
        // matches.
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }
    /**
     * Both points are treated as Baidu coordinates. The Baidu app is preferred and gets them
     * unchanged. The other app is tried only if Baidu is absent, and its points are converted
     * first. If neither is installed, only a toast is shown.
     */
    public static void startGuid(Context mContext, LatLng startLatLng, LatLng endLatLng){
        if (isAvilible(mContext, "com.baidu.BaiduMap")) {//传入指定应用包名
            Intent intent = new Intent();
            // Coordinates are written latitude first, as "lat,lng", for both origin and
            // destination.
            String endLatLngStr = endLatLng.latitude+","+endLatLng.longitude;
            String startLatLngStr = startLatLng.latitude+","+startLatLng.longitude;
            String urlValue = "baidumap://map/direction?&origin="+ startLatLngStr +"&destination="+endLatLngStr+"&mode=walking";
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse(urlValue));
            mContext.startActivity(intent);
        }else if(isAvilible(mContext, "com.autonavi.minimap")){
            // The converted points are kept in locals so each is converted only once while
            // building the URI.
            LatLng endLatLng_gaode = convertBaiduToGPS(endLatLng);
            LatLng startLatLng_gaode = convertBaiduToGPS(startLatLng);
            Intent intent = new Intent();
            String urlValue = "androidamap://route?sourceApplication=demoapp&slat="+startLatLng_gaode.latitude+"&slon="+startLatLng_gaode.longitude+"&dlat="+endLatLng_gaode.latitude+"&dlon="+endLatLng_gaode.longitude+"&dev=0"+"&t=4";

            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse(urlValue));
            mContext.startActivity(intent);
        }else {
            ToastUtil.toast("导航请先安装百度地图或高德地图！");
        }
    }
    /**
     * Lets the user pick the map app instead of using startGuid's fixed preference order. In
     * either branch the popup is dismissed after a click, whether the app launched or only a toast
     * was shown.
     */
    public static void showGuideDialog(View beDismiss,final Context context,final LatLng startPoint, final LatLng endPoint){
        final GuideMapPop pop = new GuideMapPop(beDismiss, context,R.layout.pop_guide_map);
        pop.setCancelable(true);
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.tv_gaode:
                        if(isAvilible(context, "com.autonavi.minimap")){
                            Intent intent = new Intent();
                            // convertBaiduToGPS is called once per coordinate, so each point is
                            // converted twice, once for latitude and once for longitude.
                            String urlValue = "androidamap://route?sourceApplication=demoapp&slat="+convertBaiduToGPS(startPoint).latitude+"&slon="+convertBaiduToGPS(startPoint).longitude+"&dlat="+convertBaiduToGPS(endPoint).latitude+"&dlon="+convertBaiduToGPS(endPoint).longitude+"&dev=0"+"&t=4";
                            intent.setAction("android.intent.action.VIEW");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setData(Uri.parse(urlValue));
                            context.startActivity(intent);
                        }else  {
                            ToastUtil.toast("导航请先安装高德地图！");
                        }
                        pop.dismiss();
                        break;
                    case R.id.tv_baidu:
                        // This branch passes the points unconverted, matching startGuid's Baidu
                        // branch.
                        if (isAvilible(context, "com.baidu.BaiduMap")) {//传入指定应用包名
                            Intent intent = new Intent();
                            String endLatLngStr = endPoint.latitude + "," + endPoint.longitude;
                            String startLatLngStr = startPoint.latitude + "," + startPoint.longitude;
                            String urlValue = "baidumap://map/direction?&origin=" + startLatLngStr + "&destination=" + endLatLngStr + "&mode=walking";
                            intent.setAction("android.intent.action.VIEW");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setData(Uri.parse(urlValue));
                            context.startActivity(intent);
                        } else {
                            ToastUtil.toast("导航请先安装百度地图！");
                        }
                        pop.dismiss();
                        break;
                }
            }
        });
        pop.showAtLocation();
    }
    /**
     * Element 0 of the returned array is read as latitude and element 1 as longitude. The target
     * system is whatever GPSUtil.bd09_To_Gcj02 produces.
     */
    private static LatLng convertBaiduToGPS(LatLng baiduLatLng){
        LatLng gpsLatLng;
        double[] realXY = GPSUtil.bd09_To_Gcj02(baiduLatLng.latitude,baiduLatLng.longitude);
        gpsLatLng = new LatLng(realXY[0], realXY[1]);
        return gpsLatLng;
    }

    /**
     * 获取汉字字符串的拼音（大写，不带声调）
     */
    public static String getPinyin(String chinese) {
        HanyuPinyinOutputFormat caseType = new HanyuPinyinOutputFormat();
        caseType.setCaseType(HanyuPinyinCaseType.UPPERCASE); // 设置大小写格式
        caseType.setToneType(HanyuPinyinToneType.WITHOUT_TONE); // 设置声调
        StringBuilder pinyinBuilder = new StringBuilder();
        // 对于多音字，只用第一个拼音
        char[] charArray = chinese.toCharArray();
        char c;
        // For example, "北京 A1" gives "BEIJINGA1": the space is skipped, each Chinese character
        // contributes its first uppercase toneless reading, and ASCII is copied as it is. chinese
        // must be non-null.
        for (int i = 0; i < charArray.length; i++) {
            c = charArray[i];
            if (Character.isWhitespace(c)) {// 过滤空白字符
                continue;
            }
            // char is unsigned, so the lower bound is always true. In effect, only characters 0 to
            // 127 are copied unchanged.
            if (c >= -127 && c < 128) {
                pinyinBuilder.append(c);
            } else {
                String pinyin = "";
                try {
                    // 非汉字字符没有拼音，返回null
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, caseType);
                    if (pinyins != null && pinyins.length > 0) {
                        pinyin = pinyins[0];
                    }
                    // When no reading exists, pinyin is still the empty string, so characters such
                    // as full-width punctuation are dropped from the result.
                    pinyinBuilder.append(pinyin);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                    pinyinBuilder.append(pinyin);
                }
            }
        }
        return pinyinBuilder.toString();
    }

    /**
     * Joins with commas and no trailing separator: ["a","b","c"] gives "a,b,c". A null or empty
     * list gives "", and a null element is appended as the text "null".
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + ",");
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    /**
     * 整车租赁类型
     * */
    public static String getWholeCarRentTypeStr(Context context, int type, BigDecimal price){
        StringBuilder sb = new StringBuilder();
        // Type codes 10, 20, 30, 40, 50 and 60 select the day, week, month, season, half-year and
        // year units. Each label is built as price, then the element and rise strings, then "/",
        // the unit, and two trailing spaces.
        if(type==10){
            sb.append(price+context.getResources().getString(R.string.element)+context.getResources().getString(R.string.rise)+"/"+context.getResources().getString(R.string.day) + "  ");
        }else if(type==20){
            sb.append(price+context.getResources().getString(R.string.element)+context.getResources().getString(R.string.rise)+"/"+context.getResources().getString(R.string.week) + "  ");
        }else if(type==30){
            sb.append(price+context.getResources().getString(R.string.element)+context.getResources().getString(R.string.rise)+"/"+context.getResources().getString(R.string.month) + "  ");
        }else if(type==40){
            sb.append(price+context.getResources().getString(R.string.element)+context.getResources().getString(R.string.rise)+"/"+context.getResources().getString(R.string.season) + "  ");
        }else if(type==50){
            sb.append(price+context.getResources().getString(R.string.element)+context.getResources().getString(R.string.rise)+"/"+context.getResources().getString(R.string.half_year) + "  ");
        }else if(type==60){
            sb.append(price+context.getResources().getString(R.string.element)+context.getResources().getString(R.string.rise)+"/"+context.getResources().getString(R.string.year) + "  ");
        }else {
            sb.append("");
        }
        return sb.toString();
    }

    public static String formatFloatNumber(double value) {
        if(value != 0.00){
            // At least one integer digit, exactly two decimals and no grouping. For example,
            // 1234567.891 gives "1234567.89" and 0.5 gives "0.50". DecimalFormat rounds HALF_EVEN
            // by default, so 0.125 gives "0.12". The decimal separator follows the default locale.
            DecimalFormat df = new DecimalFormat("#######0.00");
            return df.format(value);
        }else{
            // This branch is also reached for -0.0, since it compares equal to zero, so it never
            // prints a signed zero.
            return "0.00";
        }
    }

}
