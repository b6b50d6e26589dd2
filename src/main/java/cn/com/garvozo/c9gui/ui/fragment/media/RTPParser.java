/*
 * Rebuilds H.264 frames from RTP packets. Each call to parse first tracks the sequence number to
 * count lost packets, then appends the packet's NAL data to one fixed buffer: a single NAL unit,
 * or an FU-A fragment whose NAL header is rebuilt. Each NAL unit is preceded by 4 bytes of
 * H264Util.marker0. When a packet carrying the marker bit completes the frame, a copy of the
 * buffered bytes is returned and the buffer is reset; every other call returns null. The buffer
 * state (h264Pos, h264Len, frameongoing) carries over between calls, so packets must arrive in
 * stream order.
 */
package cn.com.garvozo.c9gui.ui.fragment.media;

import cn.com.garvozo.c9gui.utils.CalculateUtil;
import cn.com.garvozo.c9gui.utils.H264Util;

public class RTPParser implements IParser {
    private static final short INVALID_VALUE = -1;
    private static final int RTP_HEADER_LEN = 12;
    String TAG = this.getClass().getSimpleName();

    private short mLastSequenceNumber = INVALID_VALUE;
    /**
     * INVALID_VALUE (-1) is also a real sequence number, 0xFFFF, so this flag rather than the
     * initial value marks that no packet has been seen yet.
     */
    private boolean mHasLastSequence = false;
    /**
     * Running count of packets lost since construction; it only grows.
     */
    private int mLostPacketTotal;
    private OnLostPacketListener mOnLostPacketListener;

    private byte[] h264Buffer;
    private int h264Len = 0;
    /**
     * A negative position means no frame is being collected, and writeData2Buffer then ignores all
     * data.
     */
    private int h264Pos = -1;
    /**
     * True once the first NAL of a frame is written, so later NALs of the same frame append
     * instead of resetting the buffer.
     */
    private boolean frameongoing = false;

    public RTPParser(int videoWidth, int videoHeight, OnLostPacketListener onLostPacketListener) {
        // For example, 1920x1080 gives a buffer of 3,110,400 bytes.
        h264Buffer = new byte[getYuvBuffer(videoWidth, videoHeight)];
        mOnLostPacketListener = onLostPacketListener;
    }

    /**
     * Parses one RTP packet and returns a complete H.264 frame (Annex B) once the marker bit is seen.
     *
     * @param rtpData
     * @param offset
     * @param rtpLen
     */
    @Override
    public byte[] parse(byte[] rtpData, int offset, int rtpLen) {
        // The packet must be longer than the 12-byte fixed header, so a header with no payload is
        // rejected. Header extensions and CSRC lists are not skipped; the payload is always read
        // at offset 12.
        if (rtpData == null || offset < 0 || rtpLen <= RTP_HEADER_LEN || rtpLen > rtpData.length - offset) {
            return null;
        }
        // Bytes 2 and 3 of the header hold the sequence number, big-endian.
        short sequenceNumber = (short) (((rtpData[offset + 2] << 8) & 0xFF00) | rtpData[offset + 3] & 0xFF);

        boolean late = false;
        if (mHasLastSequence) {
            // The forward gap is taken modulo 65536, so both wraps give 1. 100 then 103 gives 3 and
            // reports 2. A duplicate gives 0, and a gap of 0x8000 or more is a late packet, which
            // is not counted and does not move the last sequence number.
            int lostPacketYuv = (sequenceNumber - mLastSequenceNumber) & 0xFFFF;
            late = lostPacketYuv >= 0x8000;

            if (lostPacketYuv > 1 && !late) {
                mLostPacketTotal += lostPacketYuv - 1;
                if (mOnLostPacketListener != null) {
                    mOnLostPacketListener.onLostPacketCallback(lostPacketYuv - 1);
                }
            }
        }
        if (!late) {
            mLastSequenceNumber = sequenceNumber;
        }
        // Set after the first packet, so the gap check starts from the second packet.
        mHasLastSequence = true;

        //  Second byte
        //        0 1 2 3 4 5 6 7
        //        +-+-+-+-+-+-+-+-+
        //        |M| PT          |
        //        +-+-+-+-+-+-+-+-+
        //        M -- 1 bit
        //        PT -- 7 bits

        byte mark = (byte) ((CalculateUtil.byteToInt(rtpData[offset + 1]) & 0x80) >> 7);
        // The low 5 bits of the first payload byte give the NAL type. In H.264, 28 is FU-A, 7 is
        // SPS and 8 is PPS.
        byte indicatorType = (byte) (CalculateUtil.byteToInt(rtpData[offset + RTP_HEADER_LEN]) & 0x1F);
        MediaLog.logd(TAG, "indicatorType:", indicatorType, " int:", CalculateUtil.byteToInt(indicatorType)
                , " rtpData[1]:", CalculateUtil.byteToInt(rtpData[offset + 1]), " mark:", mark, " int:", CalculateUtil.byteToInt(mark)
        );

        //nri全名是NAL_REF_IDC，缩写是NRI
        byte nri = (byte) ((CalculateUtil.byteToInt(rtpData[offset + RTP_HEADER_LEN]) >> 5) & 0x03);
        //F -- 1 bit, forbidden_zero_bit
        byte forbiddenBit = (byte) (CalculateUtil.byteToInt(rtpData[offset + RTP_HEADER_LEN]) >> 7);

        // 28 = FU-A
        byte[] h264;
        if (indicatorType == 0x1C) {
            //FU indicator 和 FU header
            if (rtpLen < RTP_HEADER_LEN + 2) {
                // An FU-A packet needs both the FU indicator and the FU header bytes. Exactly 14
                // bytes passes this check and yields an empty fragment.
                return null;
            }

            byte fuHeader = rtpData[offset + 13];
            //start bit
            byte startBit = (byte) (rtpData[offset + 13] & 0x80);
            //end bit
            byte endBit = (byte) (rtpData[offset + 13] & 0x40);

            // NAL unit type of the fragmented NALU
            byte originalIndicatorType = (byte) (CalculateUtil.byteToInt(fuHeader) & 0x1F);

            if (originalIndicatorType == 0x05) {//是否是关键帧（关键帧）
                MediaLog.logd(TAG, "received i-frame");
            }
            MediaLog.logd(TAG, "s:", startBit, " int:", CalculateUtil.byteToInt(startBit), " e:", endBit, " int:", CalculateUtil.byteToInt(endBit));

            // The end bit is tested before the start bit. A fragment with both bits set takes this
            // branch, so no marker or NAL header is written for it.
            if (endBit == 0x40) {//说明是最后的分组
                MediaLog.logd(TAG, "fua end");

                h264 = new byte[rtpLen - RTP_HEADER_LEN - 2];

                System.arraycopy(rtpData, offset + RTP_HEADER_LEN + 2, h264, 0, h264.length);
                writeData2Buffer(h264, h264.length);

                // A frame is returned only if collection was not aborted and the marker bit is
                // set. An end fragment without the marker leaves the frame open for the next NAL.
                if (h264Pos >= 0 && (mark == 1)) {
                    h264Pos = -1;

                    if (h264Len > 0) {
                        byte[] h264Data = new byte[h264Len];
                        System.arraycopy(h264Buffer, 0, h264Data, 0, h264Len);

                        MediaLog.logd(TAG, "fua end:", h264Len);

                        h264Len = 0;
                        frameongoing = false;

                        return h264Data;
                    }
                }
            } else if (startBit == (byte) 0x80) {//说明是首分组
                MediaLog.logd(TAG, "fua start");

                // Only the first NAL of a frame resets the buffer, which also restarts collection
                // after an earlier abort (h264Pos -1).
                if (!frameongoing) {
                    h264Pos = 0;
                    h264Len = 0;
                }
                frameongoing = true;

                writeData2Buffer(H264Util.marker0, 4);
                // Rebuilds the original NAL header from F and NRI in the indicator and the type in
                // the FU header. For example, indicator 0x7C with FU header 0x85 gives 0x65, an
                // IDR slice.
                byte naluHeaderByte = (byte) ((originalIndicatorType & 0x1F) | (nri << 5) | (forbiddenBit << 7));
                writeData2Buffer(new byte[]{naluHeaderByte}, 1);

                h264 = new byte[rtpLen - RTP_HEADER_LEN - 2];
                System.arraycopy(rtpData, offset + RTP_HEADER_LEN + 2, h264, 0, h264.length);
                writeData2Buffer(h264, h264.length);
            } else {
                // Middle fragments are simply appended. If the start fragment was lost, h264Pos is
                // still -1 and they are dropped.
                MediaLog.logd(TAG, "fua mid");

                h264 = new byte[rtpLen - RTP_HEADER_LEN - 2];
                System.arraycopy(rtpData, offset + RTP_HEADER_LEN + 2, h264, 0, h264.length);
                writeData2Buffer(h264, h264.length);
            }
        } else {//Single NALU
            MediaLog.logd(TAG, "nalu start");

            if (indicatorType == 7) {
                MediaLog.logi(TAG, "received sps");
            } else if (indicatorType == 8) {
                MediaLog.logi(TAG, "received pps");
            }

            if (!frameongoing) {
                h264Pos = 0;
                h264Len = 0;
            }
            frameongoing = true;

            writeData2Buffer(H264Util.marker0, 4);

            // A single NAL unit is copied whole, including its own header byte.
            h264 = new byte[rtpLen - RTP_HEADER_LEN];
            System.arraycopy(rtpData, offset + RTP_HEADER_LEN, h264, 0, h264.length);
            writeData2Buffer(h264, h264.length);

            if (h264Pos >= 0 && (mark == 1)) {
                h264Pos = -1;

                if (h264Len > 0) {
                    byte[] h264Data = new byte[h264Len];
                    System.arraycopy(h264Buffer, 0, h264Data, 0, h264Len);

                    MediaLog.logi(TAG, "nalu end:", h264Len);

                    h264Len = 0;

                    frameongoing = false;
                    return h264Data;
                }
            }
        }

        return null;
    }

    private void clearParse() {
        h264Pos = 0;
        h264Len = 0;
    }

    /**
     * If the data does not fit, the whole frame is dropped. Collection stays off until the next
     * NAL that starts a frame.
     */
    private void writeData2Buffer(byte[] data, int len) {
        if (h264Pos >= 0) {
            if (len < 0 || len > data.length || len > h264Buffer.length - h264Pos) {
                // frame does not fit into the buffer, drop it
                h264Pos = -1;
                h264Len = 0;
                frameongoing = false;
                return;
            }
            System.arraycopy(data, 0, h264Buffer, h264Pos, len);
            h264Pos += len;
            h264Len += len;
        }
    }


    public int getYuvBuffer(int width, int height) {
        // The luma plane is width rounded up to a multiple of 16, times height. The second term
        // adds half of that again, e.g. 1920x1080 gives 2,073,600 + 1,036,800.
        int size = (int) Math.ceil(width / 16.0) * 16 * height;
        size += (int) Math.ceil(width / 32.0) * 16 * height / 2 * 2;
        return size;
    }


    public long getLostPacketTotal() {
        return mLostPacketTotal;
    }

    /**
     * Called with the number of packets missing between two consecutive in-order sequence numbers.
     */
    public interface OnLostPacketListener {
        void onLostPacketCallback(int lostPacketNum);
    }

}
