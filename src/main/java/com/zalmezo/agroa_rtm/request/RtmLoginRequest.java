/*
 * A singleton client for authentication that fetches an image verification code and runs two login
 * variants against the host and port from RtmConfig. Both logins hash the password first and send
 * the hash through an HttpParams body builder. A response succeeds only on returnCode 200, and
 * unlike the address book client it sends no token header and has no token-invalid handling.
 */
package com.zalmezo.agroa_rtm.request;

import com.google.gson.JsonObject;
import com.zalmezo.agroa_rtm.data.login.ImageVerificationCodeData;
import com.zalmezo.agroa_rtm.data.login.NewSvcLoginData;
import com.zalmezo.agroa_rtm.data.login.SvcLoginData;
import com.zalmezo.agroa_rtm.utils.CommonUtil;
import com.zalmezo.agroa_rtm.utils.HttpParams;
import com.zalmezo.conf.RtmConfig;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.HttpRequest;
import com.zalmezo.utility.request.Request;

public class RtmLoginRequest extends RequestGroup {
    private static volatile RtmLoginRequest singleton;

    /**
     * Same double-checked locking as the address book client, relying on the volatile field for
     * safe publication.
     */
    public static RtmLoginRequest getInstance() {
        if (singleton == null) {
            synchronized (RtmLoginRequest.class) {
                if (singleton == null)
                    singleton = new RtmLoginRequest();
            }
        }

        return singleton;
    }

    private static final String GET_IMAGE_CODE = "/bc/ums/auth/getImageVerificationCode";
    private static final String LOGIN = "/bc/ums/auth/svc/pwd/login";
    private static final String NEW_LOGIN = "/bc/ums/auth/svc/new/login";

    @Override
    protected HttpRequest getHttpRequest() {
        return httpRtmRequest;
    }

    @Override
    protected String getHost() {
        return RtmConfig.getHost();
    }

    @Override
    protected int getPort() {
        return RtmConfig.getPort();
    }

    /**
     * There is no -201 branch here, so a rejected login is reported as an ordinary failure.
     */
    @Override
    public boolean checkResponseBody(JsonObject body) {
        int returnCode = body.get("returnCode").getAsInt();
        return returnCode == 200;
    }

    @Override
    public String getErrorMessageFromBody(JsonObject body) {
        return body.get("returnMsg").getAsString();
    }


    /**
     * Posted with an empty string body and no headers argument.
     */
    public void getImageVerificationCode(final Request.Callback<ImageVerificationCodeData> callback) {
        post(GET_IMAGE_CODE, null, "", buildCallbackForData(GET_IMAGE_CODE, ImageVerificationCodeData.class, callback));
    }

    /**
     * The password is hashed as MD5(MD5(pwd) + "pwdSalt"), so the body builder only ever receives
     * the hash, never pwd itself.
     */
    public void login(String imageVerificationCodeKey, String imageVerificationCodeValue, String telephone, String pwd, final Request.Callback<SvcLoginData> callback) {
        post(LOGIN, null, HttpParams.buildLogin(imageVerificationCodeKey, imageVerificationCodeValue, telephone, CommonUtil.encryptMD5ToString(CommonUtil.encryptMD5ToString(pwd) + "pwdSalt")), buildCallbackForData(LOGIN, SvcLoginData.class, callback));
    }

    /**
     * Uses the same double-MD5 hashing as login, but the arguments follow a different order: cmei,
     * then the hash, then telephone.
     */
    public void newLogin(String cmei, String pwd, String telephone, final Request.Callback<NewSvcLoginData> callback) {
        post(NEW_LOGIN, null, HttpParams.buildNewLogin(cmei, CommonUtil.encryptMD5ToString(CommonUtil.encryptMD5ToString(pwd) + "pwdSalt"), telephone), buildCallbackForData(NEW_LOGIN, NewSvcLoginData.class, callback));
    }
}
