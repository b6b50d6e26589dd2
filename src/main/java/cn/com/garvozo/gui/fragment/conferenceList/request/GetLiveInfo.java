/*
 * Requests the details of one live broadcast by live_id, passing the name "getLiveDetail" to
 * RequestWrapper. Unlike ConfRecord, it does not override getMethod, so the base class picks the
 * HTTP method. The reply wraps one Data record with the live's fields and three StreamInfo records
 * for the main, assist and mix streams. Each stream has RTMP and HLS addresses in a normal and an
 * _sd variant. Nothing here parses or checks the values; callers read them through the getters.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request;

public class GetLiveInfo extends RequestWrapper<GetLiveInfo.GetLiveInfoResponse> {

    /**
     * Stored as given; the constructor does not check it for null or empty.
     */
    String live_id;

    public GetLiveInfo(String live_id) {
        this.live_id = live_id;
    }


    @Override
    protected String getUrl() {
        return "getLiveDetail";
    }

    public static class GetLiveInfoResponse extends BaseResponse {
        /**
         * Stays null unless the parsed reply fills it, so getData can return null even with a
         * success code.
         */
        Data data;

        public Data getData() {
            return data;
        }

        /**
         * Flat record of one live. Times, live status, record status and the comment switch arrive
         * as strings, not numbers or booleans, so callers compare or parse them as text. Only the
         * vote and questionnaire switches are real booleans.
         */
        public static class Data {

            String live_createtime;
            String live_type;
            String live_endtime;
            /**
             * Each of the three stream records is null when the reply leaves it out, so check each
             * one before reading its URLs.
             */
            StreamInfo assit_stream_info;
            StreamInfo mix_stream_info;
            StreamInfo main_stream_info;
            String live_id;
            String live_name;
            String live_pc_url;
            String live_operatorid;
            String live_starttime;
            String record_status;
            String live_description;
            String we_chat_qr;
            String live_accesskey;
            String live_trailer_url;
            String live_guide_imageurl; //直播指南底图地址
            String sub_addr;  //订阅地址
            String live_cover; //直播封面url
            String file_expire; //文件过期时间
            String live_status; // 直播状态
            String live_enterprise_logo; //直播logo
            String comment_on; //是否开启评论
            String live_wechat_url;
            /**
             * These two switches default to false when the reply leaves them out.
             */
            boolean live_vote_switch; //是否开启投票
            boolean live_questionnaire_switch; //是否开启问卷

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

            /**
             * The three stream getters return the stored objects themselves, so changes made
             * through them show in this Data.
             */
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

            public boolean isLive_vote_switch() {
                return live_vote_switch;
            }

            public boolean isLive_questionnaire_switch() {
                return live_questionnaire_switch;
            }
        }

        /**
         * Addresses and state of one stream. Each RTMP and HLS URL has an _sd counterpart beside
         * it, and publish_status is text like the other status fields.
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
