package com.dorviria.heartbeat.time;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import app.support.Logger2;

/**
 * SNTP client (RFC 4330) over UDP. The host is "name" or "name:port" (port 123 by default).
 */
public class SntpClient extends NtpSnapshot {
    private static final String TAG = "SntpClient";
    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_MODE_SERVER = 4;
    private static final int NTP_MODE_BROADCAST = 5;
    private static final int NTP_VERSION = 3;
    private static final int NTP_LEAP_NOSYNC = 3;
    private static final int NTP_STRATUM_DEATH = 0;
    private static final int NTP_STRATUM_MAX = 15;
    private static final int ORIGINATE_TIME_OFFSET = 24;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;
    // seconds from 1900-01-01 (NTP epoch) to 1970-01-01
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    private final String host;
    private final int port;
    private final int timeoutMs;
    private long roundTripTime;

    public SntpClient(String host, int timeoutMs) {
        super("NTP");
        int colon = host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(':') == colon) {
            this.host = host.substring(0, colon);
            this.port = Integer.parseInt(host.substring(colon + 1));
        } else {
            this.host = host;
            this.port = NTP_PORT;
        }
        this.timeoutMs = timeoutMs;
    }

    public long getRoundTripTime() {
        return roundTripTime;
    }

    @Override
    public boolean sync(long timeForSync) {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            InetAddress address = InetAddress.getByName(host);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, port);

            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);

            final long requestTime = timeForSync;
            final long requestTicks = SystemClock.elapsedRealtime();
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);

            socket.send(request);

            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            final long responseTicks = SystemClock.elapsedRealtime();
            final long responseTime = requestTime + (responseTicks - requestTicks);

            final byte leap = (byte) ((buffer[0] >> 6) & 0x3);
            final byte mode = (byte) (buffer[0] & 0x7);
            final int stratum = (int) (buffer[1] & 0xff);
            final long originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET);
            final long receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
            final long transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);
            final long originateTimeSent = readTimeStamp(stamp(requestTime), 0);

            checkValidServerReply(leap, mode, stratum, transmitTime);
            if (originateTime != originateTimeSent) {
                throw new IllegalStateException("Originate time mismatch: " + originateTime + " != " + originateTimeSent);
            }

            roundTripTime = (responseTicks - requestTicks) - (transmitTime - receiveTime);
            // offset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            setTime(responseTime + clockOffset, responseTicks);
            Logger2.debug(TAG, "Round trip " + roundTripTime + " ms, offset " + clockOffset + " ms");
            return true;
        } catch (Exception e) {
            Logger2.debug(TAG, "Request to " + host + ":" + port + " failed: " + e);
            return false;
        }
    }

    private static byte[] stamp(long time) {
        byte[] stamp = new byte[8];
        writeTimeStamp(stamp, 0, time);
        return stamp;
    }

    private static void checkValidServerReply(byte leap, byte mode, int stratum, long transmitTime) {
        if (leap == NTP_LEAP_NOSYNC) {
            throw new IllegalStateException("Unsynchronized server");
        }
        if ((mode != NTP_MODE_SERVER) && (mode != NTP_MODE_BROADCAST)) {
            throw new IllegalStateException("Untrusted mode: " + mode);
        }
        if ((stratum == NTP_STRATUM_DEATH) || (stratum > NTP_STRATUM_MAX)) {
            throw new IllegalStateException("Untrusted stratum: " + stratum);
        }
        if (transmitTime == 0) {
            throw new IllegalStateException("Zero transmitTime");
        }
    }

    private static long read32(byte[] buffer, int offset) {
        return ((long) (buffer[offset] & 0xff) << 24) | ((buffer[offset + 1] & 0xff) << 16)
                | ((buffer[offset + 2] & 0xff) << 8) | (buffer[offset + 3] & 0xff);
    }

    /** NTP timestamp at offset, as milliseconds since 1970. */
    static long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    /** Writes a time in milliseconds since 1970 as an NTP timestamp at offset. */
    static void writeTimeStamp(byte[] buffer, int offset, long time) {
        if (time == 0) {
            for (int i = 0; i < 8; i++) {
                buffer[offset + i] = 0;
            }
            return;
        }
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;

        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds);

        long fraction = milliseconds * 0x100000000L / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        buffer[offset] = (byte) (fraction);
    }
}
