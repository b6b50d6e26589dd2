/*
 * Wraps a group of server endpoints, each reached by POSTing through RequestManager.postJson to
 * APIRequest.getInstance().ip plus a fixed path. Every public request method passes an anonymous
 * inter.Callback to postJson, turns the raw response into a typed value and forwards it to the
 * caller's NsstecRequest.Callback. Transport errors and parse errors both reach the caller through
 * onFail. Most methods read the object under the response's "v" key with Gson. getNsstecServer
 * instead scans a key/value list, and validateDot and postPlatformRes ignore the body. buildArray
 * and ParameterizedTypeImpl turn a JSON array into a typed List.
 */
package com.zalmezo.guisdk.http

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.zalmezo.guisdk.model.EkigaBaseBean
import com.zalmezo.conf.data.NsstecDevInfoBean
import com.zalmezo.conf.data.NsstecFailCountBean
import com.zalmezo.guisdk.model.NsstecLoginBean
import com.zalmezo.guisdk.model.NsstecParamBean
import com.zalmezo.guisdk.model.NsstecSupportBean
import com.zalmezo.guisdk.model.NsstecUkeyBean
import com.zalmezo.conf.data.NsstecUkeySignBean
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no request state apart from TAG, so each call is independent of the others.
 */
class NsstecRequest {

    private val TAG = "NsstecRequest"

    /**
     * Each path starts with a slash and is appended directly to the ip string, with nothing joined
     * in between.
     */
    companion object {
        const val API_CHECK_FAIL_COUNT = "/api/v1/nsstec/number/verificationfail/get/"    //获取验证失败次数
        const val API_GET_PLATFORM_PARAMETERS = "/api/v1/nsstec/platform/parameters/get/0/"    //获取平台参数
        const val API_UKEY_SIGN = "/api/v1/nsstec/get/ukeysign/"  //系统获取ukey识别码
        const val API_PARAM_GET = "/api/v1/nsstec/platform/parameters/get/"  //获取平台参数
        const val API_LOGIN_INFO = "/api/v1/nsstec/get/account/login/information/"  //登录信息
        const val API_SUPPORT = "/api/v1/nsstec/support/nsstec/"  //是否支持国密登录
        const val API_VALIDATE_DOT = "/api/v1/nsstec/validateDot/"  //验证dot值
        const val API_SET_PLATFORM_PARAMETERS = "/api/v1/nsstec/platform/parameters/set/"  //设置平台参数
        const val API_PLATFORM_RESPONSE = "/api/v1/nsstec/set/platform/response/"  //平台反馈
        const val API_UKEY_NO = "/api/v1/nsstec/get/ukeyno/" //系统获取ukey信息
        const val API_DEV_INFO = "/api/v1/nsstec/get/device/save/information/" //系统获取已存设备信息

    }

    /**
     * 获取验证失败次数
     * @param callback
     */
    fun getFailCount(callback: Callback<NsstecFailCountBean>) {
        // The ip is read on every call, so a change to APIRequest's ip affects the next request
        // without rebuilding this object.
        RequestManager.postJson(
            APIRequest.getInstance().ip + API_CHECK_FAIL_COUNT,
            object : com.zalmezo.guisdk.http.inter.Callback {
                override fun onResponse(response: Any?) {
                    // Only the "v" field is handed to Gson. If "v" is absent, the lookup throws a
                    // JSONException, which is reported through onFail.
                    val data = try {
                        // A null response becomes the text "null", which JSONObject rejects with a
                        // JSONException, so it ends in onFail rather than a crash.
                        val jsonObject = JSONObject(response.toString() + "")
                        // If "v" holds JSON null, its text is "null", Gson returns null, and
                        // onSuccess receives null; callers must handle a null bean.
                        getGson().fromJson(
                            jsonObject["v"].toString(), NsstecFailCountBean::class.java
                        )
                    } catch (e: Exception) {
                        callback.onFail(e)
                        // The early return stops onSuccess from running after onFail, so the
                        // caller gets exactly one of the two callbacks.
                        return
                    }
                    // onSuccess sits outside the try, so an exception thrown by the caller's
                    // onSuccess is not turned into an onFail here.
                    callback.onSuccess(data)
                }

                // Network or server errors from RequestManager skip parsing entirely and go
                // straight to the caller.
                override fun onErrorResponse(e: Exception) {
                    callback.onFail(e)
                }
            }
        )
    }

    /**
     * 是否支持国密登录
     * @param callback
     */
    fun getSupport(callback: Callback<NsstecSupportBean>) {
        // Same parse-and-forward pattern as getFailCount, producing a NsstecSupportBean from "v".
        RequestManager.postJson(
            APIRequest.getInstance().ip + API_SUPPORT,
            object : com.zalmezo.guisdk.http.inter.Callback {
                override fun onResponse(response: Any?) {
                    val data = try {
                        val jsonObject = JSONObject(response.toString() + "")
                        getGson().fromJson(
                            jsonObject["v"].toString(), NsstecSupportBean::class.java
                        )
                    } catch (e: Exception) {
                        callback.onFail(e)
                        return
                    }
                    callback.onSuccess(data)
                }

                override fun onErrorResponse(e: Exception) {
                    callback.onFail(e)
                }
            }
        )
    }

    /**
     * 获取已存设备信息
     * @param callback
     */
    fun getDevInfo(callback: Callback<NsstecDevInfoBean>) {
        // Same pattern, producing a NsstecDevInfoBean from "v".
        RequestManager.postJson(
            APIRequest.getInstance().ip + API_DEV_INFO,
            object : com.zalmezo.guisdk.http.inter.Callback {
                override fun onResponse(response: Any?) {
                    val data = try {
                        val jsonObject = JSONObject(response.toString() + "")
                        getGson().fromJson(
                            jsonObject["v"].toString(), NsstecDevInfoBean::class.java
                        )
                    } catch (e: Exception) {
                        callback.onFail(e)
                        return
                    }
                    callback.onSuccess(data)
                }

                override fun onErrorResponse(e: Exception) {
                    callback.onFail(e)
                }
            }
        )
    }

    /**
     * 获取ukey信息
     * @param callback
     */
    fun getUkey(callback: Callback<NsstecUkeyBean>) {
        // Same pattern, producing a NsstecUkeyBean from "v".
        RequestManager.postJson(
            APIRequest.getInstance().ip + API_UKEY_NO,
            object : com.zalmezo.guisdk.http.inter.Callback {
                override fun onResponse(response: Any?) {
                    val data = try {
                        val jsonObject = JSONObject(response.toString() + "")
                        getGson().fromJson(
                            jsonObject["v"].toString(), NsstecUkeyBean::class.java
                        )
                    } catch (e: Exception) {
                        callback.onFail(e)
                        return
                    }
                    callback.onSuccess(data)
                }

                override fun onErrorResponse(e: Exception) {
                    callback.onFail(e)
                }
            }
        )
    }

    /**
     * 获取登录信息
     * @param callback
     */
    fun getLoginInfo(callback: Callback<NsstecLoginBean>) {
        // Same pattern, producing a NsstecLoginBean from "v".
        RequestManager.postJson(
            APIRequest.getInstance().ip + API_LOGIN_INFO,
            object : com.zalmezo.guisdk.http.inter.Callback {
                override fun onResponse(response: Any?) {
                    val data = try {
                        val jsonObject = JSONObject(response.toString() + "")
                        getGson().fromJson(
                            jsonObject["v"].toString(), NsstecLoginBean::class.java
                        )
                    } catch (e: Exception) {
                        callback.onFail(e)
                        return
                    }
                    callback.onSuccess(data)
                }

                override fun onErrorResponse(e: Exception) {
                    callback.onFail(e)
                }
            }
        )
    }

    /**
     * ukey识别码
     * @param callback
     */
    fun getUkeySign(loginCode: String, callback: Callback<NsstecUkeySignBean>) {
        val param = JSONObject()
        // The caller's login code is sent in the request body under the hyphenated key
        // "login-code".
        param.put("login-code", loginCode)

        RequestManager.postJson(APIRequest.getInstance().ip + API_UKEY_SIGN,
            object : com.zalmezo.guisdk.http.inter.Callback {
                override fun onResponse(response: Any?) {
                    // A parse failure in this method is logged and reported to the caller
                    // through onFail.
                    try {
                        // Serialising the response string with Gson logs it as a quoted JSON
                        // string with escaped characters.
                        Log.i(TAG, "getUkeySign onResponse: ${getGson().toJson(response?.toString())}")
                        val jsonObject = JSONObject(response.toString())
                        // Unlike the methods above, onSuccess runs inside the try, so an exception
                        // thrown from the caller's onSuccess is caught, logged and also delivered
                        // to onFail.
                        callback.onSuccess(
                            getGson().fromJson(
                                jsonObject["v"].toString(), NsstecUkeySignBean::class.java
                            )
                        )
                    } catch (e: Exception) {
                        Log.e(TAG, e.message ?: "");
                        callback.onFail(e)
                    }
                }

                override fun onErrorResponse(e: Exception) {
                    callback.onFail(e)
                }
            }, param
        )
    }

    /**
     * 获取平台服务器地址
     * @param callback
     */
    fun getNsstecServer(callback: Callback<NsstecParamBean>) {
        // Logs the full URL before the request so the target of the lookup can be checked.
        Log.i(TAG, "getNsstecServer: ${APIRequest.getInstance().ip + API_PARAM_GET}")
        RequestManager.postJson(
            APIRequest.getInstance().ip + API_PARAM_GET,
            object : com.zalmezo.guisdk.http.inter.Callback {
                override fun onResponse(response: Any?) {
                    try {
                        Log.i(TAG, "getNsstecServer onResponse: ${response.toString()}")
                        val jsonObject = JSONObject(response.toString())

                        // The whole response, not only "v", is mapped to EkigaBaseBean, whose v
                        // field is a list of entries with k and v fields. A plain Gson is used
                        // here, so HTML characters are escaped.
                        val bean =
                            Gson().fromJson(jsonObject.toString(), EkigaBaseBean::class.java)

                        var serverAddress = ""
                        if (!bean.v.isNullOrEmpty()) {
                            // Takes the first entry whose k is "http-serveraddress" and skips null
                            // entries. For example, with entries
                            // [{k:"a",v:"x"},{k:"http-serveraddress",v:"s1"}] the address becomes
                            // "s1".
                            for (items in bean.v) {
                                if (items?.k == "http-serveraddress") {
                                    serverAddress = items.v
                                    break
                                }
                            }
                        }
                        // A missing or empty address still counts as success: the caller gets a
                        // NsstecParamBean with no address set, not an onFail.
                        if (serverAddress.isNullOrEmpty()) {
                            callback.onSuccess(NsstecParamBean())
                        } else {
                            // This inner bean shadows the parsed EkigaBaseBean; only the address
                            // is copied across.
                            val bean = NsstecParamBean()
                            bean.httpServeraddress = serverAddress
                            callback.onSuccess(bean)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, e.message ?: "");
                        callback.onFail(e)
                    }
                }

                override fun onErrorResponse(e: Exception) {
                    callback.onFail(e)
                }
            }
        )
    }

    /**
     * 验证dot
     * @param callback
     */
    @Throws(JSONException::class)
    fun validateDot(key: String, value: String, callback: Callback<Boolean>) {
        val param = JSONObject()
        // The key and value are sent as a two-field JSON body.
        param.put("key", key)
        param.put("value", value)

        RequestManager.postJson(APIRequest.getInstance().ip + API_VALIDATE_DOT,
            object : com.zalmezo.guisdk.http.inter.Callback {
                override fun onResponse(response: Any?) {
                    // The response body is not examined; any answer that reaches onResponse is
                    // reported as true, and false is never sent.
                    callback.onSuccess(true)
                }

                override fun onErrorResponse(e: Exception) {
                    callback.onFail(e)
                }
            }, param
        )
    }

    /**
     * 发送平台反馈
     * @param callback
     */
    @Throws(JSONException::class)
    fun postPlatformRes(key: String, value: String, callback: Callback<Boolean>) {
        val param = JSONObject()
        // The body has the same key and value shape as validateDot's.
        param.put("key", key)
        param.put("value", value)

        RequestManager.postJson(APIRequest.getInstance().ip + API_PLATFORM_RESPONSE,
            object : com.zalmezo.guisdk.http.inter.Callback {
                override fun onResponse(response: Any?) {
                    // As in validateDot, success only means the server answered; the body is
                    // ignored.
                    callback.onSuccess(true)
                }

                override fun onErrorResponse(e: Exception) {
                    callback.onFail(e)
                }
            }, param
        )
    }

    /**
     * Callback used by the caller: each public request method calls exactly one of these two
     * methods per request.
     */
    interface Callback<D> {
        /**
         * data may be null, for example when "v" is JSON null or no bean is built.
         */
        fun onSuccess(data: D?)
        /**
         * Receives both network errors and parsing exceptions.
         */
        fun onFail(e: Exception?)
    }

    fun getGson(): Gson {
        return GsonBuilder().disableHtmlEscaping().create()
    }

    /**
     * 获取list
     */
    @Throws(RuntimeException::class)
    fun <D> buildArray(element: JsonElement, cls: Class<D>): List<D?>? {
        // Any exception, including a missing array, returns an empty ArrayList after printing the
        // stack trace, so callers cannot tell a failure from an empty list.
        try {
            // Accepts either a bare array or an object wrapping the array under "v". For example,
            // {"v":[{...},{...}]} yields two elements.
            val array: JsonArray = if (element.isJsonArray) {
                element.asJsonArray
            } else if (element.asJsonObject.has("v")) {
                // If "v" exists but is not an array, getAsJsonArray throws, and the method returns
                // an empty list.
                element.asJsonObject.getAsJsonArray("v")
            } else {
                throw IllegalArgumentException("No array to parse, Json: $element")
            }

            // Kotlin erases D at runtime, so a hand-built List<cls> type is passed to Gson so that
            // the elements are deserialised as cls and not as generic maps.
            val parameterize: Type = ParameterizedTypeImpl(cls)
            val gson = Gson()
            return gson.fromJson<List<D>>(array, parameterize)
        } catch (e: Exception) {
            e.printStackTrace()
            return ArrayList()
        }
    }

    /**
     * 获取以genericType为元素类型的List的Type
     */
    private class ParameterizedTypeImpl(var genericType: Type) :
        ParameterizedType {
        /**
         * The only type argument is the element class given to buildArray.
         */
        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf(genericType)
        }

        /**
         * List is a top-level interface, so there is no enclosing type to report.
         */
        override fun getOwnerType(): Type? {
            return null
        }

        /**
         * The raw type is java.util.List, so Gson chooses its default List implementation for the
         * result.
         */
        override fun getRawType(): Type {
            return List::class.java
        }
    }
}
