/*
 * Groups the calls to the nsstec endpoints; every method posts one request and routes the response
 * to a callback built for its path. Most reads send an empty string body and pick a decoder:
 * buildCallbackForData for a single bean, buildCallbackForDataList for a list, or a
 * LegacyDataConverter with buildCallbackForTargetType for the server parameters. Writes build a
 * JSON body, either a JsonObject, a buildMap result or a JsonArray of k/v pairs, and use
 * buildCallbackForNoData. The class declares no fields of its own, and no method depends on
 * another having been called first.
 */
package com.zalmezo.conf.request

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zalmezo.conf.converter.LegacyDataConverter
import com.zalmezo.conf.data.NsstecDevInfoBean
import com.zalmezo.conf.data.NsstecFailCountBean
import com.zalmezo.conf.data.NsstecLoginBean
import com.zalmezo.conf.data.NsstecParamBean
import com.zalmezo.conf.data.NsstecPlatformBean
import com.zalmezo.conf.data.NsstecSupportBean
import com.zalmezo.conf.data.NsstecUkeyBean
import com.zalmezo.conf.data.NsstecUkeySignBean
import com.zalmezo.conf.request.base.RequestGroup
import com.zalmezo.utility.request.Request

class Nsstec : RequestGroup() {
    // POST /api/v1/nsstec/number/verificationfail/get/
    fun getVerifyFailCount(callback: Request.Callback<NsstecFailCountBean>) {
        // An empty string body means the request carries no parameters, and the same path constant
        // is given to the callback builder.
        post(API_CHECK_FAIL_COUNT,
            null,
            "",
            buildCallbackForData(API_CHECK_FAIL_COUNT, NsstecFailCountBean::class.java, callback))
    }

    // POST /api/v1/nsstec/support/nsstec/
    fun getSupport(callback: Request.Callback<NsstecSupportBean>) {
        post(API_SUPPORT,
            null,
            "",
            buildCallbackForData(API_SUPPORT, NsstecSupportBean::class.java, callback))
    }

    // POST /api/v1/nsstec/get/device/save/information/
    fun getDevInfo(callback: Request.Callback<NsstecDevInfoBean>) {
        post(API_DEV_INFO,
            null,
            "",
            buildCallbackForData(API_DEV_INFO, NsstecDevInfoBean::class.java, callback))
    }

    // POST /api/v1/nsstec/get/ukeyno/
    fun getUkey(callback: Request.Callback<NsstecUkeyBean>) {
        post(API_UKEY_NO,
            null,
            "",
            buildCallbackForData(API_UKEY_NO, NsstecUkeyBean::class.java, callback))
    }

    // POST /api/v1/nsstec/get/account/login/information/
    fun getLoginInfo(callback: Request.Callback<NsstecLoginBean>) {
        post(API_LOGIN_INFO,
            null,
            "",
            buildCallbackForData(API_LOGIN_INFO, NsstecLoginBean::class.java, callback))
    }

    // POST /api/v1/nsstec/get/ukeysign/
    fun getUkeySign(loginCode: String, callback: Request.Callback<NsstecUkeySignBean>) {
        // Unlike the other reads, this one carries a parameter, sent under the key "login-code"
        // through buildMap.
        post(API_UKEY_SIGN,
            null,
            buildMap("login-code", loginCode),
            buildCallbackForData(API_UKEY_SIGN, NsstecUkeySignBean::class.java, callback))
    }

    fun getNsstecServer(callback: Request.Callback<NsstecParamBean>) {
        // A new converter is made on each call and replaces the class-based decoding the other
        // reads use.
        val converter = LegacyDataConverter(NsstecParamBean::class.java)
        // API_PARAM_GET differs from API_GET_PLATFORM_PARAMETERS only by the trailing "0/"
        // segment, so the two reads hit different paths.
        post(API_PARAM_GET, null, "", buildCallbackForTargetType(API_PARAM_GET, converter, callback))
    }

    // POST /api/v1/nsstec/set/platform/response/
    fun postPlatformRes(key: String, value: String, callback: Request.CallbackNoData) {
        // The body has the shape {"key": key, "value": value} and is passed as the JsonObject
        // itself rather than as a string.
        val param = JsonObject()
        param.addProperty("key", key)
        param.addProperty("value", value)
        post(API_PLATFORM_RESPONSE,
            null,
            param,
            buildCallbackForNoData(API_PLATFORM_RESPONSE, callback))
    }

    //POST /api/v1/nsstec/validateDot/
    fun validateDot(key: String, value: String, callback: Request.CallbackNoData) {
        // Same key/value body as postPlatformRes, sent to the validateDot path.
        val param = JsonObject()
        param.addProperty("key", key)
        param.addProperty("value", value)
        post(API_VALIDATE_DOT,
            null,
            param,
            buildCallbackForNoData(API_VALIDATE_DOT, callback))
    }

    // POST /api/v1/nsstec/platform/parameters/get/0/
    fun getPlatformPrameters(callback: Request.Callback<List<NsstecPlatformBean>>) {
        // The response is decoded into a list of NsstecPlatformBean rather than a single bean.
        post(API_GET_PLATFORM_PARAMETERS,
            null,
            "",
            buildCallbackForDataList(API_GET_PLATFORM_PARAMETERS,
                NsstecPlatformBean::class.java,
                callback))
    }

    // POST /api/v1/nsstec/platform/parameters/set/
    fun setPlatformPrameters(
        httpServerAddress: String,
        wsServerAddress : String,
        departmentName: String,
        deviceName:String,
        username: String,
        password: String,
        callback: Request.CallbackNoData
    ) {
        // Each setting becomes an object of the form {"k": name, "v": value}. All six are built up
        // front, even though empty ones are dropped below.
        val httpServerObj = JsonObject()
        httpServerObj.addProperty("k", "http-serveraddress")
        httpServerObj.addProperty("v", httpServerAddress)
        val wsServerObj = JsonObject()
        wsServerObj.addProperty("k", "ws-serveraddress")
        wsServerObj.addProperty("v", wsServerAddress)
        val departmentNameObj = JsonObject()
        departmentNameObj.addProperty("k", "dept-name")
        departmentNameObj.addProperty("v", departmentName)
        val deviceNameObj = JsonObject()
        deviceNameObj.addProperty("k", "device-name")
        deviceNameObj.addProperty("v", deviceName)
        val usernameObj = JsonObject()
        usernameObj.addProperty("k", "username")
        usernameObj.addProperty("v", username)
        val passwordObj = JsonObject()
        passwordObj.addProperty("k", "password")
        passwordObj.addProperty("v", password)

        // Only non-empty arguments are added, in a fixed order, so an empty string leaves that
        // setting out instead of sending a blank value. For example, with only deviceName "d1" and
        // username "u" set, the body is [{"k":"device-name","v":"d1"},{"k":"username","v":"u"}].
        // If every argument is empty, an empty array [] is still posted.
        val params = JsonArray()
        if(httpServerAddress.isNotEmpty())
        {
            params.add(httpServerObj)
        }
        if(wsServerAddress.isNotEmpty())
        {
            params.add(wsServerObj)
        }
        if(departmentName.isNotEmpty())
        {
            params.add(departmentNameObj)
        }
        if(deviceName.isNotEmpty())
        {
            params.add(deviceNameObj)
        }
        if(username.isNotEmpty())
        {
            params.add(usernameObj)
        }
        if(password.isNotEmpty())
        {
            params.add(passwordObj)
        }

        // The JsonArray itself is posted as the body.
        post(
            API_SET_PLATFORM_PARAMETERS,
            null,
            params,
            buildCallbackForNoData(API_SET_PLATFORM_PARAMETERS, callback)
        )
    }

    // POST /api/v1/nsstec/ukeypincode/set/
    fun setPinCode(code: String, callback: Request.CallbackNoData) {
        // The code is sent as {"code": code}.
        val param = JsonObject()
        param.addProperty("code", code)
        post(API_PIN_CODE,
            null,
            param,
            buildCallbackForNoData(API_PIN_CODE, callback))
    }

    /**
     * Each constant serves both as the request path and as the key handed to the callback builder
     * for that request.
     */
    companion object {
        const val API_SUPPORT = "/api/v1/nsstec/support/nsstec/"
        const val API_DEV_INFO = "/api/v1/nsstec/get/device/save/information/"
        const val API_UKEY_NO = "/api/v1/nsstec/get/ukeyno/"
        const val API_LOGIN_INFO = "/api/v1/nsstec/get/account/login/information/"
        const val API_UKEY_SIGN = "/api/v1/nsstec/get/ukeysign/"
        const val API_CHECK_FAIL_COUNT = "/api/v1/nsstec/number/verificationfail/get/"
        const val API_PIN_CODE = "/api/v1/nsstec/ukeypincode/set/"
        const val API_PARAM_GET = "/api/v1/nsstec/platform/parameters/get/"
        const val API_PLATFORM_RESPONSE = "/api/v1/nsstec/set/platform/response/"
        const val API_VALIDATE_DOT = "/api/v1/nsstec/validateDot/"
        const val API_GET_PLATFORM_PARAMETERS = "/api/v1/nsstec/platform/parameters/get/0/"
        const val API_SET_PLATFORM_PARAMETERS = "/api/v1/nsstec/platform/parameters/set/"

    }
}
