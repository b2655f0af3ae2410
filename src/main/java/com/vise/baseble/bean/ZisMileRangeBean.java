/*
 * Decodes a status frame into text fields for battery, remaining range, total mileage, rpm and
 * speed, followed by a four-byte command id. Each field is a status byte followed by its value:
 * status 1 turns the value into decimal text, statuses 2 and 3 are stored as "-1" and "-2", and
 * any other status leaves the field null. The private constructor means beans are made only
 * through CreateBean.
 */
package com.vise.baseble.bean;

import com.vise.baseble.utils.ConvertHelper;

public class ZisMileRangeBean extends ZisBaseBean {
    public String RemainBattery;//剩余电量
    public String MileRange;    //续航里程
    public String TotalMileage;//总里程
    public String Rpm;         //转速
    public String Speed;
    public int CmdID;

    private ZisMileRangeBean() {
    }

    /**
     * The fields start at these positions relative to the given offset: battery status at +2,
     * range at +4, total mileage at +7, rpm at +12, speed at +15, and command id from +18 to +21.
     * Each step is the previous field's status byte plus its value width, for example 1+2 for
     * range. The two bytes before the battery field are not read. Nothing checks the array bounds,
     * so a short array throws.
     */
    public static ZisMileRangeBean CreateBean(String mIdc, long previousTime, byte[] data, int offset) {
        ZisMileRangeBean bean = new ZisMileRangeBean();
        bean.IDC = mIdc;
        bean.ReceivedTime = previousTime;
        //RemainBattery
        offset += 2;
        if (data[offset] == 1) {
            bean.RemainBattery = String.valueOf(data[offset + 1]);
        } else if (data[offset] == 2) {
            bean.RemainBattery = String.valueOf(-1);
        } else if (data[offset] == 3) {
            bean.RemainBattery = String.valueOf(-2);
        } else {
            bean.RemainBattery = null;
        }
        //RemainMile
        offset += 2;
        if (data[offset] == 1) {
            // The range value is two bytes read by ConvertHelper.bytesToInt, while the battery
            // value above is a single byte.
            bean.MileRange = String.valueOf(ConvertHelper.bytesToInt(data[offset + 1], data[offset + 2]));
        } else if (data[offset] == 2) {
            bean.MileRange = String.valueOf(-1);
        } else if (data[offset] == 3) {
            bean.MileRange = String.valueOf(-2);
        } else {
            bean.MileRange = null;
        }
        //TotalMile
        offset += 3;
        if (data[offset] == 1) {
            bean.TotalMileage = String.valueOf(ConvertHelper.bytesToInt(data[offset + 1], data[offset + 2], data[offset + 3], data[offset + 4]));
        } else if (data[offset] == 2) {
            bean.TotalMileage = String.valueOf(-1);
        } else if (data[offset] == 3) {
            bean.TotalMileage = String.valueOf(-2);
        } else {
            bean.TotalMileage = null;
        }

        //Rpm
        offset += 5;
        if (data[offset] == 1) {
            bean.Rpm = String.valueOf(ConvertHelper.bytesToInt(data[offset + 1], data[offset + 2]));
        } else if (data[offset] == 2) {
            bean.Rpm = String.valueOf(-1);
        } else if (data[offset] == 3) {
            bean.Rpm = String.valueOf(-2);
        } else {
            bean.Rpm = null;
        }
        //Speed
        offset += 3;
        if (data[offset] == 1) {
            bean.Speed = String.valueOf(ConvertHelper.bytesToInt(data[offset + 1], data[offset + 2]));
        } else if (data[offset] == 2) {
            bean.Speed = String.valueOf(-1);
        } else if (data[offset] == 3) {
            bean.Speed = String.valueOf(-2);
        } else {
            bean.Speed = null;
        }
        offset += 3;
        // CmdID has no status byte, so all four bytes are always read as the value.
        bean.CmdID = ConvertHelper.bytesToInt(data[offset], data[offset + 1], data[offset + 2], data[offset + 3]);
        return bean;
    }

    @Override
    public String toString() {
        return "ZisMileRangeBean{\n" +
                "CmdID=" + CmdID +
                ", \nRemainBattery(剩余电量)='" + RemainBattery + '\'' +
                ", \nMileRange(续航里程)='" + MileRange + '\'' +
                ", \nTotalMileage(总里程)='" + TotalMileage + '\'' +
                ", \nRpm(转速)='" + Rpm + '\'' +
                ", \nSpeed(速度)='" + Speed + '\'' +
                "\n}";
    }
}
