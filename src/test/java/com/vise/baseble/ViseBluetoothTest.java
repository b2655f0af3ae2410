/*
 * Tests the BLE library's connect and send path, with Robolectric's Bluetooth shadows playing the
 * car. connect() runs before each test: it connects through ViseBluetooth and wraps the library's
 * GATT callback so that every write is recorded. It then publishes a service with a write
 * characteristic and a notify characteristic, reports the connection, and runs the main looper.
 * Callbacks from the library and from BLESendManager are logged as strings in events. Each test
 * sends LOCK through BLESendManager and advances the looper clock with idle() to check packet
 * splitting, repeats, the end of repeats on a status reply, and a single timeout.
 */
package com.vise.baseble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.vise.baseble.bean.CarRequireStatus;
import com.vise.baseble.bean.OrderCmd;
import com.vise.baseble.bean.ZisCarStatusBean;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.callback.data.ICharacteristicCallback;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.helper.ICallBackCmd;
import com.vise.baseble.manager.BLESendManager;
import com.vise.baseble.model.BluetoothLeDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** The Bluetooth library against a car played by Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
public class ViseBluetoothTest {
    /** A lock command: 2 header bytes, command id 0x00000102, then 19 bytes of payload; 25 bytes, two packets. */
    private static final byte[] LOCK = new byte[25];
    /** The car's status reply to it: lights, doors (all closed, engine off) and other state (central lock locked). */
    private static final byte[] STATUS = {0x5A, 0x5A, 0, 0, 1, 2, 3, 1, 2, 0x10, 0, 2, 2, 0x55, 0x51, 3, 5, 0, 0, 0, 0, 0x31};

    /**
     * written holds each packet value the GATT reports as written, in order. events holds the
     * callbacks seen, in order, and the tests compare the list whole.
     */
    private final List<byte[]> written = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private BluetoothGatt gatt;
    /**
     * car is the library's own GATT callback, captured before the shadow's callback is replaced.
     * The test calls it directly to act as the car and forwards writes to it.
     */
    private BluetoothGattCallback car;
    private BluetoothGattCharacteristic notify;

    static {
        // These bytes set the header and the command id; the reply handler in connect() matches
        // that id as CmdID 0x102.
        LOCK[0] = 0x5A;
        LOCK[1] = 0x5A;
        LOCK[4] = 1;
        LOCK[5] = 2;
    }

    /**
     * Expands a 16-bit id into the Bluetooth base UUID; for example "ffe0" becomes
     * 0000ffe0-0000-1000-8000-00805f9b34fb.
     */
    private static UUID uuid(String id) {
        return UUID.fromString("0000" + id + "-0000-1000-8000-00805f9b34fb");
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs every task due in that span, so
     * the library's delayed repeats and timeouts fire without real waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Connects to the car: it comes up, offers its ffe0 service (write ffe9, notify ffe4) and acknowledges each write. */
    @Before
    public void connect() {
        ViseBluetooth ble = ViseBluetooth.getInstance();
        ble.init(RuntimeEnvironment.getApplication());
        BluetoothDevice device = ble.getBluetoothAdapter().getRemoteDevice("C8:FD:19:10:10:01");
        ble.connect(new BluetoothLeDevice(device), new IConnectCallback() {
            public void onConnectSuccess(BluetoothGatt g, int status, int newState) { events.add("connected"); }
            public void onConnectFailure(BleException e) { events.add("failed"); }
            public void onDisconnect() { events.add("disconnected"); }
            public void onConnectTimeout() { events.add("connect timeout"); }
        }, new ICharacteristicCallback() {
            public void onSuccess(byte[] reply) {
                // The app's side: a reply echoing the command's id ends its repeats and timeout.
                ZisCarStatusBean bean = ZisCarStatusBean.CreateBean("C8:FD:19:10:10:01", System.currentTimeMillis(), reply, 0);
                // Only replies carrying the lock command's id stop its repeats and timeout and add
                // a status event; any other reply is ignored.
                if (bean.CmdID == 0x102) {
                    BLESendManager.getInstance().cancleRepeat();
                    BLESendManager.getInstance().cancleTimeOut();
                    CarRequireStatus s = ZisCarStatusBean.AnalyticStatusNew(bean.LightState, bean.DoorState, bean.OtherState);
                    events.add("status doors " + s.frontLeft + s.frontRight + s.rearLeft + s.rearRight + " lock " + s.ZV + " engine " + s.engine);
                }
            }
            public void onFailure(BleException e) { events.add("receive failed"); }
        });
        // Takes the newest GATT on the device, which is the one ble.connect just opened.
        gatt = shadowOf(device).getBluetoothGatts().get(shadowOf(device).getBluetoothGatts().size() - 1);
        car = shadowOf(gatt).getGattCallback();
        // The replacement callback forwards only service discovery and writes; the test delivers
        // connection state and characteristic changes straight to car. Each write is recorded
        // before it is forwarded, so written keeps the values in the order they were sent.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            public void onServicesDiscovered(BluetoothGatt g, int status) { car.onServicesDiscovered(g, status); }
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                written.add(c.getValue());
                car.onCharacteristicWrite(g, c, status);
            }
        });
        BluetoothGattService service = new BluetoothGattService(uuid("ffe0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(uuid("ffe9"), BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(uuid("ffe4"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // 2902 is the standard client characteristic configuration descriptor, which a client
        // writes to turn on notifications from ffe4.
        notify.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        // The connection is reported to the library directly. idle(600) then runs whatever the
        // library posts in response, after which only "connected" may be logged.
        car.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle(600);
        assertEquals(Arrays.asList("connected"), events);
        // The send manager's callbacks are set after connecting, so "start", "sent" and "timeout"
        // events can only come from the tests' sends.
        BLESendManager.getInstance().setCallBackCmd(new ICallBackCmd() {
            public void onStartSend() { events.add("start"); }
            public void onTimeOut(OrderCmd cmd, int type) { events.add("timeout " + type); }
            public void onNormalCmdSendEnd() { events.add("sent"); }
        });
    }

    @Test
    public void aCommandGoesOutIn20BytePacketsAndTheCarsStatusReplyEndsItsRepeats() {
        // LOCK is 25 bytes, so it goes out as a 20-byte packet and then a 5-byte packet, both
        // within 10 ms.
        BLESendManager.getInstance().send(new OrderCmd(LOCK, new OrderCmd.Type(2, 10000), false), true);
        idle(10);
        assertEquals(2, written.size());
        assertArrayEquals(Arrays.copyOf(LOCK, 20), written.get(0));
        assertArrayEquals(Arrays.copyOfRange(LOCK, 20, 25), written.get(1));
        idle(1000);
        // One second later both packets have been written again, so four writes in total.
        assertEquals("the car got no reply through yet: the command is sent again", 4, written.size());

        // The status reply arrives as a change on the notify characteristic. The handler in
        // connect() must find id 0x102 in it and cancel the repeats and the timeout, so 20 s later
        // there are still four writes and no timeout event.
        notify.setValue(STATUS);
        car.onCharacteristicChanged(gatt, notify);
        idle(20000);
        assertEquals(Arrays.asList("connected", "start", "status doors 0000 lock 1 engine 0"), events);
        assertEquals(4, written.size());
    }

    @Test
    public void aCommandTheCarDoesNotAnswerTimesOutOnceAfterItsRepeats() {
        BLESendManager.getInstance().send(new OrderCmd(LOCK, new OrderCmd.Type(1, 3000), false), true);
        idle(2900);
        // At 2.9 s there have been two sends (four packets) and no timeout. At 22.9 s exactly one
        // timeout event has appeared and nothing more was written.
        assertEquals(4, written.size());
        assertTrue(events.toString(), !events.contains("timeout 1"));
        idle(20000);
        assertEquals(Arrays.asList("connected", "start", "timeout 1"), events);
        assertEquals(4, written.size());
    }
}
