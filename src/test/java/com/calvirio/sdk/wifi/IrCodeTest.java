/*
 * Tests, under Robolectric, how NativeCrypt turns an encrypted key code into the bytes that are
 * sent, and how the V1 and V3 air-conditioner commands choose the next key code from the current
 * state. Each code is built by putting a two-character type in front of aesEncrypt of a plain
 * string, so every case starts from readable input. Each air test uses one command object, and
 * each step moves its state, so the asserts hold only in the order written.
 */
package com.calvirio.sdk.wifi;

import com.calvirio.sdk.model.Air;
import com.calvirio.sdk.model.AirConCatogery;
import com.calvirio.sdk.model.AirEvent;
import com.calvirio.sdk.model.AirV1Command;
import com.calvirio.sdk.model.AirV3Command;
import com.calvirio.sdk.model.KeyCode;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

import static com.calvirio.sdk.model.AirConCatogery.Mode;
import static com.calvirio.sdk.model.AirConCatogery.Power;
import static com.calvirio.sdk.model.AirConCatogery.Speed;
import static com.calvirio.sdk.model.AirConCatogery.Temp;
import static com.calvirio.sdk.model.AirConCatogery.WindLeft;
import static com.calvirio.sdk.model.AirConCatogery.WindUp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules beneath the remotes: the frames the SDK builds from a code, and the air conditioner's states. */
@RunWith(RobolectricTestRunner.class)
public class IrCodeTest {
    /**
     * One NativeCrypt both encrypts the test input and runs the calls under test.
     */
    private final NativeCrypt crypt = new NativeCrypt();

    /**
     * Turns int literals into bytes, so values above 0x7F such as 0xAB need no cast at each use;
     * the cast keeps the low eight bits.
     */
    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    @Test
    public void zipTwoSendsTheCarrierAndPulsesWithTheLastGapStretchedBySpeed() {
        // 38 kHz; pulses 342 171 21 64 21 (an odd count: the last one is repeated).
        String code = "02" + crypt.aesEncrypt("0226000156AB154015");
        // The boolean and the speed argument change only the last three bytes; the first nine are
        // the same in all three calls.
        assertArrayEquals(bytes(0x26, 2, 0, 1, 0x56, 0xAB, 0x15, 0x40, 0x15, 0x15, 0, 0), crypt.getZipTwo(code, true, 0));
        assertArrayEquals(bytes(0x26, 2, 0, 1, 0x56, 0xAB, 0x15, 0x40, 0x15, 0, 0x4A, 0x4D), crypt.getZipTwo(code, false, 500));
        // Between speed 500 and 600 only the final two bytes differ.
        assertArrayEquals(bytes(0x26, 2, 0, 1, 0x56, 0xAB, 0x15, 0x40, 0x15, 0, 0x52, 0x08), crypt.getZipTwo(code, false, 600));

        // getCmdBytes puts the same zip-two bytes after a five-byte header, and for this code the
        // whole frame is 900 bytes.
        byte[] frame = crypt.getCmdBytes(code);
        assertEquals(900, frame.length);
        assertArrayEquals(bytes(0x59, 0x4B, 0x11, 0, 0, 0x26, 2, 0, 1, 0x56), Arrays.copyOf(frame, 10));
    }

    @Test
    public void zipOneSendsTheTextWithEachCharacterMixedWithItsPlace() {
        String code = "01" + crypt.aesEncrypt("0126a0ffff5f");
        // "a0ffff5f" + "N" (last of a run) with "ffff" as "Y".
        assertArrayEquals(bytes(0x26, 1, 'a', '0' ^ 1, 'Y' ^ 2, '5' ^ 3, 'f' ^ 4, 'N' ^ 5), crypt.getZipOne(code, true));
        // Only the last byte depends on the flag: true gives N and false gives K, each XORed with
        // its place, 5.
        assertEquals('K' ^ 5, crypt.getZipOne(code, false)[7]);
    }

    /**
     * Each key maps to a KeyCode whose srcCode is the key itself, so an assert on a returned
     * srcCode names the key that was picked; Gson fills only that field.
     */
    private static HashMap<String, KeyCode> codes(String... keys) {
        HashMap<String, KeyCode> codes = new HashMap<>();
        for (String key : keys) {
            codes.put(key, new Gson().fromJson("{\"srcCode\":\"" + key + "\"}", KeyCode.class));
        }
        return codes;
    }

    /**
     * Replaces the command's current state with a new Air holding the six given values; the Air's
     * constructor arguments stay null.
     */
    private static void set(AirEvent air, int power, int mode, int temp, int speed, int up, int left) {
        Air state = new Air(null, null);
        state.setAirSwitch(power);
        state.setCurrMode(mode);
        state.setTemp(temp);
        state.setSpeed(speed);
        state.setWindu(up);
        state.setWindl(left);
        air.setCurrStatus(state);
    }

    private static String next(AirEvent air, AirConCatogery catogery) {
        KeyCode code = air.getNextValueByCatogery(catogery);
        // This returns null when the command finds no key code for the step.
        return code == null ? null : code.getSrcCode();
    }

    @Test
    public void airV1StepsModeAndTemperatureAndFallsBackToOn() {
        AirV1Command air = new AirV1Command(codes("on", "off", "ar29", "ar30", "ah22", "aa", "ad", "ar26"));
        set(air, 0, 0, 14, 0, 0, 0);
        assertEquals("ar30", next(air, Power));
        assertEquals("ar30", next(air, Temp));
        assertEquals("ar29", air.getForwardValueByCatogery(Temp).getSrcCode());
        assertEquals("ah22", next(air, Mode));
        assertEquals("aa", next(air, Mode));
        assertEquals("ad", next(air, Mode));
        // After ad, the next mode step finds no key and returns null; the call after that still
        // advances, to ar26.
        assertNull(next(air, Mode));
        assertEquals("ar26", next(air, Mode));
        // Power from a running state gives the off key, and the command then reports itself off.
        assertEquals("off", next(air, Power));
        assertTrue(air.isOff());
        set(air, 0, 4, 0, 0, 0, 0);
        // Off in mode 4 at temperature 0, Power falls back to the plain on key.
        assertEquals("on", next(air, Power));
    }

    @Test
    public void airV3StepsSpeedAndSwingWithModeAndTemperature() {
        // Each step below is checked by which part of the key changes: Speed turns s3 into s0,
        // WindUp turns u1 into u0, and WindLeft turns l0 into l1, each leaving the rest of the key
        // the same.
        AirV3Command air = new AirV3Command(codes("off", "on", "r25_s3_u1_l0", "r25_s0_u1_l0", "r25_s0_u0_l0", "r25_s0_u0_l1",
                "r16_s0_u0_l1", "h22_s0_u0_l1", "a_s0_u0_l1"));
        set(air, 0, 0, 9, 3, 1, 0);
        assertEquals("r25_s3_u1_l0", next(air, Power));
        assertEquals("r25_s0_u1_l0", next(air, Speed));
        assertEquals("r25_s0_u0_l0", next(air, WindUp));
        assertEquals("r25_s0_u0_l1", next(air, WindLeft));
        // Mode steps keep the speed and swing parts of the key.
        assertEquals("h22_s0_u0_l1", next(air, Mode));
        assertEquals("a_s0_u0_l1", next(air, Mode));
        // The state after these steps keeps speed s0 and left swing index 1.
        assertEquals("s0", air.getCurrStatus().getSpeed().getName());
        assertEquals(1, air.getCurrStatus().getWindLeft().getIndex());
        assertEquals("off", next(air, Power));
        set(air, 0, 1, 0, 2, 0, 0);
        // Off in mode 1 with speed 2, Power gives the plain on key.
        assertEquals("on", next(air, Power));
        set(air, 1, 0, 0, 0, 0, 1);
        // Stepping the temperature back from a running state at temperature 0 picks the only r16
        // key in the map.
        assertEquals("r16_s0_u0_l1", air.getForwardValueByCatogery(Temp).getSrcCode());
    }
}
