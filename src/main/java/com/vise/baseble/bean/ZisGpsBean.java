/*
 * Decodes GPS fixes from device byte frames into beans and turns a list of them into a trip
 * distance. Two frame layouts are read: createBean2 starts with a six-byte calendar time and a
 * speed byte in knots, while createBean3 starts with a four-byte seconds count and a two-byte
 * speed. Both use ConverTude2Double for coordinates. calcGpsMilage passes the list through
 * speedFilter, then distanceFilter (which votes through isValidDistanceInArray and
 * isValidDistance), then sums the distance between consecutive survivors.
 */
package com.vise.baseble.bean;

import com.vise.baseble.utils.ConvertHelper;
import com.vise.baseble.utils.DateTimeHelper;

import java.util.ArrayList;
import java.util.List;

public class ZisGpsBean extends ZisBaseBean{
    public long GpsTime;        //时间，UTC 时间戳
    public double Longitude;    //经度
    public double Latitude;     //纬度
    public int Altitude;        //高度
    public int Speed;           //速度 km/h
    public int Direction;       //方向
    public int SalState;        //卫星状态
    public int SalCount;        //卫星数量
    public int BindState;       //绑定状态
    public long CreatedTime = System.currentTimeMillis();   //创建本对象的时间
    
    //此处输入UTC时间， 返回UTC时间戳
    public static long getGpsTime(byte[] bytes, int offset) {
        try {
            // The year byte is an offset from 2000. Years before 2014 return -1. A short array
            // also lands in the catch and returns -1.
            int year = (bytes[offset] & 0xFF);
            if (year < 14) {
                return -1;
            }
            // The six unsigned bytes are passed in stream order to DateTimeHelper.getTimeOfUTC,
            // with only the year shifted by 2000.
            return DateTimeHelper.getTimeOfUTC(2000 + (bytes[offset] & 0xFF),
                    (bytes[offset + 1] & 0xFF), (bytes[offset + 2] & 0xFF),
                    (bytes[offset + 3] & 0xFF), (bytes[offset + 4] & 0xFF),
                    (bytes[offset + 5] & 0xFF));
        } catch (Exception e) {

        }
        return -1;
    }

    /**
     * Reads a four-byte seconds count through ConvertHelper.bytesToInt and scales it to
     * milliseconds. Four zero bytes mean no time and give -1, as does an exception such as an
     * offset past the end of the array.
     */
    public static long getGpsTime3(byte[] data, int offset) {
        try {
            if ((data[offset] & 0xFF) == 0 && (data[offset + 1] & 0xFF) == 0
                    && (data[offset + 2] & 0xFF) == 0 && (data[offset + 3] & 0xFF) == 0) {
                return -1;
            }
            int seconds = ConvertHelper.bytesToInt(data[offset], data[offset + 1],
                    data[offset + 2], data[offset + 3]);
            // The 1000L operand widens the product to long, so a large seconds count cannot
            // overflow int here.
            return seconds * 1000L;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * In the createBean2 layout, bytes 6 to 9 after the offset hold the longitude, so any non-zero
     * byte there counts as a fix. With no try block, a short array throws instead of returning
     * false.
     */
    public static boolean isValidGps2(byte[] testdata, int offset) {
        if ((testdata[offset + 6] & 0xFF) != 0 || (testdata[offset + 7] & 0xFF) != 0
                || (testdata[offset + 8] & 0xFF) != 0 || (testdata[offset + 9] & 0xFF) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * In the createBean3 layout, offset 17 is the byte stored as BindState, and the fix counts as
     * valid only when that byte is above 1.
     */
    public static boolean isValidGps3(byte[] testdata, int offset) {
        if ((testdata[offset + 17] & 0xFF) > 1) return true;
        return false;
    }

    /**
     * Layout from offset: 6 time bytes, 4 longitude, 4 latitude, 1 speed, 1 direction, 2 altitude,
     * 1 satellite state and 1 satellite count, 20 bytes in all. Any exception, such as a short
     * array, yields null.
     */
    public static ZisGpsBean createBean2(int cmdId, String idc, long receivedTime, byte[] bytes, int offset) {
        try {
            ZisGpsBean bean = new ZisGpsBean();
            bean.IDC = idc;
            bean.ReceivedTime = receivedTime;
            bean.GpsTime = DateTimeHelper.getTimeOfUTC(2000 + (bytes[offset] & 0xFF),
                    (bytes[offset + 1] & 0xFF), (bytes[offset + 2] & 0xFF),
                    (bytes[offset + 3] & 0xFF), (bytes[offset + 4] & 0xFF),
                    (bytes[offset + 5] & 0xFF));
            offset += 6;
            bean.Longitude = ConverTude2Double(bytes, offset);
            offset += 4;
            bean.Latitude = ConverTude2Double(bytes, offset);
            offset += 4;
            //节转 km/h
            bean.Speed = (int) ((bytes[offset++] & 0xFF) * 1.852);
            bean.Direction = (bytes[offset++] & 0xFF);
            // Java evaluates arguments left to right, so the two offset++ pass the bytes in stream
            // order. Altitude is then capped at 30000.
            bean.Altitude = Math.min(30000, ConvertHelper.bytesToInt(bytes[offset++], bytes[offset++]));
            // This layout has no bind state, so -1 marks the field as absent.
            bean.BindState = -1;
            bean.SalState = (bytes[offset++] & 0xFF);
            bean.SalCount = (bytes[offset++] & 0xFF);
            return bean;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Layout from offset: 4-byte seconds, 4 longitude, 4 latitude, 2 speed, 1 direction, 2
     * altitude, 1 bind state and 1 satellite count, 19 bytes in all. An exception is printed and
     * yields null.
     */
    public static ZisGpsBean createBean3(String idc, long receivedTime, byte[] bytes, int offset) {
        try {
            ZisGpsBean bean = new ZisGpsBean();
            bean.IDC = idc;
            bean.ReceivedTime = receivedTime;
            bean.GpsTime = ConvertHelper.bytesToInt(bytes[offset++], bytes[offset++],
                    bytes[offset++], bytes[offset++]) * 1000L;
            bean.Longitude = ConverTude2Double(bytes, offset);
            offset += 4;
            bean.Latitude = ConverTude2Double(bytes, offset);
            offset += 4;
            // Integer division truncates: a raw value of 125 becomes speed 12.
            bean.Speed = ConvertHelper.bytesToInt(bytes[offset++], bytes[offset++]) / 10;
            bean.Direction = (bytes[offset++] & 0xFF);
            bean.Altitude = Math.min(30000, ConvertHelper.bytesToInt(bytes[offset++], bytes[offset++]));
            // This layout has no satellite state, so -1 marks the field as absent.
            bean.SalState = -1;
            bean.BindState = (bytes[offset++] & 0xFF);
            bean.SalCount = (bytes[offset++] & 0xFF);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each value is whole degrees plus minutes divided by 60, where minutes are byte1 + byte2/100
     * + byte3/10000. For example, 113, 30, 50, 0 gives 113 + 30.5/60 ≈ 113.5083. Every byte is
     * masked to unsigned, so the result is never negative.
     */
    public static double ConverTude2Double(byte[] context, int offset) {
        return (context[offset] & 0xFF)
                + ((context[offset + 1] & 0xFF) + (context[offset + 2] & 0xFF) / 100.0 + (context[offset + 3] & 0xFF) / 10000.0) / 60;
    }

    //速度过滤：连续3个点判断进入静止或行驶
    private static List<ZisGpsBean> speedFilter(List<ZisGpsBean> beans) {
        // A two-state walk: while moving it keeps every point, and while stopped it keeps none
        // until movement resumes. A window of three that runs past the end of the list never
        // switches the state. For example, speeds 10,2,1,0,5,6,7 keep 10,2,5,6,7.
        List<ZisGpsBean> gpsList = new ArrayList<ZisGpsBean>();

        int status = 0;// 0: 在行驶区间  1: 在静止区间
        boolean isStop, isGo;
        int i = 0;
        while (i < beans.size()) {
            if (status == 0) {  //在行驶区间，记录每个点
                gpsList.add(beans.get(i));
                //判断是否进入静止：接下来3个点速度都不大于3km/h
                isStop = true;
                for (int j = 0; j < 3; j++) {
                    if (i + j >= beans.size() || beans.get(i + j).Speed > 3) {
                        isStop = false;
                        break;
                    }
                }
                // Point i was already kept above, so jumping three drops only the two slow points
                // after it.
                if (isStop) {// 跳过这3个点
                    i += 3;
                    status = 1;
                    continue;
                }
            } else {
                //判断是否进入行驶：接下来3个点速度都大于3km/h
                isGo = true;
                for (int j = 0; j < 3; j++) {
                    if (i + j >= beans.size() || beans.get(i + j).Speed <= 3) {
                        isGo = false;
                        break;
                    }
                }
                // Only the first point of the moving window is kept here; after i++ the moving
                // branch keeps the next two.
                if (isGo) {
                    gpsList.add(beans.get(i));
                    status = 0;
                }
            }
            i++;
        }
        return gpsList;
    }

    //前后5个点过滤判断
    private static List<ZisGpsBean> distanceFilter(List<ZisGpsBean> beans) {
        // Each point is judged against up to five later points. When fewer than five follow and
        // more precede, it is judged instead against up to five earlier points, nearest first.
        List<ZisGpsBean> gpsList = new ArrayList<ZisGpsBean>();
        int beansCount = beans.size();
        List<ZisGpsBean> foreList = new ArrayList<ZisGpsBean>();//前置点判断用临时集合
        for (int i = 0; i < beansCount; i++) {
            // lostPack counts the points after i. With 10 points, i=7 has lostPack 2 and is
            // checked against points 6 down to 2, while i=4 has lostPack 5 and uses points 5 to 9.
            int lostPack = beansCount - i - 1;
            //靠近末尾的点后面不足5个点，改用前面的点判断
            if (lostPack < 5 && i > lostPack) {
                foreList.clear();
                //往临时集合内填充本点之前的最多5个点
                int count = 0;
                for (int j = i - 1; j >= 0; j--) {
                    foreList.add(beans.get(j));
                    count++;
                    if (count == 5) {
                        break;
                    }
                }
                if (isValidDistanceInArray(5, beans.get(i), foreList, 0)) {
                    gpsList.add(beans.get(i));
                }
            } else {
                if (isValidDistanceInArray(5, beans.get(i), beans, i + 1)) {
                    gpsList.add(beans.get(i));
                }
            }
        }
        return gpsList;
    }

    /**
     * Takes a yes or no vote from isValidDistance for each of up to index neighbours, starting at
     * offset. It stops as valid at middle yes votes with no no votes, and as invalid at middle no
     * votes with no yes votes. A neighbour with the same GpsTime makes the point invalid at once.
     * With index 5, middle is 3.
     */
    private static boolean isValidDistanceInArray(int index, ZisGpsBean bean, List<ZisGpsBean> beans, int offset) {
        boolean valid = true;
        int d = 0;
        int neg = 0;
        int middle = (index / 2) + 1;
        int beansCount = beans.size();
        int i;
        for (i = 0; i < index; i++) {
            if ((offset + i) < beansCount) {
                //与本点时间相同视为无效
                if (bean.GpsTime != beans.get(offset + i).GpsTime) {
                    if (isValidDistance(bean, beans.get(offset + i))) {
                        d++;
                    } else {
                        neg++;
                    }
                    //多数合法且无不合法点则有效，多数不合法且无合法点则无效
                    if (d == middle && neg == 0) {
                        break;
                    } else if (neg == middle && d == 0) {
                        valid = false;
                        break;
                    }
                } else {
                    valid = false;
                    break;
                }
            } else {
                //点已用完：只有不合法的点时无效
                if (neg > 0 && d == 0) {
                    valid = false;
                }
                break;
            }
        }
        //不合法的点多于合法的点
        if (i == index && neg > d)
            valid = false;
        return valid;
    }

    private static boolean isValidDistance(ZisGpsBean b1, ZisGpsBean b2) {
        // Long division truncates the gap to whole seconds, so a gap under one second is 0. Then
        // any non-zero distance fails the first test, and zero metres over zero seconds gives NaN,
        // which fails speed < 65. For example, 500 m over 10 s passes both tests.
        double min = (Math.abs(b1.GpsTime - b2.GpsTime) / 1000);//秒
        double meter = distance(b1.Longitude, b1.Latitude, b2.Longitude, b2.Latitude);
        //两点间距离不能大于按时间计算的距离(60米/秒)
        if (meter > Math.abs(min) * 60)
            return false;
        double speed = (meter / min);
        if (speed < 65) {//高于65米/秒视为不合理
            return true;
        }
        return false;
    }

    /**
     * Computes the haversine great-circle distance on a sphere of radius er, with arguments given
     * as longitude then latitude in degrees. isValidDistance treats the result as metres.
     */
    public static double distance(double lon1, double lat1, double lon2, double lat2) {
        double er = 6378137;
        double t1 = 3.1415926535897932384626433832795;
        //角度转弧度公式 PI*角度/180
        double radlat1 = t1 * lat1 / 180.0;
        double radlat2 = t1 * lat2 / 180.0;
        double mdlLati = radlat1 - radlat2;
        double mdlLong = t1 * (lon1 - lon2) / 180.0;
        double h = (Math.sin(mdlLati / 2) * Math.sin(mdlLati / 2) + Math.cos(radlat1) * Math.cos(radlat2) * Math.sin(mdlLong / 2) * Math.sin(mdlLong / 2));
        h = 2 * Math.asin(Math.sqrt(h));
        return h * er;
    }

    /**
     * Both filters build new lists, so the caller's list is not changed. Fewer than two kept
     * points give 0, and adding 0.5 before the cast rounds the non-negative sum to the nearest
     * whole number, so 1234.6 becomes 1235.
     */
    public static int calcGpsMilage(List<ZisGpsBean> beans) {
        double allMilage = 0;
        beans = ZisGpsBean.speedFilter(beans);//速度过滤
        beans = ZisGpsBean.distanceFilter(beans);//距离过滤
        int size = beans.size();
        for (int i = 0; i < size - 1; i++) {
            allMilage += ZisGpsBean.distance(beans.get(i).Longitude, beans.get(i).Latitude, beans.get(i + 1).Longitude, beans.get(i + 1).Latitude);
        }
        return (int) (allMilage + 0.5);
    }

    @Override
    public String toString() {
        return "ZisGpsBean{" +
                "\nCreatedTime=" + CreatedTime +
                ", \nGpsTime=" + GpsTime +
                ", \nLongitude=" + Longitude +
                ", \nLatitude=" + Latitude +
                ", \nAltitude(高度)=" + Altitude +
                ", \nSpeed=" + Speed +
                ", \nDirection(方向)=" + Direction +
                ", \nSalState=" + SalState +
                ", \nSalCount(卫星数量)=" + SalCount +
                ", \nBindState(绑定状态)=" + BindState +
                '}';
    }

    /**
     * Reads the unsigned byte at absolute index 26 of the frame, with no offset. A frame shorter
     * than 27 bytes gives -1. A null array makes bytes.length throw, and that is caught, printed
     * and also gives -1.
     */
    public static int parseBindState(byte[] bytes) {
        try {
            if (bytes.length >= 27) {
                return bytes[26] & 0xFF;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1;
    }
}
