package cn.com.garvozo.c9gui.ui.media;

import cn.com.garvozo.c9gui.ui.fragment.media.IParser;
import cn.com.garvozo.c9gui.ui.fragment.media.MediaLog;
import cn.com.garvozo.c9gui.utils.CalculateUtil;
import cn.com.garvozo.c9gui.utils.H264Util;

/**
 * Rebuilds H264 NAL units from RTP packets into one buffer and returns a copy once a packet with
 * the marker bit set ends the frame. NAL units that arrive before that are added to the same
 * frame.
 */
public class RTPParser implements IParser {
    String TAG = getClass().getSimpleName();
    private static final short INVALID_VALUE = -1;
    // fu header 12 = 0xC
    private static final int FU_HEADER_LEN = 0xC;

    private short mLastSequenceNumber = INVALID_VALUE;
    private boolean mHasLastSequence = false;
    private byte[] h264Buffer;
    private int h264Len = 0;
    private int h264Pos = -1;
    private int mLostPacketTotal;
    /**
     * True from the first NAL unit of a frame until the frame is returned or dropped. While it is
     * set, a new start does not rewind the buffer.
     */
    private boolean frameongoing = false;

    public interface OnLostPacketListener {
        void onLostPacketCallback(int lostCount);
    }

    private OnLostPacketListener mOnLostPacketListener;

    public RTPParser(int w, int h, OnLostPacketListener onLostPacketListener) {
        int bufferSize = getYuvBuffer(w, h);
        // The buffer is sized from the raw YUV size of w x h, so a compressed frame bigger than
        // that is dropped by writeData2Buffer.
        h264Buffer = new byte[bufferSize];
        this.mOnLostPacketListener = onLostPacketListener;
    }

    @Override
    public byte[] parse(byte[] rtpData, int offset, int length) {
        // The packet must be longer than the 12-byte RTP header so that the payload byte at
        // offset + 12 exists.
        if (rtpData == null || offset < 0 || length <= FU_HEADER_LEN || length > rtpData.length - offset) {
            return null;
        }
        // Calculate the Current Sequence Number
        short sequenceNumber = (short) (((rtpData[offset + 2] << 8) & 0xFF00) | (rtpData[offset + 3] & 0x00FF));
        // Skip the loss check for the first packet
        boolean late = false;
        if (mHasLastSequence) {
            // Check if there is a packet loss
            //in normal, the diff is 1
            int diff = (sequenceNumber - mLastSequenceNumber) & 0xFFFF;
            // The forward gap is taken modulo 65536, so both wraps give 1. A duplicate gives 0,
            // and a gap of 0x8000 or more is a late packet. The packets missing in between, the
            // gap minus one, are added and reported.
            late = diff >= 0x8000;
            if (diff > 1 && !late) {
                // There is loss in packet
                mLostPacketTotal += diff - 1;
                if (mOnLostPacketListener != null) {
                    mOnLostPacketListener.onLostPacketCallback(diff - 1);
                }
            }
        }
        if (!late) {
            mLastSequenceNumber = sequenceNumber;
        }
        mHasLastSequence = true;

        //For H264, we need indicator type,
        // which is the last five bits
        // of the first byte(RTS Header + 1)
        byte m = (byte) ((CalculateUtil.byteToInt(rtpData[offset + 1]) & 0x80)>>7);

        // The low 5 bits are the NAL unit type, and 28 (0x1C) marks an FU-A fragment.
        byte indicatorType = (byte) (CalculateUtil.byteToInt(rtpData[offset + FU_HEADER_LEN]) & 0x1F);
        MediaLog.logd( TAG, "indicatorType:",indicatorType," int:",CalculateUtil.byteToInt(indicatorType)," rtpData[1]:",CalculateUtil.byteToInt(rtpData[offset + 1]), " mark:", m, " int:", CalculateUtil.byteToInt(m));

        // NRI (bits 5-6) and the top bit are kept so the original NAL header can be rebuilt from
        // FU-A fragments.
        byte nri = (byte) ((CalculateUtil.byteToInt(rtpData[offset + FU_HEADER_LEN]) >> 5) & 0x03);
        byte nriF = (byte) (CalculateUtil.byteToInt(rtpData[offset + FU_HEADER_LEN]) >> 7);

        //Check if it is FU Indicator
        if (indicatorType == 0x1C) {
            // FU-A needs the indicator byte and the FU header byte. A 14-byte packet carries an
            // empty fragment.
            if (length < FU_HEADER_LEN + 2) {
                return null;
            }
            //For FU-A , we need Type , which is the second byte(RTP Header + FU-A Header)
            byte fuHeader = rtpData[offset + FU_HEADER_LEN + 1];
            //Check for Start bit in FU- Header
            byte s = (byte) (rtpData[offset + FU_HEADER_LEN + 1] & 0x80);
            //Check for End bit in FU- Header
            byte e = (byte) (rtpData[offset + FU_HEADER_LEN + 1] & 0x40);
            byte fua = (byte) (CalculateUtil.byteToInt(fuHeader) & 0x1F);
            // Type 5 is an IDR slice, and it is only logged.
            if ( fua == 5) {
                MediaLog.logd(TAG, "received i-frame");
            }
            MediaLog.logd(TAG,"s:",s, " int:", CalculateUtil.byteToInt(s), " e:", e, " int:", CalculateUtil.byteToInt(e));
            // The end bit is tested before the start bit. A packet with both bits set is handled
            // as an end, and no NAL header is written for it.
            if (e == 0x40) {
                MediaLog.logd(TAG, "fua end");
                byte[] rtp = new byte[length - (FU_HEADER_LEN + 2)];
                System.arraycopy(rtpData, offset + FU_HEADER_LEN + 2, rtp, 0, rtp.length);
                writeData2Buffer(rtp, rtp.length);
                //h264Pos >= 0 标识存储开始了
                if (h264Pos >= 0 && m == 1) {
                    //停止存储
                    h264Pos = -1;
                    if (h264Len > 0) {
                        // A copy is returned so the shared buffer can be reused for the next
                        // frame.
                        byte[] frame = new byte[h264Len];
                        System.arraycopy(h264Buffer, 0, frame, 0, h264Len);
                        final byte[] frame2;
                        MediaLog.logd(TAG,  "fua end:", h264Len);
                        //这一帧结束
                        h264Len = 0;
                        frame2 = frame;
                        // Clearing this lets the next start rewind the buffer to 0.
                        frameongoing = false;
                        return frame2;
                    }
                }
            } else if (s == (byte) 0x80) {
                MediaLog.logd(TAG, "fua start");

                // A start inside an open frame adds another NAL unit instead of rewinding.
                if (!frameongoing) {
                    h264Pos = 0;
                    h264Len = 0;
                }
                frameongoing = true;

                // Reconstruct H264 NAL NHeader
                indicatorType = (byte) (fuHeader & 0x1F);//"0001 1100 "=>"0000 1100"
                // Example: FU indicator 0x7C (F 0, NRI 3) with FU header 0x85 gives type 5 and
                // header 0x65.
                indicatorType = (byte) (indicatorType | (nri << 5) | (nriF << 7));// 1 00 01100
                //write h264 nal header
                writeData2Buffer(H264Util.marker0, 4);
                // The marker0 prefix and the rebuilt header come before the payload. The 2-byte FU
                // prefix is not copied.
                writeData2Buffer(new byte[] {indicatorType}, 1);

                byte[] rtp = new byte[length - (FU_HEADER_LEN + 2)];
               System.arraycopy(rtpData, offset + FU_HEADER_LEN + 2, rtp, 0, rtp.length);
                writeData2Buffer(rtp, rtp.length);
            } else {
                // Middle fragments are added as they are. If the start was dropped, h264Pos is -1
                // and writeData2Buffer ignores them.
                MediaLog.logd(TAG,  "fua mid");
                byte[] rtp = new byte[length - (FU_HEADER_LEN + 2)];
                System.arraycopy(rtpData, offset + FU_HEADER_LEN + 2, rtp, 0, rtp.length);
                writeData2Buffer(rtp, rtp.length);
            }
        } else {
            MediaLog.logd(TAG,  "nalu start");

            // SPS and PPS are only logged here and are buffered like any other single NAL unit.
            if (indicatorType == 0x07) {
                MediaLog.logi(TAG, "received sps");
            } else if (indicatorType == 0x08) {
                MediaLog.logi(TAG, "received pps");
            }

            if (!frameongoing) {
                h264Pos = 0;
                h264Len = 0;
            }
            frameongoing = true;

            //write h264 nal header
            writeData2Buffer(H264Util.marker0, 4);

            // A single NAL packet is copied whole from index 12, its own header included.
            byte rtp[] = new byte[length - FU_HEADER_LEN];
            System.arraycopy(rtpData, offset + FU_HEADER_LEN, rtp, 0, rtp.length);
            writeData2Buffer(rtp, rtp.length);
            //h264Pos >= 0 标识存储开始了
            if (h264Pos >= 0 && m == 1) {
                //停止存储
                h264Pos = -1;
                if (h264Len > 0) {
                    byte[] frame = new byte[h264Len];
                    System.arraycopy(h264Buffer, 0, frame, 0, h264Len);
                    final byte[] frame2;
                    MediaLog.logi(TAG, "nalu end:", h264Len);
                    //这一帧结束
                    h264Len = 0;
                    frame2 = frame;
                    frameongoing = false;
                    return frame2;
                }
            }
        }
        return null;
    }

    private void clearParse() {
        h264Pos = 0;
        h264Len = 0;
    }

    private void writeData2Buffer(byte[] rtp, int size) {
        // A negative h264Pos means storing has stopped, and writes are ignored until a start
        // rewinds it.
        if (h264Pos >= 0) {
            if (size < 0 || size > rtp.length || size > h264Buffer.length - h264Pos) {
                // frame does not fit into the buffer, drop it and wait for the next start
                h264Pos = -1;
                h264Len = 0;
                frameongoing = false;
                return;
            }
            System.arraycopy(rtp, 0, h264Buffer, h264Pos, size);
            h264Pos+=size;
            h264Len+=size;
        }
    }

    /**
     * Example: 1920x1080 gives stride 1920, Y 2073600, chroma stride 960, chroma plane 518400 and
     * a total of 3110400 bytes. A width of 1000 pads to a stride of 1008.
     */
    public int getYuvBuffer(int width, int height) {
        // stride = ALIGN(width, 16)
        int stride = (int) Math.ceil(width / 16.0) * 16;
        // y_size = stride * height
        int y_size = stride * height;
        // c_stride = ALIGN(stride/2, 16)
        int c_stride = (int) Math.ceil(width / 32.0) * 16;
        // c_size = c_stride * height/2
        int c_size = c_stride * height / 2;
        // size = y_size + c_size * 2
        return y_size + c_size * 2;
    }

    /**
     * This is the sum of the packets missing between sequence numbers over the parser's lifetime
     * and is never reset here.
     */
    public long getLostPacketTotal() {
        return mLostPacketTotal;
    }
}
