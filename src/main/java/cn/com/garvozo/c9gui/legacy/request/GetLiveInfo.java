/*
 * Describes a request for the details of one live broadcast and the shape of its reply.
 * GetLiveInfo gives RequestWrapper the endpoint name through getUrl and keeps the requested
 * live_id. GetLiveInfoResponse adds a data object to BaseResponse. Data holds the broadcast's
 * settings, times and links, plus three StreamInfo blocks for the mixed, main and assist streams;
 * each block lists RTMP and HLS addresses with _sd variants. All getters return the stored field
 * as it is.
 */
package cn.com.garvozo.c9gui.legacy.request;

public class GetLiveInfo extends RequestWrapper<GetLiveInfo.GetLiveInfoResponse>{
    /**
     * Id of the broadcast to look up, set at construction; no getter here exposes it.
     */
    String live_id;

    public GetLiveInfo(String live_id) {
        this.live_id = live_id;
    }

    /**
     * Returns only an endpoint name, with no scheme or host, and the same value for every instance
     * whatever live_id holds.
     */
    @Override
    protected String getUrl() {
        return "getLiveDetail";
    }


    public static class GetLiveInfoResponse extends BaseResponse{
        /**
         * Null when the reply had no data object, so callers of getData must check it before
         * reading any field.
         */
        Data data;

        public Data getData() {
            return data;
        }



        /**
         * When the reply omits a value, string fields stay null and the two switches stay false.
         * Times, statuses and types are kept as raw strings, so any parsing or comparison happens
         * in callers.
         */
        public static class  Data {
            boolean live_vote_switch;
            boolean live_questionnaire_switch;
            String live_operatorid;
            String live_id;
            String live_name;
            String live_starttime;
            String live_endtime;
            String file_expire;
            String live_createtime;
            String live_status;
            String record_status;
            String live_type;
            String live_enterprise_logo;
            String live_description;

            String live_accesskey;
            String comment_on;
            String live_wechat_url;
            String live_pc_url;

            String live_trailer_url;
            String we_chat_qr;
            String sub_addr;

            String live_cover;

            String live_guide_imageurl;

            /**
             * Each of the three stream blocks stays null unless the reply includes it, and its
             * getter returns that null as it is.
             */
            StreamInfo mix_stream_info;
            StreamInfo main_stream_info;
            StreamInfo assit_stream_info;



            public String getLive_id() {
                return live_id;
            }

            public String getLive_operatorid() {
                return live_operatorid;
            }

            public String getLive_starttime() {
                return live_starttime;
            }

            public String getLive_endtime() {
                return live_endtime;
            }

            public String getLive_createtime() {
                return live_createtime;
            }

            public String getLive_status() {
                return live_status;
            }

            public String getRecord_status() {
                return record_status;
            }

            public String getLive_name() {
                return live_name;
            }

            public String getLive_type() {
                return live_type;
            }

            public String getLive_accesskey() {
                return live_accesskey;
            }

            public String getComment_on() {
                return comment_on;
            }

            public String getLive_wechat_url() {
                return live_wechat_url;
            }

            public String getLive_pc_url() {
                return live_pc_url;
            }

            public String getFile_expire() {
                return file_expire;
            }

            public String getLive_cover() {
                return live_cover;
            }

            public String getLive_enterprise_logo() {
                return live_enterprise_logo;
            }

            public String getLive_description() {
                return live_description;
            }

            public StreamInfo getMain_stream_info() {
                return main_stream_info;
            }

            public StreamInfo getAssit_stream_info() {
                return assit_stream_info;
            }

            public StreamInfo getMix_stream_info() {
                return mix_stream_info;
            }

            public String getLive_guide_imageurl() {
                return live_guide_imageurl;
            }

            public String getLive_trailer_url() {
                return live_trailer_url;
            }

            public String getWe_chat_qr() {
                return we_chat_qr;
            }

            public String getSub_addr() {
                return sub_addr;
            }

            /**
             * An absent switch reads as false, which callers cannot tell apart from an explicit
             * false.
             */
            public boolean isLive_vote_switch() {
                return live_vote_switch;
            }

            public boolean isLive_questionnaire_switch() {
                return live_questionnaire_switch;
            }
        }

        /**
         * live_id here is a separate field from Data.live_id and is filled only from the stream
         * block itself.
         */
        public static class StreamInfo {
            String serialno;
            String live_id;
            String stream_id;
            String stream_type;
            String video_definition;
            String live_rtmp_url;
            String live_hls_url;
            String publish_status;
            String thumb_url;
            /**
             * The _sd fields are a second pair of RTMP and HLS addresses kept beside the default
             * pair; each getter returns whatever was stored, possibly null.
             */
            String live_rtmp_url_sd;
            String live_hls_url_sd;

            public String getSerialno() {
                return serialno;
            }

            public String getLive_id() {
                return live_id;
            }

            public String getStream_id() {
                return stream_id;
            }

            public String getStream_type() {
                return stream_type;
            }

            public String getVideo_definition() {
                return video_definition;
            }

            public String getLive_rtmp_url() {
                return live_rtmp_url;
            }

            public String getLive_hls_url() {
                return live_hls_url;
            }

            public String getPublish_status() {
                return publish_status;
            }

            public String getThumb_url() {
                return thumb_url;
            }

            public String getLive_rtmp_url_sd() {
                return live_rtmp_url_sd;
            }

            public String getLive_hls_url_sd() {
                return live_hls_url_sd;
            }
        }


    }

}
