/*
 * Parses a car status frame from bytes into three hex strings, and decodes such strings into a
 * CarRequireStatus. CreateBean skips two bytes at pos, reads a four-byte command id and an item
 * count, then walks that many type-length-value items. Types 1, 2 and 3 fill LightState, DoorState
 * and OtherState, and any other type is stepped over by its length. Reads are bounds-checked by
 * checkRange, and bad input throws RuntimeException. AnalyticStatusNew copies each state bit only
 * when its paired flag bit is set, and returns null on any exception.
 */
package com.vise.baseble.bean;

import com.vise.baseble.utils.ConvertHelper;

public class ZisCarStatusBean extends ZisBaseBean {
	public int CmdID;
	public String LightState;
	public String DoorState;
	public String OtherState;
	
	public static ZisCarStatusBean CreateBean(String idc,long ts,byte[] data,int pos){
		ZisCarStatusBean bean = new ZisCarStatusBean();
		bean.IDC = idc;
		bean.ReceivedTime = ts;
		pos += 2;
		// Five bytes: four for CmdID and one for the item count.
		checkRange(data, pos, 5);
		bean.CmdID = ConvertHelper.bytesToInt(data[pos++],data[pos++],data[pos++],data[pos++]);
		// Bytes are signed, so a count of 0x80 or above turns negative and fails the check below.
		int length=data[pos++];
		if(length<3){
			throw new RuntimeException("[ZisCarStatusBean]length of items is less than 3.");
		}
		for(int i=0;i<length;i++){
			// Each item needs at least a type byte and a length byte.
			checkRange(data, pos, 2);
			int type = data[pos++];
			switch(type){
				case 0x01:{
					// pos now points at the value, so data[pos-1] is the length byte in the checks
					// and hex conversion below.
					if(data[pos++]<2){
						throw new RuntimeException("[ZisCarStatusBean]length of light state is less than 2.");
					}
					checkRange(data, pos, data[pos-1]);
					bean.LightState = ConvertHelper.byteArrayToHexString(data, pos,data[pos-1] );
					break;
				}
				case 0x02:{
					if(data[pos++]<2){
						throw new RuntimeException("[ZisCarStatusBean]length of door state is less than 2.");
					}
					checkRange(data, pos, data[pos-1]);
					bean.DoorState = ConvertHelper.byteArrayToHexString(data, pos, data[pos-1]);
					break;
				}
				case 0x03:{
					if(data[pos++]<3){
						throw new RuntimeException("[ZisCarStatusBean]length of other state is less than 3.");
					}
					checkRange(data, pos, data[pos-1]);
					bean.OtherState = ConvertHelper.byteArrayToHexString(data, pos, data[pos-1]);
					break;
				}
				default:{
					// unknown item: step over its length byte
					pos++;
					break;
				}
			}
			// Example: type 0x01 at index 7 and length 2 at index 8 leave pos at 9; adding 2 moves
			// pos to 11, the next type byte.
			checkRange(data, pos, data[pos-1]);
			pos += data[pos-1];
		}
		return bean;
	}

	private static void checkRange(byte[] data, int pos, int count) {
		// Comparing pos with data.length - count avoids pos + count overflowing. For a 10-byte
		// array, pos 8 and count 2 pass, and count 3 throws.
		if (pos < 0 || count < 0 || pos > data.length - count) {
			throw new RuntimeException("[ZisCarStatusBean]data is shorter than the declared length.");
		}
	}
	
	@Override
	public String toString() {
		return "ZisCarStatusBean{" +
				"CmdID=" + CmdID +
				", LightState='" + LightState + '\'' +
				", DoorState='" + DoorState + '\'' +
				", OtherState='" + OtherState + '\'' +
				'}';
	}
	
	
	public static CarRequireStatus AnalyticStatusNew(String lightState, String doorState, String otherState){
		CarRequireStatus status = new CarRequireStatus();
		try {

			// An empty string becomes all zeros, so every flag reads 0 and those fields keep their
			// defaults; a null string throws here and the method returns null.
			if (lightState.length() <= 0)
				lightState = "0000";
			if (doorState.length() <= 0)
				doorState = "0000";
			if (otherState.length() <= 0)
				otherState = "0000000000";	
			
			byte[] lightbytes = ConvertHelper.hexStringToByteArray(lightState);
			byte[] doorbytes = ConvertHelper.hexStringToByteArray(doorState);
			byte[] otherbytes = ConvertHelper.hexStringToByteArray(otherState);
				
			//lightState
			int dippedhtFlag = (lightbytes[0] & 0x10) >> 4;
			int dippedhtState = (lightbytes[0] & 0x20) >> 5;
			// The state bit is copied only when its flag bit is 1; for example 0x30 sets
			// dippedHeadlight to 1, 0x20 leaves it unchanged.
			if (dippedhtFlag == 1)
				status.dippedHeadlight = dippedhtState;
			
			//doorState
			int flag = doorbytes[0] & 0x01;
			int fls = (doorbytes[0] & 0x02) >> 1;
			
			int flag1 = (doorbytes[0] & 0x04) >> 2;
			int frs = (doorbytes[0] & 0x08) >> 3;
			
			int flag2 = (doorbytes[0] & 0x10) >> 4;
			int rls = (doorbytes[0] & 0x20) >> 5;
			
			int flag3 = (doorbytes[0] & 0x40) >> 6;
			int rrs = (doorbytes[0] & 0x80) >> 7;
			// Each door uses a flag/state pair in byte 0: 0x03 sets frontLeft to 1, and 0x01 sets
			// it to 0.
			if (flag == 1)
				status.frontLeft = fls;
			if (flag1 == 1)
				status.frontRight = frs;
			if (flag2 == 1)
				status.rearLeft = rls;
			if (flag3 == 1)
				status.rearRight = rrs;
				
			int bootFlg = (doorbytes[1] & 0x40) >> 6;
			int bootState = (doorbytes[1] & 0x80) >> 7;
			if (bootFlg == 1)
				status.boot = bootState;
			
			int engineFlg = (doorbytes[1] & 0x10) >> 4;
			int engineState = (doorbytes[1] & 0x20) >> 5;
			// Unlike the other fields, engine is always assigned: -1 when its flag is clear.
			if (engineFlg == 0)
				status.engine = -1;
			else
				status.engine = engineState;

			int ignitionFlg = doorbytes[1] & 0x01;
			int ignitionState = (doorbytes[1] & 0x02) >> 1;
			if (ignitionFlg == 1)
				status.on = ignitionState;

			//otherState
			int centralLockFlg = (otherbytes[4] & 0x10) >> 4;
			int centrallockState = (otherbytes[4] & 0x20) >> 5;
			if (centralLockFlg == 1)
				status.ZV = centrallockState;

			int chargeFlg = otherbytes[4] & 0x01;
			int chargeState = (otherbytes[4] & 0x02) >> 1;
			if (chargeFlg == 1)
				status.chargeStatus = chargeState;
			return status;
		} catch (Exception e) {
			return null;
		}
	}
	
}
