/*
 * Issues a GET to "/logout" with the stored token header and no parameters.
 */
package cn.com.garvozo.c9gui.paradise.request;

public class ParadiseLogout extends RequestWrapper<ParadiseLogout.Response> {


    @Override
    protected String getUrl() {
        return "/logout";
    }

    public static class Response extends BaseResponse {

    }

}
