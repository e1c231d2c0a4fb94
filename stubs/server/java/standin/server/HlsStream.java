// Stand-in for the streaming CDN behind the app's REST back end: a tiny clear HLS stream (silent AAC in MPEG-TS), made in code.
package standin.server;

import java.io.ByteArrayOutputStream;

final class HlsStream {
    static final int SEGMENT_SECONDS = 2;
    private static final int VOD_SEGMENTS = 15;
    private static final int SAMPLE_RATE = 44100;
    private static final int FRAMES_PER_SEGMENT = (SEGMENT_SECONDS * SAMPLE_RATE + 1023) / 1024;
    private static final int PMT_PID = 0x1000;
    private static final int AUDIO_PID = 0x100;
    /** ADTS header (AAC-LC, 44.1 kHz, mono, 13-byte frame) followed by one silent raw data block. */
    private static final byte[] SILENT_FRAME = bytes(0xFF, 0xF1, 0x50, 0x40, 0x01, 0xBF, 0xFC, 0x00, 0xC8, 0x00, 0x80, 0x23, 0x80);

    private HlsStream() {
    }

    /** A VOD playlist of a few segments (a programme's half hour for a recording), or for live a sliding window that follows the clock. */
    static String playlist(boolean live, boolean recording) {
        long first = live ? System.currentTimeMillis() / 1000 / SEGMENT_SECONDS - 3 : 0;
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                .append(SEGMENT_SECONDS).append("\n#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
        int count = live ? 3 : recording ? 30 * 60 / SEGMENT_SECONDS : VOD_SEGMENTS;
        for (long n = first; n < first + count; n++) {
            sb.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nseg").append(n).append(".ts\n");
        }
        if (!live) sb.append("#EXT-X-ENDLIST\n");
        return sb.toString();
    }

    /** Segment number n: PAT, PMT and one PES of silent AAC frames whose PTS carries on from segment n-1. */
    static byte[] segment(long n) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] cc = new int[3];
        psi(out, 0, bytes(0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xE0 | (PMT_PID >> 8), PMT_PID & 0xFF), cc, 0);
        psi(out, PMT_PID, bytes(0x02, 0xB0, 0x12, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE0 | (AUDIO_PID >> 8), AUDIO_PID & 0xFF, 0xF0, 0x00,
                0x0F, 0xE0 | (AUDIO_PID >> 8), AUDIO_PID & 0xFF, 0xF0, 0x00), cc, 1);
        long firstFrame = (n % 20000) * FRAMES_PER_SEGMENT;
        long pts = 90000 + firstFrame * 1024 * 90000 / SAMPLE_RATE;
        ByteArrayOutputStream pes = new ByteArrayOutputStream();
        int payload = FRAMES_PER_SEGMENT * SILENT_FRAME.length;
        pes.writeBytes(bytes(0x00, 0x00, 0x01, 0xC0, (payload + 8) >> 8, (payload + 8) & 0xFF, 0x80, 0x80, 0x05,
                0x21 | (int) ((pts >> 29) & 0x0E), (int) (pts >> 22) & 0xFF, (int) ((pts >> 14) & 0xFE) | 1,
                (int) (pts >> 7) & 0xFF, (int) ((pts << 1) & 0xFE) | 1));
        for (int i = 0; i < FRAMES_PER_SEGMENT; i++) pes.writeBytes(SILENT_FRAME);
        long pcr = pts - 9000;
        byte[] pcrField = bytes(0x50, (int) (pcr >> 25) & 0xFF, (int) (pcr >> 17) & 0xFF, (int) (pcr >> 9) & 0xFF,
                (int) (pcr >> 1) & 0xFF, (int) ((pcr & 1) << 7) | 0x7E, 0x00);
        byte[] data = pes.toByteArray();
        int pos = 0;
        boolean first = true;
        while (pos < data.length) {
            byte[] af = first ? pcrField : new byte[0];
            int room = 184 - (af.length > 0 ? 1 + af.length : 0);
            int len = Math.min(room, data.length - pos);
            int stuffing = room - len;
            boolean hasAf = af.length > 0 || stuffing > 0;
            out.writeBytes(bytes(0x47, (first ? 0x40 : 0) | (AUDIO_PID >> 8), AUDIO_PID & 0xFF, (hasAf ? 0x30 : 0x10) | (cc[2]++ & 0x0F)));
            if (af.length > 0) {
                out.write(af.length + stuffing);
                out.writeBytes(af);
                for (int i = 0; i < stuffing; i++) out.write(0xFF);
            } else if (stuffing > 0) {
                out.write(stuffing - 1);
                if (stuffing > 1) out.write(0x00);
                for (int i = 2; i < stuffing; i++) out.write(0xFF);
            }
            out.write(data, pos, len);
            pos += len;
            first = false;
        }
        return out.toByteArray();
    }

    /** One TS packet that carries a whole PSI section (with its CRC) padded with 0xFF. */
    private static void psi(ByteArrayOutputStream out, int pid, byte[] section, int[] cc, int counter) {
        out.writeBytes(bytes(0x47, 0x40 | (pid >> 8), pid & 0xFF, 0x10 | (cc[counter]++ & 0x0F), 0x00));
        out.writeBytes(section);
        int crc = crc32(section);
        out.writeBytes(bytes(crc >>> 24, (crc >> 16) & 0xFF, (crc >> 8) & 0xFF, crc & 0xFF));
        for (int i = 5 + section.length + 4; i < 188; i++) out.write(0xFF);
    }

    /** CRC-32/MPEG-2 over a PSI section. */
    private static int crc32(byte[] data) {
        int crc = 0xFFFFFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 24;
            for (int i = 0; i < 8; i++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        return crc;
    }

    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) b[i] = (byte) values[i];
        return b;
    }
}
