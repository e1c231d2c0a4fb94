// Stand-in for the streaming CDN behind the app's REST back end: a tiny clear HLS stream (silent AAC in MPEG-TS), made in code;
// where an asset names video sizes, a master playlist of one variant per size whose segments also carry an H.264 stream of that
// size (a flat grey IDR picture, then pictures that skip every macroblock), encoded here bit by bit.
package standin.server;

import java.io.ByteArrayOutputStream;

final class HlsStream {
    static final int SEGMENT_SECONDS = 2;
    private static final int VOD_SEGMENTS = 15;
    private static final int SAMPLE_RATE = 44100;
    private static final int FRAMES_PER_SEGMENT = (SEGMENT_SECONDS * SAMPLE_RATE + 1023) / 1024;
    private static final int PMT_PID = 0x1000;
    private static final int AUDIO_PID = 0x100;
    private static final int VIDEO_PID = 0x101;
    private static final int FRAMES_PER_SECOND = 25;
    private static final int LOG2_MAX_FRAME_NUM = 8;
    /** ADTS header (AAC-LC, 44.1 kHz, mono, 13-byte frame) followed by one silent raw data block. */
    private static final byte[] SILENT_FRAME = bytes(0xFF, 0xF1, 0x50, 0x40, 0x01, 0xBF, 0xFC, 0x00, 0xC8, 0x00, 0x80, 0x23, 0x80);

    private HlsStream() {
    }

    /** The master playlist: one variant per height (16:9, H.264 Baseline and AAC), each named v{height}.m3u8. */
    static String master(int[] heights) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        for (int h : heights) {
            sb.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(h * 3000).append(",RESOLUTION=").append(h * 16 / 9).append('x').append(h)
                    .append(",CODECS=\"avc1.42c0").append(Integer.toHexString(level(h))).append(",mp4a.40.2\"\nv").append(h).append(".m3u8\n");
        }
        return sb.toString();
    }

    /**
     * A VOD playlist of a few segments (a programme's half hour for a recording), or for live a sliding window that follows the clock,
     * its segments' names starting with [prefix].
     */
    static String playlist(boolean live, boolean recording, String prefix) {
        long first = live ? System.currentTimeMillis() / 1000 / SEGMENT_SECONDS - 3 : 0;
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                .append(SEGMENT_SECONDS).append("\n#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
        int count = live ? 3 : recording ? 30 * 60 / SEGMENT_SECONDS : VOD_SEGMENTS;
        for (long n = first; n < first + count; n++) {
            sb.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(prefix).append("seg").append(n).append(".ts\n");
        }
        if (!live) sb.append("#EXT-X-ENDLIST\n");
        return sb.toString();
    }

    /**
     * Segment number n: PAT, PMT and one PES of silent AAC frames whose PTS carries on from segment n-1; with a [height], the PMT
     * names an H.264 stream too, and its frames follow the audio, one PES each.
     */
    static byte[] segment(long n, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] cc = new int[4];
        psi(out, 0, bytes(0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xE0 | (PMT_PID >> 8), PMT_PID & 0xFF), cc, 0);
        byte[] pmt = bytes(0x02, 0xB0, height > 0 ? 0x17 : 0x12, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE0 | (AUDIO_PID >> 8), AUDIO_PID & 0xFF, 0xF0, 0x00,
                0x0F, 0xE0 | (AUDIO_PID >> 8), AUDIO_PID & 0xFF, 0xF0, 0x00, 0x1B, 0xE0 | (VIDEO_PID >> 8), VIDEO_PID & 0xFF, 0xF0, 0x00);
        psi(out, PMT_PID, java.util.Arrays.copyOf(pmt, height > 0 ? pmt.length : pmt.length - 5), cc, 1);
        long firstFrame = (n % 20000) * FRAMES_PER_SEGMENT;
        long pts = 90000 + firstFrame * 1024 * 90000 / SAMPLE_RATE;
        ByteArrayOutputStream pes = new ByteArrayOutputStream();
        int payload = FRAMES_PER_SEGMENT * SILENT_FRAME.length;
        pes.writeBytes(pesHeader(0xC0, payload, pts));
        for (int i = 0; i < FRAMES_PER_SEGMENT; i++) pes.writeBytes(SILENT_FRAME);
        long pcr = pts - 9000;
        byte[] pcrField = bytes(0x50, (int) (pcr >> 25) & 0xFF, (int) (pcr >> 17) & 0xFF, (int) (pcr >> 9) & 0xFF,
                (int) (pcr >> 1) & 0xFF, (int) ((pcr & 1) << 7) | 0x7E, 0x00);
        packets(out, AUDIO_PID, pes.toByteArray(), pcrField, cc, 2);
        if (height > 0) {
            int frames = SEGMENT_SECONDS * FRAMES_PER_SECOND;
            for (int i = 0; i < frames; i++) {
                byte[] frame = h264Frame(height * 16 / 9, height, i, n);
                ByteArrayOutputStream video = new ByteArrayOutputStream();
                video.writeBytes(pesHeader(0xE0, frame.length, pts + i * 90000L / FRAMES_PER_SECOND));
                video.writeBytes(frame);
                packets(out, VIDEO_PID, video.toByteArray(), new byte[0], cc, 3);
            }
        }
        return out.toByteArray();
    }

    /** A PES header with a PTS for [payload] bytes of the stream [streamId]. */
    private static byte[] pesHeader(int streamId, int payload, long pts) {
        return bytes(0x00, 0x00, 0x01, streamId, (payload + 8) >> 8, (payload + 8) & 0xFF, 0x80, 0x80, 0x05,
                0x21 | (int) ((pts >> 29) & 0x0E), (int) (pts >> 22) & 0xFF, (int) ((pts >> 14) & 0xFE) | 1,
                (int) (pts >> 7) & 0xFF, (int) ((pts << 1) & 0xFE) | 1);
    }

    /** One PES cut into TS packets of [pid], the first with the adaptation field [firstAf] (if any), the last stuffed. */
    private static void packets(ByteArrayOutputStream out, int pid, byte[] data, byte[] firstAf, int[] cc, int counter) {
        int pos = 0;
        boolean first = true;
        while (pos < data.length) {
            byte[] af = first ? firstAf : new byte[0];
            int room = 184 - (af.length > 0 ? 1 + af.length : 0);
            int len = Math.min(room, data.length - pos);
            int stuffing = room - len;
            boolean hasAf = af.length > 0 || stuffing > 0;
            out.writeBytes(bytes(0x47, (first ? 0x40 : 0) | (pid >> 8), pid & 0xFF, (hasAf ? 0x30 : 0x10) | (cc[counter]++ & 0x0F)));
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
    }

    /** H.264 level (as in the codecs string): 3.1 up to 1280x720, else 4.0. */
    private static int level(int height) {
        return height > 720 ? 40 : 31;
    }

    /**
     * Access unit [i] of segment [n] (Annex B): a delimiter, then for the first SPS, PPS and an IDR slice whose macroblocks
     * are Intra16x16 DC with no residual (a flat grey picture), for the others a P slice that skips every macroblock.
     */
    private static byte[] h264Frame(int width, int height, int i, long n) {
        int mbWidth = (width + 15) / 16, mbHeight = (height + 15) / 16, mbs = mbWidth * mbHeight;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new Bits().u(3, 7).nal(0x09));
        if (i == 0) {
            int cropRight = (mbWidth * 16 - width) / 2, cropBottom = (mbHeight * 16 - height) / 2;
            Bits sps = new Bits().u(8, 66).u(8, 0xC0).u(8, level(height)).ue(0).ue(LOG2_MAX_FRAME_NUM - 4).ue(2).ue(1).u(1, 0)
                    .ue(mbWidth - 1).ue(mbHeight - 1).u(1, 1).u(1, 1).u(1, cropRight + cropBottom > 0 ? 1 : 0);
            if (cropRight + cropBottom > 0) sps.ue(0).ue(cropRight).ue(0).ue(cropBottom);
            out.writeBytes(sps.u(1, 0).nal(0x67));
            out.writeBytes(new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).se(0).se(0).se(0)
                    .u(1, 0).u(1, 0).u(1, 0).nal(0x68));
            Bits idr = new Bits().ue(0).ue(7).ue(0).u(LOG2_MAX_FRAME_NUM, 0).ue(n % 2).u(1, 0).u(1, 0).se(0);
            for (int mb = 0; mb < mbs; mb++) idr.ue(3).ue(0).se(0).u(1, 1);
            out.writeBytes(idr.nal(0x65));
        } else {
            out.writeBytes(new Bits().ue(0).ue(5).ue(0).u(LOG2_MAX_FRAME_NUM, i).u(1, 0).u(1, 0).u(1, 0).se(0).ue(mbs).nal(0x41));
        }
        return out.toByteArray();
    }

    /** An RBSP written bit by bit: fixed-width and Exp-Golomb fields. */
    private static final class Bits {
        private final ByteArrayOutputStream rbsp = new ByteArrayOutputStream();
        private int current, count;

        Bits u(int bits, long value) {
            for (int b = bits - 1; b >= 0; b--) {
                current = current << 1 | (int) (value >> b) & 1;
                if (++count == 8) {
                    rbsp.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(long value) {
            int bits = 64 - Long.numberOfLeadingZeros(value + 1);
            return u(bits - 1, 0).u(bits, value + 1);
        }

        Bits se(long value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        /** The trailing bits, then the NAL unit: start code, header byte, RBSP with emulation prevention bytes. */
        byte[] nal(int header) {
            u(1, 1);
            while (count != 0) u(1, 0);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.writeBytes(bytes(0, 0, 0, 1, header));
            int zeros = 0;
            for (byte b : rbsp.toByteArray()) {
                if (zeros >= 2 && (b & 0xFF) <= 3) {
                    out.write(3);
                    zeros = 0;
                }
                out.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return out.toByteArray();
        }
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
